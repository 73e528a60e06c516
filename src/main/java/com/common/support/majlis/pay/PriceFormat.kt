package com.common.support.majlis.pay

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency

/**
 * A Google Play price (in micros) as the currency code and the amount with the currency's digits,
 * e.g. "USD 0.99", the same in every locale.
 */
internal fun customFormattedPrice(priceCurrencyCode: String, priceAmountMicros: Long): String {
    val digits = runCatching { Currency.getInstance(priceCurrencyCode).defaultFractionDigits }.getOrDefault(2).coerceAtLeast(0)
    val amount = BigDecimal.valueOf(priceAmountMicros, 6).setScale(digits, RoundingMode.HALF_UP)
    return "$priceCurrencyCode ${amount.toPlainString()}"
}
