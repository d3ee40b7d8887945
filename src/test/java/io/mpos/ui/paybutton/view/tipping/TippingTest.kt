/*
 * Drives each tipping mode through the transaction screen and checks the tip handed back on the
 * transaction process. The top-level helpers launch a EUR payment with the given tipping
 * parameters, find the fragment in the container, type into the tip field, and click a view. Each
 * click then idles the main looper so that posted work has run before the next assertion. A test
 * reads the answer through tip, which stays null until the screen answers, so a null shows that
 * nothing has been handed back yet.
 */
package io.mpos.ui.paybutton.view.tipping

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.google.android.material.slider.Slider
import io.mpos.accessories.components.interaction.tipping.TipResult
import io.mpos.transactionprovider.processparameters.steps.tipping.TippingParameters
import io.mpos.transactionprovider.processparameters.steps.tipping.TippingParameters.BasicTippingParameters.Normal
import io.mpos.transactionprovider.processparameters.steps.tipping.TippingParameters.BasicTippingParameters.Total
import io.mpos.transactions.Currency
import io.mpos.transactions.parameters.TransactionParameters
import io.mpos.ui.R
import io.mpos.ui.launchTransaction
import io.mpos.ui.paybutton.view.TransactionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/**
 * The amount is parsed as a BigDecimal, so its scale stays as written, which is why the fixed-tip
 * test can pass "12.301" to reach a different rounding.
 */
internal fun tipping(params: TippingParameters, amount: String = "10.00") =
    launchTransaction(TransactionParameters(BigDecimal(amount), Currency.EUR, tippingParameters = params))

/**
 * Null once the tipping fragment has been removed after answering, as the first test checks after
 * accept.
 */
internal val TransactionActivity.screen get() = supportFragmentManager.findFragmentById(R.id.mpu_fragment_container)
/**
 * Looks only inside the current fragment's view, so dialog and toolbar ids are not found here, and
 * a null screen throws a NullPointerException.
 */
internal fun <T : View> TransactionActivity.view(id: Int): T = screen!!.requireView().findViewById(id)
internal fun TransactionActivity.text(id: Int) = view<TextView>(id).text.toString()
/**
 * setText runs the field's text watchers, so any checks on the input see the new value at once,
 * without a click.
 */
internal fun TransactionActivity.type(text: String) = view<TextView>(R.id.tip_field).setText(text)
internal fun TransactionActivity.click(id: Int) {
    view<View>(id).performClick()
    // Without idling, the effects of a click that are posted to the main looper would not have run
    // by the time the caller asserts.
    ShadowLooper.idleMainLooper()
}
/**
 * Reads tipResult from the activity's transaction process and throws when there is no process.
 */
internal val TransactionActivity.tip get() = transactionProcess!!.tipResult
/**
 * Accept is a data class compared by tipAmount, and BigDecimal equality includes scale, so
 * accept("1.50") does not equal a tip of 1.5 and the expected strings pin the two decimals handed
 * back.
 */
internal fun accept(amount: String) = TipResult.Accept(BigDecimal(amount))

@RunWith(RobolectricTestRunner::class)
class TippingTest {

    @Test
    fun normalHandsBackTheTypedTip() {
        val a = tipping(Normal())
        assertTrue(a.screen is TippingInputFragment)
        // Typing alone hands nothing back, and the typed 1.5 comes back as 1.50 only after accept.
        a.type("1.5")
        assertNull(a.tip)
        a.click(R.id.accept_button)
        assertEquals(accept("1.50"), a.tip)
        assertNull(a.screen)
    }

    @Test
    fun totalStartsFromTheAmountAndHandsBackTheTypedTotal() {
        val a = tipping(Total())
        // Total mode fills the field with the payment amount, and what it hands back is the typed
        // total, 12.50, not the 2.50 difference.
        assertEquals("10.00", a.text(R.id.tip_field))
        a.type("12.5")
        a.click(R.id.accept_button)
        assertEquals(accept("12.50"), a.tip)
    }

