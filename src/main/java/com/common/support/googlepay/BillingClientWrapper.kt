/*
 * Keeps one Play Billing client for all registered GoogleBillingClient instances and turns its
 * callbacks into suspend results and PaymentEvent flows. init must run before any query, payment
 * or consume call, because they all read billingClient. Each of those calls first goes through
 * connect, which lets only one setup run at a time and gives up after a timeout. pay collects a
 * per-payment replaying SharedFlow, launchBilling records it as pendingPayment, and
 * onPurchasesUpdated, driven by the listener, finishes it by consuming or acknowledging. Updates
 * that arrive with no pending payment go to the history processor, which tracks the account ids of
 * the registered clients.
 */
package com.common.support.googlepay

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import java.util.Collections
import java.util.LinkedHashSet
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The one Play Billing client that every GoogleBillingClient shares: it connects on demand, looks
 * products up, launches the billing flow, turns the purchase updates into PaymentEvents, consumes
 * one-time products and acknowledges subscriptions, and replays owned purchases.
 */
internal object BillingClientWrapper {

    /**
     * How long connect waits for onBillingSetupFinished or a disconnect before it answers
     * SERVICE_TIMEOUT instead.
     */
    private const val CONNECT_TIMEOUT_MS = 15_000L
    /**
     * A payment's events are emitted before pay's collector subscribes, since launchBilling runs
     * first, so they wait in this replay buffer. A full purchase emits three events
     * (LAUNCH_BILLING_OK, PREPARE_CONSUME_OR_ACK, SUCCEEDED), which fit.
     */
    private const val EVENT_REPLAY = 8

    /**
     * Builds the Play Billing client. A test may set its own factory (and so its own fake client)
     * before the first GoogleBillingClient is made; otherwise the real client is used, and where
     * there is no Google Play it answers that billing is unavailable.
     */
    @VisibleForTesting
    var billingClientFactory: (Context, PurchasesUpdatedListener) -> BillingClient = { context, listener ->
        BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build()
    }

    /**
     * Cleared by GoogleBillingClient.destroy, so the next init makes a new client.
     */
    @Volatile
    var initialized = false

    /**
     * Built by init through billingClientFactory, and replaced only when init runs again after
     * initialized has been cleared.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Runs the listener's work and the callback-style queries. It is MainScope until init supplies
     * a scope, and after that it is the scope of the latest init call.
     */
    private var scope: CoroutineScope = MainScope()
    /**
     * Iterating this synchronized set needs a lock on the set itself, as removeGoogleBillingClient
     * takes.
     */
    private val clients = Collections.synchronizedSet(LinkedHashSet<GoogleBillingClient>())
    private val billingCompat = BillingCompat()
    /**
     * Uses the same BillingCompat as the payment path.
     */
    private val historyPurchasesProcessor = HistoryPurchasesProcessor(billingCompat)
    /**
     * Makes concurrent connect calls wait for one startConnection instead of each starting its
     * own.
     */
    private val connectMutex = Mutex()

    /** The payment whose billing flow is open; Google Play answers it through the listener. */
    @Volatile
    private var pendingPayment: PendingPayment? = null

    /**
     * Pairs the payment's info with the flow its pay collector reads, so the listener can answer
     * the right caller.
     */
    private class PendingPayment(val info: PaymentInfo, val flow: MutableSharedFlow<PaymentEvent>)

    /**
     * Play Billing calls this listener. The handling moves into scope because onPurchasesUpdated
     * suspends to consume or acknowledge, and a null purchase list becomes an empty one.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        scope.launch { onPurchasesUpdated(billingResult, purchases.orEmpty()) }
    }

    /**
     * Synchronized so that two callers initializing at once cannot both build a client.
     */
    @Synchronized
    fun init(context: Context, coroutineScope: CoroutineScope) {
        // The scope is taken before the early return, so an init after the first still changes
        // which scope runs the work.
        scope = coroutineScope
        if (initialized) return
        // On an init after destroy, the previous client's connection is ended before the client is
        // replaced.
        if (::billingClient.isInitialized) {
            billingClient.endConnection()
        }
        // The long-lived client gets the application context when there is one, and otherwise the
        // context as given.
        billingClient = billingClientFactory(context.applicationContext ?: context, purchasesUpdatedListener)
        initialized = true
    }

