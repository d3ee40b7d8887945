/*
 * Shows one gift-card entry step inside a parent fragment and reports the user's choices to that
 * parent through GiftCardButtonListener. The screen type, description and skippable flag come from
 * the arguments bundle built by newInstance and are read lazily. For PAN the input field stays
 * invisible and only its on-screen position and size are reported, so entry happens elsewhere and
 * the accept button waits for onPanLengthValidChanged. For EAN a visible numeric field is used,
 * its text is passed on accept, and the accept button starts enabled. The host activity must be a
 * TransactionActivity, whose toolbar skip button is wired in onStart and cleared in onStop.
 */
package io.mpos.ui.paybutton.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import io.mpos.accessories.components.interaction.ScreenCoordinates
import io.mpos.errors.ErrorType
import io.mpos.errors.MposRuntimeException
import io.mpos.ui.R
import io.mpos.ui.databinding.MpuFragmentGiftCardInputBinding
import io.mpos.ui.shared.MposUi
import io.mpos.ui.shared.util.UiHelper

class GiftCardInputFragment : Fragment(), GiftCardSecureInputLengthListener {

    /**
     * Reading any of these lazy values needs the arguments bundle from newInstance;
     * requireArguments throws if the fragment was created without it.
     */
    private val screen: GiftCardScreen by lazy { requireArguments().getSerializable(GIFT_CARD_SCREEN) as GiftCardScreen }
    private val skippable: Boolean by lazy { requireArguments().getBoolean(SKIPPABLE_STEP, false) }
    private val description: String by lazy { requireArguments().getString(GIFT_CARD_DESCRIPTION) ?: "" }

    /**
     * Set in onAttach from the parent fragment, so it is only available after attachment.
     */
    private lateinit var listener: GiftCardButtonListener
    private var _binding: MpuFragmentGiftCardInputBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws an
     * MposRuntimeException instead of a null pointer error.
     */
    private val binding
        get() = _binding ?: throw MposRuntimeException(
            ErrorType.INTERNAL_INCONSISTENCY,
            "binding used in invalid state"
        )

    /**
     * Delay before the keyboard is requested for the plain input field, giving the view time to
     * become focusable.
     */
    private val keyboardShowDelayMs = 50L

