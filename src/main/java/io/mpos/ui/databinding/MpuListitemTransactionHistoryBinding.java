/*
 * Binds one transaction history list row: a LinearLayout root with four text views named for
 * amount, PartialCp, status and timestamp. The three-argument inflate lets a container supply
 * layout params while leaving attachment to the caller. bind checks all four children, stores
 * them, and throws an exception naming the first one missing, so the fields are never null.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mpos.ui.R;

public final class MpuListitemTransactionHistoryBinding implements ViewBinding {
  /**
   * Must be the LinearLayout root of this layout, because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mpuSummaryTxHistoryListAmountView;

  @NonNull
  public final TextView mpuSummaryTxHistoryListPartialCpView;

  @NonNull
  public final TextView mpuSummaryTxHistoryListStatusView;

  @NonNull
  public final TextView mpuSummaryTxHistoryListTimestampView;

  private MpuListitemTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mpuSummaryTxHistoryListAmountView,
      @NonNull TextView mpuSummaryTxHistoryListPartialCpView,
      @NonNull TextView mpuSummaryTxHistoryListStatusView,
      @NonNull TextView mpuSummaryTxHistoryListTimestampView) {
    this.rootView = rootView;
    this.mpuSummaryTxHistoryListAmountView = mpuSummaryTxHistoryListAmountView;
    this.mpuSummaryTxHistoryListPartialCpView = mpuSummaryTxHistoryListPartialCpView;
    this.mpuSummaryTxHistoryListStatusView = mpuSummaryTxHistoryListStatusView;
    this.mpuSummaryTxHistoryListTimestampView = mpuSummaryTxHistoryListTimestampView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the row root is neither attached nor given layout params from any
   * container.
   */
  @NonNull
  public static MpuListitemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuListitemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so the inflater returns the row root itself, which bind needs; when
    // attachToParent is true the row is added afterwards with addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.mpu_listitem_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpuListitemTransactionHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All four lookups must succeed to reach the return. The order amount, partial cp, status,
    // timestamp decides which id is reported when several are absent; for example, if amount and
    // timestamp are both missing, the amount id is reported.
    missingId: {
      id = R.id.mpu_summary_tx_history_list_amount_view;
      TextView mpuSummaryTxHistoryListAmountView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryTxHistoryListAmountView == null) {
        break missingId;
      }

      id = R.id.mpu_summary_tx_history_list_partial_cp_view;
      TextView mpuSummaryTxHistoryListPartialCpView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryTxHistoryListPartialCpView == null) {
        break missingId;
      }

      id = R.id.mpu_summary_tx_history_list_status_view;
      TextView mpuSummaryTxHistoryListStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryTxHistoryListStatusView == null) {
        break missingId;
      }

      id = R.id.mpu_summary_tx_history_list_timestamp_view;
      TextView mpuSummaryTxHistoryListTimestampView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryTxHistoryListTimestampView == null) {
        break missingId;
      }

      return new MpuListitemTransactionHistoryBinding((LinearLayout) rootView,
          mpuSummaryTxHistoryListAmountView, mpuSummaryTxHistoryListPartialCpView,
          mpuSummaryTxHistoryListStatusView, mpuSummaryTxHistoryListTimestampView);
    }
    // Converts the failing numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
