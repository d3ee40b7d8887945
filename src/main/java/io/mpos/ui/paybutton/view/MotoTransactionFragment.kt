/*
 * Runs the card-entry screens for a mail or telephone order payment and connects the accessory
 * module's interaction callbacks to child screens the user works with. In onCreate the fragment
 * registers motoInteraction with the DefaultAccessoryModule, and in onDestroy it removes it. Each
 * interaction request stores its callback in a continuation field and swaps a child fragment into
 * mpu_fragment_container. The user's accept, abort, skip and select actions come back through the
 * MotoButtonListener methods, which invoke the matching continuation once and then clear it.
 * Separately, updateMOTOScreens receives transaction process updates and either shows the input
 * layout or refreshes the status views of the current child.
 */
package io.mpos.ui.paybutton.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import io.mpos.accessories.components.interaction.CardData
import io.mpos.accessories.components.interaction.ExpiryDate
import io.mpos.accessories.components.interaction.MotoInteraction
import io.mpos.accessories.components.interaction.ScreenCoordinates
import io.mpos.accessories.components.interaction.SecureKeyboardAction
import io.mpos.accessories.components.interaction.callbacks.SkippableReturn
import io.mpos.accessories.components.interaction.callbacks.SkippableValueReturn
import io.mpos.accessories.components.interaction.callbacks.ValueReturn
import io.mpos.accessories.components.interaction.moto.MotoType
import io.mpos.shared.accessories.SecureFieldUiConfiguration
import io.mpos.shared.transactionprovider.DefaultAccessoryModule
import io.mpos.transactionprovider.TransactionProcessDetails
import io.mpos.transactionprovider.TransactionProcessDetailsState
import io.mpos.transactionprovider.TransactionProcessDetailsStateDetails
import io.mpos.ui.R
import io.mpos.ui.shared.MposUi
import io.mpos.ui.shared.util.UiHelper

class MotoTransactionFragment : AbstractTransactionFragment(), MotoButtonListener {

    /**
     * Each continuation field holds the callback for one pending request. It is invoked at most
     * once and then set to null, so a repeated click or a late keyboard action on the same screen
     * does nothing.
     */
    private var prepareForPanInputContinuation: ((ScreenCoordinates) -> Unit)? = null
    private var prepareForCvvInputContinuation: ((ScreenCoordinates) -> Unit)? = null
    private var panInputContinuation: ((ValueReturn<Unit>) -> Unit)? = null
    private var cvvInputContinuation: ((SkippableReturn) -> Unit)? = null
    private var houseNumberInputContinuation: ((SkippableValueReturn<String>) -> Unit)? = null
    private var postCodeInputContinuation: ((SkippableValueReturn<String>) -> Unit)? = null
    private var dateInputContinuation: ((ValueReturn<ExpiryDate>) -> Unit)? = null
    private var summaryContinuation: ((ValueReturn<Unit>) -> Unit)? = null
    private var motoTypeContinuation: ((ValueReturn<MotoType>) -> Unit)? = null

    /**
     * The child fragment most recently placed in the container. Safe casts on it decide whether
     * length updates and status updates reach it, and they are silently dropped when it is of
     * another type.
     */
    private var fragment: Fragment? = null

