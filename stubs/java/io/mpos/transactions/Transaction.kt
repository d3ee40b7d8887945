// Stand-in for the payment SDK: a payment and where it stands.
package io.mpos.transactions

import java.math.BigDecimal

class Transaction(
    val identifier: String,
    val amount: BigDecimal,
    val currency: Currency,
    var state: TransactionState,
    var statusDetailsCode: TransactionStatusDetailsCodes? = null,
)

enum class TransactionState { PENDING, AWAITING_CARD, ABORTED }

enum class TransactionStatusDetailsCodes { ABORTED_MERCHANT_MANUALLY_REVERTED }
