/*
 * Binds the status view layout, whose nine children are four contactless buttons, their
 * ConstraintLayout container, a progress image, a status icon text inside a FrameLayout, and a
 * status text. Unlike the other bindings, inflation here needs a parent: the layout's views are
 * added into that parent, and the parent itself becomes the binding root. For that reason the root
 * is typed as plain View and is never cast. bind finds each child beneath the given root and
 * throws on the first one that is missing.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mpos.ui.R;

public final class MpuLayoutStatusViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because the root is whatever parent the layout was
   * inflated into, or whatever view bind was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button contactlessButton1;

  @NonNull
  public final Button contactlessButton2;

  @NonNull
  public final Button contactlessButton3;

  @NonNull
  public final Button contactlessButton4;

  @NonNull
  public final ConstraintLayout contactlessLights;

  @NonNull
  public final ImageView mpuProgressView;

  @NonNull
  public final TextView mpuStatusIconView;

  @NonNull
  public final FrameLayout mpuStatusIconViewContainer;

  @NonNull
  public final TextView mpuStatusView;

  private MpuLayoutStatusViewBinding(@NonNull View rootView,
      @NonNull Button contactlessButton1, @NonNull Button contactlessButton2,
      @NonNull Button contactlessButton3, @NonNull Button contactlessButton4,
      @NonNull ConstraintLayout contactlessLights, @NonNull ImageView mpuProgressView,
      @NonNull TextView mpuStatusIconView, @NonNull FrameLayout mpuStatusIconViewContainer,
      @NonNull TextView mpuStatusView) {
    this.rootView = rootView;
    this.contactlessButton1 = contactlessButton1;
    this.contactlessButton2 = contactlessButton2;
    this.contactlessButton3 = contactlessButton3;
    this.contactlessButton4 = contactlessButton4;
    this.contactlessLights = contactlessLights;
    this.mpuProgressView = mpuProgressView;
    this.mpuStatusIconView = mpuStatusIconView;
    this.mpuStatusIconViewContainer = mpuStatusIconViewContainer;
    this.mpuStatusView = mpuStatusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, so this binding cannot produce a detached view tree.
   */
  @NonNull
  public static MpuLayoutStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check fails fast, with the message
    // parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the inflated content to parent and
    // returns parent, so the return value is unused and bind is called on parent instead.
    inflater.inflate(R.layout.mpu_layout_status_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MpuLayoutStatusViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from contactless_button1 to mpu_status_view; if, say, only the four buttons
    // exist, the break happens at contactless_lights and that id is the one reported.
    missingId: {
      id = R.id.contactless_button1;
      Button contactlessButton1 = ViewBindings.findChildViewById(rootView, id);
      if (contactlessButton1 == null) {
        break missingId;
      }

      id = R.id.contactless_button2;
      Button contactlessButton2 = ViewBindings.findChildViewById(rootView, id);
      if (contactlessButton2 == null) {
        break missingId;
      }

      id = R.id.contactless_button3;
      Button contactlessButton3 = ViewBindings.findChildViewById(rootView, id);
      if (contactlessButton3 == null) {
        break missingId;
      }

      id = R.id.contactless_button4;
      Button contactlessButton4 = ViewBindings.findChildViewById(rootView, id);
      if (contactlessButton4 == null) {
        break missingId;
      }

      id = R.id.contactless_lights;
      ConstraintLayout contactlessLights = ViewBindings.findChildViewById(rootView, id);
      if (contactlessLights == null) {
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

      // rootView is stored as given, with no cast, matching the View-typed root field.
      return new MpuLayoutStatusViewBinding(rootView, contactlessButton1, contactlessButton2,
          contactlessButton3, contactlessButton4, contactlessLights, mpuProgressView,
          mpuStatusIconView, mpuStatusIconViewContainer, mpuStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