    fun addGoogleBilling(client: GoogleBillingClient) {
        // The client's account starts taking part in history purchase processing.
        clients.add(client)
        historyPurchasesProcessor.addAccount(client.accountId)
    }

    fun removeGoogleBillingClient(client: GoogleBillingClient) {
        clients.remove(client)
        // The lock is needed because any iterates the set. For example, with two clients on
        // account "a", removing one keeps "a" in the processor, and removing the second drops it.
        val accountInUse = synchronized(clients) { clients.any { it.accountId == client.accountId } }
        if (!accountInUse) {
            historyPurchasesProcessor.removeAccount(client.accountId)
        }
    }

    /** Connects when not ready and answers the setup's response code. */
    private suspend fun connect(): Int {
        // Reads the client once, so a concurrent init cannot swap it partway through the connect.
        val client = billingClient
        // Fast path that skips the lock when already connected.
        if (client.isReady) return BillingResponseCode.OK
        return connectMutex.withLock {
            // Checked again under the lock: a caller that waited behind another caller's setup
            // finds the client ready and starts no second connection.
            if (client.isReady) return@withLock BillingResponseCode.OK
            withTimeoutOrNull(CONNECT_TIMEOUT_MS) {
                // The isActive checks keep a second callback, such as a disconnect after setup
                // finished, or a callback after the timeout, from resuming the continuation again.
                suspendCancellableCoroutine { continuation ->
                    client.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            if (continuation.isActive) continuation.resume(billingResult.responseCode)
                        }

                        override fun onBillingServiceDisconnected() {
                            if (continuation.isActive) continuation.resume(BillingResponseCode.SERVICE_DISCONNECTED)
                        }
                    })
                }
            } ?: BillingResponseCode.SERVICE_TIMEOUT
        }.also { logD { "connect = ${QueryResult(it).billingResponseCodeMessage()}" } }
    }

    /**
     * The flow starts the payment when collected and ends with SUCCEEDED, FAILED or CANCELED.
     */
    fun pay(
        activity: Activity,
        accountId: String,
        productId: String,
        type: String,
        extraInfo: String,
        @BillingFlowParams.ProrationMode prorationMode: Int = BillingFlowParams.ProrationMode.UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY,
        oldProductId: String = ""
    ): Flow<PaymentEvent> = flow {
        // Created on each collection, so every collection of the returned cold flow starts its own
        // payment.
        val events = MutableSharedFlow<PaymentEvent>(replay = EVENT_REPLAY)
        // Suspends until the billing screen is launched or the payment has failed, and only then
        // does emitAll subscribe and read the replayed events.
        launchBilling(activity, PaymentInfo(productId, type, accountId, extraInfo), events, prorationMode, oldProductId)
        // Emits each event and stops after the first SUCCEEDED, FAILED or CANCELED, which
        // completes the flow.
        emitAll(events.transformWhile {
            emit(it)
            it.id != PaymentEventId.SUCCEEDED && it.id != PaymentEventId.FAILED && it.id != PaymentEventId.CANCELED
        })
    }

    private suspend fun launchBilling(
        activity: Activity,
        info: PaymentInfo,
        events: MutableSharedFlow<PaymentEvent>,
        prorationMode: Int,
        oldProductId: String
    ) {
        // A failed connection ends the payment at once. For example, a timeout gives the message
        // "SERVICE_TIMEOUT(-3)".
        val code = connect()
        if (code != BillingResponseCode.OK) {
            events.emit(PaymentEvent(PaymentEventId.FAILED, info, message = QueryResult(code).billingResponseCodeMessage()))
            return
        }
        val client = billingClient
        // The account id always goes into the flow params, while extraInfo goes in only when it is
        // not empty.
        val builder = BillingFlowParams.newBuilder().setObfuscatedAccountId(info.accountId)
        if (info.extraInfo.isNotEmpty()) {
            builder.setObfuscatedProfileId(info.extraInfo)
        }
        // A failed lookup has already put a FAILED event on the flow.
        if (!billingCompat.createAndSetProductDetailsParams(
                client, info.accountId, builder, info.productId, info.productType, info.extraInfo, events
            )
        ) return
        // For a subscription change, the owned purchase of oldProductId supplies the old token.
        // When none is found, the flow launches without update params.
        if (oldProductId.isNotEmpty()) {
            queryOwnedPurchase(oldProductId, BillingClient.ProductType.SUBS).purchase?.let {
                builder.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(it.purchaseToken)
                        .setReplaceProrationMode(prorationMode)
                        .build()
                )
            }
        }
        // Only one billing flow is open at a time: a payment still waiting is ended.
        pendingPayment?.let {
            // The earlier collector receives FAILED, which ends its flow.
            it.flow.emit(PaymentEvent(PaymentEventId.FAILED, it.info, message = "replaced by a new payment"))
        }
        val payment = PendingPayment(info, events)
        // Set before launching, so the listener finds this payment as soon as Google Play answers.
        pendingPayment = payment
        // The billing screen is launched on the main thread.
        val billingResult = withContext(Dispatchers.Main) { client.launchBillingFlow(activity, builder.build()) }
        logD { "launchBillingFlow = ${billingResult.responseCode} ${billingResult.debugMessage}" }
        // OK only means the screen opened; the outcome arrives later through onPurchasesUpdated.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            events.emit(PaymentEvent(PaymentEventId.LAUNCH_BILLING_OK, info))
        } else {
            // Cleared only if it is still this payment, so a newer payment that replaced it is
            // kept.
            if (pendingPayment === payment) pendingPayment = null
            events.emit(failureEvent(info, billingResult))
        }
    }

    private suspend fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>) {
        logD { "onPurchasesUpdated = ${billingResult.responseCode}, ${purchases.size}" }
        // Read once, since launchBilling may replace it meanwhile.
        val payment = pendingPayment
        if (payment == null) {
            // Not one of ours (e.g. a pending purchase that went through later): replay it as history.
            if (billingResult.responseCode == BillingResponseCode.OK) processHistoryPurchases()
            return
        }
        // Cleared before any suspending work, so a later update is not matched to this payment.
        pendingPayment = null
        if (billingResult.responseCode != BillingResponseCode.OK) {
            payment.flow.emit(failureEvent(payment.info, billingResult))
            return
        }
        // Only the purchase that lists the payment's product is handled; any others in the update
        // are left alone.
        val purchase = purchases.firstOrNull { payment.info.productId in it.products }
        if (purchase == null || purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            // A pending purchase is not paid yet; processHistoryPurchases picks it up once it is.
            payment.flow.emit(
                PaymentEvent(PaymentEventId.FAILED, payment.info, message = "purchase state ${purchase?.purchaseState}")
            )
            return
        }
        // Fills in token, json and signature, plus the formatted price, which is "" when the
        // details lookup finds nothing.
        val info = paidInfo(payment.info, purchase)
        payment.flow.emit(PaymentEvent(PaymentEventId.PREPARE_CONSUME_OR_ACK, info))
        // One-time products are consumed, while subscriptions are acknowledged unless Google Play
        // already reports them acknowledged.
        val code = if (info.productType == BillingClient.ProductType.INAPP) {
            billingClient.consumePurchase(
                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ).billingResult.responseCode
        } else if (purchase.isAcknowledged) {
            BillingResponseCode.OK
        } else {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ).responseCode
        }
        // SUCCEEDED is sent only after the consume or acknowledge answered OK.
        if (code == BillingResponseCode.OK) {
            payment.flow.emit(PaymentEvent(PaymentEventId.SUCCEEDED, info))
        } else {
            payment.flow.emit(
                PaymentEvent(
                    PaymentEventId.FAILED, info, PaymentFailedReason.CONSUME_OR_ACKNOWLEDGE_PURCHASE_FAILED,
                    QueryResult(code).billingResponseCodeMessage()
                )
            )
        }
    }

    /** USER_CANCELED is CANCELED; an owned product carries its purchase so that it can be consumed. */
    private suspend fun failureEvent(info: PaymentInfo, billingResult: BillingResult): PaymentEvent {
        // Reads, for example, "USER_CANCELED(1)" followed by the debug message; trim drops the
        // trailing space when the debug message is empty.
        val message = "${QueryResult(billingResult.responseCode).billingResponseCodeMessage()} ${billingResult.debugMessage}".trim()
        return when (billingResult.responseCode) {
            BillingResponseCode.USER_CANCELED -> PaymentEvent(PaymentEventId.CANCELED, info, message = message)
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // When the owned purchase is found, the FAILED event carries its token so the
                // caller can consume it. When it is not found, the unpaid info is sent.
                val owned = queryOwnedPurchase(info.productId, info.productType).purchase
                PaymentEvent(
                    PaymentEventId.FAILED, owned?.let { paidInfo(info, it) } ?: info,
                    PaymentFailedReason.ITEM_ALREADY_OWNED, message
                )
            }
            else -> PaymentEvent(PaymentEventId.FAILED, info, message = message)
        }
    }

    private suspend fun paidInfo(info: PaymentInfo, purchase: Purchase): PaymentInfo {
        // Looks up the purchased product's details to get its formatted price.
        val price = billingCompat.queryProductDetailsCompatByPurchase(billingClient, purchase)?.formattedPrice ?: ""
        return info.copy(
            price = price,
            purchaseToken = purchase.purchaseToken,
            originalJson = purchase.originalJson,
            signature = purchase.signature
        )
    }

    private suspend fun querySimpleProductDetails(type: String, productIds: List<String>): List<SimpleProductDetails> {
        // A failed connection gives an empty list, the same answer as when no products are found.
        if (connect() != BillingResponseCode.OK) return emptyList()
        return billingCompat.querySimpleProductDetails(billingClient, type, productIds)
    }

    suspend fun queryOneTimeSimpleProductDetails(list: List<String>): List<SimpleProductDetails> =
        querySimpleProductDetails(BillingClient.ProductType.INAPP, list)

    suspend fun querySubscriptionSimpleProductDetails(list: List<String>): List<SimpleProductDetails> =
        querySimpleProductDetails(BillingClient.ProductType.SUBS, list)

    /**
     * The callback runs in scope, after the suspend query returns.
     */
    fun queryOneTimeSimpleProductDetails(productIds: List<String>, callback: ProductDetailsCallback) {
        scope.launch { callback.onResult(queryOneTimeSimpleProductDetails(productIds)) }
    }

    fun querySubscriptionSimpleProductDetails(productIds: List<String>, callback: ProductDetailsCallback) {
        scope.launch { callback.onResult(querySubscriptionSimpleProductDetails(productIds)) }
    }

    /**
     * Does not connect by itself; its callers connect first. It returns the first owned purchase
     * that lists productId, together with the query's response code.
     */
    private suspend fun queryOwnedPurchase(productId: String, type: String): PurchaseQueryResult {
        val result = billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build())
        return PurchaseQueryResult(
            result.billingResult.responseCode,
            result.purchasesList.firstOrNull { productId in it.products }
        )
    }

    suspend fun queryPurchase(productId: String, type: String): PurchaseQueryResult {
        val code = connect()
        // A failed connection gives its code with no purchase.
        if (code != BillingResponseCode.OK) return PurchaseQueryResult(code, null)
        return queryOwnedPurchase(productId, type)
    }

    fun queryPurchase(productId: String, type: String, callback: PurchaseCallback) {
        scope.launch { callback.onResult(queryPurchase(productId, type)) }
    }

    /**
     * The flow belongs to the processor and is chosen by account id.
     */
    fun historyPurchaseFlow(accountId: String): Flow<PaymentEvent> = historyPurchasesProcessor.getFlow(accountId)

    /**
     * Nothing is processed when the connection fails, and the caller is not told.
     */
    fun processHistoryPurchases() {
        scope.launch {
            if (connect() == BillingResponseCode.OK) {
                historyPurchasesProcessor.process(billingClient)
            }
        }
    }

    /** SUCCEEDED or FAILED, or null when Google Play cannot be reached. */
    suspend fun consumePurchase(purchaseToken: String): PaymentEventId? {
        // null means Google Play could not be reached, which keeps it apart from a refused
        // consume, which gives FAILED.
        if (connect() != BillingResponseCode.OK) return null
        val result = billingClient.consumePurchase(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build())
        return if (result.billingResult.responseCode == BillingResponseCode.OK) PaymentEventId.SUCCEEDED else PaymentEventId.FAILED
    }
}
