package io.mpos.ui.paybutton.view

/**
 * Secure input events like length-modifications are delegated in this interface.
 */
interface SecureInputLengthListener {
    /**
     * Receives whether the current length is valid for each input.
     */
    fun onPanLengthValidChanged(isCorrect: Boolean)
    fun onCvvLengthValidChanged(isCorrect: Boolean)
}
