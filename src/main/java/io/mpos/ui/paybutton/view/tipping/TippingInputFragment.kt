/*
 * Lets the user enter or confirm a tip in one of four modes, chosen by the TippingInputScreen in
 * the arguments: a typed tip amount, a typed total amount, a percentage picked on a slider, or a
 * fixed tip shown for confirmation. newInstance flattens Args into Bundle entries, filling in
 * default digit limits, and the lazy properties read them back on first use. onViewCreated picks
 * the layout for the mode, wires the accept and cancel buttons, and validates the text field on
 * each change, showing an error or helper text and toggling the accept button. Accepting stores
 * the tip in currentTip and reports the original amount plus that tip, and the tip, to the host
 * activity's listener.
 */
package io.mpos.ui.paybutton.view.tipping

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import io.mpos.errors.ErrorType
import io.mpos.errors.MposRuntimeException
import io.mpos.shared.transactionprovider.processparameters.steps.tipping.TippingUtils
import io.mpos.shared.transactions.CurrencyWrapper
import io.mpos.transactions.Currency
import io.mpos.transactions.parameters.TransactionParameters
import io.mpos.ui.R
import io.mpos.ui.databinding.MpuFragmentTippingInputBinding
import java.math.BigDecimal
import java.util.regex.Pattern

class TippingInputFragment : Fragment() {

    /**
     * Args itself is not put in the Bundle. newInstance copies its fields instead, so
     * transactionParameters must supply the amount and currency, and null digit limits get their
     * defaults there.
     */
    data class Args(
        val transactionParameters: TransactionParameters,
        val suggestedAmount: BigDecimal? = null,
        val description: String? = null,
        val screen: TippingInputScreen,
        val fractionDigits: Int? = null,
        val integerDigits: Int? = null,
    )

    companion object {
        private const val ORIGINAL_AMOUNT = "original_amount"
        private const val SUGGESTED_AMOUNT = "suggested_amount"
        private const val INTEGER_DIGITS = "integer_digits"
        private const val FRACTION_DIGITS = "fraction_digits"
        private const val TIPPING_DESCRIPTION = "tipping_description"
        private const val TIPPING_SCREEN = "tipping_screen"
        private const val CURRENCY = "currency"
        /**
         * Applied through textSize, which Android interprets in scaled pixels.
         */
        private const val FIXED_TIP_TEXT_SIZE = 16
        /**
         * Default for integerDigits when Args leaves it null; validation rejects amounts whose
         * integer part has more digits than this.
         */
        private const val MAX_INTEGER_DIGITS = 6

        fun newInstance(data: Args): TippingInputFragment {
            val args = Bundle().apply {
                putSerializable(ORIGINAL_AMOUNT, data.transactionParameters.amount)
                putSerializable(SUGGESTED_AMOUNT, data.suggestedAmount)
                putInt(INTEGER_DIGITS, data.integerDigits ?: MAX_INTEGER_DIGITS)
                // When no fraction digits are given, the currency's exponent from CurrencyWrapper
                // is used as the number of decimal places.
                putInt(FRACTION_DIGITS, data.fractionDigits ?: CurrencyWrapper(data.transactionParameters.currency).exponent)
                putString(TIPPING_DESCRIPTION, data.description)
                putSerializable(TIPPING_SCREEN, data.screen)
                putString(CURRENCY, data.transactionParameters.currency.name)
            }
            return TippingInputFragment().apply {
                arguments = args
            }
        }
    }

    private val currencyWrapper: CurrencyWrapper by lazy {
        // A missing currency name falls back to Currency.UNKNOWN instead of failing.
        val currencyName = requireArguments().getString(CURRENCY) ?: Currency.UNKNOWN.name
        val currency = Currency.valueOf(currencyName)
        CurrencyWrapper(currency, resources.configuration.locale)
    }

    private val originalAmountValue: BigDecimal by lazy {
        requireArguments().getSerializable(ORIGINAL_AMOUNT) as BigDecimal
    }

