/*
 * Robolectric tests that drive the SDK's store, bag, wallet and VIP screens against the in-process
 * chat server of a GameSession. Each test first puts goods, balances, bag items, VIP data or trade
 * goods on the server, then opens the lobby as "cara" and reaches a screen from the Me tab. It
 * taps through the windows that open and polls Device.idleUntil until both the server's store and
 * the views show the expected values. Some tests turn the device or end and rebuild the process,
 * then check that the screen is made again and its dialog is gone. Google Play tests swap
 * BillingClientWrapper's factory for a FakeBillingClient, and close() restores it after each test.
 */
package com.common.support.majlis.ui.store

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chatserver.ChatStore
import com.android.billingclient.api.BillingClient
import com.common.support.googlepay.BillingClientWrapper
import com.common.support.googlepay.FakeBillingClient
import chatserver.UserHandlers
import chatserver.UserState
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.Goods
import com.common.support.majlis.core.protobuf.HttpRoomProto.StoreListItem
import com.common.support.majlis.core.protobuf.HttpRoomProto.VipLevelRightsItem
import com.common.support.majlis.core.protobuf.HttpRoomProto.VipRightsItem
import com.common.support.majlis.core.type.DiamondGoodsType
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.store.bag.BagActivity
import com.common.support.majlis.ui.vip.VipMainActivity
import com.common.support.majlis.ui.wallet.WalletActivity
import com.common.support.majlis.db.MajlisDB
import com.unity3d.player.Device
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testsupport.GameSession
import testsupport.tap

