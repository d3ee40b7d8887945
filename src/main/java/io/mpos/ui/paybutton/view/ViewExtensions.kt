/*
 * Computes a view's window position with the content view's top offset taken off y, so y is
 * measured from where the app's content starts. One array is reused for both measurements.
 */
package io.mpos.ui.paybutton.view

import android.view.View

/**
 * Gets the location of the view in its window, with the y coordinate relative to the top of the content view.
 */
internal fun View.getGlobalLocationWithoutStatusBar(): IntArray {
    // Subtract the in-window y offset of the content view from the y coordinate.
    val locationInWindow = IntArray(2)
    // Fills the array with the content view's window position; only index 1 is used from this
    // measurement.
    rootView.findViewById<View>(android.R.id.content).getLocationInWindow(locationInWindow)
    // The content view's in-window y is used as the status bar height.
    val statusBarHeight = locationInWindow[1]
    // Overwrites both entries with this view's own window position, so x is returned as measured.
    getLocationInWindow(locationInWindow)
    // For example, 300 in the window minus a content offset of 72 gives 228.
    locationInWindow[1] = locationInWindow[1] - statusBarHeight

    return locationInWindow
}
