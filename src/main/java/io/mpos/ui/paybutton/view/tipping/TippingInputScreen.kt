/*
 * Sealed, serializable set of tipping screen variants, each carrying the optional cap, percentage
 * range or precomputed tip and total that its input screen needs.
 */
package io.mpos.ui.paybutton.view.tipping

import java.io.Serializable
import java.math.BigDecimal

sealed class TippingInputScreen : Serializable {
    data class Tip(val maxTip: BigDecimal? = null) : TippingInputScreen()
    data class TipAsTotalAmount(val maxTip: BigDecimal? = null) : TippingInputScreen()
    data class TipAsPercentage(val min: BigDecimal, val max: BigDecimal) : TippingInputScreen()
    data class TipFixed(val tipAmount: BigDecimal, val totalAmount: BigDecimal) : TippingInputScreen()
}
