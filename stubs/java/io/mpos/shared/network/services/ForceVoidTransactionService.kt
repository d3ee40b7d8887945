// Stand-in for the payment SDK: the gateway's force void, for the transactions the provider started.
package io.mpos.shared.network.services

import io.mpos.errors.ErrorType
import io.mpos.errors.MposError
import io.mpos.shared.ProviderOptions
import io.mpos.transactions.TransactionState
import io.mpos.transactions.TransactionStatusDetailsCodes

class ForceVoidTransactionService(private val providerOptions: ProviderOptions) {
    companion object Factory {
        fun create(providerOptions: ProviderOptions) = ForceVoidTransactionService(providerOptions)
    }

    /** Voids the transaction with this identifier, or fails when the provider did not start one. */
    fun start(identifier: String, code: TransactionStatusDetailsCodes, listener: ForceVoidTransactionSuccessFailureListener) {
        val transaction = providerOptions.provider.transactions[identifier]
            ?: return listener.onFailure(MposError(ErrorType.INTERNAL_INCONSISTENCY, "No transaction $identifier"))
        transaction.state = TransactionState.ABORTED
        transaction.statusDetailsCode = code
        listener.onSuccess(transaction)
    }
}
