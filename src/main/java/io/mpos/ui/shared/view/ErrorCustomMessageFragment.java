/*
 * Shows an error screen with a cross-circle icon in the configured primary colour, a message
 * limited to four lines, a close button, and an action button that appears only when it has a
 * non-empty title. The message and title are set through newInstance or the setters before the
 * view is built. They are written to the instance-state bundle and read back in onCreate. Clicks
 * on either button are forwarded to the hosting activity, which must implement Interaction. The
 * listener is captured in onAttach and cleared in onDetach.
 */
package io.mpos.ui.shared.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.mpos.ui.R;
import io.mpos.ui.shared.MposUi;
import io.mpos.ui.shared.util.UiHelper;

/**
 * Shows a custom error message with an optional action button.
 *
 */
public class ErrorCustomMessageFragment extends Fragment {

    public static final String TAG = "ErrorCustomMessageFragment";

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate, so each key must stay distinct or
     * one value would overwrite the other.
     */
    private static final String SAVED_INSTANCE_STATE_MESSAGE = "io.mpos.ui.ErrorCustomMessageFragment.MESSAGE";
    private static final String SAVED_INSTANCE_STATE_ACTION_BUTTON_TITLE = "io.mpos.ui.ErrorFragment.ACTION_BUTTON_TITLE";

    private String mMessage;
    private String mActionButtonTitle;
    private Interaction mListener;

    public ErrorCustomMessageFragment() {
    }

    /**
     * Both values are stored before the fragment is attached, so onCreateView finds them. A null
     * or empty title produces a screen without the action button.
     */
    public static ErrorCustomMessageFragment newInstance(String message, String actionButtonTitle) {
        ErrorCustomMessageFragment fragment = new ErrorCustomMessageFragment();
        fragment.setMessage(message);
        fragment.setActionButtonTitle(actionButtonTitle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes. The bundle branch
        // restores them only when a saved state is actually passed in.
        setRetainInstance(true);
        if (savedInstanceState != null) {
            mMessage = savedInstanceState.getString(SAVED_INSTANCE_STATE_MESSAGE);
            mActionButtonTitle = savedInstanceState.getString(SAVED_INSTANCE_STATE_ACTION_BUTTON_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mpu_fragment_error, container, false);

        Button button = view.findViewById(R.id.mpu_retry_button);
        // The listener is read at click time, not at inflation, so a click reaches whichever host
        // is attached at that moment.
        button.setOnClickListener(v -> mListener.onErrorMessageActionButtonClicked());
        // For example, a title of "Retry" shows the button labelled Retry, while null or "" uses
        // GONE so the hidden button takes no space in the layout.
        if (mActionButtonTitle != null && !mActionButtonTitle.isEmpty()) {
            button.setVisibility(View.VISIBLE);
            button.setText(mActionButtonTitle);
        } else {
            button.setVisibility(View.GONE);
            button.setText("");
        }

        Button closeButton = view.findViewById(R.id.mpu_close_button);
        closeButton.setOnClickListener(v -> mListener.onErrorMessageCloseButtonClicked());

        ImageView progressView = view.findViewById(R.id.mpu_progress_view);
        // The shared error layout contains a progress indicator that this screen never uses.
        progressView.setVisibility(View.GONE);

        TextView statusIconView = view.findViewById(R.id.mpu_status_icon_view);
        // The icon is a glyph from an icon font, drawn by setting the string resource in that
        // typeface. Reading the colour requires MposUi to be initialized already.
        statusIconView.setTypeface(UiHelper.createAwesomeFontTypeface(getActivity()));
        int primaryColor = MposUi.getInitializedInstance().getConfiguration().getAppearance().getColorPrimary();
        statusIconView.setTextColor(primaryColor);

        statusIconView.setText(R.string.mpu_fa_times_circle);

        TextView statusView = view.findViewById(R.id.mpu_status_view);
        String message = mMessage;
        // A null message is shown as empty text instead of being passed to setText.
        if(message == null){
            message = "";
        }
        statusView.setText(message);
        statusView.setMaxLines(4);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails fast with a message naming the context if the host activity does not implement
            // Interaction.
            mListener = (Interaction) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ErrorFragment.Interaction");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(SAVED_INSTANCE_STATE_MESSAGE, mMessage);
        outState.putString(SAVED_INSTANCE_STATE_ACTION_BUTTON_TITLE, mActionButtonTitle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached activity.
        mListener = null;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public String getActionButtonTitle() {
        return mActionButtonTitle;
    }

    public void setActionButtonTitle(String actionButtonTitle) {
        this.mActionButtonTitle = actionButtonTitle;
    }

    public interface Interaction {
        void onErrorMessageActionButtonClicked();

        void onErrorMessageCloseButtonClicked();
    }

}
