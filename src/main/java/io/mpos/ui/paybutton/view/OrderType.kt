/*
 * Names the two order types offered: mail and telephone.
 */
package io.mpos.ui.paybutton.view

/**
 * The order types the user can pick on the first MOTO screen.
 */
enum class OrderType {
    MAIL_ORDER, TELEPHONE_ORDER
}
