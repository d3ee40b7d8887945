/*
 * Checks the tip input screen's error text and the state of its accept button as values are typed.
 * It also covers the two cancel paths and the isNumeric string check. entered types a value and
 * returns the error shown on the tip layout, null when there is none. Each assertion therefore
 * shows the check that runs on a text change, before accept is ever pressed.
 */
package io.mpos.ui.paybutton.view.tipping

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import io.mpos.accessories.components.interaction.tipping.TipResult
import io.mpos.transactionprovider.processparameters.steps.tipping.TippingParameters
import io.mpos.transactionprovider.processparameters.steps.tipping.TippingParameters.BasicTippingParameters.Normal
import io.mpos.transactionprovider.processparameters.steps.tipping.TippingParameters.BasicTippingParameters.Total
import io.mpos.ui.R
import io.mpos.ui.paybutton.view.TransactionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class TippingValidationTest {

    private fun TransactionActivity.entered(text: String): CharSequence? {
        type(text)
        return view<TextInputLayout>(R.id.tip_layout).error
    }

    private val TransactionActivity.acceptEnabled get() = view<View>(R.id.accept_button).isEnabled

    @Test
    fun tipInputShowsErrorsAndDisablesAccept() {
        // The maximum tip is 20% of 1000.00 = 200.00, and it is shown as helper text before
        // anything is typed.
        val a = tipping(Normal(maxTipPercentage = BigDecimal("20"), integerDigits = 2), "1000.00")
        assertEquals("Maximum tip: 200.00 EUR", a.view<TextInputLayout>(R.id.tip_layout).helperText)
        assertEquals("Maximum tip: 200.00 EUR", a.entered("300"))
        assertFalse(a.acceptEnabled)
        // 100 is under the 200.00 cap but has three digits before the point, over integerDigits =
        // 2.
        assertEquals("At most 2 digits before the decimal point", a.entered("100"))
        assertFalse(a.acceptEnabled)
        assertEquals("At most 2 digits after the decimal point", a.entered("1.234"))
        assertFalse(a.acceptEnabled)
        // A valid tip clears the error and turns the helper text into its share of the amount: 50
        // of 1000.00 is 5.0%.
        assertNull(a.entered("50"))
        assertEquals("5.0%", a.view<TextInputLayout>(R.id.tip_layout).helperText)
        assertTrue(a.acceptEnabled)
        // non-numeric
        assertNull(a.entered("1a"))
        assertFalse(a.acceptEnabled)
    }

    @Test
    fun totalInputChecksDigitsThenRangeThenTheOriginalAmount() {
        // Totals may run from the amount 10.00 up to 10.00 plus 50%, which is 15.00. Accept starts
        // enabled because the field starts at the amount.
        val a = tipping(Total(maxTipPercentage = BigDecimal("50")))
        assertTrue(a.acceptEnabled)
        // The digit check comes first: 1234567 has seven digits before the point, over the limit
        // of 6 that applies when integerDigits is not passed.
        assertEquals("At most 6 digits before the decimal point", a.entered("1234567"))
        assertFalse(a.acceptEnabled)
        assertEquals("Maximum total: 15.00 EUR", a.entered("16"))
        assertFalse(a.acceptEnabled)
        // 9.99 is below the original amount, which is the lowest total allowed.
        assertEquals("Minimum total: 10.00 EUR", a.entered("9.99"))
        assertFalse(a.acceptEnabled)
        assertNull(a.entered("15"))
        assertTrue(a.acceptEnabled)
    }

    @Test
    fun cancelReturnsFromTheCustomAmountAndEndsElsewhere() {
        val a = tipping(TippingParameters.PercentageChoice(BigDecimal("10"), BigDecimal("15"), BigDecimal("20"), Normal()))
        a.click(R.id.button_option_custom)
        // Cancel on the custom input reached from the choice returns to the choice without a
        // result, and only the no-tip button then hands back Cancel.
        a.click(R.id.cancel_button)
        assertTrue(a.screen is TippingChoiceFragment)
        assertNull(a.tip)
        a.click(R.id.button_no_tip)
        assertEquals(TipResult.Cancel, a.tip)

        val b = tipping(Normal())
        // On a standalone Normal screen, cancel hands back Cancel at once.
        b.click(R.id.cancel_button)
        assertEquals(TipResult.Cancel, b.tip)
    }

    @Test
    fun isNumeric() {
        // A sign, a leading point or a trailing point still count as numeric; an empty string, a
        // lone point or sign, letters and a second point do not.
        listOf("12", "-3.", ".5", "+0.25").forEach { assertTrue(it, it.isNumeric()) }
        listOf("", ".", "1a", "1.2.3", "-").forEach { assertFalse(it, it.isNumeric()) }
    }
}
