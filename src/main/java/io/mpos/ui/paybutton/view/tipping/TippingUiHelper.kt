/*
 * Chooses and shows the tipping screen that matches the kind of TippingParameters, then turns that
 * screen's result into a TipResult for onFinishListener. start dispatches to one show method per
 * parameter kind. Each show method builds fragment Args and hands the fragment to the activity
 * through showTippingFragment. The helper itself is the listener for those screens: onFinish may
 * show a confirmation dialog before accepting, and onCancel either reports a cancel or goes back
 * to the percentage choice. The isCollectingCustomAmount flag is shared by onCustomTipAmount and
 * onCancel, so backing out of a custom amount returns to the choice screen instead of ending the
 * step.
 */
package io.mpos.ui.paybutton.view.tipping

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import io.mpos.accessories.components.interaction.tipping.TipResult
import io.mpos.logger.logError
import io.mpos.shared.transactionprovider.processparameters.steps.tipping.getDefaultInputAmount
import io.mpos.shared.transactionprovider.processparameters.steps.tipping.getMaxTipAmountForDisplay
import io.mpos.shared.transactions.CurrencyWrapper
import io.mpos.shared.transactions.getTransactionAmount
import io.mpos.transactionprovider.processparameters.steps.tipping.TippingParameters
import io.mpos.transactions.parameters.TransactionParameters
import io.mpos.ui.R
import io.mpos.ui.databinding.TippingAlertDialogBinding
import io.mpos.ui.shared.util.UiState
import io.mpos.ui.shared.view.AbstractBaseActivity
import java.math.BigDecimal
import java.math.RoundingMode

