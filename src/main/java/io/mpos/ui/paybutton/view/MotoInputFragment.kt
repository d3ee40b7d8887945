package io.mpos.ui.paybutton.view

import android.view.View

/**
 * Returns the view's window position as [x, y], with y reduced by the content view's top on
 * screen. For example, 300 - 72 = 228.
 */
fun View.getGlobalLocationWithoutStatusBar(): IntArray {
    val appWindow = IntArray(2)
    val underlyingWindow = IntArray(2)

    rootView.findViewById<View>(android.R.id.content)
        .getLocationOnScreen(appWindow)
    val offset = appWindow[1] // status bar height

    this.getLocationInWindow(underlyingWindow)
    // remove offset from y
    return underlyingWindow.apply { set(1, get(1) - offset) }
}
