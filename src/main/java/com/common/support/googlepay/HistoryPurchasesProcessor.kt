/*
 * Consumes in-app purchases that are in the purchased state and acknowledges purchased
 * subscriptions not yet acknowledged, but only for accounts that have been registered. Callers
 * register an account with addAccount or getFlow, which gives it a shared flow. process then
 * queries in-app and subscription purchases in turn and handles each matching purchase. For each
 * one it emits a PREPARE_CONSUME_OR_ACK event before the billing call, and a SUCCEEDED event only
 * when that call returns OK. The account-to-flow map is the shared state: a Mutex keeps process
 * runs from overlapping, and a ReentrantLock guards writes to the map.
 */
package com.common.support.googlepay

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * BillingCompat supplies product details for a purchase; when it returns null the purchase is
 * skipped entirely, so no event is emitted and no consume or acknowledge is sent.
 */
internal class HistoryPurchasesProcessor(private val billingCompat: BillingCompat) {
    /**
     * Keyed by account id; the key set doubles as the filter in process, so purchases of accounts
     * without an entry are never touched.
     */
    private val purchaseConsumedFlows: MutableMap<String, MutableSharedFlow<PaymentEvent>> =
        mutableMapOf()
    /**
     * Held for a whole process run, so two runs never work through purchase lists at the same
     * time.
     */
    private val mutex: Mutex = Mutex()
    /**
     * Guards insertions and removals made by the non-suspending register and unregister calls.
     */
    private val flowLock = ReentrantLock()

    private suspend fun processHistoryInAppPurchases(
        billingClient: BillingClient,
        accountIDs: Set<String>
    ) {
        val inAppPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val inAppPurchasesResult = billingClient.queryPurchasesAsync(inAppPurchasesParams)
        // Any non-OK query result ends this pass silently, with no events and no consumes.
        if (inAppPurchasesResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return
        }
        inAppPurchasesResult.purchasesList.forEach { purchase ->
            val accountID = purchase.accountIdentifiers?.obfuscatedAccountId ?: return@forEach
            if (accountID !in accountIDs) return@forEach
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                val obfuscatedProfileID =
                    purchase.accountIdentifiers?.obfuscatedProfileId ?: ""
                val productID =
                    purchase.products.firstOrNull { it.isNotBlank() } ?: return@forEach
                val productDetails =
                    billingCompat.queryProductDetailsCompatByPurchase(billingClient, purchase)
                        ?: return@forEach
                val paymentInfo = PaymentInfo(
                    productID,
                    BillingClient.ProductType.INAPP,
                    accountID,
                    obfuscatedProfileID,
                    productDetails.formattedPrice,
                    purchase.purchaseToken,
                    purchase.originalJson,
                    purchase.signature
                )
                // A default MutableSharedFlow has no buffer, so emit suspends until current
                // subscribers take the event; if the account was removed meanwhile, emitting is
                // skipped but the consume below still runs.
                purchaseConsumedFlows[accountID]?.emit(
                    PaymentEvent(
                        id = PaymentEventId.PREPARE_CONSUME_OR_ACK, data = paymentInfo
                    )
                )
                val consumePurchaseResult = billingClient.consumePurchase(
                    ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                )
                // On failure no further event follows, so listeners see PREPARE_CONSUME_OR_ACK
                // with no SUCCEEDED.
                if (consumePurchaseResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    purchaseConsumedFlows[accountID]?.emit(
                        PaymentEvent(
                            id = PaymentEventId.SUCCEEDED, data = paymentInfo
                        )
                    )
                }
            }
        }
    }

    private suspend fun processHistorySubsPurchases(
        billingClient: BillingClient,
        accountIDs: Set<String>
    ) {
        val subsPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val subsPurchasesResult = billingClient.queryPurchasesAsync(subsPurchasesParams)
        if (subsPurchasesResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return
        }
        subsPurchasesResult.purchasesList.forEach { purchase ->
            val accountID = purchase.accountIdentifiers?.obfuscatedAccountId ?: return@forEach
            if (accountID !in accountIDs) return@forEach
            // Already acknowledged subscriptions are skipped, so later runs do not announce them
            // again.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                val obfuscatedProfileID =
                    purchase.accountIdentifiers?.obfuscatedProfileId ?: ""
                val productID =
                    purchase.products.firstOrNull { it.isNotBlank() } ?: return@forEach
                val productDetails =
                    billingCompat.queryProductDetailsCompatByPurchase(billingClient, purchase)
                        ?: return@forEach
                val paymentInfo = PaymentInfo(
                    productID,
                    BillingClient.ProductType.SUBS,
                    accountID,
                    obfuscatedProfileID,
                    productDetails.formattedPrice,
                    purchase.purchaseToken,
                    purchase.originalJson,
                    purchase.signature
                )
                purchaseConsumedFlows[accountID]?.emit(
                    PaymentEvent(
                        id = PaymentEventId.PREPARE_CONSUME_OR_ACK, data = paymentInfo
                    )
                )
                val acknowledgePurchaseResult =
                    billingClient.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    )
                // acknowledgePurchase yields the BillingResult itself, while consumePurchase wraps
                // it in a result object.
                if (acknowledgePurchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    purchaseConsumedFlows[accountID]?.emit(
                        PaymentEvent(
                            id = PaymentEventId.SUCCEEDED, data = paymentInfo
                        )
                    )
                }
            }
        }
    }

    /**
     * Calling this again for a registered account keeps the existing flow and its subscribers.
     */
    fun addAccount(accountId: String) {
        flowLock.withLock {
            if (purchaseConsumedFlows[accountId] == null) {
                purchaseConsumedFlows[accountId] = MutableSharedFlow()
            }
        }
    }

    /**
     * Returns the registered flow, or creates one and stores it, which also registers the account
     * for process.
     */
    fun getFlow(accountId: String): MutableSharedFlow<PaymentEvent> {
        var flow = purchaseConsumedFlows[accountId]
        if (flow != null) {
            return flow
        }

        flow = MutableSharedFlow()
        flowLock.withLock {
            purchaseConsumedFlows[accountId] = flow
        }
        return flow

    }

    suspend fun process(billingClient: BillingClient) {
        mutex.withLock {
            val accountIDs: Set<String> = purchaseConsumedFlows.keys
            // With no registered accounts the method returns before any billing query is made.
            if (accountIDs.isEmpty()) {
                return
            }
            // In-app purchases are handled before subscriptions, both filtered by the same account
            // set.
            processHistoryInAppPurchases(billingClient, accountIDs)
            processHistorySubsPurchases(billingClient, accountIDs)
        }
    }

    /**
     * After removal, the account's purchases are ignored by later process runs and its old flow
     * receives no more events.
     */
    fun removeAccount(accountId: String) {
        flowLock.withLock {
            purchaseConsumedFlows.remove(accountId)
        }
    }
}
