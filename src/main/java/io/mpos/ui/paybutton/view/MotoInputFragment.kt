/*
 * Runs one MOTO input screen, chosen by the MotoScreen in its arguments. For PAN and CVV,
 * onViewCreated turns the field into a hidden placeholder whose position and size go to the
 * parent. For expiry date and the address fields it shows a visible text field with live
 * validation, which switches the accept button and the field error. Accept, abort and skip go to
 * the parent fragment, which must implement MotoButtonListener. The same view can swap to a status
 * layout with a spinner. The binding exists only between onCreateView and onDestroyView, and the
 * toolbar skip button is wired only between onStart and onStop.
 */
package io.mpos.ui.paybutton.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.mpos.accessories.components.interaction.ExpiryDate
import io.mpos.accessories.components.interaction.ScreenCoordinates
import io.mpos.ui.R
import io.mpos.ui.databinding.MpuFragmentMotoInputBinding
import io.mpos.ui.shared.MposUi
import io.mpos.ui.shared.extenstion.afterExpiryDateTextChanged
import io.mpos.ui.shared.extenstion.afterTextChanged
import io.mpos.ui.shared.extenstion.isValidDate
import io.mpos.ui.shared.util.UiHelper

class MotoInputFragment : Fragment(), SecureInputLengthListener {

