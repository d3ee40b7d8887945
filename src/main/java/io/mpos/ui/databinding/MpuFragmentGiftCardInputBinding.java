/*
 * Binds the views of the gift card input layout into one object, with a typed, non-null field for
 * each required child. A caller either inflates the layout through one of the two inflate methods
 * or passes an already inflated root to bind. Both paths end in bind, which resolves all thirteen
 * children by id before the private constructor stores them. If any child is missing, no instance
 * is made and a NullPointerException naming that id is thrown. The fields are final and set once,
 * so a binding stays tied to the views it was built from and must be rebuilt after the layout is
 * inflated again.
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

public final class MpuFragmentGiftCardInputBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView giftCardAbortButton;

  @NonNull
  public final TextView giftCardAcceptButton;

  @NonNull
  public final TextView giftCardDescription;

  @NonNull
  public final TextInputEditText giftCardEnterField;

  @NonNull
  public final TextInputLayout giftCardFieldLayout;

  /**
   * This is a ConstraintLayout nested below the root, so it is a different object from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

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
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself does no checks.
   */
  private MpuFragmentGiftCardInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorText, @NonNull TextView giftCardAbortButton,
      @NonNull TextView giftCardAcceptButton, @NonNull TextView giftCardDescription,
      @NonNull TextInputEditText giftCardEnterField,
      @NonNull TextInputLayout giftCardFieldLayout, @NonNull ConstraintLayout inputLayout,
      @NonNull Button mpuAbortButton, @NonNull ImageView mpuProgressView,
      @NonNull TextView mpuStatusIconView,
      @NonNull FrameLayout mpuStatusIconViewContainer, @NonNull TextView mpuStatusView,
      @NonNull LinearLayout transactionStatusLayout) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.giftCardAbortButton = giftCardAbortButton;
    this.giftCardAcceptButton = giftCardAcceptButton;
    this.giftCardDescription = giftCardDescription;
    this.giftCardEnterField = giftCardEnterField;
    this.giftCardFieldLayout = giftCardFieldLayout;
    this.inputLayout = inputLayout;
    this.mpuAbortButton = mpuAbortButton;
    this.mpuProgressView = mpuProgressView;
    this.mpuStatusIconView = mpuStatusIconView;
    this.mpuStatusIconViewContainer = mpuStatusIconViewContainer;
    this.mpuStatusView = mpuStatusView;
    this.transactionStatusLayout = transactionStatusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not resolved against any container, so use the
   * three-argument form when the view will be placed in a known ViewGroup.
   */
  @NonNull
  public static MpuFragmentGiftCardInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuFragmentGiftCardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than the
    // parent. The parent is still passed so that the root's layout attributes are resolved against
    // it.
    View root = inflater.inflate(R.layout.mpu_fragment_gift_card_input, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry these ids, such as a view already inflated elsewhere.
   * The root itself must be a ConstraintLayout, or the cast in the return throws
   * ClassCastException, and only after every lookup has succeeded.
   */
  @NonNull
  public static MpuFragmentGiftCardInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.gift_card_abort_button;
      TextView giftCardAbortButton = ViewBindings.findChildViewById(rootView, id);
      if (giftCardAbortButton == null) {
        break missingId;
      }

      id = R.id.gift_card_accept_button;
      TextView giftCardAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (giftCardAcceptButton == null) {
        break missingId;
      }

      id = R.id.gift_card_description;
      TextView giftCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (giftCardDescription == null) {
        break missingId;
      }

      id = R.id.gift_card_enter_field;
      TextInputEditText giftCardEnterField = ViewBindings.findChildViewById(rootView, id);
      if (giftCardEnterField == null) {
        break missingId;
      }

      id = R.id.gift_card_field_layout;
      TextInputLayout giftCardFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftCardFieldLayout == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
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

      // Reached only when all thirteen lookups returned non-null, which is what allows every field
      // to be marked NonNull.
      return new MpuFragmentGiftCardInputBinding((ConstraintLayout) rootView, errorText,
          giftCardAbortButton, giftCardAcceptButton, giftCardDescription, giftCardEnterField,
          giftCardFieldLayout, inputLayout, mpuAbortButton, mpuProgressView, mpuStatusIconView,
          mpuStatusIconViewContainer, mpuStatusView, transactionStatusLayout);
    }
    // id still holds the lookup that failed. For example, if gift_card_enter_field is absent, the
    // message ends with its full resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
