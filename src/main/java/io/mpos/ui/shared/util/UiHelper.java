/*
 * Static helpers for the status screens. They load the icon font from assets, pick the icon string
 * for a transaction state and the padding that icon needs, join status lines into one text, and
 * show or hide the soft keyboard for a view.
 */
package io.mpos.ui.shared.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.mpos.transactionprovider.TransactionProcessDetailsState;
import io.mpos.transactionprovider.TransactionProcessDetailsStateDetails;
import io.mpos.ui.R;

/**
 * Final with a private constructor, so it is never instantiated.
 */
public final class UiHelper {

    private static final String AWESOME_FONT_PATH = "fonts/mpu_awesome_font.ttf";
    /** The card glyph sits left of the centre of its cell, so it is moved right by this much. */
    private static final int CREDIT_CARD_ICON_PADDING_DP = 4;

    private UiHelper() {
    }

    /**
     * Creates a new Typeface from the asset on every call.
     */
    public static Typeface createAwesomeFontTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), AWESOME_FONT_PATH);
    }

    /**
     * Only the credit card icon gets padding, and the icon is compared by value with that string
     * resource. For example, at density 2.0 the padding is round(4 × 2.0) = 8 pixels, and at
     * density 1.5 it is 6.
     */
    public static int statusIconPadding(Context context, String icon) {
        if (!icon.equals(context.getString(R.string.mpu_fa_credit_card))) {
            return 0;
        }
        return Math.round(CREDIT_CARD_ICON_PADDING_DP * context.getResources().getDisplayMetrics().density);
    }

    public static void closeKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no flags, the hide is not limited to a keyboard that was shown implicitly.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        // Focus comes first, so the keyboard is shown for this view.
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Joins the lines of status information, one per line, without surrounding white space.
     */
    public static String joinAndTrimStatusInformation(String[] information) {
        // A null array gives an empty string. Trimming drops blank text at either end, so
        // {"Waiting for PIN", " "} becomes "Waiting for PIN".
        return information == null ? "" : String.join("\n", information).trim();
    }

    /**
     * The details are checked before the state, so APPROVED wins even when the state is ABORTED.
     * Any combination not matched below falls back to the card icon.
     */
    public static String statusIcon(Context context, TransactionProcessDetailsState state, TransactionProcessDetailsStateDetails stateDetails) {
        if (stateDetails == TransactionProcessDetailsStateDetails.APPROVED) {
            return context.getString(R.string.mpu_fa_check_circle);
        }
        if (state == TransactionProcessDetailsState.ABORTED
                || stateDetails == TransactionProcessDetailsStateDetails.ABORTED
                || stateDetails == TransactionProcessDetailsStateDetails.DECLINED) {
            return context.getString(R.string.mpu_fa_times_circle);
        }
        return context.getString(R.string.mpu_fa_credit_card);
    }
}
