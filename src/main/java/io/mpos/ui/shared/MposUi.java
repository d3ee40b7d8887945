/*
 * Keeps one process-wide instance holding the transaction provider and a configuration that starts
 * with defaults. initialize builds and stores it, and the screens fetch it through
 * getInitializedInstance, which fails until initialize has run. Calling initialize again replaces
 * the instance together with its configuration.
 */
package io.mpos.ui.shared;

import io.mpos.transactionprovider.TransactionProvider;
import io.mpos.ui.shared.model.MposUiConfiguration;

/**
 * Entry point of the library: holds the transaction provider and the configuration that the
 * screens read. The host app calls initialize once before starting any screen.
 */
public class MposUi {

    /**
     * Replaced by each initialize call; no method clears it.
     */
    private static MposUi sInstance;

    private final TransactionProvider mTransactionProvider;
    /**
     * Created with the instance, so settings changed through getConfiguration are lost when
     * initialize runs again.
     */
    private final MposUiConfiguration mConfiguration = new MposUiConfiguration();

    private MposUi(TransactionProvider transactionProvider) {
        mTransactionProvider = transactionProvider;
    }

    public static MposUi initialize(TransactionProvider transactionProvider) {
        sInstance = new MposUi(transactionProvider);
        return sInstance;
    }

    /**
     * Throws IllegalStateException instead of returning null, so callers need no null check.
     */
    public static MposUi getInitializedInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("MposUi is not initialized, call MposUi.initialize first");
        }
        return sInstance;
    }

    public TransactionProvider getTransactionProvider() {
        return mTransactionProvider;
    }

    public MposUiConfiguration getConfiguration() {
        return mConfiguration;
    }
}
