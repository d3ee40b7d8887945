// Stand-in for the payment SDK: the provider that SDK services act for.
package io.mpos.shared

import io.mpos.errors.ErrorType
import io.mpos.errors.MposRuntimeException
import io.mpos.transactionprovider.TransactionProvider

object MposHelper {
    /** The TransactionProvider created last; each one registers itself. */
    internal var provider: TransactionProvider? = null

    @JvmStatic
    fun getSharedProvider(): TransactionProvider =
        provider ?: throw MposRuntimeException(ErrorType.INTERNAL_INCONSISTENCY, "No TransactionProvider created")
}

/** Names the provider an SDK service works with. */
class ProviderOptions(val provider: TransactionProvider)
