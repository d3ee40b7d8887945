/*
 * Binds the print receipt activity layout, whose LinearLayout root holds a FrameLayout fragment
 * container and a toolbar. The inflate overloads create the view tree and pass it to bind. bind
 * looks up both children beneath the root and constructs the binding only once both are found.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mpos.ui.R;

public final class MpuActivityPrintReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mpuFragmentContainer;

  @NonNull
  public final Toolbar mpuToolbar;

  private MpuActivityPrintReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mpuFragmentContainer, @NonNull Toolbar mpuToolbar) {
    this.rootView = rootView;
    this.mpuFragmentContainer = mpuFragmentContainer;
    this.mpuToolbar = mpuToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpuActivityPrintReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuActivityPrintReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout parameters during inflation. The addView that follows
    // is the single place the root gets attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.mpu_activity_print_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpuActivityPrintReceiptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The container is checked before the toolbar, so if both are absent the exception names
    // mpu_fragment_container.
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

      // rootView is cast to LinearLayout without a check, so a root that has both children but is
      // another type throws ClassCastException here rather than the missing-view exception.
      return new MpuActivityPrintReceiptBinding((LinearLayout) rootView, mpuFragmentContainer,
          mpuToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
