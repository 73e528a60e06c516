/*
 * Looks up SkuDetails cache-first and stores results by SKU id in a map that all calls share.
 * Every network query goes through the private querySkuDetails, which writes the returned items
 * into the map only on an OK response. The public methods then read their answers back from that
 * map, so the cache is the single source of returned data.
 */
package com.common.support.googlepay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.querySkuDetails
import java.util.concurrent.ConcurrentHashMap

internal class SkuDetailsHelper {

    /**
     * Entries are added or overwritten by successful queries and never removed here.
     */
    private val cachedSkuDetails = ConcurrentHashMap<String, SkuDetails>()

    class SkuDetailsQueryResult
    /**
     * skuDetails is null whenever responseCode is not OK.
     */
    internal constructor(responseCode: Int, val skuDetails: SkuDetails?) : QueryResult(responseCode)

    private suspend fun querySkuDetails(
        billingClient: BillingClient,
        productIds: List<String>,
        @BillingClient.SkuType type: String
    ): SkuDetailsResult {

        val params = SkuDetailsParams.newBuilder().setSkusList(productIds).setType(type).build()
        val result = billingClient.querySkuDetails(params)
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Failed queries and null lists leave the cache unchanged.
            result.skuDetailsList?.forEach { cachedSkuDetails[it.sku] = it }
        }
        return result
    }

    /** 从缓存中查询是否有商品信息；  */
    fun queryFirstSkuDetailsFromCache(productId: String): SkuDetails? {
        return cachedSkuDetails[productId]
    }

    /*** * 尝试查询 INAPP 商品 * 如果没有查询到就查询 SUBS 订阅商品 * * @param [productIds] 要查询的商品 * @return [SkuDetails] [null] */
    suspend fun queryFirstSkuDetailsOrNull(billingClient: BillingClient, productIds: List<String>): SkuDetails? {
        // Takes the first id in list order that is cached, so a single cached id skips the network
        // entirely.
        queryFirstSkuDetailsFromCache(productIds)?.let { return it }

        // 尝试查询单次消费的商品
        val type = BillingClient.ProductType.INAPP
        val result = querySkuDetails(billingClient, productIds, type)
        // The check also passes when the list is null. Only a non-OK code, or an OK result with an
        // empty list, falls through to the SUBS query.
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK && result.skuDetailsList?.isEmpty() != true) {//查询正常并且有数据 从缓存中拿数据
            return queryFirstSkuDetailsFromCache(productIds)
        }
        // 然后查询订阅信息
        querySkuDetails(billingClient, productIds, BillingClient.ProductType.SUBS)
        // The SUBS response code is ignored: whatever that query cached is returned, otherwise
        // null.
        return queryFirstSkuDetailsFromCache(productIds)
    }

    /** * 通过 商品 ID 查询一个商品信息 * 请确保这个 ID 是在服务器中注册过的 * * @param [id] 要查询的商品 ID * @return [QueryResult] */
    suspend fun querySkuDetailsById(billingClient: BillingClient, id: String, type: String): SkuDetailsQueryResult {
        queryFirstSkuDetailsFromCache(id)?.let { return SkuDetailsQueryResult(BillingClient.BillingResponseCode.OK, it) }
        val skuResult = querySkuDetails(billingClient, listOf(id), type)
        // The code is chosen this way: a non-OK billing code is passed through; OK with the id
        // present returns early with OK and the item; OK without the id gives ITEM_UNAVAILABLE.
        val code = if (skuResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) skuResult.billingResult.responseCode
        else skuResult.skuDetailsList?.firstOrNull { it.sku == id }?.let { return SkuDetailsQueryResult(BillingClient.BillingResponseCode.OK, it) } ?: BillingClient.BillingResponseCode.ITEM_UNAVAILABLE

        return SkuDetailsQueryResult(code, null)
    }

    fun querySkuDetailsFromCache(productIds: List<String>): List<SkuDetails> {
        return productIds.mapNotNull { cachedSkuDetails[it] }
    }

    fun queryFirstSkuDetailsFromCache(productIds: List<String>): SkuDetails? {
        return productIds.firstNotNullOfOrNull { cachedSkuDetails[it] }
    }


    /** * 查询多个商品信息 * 缓存中不全时从服务器查询 * * @param [productIds] 要查询的商品 ID * @return 缓存中已有的商品信息 */
    suspend fun querySkuDetails(billingClient: BillingClient, type: String, productIds: List<String>): List<SkuDetails> {
        val resultFromCache = querySkuDetailsFromCache(productIds)
        // Every requested id is already cached, so no query is made.
        if (resultFromCache.size == productIds.size) return resultFromCache

        // Re-queries all ids, not only the missing ones, and ignores the response. The result may
        // still be shorter than productIds.
        querySkuDetails(billingClient, productIds, type)
        return querySkuDetailsFromCache(productIds)
    }

    /**
     * Returns null for ids never cached by an earlier successful query.
     */
    fun typeOf(productId: String): String? {
        val skuDetails = cachedSkuDetails[productId]
        return skuDetails?.type
    }
}
