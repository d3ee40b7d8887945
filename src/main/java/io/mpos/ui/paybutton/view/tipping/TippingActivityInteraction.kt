package io.mpos.ui.paybutton.view.tipping

/**
 * An interface that needs to be implemented by activities that use [TippingChoiceFragment] as a child.
 *
 */
interface TippingActivityInteraction {
    /**
     * Returns the listener that is notified of the choices made in [TippingChoiceFragment]
     */
    val tippingListener: TippingChoiceFragment.Listener
}
