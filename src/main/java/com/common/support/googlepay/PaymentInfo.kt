package com.common.support.googlepay

/**
 * The product, account and extra info of a payment. Price, token, json and signature stay empty
 * until Google Play has answered with a purchase.
 */
data class PaymentInfo(
    val productId: String,
    val productType: String,
    val accountId: String,
    val extraInfo: String,
    val price: String = "",
    val purchaseToken: String = "",
    val originalJson: String = "",
    val signature: String = ""
)
