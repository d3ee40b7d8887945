/*
 * Binds the application selection fragment layout, whose root is a RelativeLayout, exposing an
 * abort Button, a header TextView and a ListView of choices. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the three children in order. It either builds
 * the binding with all of them or throws a NullPointerException naming the first id it did not
 * find.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mpos.ui.R;

public final class MpuFragmentApplicationSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button mpuAbortButton;

  @NonNull
  public final TextView mpuHeaderView;

  @NonNull
  public final ListView mpuSelectionListView;

  private MpuFragmentApplicationSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button mpuAbortButton, @NonNull TextView mpuHeaderView,
      @NonNull ListView mpuSelectionListView) {
    this.rootView = rootView;
    this.mpuAbortButton = mpuAbortButton;
    this.mpuHeaderView = mpuHeaderView;
    this.mpuSelectionListView = mpuSelectionListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpuFragmentApplicationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuFragmentApplicationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Passing false keeps parent only as the
    // source of layout parameters, and the addView below performs the attach.
    View root = inflater.inflate(R.layout.mpu_fragment_application_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpuFragmentApplicationSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mpu_abort_button;
      Button mpuAbortButton = ViewBindings.findChildViewById(rootView, id);
      if (mpuAbortButton == null) {
        break missingId;
      }

      id = R.id.mpu_header_view;
      TextView mpuHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mpuHeaderView == null) {
        break missingId;
      }

      id = R.id.mpu_selection_list_view;
      ListView mpuSelectionListView = ViewBindings.findChildViewById(rootView, id);
      if (mpuSelectionListView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast requires the inflated
      // root to be a RelativeLayout.
      return new MpuFragmentApplicationSelectionBinding((RelativeLayout) rootView, mpuAbortButton,
          mpuHeaderView, mpuSelectionListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