    /**
     * Most callbacks store their onSuccess and show a screen, then return without answering. The
     * answer arrives later from a listener method such as onAcceptClicked. reviewMotoData is the
     * exception and answers straight away.
     */
    private val motoInteraction: MotoInteraction = object : MotoInteraction {
        override fun collectOrderType(onSuccess: (ValueReturn<MotoType>) -> Unit) {
            motoTypeContinuation = onSuccess
            showOrderTypeFragment()
        }

        override fun prepareForPanInput(onSuccess: (ScreenCoordinates) -> Unit) {
            prepareForPanInputContinuation = onSuccess
            showInputFragment(MotoScreen.PAN, R.string.MPUEnterPAN)
        }

        // Only stores the callback and shows nothing. AcceptPan or AbortInput in
        // secureKeyboardActionTriggered answers it, and so do onAcceptClicked and onAbortClicked
        // for the PAN screen. The first of these to run wins.
        override fun processPanInput(onSuccess: (ValueReturn<Unit>) -> Unit) {
            panInputContinuation = onSuccess
        }

        // Validity is judged from the length alone by PanLengthValidator, and the PAN digits never
        // reach this class.
        override fun panInputLengthChanged(length: Int) {
            (fragment as? SecureInputLengthListener)?.onPanLengthValidChanged(PanLengthValidator.isValidPan(length))
        }

        // Only the module's own isValidLength verdict is passed on. The raw length is unused here.
        override fun cvvInputLengthChanged(
            length: Int,
            isValidLength: Boolean
        ) {
            (fragment as? SecureInputLengthListener)?.onCvvLengthValidChanged(isValidLength)
        }

        override fun prepareForCvvInput(
            skippable: Boolean,
            onSuccess: (ScreenCoordinates) -> Unit
        ) {
            prepareForCvvInputContinuation = onSuccess
            showInputFragment(MotoScreen.CVV, R.string.MPUEnterCVV, skippable)
        }

        override fun processCvvInput(onSuccess: (SkippableReturn) -> Unit) {
            cvvInputContinuation = onSuccess
        }

        // AbortInput answers both the PAN and the CVV continuation. A null field is skipped, so
        // only the one that is pending is actually aborted.
        override fun secureKeyboardActionTriggered(secureKeyboardAction: SecureKeyboardAction) {
            when (secureKeyboardAction) {
                SecureKeyboardAction.AcceptPan -> {
                    panInputContinuation?.invoke(ValueReturn.Accepted(Unit))
                    panInputContinuation = null
                }
                SecureKeyboardAction.AcceptCvv -> {
                    cvvInputContinuation?.invoke(SkippableReturn.Accepted)
                    cvvInputContinuation = null
                }
                SecureKeyboardAction.AbortInput -> {
                    panInputContinuation?.invoke(ValueReturn.Aborted)
                    panInputContinuation = null
                    cvvInputContinuation?.invoke(SkippableReturn.Aborted)
                    cvvInputContinuation = null
                }
                else -> { /*no op*/ }
            }
        }

        override fun collectPostCode(
            skippable: Boolean,
            onSuccess: (SkippableValueReturn<String>) -> Unit
        ) {
            postCodeInputContinuation = onSuccess
            showInputFragment(MotoScreen.POSTAL_CODE, R.string.MPUEnterZipCode, skippable)
        }

        override fun collectStreetNumber(
            skippable: Boolean,
            onSuccess: (SkippableValueReturn<String>) -> Unit
        ) {
            houseNumberInputContinuation = onSuccess
            showInputFragment(MotoScreen.HOUSE_NUMBER, R.string.MPUEnterHouseNumber, skippable)
        }

        override fun collectExpiryDate(onSuccess: (ValueReturn<ExpiryDate>) -> Unit) {
            dateInputContinuation = onSuccess
            showInputFragment(MotoScreen.EXPIRY_DATE, R.string.MPUEnterExpiryDate)
        }

        override fun reviewMotoData(
            cardData: CardData,
            postalCode: String?,
            streetNumber: String?,
            onSuccess: (ValueReturn<Unit>) -> Unit
        ) {
            // not implemented i.e. continued immediately without showing a summary
            onSuccess.invoke(ValueReturn.Accepted(Unit))
        }

        // Stores the summary callback while showing the result fragment. onAcceptClicked and
        // onAbortClicked for the SUMMARY screen complete it.
        override fun showConfirmationScreen(
            confirmationTextLine1: String,
            confirmationTextLine2: String,
            onSuccess: (ValueReturn<Unit>) -> Unit
        ) {
            summaryContinuation = onSuccess
            showMotoTransactionResultFragment(confirmationTextLine1, confirmationTextLine2)
        }

        override fun collectSecureFieldUiConfiguration(onSuccess: (ValueReturn<SecureFieldUiConfiguration>) -> Unit) {
            // not implemented
        }

    }

