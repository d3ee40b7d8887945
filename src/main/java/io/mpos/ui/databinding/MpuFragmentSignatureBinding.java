/*
 * Binds the signature layout, giving typed access to its buttons, amount texts, the SignatureView
 * and the other required children. Both inflate overloads converge on bind, which resolves the
 * nine children in a fixed order and builds the binding only after every one is found. A missing
 * child ends the process with a NullPointerException naming it. Once built, the binding holds only
 * final references, so the fields can be read without null checks.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mpos.ui.R;
import io.mpos.ui.paybutton.view.SignatureView;

/**
 * A view binding for the fragment's layout.
 */
public final class MpuFragmentSignatureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button mpuAbortButton;

    @NonNull
    public final TextView mpuAmountView;

    @NonNull
    public final LinearLayout mpuAmountViewContainer;

    @NonNull
    public final TextView mpuAuthorizeAmountView;

    @NonNull
    public final Button mpuClearButton;

    @NonNull
    public final Button mpuContinueButton;

    @NonNull
    public final ImageView mpuSchemeView;

    /**
     * Looked up through the generic findChildViewById. A view with this ID that is not a
     * SignatureView therefore fails with ClassCastException in bind rather than giving a null
     * result.
     */
    @NonNull
    public final SignatureView mpuSignatureView;

    /**
     * Typed as a plain View, so bind accepts any view type with this ID.
     */
    @NonNull
    public final View mpuSignatureViewSeparator;

    private MpuFragmentSignatureBinding(@NonNull RelativeLayout rootView,
            @NonNull Button mpuAbortButton, @NonNull TextView mpuAmountView,
            @NonNull LinearLayout mpuAmountViewContainer,
            @NonNull TextView mpuAuthorizeAmountView, @NonNull Button mpuClearButton,
            @NonNull Button mpuContinueButton, @NonNull ImageView mpuSchemeView,
            @NonNull SignatureView mpuSignatureView, @NonNull View mpuSignatureViewSeparator) {
        this.rootView = rootView;
        this.mpuAbortButton = mpuAbortButton;
        this.mpuAmountView = mpuAmountView;
        this.mpuAmountViewContainer = mpuAmountViewContainer;
        this.mpuAuthorizeAmountView = mpuAuthorizeAmountView;
        this.mpuClearButton = mpuClearButton;
        this.mpuContinueButton = mpuContinueButton;
        this.mpuSchemeView = mpuSchemeView;
        this.mpuSignatureView = mpuSignatureView;
        this.mpuSignatureViewSeparator = mpuSignatureViewSeparator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MpuFragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created unattached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the given layout and returns a {@link MpuFragmentSignatureBinding}.
     */
    @NonNull
    public static MpuFragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. Attaching waits for the addView below,
        // which needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.mpu_fragment_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MpuFragmentSignatureBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order, and id is updated before each one, so the first missing view
        // stops the search with its ID left in id. For instance, if every view is present except
        // mpu_clear_button, four lookups succeed and id becomes R.id.mpu_clear_button. The fifth
        // lookup returns null, and the continue button, scheme image, signature view and separator
        // are never looked up.
        missingId: {
            id = R.id.mpu_abort_button;
            Button mpuAbortButton = ViewBindings.findChildViewById(rootView, id);
            if (mpuAbortButton == null) {
                break missingId;
            }

            id = R.id.mpu_amount_view;
            TextView mpuAmountView = ViewBindings.findChildViewById(rootView, id);
            if (mpuAmountView == null) {
                break missingId;
            }

            id = R.id.mpu_amount_view_container;
            LinearLayout mpuAmountViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (mpuAmountViewContainer == null) {
                break missingId;
            }

            id = R.id.mpu_authorize_amount_view;
            TextView mpuAuthorizeAmountView = ViewBindings.findChildViewById(rootView, id);
            if (mpuAuthorizeAmountView == null) {
                break missingId;
            }

            id = R.id.mpu_clear_button;
            Button mpuClearButton = ViewBindings.findChildViewById(rootView, id);
            if (mpuClearButton == null) {
                break missingId;
            }

            id = R.id.mpu_continue_button;
            Button mpuContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (mpuContinueButton == null) {
                break missingId;
            }

            id = R.id.mpu_scheme_view;
            ImageView mpuSchemeView = ViewBindings.findChildViewById(rootView, id);
            if (mpuSchemeView == null) {
                break missingId;
            }

            id = R.id.mpu_signature_view;
            SignatureView mpuSignatureView = ViewBindings.findChildViewById(rootView, id);
            if (mpuSignatureView == null) {
                break missingId;
            }

            id = R.id.mpu_signature_view_separator;
            View mpuSignatureViewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (mpuSignatureViewSeparator == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast requires the root to be a
            // RelativeLayout.
            return new MpuFragmentSignatureBinding((RelativeLayout) rootView, mpuAbortButton,
                    mpuAmountView, mpuAmountViewContainer, mpuAuthorizeAmountView, mpuClearButton,
                    mpuContinueButton, mpuSchemeView, mpuSignatureView, mpuSignatureViewSeparator);
        }
        // Converts the numeric id to its resource name, so the exception text identifies the view
        // by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
