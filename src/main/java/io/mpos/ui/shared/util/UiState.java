/*
 * The two states that AbstractBaseActivity records with each fragment it shows.
 */
package io.mpos.ui.shared.util;

/**
 * What the transaction screen is showing.
 */
public enum UiState {
    TRANSACTION_ONGOING,
    TRANSACTION_AWAITING_TIP_ENTRY
}