    @Test
    fun percentageHandsBackTheTipForTheWholePercentChosen() {
        val a = tipping(TippingParameters.Percentage(BigDecimal("5"), BigDecimal("20")))
        // 12.7 is cut to the whole 12 percent, so the tip is 12% of 10.00 = 1.20, not 1.27.
        a.view<Slider>(R.id.percentage_slider).value = 12.7f
        assertEquals("Tip: €1.20", a.text(R.id.current_tip_for_percentage))
        a.click(R.id.accept_button)
        assertEquals(accept("1.20"), a.tip)

        // unmoved: the minimum
        val b = tipping(TippingParameters.Percentage(BigDecimal("7.5"), BigDecimal("20")))
        // The slider starts at the lower bound of 7.5 percent, and 7.5% of 10.00 = 0.75.
        b.click(R.id.accept_button)
        assertEquals(accept("0.75"), b.tip)
    }

    @Test
    fun percentageChoiceHandsBackAnOptionOrTheCustomAmount() {
        val choice = TippingParameters.PercentageChoice(BigDecimal("10"), BigDecimal("15"), BigDecimal("20"), Normal())
        val a = tipping(choice)
        assertTrue(a.screen is TippingChoiceFragment)
        // Option 2 is the second of the three percentages, and 15% of 10.00 is shown as +1.50 EUR.
        assertEquals("15%", a.view<View>(R.id.button_option_2).findViewById<TextView>(R.id.text_percentage).text)
        assertEquals("+1.50 EUR", a.view<View>(R.id.button_option_2).findViewById<TextView>(R.id.text_amount).text)
        a.click(R.id.button_option_2)
        assertEquals(accept("1.50"), a.tip)

        val b = tipping(choice)
        // The custom button replaces the choice with the input screen of the Normal parameters
        // passed last to PercentageChoice.
        b.click(R.id.button_option_custom)
        assertTrue(b.screen is TippingInputFragment)
        b.type("3")
        b.click(R.id.accept_button)
        assertEquals(accept("3.00"), b.tip)
    }

    @Test
    fun fixedShowsAndHandsBackTheTipRoundedHalfEven() {
        val a = tipping(TippingParameters.Fixed(BigDecimal("15")), "12.30")
        // 15% of 12.30 is 1.845, and half-even rounding keeps the even digit, giving 1.84, so the
        // total is 12.30 + 1.84 = 14.14.
        assertEquals("Tip: 1.84 EUR", a.text(R.id.tip_amount_for_fixed))
        assertEquals("Total: €14.14", a.text(R.id.original_total_amount_text))
        a.click(R.id.accept_button)
        assertEquals(accept("1.84"), a.tip)

        // base rounded up, total from the unrounded amount
        val b = tipping(TippingParameters.Fixed(BigDecimal("15")), "12.301")
        // 15% of 12.301 is 1.84515, past the half, so the tip rounds to 1.85 rather than down to
        // the even digit.
        assertEquals("Tip: 1.85 EUR", b.text(R.id.tip_amount_for_fixed))
        assertEquals("Total: €14.15", b.text(R.id.original_total_amount_text))
    }

    @Test
    fun confirmationDialogHandsBackOnlyOnOk() {
        val a = tipping(Normal(isShowTotalAmountConfirmationScreen = true))
        a.type("2")
        a.click(R.id.accept_button)
        val cancelled = ShadowAlertDialog.getLatestAlertDialog()
        // The title shows the amount plus the tip, 10.00 + 2 = 12.00, and the tip line shows two
        // decimals.
        assertEquals("Pay 12.00 EUR?", cancelled.findViewById<TextView>(R.id.tipping_dialog_title).text)
        assertEquals("Tip: 2.00 EUR", cancelled.findViewById<TextView>(R.id.tipping_dialog_tip_amount).text)
        // The negative button closes the dialog without handing anything back, and the input
        // screen stays, so accept can be pressed again.
        cancelled.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(cancelled.isShowing)
        assertNull(a.tip)

        a.click(R.id.accept_button)
        // getLatestAlertDialog returns the dialog opened by the second accept, not the one
        // cancelled before.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(accept("2.00"), a.tip)
    }
}
