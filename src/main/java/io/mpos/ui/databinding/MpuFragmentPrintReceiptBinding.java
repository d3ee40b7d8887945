/*
 * Wraps the print-receipt layout so callers reach its abort button and status container through
 * typed fields rather than repeated lookups. Both inflate overloads end in bind, which looks up
 * each required child in order and builds the binding only once every one is found. If a child is
 * absent, bind throws and names the first one missing.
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
public final class MpuFragmentPrintReceiptBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button mpuAbortButton;

    @NonNull
    public final FrameLayout mpuStatusContainer;

    private MpuFragmentPrintReceiptBinding(@NonNull RelativeLayout rootView,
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
    public static MpuFragmentPrintReceiptBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the given layout and returns a {@link MpuFragmentPrintReceiptBinding}.
     */
    @NonNull
    public static MpuFragmentPrintReceiptBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean shouldAttach) {
        // Passing the parent with attach set to false lets the inflater build the root's layout
        // params from the parent, while the add below does the attaching. With a null parent, the
        // root's own XML layout params are not applied.
        final View view = layoutInflater.inflate(R.layout.mpu_fragment_print_receipt, viewGroup, false);
        if (shouldAttach)
        {
            // Reached only when shouldAttach is true, which therefore requires a non-null
            // viewGroup.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MpuFragmentPrintReceiptBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the missing view's ID.
        // For example, if the button is found but the container is not, the message names
        // mpu_status_container.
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

            return new MpuFragmentPrintReceiptBinding((RelativeLayout) rootView, mpuAbortButton,
                    mpuStatusContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
