/*
 * Connects transaction screens to their host activity. onAttach casts the context to Interaction
 * and keeps it. canBeAborted then asks the host's process whether an abort is possible.
 */
package io.mpos.ui.paybutton.view

import android.content.Context
import androidx.fragment.app.Fragment
import io.mpos.transactionprovider.TransactionProcess

/**
 * Base of the fragments that show a running transaction. The host activity implements
 * [Interaction].
 */
abstract class AbstractTransactionFragment : Fragment() {

    interface Interaction {
        val transactionProcess: TransactionProcess?

        fun onAbortTransactionButtonClicked()
    }

    protected lateinit var interactionActivity: Interaction

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This throws ClassCastException when the host does not implement Interaction. Because
        // interactionActivity is only set here, reading it before attach also fails.
        interactionActivity = context as Interaction
    }

    /**
     * Gives false while the host has no process yet, because null == true is false.
     */
    fun canBeAborted(): Boolean = interactionActivity.transactionProcess?.canBeAborted() == true
}