    /**
     * Details that count as waiting for input. They are consulted only when the state is
     * PROCESSING.
     */
    private val waitingInputStateDetails: Set<TransactionProcessDetailsStateDetails> =
        setOf<TransactionProcessDetailsStateDetails>(
            TransactionProcessDetailsStateDetails.PROCESSING_WAITING_FOR_ORDER_TYPE_INPUT,
            TransactionProcessDetailsStateDetails.PROCESSING_WAITING_FOR_ADDRESS_INPUT,
            TransactionProcessDetailsStateDetails.PROCESSING_WAITING_FOR_CARD_DATA_INPUT,
            TransactionProcessDetailsStateDetails.PROCESSING_WAITING_FOR_VERIFICATION_RESULTS_CONFIRMATION
        )
    /**
     * && binds tighter than ||, so the details check applies only to PROCESSING. For example,
     * WAITING_FOR_CARD_DATA_INPUT returns true whatever its details, PROCESSING with
     * PROCESSING_WAITING_FOR_ADDRESS_INPUT returns true, and PROCESSING with
     * PROCESSING_WAITING_FOR_PIN returns false.
     */
    private fun TransactionProcessDetails.isWaitingForInput(): Boolean =
        state == TransactionProcessDetailsState.WAITING_FOR_CARD_DATA_INPUT
                || state == TransactionProcessDetailsState.WAITING_FOR_VERIFICATION_DATA_CONFIRMATION
                || state == TransactionProcessDetailsState.PROCESSING
                && stateDetails in waitingInputStateDetails

    /**
     * A null update is ignored, and the status is shown only when the current child is a
     * MotoInputFragment. The order type and result screens never receive it.
     */
    private fun updateTransactionStatus(processDetails: TransactionProcessDetails?) {
        if (processDetails != null) {
            val status = UiHelper.joinAndTrimStatusInformation(processDetails.information)
            val statusIcon = UiHelper.statusIcon(
                activity, processDetails.state, processDetails.stateDetails
            )

            (fragment as? MotoInputFragment)?.apply {
                showTransactionStatusLayout(
                    statusIcon,
                    status,
                    showProgressView(processDetails.stateDetails),
                    canBeAborted()
                )
                // After the status is shown, an ABORTED detail also tells the input screen that
                // the order was aborted.
                if (processDetails.stateDetails == TransactionProcessDetailsStateDetails.ABORTED) {
                    motoAborted()
                }
            }
        }
    }

    /**
     * The spinner is hidden for the seven details listed, which are waits on the card or PIN, the
     * tip prompt, and the final approved, declined or aborted outcomes. Every other detail shows
     * progress.
     */
    private fun showProgressView(state: TransactionProcessDetailsStateDetails) = when (state) {
        TransactionProcessDetailsStateDetails.PROCESSING_WAITING_FOR_CARD_REMOVAL -> false
        TransactionProcessDetailsStateDetails.PREPARING_TRANSACTION_ASKING_FOR_TIP -> false
        TransactionProcessDetailsStateDetails.PROCESSING_WAITING_FOR_CARD_PRESENTATION -> false
        TransactionProcessDetailsStateDetails.PROCESSING_WAITING_FOR_PIN -> false
        TransactionProcessDetailsStateDetails.APPROVED -> false
        TransactionProcessDetailsStateDetails.DECLINED -> false
        TransactionProcessDetailsStateDetails.ABORTED -> false
        else -> true
    }

    /**
     * replace keeps one child at a time. The field is assigned before the committed transaction
     * executes, so casts on fragment see the new instance even before it is attached.
     */
    private fun showOrderTypeFragment() {
        fragment = MotoOrderTypeFragment.newInstance()
        childFragmentManager.beginTransaction().replace(R.id.mpu_fragment_container, fragment!!).commit()
    }

