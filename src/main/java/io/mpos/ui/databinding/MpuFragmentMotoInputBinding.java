/*
 * Collects the thirteen required views of the moto input layout into typed, final fields, so
 * callers reach the entry field, its layout, the accept and abort controls and the status area
 * without doing their own id lookups. Both inflate overloads lead into bind, which looks up each
 * id under the root in a fixed order. It calls the private constructor only once all of them are
 * present. A missing id produces a NullPointerException carrying its resource name, and no partial
 * binding is returned. A binding keeps the views it was built from and is not refreshed if the
 * layout is inflated again.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.mpos.ui.R;

public final class MpuFragmentMotoInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  /**
   * A ConstraintLayout nested inside the root, so it is a different object from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  /**
   * Typed as TextView, not Button; mpuAbortButton below is a separate view that is typed as
   * Button.
   */
  @NonNull
  public final TextView motoAbortButton;

  @NonNull
  public final TextView motoAcceptButton;

  @NonNull
  public final TextView motoDescription;

  @NonNull
  public final TextInputEditText motoEnterField;

  @NonNull
  public final TextInputLayout motoFieldLayout;

  @NonNull
  public final Button mpuAbortButton;

  @NonNull
  public final ImageView mpuProgressView;

  @NonNull
  public final TextView mpuStatusIconView;

  @NonNull
  public final FrameLayout mpuStatusIconViewContainer;

  @NonNull
  public final TextView mpuStatusView;

  @NonNull
  public final LinearLayout transactionStatusLayout;

  /**
   * Private, so instances come only from bind. Several adjacent parameters share the TextView
   * type, so a swapped argument would still compile.
   */
  private MpuFragmentMotoInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorText, @NonNull ConstraintLayout inputLayout,
      @NonNull TextView motoAbortButton, @NonNull TextView motoAcceptButton,
      @NonNull TextView motoDescription, @NonNull TextInputEditText motoEnterField,
      @NonNull TextInputLayout motoFieldLayout, @NonNull Button mpuAbortButton,
      @NonNull ImageView mpuProgressView, @NonNull TextView mpuStatusIconView,
      @NonNull FrameLayout mpuStatusIconViewContainer, @NonNull TextView mpuStatusView,
      @NonNull LinearLayout transactionStatusLayout) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.inputLayout = inputLayout;
    this.motoAbortButton = motoAbortButton;
    this.motoAcceptButton = motoAcceptButton;
    this.motoDescription = motoDescription;
    this.motoEnterField = motoEnterField;
    this.motoFieldLayout = motoFieldLayout;
    this.mpuAbortButton = mpuAbortButton;
    this.mpuProgressView = mpuProgressView;
    this.mpuStatusIconView = mpuStatusIconView;
    this.mpuStatusIconViewContainer = mpuStatusIconViewContainer;
    this.mpuStatusView = mpuStatusView;
    this.transactionStatusLayout = transactionStatusLayout;
  }

  /**
   * Returns the ConstraintLayout that was given to bind, which is the freshly inflated root when
   * the binding was created through inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without a parent to resolve its layout params against.
   */
  @NonNull
  public static MpuFragmentMotoInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuFragmentMotoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root itself and not the parent, which
    // bind needs as its argument.
    View root = inflater.inflate(R.layout.mpu_fragment_moto_input, parent, false);
    // A true flag with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. The cast at the end throws a
   * ClassCastException for any other type, but only after all thirteen children are found.
   */
  @NonNull
  public static MpuFragmentMotoInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported in the exception.
    int id;
    // break missingId jumps past the block to the exception code, skipping the return. Since the
    // block ends in a return, control reaches the code after it only through a break.
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.moto_abort_button;
      TextView motoAbortButton = ViewBindings.findChildViewById(rootView, id);
      if (motoAbortButton == null) {
        break missingId;
      }

      id = R.id.moto_accept_button;
      TextView motoAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (motoAcceptButton == null) {
        break missingId;
      }

      id = R.id.moto_description;
      TextView motoDescription = ViewBindings.findChildViewById(rootView, id);
      if (motoDescription == null) {
        break missingId;
      }

      id = R.id.moto_enter_field;
      TextInputEditText motoEnterField = ViewBindings.findChildViewById(rootView, id);
      if (motoEnterField == null) {
        break missingId;
      }

      id = R.id.moto_field_layout;
      TextInputLayout motoFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (motoFieldLayout == null) {
        break missingId;
      }

      id = R.id.mpu_abort_button;
      Button mpuAbortButton = ViewBindings.findChildViewById(rootView, id);
      if (mpuAbortButton == null) {
        break missingId;
      }

      id = R.id.mpu_progress_view;
      ImageView mpuProgressView = ViewBindings.findChildViewById(rootView, id);
      if (mpuProgressView == null) {
        break missingId;
      }

      id = R.id.mpu_status_icon_view;
      TextView mpuStatusIconView = ViewBindings.findChildViewById(rootView, id);
      if (mpuStatusIconView == null) {
        break missingId;
      }

      id = R.id.mpu_status_icon_view_container;
      FrameLayout mpuStatusIconViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mpuStatusIconViewContainer == null) {
        break missingId;
      }

      id = R.id.mpu_status_view;
      TextView mpuStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mpuStatusView == null) {
        break missingId;
      }

      id = R.id.transaction_status_layout;
      LinearLayout transactionStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatusLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two same-typed ones, such
      // as motoAbortButton and motoAcceptButton, would compile and silently swap the fields.
      return new MpuFragmentMotoInputBinding((ConstraintLayout) rootView, errorText, inputLayout,
          motoAbortButton, motoAcceptButton, motoDescription, motoEnterField, motoFieldLayout,
          mpuAbortButton, mpuProgressView, mpuStatusIconView, mpuStatusIconViewContainer,
          mpuStatusView, transactionStatusLayout);
    }
    // id is the last one assigned. For example, if moto_enter_field is missing, the earlier five
    // lookups succeeded and the message names moto_enter_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
