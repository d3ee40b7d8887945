/*
 * Gives subclasses one way to swap the screen. showFragment replaces whatever fragment is in the
 * container, optionally with a fade, and records the UiState that goes with it. getUiState reads
 * that state back later.
 */
package io.mpos.ui.shared.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import io.mpos.ui.R;
import io.mpos.ui.shared.util.UiState;

/**
 * Base of the library's activities: one fragment at a time in R.id.mpu_fragment_container.
 */
public abstract class AbstractBaseActivity extends AppCompatActivity {

    /**
     * Null until the first showFragment.
     */
    private UiState mUiState;

    public void showFragment(Fragment fragment, String tag, UiState uiState, Boolean animated) {
        // Recorded before the commit runs, and commit is asynchronous, so getUiState can report
        // the new state before the fragment is attached.
        mUiState = uiState;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Unboxed here, so a null argument throws.
        if (animated) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        transaction.replace(R.id.mpu_fragment_container, fragment, tag).commit();
    }

    public UiState getUiState() {
        return mUiState;
    }
}
