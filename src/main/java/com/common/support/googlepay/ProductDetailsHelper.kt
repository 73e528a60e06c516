/*
 * Looks product details up in Google Play and stores every product from an OK answer in a map
 * keyed by product id, so later lookups of that id skip the network. Each public query reads the
 * cache first. After a network query it answers from the cache again, not from the raw result. The
 * product type is not part of the key, and nothing in this class removes entries.
 */
package com.common.support.googlepay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import java.util.concurrent.ConcurrentHashMap

/**
 * The ProductDetails counterpart of SkuDetailsHelper: queries go to Google Play, successful
 * answers are cached by product id.
 */
internal class ProductDetailsHelper {

    private val cachedProductDetails = ConcurrentHashMap<String, ProductDetails>()

    /**
     * Carries the response code together with the details, which are null unless the code is OK.
     */
    class ProductDetailsQueryResult
    internal constructor(responseCode: Int, val productDetails: ProductDetails?) : QueryResult(responseCode)

    private suspend fun queryProductDetails(
        billingClient: BillingClient,
        productIds: List<String>,
        @BillingClient.ProductType type: String
    ): ProductDetailsResult {
        val products = productIds.map {
            // Each id becomes one Product, and all of them share the same type.
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        val result = billingClient.queryProductDetails(params)
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Only OK answers fill the cache; a failed query leaves it unchanged.
            result.productDetailsList?.forEach { cachedProductDetails[it.productId] = it }
        }
        return result
    }

    fun queryFirstProductDetailsFromCache(productIds: List<String>): ProductDetails? {
        return productIds.firstNotNullOfOrNull { cachedProductDetails[it] }
    }

    fun queryProductDetailsFromCache(productIds: List<String>): List<ProductDetails> {
        return productIds.mapNotNull { cachedProductDetails[it] }
    }

    /** Tries INAPP first, then SUBS, and returns the first of [productIds] found. */
    suspend fun queryFirstProductDetailsOrNull(billingClient: BillingClient, productIds: List<String>): ProductDetails? {
        // Any cached id answers at once, in the order of productIds.
        queryFirstProductDetailsFromCache(productIds)?.let { return it }

        val result = queryProductDetails(billingClient, productIds, BillingClient.ProductType.INAPP)
        // The SUBS query is tried only when INAPP was not OK or answered with an empty list.
        // Otherwise the answer comes from the cache, as filled by the INAPP query.
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK && result.productDetailsList?.isEmpty() != true) {
            return queryFirstProductDetailsFromCache(productIds)
        }
        queryProductDetails(billingClient, productIds, BillingClient.ProductType.SUBS)
        return queryFirstProductDetailsFromCache(productIds)
    }

    /** A non-OK code is passed on; OK without the product becomes ITEM_UNAVAILABLE. */
    suspend fun queryProductDetailsById(billingClient: BillingClient, id: String, type: String): ProductDetailsQueryResult {
        // A cached entry answers OK whatever type is asked for.
        cachedProductDetails[id]?.let { return ProductDetailsQueryResult(BillingClient.BillingResponseCode.OK, it) }
        val result = queryProductDetails(billingClient, listOf(id), type)
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return ProductDetailsQueryResult(result.billingResult.responseCode, null)
        }
        // An OK answer that lacks this id becomes ITEM_UNAVAILABLE.
        val productDetails = result.productDetailsList?.firstOrNull { it.productId == id }
            ?: return ProductDetailsQueryResult(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, null)
        return ProductDetailsQueryResult(BillingClient.BillingResponseCode.OK, productDetails)
    }

    /** A subscription is bought through its first offer, which needs that offer's token. */
    fun createProductDetailsParamsList(productDetails: ProductDetails, type: String): BillingFlowParams.ProductDetailsParams {
        val builder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        if (type == BillingClient.ProductType.SUBS) {
            // Only the first offer is used. A subscription without offers gets no token.
            productDetails.subscriptionOfferDetails?.firstOrNull()?.let { builder.setOfferToken(it.offerToken) }
        }
        return builder.build()
    }

    /** Several products; the cache answers when it holds them all, else all are queried again. */
    suspend fun queryProductDetails(billingClient: BillingClient, type: String, productIds: List<String>): List<ProductDetails> {
        val resultFromCache = queryProductDetailsFromCache(productIds)
        // For example, ids [a, b] with only a cached gives size 1 against 2, so both are queried
        // again.
        if (resultFromCache.size == productIds.size) return resultFromCache

        queryProductDetails(billingClient, productIds, type)
        // The query's response code is not passed on; a failure just returns what the cache
        // already holds.
        return queryProductDetailsFromCache(productIds)
    }
}
