// Stand-in for the payment SDK: amounts of a currency, formatted for a locale.
package io.mpos.shared.transactions

import io.mpos.transactions.Currency
import io.mpos.transactions.parameters.TransactionParameters
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

class CurrencyWrapper @JvmOverloads constructor(currency: Currency, private val locale: Locale = Locale.getDefault()) {
    private val isoCurrency = if (currency == Currency.UNKNOWN) null else java.util.Currency.getInstance(currency.name)

    /** Digits after the decimal point (minor units); 2 for UNKNOWN. */
    val exponent: Int = isoCurrency?.defaultFractionDigits ?: 2

    fun formatAmount(amount: BigDecimal): String = format(NumberFormat.getNumberInstance(locale), amount)

    /** The amount with the currency's symbol or code; for UNKNOWN the number alone. */
    fun formatAmountAndCurrency(amount: BigDecimal): String =
        if (isoCurrency == null) formatAmount(amount)
        else format(NumberFormat.getCurrencyInstance(locale).apply { currency = isoCurrency }, amount)

    private fun format(format: NumberFormat, amount: BigDecimal): String {
        format.minimumFractionDigits = exponent
        format.maximumFractionDigits = exponent
        return format.format(amount)
    }
}

fun TransactionParameters.getTransactionAmount(): BigDecimal = amount
