/*
 * Shows three preset tip percentages, a custom-amount option and a no-tip option, and reports the
 * choice to the hosting activity's listener. All inputs arrive as one serializable Args object in
 * the fragment arguments, set through newInstance. The lazy properties read those arguments on
 * first use, so arguments must be set before any view code runs. For a preset, the tip is computed
 * with TippingUtils from the original amount and the percentage, and the listener receives the
 * original amount plus tip, followed by the tip. The view binding exists only between onCreateView
 * and onDestroyView.
 */
package io.mpos.ui.paybutton.view.tipping

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.mpos.errors.ErrorType
import io.mpos.errors.MposRuntimeException
import io.mpos.shared.transactionprovider.processparameters.steps.tipping.TippingUtils
import io.mpos.shared.transactions.CurrencyWrapper
import io.mpos.transactions.Currency
import io.mpos.ui.R
import io.mpos.ui.databinding.MpuFragmentTippingChoiceBinding
import java.io.Serializable
import java.math.BigDecimal

class TippingChoiceFragment : Fragment() {

    /**
     * Adds the custom-amount choice to the finish and cancel events of TippingInputListener; the
     * host activity supplies it through TippingActivityInteraction.
     */
    interface Listener: TippingInputListener {
        fun onCustomTipAmount()
    }

    /**
     * Serializable so the whole object can be stored in the fragment's argument Bundle under one
     * key and restored from it; fractionDigits is passed to TippingUtils whenever a tip is
     * computed.
     */
    data class Args(
        val originalAmount: BigDecimal,
        val percentage1: BigDecimal,
        val percentage2: BigDecimal,
        val percentage3: BigDecimal,
        val currency: String,
        val fractionDigits: Int
    ) : Serializable

    companion object {
        private const val ARG_ARGS = "args"

        /**
         * Use this instead of the constructor so that the args key is present when the lazy
         * properties are first read.
         */
        fun newInstance(args: Args) = TippingChoiceFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_ARGS, args)
            }
        }
    }

    private val currencyWrapper: CurrencyWrapper by lazy {
        // Currency.valueOf throws if args.currency is not the name of a Currency constant; the
        // locale of the current configuration drives how amounts are formatted.
        CurrencyWrapper(Currency.valueOf(args.currency), resources.configuration.locale)
    }

    private val args: Args by lazy { requireArguments().getSerializable(ARG_ARGS) as Args }
    private var _binding: MpuFragmentTippingChoiceBinding? = null
    /**
     * Looked up on each use rather than cached, so it follows the activity the fragment is
     * currently attached to; the cast fails if that activity does not implement
     * TippingActivityInteraction.
     */
    private val listener: Listener get() = (requireActivity() as TippingActivityInteraction).tippingListener
    /**
     * Throws instead of returning null when the view has not been created or is already destroyed,
     * e.g. for a click handled after onDestroyView.
     */
    private val binding: MpuFragmentTippingChoiceBinding get() = _binding ?: throw MposRuntimeException(ErrorType.INTERNAL_INCONSISTENCY, "binding used in invalid state")

    private fun onPercentageSelected(percentage: BigDecimal) {
        val tipAmount = TippingUtils.tipAmountForPercentage(
            amount = args.originalAmount,
            tipPercentage = percentage,
            minorUnitFractionDigits = args.fractionDigits
        )

        // The total comes first and the tip second; e.g. an original amount of 20.00 with a
        // computed tip of 3.00 gives onFinish(23.00, 3.00).
        listener.onFinish(args.originalAmount.add(tipAmount), tipAmount)
    }

    private fun getFormattedAmountText(normalText: String, amount: BigDecimal): Spannable {
        // Only the amount part is bold: the span starts at the end of normalText and runs to the
        // end of the text, covering the separating space and the formatted amount.
        return SpannableStringBuilder("${normalText} ${currencyWrapper.formatAmountAndCurrency(amount)}").apply {
            setSpan(StyleSpan(Typeface.BOLD), normalText.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun formatTipAmount(percentage: BigDecimal): String {
        val tipAmount = TippingUtils.tipAmountForPercentage(
            amount = args.originalAmount,
            tipPercentage = percentage,
            minorUnitFractionDigits = args.fractionDigits
        )

        // Uses BigDecimal.toString and the raw currency string rather than the locale formatter,
        // e.g. a tip of 1.50 shows as +1.50 followed by the currency string.
        return "+$tipAmount ${args.currency}"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MpuFragmentTippingChoiceBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive; any binding
        // access after this throws.
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.originalTotalAmountText.text = getFormattedAmountText(getString(R.string.MPUOriginalAmount), args.originalAmount)

        //option 1
        binding.buttonOption1.apply {
            // Each preset shows its percentage and its tip, computed the same way
            // onPercentageSelected computes it, and a click reports that percentage.
            textPercentage.text = "${args.percentage1}%"
            textAmount.text = formatTipAmount(args.percentage1)
            root.setOnClickListener { onPercentageSelected(args.percentage1) }
        }

        //option 2
        binding.buttonOption2.apply {
            textPercentage.text = "${args.percentage2}%"
            textAmount.text = formatTipAmount(args.percentage2)
            root.setOnClickListener { onPercentageSelected(args.percentage2) }
        }

        //option 3
        binding.buttonOption3.apply {
            textPercentage.text = "${args.percentage3}%"
            textAmount.text = formatTipAmount(args.percentage3)
            root.setOnClickListener { onPercentageSelected(args.percentage3) }
        }

        //option Custom
        binding.buttonOptionCustom.setOnClickListener {
            listener.onCustomTipAmount()
        }

        //option No Tip
        binding.buttonNoTip.setOnClickListener {
            // Declining a tip is reported as a cancel, not as onFinish with a zero tip.
            listener.onCancel()
        }
    }
}
