/*
 * Binds the moto transaction result layout: accept and reject buttons, plus three text views for
 * the status icon, the status and the approval text. bind finds the five children under the root,
 * then reuses the root itself as paymentFragmentError, so that field and getRoot() are the same
 * ConstraintLayout. As in the other bindings, the first missing child aborts with a
 * NullPointerException naming its id.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mpos.ui.R;

public final class MpuFragmentMotoTransactionResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mpuMotoAcceptButton;

  @NonNull
  public final Button mpuMotoRejectButton;

  @NonNull
  public final TextView mpuMotoStatusIconView;

  @NonNull
  public final TextView mpuMotoStatusView;

  @NonNull
  public final TextView mpuMotoStatusViewApprove;

  /**
   * Not a separate child: bind assigns the root here, so a change made through this field, such as
   * visibility, applies to the whole layout.
   */
  @NonNull
  public final ConstraintLayout paymentFragmentError;

  /**
   * Receives the root twice, once as rootView and once as paymentFragmentError, both pointing to
   * the same object.
   */
  private MpuFragmentMotoTransactionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mpuMotoAcceptButton, @NonNull Button mpuMotoRejectButton,
      @NonNull TextView mpuMotoStatusIconView, @NonNull TextView mpuMotoStatusView,
      @NonNull TextView mpuMotoStatusViewApprove,
      @NonNull ConstraintLayout paymentFragmentError) {
    this.rootView = rootView;
    this.mpuMotoAcceptButton = mpuMotoAcceptButton;
    this.mpuMotoRejectButton = mpuMotoRejectButton;
    this.mpuMotoStatusIconView = mpuMotoStatusIconView;
    this.mpuMotoStatusView = mpuMotoStatusView;
    this.mpuMotoStatusViewApprove = mpuMotoStatusViewApprove;
    this.paymentFragmentError = paymentFragmentError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpuFragmentMotoTransactionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuFragmentMotoTransactionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root, not the parent, because attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.mpu_fragment_moto_transaction_result, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpuFragmentMotoTransactionResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported in the exception.
    int id;
    // The lookup order here decides which id the exception reports when several children are
    // missing: the earliest in this sequence wins.
    missingId: {
      id = R.id.mpu_moto_accept_button;
      Button mpuMotoAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (mpuMotoAcceptButton == null) {
        break missingId;
      }

      id = R.id.mpu_moto_reject_button;
      Button mpuMotoRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (mpuMotoRejectButton == null) {
        break missingId;
      }

      id = R.id.mpu_moto_status_icon_view;
      TextView mpuMotoStatusIconView = ViewBindings.findChildViewById(rootView, id);
      if (mpuMotoStatusIconView == null) {
        break missingId;
      }

      id = R.id.mpu_moto_status_view;
      TextView mpuMotoStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mpuMotoStatusView == null) {
        break missingId;
      }

      id = R.id.mpu_moto_status_view_approve;
      TextView mpuMotoStatusViewApprove = ViewBindings.findChildViewById(rootView, id);
      if (mpuMotoStatusViewApprove == null) {
        break missingId;
      }

      // Taken from the root rather than looked up among its children. A root of another type fails
      // this cast with ClassCastException before the constructor runs.
      ConstraintLayout paymentFragmentError = (ConstraintLayout) rootView;

      return new MpuFragmentMotoTransactionResultBinding((ConstraintLayout) rootView,
          mpuMotoAcceptButton, mpuMotoRejectButton, mpuMotoStatusIconView, mpuMotoStatusView,
          mpuMotoStatusViewApprove, paymentFragmentError);
    }
    // Reached only through a break, with id set to the failing lookup. For example, if the first
    // three succeed and mpu_moto_status_view is absent, the message names mpu_moto_status_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
