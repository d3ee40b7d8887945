/*
 * Shows a toolbar button that switches accessibility mode for the current transaction, and keeps
 * it visible only while a card is awaited. A tap turns the mode off at once, or opens a
 * confirmation dialog that turns it on; the dialog adds a coloured warning when the music volume
 * is low. The module's enabled listener updates the button background. Callers must pass each
 * state change to updateTransactionState, which sets visibility and closes a stale dialog.
 */
package io.mpos.ui.paybutton.controller

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.media.AudioManager
import android.text.Html
import android.view.View
import android.widget.ImageView
import io.mpos.transactions.TransactionState
import io.mpos.ui.R
import io.mpos.ui.shared.MposUi
import io.mpos.ui.shared.model.MposUiConfiguration

/**
 * The activity's layout must already contain the toolbar button, because the button is looked up
 * during construction.
 */
internal class AccessibilityModeButtonHandler(private val activity: Activity) {

    /**
     * Read once at construction, so MposUi must be initialized before this handler is created.
     */
    private val accessibilityModule = MposUi.getInitializedInstance().transactionProvider.accessibilityModule

    /**
     * Read from the configuration on every access, so a changed option takes effect on the next
     * updateTransactionState call.
     */
    private val accessibilityModeOption: MposUiConfiguration.AccessibilityModeOption
        get() = MposUi.getInitializedInstance().configuration.accessibilityModeOption

    private val button: ImageView = activity.findViewById(R.id.mpu_toolbar_accessibility_button)
    /**
     * Kept so that updateTransactionState can cancel the open dialog when the button is hidden.
     */
    private var dialog: AlertDialog? = null

    init {
        // The button starts hidden until updateTransactionState reports that a card is awaited.
        hide()
        button.setOnClickListener { onButtonClick() }
        accessibilityModule.setIsEnabledListener { isEnabled ->
            button.setBackgroundResource(if (isEnabled) R.drawable.accessibillity_button_active else R.drawable.accessibillity_button_inactive)
        }
    }

    private fun onButtonClick() {
        // Turning the mode off needs no confirmation, but turning it on goes through the dialog.
        if (accessibilityModule.isEnabled) {
            accessibilityModule.disableAccessibilityMode()
        } else {
            showDialog()
        }
    }

    private fun showDialog() {
        val builder = AlertDialog.Builder(activity, R.style.AccessibilityDialogStyle)
        builder.setTitle(R.string.MPUAccessibilityModeTitle)
        builder.setMessage(getDialogMessage())
        builder.setPositiveButton(R.string.MPUAccessibilityModeEnable) { _, _ ->
            if (!accessibilityModule.isEnabled) {
                accessibilityModule.enableAccessibilityModeForCurrentTransaction()
            }
        }
        // The empty handler only closes the dialog and leaves the mode unchanged.
        builder.setNegativeButton(android.R.string.cancel) { _, _ -> }
        dialog = builder.create().apply { show() }

    }

    private fun getDialogMessage(): CharSequence {
        var message: CharSequence = activity.getString(R.string.MPUAccessibilityModeMessage)
        if (isVolumeTooLow()) {
            // Masking drops the alpha byte of the ARGB colour, so 0xFFFF8800 is formatted as
            // "#FF8800".
            val hexColor = String.format("#%06X", 0xFFFFFF and activity.resources.getColor(R.color.mpu_message_warning))

            message = message.toString() + "<br><br>" + "<font color=" + hexColor + ">" + activity.getString(R.string.MPUAccessibilityModeLowVolumeWarning) + "</font>"
            // The message is parsed as HTML only in this branch; otherwise the plain string is
            // returned.
            message = Html.fromHtml(message)
        }
        return message
    }

    /**
     * Compares the music stream volume with its maximum. For example, 7 of 15 gives about 0.47 and
     * counts as too low, while 8 of 15 gives about 0.53 and does not. With no AudioManager the
     * result is false.
     */
    private fun isVolumeTooLow(): Boolean {
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        audioManager?.let {
            val maxVolume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val currentVolume = it.getStreamVolume(AudioManager.STREAM_MUSIC)
            val volumePercentage = currentVolume.toFloat() / maxVolume
            if (volumePercentage < VOLUME_WARNING_LEVEL) {
                return true
            }
        }
        return false
    }

    private fun hide() {
        button.visibility = View.GONE
    }

    private fun show() {
        button.visibility = View.VISIBLE
    }


    /**
     * A null state, a hidden option or an unavailable mode all hide the button and cancel any open
     * dialog.
     */
    fun updateTransactionState(transactionState: TransactionState?) {
        val waitingForCard = transactionState == TransactionState.AWAITING_CARD
        val accessibilityModeOptionVisible = accessibilityModeOption == MposUiConfiguration.AccessibilityModeOption.OPTION_VISIBLE

        val enableAccessibilityButton = waitingForCard && accessibilityModeOptionVisible && accessibilityModule.isAccessibilityModeAvailable

        if (enableAccessibilityButton) {
            show()
        } else {
            hide()
            dialog?.cancel()
            dialog = null
        }
    }

    companion object {
        /**
         * Half of the stream's maximum volume.
         */
        private const val VOLUME_WARNING_LEVEL = 0.5f
    }
}
