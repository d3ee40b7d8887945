/*
 * Binds the tipping alert dialog layout, a ConstraintLayout holding four text views for a title
 * and for the original, tip and total amounts. The inflate overloads create the layout and pass
 * its root to bind. bind checks each of the four children in turn and throws with the resource
 * name of the first one absent, so a returned binding has every field set.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mpos.ui.R;

public final class TippingAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tippingDialogOriginalAmount;

  @NonNull
  public final TextView tippingDialogTipAmount;

  @NonNull
  public final TextView tippingDialogTitle;

  @NonNull
  public final TextView tippingDialogTotalAmount;

  private TippingAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tippingDialogOriginalAmount, @NonNull TextView tippingDialogTipAmount,
      @NonNull TextView tippingDialogTitle, @NonNull TextView tippingDialogTotalAmount) {
    this.rootView = rootView;
    this.tippingDialogOriginalAmount = tippingDialogOriginalAmount;
    this.tippingDialogTipAmount = tippingDialogTipAmount;
    this.tippingDialogTitle = tippingDialogTitle;
    this.tippingDialogTotalAmount = tippingDialogTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is detached and has no container layout params; the caller must place
   * getRoot() into a window or hierarchy itself.
   */
  @NonNull
  public static TippingAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TippingAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards with addView rather than here, so root stays the
    // layout's own root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.tipping_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TippingAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is original amount, tip amount, title, total amount; a layout that lacks only the
    // title fails on the third check and reports tipping_dialog_title.
    missingId: {
      id = R.id.tipping_dialog_original_amount;
      TextView tippingDialogOriginalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tippingDialogOriginalAmount == null) {
        break missingId;
      }

      id = R.id.tipping_dialog_tip_amount;
      TextView tippingDialogTipAmount = ViewBindings.findChildViewById(rootView, id);
      if (tippingDialogTipAmount == null) {
        break missingId;
      }

      id = R.id.tipping_dialog_title;
      TextView tippingDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tippingDialogTitle == null) {
        break missingId;
      }

      id = R.id.tipping_dialog_total_amount;
      TextView tippingDialogTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tippingDialogTotalAmount == null) {
        break missingId;
      }

      return new TippingAlertDialogBinding((ConstraintLayout) rootView, tippingDialogOriginalAmount,
          tippingDialogTipAmount, tippingDialogTitle, tippingDialogTotalAmount);
    }
    // id holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
