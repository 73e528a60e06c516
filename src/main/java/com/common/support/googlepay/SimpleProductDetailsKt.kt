/*
 * Converts Play Billing's SkuDetails and ProductDetails into SimpleProductDetails. INAPP items
 * fill only oneTimePriceInfo, and every other type fills only subscriptionPriceInfo. Each price is
 * built from the currency code, the formatted price and the micros amount.
 */
@file:JvmName("SimpleProductDetailsKt")

package com.common.support.googlepay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

fun SkuDetails.toSimpleProductDetails(): SimpleProductDetails {
    // A SkuDetails carries one price. For subscriptions it is wrapped as a one-offer, one-phase
    // list, so callers can read it the same way as ProductDetails offers.
    return if (type == BillingClient.ProductType.INAPP) {
        //单次购买
        SimpleProductDetails(sku, type, SimplePriceInfo(priceCurrencyCode, price, priceAmountMicros))
    } else {
        //订阅信息
        SimpleProductDetails(sku, type, null, listOf(listOf(SimplePriceInfo(priceCurrencyCode, price, priceAmountMicros))))
    }
}


/*** 创建简单的对象 */
fun ProductDetails.toSimpleProductDetails(): SimpleProductDetails {
    if (productType == BillingClient.ProductType.INAPP) {
        // A missing one-time offer leaves oneTimePriceInfo null.
        val oneTimePriceInfo = oneTimePurchaseOfferDetails?.let {
            SimplePriceInfo(it.priceCurrencyCode, it.formattedPrice, it.priceAmountMicros)
        }
        return SimpleProductDetails(productId, productType, oneTimePriceInfo)
    }

    // Builds one inner list per subscription offer, with one entry per pricing phase in order, and
    // drops offers with no phases. For example, a trial-plus-base offer and a base-only offer give
    // [[trial, base], [base]]. A null offer list yields an empty list, not null.
    val subscriptionPriceInfo = subscriptionOfferDetails.orEmpty().mapNotNull { it.pricingPhases.pricingPhaseList.map { price ->
        SimplePriceInfo(price.priceCurrencyCode, price.formattedPrice, price.priceAmountMicros)
    }.takeIf { it.isNotEmpty() }
    }
    return SimpleProductDetails(productId, productType, subscriptionPriceInfo = subscriptionPriceInfo)
}