    private fun showInputFragment(
        screen: MotoScreen,
        @StringRes description: Int?,
        skippable: Boolean = false
    ) {
        // A null description gives empty text. The status screen is shown this way.
        val translation = if (description != null) resources.getString(description) else ""
        fragment = MotoInputFragment.newInstance(translation, screen, skippable)
        childFragmentManager.beginTransaction().replace(R.id.mpu_fragment_container, fragment!!).commit()
    }

    private fun showMotoTransactionResultFragment(
        confirmationTextLine1: String,
        confirmationTextLine2: String
    ) {
        fragment = MotoTransactionResultFragment.newInstance(
            confirmationTextLine1,
            confirmationTextLine2,
        )
        childFragmentManager.beginTransaction().replace(R.id.mpu_fragment_container, fragment!!).commit()
    }

    /**
     * Registration must happen before the module asks for input, or its requests have nowhere to
     * go. The cast throws ClassCastException if the provider's accessory module is not a
     * DefaultAccessoryModule.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (MposUi.getInitializedInstance().transactionProvider.accessoryModule as DefaultAccessoryModule).setMotoInteraction(motoInteraction)
    }

    /**
     * Unregistering before super.onDestroy stops the module from calling into a fragment that is
     * being torn down.
     */
    override fun onDestroy() {
        (MposUi.getInitializedInstance().transactionProvider.accessoryModule as DefaultAccessoryModule).setMotoInteraction(null)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first child is always the status screen. Because onCreateView runs again whenever
        // the view is recreated, each run replaces the current child with the status screen.
        val view = inflater.inflate(R.layout.mpu_fragment_moto, container, false)
        showInputFragment(MotoScreen.TRANSACTION_STATUS, null)
        return view
    }

    /**
     * A null update is ignored. While input is awaited, only the input layout is revealed and the
     * status text is left unchanged.
     */
    fun updateMOTOScreens(processDetails: TransactionProcessDetails?) {
        if (processDetails == null) return
        if (processDetails.isWaitingForInput()) {
            (fragment as? MotoInputFragment)?.showInputLayout()
        } else {
            updateTransactionStatus(processDetails)
        }
    }

    /**
     * Maps the screen to its pending continuation. SUMMARY also returns to the status screen.
     * TRANSACTION_STATUS has no continuation, so it asks the hosting activity to abort the whole
     * transaction.
     */
    override fun onAbortClicked(screen: MotoScreen) {
        when (screen) {
            MotoScreen.PAN -> {
                panInputContinuation?.invoke(ValueReturn.Aborted)
                panInputContinuation = null
            }
            MotoScreen.CVV -> {
                cvvInputContinuation?.invoke(SkippableReturn.Aborted)
                cvvInputContinuation = null
            }
            MotoScreen.EXPIRY_DATE -> {
                dateInputContinuation?.invoke(ValueReturn.Aborted)
                dateInputContinuation = null
            }
            MotoScreen.POSTAL_CODE -> {
                postCodeInputContinuation?.invoke(SkippableValueReturn.Abort())
                postCodeInputContinuation = null
            }
            MotoScreen.HOUSE_NUMBER -> {
                houseNumberInputContinuation?.invoke(SkippableValueReturn.Abort())
                houseNumberInputContinuation = null
            }
            MotoScreen.SUMMARY -> {
                summaryContinuation?.invoke(ValueReturn.Aborted)
                summaryContinuation = null
                showInputFragment(MotoScreen.TRANSACTION_STATUS, null)
            }
            MotoScreen.TRANSACTION_STATUS -> {
                interactionActivity.onAbortTransactionButtonClicked()
            }
            MotoScreen.MOTO_TYPE -> {
                motoTypeContinuation?.invoke(ValueReturn.Aborted)
                motoTypeContinuation = null
            }
            else -> {
                //no op
            }
        }
    }

