package com.common.support.googlepay

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import kotlinx.coroutines.flow.Flow

interface IGoogleBillingClient {
    /** The obfuscated account id that purchases are made for. */
    var accountId: String

    /** Buys a one-time product. The flow ends with SUCCEEDED, FAILED or CANCELED. */
    fun buy(activity: Activity, productId: String, extraInfo: String): Flow<PaymentEvent>

    fun subscribe(activity: Activity, productId: String, extraInfo: String): Flow<PaymentEvent>

    fun updateSubscription(
        activity: Activity,
        productId: String,
        extraInfo: String,
        @BillingFlowParams.ProrationMode prorationMode: Int,
        oldProductId: String
    ): Flow<PaymentEvent>

    suspend fun queryOneTimeSimpleProductDetails(list: List<String>): List<SimpleProductDetails>

    suspend fun querySubscriptionSimpleProductDetails(list: List<String>): List<SimpleProductDetails>

    fun queryOneTimeSimpleProductDetails(productIds: List<String>, callback: ProductDetailsCallback)

    fun querySubscriptionSimpleProductDetails(productIds: List<String>, callback: ProductDetailsCallback)

    suspend fun queryPurchase(productId: String, type: String): PurchaseQueryResult

    fun queryPurchase(productId: String, type: String, callback: PurchaseCallback)

    /** Events of owned purchases that processHistoryPurchases consumes or acknowledges for this account. */
    fun historyPurchasesProcessFlow(): Flow<PaymentEvent>

    fun processHistoryPurchases()

    /** SUCCEEDED or FAILED, or null when Google Play could not be reached. */
    suspend fun consumePurchase(purchaseToken: String): PaymentEventId?

    fun setObfuscatedAccountId(id: String)
}
