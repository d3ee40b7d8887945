// Stand-in for the payment SDK: its log.
package io.mpos.logger

import java.util.logging.Logger

fun logError(tag: String, message: String) = Logger.getLogger(tag).severe(message)
