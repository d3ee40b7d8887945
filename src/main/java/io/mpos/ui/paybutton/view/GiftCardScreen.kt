/*
 * Names the two gift card input steps, so one fragment type can show either.
 */
package io.mpos.ui.paybutton.view

/**
 * The steps of a gift card entry, each shown by a GiftCardInputFragment.
 */
enum class GiftCardScreen {
    PAN, EAN
}
