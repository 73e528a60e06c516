/*
 * Robolectric tests of GoogleBillingClient's purchase flows. One test uses the real billing
 * library, which reports billing unavailable here; the others swap in FakeBillingClient through
 * BillingClientWrapper.billingClientFactory. Each test collects a flow of PaymentEvents on a
 * background scope, drives the fake with pay, answerBillingFlow or response codes, and waits with
 * idleMainUntil for the expected event ids. Every client made is destroyed and the real factory
 * restored after each test, so the swap does not carry into other tests.
 */
package com.common.support.googlepay

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.idleMainUntil

@RunWith(RobolectricTestRunner::class)
class GoogleBillingClientTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Saved when the test instance is built, so tearDown can restore it.
     */
    private val realFactory = BillingClientWrapper.billingClientFactory
    private var fake: FakeBillingClient? = null
    private val clients = mutableListOf<GoogleBillingClient>()

    private fun client(accountId: String = "account-1"): GoogleBillingClient =
        GoogleBillingClient(activity, accountId, scope).also { clients += it }

    private fun withFakePlay(): FakeBillingClient {
        // The factory must be set before client() builds the client; the fake it creates is
        // captured for the test to drive.
        BillingClientWrapper.billingClientFactory = { _, listener -> FakeBillingClient(listener).also { fake = it } }
        client()
        return fake!!
    }

    private fun collect(flow: Flow<PaymentEvent>): MutableList<PaymentEvent> {
        val events = Collections.synchronizedList(mutableListOf<PaymentEvent>())
        // UNDISPATCHED runs the collector on the calling thread up to its first suspension, so it
        // is subscribed before the test triggers anything. toList appends events into the
        // synchronized list as they arrive.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { flow.toList(events) }
        return events
    }

    /**
     * The collector appends from another thread, so mapping locks the list for the whole
     * iteration.
     */
    private fun ids(events: List<PaymentEvent>) = synchronized(events) { events.map { it.id } }

    @After
    fun tearDown() {
        clients.forEach { it.destroy() }
        BillingClientWrapper.billingClientFactory = realFactory
        scope.cancel()
    }

    @Test
    fun withoutGooglePlayNothingIsPaidOrOwned() {
        val client = client()
        // Without Google Play, buy emits a single FAILED event with no reason and a message
        // starting with BILLING_UNAVAILABLE. Its paymentInfo still carries the product, the INAPP
        // type, the account and the order.
        val events = collect(client.buy(activity, "gems_unavailable", "order-1"))
        assertTrue(idleMainUntil { events.isNotEmpty() })
        val failed = events.single()
        assertEquals(PaymentEventId.FAILED, failed.id)
        assertNull(failed.failedReason)
        assertEquals(PaymentInfo("gems_unavailable", BillingClient.ProductType.INAPP, "account-1", "order-1"), failed.paymentInfo)
        assertTrue(failed.message, failed.message.startsWith("BILLING_UNAVAILABLE"))

        // The other calls also give up: empty product details, no purchase and no consume result.
        val answers = scope.async {
            listOf(
                client.queryOneTimeSimpleProductDetails(listOf("gems_unavailable")),
                client.queryPurchase("gems_unavailable", BillingClient.ProductType.INAPP).purchase,
                client.consumePurchase("token")
            )
        }
        assertTrue(idleMainUntil { answers.isCompleted })
        assertEquals(listOf(emptyList<SimpleProductDetails>(), null, null), answers.getCompleted())
    }

    @Test
    fun aPaidProductIsConsumedAndSucceeds() {
        val play = withFakePlay()
        play.addProduct("gems_paid", BillingClient.ProductType.INAPP, "$0.99")
        val events = collect(clients[0].buy(activity, "gems_paid", "order-2"))
        assertTrue(idleMainUntil { PaymentEventId.LAUNCH_BILLING_OK in ids(events) })

        // The paid purchase matches the client's account and order. Events run LAUNCH_BILLING_OK,
        // PREPARE_CONSUME_OR_ACK, SUCCEEDED, and the INAPP purchase is consumed.
        play.pay(BillingClient.ProductType.INAPP, FakeBillingClient.purchase("gems_paid", "token-2", "account-1", "order-2"))
        assertTrue(idleMainUntil { PaymentEventId.SUCCEEDED in ids(events) })
        assertEquals(
            listOf(PaymentEventId.LAUNCH_BILLING_OK, PaymentEventId.PREPARE_CONSUME_OR_ACK, PaymentEventId.SUCCEEDED),
            ids(events)
        )
        val paid = events.last().paymentInfo
        assertEquals("token-2", paid.purchaseToken)
        // The price comes from the SkuDetails, and extraInfo is the order id passed to buy.
        assertEquals("$0.99", paid.price)
        assertEquals("order-2", paid.extraInfo)
        assertEquals("signature-token-2", paid.signature)
        assertEquals(listOf("token-2"), play.consumed)

        val details = scope.async { clients[0].queryOneTimeSimpleProductDetails(listOf("gems_paid")) }
        assertTrue(idleMainUntil { details.isCompleted })
        // The currency code, formatted price and the 990000 micros set by addProduct.
        assertEquals(SimplePriceInfo("USD", "$0.99", 990_000L), details.getCompleted().single().oneTimePriceInfo)
    }

    @Test
    fun cancelUnknownOwnedAndUnconsumedBecomeTheirEvents() {
        val play = withFakePlay()
        val client = clients[0]
        play.addProduct("gems_a", BillingClient.ProductType.INAPP, "$1.99")

        val canceled = collect(client.buy(activity, "gems_a", "order-3"))
        assertTrue(idleMainUntil { PaymentEventId.LAUNCH_BILLING_OK in ids(canceled) })
        // USER_CANCELED from the billing flow becomes CANCELED as the second event.
        play.answerBillingFlow(BillingResponseCode.USER_CANCELED)
        assertTrue(idleMainUntil { ids(canceled).size == 2 })
        assertEquals(PaymentEventId.CANCELED, canceled.last().id)

        val unknown = collect(client.buy(activity, "gems_unknown", "order-4"))
        // The fake returns no details for an unknown id, so buy fails with
        // QUERY_PRODUCT_DETAILS_FAILED and a message naming the code and its number.
        assertTrue(idleMainUntil { unknown.isNotEmpty() })
        assertEquals(PaymentFailedReason.QUERY_PRODUCT_DETAILS_FAILED, unknown.single().failedReason)
        assertEquals("ITEM_UNAVAILABLE(4)", unknown.single().message)

        play.own(BillingClient.ProductType.INAPP, FakeBillingClient.purchase("gems_a", "token-owned", "account-1", "order-0"))
        // When the launch answers ITEM_ALREADY_OWNED, the client finds the owned purchase and
        // reports its token in the FAILED event.
        play.launchResponse = BillingResponseCode.ITEM_ALREADY_OWNED
        val owned = collect(client.buy(activity, "gems_a", "order-5"))
        assertTrue(idleMainUntil { owned.isNotEmpty() })
        assertEquals(PaymentEventId.FAILED, owned.single().id)
        assertEquals(PaymentFailedReason.ITEM_ALREADY_OWNED, owned.single().failedReason)
        assertEquals("token-owned", owned.single().paymentInfo.purchaseToken)

        // Consuming the owned token directly succeeds and removes it from the fake.
        val consumed = scope.async { client.consumePurchase("token-owned") }
        assertTrue(idleMainUntil { consumed.isCompleted })
        assertEquals(PaymentEventId.SUCCEEDED, consumed.getCompleted())

        play.launchResponse = BillingResponseCode.OK
        // With consume failing, a paid purchase ends in FAILED with
        // CONSUME_OR_ACKNOWLEDGE_PURCHASE_FAILED, and the consumed list still holds only the
        // earlier token.
        play.consumeResponse = BillingResponseCode.ERROR
        val unconsumed = collect(client.buy(activity, "gems_a", "order-6"))
        assertTrue(idleMainUntil { PaymentEventId.LAUNCH_BILLING_OK in ids(unconsumed) })
        play.pay(BillingClient.ProductType.INAPP, FakeBillingClient.purchase("gems_a", "token-6", "account-1", "order-6"))
        assertTrue(idleMainUntil { PaymentEventId.FAILED in ids(unconsumed) })
        assertEquals(PaymentFailedReason.CONSUME_OR_ACKNOWLEDGE_PURCHASE_FAILED, unconsumed.last().failedReason)
        assertEquals(listOf("token-owned"), play.consumed)
    }

    @Test
    fun historyPurchasesOfTheAccountAreConsumedOrAcknowledged() {
        val play = withFakePlay()
        play.addProduct("gems_h", BillingClient.ProductType.INAPP, "$4.99")
        play.addProduct("vip_h", BillingClient.ProductType.SUBS, "$9.99")
        // Of the four owned purchases, account-2's and the already acknowledged one are skipped.
        // That leaves two pairs of events: the INAPP purchase is consumed and the SUBS purchase
        // acknowledged.
        play.own(BillingClient.ProductType.INAPP, FakeBillingClient.purchase("gems_h", "token-mine", "account-1", "order-7"))
        play.own(BillingClient.ProductType.INAPP, FakeBillingClient.purchase("gems_h", "token-other", "account-2", "order-8"))
        play.own(BillingClient.ProductType.SUBS, FakeBillingClient.purchase("vip_h", "token-sub", "account-1", "order-9"))
        play.own(BillingClient.ProductType.SUBS, FakeBillingClient.purchase("vip_h", "token-done", "account-1", "order-10", acknowledged = true))

        // Collection starts before processHistoryPurchases, so no event of the run is missed.
        val events = collect(clients[0].historyPurchasesProcessFlow())
        clients[0].processHistoryPurchases()
        assertTrue(idleMainUntil { events.size == 4 })
        assertEquals(
            listOf(PaymentEventId.PREPARE_CONSUME_OR_ACK, PaymentEventId.SUCCEEDED, PaymentEventId.PREPARE_CONSUME_OR_ACK, PaymentEventId.SUCCEEDED),
            ids(events)
        )
        assertEquals(
            PaymentInfo("gems_h", BillingClient.ProductType.INAPP, "account-1", "order-7", "$4.99", "token-mine",
                events[1].paymentInfo.originalJson, "signature-token-mine"),
            events[1].paymentInfo
        )
        assertEquals("token-sub", events[3].paymentInfo.purchaseToken)
        assertEquals("$9.99", events[3].paymentInfo.price)
        assertEquals(listOf("token-mine"), play.consumed)
        assertEquals(listOf("token-sub"), play.acknowledged)
    }
}
