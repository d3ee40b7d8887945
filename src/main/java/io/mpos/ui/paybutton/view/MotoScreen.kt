/*
 * Names each MOTO step, from order type and card data through summary and status.
 */
package io.mpos.ui.paybutton.view

/**
 * The steps of a MOTO transaction, each shown by one child screen of MotoTransactionFragment.
 */
enum class MotoScreen {
    PAN, CVV, EXPIRY_DATE, POSTAL_CODE, HOUSE_NUMBER, SUMMARY, TRANSACTION_STATUS, MOTO_TYPE
}
