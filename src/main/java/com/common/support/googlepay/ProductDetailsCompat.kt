package com.common.support.googlepay

/**
 * One product as either the SkuDetails or the ProductDetails API describes it.
 */
data class ProductDetailsCompat(
    val productId: String,
    val productType: String,
    val formattedPrice: String
)
