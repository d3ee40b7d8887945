/*
 * Binds the order type choice layout: a title, an abort text view, and a radio group holding two
 * radio buttons, mo_button and to_button. bind looks up the five children under the
 * ConstraintLayout root and passes them to the private constructor. The first one not found ends
 * the lookup, and a NullPointerException naming its resource id is thrown. Callers therefore get
 * either a full binding or none.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mpos.ui.R;

public final class MpuFragmentMotoOrderTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up directly by id rather than through orderTypeRadioGroup, so binding does not rely on
   * where the button sits in the tree.
   */
  @NonNull
  public final RadioButton moButton;

  @NonNull
  public final TextView orderTypeAbort;

  @NonNull
  public final RadioGroup orderTypeRadioGroup;

  @NonNull
  public final TextView orderTypeTitle;

  @NonNull
  public final RadioButton toButton;

  /**
   * moButton and toButton are both RadioButton parameters, so swapping them would compile. Callers
   * must keep the order that bind uses.
   */
  private MpuFragmentMotoOrderTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton moButton, @NonNull TextView orderTypeAbort,
      @NonNull RadioGroup orderTypeRadioGroup, @NonNull TextView orderTypeTitle,
      @NonNull RadioButton toButton) {
    this.rootView = rootView;
    this.moButton = moButton;
    this.orderTypeAbort = orderTypeAbort;
    this.orderTypeRadioGroup = orderTypeRadioGroup;
    this.orderTypeTitle = orderTypeTitle;
    this.toButton = toButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpuFragmentMotoOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuFragmentMotoOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so it returns the new root; attaching is done
    // separately, and only with a non-null parent.
    View root = inflater.inflate(R.layout.mpu_fragment_moto_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpuFragmentMotoOrderTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.mo_button;
      RadioButton moButton = ViewBindings.findChildViewById(rootView, id);
      if (moButton == null) {
        break missingId;
      }

      id = R.id.order_type_abort;
      TextView orderTypeAbort = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeAbort == null) {
        break missingId;
      }

      id = R.id.order_type_radio_group;
      RadioGroup orderTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.order_type_title;
      TextView orderTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTitle == null) {
        break missingId;
      }

      id = R.id.to_button;
      RadioButton toButton = ViewBindings.findChildViewById(rootView, id);
      if (toButton == null) {
        break missingId;
      }

      // All five children were found. The cast still requires the root to be a ConstraintLayout.
      return new MpuFragmentMotoOrderTypeBinding((ConstraintLayout) rootView, moButton,
          orderTypeAbort, orderTypeRadioGroup, orderTypeTitle, toButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
