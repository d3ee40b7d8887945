/*
 * Wraps the load transaction summary layout, whose only bound view is its RelativeLayout root.
 * bind checks the root and uses it for both fields, so no child lookup can fail.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.mpos.ui.R;

public final class MpuFragmentLoadTransactionSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mpuStatusIconViewContainer;

  private MpuFragmentLoadTransactionSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mpuStatusIconViewContainer) {
    this.rootView = rootView;
    this.mpuStatusIconViewContainer = mpuStatusIconViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpuFragmentLoadTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuFragmentLoadTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the new root; it is added to parent below on
    // request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.mpu_fragment_load_transaction_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpuFragmentLoadTransactionSummaryBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from reaching
    // the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so this field and getRoot() return the same object. A root
    // that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout mpuStatusIconViewContainer = (RelativeLayout) rootView;

    return new MpuFragmentLoadTransactionSummaryBinding((RelativeLayout) rootView,
        mpuStatusIconViewContainer);
  }
}
