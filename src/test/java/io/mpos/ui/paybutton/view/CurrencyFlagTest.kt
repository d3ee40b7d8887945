/*
 * Checks the flag drawable that Currency.flag returns. It compares a sample of currencies with
 * their expected drawables and confirms that a group of currencies falls back to unknown_. It also
 * checks that every currency's flag resolves to a real drawable, and how many distinct flags
 * exist.
 */
package io.mpos.ui.paybutton.view

import io.mpos.transactions.Currency
import io.mpos.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CurrencyFlagTest {

    @Test
    fun mapsEveryCurrencyToAnExistingFlag() {
        assertEquals(R.drawable.eu, Currency.EUR.flag())
        assertEquals(R.drawable.us, Currency.USD.flag())
        assertEquals(R.drawable.gb, Currency.GBP.flag())
        assertEquals(R.drawable.mal, Currency.MVR.flag())
        // do_, in_ and is_ carry an underscore because do, in and is are reserved words and cannot
        // be resource names.
        assertEquals(R.drawable.do_, Currency.DOP.flag())
        assertEquals(R.drawable.in_, Currency.INR.flag())
        assertEquals(R.drawable.is_, Currency.ISK.flag())
        assertEquals(R.drawable.cu, Currency.CUP.flag())
        listOf(Currency.UNKNOWN, Currency.XAF, Currency.XCD, Currency.XOF, Currency.XPF)
            .forEach { assertEquals(R.drawable.unknown_, it.flag()) }

        val resources = RuntimeEnvironment.getApplication().resources
        // getDrawable throws for an id with no drawable behind it, so a flag pointing nowhere
        // fails here, labelled with the currency name.
        Currency.values().forEach { assertNotNull(it.name, resources.getDrawable(it.flag(), null)) }
        // only CUC/CUP and the fallback share a flag
        assertEquals(Currency.values().size - 5, Currency.values().map { it.flag() }.toSet().size)
    }
}
