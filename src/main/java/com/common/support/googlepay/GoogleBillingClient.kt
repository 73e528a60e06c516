/*
 * Per-account front end to the shared BillingClientWrapper singleton: constructing it registers
 * the instance, and destroy unregisters it. Each buy, subscribe, update and query call first
 * records the product ids it names in an ordered, synchronized set. It then forwards to the
 * wrapper with the current accountId and a fixed product type. Flow-returning calls hand back the
 * wrapper's event stream, and the suspend and callback query pairs differ only in how results are
 * delivered.
 */
package com.common.support.googlepay

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import java.util.Collections
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow

internal class GoogleBillingClient(
    context: Context,
    override var accountId: String,
    coroutineScope: CoroutineScope = MainScope()
) : IGoogleBillingClient {

    /**
     * Collections.synchronizedSet makes single add and addAll calls thread-safe, but iterating
     * still needs a lock on the set. LinkedHashSet keeps first-insertion order and ignores
     * repeats, so buying the same id twice leaves one entry.
     */
    private val productSet = Collections.synchronizedSet(LinkedHashSet<String>())

    /**
     * Returns the live set, not a copy, so later calls show up in it. Only the read-only Set type
     * keeps callers from changing it.
     */
    internal val products: Set<String>
        get() = productSet

    /**
     * Runs the wrapper's init for every new instance with this instance's context and scope. The
     * default scope is MainScope().
     */
    init {
        with(BillingClientWrapper) {
            init(context, coroutineScope)
            addGoogleBilling(this@GoogleBillingClient)
        }
    }

    override fun buy(activity: Activity, productId: String, extraInfo: String): Flow<PaymentEvent> {
        productSet.add(productId)
        return BillingClientWrapper.pay(activity, accountId, productId, BillingClient.ProductType.INAPP, extraInfo)
    }

    override fun subscribe(activity: Activity, productId: String, extraInfo: String): Flow<PaymentEvent> {
        productSet.add(productId)
        return BillingClientWrapper.pay(activity, accountId, productId, BillingClient.ProductType.SUBS, extraInfo)
    }

    override fun updateSubscription(
        activity: Activity,
        productId: String,
        extraInfo: String,
        @BillingFlowParams.ProrationMode prorationMode: Int,
        oldProductId: String
    ): Flow<PaymentEvent> {
        productSet.add(productId)
        // pay receives prorationMode and oldProductId unchanged only from this method.
        return BillingClientWrapper.pay(activity, accountId, productId, BillingClient.ProductType.SUBS, extraInfo, prorationMode, oldProductId)
    }

    override suspend fun queryOneTimeSimpleProductDetails(list: List<String>): List<SimpleProductDetails> {
        productSet.addAll(list)
        return BillingClientWrapper.queryOneTimeSimpleProductDetails(list)
    }

    override suspend fun querySubscriptionSimpleProductDetails(list: List<String>): List<SimpleProductDetails> {
        productSet.addAll(list)
        return BillingClientWrapper.querySubscriptionSimpleProductDetails(list)
    }

    override fun queryOneTimeSimpleProductDetails(productIds: List<String>, callback: ProductDetailsCallback) {
        productSet.addAll(productIds)
        BillingClientWrapper.queryOneTimeSimpleProductDetails(productIds, callback)
    }

    override fun querySubscriptionSimpleProductDetails(productIds: List<String>, callback: ProductDetailsCallback) {
        productSet.addAll(productIds)
        BillingClientWrapper.querySubscriptionSimpleProductDetails(productIds, callback)
    }

    override suspend fun queryPurchase(productId: String, type: String): PurchaseQueryResult {
        productSet.add(productId)
        return BillingClientWrapper.queryPurchase(productId, type)
    }

    override fun queryPurchase(productId: String, type: String, callback: PurchaseCallback) {
        productSet.add(productId)
        BillingClientWrapper.queryPurchase(productId, type, callback)
    }

    override fun historyPurchasesProcessFlow(): Flow<PaymentEvent> {
        return BillingClientWrapper.historyPurchaseFlow(accountId)
    }

    override fun processHistoryPurchases() {
        BillingClientWrapper.processHistoryPurchases()
    }

    /**
     * Consuming does not add to productSet; only calls that name product ids do.
     */
    override suspend fun consumePurchase(purchaseToken: String): PaymentEventId? {
        return BillingClientWrapper.consumePurchase(purchaseToken)
    }

    override fun setObfuscatedAccountId(id: String) {
        // Affects only calls made after this, because each call reads accountId when it runs.
        accountId = id
    }

    fun destroy() {
        BillingClientWrapper.apply {
            // initialized belongs to the singleton, so clearing it affects every user of the
            // wrapper, not just this instance.
            initialized = false
            removeGoogleBillingClient(this@GoogleBillingClient)
        }
    }

    companion object {
        /**
         * Companion field, so one value is shared by all instances.
         */
        var sdkLoggable = false
    }
}
