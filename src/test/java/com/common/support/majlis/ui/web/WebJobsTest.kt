package com.common.support.majlis.ui.web

import android.app.Activity
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import chatserver.UserHandlers
import chatserver.global
import com.android.billingclient.api.BillingClient
import com.common.support.googlepay.BillingClientWrapper
import com.common.support.googlepay.FakeBillingClient
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.Goods
import com.common.support.majlis.core.type.DiamondGoodsType
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetH5PageUrlResp
import com.common.support.majlis.ui.MajlisKit
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.wallet.WalletTransparentActivity
import com.common.support.majlis.ui.web.interfaces.MajlisJavascriptInterface
import com.unity3d.player.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testsupport.GameSession
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WebJobsTest {

    private val session = GameSession()
    private val server get() = session.server

    private val realBilling = BillingClientWrapper.billingClientFactory

    @After
    fun close() {
        session.close()
        BillingClientWrapper.billingClientFactory = realBilling
    }

    /** The H5 page behind [entry] on the Me tab, its address [url] from the server's config; returns the page. */
    private fun openFromMeTab(entry: Int, url: String): MajlisWebActivity {
        server.global.h5PageUrls = GetH5PageUrlResp.newBuilder().setLevelUrl(url).setCustomerUrl(url).build()
        val lobby = session.openSdk()
        assertTrue(Device.idleUntil { MajlisKit.isConnectSuccess() })
        lobby.findViewById<View>(R.id.cl_bottom_me).tap()
        assertTrue(Device.idleUntil { lobby.findViewById<View>(entry)?.isShown == true })
        Device.idle(300)
        lobby.findViewById<View>(entry).tap()
        assertTrue("the page opens", Device.idleUntil { Device.top is MajlisWebActivity })
        return Device.top as MajlisWebActivity
    }

    private val MajlisWebActivity.webView: WebView get() = findViewById(R.id.webView)

    private fun mainFrame(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun back(page: MajlisWebActivity) {
        page.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        Device.idle(100)
    }

    /** I3: the level page from the Me tab loads its address, back goes back in the page, a failed load shows the fail view, back closes it. */
    @Test
    fun aPageLoadsAndGoesBack() {
        val url = server.httpBaseUrl + "/h5/level"
        val page = openFromMeTab(R.id.ll_level, url)
        val web = shadowOf(page.webView)
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith(url))
        assertTrue("loading", page.findViewById<View>(R.id.majlis_loading_id).isShown)
        // Robolectric's WebView has no engine: the test plays its part (the page finished, the history, a failed load)
        web.webViewClient.onPageFinished(page.webView, web.lastLoadedUrl)
        Device.idle(100)
        assertFalse("loaded", page.findViewById<View>(R.id.majlis_loading_id).isShown)
        assertTrue(page.webView.isShown)
        // the web view made ahead holds its blank page first, which back does not go back to
        web.pushEntryToHistory("about:blank")
        web.pushEntryToHistory(web.lastLoadedUrl)
        web.pushEntryToHistory("$url/next")
        back(page)
        assertEquals("back goes back one page", 1, web.goBackInvocations)
        assertFalse(page.isFinishing)
        assertFalse(page.findViewById<View>(R.id.iv_fail).isShown)
        web.webViewClient.onReceivedHttpError(page.webView, mainFrame("$url/next"), WebResourceResponse("text/html", "utf-8", 500, "Server Error", null, null))
        Device.idle(100)
        assertTrue("a failed load shows the fail view", page.findViewById<View>(R.id.iv_fail).isShown)
        assertFalse(page.webView.isShown)
        back(page)
        assertTrue("back closes the page", page.isFinishing)
    }

    /** The object the page's script calls, as the page attached it. */
    private fun js(page: MajlisWebActivity) = shadowOf(page.webView).getJavascriptInterface("") as MajlisJavascriptInterface

    /** Idles until the page was answered through the web view with something containing [text]. */
    private fun answered(page: MajlisWebActivity, text: String) =
        Device.idleUntil { shadowOf(page.webView).lastLoadedUrl.contains(text) }

    /** JS1: the page reads the user's info, has the balances refreshed from the server, and closes itself. */
    @Test
    fun js1CommonUserInfoBalanceAndClose() {
        val me = server.store.userOfAppUid("player1").id
        val page = openFromMeTab(R.id.ll_level, server.httpBaseUrl + "/h5/level")
        js(page).getUserInfo()
        assertTrue(answered(page, "\"timeStamp\""))
        assertTrue(shadowOf(page.webView).lastLoadedUrl, shadowOf(page.webView).lastLoadedUrl.contains("\"userId\":$me"))
        server.giveBalance(me, 75, 0)
        js(page).updateBalance(0)
        assertTrue(Device.idleUntil { MajlisCoreEngine.userEngine.childWalletEngine.getDiamondBalance() == 75L })
        js(page).closeWeb()
        assertTrue("the page closes", Device.idleUntil { Device.top !is MajlisWebActivity })
    }

    /** JS2: the customer-service page gets its token, sends a feedback the server keeps, and reads it back. */
    @Test
    fun js2FeedbackIsSentAndReadBack() {
        val me = server.store.userOfAppUid("player1").id
        val page = openFromMeTab(R.id.ll_faq, server.httpBaseUrl + "/h5/service")
        js(page).getSmartToken(1)
        assertTrue(Device.idleUntil { UserHandlers.state(server).customerTokens[me] != null })
        assertTrue(answered(page, UserHandlers.state(server).customerTokens.getValue(me)))
        js(page).sendFeedback(1, 0, "the mic cuts out", "")
        assertTrue(Device.idleUntil { UserHandlers.state(server).feedback[me]?.singleOrNull()?.content == "the mic cuts out" })
        js(page).requestMyFeedback(1)
        assertTrue(answered(page, "the mic cuts out"))
    }

    /** JS3: a link the page asks the app to open is opened in a new in-app page. */
    @Test
    fun js3JumpToPageOpensIt() {
        val page = openFromMeTab(R.id.ll_level, server.httpBaseUrl + "/h5/level")
        js(page).jumpToPage(server.httpBaseUrl + "/h5/event")
        assertTrue(Device.idleUntil { Device.top is MajlisWebActivity && Device.top !== page })
        val next = Device.top as MajlisWebActivity
        assertTrue(shadowOf(next.webView).lastLoadedUrl.startsWith(server.httpBaseUrl + "/h5/event"))
    }

    /** JS4: the page lists the Play goods with their prices, and a pay it starts comes back unpaid. */
    @Test
    fun js4GoodsAreListedAndAPayComesBackUnpaid() {
        val me = server.store.userOfAppUid("player1").id
        var play: FakeBillingClient? = null
        BillingClientWrapper.billingClientFactory = { _, listener -> FakeBillingClient(listener).also { play = it } }
        UserHandlers.putTradeGoods(server, Goods.newBuilder().setId(1).setThirdId("diamonds_100").setName("100 diamonds")
            .setAmount(100).setPrice(0.99f).setOnSale(true).setPayType(PayType.GOOGLE.value).setFType(DiamondGoodsType.WALLET.value).build())
        val page = openFromMeTab(R.id.ll_level, server.httpBaseUrl + "/h5/level")
        play!!.addProduct("diamonds_100", BillingClient.ProductType.INAPP, "$0.99")
        js(page).getGoods()
        assertTrue(answered(page, "\"thirdId\":\"diamonds_100\""))
        js(page).goodsPay(7, 1, "diamonds_100")
        assertTrue(Device.idleUntil { Device.top is WalletTransparentActivity })
        val pay = Device.top as WalletTransparentActivity
        assertTrue(Device.idleUntil { UserHandlers.state(server).orders.isNotEmpty() })
        Device.idle(300)
        play!!.answerBillingFlow(BillingClient.BillingResponseCode.USER_CANCELED)
        assertTrue(Device.idleUntil { Device.top === page })
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).resultCode)
        assertEquals(0L, server.store.balance(me).diamonds)
        assertTrue(answered(page, "false"))
    }
}
