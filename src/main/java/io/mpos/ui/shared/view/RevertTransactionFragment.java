/*
 * Reverts one transaction, identified by the string passed to newInstance, through the SDK's
 * force-void service. The request starts automatically the first time the fragment resumes.
 * onCreateView prepares the status text and a hidden progress indicator, and voidTransaction
 * starts the rotation and sends the request. Both outcomes go through voidTransactionCompleted,
 * which runs on the main thread, stops the progress and, if a host is still attached, either shows
 * a toast and notifies the host or opens an error dialog. Retaining the instance keeps the
 * identifier and the request flag across configuration changes.
 */
package io.mpos.ui.shared.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.mpos.Mpos;
import io.mpos.errors.MposError;
import io.mpos.shared.MposHelper;
import io.mpos.shared.network.services.ForceVoidTransactionSuccessFailureListener;
import io.mpos.transactionprovider.TransactionProvider;
import io.mpos.transactions.Transaction;
import io.mpos.transactions.TransactionStatusDetailsCodes;
import io.mpos.ui.R;
import io.mpos.ui.shared.MposUi;
import io.mpos.ui.shared.util.UiHelper;

import org.jetbrains.annotations.NotNull;

public class RevertTransactionFragment extends Fragment {

    public static final String TAG = "RevertTransactionFragment";

    /**
     * Set in onAttach and null after onDetach, so completion code checks it before showing
     * anything or calling the host.
     */
    private Interaction mInteractionActivity;

    private String mTransactionIdentifier;

    private boolean mVoidRequested;

    /**
     * Assigned in onCreateView; voidTransaction relies on it, which is why the request is started
     * from onResume after the view exists.
     */
    private ImageView mProgressView;

    public RevertTransactionFragment() {

    }

    public static RevertTransactionFragment newInstance(String transactionIdentifier) {
        RevertTransactionFragment fragment = new RevertTransactionFragment();
        fragment.setTransactionIdentifier(transactionIdentifier);
        return fragment;
    }

    private void setTransactionIdentifier(String transactionIdentifier) {
        mTransactionIdentifier = transactionIdentifier;
    }

    /**
     * The rotation starts before the request is sent. The service is built with the shared
     * provider's options and records the revert with the merchant-manual status code.
     */
    private void voidTransaction() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.mpu_rotation);
        mProgressView.setAnimation(animation);
        mProgressView.setVisibility(View.VISIBLE);
        Mpos.getSdkComponent().forceVoidTransactionService()
                .create(MposHelper.getSharedProvider().getProviderOptions())
                .start(mTransactionIdentifier, TransactionStatusDetailsCodes.ABORTED_MERCHANT_MANUALLY_REVERTED, new ForceVoidTransactionSuccessFailureListener() {

            // Both callbacks funnel into one method, where a null error means success.
            @Override
            public void onSuccess(Transaction transaction) {
                voidTransactionCompleted(null);
            }

            @Override
            public void onFailure(@NotNull MposError mposError) {
                voidTransactionCompleted(mposError);
            }

        });
    }

    /**
     * Posting to the main looper makes the view, toast and dialog updates run on the UI thread,
     * whatever thread the listener is called on. If the host detached in the meantime, only the
     * progress indicator is reset.
     */
    private void voidTransactionCompleted(final MposError error) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            mProgressView.setAnimation(null);
            mProgressView.setVisibility(View.INVISIBLE);

            if (mInteractionActivity != null) {
                if (error == null) {
                    Toast.makeText(getActivity(), R.string.MPURevertApproved, Toast.LENGTH_LONG).show();
                    mInteractionActivity.onTransactionReverted();
                } else {
                    // The specific MposError is not shown; the user always sees the generic
                    // revert-failed text.
                    showErrorDialog(getString(R.string.MPUError), getString(R.string.MPURevertFailed));
                }

            }
        });
    }

    /**
     * The dialog's only button dismisses it and sends nothing to the host, so after a failure the
     * host is never told.
     */
    private void showErrorDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.MPUClose, (dialog, which) -> dialog.dismiss());

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without retention, recreation would reset mVoidRequested to false and could start a
        // second void.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mpu_fragment_revert_transaction, container, false);

        mProgressView = view.findViewById(R.id.mpu_progress_view);

        int primaryColor = MposUi.getInitializedInstance().getConfiguration().getAppearance().getColorPrimary();

        TextView statusMessageView = view.findViewById(R.id.mpu_status_message_view);
        // Uses the icon-font typeface like the status icon elsewhere, in the configured primary
        // colour.
        statusMessageView.setTypeface(UiHelper.createAwesomeFontTypeface(view.getContext()));
        statusMessageView.setTextColor(primaryColor);
        statusMessageView.setText(R.string.MPUReverting);

        // Kept hidden until voidTransaction starts it.
        mProgressView.setAnimation(null);
        mProgressView.setVisibility(View.INVISIBLE);

        return view;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        try {
            // The host activity must implement Interaction, or attaching fails with a message
            // naming the context.
            mInteractionActivity = (Interaction) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement VoidTransactionFragment.Interaction");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.MPURevertTransaction);

        // The void is requested on the first resume only; the retained instance keeps the flag, so
        // a rotation or a return to this screen sends no second request.
        if (!mVoidRequested) {
            mVoidRequested = true;
            voidTransaction();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a completion that arrives late skips the toast and the host callback.
        mInteractionActivity = null;
    }

    public interface Interaction {
        TransactionProvider getTransactionProvider();
        /**
         * Called only after a successful void, once the success toast has been shown.
         */
        void onTransactionReverted();
    }

}
