/*
 * Bridges the accessory's gift card prompts to the screen. Between onCreate and onDestroy it
 * installs a GiftCardInteraction on the DefaultAccessoryModule, whose callbacks show a
 * GiftCardInputFragment child and park their continuation in a field. The child reports back
 * through the GiftCardButtonListener methods, and each of those invokes the parked continuation
 * for its screen once and then clears it. For a PAN the order is prepareForPanInput first, which
 * shows the screen and waits for the child's coordinates. Then processPanInput runs, and accept,
 * abort or skip settles its continuation.
 */
package io.mpos.ui.paybutton.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import io.mpos.accessories.components.interaction.GiftCardInteraction
import io.mpos.accessories.components.interaction.ScreenCoordinates
import io.mpos.accessories.components.interaction.SecureKeyboardAction
import io.mpos.accessories.components.interaction.callbacks.SkippableValueReturn
import io.mpos.accessories.components.interaction.callbacks.ValueReturn
import io.mpos.shared.transactionprovider.DefaultAccessoryModule
import io.mpos.ui.R
import io.mpos.ui.shared.MposUi

class GiftCardTransactionFragment : AbstractTransactionFragment(), GiftCardButtonListener {

    companion object {
        @JvmStatic
        fun newInstance(): GiftCardTransactionFragment {
            return GiftCardTransactionFragment()
        }

        const val TAG: String = "GiftCardTransactionFragment"
    }

    /**
     * Handed to the accessory module in onCreate; each prompt either puts up a child screen or
     * only stores the continuation that a later button callback settles.
     */
    private val giftCardInteraction = object : GiftCardInteraction {
        override fun prepareForPanInput(onSuccess: (ScreenCoordinates) -> Unit) {
            prepareForPanInputContinuation = onSuccess
            showInputFragment(GiftCardScreen.PAN, R.string.MPUEnterPAN)
        }

        override fun processPanInput(onSuccess: (ValueReturn<Unit>) -> Unit) {
            // Shows nothing itself and only stores the continuation; the PAN screen on view is the
            // one prepareForPanInput put up.
            panInputContinuation = onSuccess
        }

        // Forwards PAN length validity only when the current child implements
        // GiftCardSecureInputLengthListener; with PanLengthValidator a length of 11 reports false
        // and 12 reports true.
        override fun panInputLengthChanged(length: Int) {
            (fragment as? GiftCardSecureInputLengthListener)?.onPanLengthValidChanged(PanLengthValidator.isValidPan(length))
        }

        // The answer goes back as SkippableValueReturn, so the EAN can come back as Accept with
        // text, Skip or Abort.
        override fun collectGiftcardExtendedAccountNumber(skippable: Boolean, onSuccess: (SkippableValueReturn<String>) -> Unit) {
            giftCardEanContinuation = onSuccess
            showInputFragment(GiftCardScreen.EAN, R.string.MPUEnterGiftcardEan, skippable)
        }

        override fun secureKeyboardActionTriggered(secureKeyboardAction: SecureKeyboardAction) {
            "Action not implemented $secureKeyboardAction"
        }
    }

    /**
     * Set by prepareForPanInput and used by the child's first coordinate report; later reports
     * find null and are ignored.
     */
    private var prepareForPanInputContinuation: ((ScreenCoordinates) -> Unit)? = null
    private var prepareForEanInputContinuation: ((ScreenCoordinates) -> Unit)? = null
    /**
     * Set when a prompt arrives and invoked by the first accept, abort or skip for that screen,
     * then nulled, so repeated presses do nothing.
     */
    private var panInputContinuation: ((ValueReturn<Unit>) -> Unit)? = null
    private var giftCardEanContinuation: ((SkippableValueReturn<String>) -> Unit)? = null

    /**
     * Latest input child shown; panInputLengthChanged talks to it directly.
     */
    private var fragment: Fragment? = null

    private fun showInputFragment(
        screen: GiftCardScreen,
        @StringRes description: Int?,
        skippable: Boolean = false
    ) {
        // A null resource id gives an empty description.
        val descriptionValue = if (description != null) {
            resources.getString(description)
        } else {
            ""
        }

        fragment = GiftCardInputFragment.newInstance(
            descriptionValue,
            screen,
            skippable
        )

        // replace drops the previous child, so only one input screen lives in the container;
        // commit runs the change later, not inside this call.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.mpu_fragment_container, fragment!!)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the provider's accessory module is not a DefaultAccessoryModule.
        val accessoryModule = MposUi.getInitializedInstance().transactionProvider.accessoryModule as DefaultAccessoryModule
        accessoryModule.giftCardInteraction = giftCardInteraction
    }

    override fun onDestroy() {
        val accessoryModule = MposUi.getInitializedInstance().transactionProvider.accessoryModule as DefaultAccessoryModule
        // Cleared before super.onDestroy so the module stops calling into this fragment once it is
        // gone.
        accessoryModule.giftCardInteraction = null
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.mpu_fragment_gift_card, container, false)
    }

    override fun onAbortClicked(screen: GiftCardScreen) {
        when (screen) {
            GiftCardScreen.PAN -> {
                panInputContinuation?.invoke(ValueReturn.Aborted)
                panInputContinuation = null
            }
            GiftCardScreen.EAN -> {
                giftCardEanContinuation?.invoke(SkippableValueReturn.Abort())
                giftCardEanContinuation = null
            }
        }
    }

    override fun onAcceptClicked(screen: GiftCardScreen, enteredText: String?) {
        when (screen) {
            GiftCardScreen.PAN -> {
                panInputContinuation?.invoke(ValueReturn.Accepted(Unit))
                panInputContinuation = null
            }
            GiftCardScreen.EAN -> {
                // A null text from the child is accepted as an empty string.
                giftCardEanContinuation?.invoke(SkippableValueReturn.Accept(enteredText ?: ""))
                giftCardEanContinuation = null
            }
        }
    }

    override fun onSecureInputCoordinatesAvailable(screen: GiftCardScreen, coordinates: ScreenCoordinates) {
        when (screen) {
            GiftCardScreen.PAN -> {
                prepareForPanInputContinuation?.invoke(coordinates)
                prepareForPanInputContinuation = null
            }
            GiftCardScreen.EAN -> {
                prepareForEanInputContinuation?.invoke(coordinates)
                prepareForEanInputContinuation = null
            }
        }
    }

    override fun onSkipClicked(screen: GiftCardScreen) {
        when (screen) {
            GiftCardScreen.PAN -> {
                // Skip on the PAN screen settles the continuation exactly as accept does.
                panInputContinuation?.invoke(ValueReturn.Accepted(Unit))
                panInputContinuation = null
            }
            GiftCardScreen.EAN -> {
                giftCardEanContinuation?.invoke(SkippableValueReturn.Skip())
                giftCardEanContinuation = null
            }
        }
    }
}
