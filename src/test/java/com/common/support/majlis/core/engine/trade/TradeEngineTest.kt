/*
 * Tests buying diamonds through the trade engine. Goods are put on the ChatServer and the pay SDK
 * connects for the signed-in user. Each step of listing, ordering, paying and confirming runs on
 * an IO scope while the main looper is idled for billing callbacks. One test has no fake billing
 * client and checks that an unpaid order is never confirmed. The other installs FakeBillingClient
 * through the wrapper's factory, pays, and confirms the order once.
 */
package com.common.support.majlis.core.engine.trade

import android.app.Activity
import chatserver.ChatServer
import chatserver.UserHandlers
import com.android.billingclient.api.BillingClient
import com.common.support.googlepay.BillingClientWrapper
import com.common.support.googlepay.FakeBillingClient
import com.common.support.majlis.core.data.request.PayResultModel
import com.common.support.majlis.core.engine.user.SignedInUser
import com.common.support.majlis.core.engine.user.waitFor
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.Goods
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.pay.MajlisPaySDK
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.idleMainUntil

/**
 * Buying diamonds through Google Play: goods, order, payment through PayProcessor and the billing
 * stand-in, and the server's confirmation, which credits the diamonds only for a paid order.
 */
@RunWith(RobolectricTestRunner::class)
class TradeEngineTest {

    private val user = SignedInUser(ChatServer(), "ed")
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Kept so that tearDown can restore the real billing factory after a test swaps in
     * FakeBillingClient.
     */
    private val realFactory = BillingClientWrapper.billingClientFactory
    /**
     * The IO dispatcher keeps the blocks off the main thread, whose looper Robolectric turns only
     * while idleMainUntil runs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val trade = user.engine.getChildTradeEngine(PaySituationType.WALLET)
    private val goods = Goods.newBuilder().setId(1).setThirdId("diamonds_100").setName("100 diamonds").setAmount(100)
        .setPrice(0.99f).setOnSale(true).setPayType(PayType.GOOGLE.value).build()

    @After
    fun tearDown() {
        trade.destroy()
        MajlisPaySDK.destroy()
        BillingClientWrapper.billingClientFactory = realFactory
        scope.cancel()
        user.close()
    }

    /** Runs [block] off the main thread while the main looper (billing's callbacks) keeps turning. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <T> io(block: suspend () -> T): T {
        // Blocking the main thread here would stall the billing callbacks. Instead the main looper
        // is idled until the async result completes, and getCompleted rethrows any failure the
        // block raised.
        val answer = scope.async { block() }
        assertTrue(idleMainUntil { answer.isCompleted })
        return answer.getCompleted()
    }

    /**
     * The goods must be on the server before the pay SDK connects for user.userId and the listing
     * is read.
     */
    private fun connectPay() {
        UserHandlers.putTradeGoods(user.server, goods)
        MajlisPaySDK.init(user.app, false)
        MajlisPaySDK.connect(user.userId)
    }

    /**
     * The callback can fire more than once for one payment, so every result is kept in arrival
     * order.
     */
    private fun pay(orderNo: String): List<Response<PayResultModel>> {
        val results = CopyOnWriteArrayList<Response<PayResultModel>>()
        trade.pay(activity, PayType.GOOGLE, goods.thirdId, orderNo) { results += it }
        return results
    }

    /**
     * Reads the pay DAO's row for an order. The row exists from creation, carries the token once
     * paid, and is gone after confirmation.
     */
    private fun storedOrder(orderNo: String) = io { MajlisDB.createPayDao().query(orderNo) }

