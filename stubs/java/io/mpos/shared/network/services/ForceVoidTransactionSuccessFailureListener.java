// Stand-in for the payment SDK: hears how a force void ended.
package io.mpos.shared.network.services;

import io.mpos.errors.MposError;
import io.mpos.transactions.Transaction;
import org.jetbrains.annotations.NotNull;

public interface ForceVoidTransactionSuccessFailureListener {
    void onSuccess(Transaction transaction);

    void onFailure(@NotNull MposError error);
}