class TippingUiHelper(
        private val activity: AbstractBaseActivity,
        private val tippingParameters: TippingParameters,
        private val transactionParameters: TransactionParameters,
        private val onFinishListener: (tipResult: TipResult) -> Unit
) : TippingInputListener, TippingChoiceFragment.Listener {
    /**
     * Set only by onCustomTipAmount and cleared only by onCancel, so onFinish leaves it unchanged.
     */
    private var isCollectingCustomAmount: Boolean = false

    /**
     * Each amount is formatted with the transaction currency. Only the OK button runs
     * okClickedCallback; Cancel just dismisses the dialog, so no TipResult is sent from this
     * dialog in that case.
     */
    private fun showConfirmationDialog(originalAmount: BigDecimal, tipAmount: BigDecimal, totalAmount: BigDecimal, okClickedCallback: () -> Unit) {
        val view = TippingAlertDialogBinding.inflate(activity.layoutInflater, null, false).apply {
            tippingDialogTitle.text = getStringMessage(R.string.MPUTippingDialogTitle, totalAmount.toString())
            tippingDialogOriginalAmount.text = getStringMessage(R.string.MPUTippingDialogOriginalMessage, originalAmount.toString())
            tippingDialogTipAmount.text = getStringMessage(R.string.MPUTippingDialogTipAmountMessage, tipAmount.toString())
            tippingDialogTotalAmount.text = getStringMessage(R.string.MPUTippingDialogTotalAmountMessage, totalAmount.toString())
        }.root

        AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(R.string.MPUOK) { _, _ -> okClickedCallback.invoke() }
                .setNegativeButton(R.string.MPUCancel) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }


    private fun showTippingNormal(parameters: TippingParameters.BasicTippingParameters.Normal) {
        if (parameters.isShowAddTipConfirmationScreen) {
            logError(TAG, "Flag isShowAddTipConfirmationScreen is not handled in current implementation.")
        }

        // The display cap and the prefilled amount are both derived from the transaction amount by
        // shared helpers; the cap may be null, which Tip accepts.
        val effectiveMaxTipForDisplay = parameters.getMaxTipAmountForDisplay(transactionParameters.getTransactionAmount())
        val defaultAmount = parameters.getDefaultInputAmount(transactionParameters.getTransactionAmount())

        // This screen is also used for the custom amount of the percentage-choice flow, through
        // onCustomTipAmount.
        val args = TippingInputFragment.Args(
                transactionParameters = transactionParameters,
                suggestedAmount = defaultAmount,
                description = activity.getString(R.string.MPUEnterTipAmount),
                screen = TippingInputScreen.Tip(effectiveMaxTipForDisplay),
                fractionDigits = parameters.fractionDigits,
                integerDigits = parameters.integerDigits
        )
        showTippingFragment(TippingInputFragment.newInstance(args))
    }

    private fun showTippingTotal(parameters: TippingParameters.BasicTippingParameters.Total) {
        if (parameters.isZeroAmountDefaultsToTransactionAmount) {
            logError(TAG, "Flag isZeroAmountDefaultsToTransactionAmount is not handled in current implementation.")
        }
        if (parameters.isShowAddTipConfirmationScreen) {
            logError(TAG, "Flag isShowAddTipConfirmationScreen is not handled in current implementation.")
        }

        val effectiveMaxTipForDisplay = parameters.getMaxTipAmountForDisplay(transactionParameters.getTransactionAmount())
        val defaultAmount = parameters.getDefaultInputAmount(transactionParameters.getTransactionAmount())

        // The tip cap becomes a cap on the whole total by adding the transaction amount, e.g. a
        // cap of 5.00 on an amount of 20.00 gives 25.00; a null cap stays null because of the safe
        // call.
        val args = TippingInputFragment.Args(
                transactionParameters = transactionParameters,
                suggestedAmount = defaultAmount,
                description = activity.getString(R.string.MPUEnterTotalTipAmount),
                screen = TippingInputScreen.TipAsTotalAmount(effectiveMaxTipForDisplay?.plus(transactionParameters.amount)),
                fractionDigits = parameters.fractionDigits,
                integerDigits = parameters.integerDigits
        )
        showTippingFragment(TippingInputFragment.newInstance(args))
    }

    private fun showTippingPercentage(parameters: TippingParameters.Percentage) {
        // Only the percentage range is passed here; no suggested amount or digit limits are given,
        // unlike the Normal and Total screens.
        val args = TippingInputFragment.Args(
                transactionParameters = transactionParameters,
                screen = TippingInputScreen.TipAsPercentage(parameters.minPercentage, parameters.maxPercentage)
        )
        showTippingFragment(TippingInputFragment.newInstance(args))
    }


    private fun showTippingPercentageChoice(parameters: TippingParameters.PercentageChoice) {
        val baseAmount = transactionParameters.amount

        // The choice screen gets the raw amount, the three offered percentages and the currency
        // exponent as its fraction digits; picking a custom amount comes back through
        // onCustomTipAmount.
        val args = TippingChoiceFragment.Args(
                originalAmount = baseAmount,
                percentage1 = parameters.percentage1,
                percentage2 = parameters.percentage2,
                percentage3 = parameters.percentage3,
                currency = transactionParameters.currency.name,
                fractionDigits = CurrencyWrapper(transactionParameters.currency).exponent
        )
        showTippingFragment(TippingChoiceFragment.newInstance(args))
    }

    private fun showTippingFixed(parameters: TippingParameters.Fixed) {
        // Rounding the amount up to the currency exponent first keeps the tip's scale at the
        // currency's scale for a whole-number percentage. For example, 12.34 at 15 gives 185.10,
        // and dividing by 100 with HALF_EVEN at scale 2 gives 1.85. The total then adds the tip to
        // the unrounded transaction amount, here giving 14.19.
        val baseAmount = transactionParameters.amount.setScale(CurrencyWrapper(transactionParameters.currency).exponent, RoundingMode.UP)
        val tipAmount = baseAmount.multiply(parameters.fixedPercentage).divide(BigDecimal("100"), RoundingMode.HALF_EVEN)
        val totalAmount = transactionParameters.amount.plus(tipAmount)

        val args = TippingInputFragment.Args(
                transactionParameters = transactionParameters,
                screen = TippingInputScreen.TipFixed(tipAmount, totalAmount)
        )
        showTippingFragment(TippingInputFragment.newInstance(args))
    }

    /**
     * All screens share FRAGMENT_TAG and the TRANSACTION_AWAITING_TIP_ENTRY UI state.
     */
    private fun showTippingFragment(fragment: Fragment) {
        activity.showFragment(fragment, FRAGMENT_TAG, UiState.TRANSACTION_AWAITING_TIP_ENTRY, true)
    }

    /**
     * The resource is formatted with the amount text and the transaction currency as its two
     * arguments, in that order.
     */
    private fun getStringMessage(stringId: Int, value: String) = activity.getString(stringId, value, transactionParameters.currency)

    fun start() {
        // Each parameter kind maps to exactly one screen; Normal and Total both use the free-entry
        // input fragment but with different descriptions and caps.
        when (tippingParameters) {
            // The to-be tip amount as UI input (various possibilities)
            is TippingParameters.BasicTippingParameters.Normal -> showTippingNormal(tippingParameters)
            is TippingParameters.BasicTippingParameters.Total -> showTippingTotal(tippingParameters)

            is TippingParameters.Percentage -> showTippingPercentage(tippingParameters)
            is TippingParameters.PercentageChoice -> showTippingPercentageChoice(tippingParameters)

            is TippingParameters.Fixed -> showTippingFixed(tippingParameters)
        }
    }

    /**
     * Backing out of custom entry clears the flag and shows the choice screen again with the same
     * parameters; otherwise the whole tipping step ends with TipResult.Cancel.
     */
    override fun onCancel() {
        if (isCollectingCustomAmount) {
            // The cast succeeds whenever the flag is set, because only onCustomTipAmount sets it,
            // and it does so after the same cast.
            val tippingPercentageChoice = tippingParameters as? TippingParameters.PercentageChoice
                    ?: throw IllegalStateException("This place should not be reached for a non-Percentage tipping")
            isCollectingCustomAmount = false
            showTippingPercentageChoice(tippingPercentageChoice)
        } else {
            onFinishListener.invoke(TipResult.Cancel)
        }
    }

    override fun onFinish(totalPlusTip: BigDecimal, tipAmount: BigDecimal) {
        // For a Total screen the entered total is reported, otherwise only the tip. For example,
        // an amount of 20.00 with a total entered as 23.00 yields Accept(23.00), while a Normal
        // tip of 3.00 yields Accept(3.00).
        val hadInputTotalAmount = tippingParameters is TippingParameters.BasicTippingParameters.Total
        val resultTipAmount = if (hadInputTotalAmount) totalPlusTip else tipAmount

        // When confirmation is required, the result is sent only on OK; cancelling the dialog
        // sends nothing from here.
        if (tippingParameters.isShowTotalAmountConfirmationScreen) {
            val originalAmount = transactionParameters.amount
            showConfirmationDialog(originalAmount, tipAmount, totalPlusTip) {
                onFinishListener(TipResult.Accept(resultTipAmount))
            }
        } else {
            onFinishListener(TipResult.Accept(resultTipAmount))
        }
    }

    /**
     * Reuses the Normal flow with the custom parameters; setting the flag first makes a later
     * onCancel return to the choice screen.
     */
    override fun onCustomTipAmount() {
        val tippingPercentageChoice = tippingParameters as? TippingParameters.PercentageChoice
                ?: throw IllegalStateException("This method should not be called for a non-Percentage tipping")
        isCollectingCustomAmount = true
        showTippingNormal(tippingPercentageChoice.customParameters)
    }

    companion object {
        private const val TAG = "TippingUiHelper"
        private const val FRAGMENT_TAG = "TippingFragment"
    }
}
