/*
 * Holds direct references to the sixteen child views of the tipping input layout, whose root is a
 * ConstraintLayout, so callers read fields instead of searching the view tree. Instances come only
 * from bind, which can be called on an existing view or reached through the inflate overloads,
 * which build the layout first and then delegate to it. bind resolves each id in a fixed order and
 * fails on the first one that is absent, so a binding object never exists with a null view field.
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

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.mpos.ui.R;

public final class MpuFragmentTippingInputBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires; its
   * ConstraintLayout type matches the cast performed in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView currentTipForPercentage;

  @NonNull
  public final LinearLayout fixedTipLayout;

  @NonNull
  public final TextView maxPercentage;

  @NonNull
  public final TextView minPercentage;

  @NonNull
  public final LinearLayout normalAndTotalLayout;

  @NonNull
  public final TextView originalAmountForFixed;

  @NonNull
  public final TextView originalTotalAmountText;

  @NonNull
  public final Slider percentageSlider;

  @NonNull
  public final LinearLayout percentageTipLayout;

  @NonNull
  public final TextView selectTipPercentage;

  @NonNull
  public final TextView tipAmountForFixed;

  @NonNull
  public final TextView tipDescription;

  @NonNull
  public final TextInputEditText tipField;

  @NonNull
  public final TextInputLayout tipLayout;

  /**
   * Private, so bind is the only way to get an instance; it just stores views that bind has
   * already checked for null.
   */
  private MpuFragmentTippingInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptButton, @NonNull TextView cancelButton,
      @NonNull TextView currentTipForPercentage, @NonNull LinearLayout fixedTipLayout,
      @NonNull TextView maxPercentage, @NonNull TextView minPercentage,
      @NonNull LinearLayout normalAndTotalLayout, @NonNull TextView originalAmountForFixed,
      @NonNull TextView originalTotalAmountText, @NonNull Slider percentageSlider,
      @NonNull LinearLayout percentageTipLayout, @NonNull TextView selectTipPercentage,
      @NonNull TextView tipAmountForFixed, @NonNull TextView tipDescription,
      @NonNull TextInputEditText tipField, @NonNull TextInputLayout tipLayout) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.currentTipForPercentage = currentTipForPercentage;
    this.fixedTipLayout = fixedTipLayout;
    this.maxPercentage = maxPercentage;
    this.minPercentage = minPercentage;
    this.normalAndTotalLayout = normalAndTotalLayout;
    this.originalAmountForFixed = originalAmountForFixed;
    this.originalTotalAmountText = originalTotalAmountText;
    this.percentageSlider = percentageSlider;
    this.percentageTipLayout = percentageTipLayout;
    this.selectTipPercentage = selectTipPercentage;
    this.tipAmountForFixed = tipAmountForFixed;
    this.tipDescription = tipDescription;
    this.tipField = tipField;
    this.tipLayout = tipLayout;
  }

  /**
   * Returns the root the binding was made from, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static MpuFragmentTippingInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuFragmentTippingInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the inflater returns the layout's own root rather than
    // the parent, which is the view bind casts; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.mpu_fragment_tipping_input, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout; rootView must be a ConstraintLayout, or the
   * cast in the return throws ClassCastException once every lookup has succeeded.
   */
  @NonNull
  public static MpuFragmentTippingInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block and falls through to the throw below, so the return inside is
    // reached only if all sixteen lookups found their view; the checks run in field order, and the
    // first absent view decides which id is reported.
    missingId: {
      id = R.id.accept_button;
      TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.current_tip_for_percentage;
      TextView currentTipForPercentage = ViewBindings.findChildViewById(rootView, id);
      if (currentTipForPercentage == null) {
        break missingId;
      }

      id = R.id.fixed_tip_layout;
      LinearLayout fixedTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedTipLayout == null) {
        break missingId;
      }

      id = R.id.max_percentage;
      TextView maxPercentage = ViewBindings.findChildViewById(rootView, id);
      if (maxPercentage == null) {
        break missingId;
      }

      id = R.id.min_percentage;
      TextView minPercentage = ViewBindings.findChildViewById(rootView, id);
      if (minPercentage == null) {
        break missingId;
      }

      id = R.id.normal_and_total_layout;
      LinearLayout normalAndTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalAndTotalLayout == null) {
        break missingId;
      }

      id = R.id.original_amount_for_fixed;
      TextView originalAmountForFixed = ViewBindings.findChildViewById(rootView, id);
      if (originalAmountForFixed == null) {
        break missingId;
      }

      id = R.id.original_total_amount_text;
      TextView originalTotalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (originalTotalAmountText == null) {
        break missingId;
      }

      id = R.id.percentage_slider;
      Slider percentageSlider = ViewBindings.findChildViewById(rootView, id);
      if (percentageSlider == null) {
        break missingId;
      }

      id = R.id.percentage_tip_layout;
      LinearLayout percentageTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentageTipLayout == null) {
        break missingId;
      }

      id = R.id.select_tip_percentage;
      TextView selectTipPercentage = ViewBindings.findChildViewById(rootView, id);
      if (selectTipPercentage == null) {
        break missingId;
      }

      id = R.id.tip_amount_for_fixed;
      TextView tipAmountForFixed = ViewBindings.findChildViewById(rootView, id);
      if (tipAmountForFixed == null) {
        break missingId;
      }

      id = R.id.tip_description;
      TextView tipDescription = ViewBindings.findChildViewById(rootView, id);
      if (tipDescription == null) {
        break missingId;
      }

      id = R.id.tip_field;
      TextInputEditText tipField = ViewBindings.findChildViewById(rootView, id);
      if (tipField == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      TextInputLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // The cast is done only here, after every child is known to exist.
      return new MpuFragmentTippingInputBinding((ConstraintLayout) rootView, acceptButton,
          cancelButton, currentTipForPercentage, fixedTipLayout, maxPercentage, minPercentage,
          normalAndTotalLayout, originalAmountForFixed, originalTotalAmountText, percentageSlider,
          percentageTipLayout, selectTipPercentage, tipAmountForFixed, tipDescription, tipField,
          tipLayout);
    }
    // id still holds the id of the lookup that failed. For example, if accept_button is present
    // but cancel_button is absent, the second check breaks with id set to R.id.cancel_button, and
    // getResourceName turns it into a name of the form package:id/cancel_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
