// Stand-in for the payment SDK: tip amounts computed from tipping parameters.
package io.mpos.shared.transactionprovider.processparameters.steps.tipping

import io.mpos.transactionprovider.processparameters.steps.tipping.TippingParameters.BasicTippingParameters
import java.math.BigDecimal
import java.math.RoundingMode

object TippingUtils {
    /** [tipPercentage] % of [amount], rounded half up to [minorUnitFractionDigits]: 15 % of 12.30 is 1.85. */
    fun tipAmountForPercentage(amount: BigDecimal, tipPercentage: BigDecimal, minorUnitFractionDigits: Int): BigDecimal =
        amount.multiply(tipPercentage).movePointLeft(2).setScale(minorUnitFractionDigits, RoundingMode.HALF_UP)
}

/** The amount the input starts from: the transaction amount when a total is typed in, else none. */
fun BasicTippingParameters.getDefaultInputAmount(amount: BigDecimal): BigDecimal? =
    if (this is BasicTippingParameters.Total) amount else null

/** The largest tip allowed for [amount], or null when there is no maximum. */
fun BasicTippingParameters.getMaxTipAmountForDisplay(amount: BigDecimal): BigDecimal? =
    maxTipPercentage?.let { TippingUtils.tipAmountForPercentage(amount, it, fractionDigits ?: 2) }