    private val suggestedAmountValue: BigDecimal? by lazy {
        // Null when no suggestion was passed; the input field then starts empty.
        requireArguments().getSerializable(SUGGESTED_AMOUNT) as BigDecimal?
    }

    private val integerDigits: Int by lazy {
        requireArguments().getInt(INTEGER_DIGITS)
    }

    private val fractionDigits: Int by lazy {
        requireArguments().getInt(FRACTION_DIGITS)
    }

    private val description: String? by lazy {
        requireArguments().getString(TIPPING_DESCRIPTION)
    }

    private val screen: TippingInputScreen by lazy {
        requireArguments().getSerializable(TIPPING_SCREEN) as TippingInputScreen
    }

    private val currency: String by lazy {
        // Used as the field suffix and in the max and minimum messages; empty when no currency
        // name was stored.
        requireArguments().getString(CURRENCY)?.capitalize() ?: ""
    }

    private var _binding: MpuFragmentTippingInputBinding? = null

    private val binding get() = _binding ?: throw MposRuntimeException(ErrorType.INTERNAL_INCONSISTENCY, "binding used in invalid state")

    private val listener get() = (requireActivity() as TippingActivityInteraction).tippingListener

    /**
     * Set by the percentage and fixed layout setup, by slider moves, and by handleTip and
     * handleTotal just before acceptTip reads it. Reading it before any of these runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentTip: BigDecimal

    /**
     * Shared by the Tip and TipAsTotalAmount screens, which both use the text field and differ
     * only in what the typed value means and which max hint is shown.
     */
    private fun setNormalAndTotalLayout() {
        binding.normalAndTotalLayout.visibility = View.VISIBLE
        binding.percentageTipLayout.visibility = View.INVISIBLE
        binding.fixedTipLayout.visibility = View.GONE
        binding.originalTotalAmountText.text = getFormattedAmountText(getString(R.string.MPUOriginalAmount), originalAmountValue)
        binding.tipLayout.suffixText = currency

        description?.let {
            binding.tipDescription.text = it
        }

        // Starts in the valid state with the max hint, so accept is enabled while the field is
        // still empty; handleTip and handleTotal then do nothing for empty text.
        handleTipAmountValid(getMaxAmountHintText())
    }

    /**
     * Returns null, meaning no helper text, when the screen has no maxTip or is neither of the
     * typed-amount screens.
     */
    private fun getMaxAmountHintText(): String? {
        return when (val screen = screen) {
            is TippingInputScreen.Tip -> {
                screen.maxTip?.let {
                    resources.getString(R.string.MPUMAXTipAmount, currencyWrapper.formatAmount(it), currency)
                }
            }
            is TippingInputScreen.TipAsTotalAmount -> {
                screen.maxTip?.let {
                    resources.getString(R.string.MPUMAXTotalAmount, currencyWrapper.formatAmount(it), currency)
                }
            }
            else -> null
        }
    }

    private fun getMaxTipAmount(): BigDecimal? {
        return when (val screen = screen) {
            is TippingInputScreen.Tip -> screen.maxTip
            is TippingInputScreen.TipAsTotalAmount -> screen.maxTip
            else -> null
        }
    }

    /**
     * Gives the tip as a percentage of the original amount with one decimal, e.g. a tip of 3 on
     * 20.00 gives 15.0%; it is computed in double and used only for display.
     */
    private fun formattedPercentageForAmount(amount: BigDecimal): String =
        "%.1f%%".format(amount.toDouble() * 100.0 / originalAmountValue.toDouble())

