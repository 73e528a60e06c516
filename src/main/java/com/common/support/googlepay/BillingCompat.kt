/*
 * Chooses, per call, between two Play Billing query paths. When the feature check on the passed
 * BillingClient returns OK it uses ProductDetailsHelper; otherwise it uses SkuDetailsHelper. Each
 * public method runs that check itself, so the choice follows the client given at that moment, and
 * no state is kept apart from the two helpers. createAndSetProductDetailsParams fills a
 * BillingFlowParams.Builder before a purchase and reports lookup failures as FAILED events on the
 * caller's flow. The two query methods convert whichever result type comes back into
 * ProductDetailsCompat or SimpleProductDetails.
 */
package com.common.support.googlepay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.MutableSharedFlow

internal class BillingCompat {

    /**
     * Both helpers are created once per instance and reused by every call.
     */
    private val skuDetailsHelper = SkuDetailsHelper()
    private val productDetailsHelper = ProductDetailsHelper()

    /// create & set params
    suspend fun createAndSetProductDetailsParams(
        billingClient: BillingClient,
        accountId: String,
        billingFlowParamsBuilder: BillingFlowParams.Builder,
        productId: String,
        productType: String,
        productExtraInfo: String,
        flow: MutableSharedFlow<PaymentEvent>
    ): Boolean {
        // Same check as isSupportProductDetails, negated. Any non-OK response code, whatever the
        // cause, sends the call down the SkuDetails path.
        if (billingClient.isFeatureSupported("fff").responseCode != BillingClient.BillingResponseCode.OK) {
            val queryResult = skuDetailsHelper.querySkuDetailsById(billingClient, productId, productType)
            val skuDetails = queryResult.skuDetails
            logD { "queryResult = ${queryResult.responseCode},${queryResult.skuDetails}" }
            if (skuDetails == null) {
                // tryEmit does not suspend and its Boolean result is not checked, so the false
                // return below is the caller's only certain failure signal.
                flow.tryEmit(
                    PaymentEvent(
                        PaymentEventId.FAILED, PaymentInfo(
                            productId, productType, accountId, productExtraInfo
                        ),
                        PaymentFailedReason.QUERY_PRODUCT_DETAILS_FAILED,
                        queryResult.billingResponseCodeMessage()
                    )
                )
                // false means nothing was set on the builder. The true at the end means exactly
                // one SkuDetails or one ProductDetailsParams entry was set.
                return false
            } else {
                billingFlowParamsBuilder.setSkuDetails(skuDetails)
            }
        } else {
            //support product details
            val queryResult = productDetailsHelper.queryProductDetailsById(billingClient, productId, productType)
            val productDetails = queryResult.productDetails
            if (productDetails == null) {
                flow.tryEmit(
                    PaymentEvent(
                        PaymentEventId.FAILED, PaymentInfo(
                            productId, productType, accountId, productExtraInfo
                        ),
                        PaymentFailedReason.QUERY_PRODUCT_DETAILS_FAILED,
                        queryResult.billingResponseCodeMessage()
                    )
                )
                return false
            } else {
                // Only one product goes into a flow, so the params are wrapped in a single-element
                // list.
                val productDetailsParams = productDetailsHelper.createProductDetailsParamsList(productDetails, productType)
                billingFlowParamsBuilder.setProductDetailsParamsList(listOf(productDetailsParams))
            }
        }
        return true
    }

    //query one product
    suspend fun queryProductDetailsCompatByPurchase(billingClient: BillingClient, purchase: Purchase): ProductDetailsCompat? {
        // Both paths look up products from purchase.products and return null when the helper finds
        // nothing. The result carries id, type and a display price text.
        return if (isSupportProductDetails(billingClient)) {
            val productDetails = productDetailsHelper.queryFirstProductDetailsOrNull(billingClient, purchase.products)
            productDetails?.let {
                var priceText: String? = null
                if (productDetails.productType == BillingClient.ProductType.INAPP) {
                    priceText = productDetails.oneTimePurchaseOfferDetails?.formattedPrice
                } else {  //BillingClient.ProductType.SUBS
                    // For subscriptions the price comes from the first pricing phase of the first
                    // offer. A missing level anywhere in that chain gives null, which becomes an
                    // empty string below.
                    priceText = productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                }
                ProductDetailsCompat(it.productId, it.productType, priceText ?: "")
            }
        } else {
            //不支持product details
            val skuDetails = skuDetailsHelper.queryFirstSkuDetailsOrNull(billingClient, purchase.products)
            skuDetails?.let {
                // On the SkuDetails path the price is taken directly from SkuDetails.price, with
                // no empty-string fallback.
                ProductDetailsCompat(it.sku, it.type, it.price)
            }
        }
    }

    //query multiple product
    suspend fun querySimpleProductDetails(
        billingClient: BillingClient,
        productType: String,
        productIds: List<String>
    ): List<SimpleProductDetails> {
        // Both element types are mapped through toSimpleProductDetails, so callers get one type
        // whichever path runs. Order and size follow what the chosen helper returns.
        return if (isSupportProductDetails(billingClient)) {
            val productDetailsMap = productDetailsHelper.queryProductDetails(billingClient, productType, productIds)
            productDetailsMap.map { it.toSimpleProductDetails() }
        } else {
            val result = skuDetailsHelper.querySkuDetails(billingClient, productType, productIds)
            result.map { it.toSimpleProductDetails() }
        }
    }

    private fun isSupportProductDetails(billingClient: BillingClient): Boolean {
        return billingClient.isFeatureSupported("fff").responseCode == BillingClient.BillingResponseCode.OK
    }
}
