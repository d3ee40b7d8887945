/*
 * Reverts a transaction through RevertTransactionFragment and checks what the user and the host
 * see for a known and an unknown identifier. A MOTO payment is launched first so that its
 * transaction exists, and then the fragment runs in a separate host activity. Success must show a
 * toast, report reverted to the host and mark the transaction. Failure must show an error dialog
 * and report nothing.
 */
package io.mpos.ui.shared.view

import io.mpos.transactions.Currency
import io.mpos.transactions.TransactionStatusDetailsCodes
import io.mpos.transactions.parameters.TransactionParameters
import io.mpos.transactions.parameters.TransactionType
import io.mpos.ui.R
import io.mpos.ui.example.HostActivity
import io.mpos.ui.launchTransaction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class RevertTransactionFragmentTest {

    @Test
    fun revertsAStartedTransactionAndReportsAFailedOne() {
        // The revert looks up the identifier of the transaction that this launch created.
        val transaction = launchTransaction(TransactionParameters(BigDecimal.TEN, Currency.EUR, TransactionType.MOTO)).transactionProcess!!.transaction
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val host = controller.get()
        host.show(RevertTransactionFragment.newInstance(transaction.identifier))
        ShadowLooper.idleMainLooper()
        assertEquals(host.getString(R.string.MPURevertApproved), ShadowToast.getTextOfLatestToast())
        // The host's events are read only after the activity has been paused and resumed and the
        // looper idled.
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("reverted"), host.events)
        // The transaction object itself carries the manual-revert status code afterwards.
        assertEquals(TransactionStatusDetailsCodes.ABORTED_MERCHANT_MANUALLY_REVERTED, transaction.statusDetailsCode)

        // Cleared so the failure case can show that it adds no event of its own.
        host.events.clear()
        // No transaction has the identifier unknown, so the revert fails, and an error dialog with
        // the failure message shows instead of a toast.
        host.show(RevertTransactionFragment.newInstance("unknown"))
        ShadowLooper.idleMainLooper()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(host.getString(R.string.MPURevertFailed), dialog.message)
        assertEquals(host.getString(R.string.MPUError), dialog.title)
        assertEquals(emptyList<String>(), host.events)
    }
}
