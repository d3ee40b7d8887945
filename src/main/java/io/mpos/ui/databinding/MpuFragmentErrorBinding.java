/*
 * Binds the error fragment layout: a RelativeLayout root holding close and retry buttons and a
 * FrameLayout status container. Either inflate overload ends in bind, which finds the three
 * children below the root. bind also exposes the root a second time as paymentFragmentError, so
 * rootView and that field are the same object.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mpos.ui.R;

public final class MpuFragmentErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button mpuCloseButton;

  @NonNull
  public final Button mpuRetryButton;

  @NonNull
  public final FrameLayout mpuStatusContainer;

  /**
   * Same instance as rootView; this field is public, while rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout paymentFragmentError;

  private MpuFragmentErrorBinding(@NonNull RelativeLayout rootView, @NonNull Button mpuCloseButton,
      @NonNull Button mpuRetryButton, @NonNull FrameLayout mpuStatusContainer,
      @NonNull RelativeLayout paymentFragmentError) {
    this.rootView = rootView;
    this.mpuCloseButton = mpuCloseButton;
    this.mpuRetryButton = mpuRetryButton;
    this.mpuStatusContainer = mpuStatusContainer;
    this.paymentFragmentError = paymentFragmentError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpuFragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuFragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mpu_fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpuFragmentErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run close, retry, then status container. The first null breaks out with id still set
    // to that view's resource id, for example R.id.mpu_retry_button when only the close button
    // exists.
    missingId: {
      id = R.id.mpu_close_button;
      Button mpuCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (mpuCloseButton == null) {
        break missingId;
      }

      id = R.id.mpu_retry_button;
      Button mpuRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (mpuRetryButton == null) {
        break missingId;
      }

      id = R.id.mpu_status_container;
      FrameLayout mpuStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (mpuStatusContainer == null) {
        break missingId;
      }

      // This field takes the root directly instead of through a lookup, so this step cannot fail
      // and does not change id.
      RelativeLayout paymentFragmentError = (RelativeLayout) rootView;

      return new MpuFragmentErrorBinding((RelativeLayout) rootView, mpuCloseButton, mpuRetryButton,
          mpuStatusContainer, paymentFragmentError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
