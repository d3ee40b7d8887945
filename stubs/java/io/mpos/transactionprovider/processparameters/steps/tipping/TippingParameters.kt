// Stand-in for the payment SDK: how a transaction asks for a tip.
package io.mpos.transactionprovider.processparameters.steps.tipping

import java.io.Serializable
import java.math.BigDecimal

sealed class TippingParameters : Serializable {
    abstract val isShowTotalAmountConfirmationScreen: Boolean

    /** The tip, or the total with it, typed in as an amount. */
    sealed class BasicTippingParameters : TippingParameters() {
        abstract val fractionDigits: Int?
        abstract val integerDigits: Int?
        abstract val isShowAddTipConfirmationScreen: Boolean
        abstract val maxTipPercentage: BigDecimal?

        data class Normal(
            override val isShowTotalAmountConfirmationScreen: Boolean = false,
            override val isShowAddTipConfirmationScreen: Boolean = false,
            override val maxTipPercentage: BigDecimal? = null,
            override val fractionDigits: Int? = null,
            override val integerDigits: Int? = null,
        ) : BasicTippingParameters()

        data class Total(
            override val isShowTotalAmountConfirmationScreen: Boolean = false,
            override val isShowAddTipConfirmationScreen: Boolean = false,
            override val maxTipPercentage: BigDecimal? = null,
            override val fractionDigits: Int? = null,
            override val integerDigits: Int? = null,
            val isZeroAmountDefaultsToTransactionAmount: Boolean = false,
        ) : BasicTippingParameters()
    }

    data class Percentage(
        val minPercentage: BigDecimal,
        val maxPercentage: BigDecimal,
        override val isShowTotalAmountConfirmationScreen: Boolean = false,
    ) : TippingParameters()

    /** Three percentages to choose from, or a custom amount typed in by [customParameters]. */
    data class PercentageChoice(
        val percentage1: BigDecimal,
        val percentage2: BigDecimal,
        val percentage3: BigDecimal,
        val customParameters: BasicTippingParameters.Normal,
        override val isShowTotalAmountConfirmationScreen: Boolean = false,
    ) : TippingParameters()

    data class Fixed(
        val fixedPercentage: BigDecimal,
        override val isShowTotalAmountConfirmationScreen: Boolean = false,
    ) : TippingParameters()
}