    companion object {
        /**
         * Five characters: two month digits, a slash and two year digits, the shape
         * isCurrentInputBecomingAValidDate checks.
         */
        private const val MAX_DATE_VALUE_LENGTH = 5
        private const val MOTO_DESCRIPTION = "moto_description"
        private const val SKIPPABLE_STEP = "skippable_step"
        private const val MOTO_SCREEN = "moto_screen"

        /**
         * Values travel in the arguments Bundle, so they are restored if the fragment is
         * recreated; the lazy properties below read them back.
         */
        fun newInstance(description: String, screen: MotoScreen, skippable: Boolean): MotoInputFragment {
            val motoInputFragment = MotoInputFragment()
            motoInputFragment.arguments = Bundle().apply {
                putSerializable(MOTO_SCREEN, screen)
                putString(MOTO_DESCRIPTION, description)
                putBoolean(SKIPPABLE_STEP, skippable)
            }
            return motoInputFragment
        }

        // True while the partial input can still grow into a valid MM/YY date.
        internal fun String.isCurrentInputBecomingAValidDate(): Boolean {
            // A leading slash or any minus sign can never become a date, and rejecting them here
            // also keeps them away from toInt below.
            if (this.isNotEmpty() && this.first().toString() == "/") return false
            if (this.contains("-")) return false
            // Examples: "1" gives true, "2" false, "12" and "12/" true, "13" false, "12/3" true,
            // and "1/34" false because its month has one digit.
            when (this.length) {
                0 -> return true
                1 -> if (this.toInt() in 0..1) return true
                2, 3 -> {
                    val month = this.split("/")[0]
                    if (month.length == 2 && month.toInt() in 1..12) {
                        return true
                    }
                }
                4, 5 -> {
                    val month = this.split("/")[0]
                    val yearNumber = this.split("/")[1].toInt()
                    if (month.length == 2 && month.toInt() in 1..12 && yearNumber in 0..99) {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Lazy, so the arguments are read on first use after newInstance set them; requireArguments
     * throws if they were never set.
     */
    private val screen: MotoScreen by lazy {
        requireArguments().getSerializable(MOTO_SCREEN) as MotoScreen
    }
    private val skippable: Boolean by lazy {
        requireArguments().getBoolean(SKIPPABLE_STEP, false)
    }
    private val description: String by lazy {
        requireArguments().getString(MOTO_DESCRIPTION) ?: ""
    }
    private val keyboardShowDelayMs = 50L

    /**
     * Assigned in onAttach from the parent fragment before any click handler can use it.
     */
    private lateinit var listener: MotoButtonListener

    private var _binding: MpuFragmentMotoInputBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Address fields need only non-blank text; blank input shows the invalid-address error and
     * disables accept.
     */
    private fun setUpAvsValidation() {
        binding.motoEnterField.afterTextChanged {
            if (it.isNotBlank()) {
                setValidState()
            } else {
                setInvalidState(getString(R.string.MPUInvalidAddress), false)
            }
        }
    }

    private fun setTransactionStatus(icon: String, text: String, showProgressView: Boolean, canAbort: Boolean) {
        binding.mpuStatusView.text = text
        with(binding.mpuStatusIconView) {
            this.text = icon
            setPadding(UiHelper.statusIconPadding(activity, binding.mpuStatusIconView.text.toString()), 0, 0, 0)
        }

        if (showProgressView) {
            // Starts the rotation only when none is attached, so repeated status updates keep one
            // spinner running instead of restarting it.
            if (binding.mpuProgressView.animation == null) {
                val rotation = AnimationUtils.loadAnimation(activity, R.anim.mpu_rotation)
                binding.mpuProgressView.startAnimation(rotation)
            }
            binding.mpuProgressView.visibility = View.VISIBLE
        } else {
            // Detaching the animation lets the next call with showProgressView start it afresh.
            binding.mpuProgressView.animation = null
            binding.mpuProgressView.visibility = View.INVISIBLE
        }

        binding.mpuAbortButton.visibility = if (canAbort) View.VISIBLE else View.INVISIBLE
    }

    private fun setSkipButtonEnabled(enabled: Boolean) {
        // The cast throws if the host activity is not a TransactionActivity; passing null removes
        // the toolbar handler.
        with(activity as TransactionActivity) {
            if (enabled) {
                setToolbarSkipButtonListener { listener.onSkipClicked(screen) }
            } else {
                setToolbarSkipButtonListener(null)
            }
        }
    }

    private fun callAcceptButtonListener() {
        when (screen) {
            // PAN and CVV pass no text, because the field stays hidden on those screens and
            // nothing is read from it.
            MotoScreen.PAN, MotoScreen.CVV -> listener.onAcceptClicked(screen, null)
            MotoScreen.EXPIRY_DATE -> {
                // Accept is enabled here only through setValidState, which this screen reaches
                // when isValidDate holds for the text.
                listener.onAcceptExpiryDateClicked(ExpiryDate.parse(binding.motoEnterField.text.toString()))
            }
            MotoScreen.POSTAL_CODE, MotoScreen.HOUSE_NUMBER, MotoScreen.SUMMARY -> {
                listener.onAcceptClicked(screen, binding.motoEnterField.text.toString())
            }
            else -> {}
        }
    }

    private fun setUpExpiryDateValidation() {
        binding.motoEnterField.apply {
            filters = expiryDateInputFilter()
            afterExpiryDateTextChanged {
                if (it.isValidDate()) {
                    setValidState()
                } else {
                    // While the partial input can still grow into a date the error stays hidden
                    // but accept stays disabled: typing "1" shows no error, and "13" shows the
                    // invalid-date error.
                    setInvalidState(getString(R.string.MPUErrorInvalidDate), it.isCurrentInputBecomingAValidDate())
                }
            }
        }
    }

    /**
     * When shouldHideError is true, any error is cleared instead of showing errorMessage; accept
     * is disabled in both cases.
     */
    private fun setInvalidState(errorMessage: String, shouldHideError: Boolean) {
        if (shouldHideError) {
            clearErrorStateFromField()
        } else {
            setErrorStateForField(errorMessage)
        }

        setAcceptButtonState(false)
    }

    private fun setValidState() {
        clearErrorStateFromField()
        setAcceptButtonState(true)
    }

    private fun setErrorStateForField(errorMessage: String) {
        val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.mpu_error))
        binding.motoEnterField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0)
        binding.motoFieldLayout.setErrorTextColor(colorStateList)
        binding.motoFieldLayout.error = errorMessage
    }

    private fun clearErrorStateFromField() {
        binding.motoEnterField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // Disabling the error on the layout also removes the message set by setErrorStateForField.
        binding.motoFieldLayout.isErrorEnabled = false
    }

    private fun setAcceptButtonState(shouldEnable: Boolean) {
        binding.motoAcceptButton.isEnabled = shouldEnable
        val textColor = if (shouldEnable) {
            R.color.mpu_payment_button_textcolor
        } else {
            R.color.mpu_grey_color
        }
        val color = ContextCompat.getColor(requireContext(), textColor)
        binding.motoAcceptButton.setTextColor(color)
    }

    private fun expiryDateInputFilter(): Array<InputFilter> {
        return arrayOf(
            InputFilter.LengthFilter(MAX_DATE_VALUE_LENGTH),
            // Rejects special characters, and a further slash once the field already holds one.
            InputFilter { source, _, _, _, _, _ ->
                val slashCount = binding.motoEnterField.text?.count { it == '/' }
                val disallowedCharacters = if (slashCount == 1) "~#^|$%&*!.-/" else "~#^|$%&*!.-"
                // Returning "" drops the typed text and null keeps it; the whole source string is
                // looked up in the rejected set, so a typed "#" is dropped while a digit passes.
                if (source != null && disallowedCharacters.contains("" + source)) "" else null
            }
        )
    }

    private fun showSecureInputField() {
        binding.motoEnterField.apply {
            // Invisible rather than gone, so the field is still laid out. Each layout change
            // reports its position from getGlobalLocationWithoutStatusBar and its size; left 16
            // and right 336, for example, give a width of 320.
            visibility = View.INVISIBLE
            UiHelper.closeKeyboard(this)
            addOnLayoutChangeListener { v, left, top, right, bottom, _, _, _, _ ->
                v.getGlobalLocationWithoutStatusBar().let {
                    listener.onSecureInputCoordinatesAvailable(screen, ScreenCoordinates(it[0], it[1], right - left, bottom - top))
                }
            }
        }
    }

    private fun showPlainInputFieldAndSetKeyboardType() {
        binding.motoEnterField.apply {
            visibility = View.VISIBLE
            // The expiry date gets a date keyboard, and every other plain screen gets a text
            // keyboard.
            inputType = if (screen == MotoScreen.EXPIRY_DATE) {
                InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
            } else {
                InputType.TYPE_CLASS_TEXT
            }
            // The keyboard request is posted to the view's queue 50 ms later rather than made
            // straight away during onViewCreated.
            postDelayed({
                UiHelper.showKeyboard(this)
            }, keyboardShowDelayMs)
        }
    }

    private fun showAbortPopup() {
        // Abort reaches the parent only after the user confirms; cancel just dismisses the dialog.
        AlertDialog.Builder(context)
            .setTitle(R.string.MPUAbortingTransaction)
            .setMessage(R.string.MPUAbortingMessage)
            .setPositiveButton(R.string.MPUAbort) { _: DialogInterface?, _: Int ->
                listener.onAbortClicked(screen)
            }
            .setNegativeButton(R.string.MPUCancel) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the hosting parent fragment is missing or does not implement
        // MotoButtonListener.
        listener = parentFragment as MotoButtonListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MpuFragmentMotoInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val primaryColor = MposUi.getInitializedInstance().configuration.appearance.colorPrimary
        with(binding.mpuStatusIconView) {
            typeface = UiHelper.createAwesomeFontTypeface(view.context)
            setTextColor(primaryColor)
        }
        binding.motoDescription.text = description
        // Both abort buttons open the same confirmation popup; only this one also closes the
        // keyboard.
        binding.motoAbortButton.setOnClickListener {
            showAbortPopup()
            UiHelper.closeKeyboard(binding.motoEnterField)
        }
        binding.motoAcceptButton.setOnClickListener {
            UiHelper.closeKeyboard(binding.motoEnterField)
            callAcceptButtonListener()
        }
        binding.mpuAbortButton.setOnClickListener { showAbortPopup() }
        binding.errorText.visibility = View.GONE
        // PAN, CVV and expiry start with accept disabled until a validity callback enables it;
        // skippable address screens get no validation and accept is not disabled here.
        when (screen) {
            MotoScreen.PAN, MotoScreen.CVV -> {
                showSecureInputField()
                binding.motoAcceptButton.isEnabled = false
            }
            MotoScreen.EXPIRY_DATE -> {
                setUpExpiryDateValidation()
                binding.motoEnterField.setHint(R.string.MPUExpiryDateFormat)
                showPlainInputFieldAndSetKeyboardType()
                binding.motoAcceptButton.isEnabled = false
            }
            MotoScreen.POSTAL_CODE, MotoScreen.HOUSE_NUMBER -> {
                if (!skippable) {
                    setUpAvsValidation()
                    binding.motoAcceptButton.isEnabled = false
                }
                showPlainInputFieldAndSetKeyboardType()
            }
            MotoScreen.SUMMARY -> {
                showPlainInputFieldAndSetKeyboardType()
            }
            MotoScreen.TRANSACTION_STATUS -> {
                UiHelper.closeKeyboard(binding.motoEnterField)
            }
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // The toolbar skip handler exists only while the fragment is started; onStop removes it.
        setSkipButtonEnabled(skippable)
    }

    override fun onStop() {
        super.onStop()
        setSkipButtonEnabled(false)
    }

    /**
     * The input and status layouts share the screen, and showing one makes the other invisible.
     */
    fun showInputLayout() {
        binding.inputLayout.visibility = View.VISIBLE
        binding.transactionStatusLayout.visibility = View.INVISIBLE
    }

    fun showTransactionStatusLayout(icon: String, text: String, showProgressView: Boolean, canAbort: Boolean) {
        binding.transactionStatusLayout.visibility = View.VISIBLE
        binding.inputLayout.visibility = View.INVISIBLE
        setTransactionStatus(icon, text, showProgressView, canAbort)
    }

    fun motoAborted() {
        UiHelper.closeKeyboard(binding.motoEnterField)
    }

    override fun onPanLengthValidChanged(isCorrect: Boolean) {
        // Enables accept unless this is the PAN screen and the length is wrong; on any other
        // screen, such as CVV, it sets true whatever isCorrect is.
        binding.motoAcceptButton.isEnabled =  !(screen == MotoScreen.PAN && !isCorrect)
    }

    override fun onCvvLengthValidChanged(isCorrect: Boolean) {
        // Mirrors onPanLengthValidChanged for the CVV screen.
        binding.motoAcceptButton.isEnabled =  !(screen == MotoScreen.CVV && !isCorrect)
    }
}