    companion object {
        private const val GIFT_CARD_DESCRIPTION = "gift_card_description"
        private const val SKIPPABLE_STEP = "skippable_step"
        private const val GIFT_CARD_SCREEN = "gift_card_screen"

        fun newInstance(description: String, screen: GiftCardScreen, skippable: Boolean): GiftCardInputFragment {
            val fragment = GiftCardInputFragment()
            val bundle = Bundle().apply {
                putSerializable(GIFT_CARD_SCREEN, screen)
                putString(GIFT_CARD_DESCRIPTION, description)
                putBoolean(SKIPPABLE_STEP, skippable)
            }
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment must implement GiftCardButtonListener; with no parent, or a parent
        // of another type, the cast throws and attachment fails.
        listener = parentFragment as GiftCardButtonListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MpuFragmentGiftCardInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes late callbacks, such as a length-validity update after
        // the view is gone, fail through the binding getter.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val configuration = MposUi.getInitializedInstance().configuration

        binding.mpuStatusIconView.apply {
            typeface = UiHelper.createAwesomeFontTypeface(view.context)
            setTextColor(configuration.appearance.colorPrimary)
        }

        binding.giftCardDescription.setText(description)

        binding.giftCardAbortButton.setOnClickListener {
            // The keyboard is closed after the dialog is shown. The abort itself is only reported
            // if the dialog's positive button is pressed.
            showAbortPopup().also {
                UiHelper.closeKeyboard(binding.giftCardEnterField)
            }
        }

        binding.giftCardAcceptButton.setOnClickListener {
            UiHelper.closeKeyboard(binding.giftCardEnterField)
            callAcceptButtonListener()
        }

        binding.errorText.visibility = View.GONE

        // The initial accept state differs by screen: PAN stays disabled until the length listener
        // reports a valid length, while EAN is enabled right away.
        when (screen) {
            GiftCardScreen.PAN -> {
                showSecureInputField()
                binding.giftCardAcceptButton.isEnabled = false
            }
            GiftCardScreen.EAN -> {
                binding.giftCardAcceptButton.isEnabled = true
                showPlainInputFieldAndSetKeyboardType()
            }
            else -> {
                // Do nothing
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Skipping is only offered while the fragment is started, and only if the step was created
        // as skippable.
        setSkipButtonEnabled(skippable)
    }

    override fun onStop() {
        super.onStop()

        // Clears the toolbar listener so a hidden or stopped step cannot receive skip clicks.
        setSkipButtonEnabled(false)
    }

    /**
     * Shows the layout containing description, input field and confirm and abort buttons.
     */
    fun showInputLayout() {
        binding.inputLayout.visibility = View.VISIBLE
        binding.transactionStatusLayout.visibility = View.INVISIBLE
    }

    /**
     * Shows the layout containing the transaction status. This method can be called to set the transaction status
     * text, show the progress view and update the abort button.
     */
    fun showTransactionStatusLayout(icon: String, text: String, showProgressView: Boolean, canAbort: Boolean) {
        binding.transactionStatusLayout.visibility = View.VISIBLE
        binding.inputLayout.visibility = View.INVISIBLE
        setTransactionStatus(icon, text, showProgressView, canAbort)
    }

    /**
     * Set transaction status view component's depending on the passed parameters.
     *
     * @param symbol the symbol to be shown
     * @param text the status text to be shown
     * @param isInProgress flag indicating if the transaction is in progress
     * @param showAbortButton flag indicating whether abort button should be shown
     */
    private fun setTransactionStatus(symbol: String, text: String, isInProgress: Boolean, showAbortButton: Boolean) {
        binding.mpuStatusView.text = text
        binding.mpuStatusIconView.apply {
            this.text = symbol
            setPadding(
                UiHelper.statusIconPadding(
                    activity,
                    binding.mpuStatusIconView.text.toString()
                ), 0, 0, 0
            )
        }

        if (isInProgress) {
            // The rotation only starts if no animation is attached, so repeated status updates
            // while in progress don't restart it.
            if (binding.mpuProgressView.animation == null) {
                val rotation = AnimationUtils.loadAnimation(activity, R.anim.mpu_rotation)
                binding.mpuProgressView.startAnimation(rotation)
            }
            binding.mpuProgressView.visibility = View.VISIBLE
        } else {
            binding.mpuProgressView.apply {
                animation = null
                visibility = View.INVISIBLE
            }
        }

        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.mpuAbortButton.visibility = if (showAbortButton) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * Sets or removes the click listener of the toolbar skip button.
     *
     * @param enabled if the button shall be enabled or disabled
     */
    private fun setSkipButtonEnabled(enabled: Boolean) {
        // Throws if the host activity is not a TransactionActivity.
        val transactionActivity = (activity as TransactionActivity)
        if (enabled) {
            transactionActivity.setToolbarSkipButtonListener { listener.onSkipClicked(screen) }
        } else {
            transactionActivity.setToolbarSkipButtonListener(null)
        }
    }


    /**
     * Informs the listener that the accept button has been clicked.
     */
    private fun callAcceptButtonListener() {
        when (screen) {
            // The PAN value is not entered in this fragment's field, so no text is passed; EAN
            // passes whatever the field holds, which may be empty.
            GiftCardScreen.PAN -> listener.onAcceptClicked(screen, null)
            GiftCardScreen.EAN -> listener.onAcceptClicked(screen, binding.giftCardEnterField.text.toString())
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Sets up to show the secure input view.
     */
    private fun showSecureInputField() {
        binding.giftCardEnterField.apply {
            // The field stays invisible but is still laid out, so it keeps a position and size
            // that can be reported.
            visibility = View.INVISIBLE
            UiHelper.closeKeyboard(this)

            // Runs after every layout change of the field, so the listener may receive the
            // coordinates several times, for example after rotation or resizing. Width and height
            // come from the new bounds, e.g. left 40 and right 440 give a width of 400.
            addOnLayoutChangeListener { v, left, top, right, bottom, _, _, _, _ ->
                val coordinates = v.getGlobalLocationWithoutStatusBar()
                listener.onSecureInputCoordinatesAvailable(
                    screen,
                    ScreenCoordinates(coordinates[0], coordinates[1], right - left, bottom - top)
                )
            }
        }
    }

    /**
     * Activates the plain input field - no information is hidden. Uses the screen value to determine which keyboard
     * type to set.
     */
    private fun showPlainInputFieldAndSetKeyboardType() {
        binding.giftCardEnterField.apply {
            visibility = View.VISIBLE

            val inputType = when (screen) {
                GiftCardScreen.EAN -> {
                    // Digits only, with the variation that hides the entered characters.
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                }
                else -> InputType.TYPE_CLASS_TEXT
            }

            setInputType(inputType)

            postDelayed({
                UiHelper.showKeyboard(this)
            }, keyboardShowDelayMs)
        }
    }

    private fun showAbortPopup(){
        AlertDialog.Builder(context)
            .setTitle(R.string.MPUAbortingTransaction)
            .setMessage(R.string.MPUAbortingMessage)
            .setPositiveButton(R.string.MPUAbort) { _, _ ->
                listener.onAbortClicked(screen)
            }
            .setNegativeButton(R.string.MPUCancel) { dialog, _->
                dialog.dismiss()
            }
            .show()
    }

    override fun onPanLengthValidChanged(isCorrect: Boolean) {
        // The PAN update only affects the PAN screen. On any other screen the button is simply
        // enabled, e.g. on EAN a call with false still enables it.
        binding.giftCardAcceptButton.isEnabled = screen != GiftCardScreen.PAN || isCorrect
    }

    override fun onEanLengthValidChanged(isCorrect: Boolean) {
        // Mirrors the PAN rule: the button only stays disabled when the screen is EAN and the
        // length is reported invalid.
        binding.giftCardAcceptButton.isEnabled = screen != GiftCardScreen.EAN || isCorrect
    }

}
