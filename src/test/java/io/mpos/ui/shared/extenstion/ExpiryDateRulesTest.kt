/*
 * Checks that a PAN of 12 to 19 digits is accepted, and checks the MM/YY expiry date rules both
 * for a complete date and for input that is still being typed.
 */
package io.mpos.ui.shared.extenstion

import io.mpos.ui.paybutton.view.MotoInputFragment.Companion.isCurrentInputBecomingAValidDate
import io.mpos.ui.paybutton.view.PanLengthValidator
import org.junit.Assert.assertEquals
import org.junit.Test

class ExpiryDateRulesTest {

    @Test
    fun panLengthBounds() {
        assertEquals(listOf(false, true, true, false), listOf(11, 12, 19, 20).map { PanLengthValidator.isValidPan(it) })
    }

    @Test
    fun completeExpiryDates() {
        val dates = listOf("01/26", "12/99", "00/26", "13/26", "07/00", "7/26", "07/2", "07-26", "07/261")
        assertEquals(listOf(true, true, false, false, false, false, false, false, false), dates.map { it.isValidDate() })
    }

    @Test
    fun partialExpiryDates() {
        // Input passes while it can still become MM/YY: 1 can start 10 to 12, 2 cannot start a
        // month, and 12/ and 12/3 still await the year.
        val inputs = listOf("", "1", "2", "12", "12/", "13", "1/2", "12/3", "/", "-")
        assertEquals(listOf(true, true, false, true, true, false, false, true, false, false),
            inputs.map { it.isCurrentInputBecomingAValidDate() })
    }
}
