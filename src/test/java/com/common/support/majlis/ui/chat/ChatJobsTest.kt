package com.common.support.majlis.ui.chat

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import chatserver.ChatHandlers
import chatserver.RoomHandlers
import chatserver.UserHandlers
import com.common.support.majlis.ui.gift.BaseGiftViewGroup
import chatserver.global
import com.common.support.longlinkbasedhttp.LongLinkBasedHttpClient
import com.common.support.longlinkbasedhttppbconverter.LBProtoConverterFactory
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.utils.ChatIdManager
import com.common.support.majlis.core.netservice.LongLinkNetService
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.SendMsgReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.CreateApplyReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.SendSharedRoomReq
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.PropItem
import com.common.support.majlis.core.protobuf.HttpRoomProto.ReportReason
import com.common.support.majlis.core.protobuf.longlink.LongLinkChatProto.chatMsg
import com.common.support.majlis.core.protobuf.longlink.LongLinkChatProto.msgInfo
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.Auth
import com.common.support.majlis.core.request.HttpApi
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.ui.MajlisKit
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.friend.FriendApplyActivity
import com.common.support.majlis.ui.hall.HallFragment
import com.common.support.majlis.ui.maintab.MainTabActivity
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.room.enterMyRoom
import com.common.support.majlis.ui.room.enterRoom
import com.common.support.majlis.ui.room.music.AddMusicActivity
import com.common.support.majlis.ui.room.music.MyMusicActivity
import com.common.support.majlis.ui.search.SearchActivity
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.utilkit.gson.toJson
import com.seldelio.CustomActivity
import com.unity3d.player.Device
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import retrofit2.Retrofit
import testsupport.GameSession
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatJobsTest {

    private val session = GameSession()
    private val peers = ArrayList<LongLinkNetService>()

    @After
    fun close() {
        peers.forEach { it.disconnect() }
        session.close()
    }

    /** Another user on the server, with an IM link and the app's API of their own. */
    private fun peer(appUid: String): Pair<Long, HttpApi> {
        val login = runBlocking {
            MajlisCoreNetService.hostHttpApi(session.server.httpBaseUrl)
                .mockRegisterOrLogin(MockUserRegisterOrLoginReq.newBuilder().setAppUid(appUid).setEnv(1).build())!!
        }.data!!
        val link = LongLinkNetService("peer-$appUid", OkHttpClient()).also { peers += it }
        link.connect(session.server.imSocketBaseUrl) { Auth.newBuilder().setUid(login.userInfo.id).setToken(login.token).build() }
        assertTrue(Device.idleUntil { link.isAuthenticated })
        val api = Retrofit.Builder().baseUrl("http://long.link/")
            .client(LongLinkBasedHttpClient(link, appUid).decorateOkHttpClient(OkHttpClient()))
            .addConverterFactory(LBProtoConverterFactory.create()).build().create(HttpApi::class.java)
        return login.userInfo.id to api
    }

    private fun befriend(a: Long, b: Long) = ChatHandlers.state(session.server).befriend(a, b, System.currentTimeMillis())

    private fun HttpApi.say(to: Long, text: String) = runBlocking(Dispatchers.IO) {
        sendMsg(SendMsgReq.newBuilder().setToUserId(to).setMid(ChatIdManager.createMid()).setMsgType(ChatContentType.SINGLE.value).setContent(text).build())!!
    }

    private fun Activity.tap(id: Int) = findViewById<View>(id).tap()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Ada in the lobby, Bob her friend who has written to her; the Messages tab open until Bob's row shows. */
    private fun messagesTabWithBobsMessage(): Triple<Activity, Long, View> {
        val lobby = session.openSdk("ada")
        val (bobId, bob) = peer("bob")
        befriend(MajlisConfig.userId, bobId)
        assertEquals(10000, bob.say(MajlisConfig.userId, "hi ada").code)
        lobby.chatTab(0)
        var row: View? = null
        assertTrue(Device.idleUntil {
            val list = lobby.findViewById<RecyclerView>(R.id.rv_user_message) ?: return@idleUntil false
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains("hi ada") }
            row != null
        })
        return Triple(lobby, bobId, row!!)
    }

    /** F1: a friend's message shows in the Messages tab's conversation list with its unread count. */
    @Test
    fun aFriendsMessageShowsInTheConversationList() {
        val (_, _, row) = messagesTabWithBobsMessage()
        assertEquals("bob", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("1", row.findViewById<TextView>(R.id.tv_unread).text.toString())
    }

    /** F2: from the conversation list, the reply typed and sent reaches Bob and shows in the thread. */
    @Test
    fun aTextSentInTheChatReachesTheFriendAndShows() {
        val (_, bobId, row) = messagesTabWithBobsMessage()
        row.tap()
        assertTrue(Device.idleUntil { Device.top is ChatDetailActivity })
        val chat = Device.top!!
        Device.idle(500)
        chat.findViewById<EditText>(R.id.et_message_input).setText("hello bob")
        chat.tap(R.id.iv_message_send)
        assertTrue(Device.idleUntil {
            ChatHandlers.state(session.server).newerThan(bobId, 0, 0)?.msgsList.orEmpty()
                .any { chatMsg.parseFrom(it.msgContent.contentBody).msg.content == "hello bob" }
        })
        assertTrue(Device.idleUntil { texts(chat.findViewById(R.id.rv_list)).contains("hello bob") })
    }

    /** The Messages tab's header tab [index] (0 messages, 1 friends). */
    private fun Activity.chatTab(index: Int) {
        tap(R.id.cl_bottom_msg)
        val chat = { (this as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is ChatFragment }?.view }
        assertTrue(Device.idleUntil { chat()?.findViewById<ViewGroup>(R.id.layout_header_tab)?.isShown == true })
        val tabs = chat()!!.findViewById<ViewGroup>(R.id.layout_header_tab)
        val names = (0 until tabs.childCount).map { tabs.getChildAt(it) }.filterIsInstance<TextView>()
        names[index].tap()
    }

    /** F6: the friends tab lists the user's friends with their count out of the limit. */
    @Test
    fun theFriendListShowsTheFriends() {
        val lobby = session.openSdk("ada")
        val (bobId, _) = peer("bob")
        befriend(MajlisConfig.userId, bobId)
        lobby.chatTab(1)
        assertTrue(Device.idleUntil { lobby.findViewById<View>(R.id.rv_user)?.let { texts(it).contains("bob") } == true })
        val count = lobby.getString(R.string.majlis_friend_list_quantity) + " 1/" + ChatHandlers.FRIEND_LIMIT
        assertEquals(count, lobby.findViewById<TextView>(R.id.tv_quantity).text.toString())
    }

    /** F7: a friend request opened from the conversation list's head row is accepted: both are friends. */
    @Test
    fun aFriendRequestIsAccepted() {
        val lobby = session.openSdk("ada")
        val (bobId, bob) = peer("bob")
        val sent = runBlocking(Dispatchers.IO) { bob.createApply(CreateApplyReq.newBuilder().setTargetUserId(MajlisConfig.userId).build())!! }
        assertEquals(10000, sent.code)
        val requests = friendRequests(lobby)
        assertEquals("bob", requests.findViewById<TextView>(R.id.tv_name).text.toString())
        requests.tap(R.id.tv_accept)
        assertTrue(Device.idleUntil { ChatHandlers.state(session.server).areFriends(MajlisConfig.userId, bobId) })
        assertTrue(Device.idleUntil { requests.findViewById<TextView>(R.id.tv_status).isShown })
        assertEquals(requests.getString(R.string.majlis_friend_apply_added), requests.findViewById<TextView>(R.id.tv_status).text.toString())
    }

    /** The friend requests page, from the Messages tab's request row, once its accept button shows. */
    private fun friendRequests(lobby: Activity): Activity {
        lobby.chatTab(0)
        assertTrue(Device.idleUntil { lobby.findViewById<View>(R.id.cl_friend_request)?.isShown == true })
        lobby.tap(R.id.cl_friend_request)
        assertTrue(Device.idleUntil { Device.top is FriendApplyActivity })
        val requests = Device.top!!
        assertTrue(Device.idleUntil { requests.findViewById<View>(R.id.tv_accept)?.isShown == true })
        return requests
    }

    /** C17: with a frozen balance, accepting a request shows the code's punishment notice and makes no friend. */
    @Test
    fun aFrozenAccountCannotAcceptAFriendRequest() {
        val lobby = session.openSdk("ada")
        val (bobId, bob) = peer("bob")
        runBlocking(Dispatchers.IO) { bob.createApply(CreateApplyReq.newBuilder().setTargetUserId(MajlisConfig.userId).build())!! }
        UserHandlers.setFrozen(session.server, MajlisConfig.userId, true)
        assertTrue(Device.idleUntil { MajlisCoreEngine.userEngine.childWalletEngine.isFrozen })
        val requests = friendRequests(lobby)
        requests.tap(R.id.tv_accept)
        assertTrue(Device.idleUntil { Device.topView().findViewById<TextView>(R.id.tv_content)?.text?.toString() == requests.getString(R.string.majlis_user_punish_tip) })
        assertFalse(ChatHandlers.state(session.server).areFriends(MajlisConfig.userId, bobId))
    }

    /** Ada's friend Bob's profile, opened from the friends tab, with its "more" menu open; Bob's id. */
    private fun bobsProfileMenu(): Long {
        val lobby = session.openSdk("ada")
        val (bobId, _) = peer("bob")
        befriend(MajlisConfig.userId, bobId)
        lobby.chatTab(1)
        assertTrue(Device.idleUntil { lobby.findViewById<View>(R.id.rv_user)?.let { texts(it).contains("bob") } == true })
        lobby.findViewById<View>(R.id.rv_user).findViewById<View>(R.id.iv_avatar).tap()
        assertTrue(Device.idleUntil { Device.top is UserInfoActivity })
        val profile = Device.top!!
        assertTrue(Device.idleUntil { profile.findViewById<View>(R.id.iv_other_more)?.isShown == true })
        Device.idle(500)
        profile.tap(R.id.iv_other_more)
        return bobId
    }

    /** F8: a friend removed from their profile (friends tab, avatar, "more", delete, confirm) is no longer a friend. */
    @Test
    fun aFriendIsRemovedFromTheirProfile() {
        val bobId = bobsProfileMenu()
        assertTrue(Device.idleUntil { Device.topView().findViewById<View>(R.id.tv_delete)?.isShown == true })
        Device.topView().findViewById<View>(R.id.tv_delete).tap()
        assertTrue(Device.idleUntil { Device.topView().findViewById<View>(R.id.tv_right)?.isShown == true })
        Device.topView().findViewById<View>(R.id.tv_right).tap()
        assertTrue(Device.idleUntil { !ChatHandlers.state(session.server).areFriends(MajlisConfig.userId, bobId) })
    }

    /** G6: a user reported from their profile's "more" menu with a picked reason reaches the server. */
    @Test
    fun aUserIsReportedFromTheirProfile() {
        session.server.global.reportReasons[1] = listOf(ReportReason.newBuilder().setContent("abuse").setReportReasonType(2).build())
        val bobId = bobsProfileMenu()
        assertTrue(Device.idleUntil { Device.topView().findViewById<View>(R.id.tv_report)?.isShown == true })
        Device.topView().findViewById<View>(R.id.tv_report).tap()
        var reason: View? = null
        assertTrue(Device.idleUntil {
            val reasons = Device.topView().findViewById<ViewGroup>(R.id.report_cg) ?: return@idleUntil false
            reason = (0 until reasons.childCount).map { reasons.getChildAt(it) }.firstOrNull { texts(it).contains("abuse") }
            reason != null
        })
        val dialog = Device.topView()
        reason!!.tap()
        dialog.findViewById<View>(R.id.tv_submit).tap()
        assertTrue(Device.idleUntil { session.server.global.reports.any { it.report.targetId == bobId && it.report.reasonType == 2 } })
    }

    /** F5: a system notice put in the user's inbox opens from the conversation list's system row. */
    @Test
    fun aSystemNoticeShowsInTheSystemThread() {
        val lobby = session.openSdk("ada")
        assertTrue(Device.idleUntil { MajlisKit.isConnectSuccess() })
        ChatHandlers.putNotice(session.server, MajlisConfig.userId, ChatContentType.SYSTEM,
            msgInfo.newBuilder().setTitle("notice").setContent("welcome").build(), "notice-1")
        lobby.chatTab(0)
        assertTrue(Device.idleUntil { lobby.findViewById<View>(R.id.cl_system)?.isShown == true })
        Device.idle(300)
        lobby.tap(R.id.cl_system)
        assertTrue(Device.idleUntil { Device.top is ChatDetailActivity })
        val thread = Device.top!!
        assertTrue(Device.idleUntil { thread.findViewById<View>(R.id.rv_list)?.let { texts(it).contains("welcome") } == true })
    }

    /** Ada's chat with her friend Bob, opened from his row in the conversation list; Bob's id. */
    private fun chatWithBob(): Pair<Activity, Long> {
        val (_, bobId, row) = messagesTabWithBobsMessage()
        row.tap()
        assertTrue(Device.idleUntil { Device.top is ChatDetailActivity })
        Device.idle(500)
        return Device.top!! to bobId
    }

    /** The messages Bob's inbox holds from Ada, by kind. */
    private fun bobsInbox(bobId: Long) = ChatHandlers.state(session.server).newerThan(bobId, 0, 0)?.msgsList.orEmpty()
        .map { chatMsg.parseFrom(it.msgContent.contentBody).msg }

    /** F3: a gift sent from the chat's gift panel is paid in diamonds, reaches Bob and shows in the thread. */
    @Test
    fun aGiftSentInTheChatReachesTheFriend() {
        session.server.roomExtra.addGift(PropItem.newBuilder().setId(1).setName("rose").setPrice(5).setCurrencyType(2).build())
        val (chat, bobId) = chatWithBob()
        session.server.giveBalance(MajlisConfig.userId, 20, 0)
        chat.tap(R.id.iv_gift)
        lateinit var send: View
        assertTrue("the gift panel opens", Device.idleUntil { Device.topView().findViewById<View>(R.id.tv_send)?.also { send = it }?.isShown == true })
        Device.idle(600)
        send.tap()
        assertTrue(Device.idleUntil { bobsInbox(bobId).any { it.msgType == ChatContentType.SEND_GIFT.value } })
        assertEquals(15L, session.server.store.balance(MajlisConfig.userId).diamonds)
        assertTrue("the panel closes", Device.idleUntil { Device.topView().findViewById<View>(R.id.tv_send) == null })
        assertTrue("the gift shows", Device.idleUntil { chat.findViewById<View>(R.id.rv_list).findViewById<ViewGroup>(R.id.ll_number)?.childCount == 1 })
        chat.findViewById<View>(R.id.view_chat_bottom).findViewById<View>(R.id.iv_gift).tap()
        assertTrue("the panel shows the balance left", Device.idleUntil { Device.topView().findViewById<TextView>(R.id.tv_wallet)?.text?.toString() == "15" })
    }

    /** F3 from the backpack: the gift panel's backpack lists Ada's roses; one sent is taken from it, not paid for. */
    @Test
    fun aGiftFromTheBackpackIsSentInTheChat() {
        session.server.roomExtra.addGift(PropItem.newBuilder().setId(1).setName("rose").setPrice(5).setCurrencyType(2).build())
        val (chat, bobId) = chatWithBob()
        session.server.roomExtra.addBackpackGift(MajlisConfig.userId, 1, 3)
        chat.tap(R.id.iv_gift)
        assertTrue(Device.idleUntil { Device.topView().findViewById<View>(R.id.iv_backpack)?.isShown == true })
        Device.idle(600)
        Device.topView().findViewById<View>(R.id.iv_backpack).tap()
        assertTrue("the backpack lists the roses", Device.idleUntil {
            Device.topView().findViewById<View>(R.id.rv_data)?.let { texts(it).containsAll(listOf("rose", "3")) } == true
        })
        Device.topView().findViewById<View>(R.id.tv_send).tap()
        assertTrue(Device.idleUntil { bobsInbox(bobId).any { it.msgType == ChatContentType.SEND_GIFT.value } })
        assertEquals(mapOf(1L to 2L), session.server.roomExtra.backpackGifts(MajlisConfig.userId))
        assertEquals(0L, session.server.store.balance(MajlisConfig.userId).diamonds)
        assertTrue("the gift shows", Device.idleUntil { chat.findViewById<View>(R.id.rv_list).findViewById<ViewGroup>(R.id.ll_number)?.childCount == 1 })
    }

    /** F4: the card of Bob's room, shared with Ada while their chat is open, takes her into the room when tapped. */
    @Test
    fun aSharedRoomCardTakesTheUserIntoTheRoom() {
        val (chat, bobId) = chatWithBob()
        val room = RoomHandlers.state(session.server).createRoom(bobId)
        val bob = peer("bob").second
        val card = RoomShareMessageBean("come in", "", "bob's room", "${room.id}", room.id, bobId).toJson()
        runBlocking(Dispatchers.IO) {
            bob.shareRoom(SendSharedRoomReq.newBuilder().addToUserIds(MajlisConfig.userId).addMids(ChatIdManager.createMid()).setContent(card).build())!!
        }
        var cardView: View? = null
        assertTrue("the card shows", Device.idleUntil {
            cardView = chat.findViewById<ViewGroup>(R.id.rv_list).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
                .firstOrNull { texts(it).contains("bob's room") }?.findViewById(R.id.fl_message_content)
            cardView != null
        })
        // Every hidden intent key is "", so a first entry cannot log in through the intent: logged in as RoomEntry.kt does.
        runBlocking { MajlisCoreEngine.manageRoomEngine.login(room.id, MajlisConfig.userId, "") }
        cardView!!.tap()
        assertTrue("the room opens", Device.idleUntil { Device.top is RoomActivity })
        assertTrue(Device.idleUntil { (Device.top as RoomActivity).binding.clTopFunction.tvRoomName.text.toString() == room.name })
    }

    /** E29, the receiver: a room Bob shares while Ada is in the lobby shows as a banner with his name over it. */
    @Test
    fun aSharedRoomShowsAsABannerInTheLobby() {
        val lobby = session.openSdk("ada")
        val bob = peer("bob")
        ChatHandlers.state(session.server).befriend(MajlisConfig.userId, bob.first, System.currentTimeMillis())
        val room = RoomHandlers.state(session.server).createRoom(bob.first)
        val card = RoomShareMessageBean("come in", "", "bob's room", "${room.id}", room.id, bob.first).toJson()
        runBlocking(Dispatchers.IO) {
            bob.second.shareRoom(SendSharedRoomReq.newBuilder().addToUserIds(MajlisConfig.userId).addMids(ChatIdManager.createMid()).setContent(card).build())!!
        }
        assertTrue("the banner shows", Device.idleUntil {
            lobby.window.decorView.findViewById<TextView>(R.id.tv_room_share_user_name)?.text?.toString() == "bob"
        })
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** H9: in the chat's gift panel a VIP 3 gift is locked and shows its level; a VIP 1 user's send of it is refused. */
    @Test
    fun aVipGiftAboveTheUsersLevelIsLocked() {
        val ada = session.server.store.userOfAppUid("ada").id
        UserHandlers.setVip(session.server, ada, level = 1, currentScore = 10, upgradeScore = 100, endUnix = 2_000_000_000)
        session.server.giveBalance(ada, 20, 0)
        session.server.roomExtra.addGift(PropItem.newBuilder().setId(1).setName("rose").setPrice(5).setCurrencyType(2).build())
        session.server.roomExtra.addGift(PropItem.newBuilder().setId(2).setName("crown").setPrice(5).setCurrencyType(2)
            .setIsVipLevelGift(true).setUserVipLevel(3).build())
        val (chat, bobId) = chatWithBob()
        chat.tap(R.id.iv_gift)
        assertTrue(Device.idleUntil { Device.topView().findViewById<View>(R.id.tv_royal_tab)?.isShown == true })
        Device.idle(600)
        Device.topView().findViewById<View>(R.id.tv_royal_tab).tap()
        var crown: BaseGiftViewGroup? = null
        assertTrue("the VIP tab shows the crown", Device.idleUntil {
            crown = views(Device.topView()).filterIsInstance<BaseGiftViewGroup>().firstOrNull { it.isShown && it.data.name == "crown" }
            crown != null
        })
        assertEquals("3", crown!!.findViewById<TextView>(R.id.tv_royal_level).text.toString())
        assertTrue(crown!!.findViewById<View>(R.id.iv_lock).isShown)
        crown!!.tap()
        assertTrue("the crown is picked", Device.idleUntil { crown!!.findViewById<View>(R.id.view_bg).isShown })
        Device.topView().findViewById<View>(R.id.tv_send).tap()
        Device.idle(1000)
        // The code's toast (majlis_gift_not_reach_vip_level) shows only in the foreground, which AppLifecycleManager
        // follows on the first test's Application only (each test of a class has a new one): not asserted.
        assertTrue(bobsInbox(bobId).none { it.msgType == ChatContentType.SEND_GIFT.value })
        assertEquals(20L, session.server.store.balance(ada).diamonds)
    }

    /** The game closes the SDK and opens it again for [userName]; the lobby once connected. */
    private fun reopenSdk(userName: String): FragmentActivity {
        session.returningPlayer(userName) // no first-run dialog covers the lobby
        CustomActivity.CloseChatSDK()
        assertTrue(Device.idleUntil { Device.top is CustomActivity })
        CustomActivity.OpenChatSDK(userName)
        assertTrue(Device.idleUntil { Device.top is MainTabActivity && MajlisKit.isConnectSuccess() })
        return Device.top as FragmentActivity
    }

    private fun conversationTexts(lobby: Activity): List<String> = lobby.findViewById<View>(R.id.rv_user_message)?.let { texts(it) }.orEmpty()

    /** F9: the conversations are kept on the device for each user: Cara, next on the device, has none of Ada's; Ada back has Bob's. */
    @Test
    fun theConversationsAreKeptForEachUser() {
        messagesTabWithBobsMessage()
        val cara = reopenSdk("cara")
        cara.tap(R.id.cl_bottom_msg)
        assertTrue(Device.idleUntil { cara.findViewById<View>(R.id.cl_system)?.isShown == true })
        Device.idle(1000)
        assertFalse(conversationTexts(cara).contains("hi ada"))
        val ada = reopenSdk("ada")
        ada.chatTab(0)
        assertTrue(Device.idleUntil { conversationTexts(ada).containsAll(listOf("bob", "hi ada")) })
    }

    /** F9: a word searched from the lobby's search screen is in its history when the SDK is next opened. */
    @Test
    fun theSearchHistoryIsKept() {
        val lobby = session.openSdk("ada") as FragmentActivity
        assertTrue(Device.idleUntil { MajlisKit.isConnectSuccess() })
        fun openSearch(lobby: FragmentActivity): Activity {
            val hall = lobby.supportFragmentManager.fragments.first { it is HallFragment }.requireView()
            hall.findViewById<View>(R.id.majlis_page_header).findViewById<View>(R.id.iv_title_start).tap()
            assertTrue(Device.idleUntil { Device.top is SearchActivity })
            Device.idle(500)
            return Device.top!!
        }
        val search = openSearch(lobby)
        search.findViewById<EditText>(R.id.et_search).setText("rose")
        search.tap(R.id.iv_search_ic)
        Device.idle(1000)
        search.finish()
        val again = openSearch(reopenSdk("ada"))
        assertTrue(Device.idleUntil { texts(again.findViewById(R.id.history_cg)) == listOf("rose") })
    }

    /** The device's media store as the test fills it: one song. */
    class OneSong : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply { addRow(arrayOf<Any>(7L, "Desert song", 180_000L, "Oud player", "desert.mp3", "audio/mpeg", "/sdcard/Music/desert.mp3")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The room's music dialog, then its "add" (the play list screen). */
    private fun playList(room: RoomActivity): Activity {
        room.binding.ivMusic.tap()
        assertTrue(Device.idleUntil { Device.topView().findViewById<View>(R.id.tv_music_add)?.isShown == true })
        Device.topView().findViewById<View>(R.id.tv_music_add).tap()
        assertTrue(Device.idleUntil { Device.top is MyMusicActivity })
        Device.idle(500)
        return Device.top!!
    }

    /** F9 (E26's local part): a song of the device added to the room's play list is still in it when the SDK is next opened. */
    @Test
    fun thePlayListIsKept() {
        Robolectric.setupContentProvider(OneSong::class.java, MediaStore.AUTHORITY)
        // The storage permission, by its name in the code (hidden, so "" here), granted as the user grants it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("")
        val room = session.enterMyRoom("ada")
        val roomId = RoomHandlers.state(session.server).roomOwnedBy(MajlisConfig.userId)!!.id
        val songs = playList(room)
        songs.tap(R.id.tv_add)
        assertTrue(Device.idleUntil { Device.top is AddMusicActivity })
        val add = Device.top!!
        var song: View? = null
        assertTrue("the scan finds the song", Device.idleUntil {
            val list = add.findViewById<ViewGroup>(R.id.rv_music)
            song = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains("Desert song") }
            song != null
        })
        Device.idle(500)
        song!!.tap()
        assertTrue("added", Device.idleUntil { !song!!.findViewById<View>(R.id.tv_add).isShown })
        add.onBackPressed()
        assertTrue(Device.idleUntil { Device.top === songs })

        val again = playList(session.enterRoom(reopenSdk("ada"), roomId))
        assertTrue(Device.idleUntil { texts(again.findViewById(R.id.rv_music)).containsAll(listOf("Desert song", "Oud player")) })
    }
}
