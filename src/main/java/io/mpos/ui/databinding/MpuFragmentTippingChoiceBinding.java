/*
 * Gives typed access to the mpu_fragment_tipping_choice layout, whose root is a ConstraintLayout.
 * The three option views are each wrapped in an MpuTippingButtonBinding, so callers reach their
 * inner views through a nested binding rather than through this class. inflate builds the layout
 * and then defers to bind, which checks each required id in a fixed order and fails on the first
 * one that is missing.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mpos.ui.R;

public final class MpuFragmentTippingChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not Button, because bind looks it up as a TextView; the custom option works
   * the same way.
   */
  @NonNull
  public final TextView buttonNoTip;

  /**
   * Nested binding over the view found at R.id.button_option_1; the inner views of that option are
   * reached through this object.
   */
  @NonNull
  public final MpuTippingButtonBinding buttonOption1;

  @NonNull
  public final MpuTippingButtonBinding buttonOption2;

  @NonNull
  public final MpuTippingButtonBinding buttonOption3;

  @NonNull
  public final TextView buttonOptionCustom;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final TextView originalTotalAmountText;

  @NonNull
  public final TextView textMessage;

  private MpuFragmentTippingChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonNoTip, @NonNull MpuTippingButtonBinding buttonOption1,
      @NonNull MpuTippingButtonBinding buttonOption2,
      @NonNull MpuTippingButtonBinding buttonOption3, @NonNull TextView buttonOptionCustom,
      @NonNull LinearLayout layoutButtons, @NonNull TextView originalTotalAmountText,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.buttonNoTip = buttonNoTip;
    this.buttonOption1 = buttonOption1;
    this.buttonOption2 = buttonOption2;
    this.buttonOption3 = buttonOption3;
    this.buttonOptionCustom = buttonOptionCustom;
    this.layoutButtons = layoutButtons;
    this.originalTotalAmountText = originalTotalAmountText;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpuFragmentTippingChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuFragmentTippingChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, which bind needs; any
    // attaching is done by addView.
    View root = inflater.inflate(R.layout.mpu_fragment_tipping_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpuFragmentTippingChoiceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.button_no_tip;
      TextView buttonNoTip = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoTip == null) {
        break missingId;
      }

      // For the option buttons the lookup returns a plain View, and only its presence is checked
      // here. That view is then handed to MpuTippingButtonBinding.bind, and anything that call
      // throws propagates out of this method instead of reaching the error code at the end.
      id = R.id.button_option_1;
      View buttonOption1View = ViewBindings.findChildViewById(rootView, id);
      if (buttonOption1View == null) {
        break missingId;
      }
      MpuTippingButtonBinding buttonOption1 = MpuTippingButtonBinding.bind(buttonOption1View);

      id = R.id.button_option_2;
      View buttonOption2View = ViewBindings.findChildViewById(rootView, id);
      if (buttonOption2View == null) {
        break missingId;
      }
      MpuTippingButtonBinding buttonOption2 = MpuTippingButtonBinding.bind(buttonOption2View);

      id = R.id.button_option_3;
      View buttonOption3View = ViewBindings.findChildViewById(rootView, id);
      if (buttonOption3View == null) {
        break missingId;
      }
      MpuTippingButtonBinding buttonOption3 = MpuTippingButtonBinding.bind(buttonOption3View);

      id = R.id.button_option_custom;
      TextView buttonOptionCustom = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionCustom == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.original_total_amount_text;
      TextView originalTotalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (originalTotalAmountText == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast to ConstraintLayout, so a
      // root of another type throws ClassCastException.
      return new MpuFragmentTippingChoiceBinding((ConstraintLayout) rootView, buttonNoTip,
          buttonOption1, buttonOption2, buttonOption3, buttonOptionCustom, layoutButtons,
          originalTotalAmountText, textMessage);
    }
    // Resolves the first missing id to its resource name, for example one ending in
    // id/button_option_2 when only the second option view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
