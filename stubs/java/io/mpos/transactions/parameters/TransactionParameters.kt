// Stand-in for the payment SDK: what a transaction is to charge, and how.
package io.mpos.transactions.parameters

import io.mpos.transactionprovider.processparameters.steps.tipping.TippingParameters
import io.mpos.transactions.Currency
import java.io.Serializable
import java.math.BigDecimal

data class TransactionParameters(
    val amount: BigDecimal,
    val currency: Currency,
    val type: TransactionType = TransactionType.CARD,
    val tippingParameters: TippingParameters? = null,
) : Serializable

enum class TransactionType { CARD, MOTO, GIFT_CARD }
