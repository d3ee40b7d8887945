/*
 * Binds the revert-transaction layout, whose required children are a progress image and a status
 * message text. Inflation delegates to bind, which resolves the two views in turn. It then either
 * returns an immutable binding over the root or throws, naming the view it could not find.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mpos.ui.R;

/**
 * A view binding for the fragment's layout.
 */
public final class MpuFragmentRevertTransactionBinding implements ViewBinding {
    /**
     * Root of the layout as returned by getRoot. bind requires it to be a RelativeLayout, or the
     * cast fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView mpuProgressView;

    @NonNull
    public final TextView mpuStatusMessageView;

    private MpuFragmentRevertTransactionBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView mpuProgressView, @NonNull TextView mpuStatusMessageView) {
        this.rootView = rootView;
        this.mpuProgressView = mpuProgressView;
        this.mpuStatusMessageView = mpuStatusMessageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MpuFragmentRevertTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: with no parent, the root is not attached and its XML layout params
        // are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the given layout and returns a {@link MpuFragmentRevertTransactionBinding}.
     */
    @NonNull
    public static MpuFragmentRevertTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is fixed to false here. When attachToParent is true the view is added afterwards,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.mpu_fragment_revert_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MpuFragmentRevertTransactionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the code after this block with id still set to the ID just
        // tried. For example, a missing status message view yields a message built from the
        // resource name of R.id.mpu_status_message_view.
        missingId: {
            id = R.id.mpu_progress_view;
            ImageView mpuProgressView = ViewBindings.findChildViewById(rootView, id);
            if (mpuProgressView == null) {
                break missingId;
            }

            id = R.id.mpu_status_message_view;
            TextView mpuStatusMessageView = ViewBindings.findChildViewById(rootView, id);
            if (mpuStatusMessageView == null) {
                break missingId;
            }

            return new MpuFragmentRevertTransactionBinding((RelativeLayout) rootView,
                    mpuProgressView, mpuStatusMessageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
