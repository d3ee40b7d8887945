/*
 * Runs one transaction from start to finish. onCreate reads the TransactionParameters from the
 * intent, registers a tipping interaction on the provider's accessory module, shows the screen for
 * the transaction type and only then starts the transaction with this activity as listener. Status
 * updates go to the accessibility button handler, and also to the MOTO fragment when one is
 * attached; completion finishes the activity. When a tip is requested, TippingUiHelper takes over
 * the screen and, once it has a result, the transaction screen is shown again before the result is
 * passed on. onDestroy removes the tipping interaction from the shared module.
 */
package io.mpos.ui.paybutton.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import io.mpos.accessories.components.interaction.tipping.TipResult
import io.mpos.accessories.components.interaction.tipping.TippingInteraction
import io.mpos.shared.transactionprovider.DefaultAccessoryModule
import io.mpos.transactionprovider.TransactionProcess
import io.mpos.transactionprovider.TransactionProcessDetails
import io.mpos.transactionprovider.TransactionProcessListener
import io.mpos.transactionprovider.processparameters.steps.tipping.TippingParameters
import io.mpos.transactions.Transaction
import io.mpos.transactions.parameters.TransactionParameters
import io.mpos.transactions.parameters.TransactionType
import io.mpos.ui.R
import io.mpos.ui.databinding.MpuActivityPaymentBinding
import io.mpos.ui.paybutton.controller.AccessibilityModeButtonHandler
import io.mpos.ui.paybutton.view.tipping.TippingActivityInteraction
import io.mpos.ui.paybutton.view.tipping.TippingChoiceFragment
import io.mpos.ui.paybutton.view.tipping.TippingUiHelper
import io.mpos.ui.shared.MposUi
import io.mpos.ui.shared.util.UiState
import io.mpos.ui.shared.view.AbstractBaseActivity

/**
 * The screen of a running transaction: starts it through MposUi's provider and shows what the
 * transaction asks for, until it completes.
 */
class TransactionActivity : AbstractBaseActivity(), AbstractTransactionFragment.Interaction,
    TippingActivityInteraction, TransactionProcessListener {

    /**
     * Null until onCreate starts the transaction. Fragments read it through Interaction, and only
     * this class can set it.
     */
    override var transactionProcess: TransactionProcess? = null
        private set
    /**
     * Holds the helper of the latest tip request. Because it is lateinit, reading it before the
     * first collectTip throws.
     */
    override lateinit var tippingListener: TippingChoiceFragment.Listener
        private set

    private lateinit var binding: MpuActivityPaymentBinding
    private lateinit var accessibilityModeButtonHandler: AccessibilityModeButtonHandler
    private lateinit var transactionParameters: TransactionParameters

    /**
     * Looked up again from the initialized MposUi on every access, so MposUi.initialize must run
     * before onCreate. The cast fails if the provider's module is of another type.
     */
    private val accessoryModule: DefaultAccessoryModule
        get() = MposUi.getInitializedInstance().transactionProvider.accessoryModule as DefaultAccessoryModule

    /**
     * Each tip request builds a fresh helper and makes it the current tippingListener before
     * starting it.
     */
    private val tippingInteraction = object : TippingInteraction {
        override fun collectTip(tippingParameters: TippingParameters, onResult: (TipResult) -> Unit) {
            // The callback restores the transaction screen first and only then passes the tip
            // result on, so the screen is back in place when the transaction continues.
            val helper = TippingUiHelper(this@TransactionActivity, tippingParameters, transactionParameters) { tipResult ->
                showTransactionFragment()
                onResult(tipResult)
            }
            tippingListener = helper
            helper.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MpuActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.mpuToolbar)
        accessibilityModeButtonHandler = AccessibilityModeButtonHandler(this)
        // The extra is required and createIntent puts it; when it is missing, this cast throws.
        transactionParameters = intent.getSerializableExtra(EXTRA_TRANSACTION_PARAMETERS) as TransactionParameters
        accessoryModule.tippingInteraction = tippingInteraction
        showTransactionFragment()
        // Started last, after the tipping interaction is registered and the screen is shown, so
        // requests arriving from the transaction find both already in place.
        transactionProcess = MposUi.getInitializedInstance().transactionProvider.startTransaction(transactionParameters, this)
    }

    override fun onDestroy() {
        // Cleared so the shared module no longer calls back into this destroyed activity.
        accessoryModule.tippingInteraction = null
        super.onDestroy()
    }

    /**
     * Shows the skip button wired to the listener, or hides it for null.
     */
    fun setToolbarSkipButtonListener(listener: View.OnClickListener?) {
        binding.mpuToolbarSkipButton.setOnClickListener(listener)
        binding.mpuToolbarSkipButton.visibility = if (listener != null) View.VISIBLE else View.GONE
    }

    /**
     * The screen is chosen by transaction type. MOTO and gift card each get a fragment, without
     * animation, under a tag so it can be found later. For example, onStatusChanged looks up the
     * MOTO fragment by its tag.
     */
    private fun showTransactionFragment() {
        when (transactionParameters.type) {
            TransactionType.MOTO -> showFragment(MotoTransactionFragment.newInstance(), MotoTransactionFragment.TAG, UiState.TRANSACTION_ONGOING, false)
            TransactionType.GIFT_CARD -> showFragment(GiftCardTransactionFragment.newInstance(), GiftCardTransactionFragment.TAG, UiState.TRANSACTION_ONGOING, false)
            // No screen of its own: a card is read on the reader.
            TransactionType.CARD -> supportFragmentManager.findFragmentById(R.id.mpu_fragment_container)?.let {
                // For CARD, any fragment still in the container is removed, including one left by
                // tipping, so the container ends up empty.
                supportFragmentManager.beginTransaction().remove(it).commit()
            }
        }
    }

    /**
     * Every status goes to the accessibility handler. The details go to the MOTO fragment only
     * when one is attached under its tag; otherwise the as? cast gives null and the update is
     * skipped.
     */
    override fun onStatusChanged(process: TransactionProcess, transaction: Transaction?, processDetails: TransactionProcessDetails) {
        accessibilityModeButtonHandler.updateTransactionState(transaction?.state)
        (supportFragmentManager.findFragmentByTag(MotoTransactionFragment.TAG) as? MotoTransactionFragment)?.updateMOTOScreens(processDetails)
    }

    /**
     * The final state reaches the accessibility handler before the activity finishes.
     */
    override fun onCompleted(process: TransactionProcess, transaction: Transaction?, processDetails: TransactionProcessDetails) {
        accessibilityModeButtonHandler.updateTransactionState(transaction?.state)
        finish()
    }

    /**
     * Does nothing before a process exists.
     */
    override fun onAbortTransactionButtonClicked() {
        transactionProcess?.requestAbort()
    }

    companion object {
        /**
         * The key under which createIntent stores the parameters and onCreate reads them back.
         */
        const val EXTRA_TRANSACTION_PARAMETERS = "io.mpos.ui.TRANSACTION_PARAMETERS"

        /**
         * JvmStatic lets Java callers write TransactionActivity.createIntent without going through
         * Companion.
         */
        @JvmStatic
        fun createIntent(context: Context, transactionParameters: TransactionParameters): Intent =
            Intent(context, TransactionActivity::class.java).putExtra(EXTRA_TRANSACTION_PARAMETERS, transactionParameters)
    }
}
