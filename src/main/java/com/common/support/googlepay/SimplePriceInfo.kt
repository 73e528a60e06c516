/*
 * Holds a price as a currency code, a formatted text and an amount in micros.
 */
package com.common.support.googlepay

data class SimplePriceInfo(
    val priceCurrencyCode: String,
    val formattedPrice: String,
    val priceAmountMicros: Long
)
