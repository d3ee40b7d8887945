package io.mpos.ui.paybutton.view

import android.view.View
import org.robolectric.RuntimeEnvironment
import io.mpos.transactionprovider.TransactionProvider
import io.mpos.transactions.Currency
import io.mpos.transactions.parameters.TransactionParameters
import io.mpos.transactions.parameters.TransactionType
import io.mpos.ui.R
import io.mpos.ui.shared.MposUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class TransactionActivityTest {

    @Test
    fun startsWithToolbarAndTheScreenForTheKindOfTransaction() {
        MposUi.initialize(TransactionProvider())
        val parameters = TransactionParameters(BigDecimal("10.00"), Currency.EUR, TransactionType.MOTO)
        val intent = TransactionActivity.createIntent(RuntimeEnvironment.getApplication(), parameters)
        val activity = Robolectric.buildActivity(TransactionActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mpu_toolbar).visibility)
        assertTrue(activity.supportFragmentManager.findFragmentByTag(MotoTransactionFragment.TAG) is MotoTransactionFragment)
    }
}
