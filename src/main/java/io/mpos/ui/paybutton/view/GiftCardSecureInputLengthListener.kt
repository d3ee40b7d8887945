package io.mpos.ui.paybutton.view

/**
 * Interface for a listener that will be informed regarding the validity of the PAN and EAN input fields.
 */
interface GiftCardSecureInputLengthListener {

    /**
     * Called whenever the validity of the PAN changes.
     */
    fun onPanLengthValidChanged(isCorrect: Boolean)

    /**
     * Called whenever the validity of the EAN changes.
     */
    fun onEanLengthValidChanged(isCorrect: Boolean)
}
