/*
 * Binds the transaction layout, a RelativeLayout root that holds an abort button and a FrameLayout
 * status container, and exposes both as fields. The inflate overloads build the layout and pass
 * its root to bind, which looks up both children and throws an exception naming the first one that
 * is absent.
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

public final class MpuFragmentTransactionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button mpuAbortButton;

  @NonNull
  public final FrameLayout mpuStatusContainer;

  private MpuFragmentTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button mpuAbortButton, @NonNull FrameLayout mpuStatusContainer) {
    this.rootView = rootView;
    this.mpuAbortButton = mpuAbortButton;
    this.mpuStatusContainer = mpuStatusContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpuFragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuFragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that root stays the layout root that bind casts to RelativeLayout;
    // the parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.mpu_fragment_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the return throws once both children are
   * found.
   */
  @NonNull
  public static MpuFragmentTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The abort button is checked first, so if both views are absent the error names
    // mpu_abort_button.
    missingId: {
      id = R.id.mpu_abort_button;
      Button mpuAbortButton = ViewBindings.findChildViewById(rootView, id);
      if (mpuAbortButton == null) {
        break missingId;
      }

      id = R.id.mpu_status_container;
      FrameLayout mpuStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (mpuStatusContainer == null) {
        break missingId;
      }

      return new MpuFragmentTransactionBinding((RelativeLayout) rootView, mpuAbortButton,
          mpuStatusContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