    /**
     * Address fields turn null text into an empty string before accepting. Expiry dates and order
     * types arrive through their own listener methods, so those screens fall into the no-op branch
     * here.
     */
    override fun onAcceptClicked(screen: MotoScreen, enteredText: String?) {
        when (screen) {
            MotoScreen.PAN -> {
                panInputContinuation?.invoke(ValueReturn.Accepted(Unit))
                panInputContinuation = null
            }
            MotoScreen.CVV -> {
                cvvInputContinuation?.invoke(SkippableReturn.Accepted)
                cvvInputContinuation = null
            }
            MotoScreen.POSTAL_CODE -> {
                // Accepts whatever text was entered, including an empty string. No format check
                // happens in this class.
                postCodeInputContinuation?.invoke(SkippableValueReturn.Accept(enteredText ?: ""))
                postCodeInputContinuation = null
            }
            MotoScreen.HOUSE_NUMBER -> {
                houseNumberInputContinuation?.invoke(SkippableValueReturn.Accept(enteredText ?: ""))
                houseNumberInputContinuation = null
            }
            MotoScreen.SUMMARY -> {
                summaryContinuation?.invoke(ValueReturn.Accepted(Unit))
                summaryContinuation = null
                showInputFragment(MotoScreen.TRANSACTION_STATUS, null)
            }
            else -> { /*no op*/ }
        }
    }

    /**
     * The expiry date screen passes a typed ExpiryDate rather than text. That is why it bypasses
     * onAcceptClicked.
     */
    override fun onAcceptExpiryDateClicked(date: ExpiryDate) {
        dateInputContinuation?.invoke(ValueReturn.Accepted(date))
        dateInputContinuation = null
    }

    /**
     * Completes the prepare step with the on-screen position that the input fragment reports for
     * the secure field. Only PAN and CVV have a prepare step, and each coordinate report is used
     * once.
     */
    override fun onSecureInputCoordinatesAvailable(
        screen: MotoScreen,
        coordinates: ScreenCoordinates
    ) {
        when (screen) {
            MotoScreen.PAN -> {
                prepareForPanInputContinuation?.invoke(coordinates)
                prepareForPanInputContinuation = null
            }
            MotoScreen.CVV -> {
                prepareForCvvInputContinuation?.invoke(coordinates)
                prepareForCvvInputContinuation = null
            }
            else -> {}
        }
    }

    /**
     * Only CVV, postal code and house number can be skipped. The skippable flag passed to
     * showInputFragment controls whether the input screen offers the skip.
     */
    override fun onSkipClicked(screen: MotoScreen) {
        when (screen) {
            MotoScreen.CVV -> {
                cvvInputContinuation?.invoke(SkippableReturn.Skipped)
                cvvInputContinuation = null
            }
            MotoScreen.POSTAL_CODE -> {
                postCodeInputContinuation?.invoke(SkippableValueReturn.Skip())
                postCodeInputContinuation = null
            }
            MotoScreen.HOUSE_NUMBER -> {
                houseNumberInputContinuation?.invoke(SkippableValueReturn.Skip())
                houseNumberInputContinuation = null
            }
            else -> {}
        }
    }

    /**
     * Maps the UI OrderType to the module's MotoType. The continuation is cleared after either
     * branch, so a second selection does nothing.
     */
    override fun onOrderTypeSelected(type: OrderType) {
        when (type) {
            OrderType.MAIL_ORDER -> {
                motoTypeContinuation?.invoke(ValueReturn.Accepted(MotoType.MAIL_ORDER))
            }
            OrderType.TELEPHONE_ORDER -> {
                motoTypeContinuation?.invoke(ValueReturn.Accepted(MotoType.TELEPHONE_ORDER))
            }
        }
        motoTypeContinuation = null
    }

    companion object {
        const val TAG = "MotoTransactionFragment"

        @JvmStatic
        fun newInstance(): MotoTransactionFragment {
            return MotoTransactionFragment()
        }
    }
}
