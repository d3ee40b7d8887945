/*
 * Binds the send-receipt layout, giving typed access to its email entry, send control, progress
 * image and status icon views. Inflation funnels into bind, which resolves all five children in
 * field order before constructing the binding. Callers therefore either get every view non-null or
 * an exception naming the first absent one. The binding keeps no state besides these final
 * references and the root.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
public final class MpuFragmentSendReceiptBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText mpuEmailAddressView;

    @NonNull
    public final ImageView mpuProgressView;

    @NonNull
    public final Button mpuSendButton;

    @NonNull
    public final TextView mpuStatusIconView;

    @NonNull
    public final FrameLayout mpuStatusIconViewContainer;

    private MpuFragmentSendReceiptBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText mpuEmailAddressView, @NonNull ImageView mpuProgressView,
            @NonNull Button mpuSendButton, @NonNull TextView mpuStatusIconView,
            @NonNull FrameLayout mpuStatusIconViewContainer) {
        this.rootView = rootView;
        this.mpuEmailAddressView = mpuEmailAddressView;
        this.mpuProgressView = mpuProgressView;
        this.mpuSendButton = mpuSendButton;
        this.mpuStatusIconView = mpuStatusIconView;
        this.mpuStatusIconViewContainer = mpuStatusIconViewContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MpuFragmentSendReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the given layout and returns a {@link MpuFragmentSendReceiptBinding}.
     */
    @NonNull
    public static MpuFragmentSendReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, but the inflater does not attach to it;
        // the conditional add below does that instead.
        View root = inflater.inflate(R.layout.mpu_fragment_send_receipt, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MpuFragmentSendReceiptBinding bind(@NonNull View rootView) {
        int id;
        // All five lookups share one id variable, set immediately before each lookup, so whichever
        // lookup breaks out leaves id pointing at the view it could not find. For a layout lacking
        // only the send button, the email field and progress image are found and id becomes
        // R.id.mpu_send_button. That lookup returns null, the message carries that resource's
        // name, and the status icon views are never searched.
        missingId: {
            id = R.id.mpu_email_address_view;
            EditText mpuEmailAddressView = ViewBindings.findChildViewById(rootView, id);
            if (mpuEmailAddressView == null) {
                break missingId;
            }

            id = R.id.mpu_progress_view;
            ImageView mpuProgressView = ViewBindings.findChildViewById(rootView, id);
            if (mpuProgressView == null) {
                break missingId;
            }

            id = R.id.mpu_send_button;
            Button mpuSendButton = ViewBindings.findChildViewById(rootView, id);
            if (mpuSendButton == null) {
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

            // The cast assumes the inflated root is a RelativeLayout.
            return new MpuFragmentSendReceiptBinding((RelativeLayout) rootView, mpuEmailAddressView,
                    mpuProgressView, mpuSendButton, mpuStatusIconView, mpuStatusIconViewContainer);
        }
        // getResourceName turns the numeric ID into its full resource name for the message. It
        // throws Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
