/*
 * Binds the read-card layout, exposing its abort button and status container as final typed
 * fields. Callers either inflate the layout, optionally adding it to a parent, or pass an existing
 * root to bind. Both routes check that every required child exists before a binding is built, so a
 * returned instance never holds a null view.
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

/**
 * A view binding for the fragment's layout.
 */
public final class MpuFragmentReadCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button mpuAbortButton;

    @NonNull
    public final FrameLayout mpuStatusContainer;

    private MpuFragmentReadCardBinding(@NonNull RelativeLayout rootView,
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
    public static MpuFragmentReadCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the given layout and returns a {@link MpuFragmentReadCardBinding}.
     */
    @NonNull
    public static MpuFragmentReadCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create layout params here; attaching is left to the
        // conditional add so it happens once.
        View root = inflater.inflate(R.layout.mpu_fragment_read_card, parent, false);
        // When true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MpuFragmentReadCardBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in field order and stop at the first miss. Since id was set just before that
        // lookup, the exception reports exactly that view.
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

            return new MpuFragmentReadCardBinding((RelativeLayout) rootView, mpuAbortButton,
                    mpuStatusContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