/**
 * In PAUSED looper mode, queued main-thread work runs only when the test lets time pass, so every
 * wait below goes through Device.idle or Device.idleUntil.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StoreWalletJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own session and server.
     */
    private val session = GameSession()
    /**
     * This is a getter, so each read returns the session's current server.
     */
    private val server get() = session.server
    /** The user the game signs in, made on the server first so that the test can give them goods. */
    private val me = server.store.userOfAppUid("cara").id

    /**
     * The factory is captured before any test replaces it, so close() can put the real one back.
     */
    private val realBilling = BillingClientWrapper.billingClientFactory

    @After
    fun close() {
        session.close()
        // Without this reset, a fake billing client installed by one test would stay in the static
        // factory for the tests that follow.
        BillingClientWrapper.billingClientFactory = realBilling
    }

    /**
     * The !! makes a missing view fail the test at once instead of tapping nothing.
     */
    private fun tap(view: View?) = view!!.tap()

    /** The lobby's Me tab, then [entry] on it; returns the screen that opens. */
    private fun fromMeTab(entry: Int, opens: Class<out Activity>): Activity {
        val lobby = session.openSdk("cara")
        // The lobby gets half a second to settle before the Me tab is tapped.
        Device.idle(500)
        tap(lobby.findViewById(R.id.cl_bottom_me))
        // Switching tabs is not immediate, so the entry is awaited until it is actually shown.
        assertTrue(Device.idleUntil { lobby.findViewById<View>(entry)?.isShown == true })
        Device.idle(500)
        tap(lobby.findViewById(entry))
        // The check passes only when the activity on top is of the class that [opens] names. The
        // cast-free return that follows relies on it.
        assertTrue(Device.idleUntil { opens.isInstance(Device.top) })
        return Device.top!!
    }

    /** H1: a frame bought with gold from the store is paid for and lands in the bag. */
    @Test
    fun anItemBoughtWithGoldIsPaidAndInTheBag() {
        // The frame is priced at 300, and the user is given 1000 golds. In giveBalance the second
        // amount is diamonds and the third is golds, as theWalletShowsTheBalances shows.
        val frame = StoreListItem.newBuilder().setId(11).setName("Gold frame").setIcon("frame.png").setPrice(300).setCoinType(1).setPeriod(7).build()
        UserHandlers.putStoreGoods(server, StoreGoodsType.FRAME.value, frame)
        server.giveBalance(me, 0, 1000)
        val store = fromMeTab(R.id.ll_store, StoreActivity::class.java)
        assertTrue(Device.idleUntil { store.findViewById<TextView>(R.id.majlis_store_price_iv)?.text?.toString() == "300" })
        tap(store.findViewById<View>(R.id.majlis_purchase_tv))
        // The purchase is confirmed in a window above the store, so tv_right is looked up in
        // Device.topView() and not in the store activity.
        assertTrue(Device.idleUntil { Device.topView().findViewById<View>(R.id.tv_right)?.isShown == true })
        tap(Device.topView().findViewById(R.id.tv_right))
        // 1000 golds minus the 300 price leaves 700.
        assertTrue(Device.idleUntil { server.store.balance(me).golds == 700L })
        // The bag must hold exactly one item, with id 11. A duplicate or a missing item fails the
        // check.
        assertTrue(Device.idleUntil { UserHandlers.state(server).withBag(me) { bag -> bag.map { it.goods.id } } == listOf(11L) })
        // The store's own gold field must also follow the new balance of 700.
        assertTrue(Device.idleUntil { store.findViewById<TextView>(R.id.majlis_et_gold).text.toString() == "700" })
    }

    /** H2: a frame in the bag is worn from the bag screen reached from the store. */
    @Test
    fun aFrameInTheBagIsWorn() {
        val frame = StoreListItem.newBuilder().setId(12).setName("Moon frame").setIcon("moon.png").setPrice(100).setCoinType(1).build()
        // The frame goes straight into the server-side bag, so this test never goes through
        // buying.
        UserHandlers.state(server).withBag(me) { it.add(UserState.Owned(StoreGoodsType.FRAME.value, frame, 0)) }
        val store = fromMeTab(R.id.ll_store, StoreActivity::class.java)
        tap(store.findViewById(R.id.majlis_bag_iv))
        assertTrue(Device.idleUntil { Device.top is BagActivity })
        val bag = Device.top!!
        var wear: View? = null
        // The bag list fills asynchronously. The view is therefore captured inside the poll, and
        // it is tapped only once it is shown.
        assertTrue(Device.idleUntil {
            wear = bag.findViewById<View>(R.id.majlis_item_bag_tv)
            wear?.isShown == true
        })
        tap(wear)
        // single() also fails if the bag no longer holds exactly one item.
        assertTrue(Device.idleUntil { UserHandlers.state(server).withBag(me) { it.single().inUse } })
        assertTrue(Device.idleUntil { bag.findViewById<View>(R.id.majlis_item_selector_iv).isShown })

        // turned with the device, the bag still lists its frames
        Device.rotate()
        // Rotation replaces the activity, so the new one is read from Device.top rather than from
        // bag.
        assertTrue(Device.idleUntil { Device.top!!.findViewById<View>(R.id.majlis_item_bag_tv)?.isShown == true })

        // the frame's preview, open when the system ends the process, closes and leaves the bag made again
        val turned = Device.top!!
        // Tapping the item's background opens its preview in a window on top.
        tap(turned.findViewById(R.id.majlis_item_bag_bg_iv))
        assertTrue(Device.idleUntil { Device.topView().findViewById<View>(R.id.majlis_bag_preview_tv)?.isShown == true })
        Device.restoreProcess()
        // The checks pass only when the top is a different BagActivity than before and no window
        // still contains the preview view.
        assertTrue(Device.idleUntil { Device.top is BagActivity && Device.top !== turned && Device.windows().none { it.findViewById<View>(R.id.majlis_bag_preview_tv) != null } })
    }

    /**
     * The helper returns null when the view is absent, so a poll comparing against it simply keeps
     * waiting.
     */
    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id)?.text?.toString()

    /** The store's offer to exchange for the gold a frame lacks, then a theme's preview: each, open when the system ends the process, closes and leaves the store made again. */
    @Test
    fun theStoresDialogsCloseWhenTheProcessIsRestored() {
        // No gold is given in this test, so buying the 300-gold frame leads to the exchange offer
        // and not to a purchase.
        val frame = StoreListItem.newBuilder().setId(11).setName("Gold frame").setIcon("frame.png").setPrice(300).setCoinType(1).setPeriod(7).build()
        UserHandlers.putStoreGoods(server, StoreGoodsType.FRAME.value, frame)
        val theme = StoreListItem.newBuilder().setId(21).setName("Sea theme").setIcon("sea.png").setPrice(100).setCoinType(1).setPeriod(7).build()
        UserHandlers.putStoreGoods(server, StoreGoodsType.THEME.value, theme)
        var store = fromMeTab(R.id.ll_store, StoreActivity::class.java)
        // After a restore, the old activity is gone. This helper waits for a new StoreActivity
        // without the dialog's view, then rebinds store so the next steps use it.
        fun turnedWithout(dialogView: Int) {
            Device.restoreProcess()
            assertTrue(Device.idleUntil { Device.top is StoreActivity && Device.top !== store && Device.windows().none { it.findViewById<View>(dialogView) != null } })
            store = Device.top!!
        }
        assertTrue(Device.idleUntil { store.findViewById<TextView>(R.id.majlis_store_price_iv)?.text?.toString() == "300" })
        tap(store.findViewById<View>(R.id.majlis_purchase_tv))
        assertTrue(Device.idleUntil { Device.topView().findViewById<View>(R.id.tv_right)?.isShown == true })
        tap(Device.topView().findViewById(R.id.tv_right))
        // The exchange offer is recognised by the wallet's gold input appearing in the top window.
        assertTrue(Device.idleUntil { Device.topView().findViewById<View>(R.id.majlis_wallet_gold_ed)?.isShown == true })
        turnedWithout(R.id.majlis_wallet_gold_ed)

        // The fourth child of the store's tab list is tapped, and the theme items are expected to
        // load after it.
        assertTrue(Device.idleUntil { store.findViewById<RecyclerView>(R.id.majlis_tab_rv)?.getChildAt(3)?.isShown == true })
        tap(store.findViewById<RecyclerView>(R.id.majlis_tab_rv).getChildAt(3))
        var item: View? = null
        assertTrue(Device.idleUntil {
            item = store.findViewById(R.id.majlis_item_theme_store_bg)
            item?.isShown == true
        })
        tap(item)
        assertTrue(Device.idleUntil { Device.topView().findViewById<View>(R.id.majlis_theme_preview_vp)?.isShown == true })
        turnedWithout(R.id.majlis_theme_preview_vp)
    }

    /** H3: the wallet opened from the Me tab shows the user's diamonds and golds. */
    @Test
    fun theWalletShowsTheBalances() {
        // This gives 500 diamonds and 40 golds.
        server.giveBalance(me, 500, 40)
        val wallet = fromMeTab(R.id.ll_wallet, WalletActivity::class.java)
        assertTrue(Device.idleUntil { text(wallet, R.id.majlis_et_diamond) == "500" && text(wallet, R.id.majlis_et_gold) == "40" })

        // turned with the device, the wallet is made again and still shows them
        Device.rotate()
        // The !== check proves that rotation made a new wallet and the old one is not simply still
        // showing.
        assertTrue(Device.idleUntil { Device.top !== wallet && text(Device.top!!, R.id.majlis_et_diamond) == "500" })
    }

    /** H6, H7: diamonds exchanged for gold on the wallet's gold tab; the gold details list the exchange. */
    @Test
    fun diamondsExchangedForGoldShowInTheGoldDetails() {
        // With a ratio of 10, 20 diamonds buy 200 golds, leaving 50 − 20 = 30 diamonds.
        UserHandlers.state(server).exchangeRatio = 10
        server.giveBalance(me, 50, 0)
        val wallet = fromMeTab(R.id.ll_wallet, WalletActivity::class.java)
        assertTrue(Device.idleUntil { text(wallet, R.id.majlis_et_diamond) == "50" })
        tap(wallet.findViewById(R.id.majlis_wallet_tab_gold))
        assertTrue(Device.idleUntil { wallet.findViewById<View>(R.id.majlis_wallet_gold_ed)?.isShown == true })
        // Setting the text directly updates the sum at once. That is why the next line asserts
        // without idling.
        wallet.findViewById<EditText>(R.id.majlis_wallet_gold_ed).setText("20")
        assertEquals("200", text(wallet, R.id.majlis_wallet_gold_sum_tv))
        tap(wallet.findViewById(R.id.majlis_wallet_gold_exchange))
        // ChatStore.Balance(30, 200) is the expected diamonds and golds after the exchange.
        assertTrue(Device.idleUntil { server.store.balance(me) == ChatStore.Balance(30, 200) })
        assertTrue(Device.idleUntil { text(wallet, R.id.majlis_et_gold) == "200" && text(wallet, R.id.majlis_et_diamond) == "30" })

        tap(wallet.findViewById(R.id.majlis_wallet_gold_details_tv))
        // The details window lists the exchange with its amount of 200.
        assertTrue(Device.idleUntil { Device.topView().findViewById<TextView>(R.id.majlis_tv_amount)?.text?.toString() == "200" })

        // made again after the system ended the process, the details are still the gold ones
        Device.restoreProcess()
        val goldDetails = wallet.getString(R.string.majlis_wallet_gold_details)
        // After the restore, the title must still be the gold-details string, which shows the
        // rebuilt screen kept which details it was showing.
        assertTrue(Device.idleUntil { Device.topView().findViewById<TextView>(R.id.tv_title)?.text?.toString() == goldDetails })
        assertTrue(Device.idleUntil { Device.topView().findViewById<TextView>(R.id.majlis_tv_amount)?.text?.toString() == "200" })
    }

    /** H8: the VIP center opened from the Me tab shows the user's level. */
    @Test
    fun theVipCenterShowsTheLevel() {
        (1L..3L).forEach { level ->
            UserHandlers.putVipLevelRights(server, VipLevelRightsItem.newBuilder().setVipLevel(level)
                .addVipRightsItem(VipRightsItem.newBuilder().setTitle("badge $level").setType(1)).build())
        }
        // The user is set to level 2 with a score of 120 out of 500.
        UserHandlers.setVip(server, me, level = 2, currentScore = 120, upgradeScore = 500, endUnix = 2_000_000_000)
        val vip = fromMeTab(R.id.cl_vip, VipMainActivity::class.java)
        // The expected label is built from the same placeholder string resource that the screen
        // uses, filled with "2".
        val levelTwo = vip.getString(R.string.majlis_vip_level_placeholder, "2")
        assertTrue(Device.idleUntil { vip.findViewById<View>(R.id.group_body)?.isShown == true && text(vip, R.id.tv_level) == levelTwo })

        // the recharge offered by "upgrade", open when the system ends the process, closes and leaves the VIP center made again
        tap(vip.findViewById(R.id.tv_upgrade))
        assertTrue(Device.idleUntil { Device.topView().findViewById<View>(R.id.tv_recharge)?.isShown == true })
        Device.restoreProcess()
        // The recharge window must be absent from every window, and the VIP center must be a new
        // instance.
        assertTrue(Device.idleUntil { Device.top is VipMainActivity && Device.top !== vip && Device.windows().none { it.findViewById<View>(R.id.tv_recharge) != null } })
    }

    /** The orders kept on the device as not yet confirmed (F9). */
    private fun pendingOrders() = runBlocking(Dispatchers.IO) { MajlisDB.createPayDao().queryAll().map { it.orderNum } }

    /** H4: 100 diamonds bought on the wallet's diamond list, paid in Google Play, are credited and shown. */
    @Test
    fun diamondsPaidThroughGooglePlayAreCredited() {
        var play: FakeBillingClient? = null
        // The SDK builds its billing client through this factory, so play stays null until openSdk
        // has run.
        BillingClientWrapper.billingClientFactory = { _, listener -> FakeBillingClient(listener).also { play = it } }
        UserHandlers.putTradeGoods(server, Goods.newBuilder().setId(1).setThirdId("diamonds_100").setName("100 diamonds")
            .setAmount(100).setPrice(0.99f).setOnSale(true).setPayType(PayType.GOOGLE.value).setFType(DiamondGoodsType.WALLET.value).build())
        val lobby = session.openSdk("cara")
        // The product is added only after openSdk, because the fake exists only from then on.
        play!!.addProduct("diamonds_100", BillingClient.ProductType.INAPP, "$0.99")
        tap(lobby.findViewById(R.id.cl_bottom_me))
        Device.idle(500)
        tap(lobby.findViewById(R.id.ll_wallet))
        assertTrue(Device.idleUntil { Device.top is WalletActivity })
        val wallet = Device.top!!
        var item: View? = null
        assertTrue(Device.idleUntil {
            item = wallet.findViewById<View>(R.id.majlis_item_diamonds_price_tv)
            item?.isShown == true
        })
        assertEquals("USD 0.99", (item as TextView).text.toString())
        // The price text's parent row is the tappable item, so it is the one tapped.
        tap(item!!.parent as View)
        assertTrue(Device.idleUntil { UserHandlers.state(server).orders.isNotEmpty() })
        // Exactly one order must exist on the server. single() fails otherwise.
        val orderNo = UserHandlers.state(server).orders.keys.single()
        // The device keeps the new order as unconfirmed until payment is done.
        assertTrue(Device.idleUntil { pendingOrders() == listOf(orderNo) })
        Device.idle(500)
        // Nothing is credited before Google Play reports the payment.
        assertEquals(0L, server.store.balance(me).diamonds)
        // The fake purchase carries the product, a token, the user id as text and the server's
        // order number, which links it to that order.
        play!!.pay(BillingClient.ProductType.INAPP, FakeBillingClient.purchase("diamonds_100", "tok-1", "$me", orderNo))
        assertTrue(Device.idleUntil { server.store.balance(me).diamonds == 100L })
        assertTrue(Device.idleUntil { Device.top === wallet && text(wallet, R.id.majlis_et_diamond) == "100" })
        // After crediting, the order is removed from the device's unconfirmed list.
        assertTrue(Device.idleUntil { pendingOrders().isEmpty() })
    }

    /** H5: diamonds paid in Google Play whose order the app never confirmed are credited when the wallet opens. */
    @Test
    fun anUnconfirmedPurchaseIsCreditedWhenTheWalletOpens() {
        var play: FakeBillingClient? = null
        BillingClientWrapper.billingClientFactory = { _, listener -> FakeBillingClient(listener).also { play = it } }
        val goods = Goods.newBuilder().setId(1).setThirdId("diamonds_100").setName("100 diamonds").setAmount(100).setPrice(0.99f)
            .setOnSale(true).setPayType(PayType.GOOGLE.value).setFType(DiamondGoodsType.WALLET.value).build()
        UserHandlers.putTradeGoods(server, goods)
        // The order exists on the server before the app starts. The app therefore has no record of
        // it and can only learn of it from Play.
        val order = UserHandlers.state(server).newOrder(me, goods)
        val lobby = session.openSdk("cara")
        play!!.addProduct("diamonds_100", BillingClient.ProductType.INAPP, "$0.99")
        // own() leaves an unconsumed purchase in Play, which the wallet picks up on opening.
        play!!.own(BillingClient.ProductType.INAPP, FakeBillingClient.purchase("diamonds_100", "tok-7", "$me", order.orderNo))
        Device.idle(500)
        tap(lobby.findViewById(R.id.cl_bottom_me))
        assertTrue(Device.idleUntil { lobby.findViewById<View>(R.id.ll_wallet)?.isShown == true })
        Device.idle(500)
        tap(lobby.findViewById(R.id.ll_wallet))
        assertTrue(Device.idleUntil { Device.top is WalletActivity })
        assertTrue(Device.idleUntil { server.store.balance(me).diamonds == 100L })
        // The purchase's token must be consumed exactly once, and no other token may be consumed.
        assertEquals(listOf("tok-7"), play!!.consumed)
        assertTrue(Device.idleUntil { text(Device.top!!, R.id.majlis_et_diamond) == "100" })
    }
}
