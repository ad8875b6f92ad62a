/*
 * Formats a whole amount in the default locale's currency format, with at most one fraction digit.
 */
@file:JvmName("StringExtensionKt")

package com.lorvavia.app.utils

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import timber.log.Timber

fun currencyFormatter(currencyCode: String, amount: Long): String {
    return NumberFormat.getCurrencyInstance().apply {
        maximumFractionDigits = 1

        // A blank code keeps the locale's own currency, and an unknown code is logged and then
        // also falls back to the locale's currency.
        if (currencyCode.isNotBlank()) {
            try {
                currency = Currency.getInstance(currencyCode)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "Invalid currency code: $currencyCode")
                // Fallback to default locale currency
                currency = Currency.getInstance(Locale.getDefault())
            }
        }
    }.format(amount)
}
