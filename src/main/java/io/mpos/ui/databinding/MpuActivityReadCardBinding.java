/*
 * Gives typed access to the read card activity layout: its LinearLayout root, a FrameLayout used
 * as fragment container and a toolbar. The inflate overloads create the view tree and hand it to
 * bind. bind checks that both children are present and otherwise throws, naming the first one it
 * could not locate.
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

public final class MpuActivityReadCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mpuFragmentContainer;

  @NonNull
  public final Toolbar mpuToolbar;

  /**
   * Private, so instances come only from bind, which ensures none of the three arguments is null.
   */
  private MpuActivityReadCardBinding(@NonNull LinearLayout rootView,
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
  public static MpuActivityReadCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root has no parent and no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuActivityReadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mpu_activity_read_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpuActivityReadCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      return new MpuActivityReadCardBinding((LinearLayout) rootView, mpuFragmentContainer,
          mpuToolbar);
    }
    // Reached only through a break, because on success the return inside the labeled block exits
    // first. So this line always sees the id of a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
