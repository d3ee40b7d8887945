// Stand-in for the payment SDK: the tip request a UI answers.
package io.mpos.accessories.components.interaction.tipping

import io.mpos.transactionprovider.processparameters.steps.tipping.TippingParameters
import java.math.BigDecimal

sealed class TipResult {
    data class Accept(val tipAmount: BigDecimal) : TipResult()
    object Cancel : TipResult()
}

interface TippingInteraction {
    fun collectTip(tippingParameters: TippingParameters, onResult: (TipResult) -> Unit)
}