    @Test
    fun withoutAPurchaseTheOrderIsNeverConfirmed() {
        connectPay()
        val listed = io { trade.rechargeAmountsWithThirdPriceFlow(activity).first() }
        assertTrue(listed.isSuccess)
        assertEquals(listOf("diamonds_100"), listed.data!!.goodsList.map { it.thirdId })

        // Only goods id 1 exists, so id 2 is refused with the server's off-sale code plus 300000.
        // A created order pairs the pay type with the order number.
        assertEquals(UserHandlers.CODE_GOODS_OFF_SALE + 300000, io { trade.createTradeOrder(PayType.GOOGLE, 2, "gold_1") }.code)
        val order = io { trade.createTradeOrder(PayType.GOOGLE, 1, "diamonds_100") }.data!!
        assertEquals(PayType.GOOGLE.value, order.first)
        assertTrue(storedOrder(order.second) != null)

        // no Google Play here: the billing stand-in answers unpaid
        val results = pay(order.second)
        assertTrue(idleMainUntil { results.isNotEmpty() })
        // Without a fake client, the final result must carry code 100011, and no result may
        // succeed.
        assertEquals(100011, results.last().code)
        assertFalse(results.any { it.isSuccess })

        val unpaid = PayResultModel(purchaseToken = "", price = "", productId = "diamonds_100")
        // An empty purchase token is refused as an invalid order, and no diamonds are credited.
        assertEquals(UserHandlers.CODE_ORDER_INVALID + 300000, io { trade.confirmTradeOrder(PayType.GOOGLE, order.second, unpaid) }.code)
        assertEquals(0L, user.server.store.balance(user.userId).diamonds)
    }

    @Test
    fun aPaidOrderIsConfirmedOnceAndCreditsTheDiamonds() {
        var play: FakeBillingClient? = null
        // The factory is replaced before connectPay, so the pay SDK builds the fake client and the
        // test captures it to add products and pay.
        BillingClientWrapper.billingClientFactory = { _, listener -> FakeBillingClient(listener).also { play = it } }
        connectPay()
        play!!.addProduct("diamonds_100", BillingClient.ProductType.INAPP, "$0.99")

        val listed = io { trade.rechargeAmountsWithThirdPriceFlow(activity).first() }
        // The product's "$0.99" price is shown as "USD 0.99".
        assertEquals("USD 0.99", listed.data!!.goodsList.single().getShowPrice())
        val orderNo = io { trade.createTradeOrder(PayType.GOOGLE, 1, "diamonds_100") }.data!!.second

        val results = pay(orderNo)
        // A result with code 100020 arrives before any purchase exists. Only then does the fake
        // client deliver a purchase carrying the user id and order number.
        assertTrue(idleMainUntil { results.any { it.code == 100020 } })
        play!!.pay(BillingClient.ProductType.INAPP, FakeBillingClient.purchase("diamonds_100", "tok-1", "${user.userId}", orderNo))
        assertTrue(idleMainUntil { results.any { it.isSuccess } })
        val paid = results.last { it.isSuccess }.data!!
        assertEquals("tok-1", paid.purchaseToken)
        // By the time of success the purchase token has been consumed, and it is then stored with
        // the order.
        assertEquals(listOf("tok-1"), play!!.consumed)
        assertTrue(waitFor { storedOrder(orderNo)?.token == "tok-1" })

        val wallet = user.engine.childWalletEngine
        // Confirming credits the good's 100 diamonds on the server, and the wallet sees them
        // through a push. The stored order is removed, and a single +100 record appears.
        assertEquals(UserHandlers.TRADE_CONFIRMED, io { trade.confirmTradeOrder(PayType.GOOGLE, orderNo, paid) }.data)
        assertEquals(100L, user.server.store.balance(user.userId).diamonds)
        assertTrue(waitFor { wallet.diamondBalance == 100L })
        assertNull(storedOrder(orderNo))
        assertEquals(listOf(100L), io { wallet.refreshBalanceDetail(1) }.data!!.changeList.map { it.amount })

        // the same order again credits nothing more
        assertTrue(io { trade.confirmTradeOrder(PayType.GOOGLE, orderNo, paid) }.isSuccess)
        assertEquals(100L, user.server.store.balance(user.userId).diamonds)
    }
}
