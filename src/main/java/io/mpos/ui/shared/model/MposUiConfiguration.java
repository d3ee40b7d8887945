/*
 * Holds the screen settings: whether the accessibility mode button may appear, and an appearance
 * that has no setters. One instance lives inside MposUi, and settings changed on it are seen by
 * running screens.
 */
package io.mpos.ui.shared.model;

/**
 * Settings of the library's screens.
 */
public class MposUiConfiguration {

    /**
     * Decides whether the accessibility mode button may be shown at all.
     */
    public enum AccessibilityModeOption {
        OPTION_VISIBLE,
        OPTION_HIDDEN
    }

    private final Appearance mAppearance = new Appearance();
    /**
     * Visible by default. AccessibilityModeButtonHandlerTest sets OPTION_HIDDEN mid-transaction
     * and sees the button hidden at the next status update.
     */
    private AccessibilityModeOption mAccessibilityModeOption = AccessibilityModeOption.OPTION_VISIBLE;

    public Appearance getAppearance() {
        return mAppearance;
    }

    public AccessibilityModeOption getAccessibilityModeOption() {
        return mAccessibilityModeOption;
    }

    public void setAccessibilityModeOption(AccessibilityModeOption accessibilityModeOption) {
        mAccessibilityModeOption = accessibilityModeOption;
    }

    public static class Appearance {
        /**
         * Fixed at construction; nothing here changes it.
         */
        private final int mColorPrimary = 0xFF1565C0;

        public int getColorPrimary() {
            return mColorPrimary;
        }
    }
}
