/*
 * Launches a 10.00 EUR transaction screen of two kinds under Robolectric and checks the shared
 * frame and the screen chosen for each kind. A MOTO payment must show a visible toolbar titled
 * Payment and a MotoTransactionFragment in the fragment container. A gift card payment must put a
 * GiftCardTransactionFragment there instead.
 */
package io.mpos.ui.paybutton.view

import android.view.View
import io.mpos.transactions.Currency
import io.mpos.transactions.parameters.TransactionParameters
import io.mpos.transactions.parameters.TransactionType
import io.mpos.ui.R
import io.mpos.ui.launchTransaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class TransactionActivityTest {

    @Test
    fun startsWithToolbarAndTheScreenForTheKindOfTransaction() {
        val moto = launchTransaction(TransactionParameters(BigDecimal("10.00"), Currency.EUR, TransactionType.MOTO))
        assertEquals(View.VISIBLE, moto.findViewById<View>(R.id.mpu_toolbar).visibility)
        assertEquals("Payment", moto.supportActionBar!!.title)
        // The check is on the fragment's class, so a MOTO payment that shows any other screen
        // fails here even when the toolbar and title are right.
        assertTrue(moto.supportFragmentManager.findFragmentById(R.id.mpu_fragment_container) is MotoTransactionFragment)

        val giftCard = launchTransaction(TransactionParameters(BigDecimal("10.00"), Currency.EUR, TransactionType.GIFT_CARD))
        assertTrue(giftCard.supportFragmentManager.findFragmentById(R.id.mpu_fragment_container) is GiftCardTransactionFragment)
    }
}
