/*
 * Binds the moto layout, whose ConstraintLayout root holds one FrameLayout with the id
 * mpu_fragment_container, exposed as mpuFragmentContainer. Both inflate overloads and externally
 * inflated roots go through bind. bind throws a NullPointerException naming that id if the
 * FrameLayout is absent.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mpos.ui.R;

public final class MpuFragmentMotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mpuFragmentContainer;

  private MpuFragmentMotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mpuFragmentContainer) {
    this.rootView = rootView;
    this.mpuFragmentContainer = mpuFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpuFragmentMotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuFragmentMotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the layout params here. Attaching is done by hand below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mpu_fragment_moto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpuFragmentMotoBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the labeled block has one way out besides the return:
    // mpu_fragment_container not being found under rootView.
    missingId: {
      id = R.id.mpu_fragment_container;
      FrameLayout mpuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mpuFragmentContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and happens only after the container has been
      // found.
      return new MpuFragmentMotoBinding((ConstraintLayout) rootView, mpuFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
