@file:JvmName("GiftCardInputFragmentKt")

package io.mpos.ui.paybutton.view

import android.view.View

/**
 * Gets the location of the view in its window, with the y coordinate relative to the top of the content view.
 */
internal fun View.getGlobalLocationWithoutStatusBar(): IntArray {
    // Subtract the in-window y offset of the content view from the y coordinate.
    val locationOnScreen = IntArray(2)
    rootView.findViewById<View>(android.R.id.content).getLocationInWindow(locationOnScreen)
    // The content view's in-window y is used as the status bar height.
    val statusBarHeight = locationOnScreen[1]
    getLocationInWindow(locationOnScreen)
    // For example, 300 in the window minus a content offset of 72 gives 228.
    locationOnScreen[1] = locationOnScreen[1] - statusBarHeight

    return locationOnScreen
}