    private fun setPercentageLayout() {
        binding.normalAndTotalLayout.visibility = View.GONE
        binding.percentageTipLayout.visibility = View.VISIBLE
        binding.fixedTipLayout.visibility = View.GONE

        binding.originalTotalAmountText.text = getFormattedAmountText(getString(R.string.MPUOriginalAmount), originalAmountValue)

        // Only reached for TipAsPercentage, so the casts hold. The min percentage is rounded
        // half-up to fractionDigits before the initial tip is computed for the label.
        val min = (screen as TippingInputScreen.TipAsPercentage).min.toFloat()
        val max = (screen as TippingInputScreen.TipAsPercentage).max.toFloat()
        val currentTipAmount = TippingUtils.tipAmountForPercentage(originalAmountValue, roundAmountValue(BigDecimal(min.toString())), fractionDigits)

        binding.currentTipForPercentage.text = getFormattedAmountText(getString(R.string.MPUCurrentTipAmount), currentTipAmount)

        binding.selectTipPercentage.text = "${getString(R.string.MPUSelectTipPercentage, min.toString())}%"
        binding.minPercentage.text = "${min.toInt()}%"
        binding.maxPercentage.text = "${max.toInt()}%"
        binding.percentageSlider.apply {
            valueFrom = min
            value = min
            valueTo = max
            // Each slider move recomputes currentTip from the whole-number part of the value, so
            // 12.7 is treated as 12.
            addOnChangeListener { _, value, _ ->
                setPercentageTip(value.toInt())
            }
        }

        // Initialises currentTip from the slider's starting value, min, so accepting without
        // moving the slider reports the min-percentage tip.
        currentTip = TippingUtils.tipAmountForPercentage(originalAmountValue, roundAmountValue(BigDecimal(binding.percentageSlider.value.toString())), fractionDigits)
    }

    private fun setPercentageTip(selectedPercentage: Int) {

        currentTip = TippingUtils.tipAmountForPercentage(originalAmountValue, BigDecimal.valueOf(selectedPercentage.toLong()), fractionDigits)
        binding.currentTipForPercentage.text = getFormattedAmountText(getString(R.string.MPUCurrentTipAmount), currentTip)
        binding.selectTipPercentage.text = "${getString(R.string.MPUSelectTipPercentage, selectedPercentage.toString())}%"
    }

    private fun setFixedLayout() {
        binding.normalAndTotalLayout.visibility = View.GONE
        binding.percentageTipLayout.visibility = View.INVISIBLE
        binding.fixedTipLayout.visibility = View.VISIBLE

        // Tip and header total are taken from the screen as given. Accepting reports
        // originalAmountValue plus this tip, while the header shows the screen's own totalAmount.
        currentTip = (screen as TippingInputScreen.TipFixed).tipAmount
        binding.originalTotalAmountText.text = getFormattedAmountText(getString(R.string.MPUTotalAmount), (screen as TippingInputScreen.TipFixed).totalAmount)
        binding.originalTotalAmountText.textSize =  FIXED_TIP_TEXT_SIZE.toFloat()

        binding.originalAmountForFixed.text = "${getString(R.string.MPUOriginalAmount)} ${currencyWrapper.formatAmountAndCurrency(originalAmountValue)}"
        binding.tipAmountForFixed.text = getString(R.string.MPUTipAmount, currentTip, currency)
    }

