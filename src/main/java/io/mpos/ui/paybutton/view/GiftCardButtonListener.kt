/*
 * Callbacks for the buttons on a gift card screen, each naming the screen it came from.
 */
package io.mpos.ui.paybutton.view

import io.mpos.accessories.components.interaction.ScreenCoordinates

interface GiftCardButtonListener {
    fun onSkipClicked(screen: GiftCardScreen)
    fun onAcceptClicked(screen: GiftCardScreen, enteredText: String?)
    fun onAbortClicked(screen: GiftCardScreen)
    fun onSecureInputCoordinatesAvailable(screen: GiftCardScreen, coordinates: ScreenCoordinates)
}
