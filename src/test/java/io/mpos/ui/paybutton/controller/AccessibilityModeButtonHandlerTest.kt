/*
 * Tests the accessibility button on the toolbar during a card transaction. The status helper sets
 * the transaction's state, feeds a status update to the activity as the SDK would, and returns the
 * button; clickForDialog taps it and returns the latest dialog. The tests check that the button
 * shows only while a card is awaited, that confirming enables the module and a second tap disables
 * it, and that a low media volume adds a warning. They also check that the dialog closes when the
 * wait ends, and that the configuration option or a module built with false hides the button.
 */
package io.mpos.ui.paybutton.controller

import android.app.AlertDialog
import android.content.Context
import android.media.AudioManager
import android.view.View
import io.mpos.transactionprovider.AccessibilityModule
import io.mpos.transactionprovider.TransactionProcessDetails
import io.mpos.transactionprovider.TransactionProcessDetailsState
import io.mpos.transactionprovider.TransactionProcessDetailsStateDetails
import io.mpos.transactionprovider.TransactionProvider
import io.mpos.transactions.Currency
import io.mpos.transactions.TransactionState
import io.mpos.transactions.parameters.TransactionParameters
import io.mpos.transactions.parameters.TransactionType
import io.mpos.ui.R
import io.mpos.ui.launchTransaction
import io.mpos.ui.paybutton.view.TransactionActivity
import io.mpos.ui.shared.MposUi
import io.mpos.ui.shared.model.MposUiConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class AccessibilityModeButtonHandlerTest {

    /**
     * Shared by launch and the assertions, so isEnabled reads the module the activity uses.
     */
    private val module = AccessibilityModule(true)

    /**
     * A CARD transaction, so the activity shows no fragment of its own and only the toolbar
     * matters.
     */
    private fun launch(module: AccessibilityModule = this.module) =
        launchTransaction(TransactionParameters(BigDecimal("10.00"), Currency.EUR, TransactionType.CARD), TransactionProvider(module))

    /**
     * The details passed are always the same; only the transaction state changes between calls, so
     * any change in the button comes from the state.
     */
    private fun TransactionActivity.status(state: TransactionState): View {
        val process = transactionProcess!!
        process.transaction.state = state
        onStatusChanged(process, process.transaction, TransactionProcessDetails(
            TransactionProcessDetailsState.WAITING_FOR_CARD_DATA_INPUT,
            TransactionProcessDetailsStateDetails.PROCESSING_WAITING_FOR_CARD_PRESENTATION, arrayOf()))
        // Drains posted UI work before the button is read.
        ShadowLooper.idleMainLooper()
        return findViewById(R.id.mpu_toolbar_accessibility_button)
    }

    private fun View.clickForDialog(): AlertDialog {
        performClick()
        ShadowLooper.idleMainLooper()
        // When a tap shows no new dialog, this returns the previous one; the second tap in the
        // first test relies on that.
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /**
     * The drawable resource the background was created from, which tells the active look from the
     * inactive one.
     */
    private fun View.backgroundRes() = shadowOf(background).createdFromResId

    /**
     * Sets a stream maximum of 16 and a current level of current, the level that is checked before
     * the dialog is shown.
     */
    private fun volume(activity: TransactionActivity, current: Int) =
        shadowOf(activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).run {
            setStreamMaxVolume(16)
            setStreamVolume(current)
        }

    @Test
    fun enablesAndDisablesTheModeWhileACardIsAwaited() {
        // Awaiting a card makes the button visible.
        val button = launch().status(TransactionState.AWAITING_CARD)
        assertEquals(View.VISIBLE, button.visibility)
        val dialog = button.clickForDialog()
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Confirming enables the module and switches the button to the active background.
        assertTrue(module.isEnabled)
        assertEquals(R.drawable.accessibillity_button_active, button.backgroundRes())

        // A second tap while the mode is on disables it without a new dialog, so the latest dialog
        // is still the first one.
        assertSame(dialog, button.clickForDialog())
        assertFalse(module.isEnabled)
        assertEquals(R.drawable.accessibillity_button_inactive, button.backgroundRes())
    }

    @Test
    fun hidesTheButtonWarnsOfLowVolumeAndClosesTheDialog() {
        val activity = launch()
        val button = activity.status(TransactionState.AWAITING_CARD)
        // A level of 7 of 16 draws the warning, while 8 of 16 below does not, so the threshold
        // lies between them.
        volume(activity, 7)
        val warning = activity.getString(R.string.MPUAccessibilityModeLowVolumeWarning)
        val low = button.clickForDialog()
        assertTrue(shadowOf(low).message.toString().contains(warning))
        // Declining leaves the module off.
        low.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertFalse(module.isEnabled)

        volume(activity, 8)
        val dialog = button.clickForDialog()
        // Without the warning, the message equals the plain mode text exactly.
        assertEquals(activity.getString(R.string.MPUAccessibilityModeMessage), shadowOf(dialog).message.toString())
        // card wait ends
        assertEquals(View.GONE, activity.status(TransactionState.PENDING).visibility)
        // Leaving the card wait also dismisses the open dialog.
        assertFalse(dialog.isShowing)

        assertEquals(View.VISIBLE, activity.status(TransactionState.AWAITING_CARD).visibility)
        // The option takes effect at the next status update during the same transaction.
        MposUi.getInitializedInstance().configuration.accessibilityModeOption = MposUiConfiguration.AccessibilityModeOption.OPTION_HIDDEN
        assertEquals(View.GONE, activity.status(TransactionState.AWAITING_CARD).visibility)

        // A module constructed with false keeps the button hidden even while a card is awaited.
        assertEquals(View.GONE, launch(AccessibilityModule(false)).status(TransactionState.AWAITING_CARD).visibility)
    }
}
