// Stand-in for the payment SDK: starts transactions and follows them; drives no card reader.
package io.mpos.transactionprovider

import io.mpos.accessories.components.interaction.tipping.TipResult
import io.mpos.shared.MposHelper
import io.mpos.shared.ProviderOptions
import io.mpos.shared.transactionprovider.DefaultAccessoryModule
import io.mpos.transactions.Transaction
import io.mpos.transactions.TransactionState
import io.mpos.transactions.parameters.TransactionParameters
import java.util.UUID

/** Where the UI plugs in the interactions a transaction needs. */
interface AccessoryModule

class TransactionProvider(val accessibilityModule: AccessibilityModule = AccessibilityModule()) {
    val accessoryModule: AccessoryModule = DefaultAccessoryModule()

    /** The transactions started here, by identifier. */
    internal val transactions = HashMap<String, Transaction>()

    init {
        MposHelper.provider = this
    }

    fun getProviderOptions() = ProviderOptions(this)

    /** Creates a pending transaction; with tipping parameters it asks the tipping interaction, if one is set. */
    fun startTransaction(parameters: TransactionParameters, listener: TransactionProcessListener): TransactionProcess {
        val transaction = Transaction(UUID.randomUUID().toString(), parameters.amount, parameters.currency, TransactionState.PENDING)
        transactions[transaction.identifier] = transaction
        val process = TransactionProcess(transaction, listener)
        val tipping = (accessoryModule as DefaultAccessoryModule).tippingInteraction
        parameters.tippingParameters?.let { tipping?.collectTip(it) { result -> process.tipResult = result } }
        return process
    }
}

interface TransactionProcessListener {
    fun onStatusChanged(process: TransactionProcess, transaction: Transaction?, processDetails: TransactionProcessDetails)
    fun onCompleted(process: TransactionProcess, transaction: Transaction?, processDetails: TransactionProcessDetails)
}

class TransactionProcess(val transaction: Transaction, private val listener: TransactionProcessListener) {
    /** The answer to the tip request; null until given. */
    var tipResult: TipResult? = null
    private var completed = false

    fun canBeAborted() = !completed

    /** Aborts and completes the process unless it has already completed; tells whether it did. */
    fun requestAbort(): Boolean {
        if (completed) return false
        transaction.state = TransactionState.ABORTED
        completed = true
        listener.onCompleted(this, transaction, TransactionProcessDetails(
            TransactionProcessDetailsState.ABORTED, TransactionProcessDetailsStateDetails.ABORTED, arrayOf("Transaction aborted")))
        return true
    }
}

/** A process's state, its detail and lines of text telling it. */
class TransactionProcessDetails(
    val state: TransactionProcessDetailsState,
    val stateDetails: TransactionProcessDetailsStateDetails,
    val information: Array<String>,
)

enum class TransactionProcessDetailsState { WAITING_FOR_CARD_DATA_INPUT, WAITING_FOR_VERIFICATION_DATA_CONFIRMATION, PROCESSING, ABORTED }

enum class TransactionProcessDetailsStateDetails {
    PREPARING_TRANSACTION_ASKING_FOR_TIP,
    PROCESSING_WAITING_FOR_ORDER_TYPE_INPUT,
    PROCESSING_WAITING_FOR_ADDRESS_INPUT,
    PROCESSING_WAITING_FOR_CARD_DATA_INPUT,
    PROCESSING_WAITING_FOR_VERIFICATION_RESULTS_CONFIRMATION,
    PROCESSING_WAITING_FOR_CARD_PRESENTATION,
    PROCESSING_WAITING_FOR_PIN,
    PROCESSING_WAITING_FOR_CARD_REMOVAL,
    APPROVED,
    DECLINED,
    ABORTED,
}
