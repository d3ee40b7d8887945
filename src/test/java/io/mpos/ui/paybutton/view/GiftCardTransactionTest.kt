/*
 * Tests the gift card screens by acting as the SDK. The tests call the gift card interaction
 * registered on the accessory module, tap the screen's buttons and record each answer the screen
 * sends back. PAN answers go into pan and EAN answers into ean, so each assertion shows exactly
 * which callbacks fired and in what order. The first test covers accepting both steps and skipping
 * the EAN. The second covers the accepted PAN length range, aborting each step through its
 * confirmation dialog, the hidden skip button and repeated accept taps.
 */
package io.mpos.ui.paybutton.view

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import io.mpos.accessories.components.interaction.ScreenCoordinates
import io.mpos.accessories.components.interaction.callbacks.SkippableValueReturn
import io.mpos.accessories.components.interaction.callbacks.ValueReturn
import io.mpos.transactions.Currency
import io.mpos.transactions.parameters.TransactionParameters
import io.mpos.transactions.parameters.TransactionType
import io.mpos.ui.R
import io.mpos.ui.accessoryModule
import io.mpos.ui.launchTransaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class GiftCardTransactionTest {

    /**
     * JUnit creates a new instance for each test, so every test starts a fresh transaction.
     */
    private val activity = launchTransaction(TransactionParameters(BigDecimal("10.00"), Currency.EUR, TransactionType.GIFT_CARD))
    /**
     * Read through the module each time, so it is the interaction registered by the current
     * activity; the !! fails if none was registered.
     */
    private val interaction get() = accessoryModule.giftCardInteraction!!
    private val accept get() = activity.findViewById<View>(R.id.gift_card_accept_button)
    private val skip get() = activity.findViewById<View>(R.id.mpu_toolbar_skip_button)
    private val pan = mutableListOf<ValueReturn<Unit>>()
    private val ean = mutableListOf<SkippableValueReturn<String>>()

    private fun idle() = ShadowLooper.idleMainLooper()

    private fun askPan(): MutableList<ScreenCoordinates> {
        val coordinates = mutableListOf<ScreenCoordinates>()
        // The screen reports the coordinates of its card number area through this callback.
        interaction.prepareForPanInput { coordinates += it }
        interaction.processPanInput { pan += it }
        // Idling lets the requested screen attach before callers inspect it.
        idle()
        return coordinates
    }

    private fun askEan(skippable: Boolean) {
        interaction.collectGiftcardExtendedAccountNumber(skippable) { ean += it }
        idle()
    }

    @Test
    fun collectsPanAndEanAnswers() {
        val coordinates = askPan()
        assertEquals(1, coordinates.size)
        // Exactly one report with a positive width, so the area had been laid out when it was
        // reported.
        assertTrue(coordinates[0].width > 0)
        assertEquals("Enter the card number", activity.findViewById<TextView>(R.id.gift_card_description).text.toString())
        assertFalse(accept.isEnabled)
        // A length of 16 falls inside the accepted range, so accept turns on.
        interaction.panInputLengthChanged(16)
        assertTrue(accept.isEnabled)
        accept.performClick()
        idle()
        // The PAN answer carries Unit, with no digits in it.
        assertEquals(listOf(ValueReturn.Accepted(Unit)), pan)

        askEan(true)
        // The EAN is typed into the field and returned exactly as entered.
        activity.findViewById<TextView>(R.id.gift_card_enter_field).text = "4006381333931"
        accept.performClick()
        idle()
        assertEquals(listOf(SkippableValueReturn.Accept("4006381333931")), ean)

        askEan(true)
        assertEquals(View.VISIBLE, skip.visibility)
        // Skipping answers the request with Skip rather than with an empty value.
        skip.performClick()
        idle()
        assertEquals(listOf(SkippableValueReturn.Accept("4006381333931"), SkippableValueReturn.Skip()), ean)
    }

    @Test
    fun panLengthAbortsSkipAndRepeatedTaps() {
        askPan()
        // Lengths 11 and 20 disable accept while 12 and 19 enable it, so the accepted range is 12
        // to 19 digits.
        interaction.panInputLengthChanged(11)
        assertFalse(accept.isEnabled)
        interaction.panInputLengthChanged(12)
        assertTrue(accept.isEnabled)
        interaction.panInputLengthChanged(20)
        assertFalse(accept.isEnabled)
        interaction.panInputLengthChanged(19)
        assertTrue(accept.isEnabled)
        // Abort asks for confirmation first, and only the positive button sends Aborted.
        activity.findViewById<View>(R.id.gift_card_abort_button).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // a later tap answers nothing
        accept.performClick()
        idle()
        // The abort already answered the request, so the later accept tap adds nothing.
        assertEquals(listOf(ValueReturn.Aborted), pan)

        askEan(true)
        activity.findViewById<View>(R.id.gift_card_abort_button).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf(SkippableValueReturn.Abort()), ean)

        // When the step is not skippable, the skip button is gone and accept is enabled with the
        // field still empty.
        askEan(false)
        assertEquals(View.GONE, skip.visibility)
        assertTrue(accept.isEnabled)
        accept.performClick()
        accept.performClick()
        idle()
        // Two taps give one answer, an empty string, because the first tap answers the request.
        assertEquals(listOf(SkippableValueReturn.Abort(), SkippableValueReturn.Accept("")), ean)
    }
}