    private fun getFormattedAmountText(normalText: String, amount: BigDecimal): Spannable {
        val spannableStringBuilder = SpannableStringBuilder("${normalText} ${currencyWrapper.formatAmountAndCurrency(amount)}")
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), normalText.length, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableStringBuilder
    }

    /**
     * Empty text does nothing. Otherwise the typed value is rounded half-up to fractionDigits,
     * e.g. 1.005 with 2 digits becomes 1.01, and accepted as the tip. Text that BigDecimal cannot
     * parse shows a toast instead.
     */
    private fun handleTip() {
        try {
            val tipAmountText = binding.tipField.text.toString()

            if (tipAmountText.isNotEmpty()) {
                currentTip = roundAmountValue(BigDecimal(tipAmountText))
                acceptTip()
            }
        } catch (e: NumberFormatException) {
            Toast.makeText(activity, "Incorrect tip format", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Here the field holds the desired total, so the tip is the rounded total minus the original
     * amount, e.g. a total of 25.00 on 20.00 gives a tip of 5.00.
     */
    private fun handleTotal() {
        try {
            val totalAmountText = binding.tipField.text.toString()

            if (totalAmountText.isNotEmpty()) {
                currentTip = roundAmountValue(BigDecimal(totalAmountText))
                    .subtract(originalAmountValue)
                acceptTip()
            }
        } catch (e: NumberFormatException) {
            Toast.makeText(activity, "Incorrect tip format", Toast.LENGTH_LONG).show()
        }

    }

    private fun acceptTip() {
        // The total is recomputed from the original amount here, so every mode reports the total
        // and tip in the same way.
        val totalAmount = originalAmountValue.add(currentTip)
        listener.onFinish(totalAmount, currentTip)
    }

    /**
     * Runs on every text change. Text that isNumeric rejects, including empty text, disables
     * accept and resets the helper to the max hint. Numeric text is checked per screen; the
     * percentage and fixed screens have no typed value to check.
     */
    private fun validateAmount(stringValue: String) {
        if (!stringValue.isNumeric()) {
            handleTipAmountValid(getMaxAmountHintText())
            setAcceptButtonEnabled(false)
            return
        }

        val value = BigDecimal(stringValue)
        when (screen) {
            is TippingInputScreen.Tip -> validateTipAmount(value)
            is TippingInputScreen.TipAsTotalAmount -> validateTotalAmount(value)
            is TippingInputScreen.TipAsPercentage -> {}
            is TippingInputScreen.TipFixed -> {}
        }
    }

    /**
     * Checks run in order and the first failing one sets the error: max tip, then integer digits,
     * then fraction digits. E.g. with limits 6 and 2, 1234567 fails on integer digits and 1.234 on
     * fraction digits. A valid tip shows its share of the original amount as helper text.
     */
    private fun validateTipAmount(amount: BigDecimal) {
        val maxTip = getMaxTipAmount()
        when {
            maxTip != null && amount.compareTo(maxTip) > 0 -> {
                val tipError = resources.getString(
                    R.string.MPUMAXTipAmount,
                    currencyWrapper.formatAmount(maxTip),
                    currency
                )
                handleTipAmountError(tipError)
            }
            amount.countIntegerDigits() > integerDigits -> {
                val tipError = resources.getString(
                    R.string.MPUMAXTipIntegerDigits,
                    integerDigits.toString()
                )
                handleTipAmountError(tipError)
            }
            amount.countFractionDigits() > fractionDigits -> {
                val tipError = resources.getString(
                    R.string.MPUMAXTipFractionDigits,
                    fractionDigits.toString()
                )
                handleTipAmountError(tipError)
            }
            else -> {
                handleTipAmountValid(formattedPercentageForAmount(amount))
            }
        }
    }

    /**
     * Digit limits are checked before the range, so an over-long value reports a digit error. A
     * total below the original amount is rejected, so the derived tip is not negative; when maxTip
     * is set, it caps the total.
     */
    private fun validateTotalAmount(amount: BigDecimal) {
        val maxTip = getMaxTipAmount()
        when {
            amount.countIntegerDigits() > integerDigits -> {
                val tipError = resources.getString(
                    R.string.MPUMAXTipIntegerDigits,
                    integerDigits.toString()
                )
                handleTipAmountError(tipError)
            }
            amount.countFractionDigits() > fractionDigits -> {
                val tipError = resources.getString(
                    R.string.MPUMAXTipFractionDigits,
                    fractionDigits.toString()
                )
                handleTipAmountError(tipError)
            }
            maxTip != null && (amount < BigDecimal.ZERO || amount > maxTip) -> {
                val totalError = resources.getString(
                    R.string.MPUMAXTotalAmount,
                    maxTip,
                    currency
                )
                handleTipAmountError(totalError)
            }
            amount < originalAmountValue -> {
                val totalError = resources.getString(
                    R.string.MPUMinimumTotalAmount,
                    originalAmountValue,
                    currency
                )
                handleTipAmountError(totalError)
            }
            maxTip == null -> {
                handleTipAmountValid(null)
            }
            else -> {
                handleTipAmountValid(getMaxAmountHintText())
            }
        }
    }

    /**
     * Error and helper text are exclusive: enabling the error hides the helper, and accept stays
     * disabled until a later change validates.
     */
    private fun handleTipAmountError(errorMessage: String) {
        binding.tipLayout.apply {
            isHelperTextEnabled = false
            isErrorEnabled = true
            error = errorMessage
        }
        setAcceptButtonEnabled(false)
    }

    private fun handleTipAmountValid(helpText: String?) {
        binding.tipLayout.apply {
            isErrorEnabled = false
            isHelperTextEnabled = helpText != null
            helperText = helpText
        }
        setAcceptButtonEnabled(true)
    }

    /**
     * The text colour is switched together with isEnabled so the disabled state is visible.
     */
    private fun setAcceptButtonEnabled(enabled: Boolean) {
        binding.acceptButton.apply {
            isEnabled = enabled
            setTextColor(ContextCompat.getColor(requireContext(), if (enabled) R.color.mpu_payment_button_textcolor else R.color.mpu_grey_color))
        }
    }

    private fun roundAmountValue(amount: BigDecimal): BigDecimal {
        return amount.setScale(fractionDigits, BigDecimal.ROUND_HALF_UP)
    }

    /**
     * Counts significant decimals after trailing zeros are stripped, so 1.50 counts as 1; whole
     * numbers such as 100 get a negative scale and pass any limit.
     */
    private fun BigDecimal.countFractionDigits() =
        this.stripTrailingZeros().scale()

    /**
     * Counts the characters of the truncated integer part, so 0.5 counts 1 and a negative value
     * also counts its minus sign.
     */
    private fun BigDecimal.countIntegerDigits() =
        this.toBigInteger().toString().length

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MpuFragmentTippingInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exactly one layout setup runs for each of the four screen types; any other screen leaves
        // the views as inflated.
        when {
            screen is TippingInputScreen.Tip || screen is TippingInputScreen.TipAsTotalAmount -> {
                setNormalAndTotalLayout()
            }
            screen is TippingInputScreen.TipAsPercentage -> {
                setPercentageLayout()
            }
            screen is TippingInputScreen.TipFixed -> {
                setFixedLayout()
            }
        }

        binding.acceptButton.setOnClickListener {
            when (screen) {
                is TippingInputScreen.Tip -> handleTip()
                is TippingInputScreen.TipAsTotalAmount -> handleTotal()
                is TippingInputScreen.TipAsPercentage -> acceptTip()
                is TippingInputScreen.TipFixed -> acceptTip()
            }

        }

        binding.cancelButton.setOnClickListener {
            listener.onCancel()
        }

        // Wired before the suggested amount is set, so the setText below also validates the
        // suggestion.
        binding.tipField.onAmountChanged {
            validateAmount(it)
        }

        suggestedAmountValue?.let { binding.tipField.setText(it.toPlainString()) }

    }


}


/**
 * Forwards the full text from onTextChanged, which fires before afterTextChanged; the other two
 * callbacks are empty.
 */
private fun TextInputEditText.onAmountChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            afterTextChanged.invoke(s.toString())
        }
        override fun afterTextChanged(editable: Editable) {}
    })
}

/**
 * Accepts an optional sign and digits with at most one decimal point, such as 12, -3.5, 7. or .25.
 * Empty text, exponents and grouping separators are rejected, and the pattern is compiled on every
 * call.
 */
fun String.isNumeric(): Boolean {
    val regexPattern = "^[+-]?((\\d+(\\.\\d*)?)|(\\.\\d+))$"
    val pattern = Pattern.compile(regexPattern)
    return this.isNotEmpty() && pattern.matcher(this).matches()
}
