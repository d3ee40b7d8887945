// Stand-in for the payment SDK: the reader's accessibility mode, switched on for one transaction.
package io.mpos.transactionprovider

class AccessibilityModule(val isAccessibilityModeAvailable: Boolean = false) {
    private var listener: ((Boolean) -> Unit)? = null

    /** Each change is told to the listener. */
    var isEnabled = false
        private set(value) {
            field = value
            listener?.invoke(value)
        }

    fun setIsEnabledListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun enableAccessibilityModeForCurrentTransaction() {
        isEnabled = true
    }

    fun disableAccessibilityMode() {
        isEnabled = false
    }
}
