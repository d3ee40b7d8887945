// Stand-in for the payment SDK: the input steps a UI carries out for the card reader.
package io.mpos.accessories.components.interaction

import io.mpos.accessories.components.interaction.callbacks.SkippableReturn
import io.mpos.accessories.components.interaction.callbacks.SkippableValueReturn
import io.mpos.accessories.components.interaction.callbacks.ValueReturn
import io.mpos.accessories.components.interaction.moto.MotoType
import io.mpos.shared.accessories.SecureFieldUiConfiguration

/** Where a secure input field sits on screen, in pixels. */
data class ScreenCoordinates(val x: Int, val y: Int, val width: Int, val height: Int)

/** A card's expiry date; [year] is the two-digit year as written. */
data class ExpiryDate(val month: Int, val year: Int) {
    companion object {
        /** Parses "MM/YY", e.g. "07/26"; throws IllegalArgumentException otherwise. */
        @JvmStatic
        fun parse(value: String): ExpiryDate {
            val (month, year) = Regex("(\\d{2})/(\\d{2})").matchEntire(value)?.destructured
                ?: throw IllegalArgumentException("Not an MM/YY expiry date: $value")
            require(month.toInt() in 1..12) { "No such month in $value" }
            return ExpiryDate(month.toInt(), year.toInt())
        }
    }
}

interface CardData

sealed class SecureKeyboardAction {
    object AcceptPan : SecureKeyboardAction()
    object AcceptCvv : SecureKeyboardAction()
    object AbortInput : SecureKeyboardAction()
}

interface MotoInteraction {
    fun collectOrderType(onSuccess: (ValueReturn<MotoType>) -> Unit)
    fun prepareForPanInput(onSuccess: (ScreenCoordinates) -> Unit)
    fun processPanInput(onSuccess: (ValueReturn<Unit>) -> Unit)
    fun panInputLengthChanged(length: Int)
    fun cvvInputLengthChanged(length: Int, isValidLength: Boolean)
    fun prepareForCvvInput(skippable: Boolean, onSuccess: (ScreenCoordinates) -> Unit)
    fun processCvvInput(onSuccess: (SkippableReturn) -> Unit)
    fun secureKeyboardActionTriggered(secureKeyboardAction: SecureKeyboardAction)
    fun collectPostCode(skippable: Boolean, onSuccess: (SkippableValueReturn<String>) -> Unit)
    fun collectStreetNumber(skippable: Boolean, onSuccess: (SkippableValueReturn<String>) -> Unit)
    fun collectExpiryDate(onSuccess: (ValueReturn<ExpiryDate>) -> Unit)
    fun reviewMotoData(cardData: CardData, postalCode: String?, streetNumber: String?, onSuccess: (ValueReturn<Unit>) -> Unit)
    fun showConfirmationScreen(confirmationTextLine1: String, confirmationTextLine2: String, onSuccess: (ValueReturn<Unit>) -> Unit)
    fun collectSecureFieldUiConfiguration(onSuccess: (ValueReturn<SecureFieldUiConfiguration>) -> Unit)
}

interface GiftCardInteraction {
    fun prepareForPanInput(onSuccess: (ScreenCoordinates) -> Unit)
    fun processPanInput(onSuccess: (ValueReturn<Unit>) -> Unit)
    fun panInputLengthChanged(length: Int)
    fun collectGiftcardExtendedAccountNumber(skippable: Boolean, onSuccess: (SkippableValueReturn<String>) -> Unit)
    fun secureKeyboardActionTriggered(secureKeyboardAction: SecureKeyboardAction)
}
