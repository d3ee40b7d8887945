/*
 * Shows the library end to end under Robolectric. HostActivity plays the host app: it provides the
 * fragment container and the callbacks of the revert and error screens, and records each callback
 * in events. The run test starts a MOTO transaction, makes the order type request through the
 * module's MOTO interaction and prints the visible texts of the resulting screen. It then shows
 * the revert and error fragments in the host and prints what they produced, printing instead of
 * asserting.
 */
package io.mpos.ui.example

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.mpos.transactionprovider.TransactionProvider
import io.mpos.transactions.Currency
import io.mpos.transactions.parameters.TransactionParameters
import io.mpos.transactions.parameters.TransactionType
import io.mpos.ui.R
import io.mpos.ui.launchTransaction
import io.mpos.ui.accessoryModule
import io.mpos.ui.shared.view.ErrorCustomMessageFragment
import io.mpos.ui.shared.view.RevertTransactionFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** The host app's activity for the two screens that the caller hosts itself. */
class HostActivity : AppCompatActivity(), ErrorCustomMessageFragment.Interaction, RevertTransactionFragment.Interaction {
    /**
     * Callbacks append here in order, so the printed list shows which screen actions fired.
     */
    val events = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container gets the same id that the library's activities place their fragments in.
        setContentView(FrameLayout(this).apply { id = R.id.mpu_fragment_container })
    }

    fun show(fragment: Fragment) {
        // commitNow attaches the fragment before returning, so its views can be read right after
        // show.
        supportFragmentManager.beginTransaction().replace(R.id.mpu_fragment_container, fragment).commitNow()
    }

    /**
     * Returns MposUi's provider, so MposUi must already be initialized or getInitializedInstance
     * throws.
     */
    override fun getTransactionProvider(): TransactionProvider = io.mpos.ui.shared.MposUi.getInitializedInstance().transactionProvider
    override fun onTransactionReverted() { events += "reverted" }
    override fun onErrorMessageActionButtonClicked() { events += "action" }
    override fun onErrorMessageCloseButtonClicked() { events += "close" }
}

/** Run with the README's start command: a MOTO payment, then the caller-hosted screens. */
@RunWith(RobolectricTestRunner::class)
class Example {
    /**
     * Collects the non-blank texts of visible TextViews, depth first in child order. A group that
     * is not visible hides its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Buttons are TextViews, so their labels are included too.
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun run() {
        // An amount of 12.30 in EUR as a MOTO transaction; launchTransaction has already shown the
        // MOTO fragment.
        val activity = launchTransaction(TransactionParameters(BigDecimal("12.30"), Currency.EUR, TransactionType.MOTO))
        // The SDK's side: the first MOTO step asks for the order type.
        accessoryModule.motoInteraction!!.collectOrderType { println("order type: $it") }
        // Lets the order type screen attach before its texts are read. The callback prints only
        // once the screen answers.
        ShadowLooper.idleMainLooper()
        println("MOTO screen: " + texts(activity.window.decorView))

        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Needs the started process from the MOTO activity; the !! throws if no process was
        // started.
        host.show(RevertTransactionFragment.newInstance(activity.transactionProcess!!.transaction.identifier))
        ShadowLooper.idleMainLooper()
        println("revert: " + ShadowToast.getTextOfLatestToast() + " " + host.events)
        // A message and an action label. Taps on the action or close button would land in events
        // as "action" or "close".
        host.show(ErrorCustomMessageFragment.newInstance("The card reader is not connected", "Retry"))
        // show used commitNow, so no looper idle is needed before the texts are read.
        println("error screen: " + texts(host.window.decorView))
    }
}
