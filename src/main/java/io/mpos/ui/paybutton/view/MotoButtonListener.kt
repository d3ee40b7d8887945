/*
 * Callbacks a parent fragment implements so the MOTO child screens can report button presses per
 * MotoScreen, secure-field coordinates, the chosen order type and a parsed expiry date.
 */
package io.mpos.ui.paybutton.view

import io.mpos.accessories.components.interaction.ExpiryDate
import io.mpos.accessories.components.interaction.ScreenCoordinates

interface MotoButtonListener {
    fun onAbortClicked(screen: MotoScreen)
    fun onAcceptClicked(screen: MotoScreen, enteredText: String?)
    fun onSecureInputCoordinatesAvailable(screen: MotoScreen, coordinates: ScreenCoordinates)
    fun onOrderTypeSelected(type: OrderType)
    fun onAcceptExpiryDateClicked(date: ExpiryDate)
    fun onSkipClicked(screen: MotoScreen)

}
