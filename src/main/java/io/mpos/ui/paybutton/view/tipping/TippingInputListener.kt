package io.mpos.ui.paybutton.view.tipping

import java.math.BigDecimal

/**
 * A listener interface to be notified of various events during the tipping input process.
 */
interface TippingInputListener {
    /**
     * Event invoked when the tipping input process finishes
     * @param totalPlusTip the total amount after the tip is added
     * @param tipAmount the tip amount
     */
    fun onFinish(totalPlusTip: BigDecimal, tipAmount: BigDecimal)

    /**
     * Event invoked when the tipping input process is cancelled
     */
    fun onCancel()
}
