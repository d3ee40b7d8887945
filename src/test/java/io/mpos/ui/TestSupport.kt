/*
 * Shared test setup. launchTransaction initializes MposUi with the given provider, builds
 * TransactionActivity from the real createIntent, drives it through setup and then drains the main
 * looper. accessoryModule reads the module from whatever MposUi currently holds, so it belongs to
 * the most recent launch.
 */
package io.mpos.ui

import io.mpos.shared.transactionprovider.DefaultAccessoryModule
import io.mpos.transactionprovider.TransactionProvider
import io.mpos.transactions.parameters.TransactionParameters
import io.mpos.ui.paybutton.view.TransactionActivity
import io.mpos.ui.shared.MposUi
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Starts TransactionActivity as a host app does: MposUi initialized with the stand-in provider. */
fun launchTransaction(parameters: TransactionParameters, provider: TransactionProvider = TransactionProvider()): TransactionActivity {
    // Runs before the activity is built, because onCreate reads the provider from MposUi.
    MposUi.initialize(provider)
    val intent = TransactionActivity.createIntent(RuntimeEnvironment.getApplication(), parameters)
    // setup runs create, start and resume, so the transaction has already been started when this
    // returns.
    val activity = Robolectric.buildActivity(TransactionActivity::class.java, intent).setup().get()
    // Runs pending fragment commits and posted work, so the first screen is attached before tests
    // look for views.
    ShadowLooper.idleMainLooper()
    return activity
}

/** The module on which the screens register the interactions that the SDK calls. */
val accessoryModule: DefaultAccessoryModule
    get() = MposUi.getInitializedInstance().transactionProvider.accessoryModule as DefaultAccessoryModule
