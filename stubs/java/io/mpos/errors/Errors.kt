// Stand-in for the payment SDK: kinds of error, and the exception that carries one.
package io.mpos.errors

enum class ErrorType { INTERNAL_INCONSISTENCY }

class MposRuntimeException(val errorType: ErrorType, message: String) : RuntimeException(message)
