/*
 * Gives typed access to the views of the mpu_fragment_summary layout, whose root is a ScrollView.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which finds each required child by id and builds
 * a binding only when every one of them exists. The private constructor sets the fields once and
 * they are final, so an instance stays tied to one inflated view tree and does not follow later
 * changes to that tree.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mpos.ui.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The root is typed as
 * ScrollView because bind casts the incoming root to that type.
 */
public final class MpuFragmentSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is a child that bind looked up under its matching R.id. None is null,
   * because the constructor runs only after every lookup has succeeded.
   */
  @NonNull
  public final TextView mpuSummaryAccountNumberView;

  @NonNull
  public final TextView mpuSummaryAmountView;

  @NonNull
  public final Button mpuSummaryCaptureButton;

  @NonNull
  public final Button mpuSummaryCloseButton;

  @NonNull
  public final TextView mpuSummaryDatetimeView;

  @NonNull
  public final TextView mpuSummaryDccAmountView;

  /**
   * Typed as a LinearLayout container, not a TextView; the DCC amount text is reached through its
   * own field above.
   */
  @NonNull
  public final LinearLayout mpuSummaryDccView;

  /**
   * Both divider fields are plain View, because bind looks them up with no more specific type.
   */
  @NonNull
  public final View mpuSummaryDividerHeaderView;

  @NonNull
  public final View mpuSummaryDividerSchemeAccnoView;

  @NonNull
  public final LinearLayout mpuSummaryHeaderContainerView;

  @NonNull
  public final Button mpuSummaryPrintCustomerReceiptButton;

  @NonNull
  public final Button mpuSummaryPrintMerchantReceiptButton;

  @NonNull
  public final CardView mpuSummaryReceiptCardView;

  @NonNull
  public final Button mpuSummaryRefundButton;

  @NonNull
  public final Button mpuSummaryRetryButton;

  @NonNull
  public final Button mpuSummaryRevertButton;

  @NonNull
  public final TextView mpuSummarySchemeView;

  @NonNull
  public final Button mpuSummarySendReceiptButton;

  @NonNull
  public final TextView mpuSummaryStatusInformationView;

  @NonNull
  public final TextView mpuSummaryStatusView;

  @NonNull
  public final TextView mpuSummarySubjectView;

  @NonNull
  public final LinearLayout mpuSummaryTxHistoryContainer;

  /**
   * Private, so instances come only from bind. Many parameters share the types TextView and
   * Button, so the argument order must match the call in bind exactly; a swapped pair would still
   * compile but would bind the wrong views.
   */
  private MpuFragmentSummaryBinding(@NonNull ScrollView rootView,
      @NonNull TextView mpuSummaryAccountNumberView, @NonNull TextView mpuSummaryAmountView,
      @NonNull Button mpuSummaryCaptureButton, @NonNull Button mpuSummaryCloseButton,
      @NonNull TextView mpuSummaryDatetimeView, @NonNull TextView mpuSummaryDccAmountView,
      @NonNull LinearLayout mpuSummaryDccView, @NonNull View mpuSummaryDividerHeaderView,
      @NonNull View mpuSummaryDividerSchemeAccnoView,
      @NonNull LinearLayout mpuSummaryHeaderContainerView,
      @NonNull Button mpuSummaryPrintCustomerReceiptButton,
      @NonNull Button mpuSummaryPrintMerchantReceiptButton,
      @NonNull CardView mpuSummaryReceiptCardView, @NonNull Button mpuSummaryRefundButton,
      @NonNull Button mpuSummaryRetryButton, @NonNull Button mpuSummaryRevertButton,
      @NonNull TextView mpuSummarySchemeView, @NonNull Button mpuSummarySendReceiptButton,
      @NonNull TextView mpuSummaryStatusInformationView, @NonNull TextView mpuSummaryStatusView,
      @NonNull TextView mpuSummarySubjectView,
      @NonNull LinearLayout mpuSummaryTxHistoryContainer) {
    this.rootView = rootView;
    this.mpuSummaryAccountNumberView = mpuSummaryAccountNumberView;
    this.mpuSummaryAmountView = mpuSummaryAmountView;
    this.mpuSummaryCaptureButton = mpuSummaryCaptureButton;
    this.mpuSummaryCloseButton = mpuSummaryCloseButton;
    this.mpuSummaryDatetimeView = mpuSummaryDatetimeView;
    this.mpuSummaryDccAmountView = mpuSummaryDccAmountView;
    this.mpuSummaryDccView = mpuSummaryDccView;
    this.mpuSummaryDividerHeaderView = mpuSummaryDividerHeaderView;
    this.mpuSummaryDividerSchemeAccnoView = mpuSummaryDividerSchemeAccnoView;
    this.mpuSummaryHeaderContainerView = mpuSummaryHeaderContainerView;
    this.mpuSummaryPrintCustomerReceiptButton = mpuSummaryPrintCustomerReceiptButton;
    this.mpuSummaryPrintMerchantReceiptButton = mpuSummaryPrintMerchantReceiptButton;
    this.mpuSummaryReceiptCardView = mpuSummaryReceiptCardView;
    this.mpuSummaryRefundButton = mpuSummaryRefundButton;
    this.mpuSummaryRetryButton = mpuSummaryRetryButton;
    this.mpuSummaryRevertButton = mpuSummaryRevertButton;
    this.mpuSummarySchemeView = mpuSummarySchemeView;
    this.mpuSummarySendReceiptButton = mpuSummarySendReceiptButton;
    this.mpuSummaryStatusInformationView = mpuSummaryStatusInformationView;
    this.mpuSummaryStatusView = mpuSummaryStatusView;
    this.mpuSummarySubjectView = mpuSummarySubjectView;
    this.mpuSummaryTxHistoryContainer = mpuSummaryTxHistoryContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the exact ScrollView that bind received, so the binding and its view tree stay
    // paired.
    return rootView;
  }

  @NonNull
  public static MpuFragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuFragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater uses it only to build the
    // root's layout params and returns the layout's own root rather than the parent. Attaching is
    // then done by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.mpu_fragment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout that lacks any required id fails with the
    // NullPointerException built at the end of bind.
    return bind(root);
  }

  @NonNull
  public static MpuFragmentSummaryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block, past the return, and falls through to
    // the error code, so only the first missing view in this fixed order is reported. Example: if
    // the account number view is found but the amount view is absent, id still equals
    // R.id.mpu_summary_amount_view at the break, and the other 20 lookups never run.
    missingId: {
      id = R.id.mpu_summary_account_number_view;
      TextView mpuSummaryAccountNumberView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryAccountNumberView == null) {
        break missingId;
      }

      id = R.id.mpu_summary_amount_view;
      TextView mpuSummaryAmountView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryAmountView == null) {
        break missingId;
      }

      id = R.id.mpu_summary_capture_button;
      Button mpuSummaryCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryCaptureButton == null) {
        break missingId;
      }

      id = R.id.mpu_summary_close_button;
      Button mpuSummaryCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryCloseButton == null) {
        break missingId;
      }

      id = R.id.mpu_summary_datetime_view;
      TextView mpuSummaryDatetimeView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryDatetimeView == null) {
        break missingId;
      }

      id = R.id.mpu_summary_dcc_amount_view;
      TextView mpuSummaryDccAmountView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryDccAmountView == null) {
        break missingId;
      }

      id = R.id.mpu_summary_dcc_view;
      LinearLayout mpuSummaryDccView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryDccView == null) {
        break missingId;
      }

      id = R.id.mpu_summary_divider_header_view;
      View mpuSummaryDividerHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryDividerHeaderView == null) {
        break missingId;
      }

      id = R.id.mpu_summary_divider_scheme_accno_view;
      View mpuSummaryDividerSchemeAccnoView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryDividerSchemeAccnoView == null) {
        break missingId;
      }

      id = R.id.mpu_summary_header_container_view;
      LinearLayout mpuSummaryHeaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryHeaderContainerView == null) {
        break missingId;
      }

      id = R.id.mpu_summary_print_customer_receipt_button;
      Button mpuSummaryPrintCustomerReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryPrintCustomerReceiptButton == null) {
        break missingId;
      }

      id = R.id.mpu_summary_print_merchant_receipt_button;
      Button mpuSummaryPrintMerchantReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryPrintMerchantReceiptButton == null) {
        break missingId;
      }

      id = R.id.mpu_summary_receipt_card_view;
      CardView mpuSummaryReceiptCardView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryReceiptCardView == null) {
        break missingId;
      }

      id = R.id.mpu_summary_refund_button;
      Button mpuSummaryRefundButton = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryRefundButton == null) {
        break missingId;
      }

      id = R.id.mpu_summary_retry_button;
      Button mpuSummaryRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryRetryButton == null) {
        break missingId;
      }

      id = R.id.mpu_summary_revert_button;
      Button mpuSummaryRevertButton = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryRevertButton == null) {
        break missingId;
      }

      id = R.id.mpu_summary_scheme_view;
      TextView mpuSummarySchemeView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummarySchemeView == null) {
        break missingId;
      }

      id = R.id.mpu_summary_send_receipt_button;
      Button mpuSummarySendReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummarySendReceiptButton == null) {
        break missingId;
      }

      id = R.id.mpu_summary_status_information_view;
      TextView mpuSummaryStatusInformationView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryStatusInformationView == null) {
        break missingId;
      }

      id = R.id.mpu_summary_status_view;
      TextView mpuSummaryStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryStatusView == null) {
        break missingId;
      }

      id = R.id.mpu_summary_subject_view;
      TextView mpuSummarySubjectView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummarySubjectView == null) {
        break missingId;
      }

      id = R.id.mpu_summary_tx_history_container;
      LinearLayout mpuSummaryTxHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (mpuSummaryTxHistoryContainer == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view. The cast throws ClassCastException if
      // rootView is not a ScrollView, so bind must be given the root of this layout.
      return new MpuFragmentSummaryBinding((ScrollView) rootView, mpuSummaryAccountNumberView,
          mpuSummaryAmountView, mpuSummaryCaptureButton, mpuSummaryCloseButton,
          mpuSummaryDatetimeView, mpuSummaryDccAmountView, mpuSummaryDccView,
          mpuSummaryDividerHeaderView, mpuSummaryDividerSchemeAccnoView,
          mpuSummaryHeaderContainerView, mpuSummaryPrintCustomerReceiptButton,
          mpuSummaryPrintMerchantReceiptButton, mpuSummaryReceiptCardView, mpuSummaryRefundButton,
          mpuSummaryRetryButton, mpuSummaryRevertButton, mpuSummarySchemeView,
          mpuSummarySendReceiptButton, mpuSummaryStatusInformationView, mpuSummaryStatusView,
          mpuSummarySubjectView, mpuSummaryTxHistoryContainer);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the view, for example one ending in id/mpu_summary_amount_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return; binding an unrelated view
    // fails here on the first id it lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
