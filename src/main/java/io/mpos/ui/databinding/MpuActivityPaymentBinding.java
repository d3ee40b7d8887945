/*
 * Binds the payment activity layout to typed fields. Its LinearLayout root holds a fragment
 * container, a toolbar and two toolbar controls, an ImageView and a skip Button. Both inflate
 * overloads end in bind, which is also the entry point for a view inflated elsewhere. bind either
 * returns a binding with all four children set or throws, so code holding an instance can use
 * every field without null checks.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mpos.ui.R;

public final class MpuActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mpuFragmentContainer;

  @NonNull
  public final Toolbar mpuToolbar;

  @NonNull
  public final ImageView mpuToolbarAccessibilityButton;

  @NonNull
  public final Button mpuToolbarSkipButton;

  private MpuActivityPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mpuFragmentContainer, @NonNull Toolbar mpuToolbar,
      @NonNull ImageView mpuToolbarAccessibilityButton, @NonNull Button mpuToolbarSkipButton) {
    this.rootView = rootView;
    this.mpuFragmentContainer = mpuFragmentContainer;
    this.mpuToolbar = mpuToolbar;
    this.mpuToolbarAccessibilityButton = mpuToolbarAccessibilityButton;
    this.mpuToolbarSkipButton = mpuToolbarSkipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpuActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is left detached for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mpu_activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpuActivityPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in a fixed order and stop at the first view not found. For example, if
    // the accessibility button is absent, id still holds R.id.mpu_toolbar_accessibility_button and
    // the skip button is never searched.
    missingId: {
      id = R.id.mpu_fragment_container;
      FrameLayout mpuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mpuFragmentContainer == null) {
        break missingId;
      }

      id = R.id.mpu_toolbar;
      Toolbar mpuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mpuToolbar == null) {
        break missingId;
      }

      id = R.id.mpu_toolbar_accessibility_button;
      ImageView mpuToolbarAccessibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (mpuToolbarAccessibilityButton == null) {
        break missingId;
      }

      id = R.id.mpu_toolbar_skip_button;
      Button mpuToolbarSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (mpuToolbarSkipButton == null) {
        break missingId;
      }

      return new MpuActivityPaymentBinding((LinearLayout) rootView, mpuFragmentContainer,
          mpuToolbar, mpuToolbarAccessibilityButton, mpuToolbarSkipButton);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the
    // NullPointerException message identifies the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
