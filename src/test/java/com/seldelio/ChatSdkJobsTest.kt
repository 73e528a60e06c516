/*
 * End-to-end tests of the chat SDK as the game drives it. GameSession runs a local ChatServer with
 * a game activity. Each test opens the SDK through it, acts on the SDK's screens, and checks the
 * screens on top, the server's store and the messages sent back to the game. The looper is paused,
 * so tests advance it with Device.idle or Device.idleUntil before reading state. Each idleUntil
 * result is asserted, so a condition that never holds fails the test. The session is closed after
 * every test, and three helpers at the end find the showing tips dialog, the visible lobby tab and
 * the showing account dialog.
 */
package com.seldelio

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import chatserver.ChatServer
import chatserver.UserHandlers
import chatserver.global
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.ResourceConfigItem
import com.common.support.majlis.core.data.request.LoginResultModel
import com.common.support.majlis.core.engine.system.GlobalNotificationIds
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NoticeSystemUserBlock
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.reasonTemplate
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.ui.ErrorType
import com.common.support.majlis.ui.MajlisKit
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.account.AccountCreateDialog
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.chat.ChatFragment
import com.common.support.majlis.ui.hall.HallFragment
import com.common.support.majlis.ui.maintab.MainTabActivity
import com.common.support.majlis.ui.me.MeFragment
import com.unity3d.player.Device
import com.unity3d.player.UnityPlayer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.GameSession
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatSdkJobsTest {

    /**
     * JUnit makes a new instance per test, so every test gets its own session, closed in close().
     */
    private val session = GameSession()

    @After
    fun close() = session.close()

    /** A2, A3 (C2, C3, C7–C9): the game's InitChatSDK and OpenChatSDK log the player in and open the lobby. */
    @Test
    fun openingTheSdkShowsTheLobby() {
        // openSdk returns the activity it ends up showing, here the lobby.
        val lobby = session.openSdk()
        assertTrue(lobby is MainTabActivity)
        // The connection completes asynchronously, so the test waits for it before checking the
        // SDK page.
        assertTrue(Device.idleUntil { MajlisKit.isConnectSuccess() })
        assertTrue(MajlisKit.isInSdkPage())
        assertTrue(UnityPlayer.messages.any { it.endsWith("chat SDK page shown") })
    }

    /** C3's own checks: login data the SDK cannot read, or without a token, reaches the error callback and opens nothing. */
    @Test
    fun refusedLoginDataReachesTheErrorCallback() {
        // The SDK is initialised against the local server's HTTP address. A real login result is
        // then fetched directly, so the second open below differs from good data only by its empty
        // token.
        CustomActivity.InitChatSDK(1, "app", "key", session.server.httpBaseUrl)
        val login = runBlocking {
            MajlisCoreNetService.hostHttpApi(session.server.httpBaseUrl)
                .mockRegisterOrLogin(MockUserRegisterOrLoginReq.newBuilder().setAppUid("player1").setEnv(1).build())!!
        }.data!!
        val errors = mutableListOf<ErrorType>()
        // Unparsable data reports LOGIN_DATA_ERROR, and a blank token reports TOKEN_EMPTY, in call
        // order. Neither opens a screen, so the game activity stays on top.
        MajlisKit.open(session.game, "not json", null) { type, _ -> errors += type }
        MajlisKit.open(session.game, LoginResultModel(login).copy(token = "").toJsonStr(), null) { type, _ -> errors += type }
        Device.idle(100)
        assertEquals(listOf(ErrorType.LOGIN_DATA_ERROR, ErrorType.TOKEN_EMPTY), errors)
        assertTrue(Device.top is CustomActivity)
    }

    /** A4 (C5, C6): CloseChatSDK finishes the SDK's screens and disconnects; the game is in front again. */
    @Test
    fun closingTheSdkReturnsToTheGame() {
        session.openSdk()
        assertTrue(Device.idleUntil { MajlisKit.isConnectSuccess() })
        // Closing from the game finishes the SDK's screens, disconnects, and tells the game the
        // reason was APP_REASON.
        CustomActivity.CloseChatSDK()
        assertTrue(Device.idleUntil { Device.top is CustomActivity })
        assertFalse(MajlisKit.isInSdkPage())
        assertFalse(MajlisKit.isConnectSuccess())
        assertTrue(UnityPlayer.messages.any { it.endsWith("chat SDK page closed: APP_REASON") })

        // C4: the game opens the SDK again
        CustomActivity.OpenChatSDK("player1")
        assertTrue(Device.idleUntil { Device.top is MainTabActivity && MajlisKit.isConnectSuccess() })
    }

    /** C12: a new player names themself in the account dialog; the name reaches the server and is the one others see. */
    @Test
    fun aNewPlayerNamesThemself() {
        val lobby = session.openSdk("newcomer", returning = false) as FragmentActivity
        assertTrue(Device.idleUntil { accountDialog(lobby) != null && MajlisKit.isConnectSuccess() })
        val dialog = accountDialog(lobby)!!.requireDialog()
        // The counter shows the name's length against the limit: six letters of 24.
        dialog.findViewById<EditText>(R.id.et_account).setText("Samira")
        assertEquals("the name's length out of its limit", "6/24", dialog.findViewById<TextView>(R.id.tv_limit).text.toString())
        // Tapping the rewards button submits the name.
        dialog.findViewById<View>(R.id.tv_get_rewards).tap()
        val userId = session.server.store.userOfAppUid("newcomer").id
        // Waits until the server's profile for this user holds the new name. The store check below
        // then confirms others see the same name.
        assertTrue(Device.idleUntil { UserHandlers.state(session.server).withProfile(userId, session.server.store) { it.name } == "Samira" })
        assertEquals("others see the new name", "Samira", session.server.store.user(userId)!!.name)
    }

    /** D1: the lobby's bottom tabs switch between the hall, messages and me; the hall's exit icon closes the SDK. */
    @Test
    fun theLobbyTabsSwitchAndItsExitClosesTheSdk() {
        val lobby = session.openSdk() as MainTabActivity
        assertTrue(Device.idleUntil { MajlisKit.isConnectSuccess() })
        // After each tap the looper idles 100 ms so the fragment switch completes before shownTab
        // looks.
        lobby.findViewById<View>(R.id.cl_bottom_msg).tap()
        Device.idle(100)
        assertTrue(shownTab(lobby) is ChatFragment)
        lobby.findViewById<View>(R.id.cl_bottom_me).tap()
        Device.idle(100)
        assertTrue(shownTab(lobby) is MeFragment)
        lobby.findViewById<View>(R.id.fl_bottom_hall).tap()
        Device.idle(100)
        val hall = shownTab(lobby) as HallFragment
        // The hall's title exit icon closes the SDK and brings the game activity back.
        hall.requireView().findViewById<View>(R.id.iv_title_end1).tap()
        assertTrue(Device.idleUntil { Device.top is CustomActivity })
        assertFalse(MajlisKit.isInSdkPage())
    }

    /** C10: when the server deletes the account, the SDK's screens close and the game hears why. */
    @Test
    fun aDeletedAccountClosesTheSdk() {
        session.openSdk("leaver")
        assertTrue(Device.idleUntil { MajlisKit.isConnectSuccess() })
        Device.idle(500)
        // A server-side delete makes the SDK close its screens and report ACCOUNT_DELETED to the
        // game.
        UserHandlers.deleteAccount(session.server, session.server.store.userOfAppUid("leaver").id)
        assertTrue(Device.idleUntil { Device.top is CustomActivity })
        assertTrue(UnityPlayer.messages.any { it.endsWith("chat SDK page closed: ACCOUNT_DELETED") })
    }

    /** C13: a returning player who has not seen the updated privacy policy accepts it, and it closes. */
    @Test
    fun aReturningPlayerAcceptsTheUpdatedPrivacyPolicy() {
        // The regular user already exists in the server's store, so its id can be read before
        // opening.
        val userId = session.server.store.userOfAppUid("regular").id
        val lobby = session.openSdk("regular", returning = false) as FragmentActivity
        val policy = lobby.getString(R.string.majlis_agreement_update_user)
        // Returns the showing tips dialog only when its content holds the policy-update text, so
        // other tips dialogs do not count.
        val update = { tipsDialog(lobby)?.takeIf { policy in it.requireView().findViewById<TextView>(R.id.tv_content).text } }
        assertTrue(Device.idleUntil { update() != null && MajlisKit.isConnectSuccess() })
        // Accepting closes the dialog, and the server's profile then records the policy as seen.
        update()!!.requireView().findViewById<View>(R.id.tv_right).tap()
        assertTrue(Device.idleUntil { update() == null })
        assertTrue(Device.idleUntil { UserHandlers.state(session.server).withProfile(userId, session.server.store) { it.privacyPolicyLooked } })
    }

    /** C11: a player the system blocks is told why and until when; closing the notice disconnects. */
    @Test
    fun aBlockedPlayerIsToldWhyAndDisconnected() {
        val lobby = session.openSdk("blocked") as FragmentActivity
        // Also waits until something subscribes to the system block notice, so the push below has
        // a receiver.
        assertTrue(Device.idleUntil { MajlisKit.isConnectSuccess() && NotificationPublisher.remoteSubscriberMap[GlobalNotificationIds.SYSTEM_USER_BLOCK]?.isNotEmpty() == true })
        // The reason carries the SDK's placeholder string. Only the fixed prefix before it is
        // asserted.
        val reason = "Blocked until " + lobby.getString(R.string.majlis_common_placeholder)
        val block = NoticeSystemUserBlock.newBuilder().setExpireAt(1_900_000_000).addReason(reasonTemplate.newBuilder().setReason(reason)).build()
        // The block notice is pushed to this user over the IM channel.
        session.server.push(session.server.store.userOfAppUid("blocked").id, ChatServer.IM, GlobalNotificationIds.SYSTEM_USER_BLOCK, block.toByteArray())
        assertTrue(Device.idleUntil { tipsDialog(lobby) != null })
        val notice = tipsDialog(lobby)!!.requireView()
        assertTrue(notice.findViewById<TextView>(R.id.tv_content).text.startsWith("Blocked until "))
        // Closing the notice disconnects and returns to the game with SYSTEM_BLOCK as the reason.
        notice.findViewById<View>(R.id.tv_right).tap()
        assertTrue(Device.idleUntil { Device.top is CustomActivity })
        assertTrue(UnityPlayer.messages.any { it.endsWith("chat SDK page closed: SYSTEM_BLOCK") })
    }

    /** C16: opening the SDK fetches the gift videos the server's resource config names into the app's cache. */
    @Test
    fun openingTheSdkFetchesTheGiftVideos() {
        // The bytes the server serves as the upload; the test only compares the cached file
        // against them.
        val video = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)
        val path = session.server.global.newUploadPath("mp4")
        session.server.global.uploads[path] = video
        // The resource config names one resource, rose, whose path is the upload's full URL.
        session.server.global.resources += ResourceConfigItem.newBuilder().setResourceId("rose")
            .setResourcePath(session.server.httpBaseUrl + path).setLastUpdateTs(1).build()
        // the device is online: its network is checked (validated), as a phone's is
        val network = session.game.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        session.openSdk()
        // The SDK caches videos under alpha_video in the game's cache dir. The test waits until
        // any file there has the uploaded bytes.
        val cache = File(session.game.cacheDir, "alpha_video")
        assertTrue("the video is fetched", Device.idleUntil { cache.listFiles()?.any { it.readBytes().contentEquals(video) } == true })
    }

    /**
     * The first TipsDialog whose dialog is showing, or null.
     */
    private fun tipsDialog(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<TipsDialog>().firstOrNull { it.dialog?.isShowing == true }

    /**
     * single fails unless exactly one visible non-dialog fragment exists, so overlapping tabs fail
     * the test.
     */
    private fun shownTab(lobby: MainTabActivity) = lobby.supportFragmentManager.fragments.single { it.isVisible && it !is DialogFragment }

    /**
     * Only the first AccountCreateDialog is checked, and it is returned only while its dialog is
     * showing.
     */
    private fun accountDialog(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<AccountCreateDialog>().firstOrNull()?.takeIf { it.dialog?.isShowing == true }
}
