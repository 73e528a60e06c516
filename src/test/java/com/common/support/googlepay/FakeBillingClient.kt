/*
 * Keeps Play's side of billing in plain collections that tests read and set directly: products by
 * type, owned purchases by type, and the consumed and acknowledged tokens. Each call answers
 * synchronously on the caller's thread. Launch and consume take their response codes from
 * launchResponse and consumeResponse, so a test can make either fail. Purchases enter owned
 * through own or pay; consume removes them and acknowledge rewrites their JSON, so later queries
 * see the change. The queries this client does not offer throw UnsupportedOperationException.
 */
package com.common.support.googlepay

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.PriceChangeConfirmationListener
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONObject

/**
 * Google Play as a test plays it, set in BillingClientWrapper.billingClientFactory: it connects,
 * knows the products the test lists, and owns nothing and is paid nothing unless the test calls
 * [pay]. It offers the SkuDetails API only (ProductDetails cannot be made outside the library).
 */
class FakeBillingClient(private val listener: PurchasesUpdatedListener) : BillingClient() {
    /**
     * Keyed by product type, such as INAPP or SUBS. querySkuDetailsAsync looks only in the list of
     * the requested type.
     */
    val products = mutableMapOf<String, MutableList<SkuDetails>>()
    val owned = mutableMapOf<String, MutableList<Purchase>>()
    val consumed = mutableListOf<String>()
    val acknowledged = mutableListOf<String>()
    var launchResponse = BillingResponseCode.OK
    var consumeResponse = BillingResponseCode.OK
    /**
     * True only between startConnection and endConnection.
     */
    private var ready = false

    /**
     * A BillingResult holding only the response code, with no debug message set.
     */
    private fun answer(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    fun addProduct(id: String, type: String, price: String) {
        // Every product gets 990000 micros in USD whatever its price string says; the price-info
        // test expects exactly these values.
        val json = JSONObject().put("productId", id).put("type", type).put("price", price)
            .put("price_amount_micros", 990_000L).put("price_currency_code", "USD")
        products.getOrPut(type) { mutableListOf() } += SkuDetails(json.toString())
    }

    fun own(type: String, purchase: Purchase) {
        owned.getOrPut(type) { mutableListOf() } += purchase
    }

    /** The user pays in the billing flow: Google Play owns the purchase and tells the listener. */
    fun pay(type: String, purchase: Purchase) {
        own(type, purchase)
        // The purchase is owned before the listener hears of it, so a query made from the listener
        // already finds it.
        listener.onPurchasesUpdated(answer(BillingResponseCode.OK), listOf(purchase))
    }

    /**
     * Ends a billing flow with the given code and a null purchase list, as for cancellation or
     * errors.
     */
    fun answerBillingFlow(code: Int) = listener.onPurchasesUpdated(answer(code), null)

    override fun getConnectionState() = if (ready) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    override fun isReady() = ready

    override fun startConnection(listener: BillingClientStateListener) {
        ready = true
        // Connection succeeds at once, inside this call.
        listener.onBillingSetupFinished(answer(BillingResponseCode.OK))
    }

    override fun endConnection() {
        ready = false
    }

    /**
     * Reports every feature as unsupported.
     */
    override fun isFeatureSupported(feature: String) = answer(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    /**
     * Launching never calls the listener. The test ends the flow itself with pay or
     * answerBillingFlow.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = answer(launchResponse)

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        // Returns the products of the asked type whose id is in the list. Unknown ids are simply
        // absent, and a list that matches nothing is still an OK answer.
        listener.onSkuDetailsResponse(
            answer(BillingResponseCode.OK),
            products[params.skuType].orEmpty().filter { it.sku in params.skusList }
        )
    }

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // ProductDetails is always refused, so the client under test must fall back to SkuDetails.
        listener.onProductDetailsResponse(answer(BillingResponseCode.FEATURE_NOT_SUPPORTED), emptyList())
    }

    // zza() is the library's (obfuscated) getter of the product type asked for.
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        // toList hands out a copy, so later consumes or acknowledgements do not change a list
        // already delivered.
        listener.onQueryPurchasesResponse(answer(BillingResponseCode.OK), owned[params.zza()].orEmpty().toList())
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        // A failing consumeResponse records nothing and leaves the purchase owned.
        if (consumeResponse == BillingResponseCode.OK) {
            consumed += params.purchaseToken
            // Removes the purchase from every type's list by its token.
            owned.values.forEach { list -> list.removeAll { it.purchaseToken == params.purchaseToken } }
        }
        listener.onConsumeResponse(answer(consumeResponse), params.purchaseToken)
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        // Acknowledging always succeeds. The purchase is replaced by one whose JSON has
        // acknowledged set to true, so a later query returns it as acknowledged.
        acknowledged += params.purchaseToken
        owned.values.forEach { list ->
            list.replaceAll {
                if (it.purchaseToken != params.purchaseToken) it
                else Purchase(JSONObject(it.originalJson).put("acknowledged", true).toString(), it.signature)
            }
        }
        listener.onAcknowledgePurchaseResponse(answer(BillingResponseCode.OK))
    }

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) = throw UnsupportedOperationException()

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        throw UnsupportedOperationException()

    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) =
        throw UnsupportedOperationException()

    override fun launchPriceChangeConfirmationFlow(
        activity: Activity, params: PriceChangeFlowParams, listener: PriceChangeConfirmationListener
    ) = throw UnsupportedOperationException()

    override fun showInAppMessages(
        activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener
    ) = throw UnsupportedOperationException()

    companion object {
        // Builds a purchased (state 0) purchase whose order id and signature are derived from the
        // token, for example "token-2" gives the signature "signature-token-2". The account id is
        // what lets the history test tell the client's own purchases from another account's.
        fun purchase(productId: String, token: String, accountId: String, profileId: String, acknowledged: Boolean = false): Purchase {
            val json = JSONObject().put("orderId", "order-$token").put("productId", productId)
                .put("purchaseToken", token).put("purchaseState", 0).put("purchaseTime", 1L)
                .put("obfuscatedAccountId", accountId).put("obfuscatedProfileId", profileId)
                .put("acknowledged", acknowledged)
            return Purchase(json.toString(), "signature-$token")
        }
    }
}
