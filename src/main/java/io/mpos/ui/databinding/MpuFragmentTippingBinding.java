/*
 * Wraps the mpu_fragment_tipping layout, whose single FrameLayout root serves both as the binding
 * root and as mpuFragmentContainer. inflate builds the layout and bind wraps a given root without
 * looking up any child.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.mpos.ui.R;

public final class MpuFragmentTippingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mpuFragmentContainer;

  private MpuFragmentTippingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mpuFragmentContainer) {
    this.rootView = rootView;
    this.mpuFragmentContainer = mpuFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpuFragmentTippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuFragmentTippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root; attaching, if requested,
    // happens through addView below.
    View root = inflater.inflate(R.layout.mpu_fragment_tipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpuFragmentTippingBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup would touch rootView first, and casting null
    // succeeds in Java, which would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the fragment container.
    FrameLayout mpuFragmentContainer = (FrameLayout) rootView;

    return new MpuFragmentTippingBinding((FrameLayout) rootView, mpuFragmentContainer);
  }
}
