package com.common.support.majlis.ui.room

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import chatserver.ChatHandlers
import chatserver.Reply
import chatserver.RoomHandlers
import chatserver.RoomState
import chatserver.global
import com.common.support.longlinkbasedhttp.LongLinkBasedHttpClient
import com.common.support.longlinkbasedhttppbconverter.LBProtoConverterFactory
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.chat.utils.ChatIdManager
import com.common.support.majlis.core.engine.room.RoomCommands
import com.common.support.majlis.core.netservice.LongLinkNetService
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.RoomActivity
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.SendMsgReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginReq
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetH5PageUrlResp
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.Auth
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto.RoomUserReq
import com.common.support.majlis.core.request.HttpApi
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.store.bag.BagActivity
import com.common.support.majlis.ui.room.chat.RoomChatListDialog
import com.common.support.majlis.ui.store.StoreActivity
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.unity3d.player.Device
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import retrofit2.Retrofit
import testsupport.GameSession
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RoomManageJobsTest {

    private val session = GameSession()
    private val rooms get() = RoomHandlers.state(session.server)
    private val host get() = session.server.store.userOfAppUid("host").id

    private val links = mutableListOf<LongLinkNetService>()

    @After
    fun close() {
        links.forEach { it.disconnect() }
        session.close()
    }

    /** Another user signed in on the server: their id, and a long link of theirs ([ChatServer.ROOM] or IM) to the server. */
    private fun signIn(appUid: String, room: Boolean): Pair<Long, LongLinkNetService> {
        val login = runBlocking {
            MajlisCoreNetService.hostHttpApi(session.server.httpBaseUrl)
                .mockRegisterOrLogin(MockUserRegisterOrLoginReq.newBuilder().setAppUid(appUid).setEnv(1).build())!!
        }.data!!
        val link = LongLinkNetService("peer-$appUid", OkHttpClient()).also { links += it }
        link.connect(if (room) session.server.roomSocketBaseUrl else session.server.imSocketBaseUrl) {
            Auth.newBuilder().setUid(login.userInfo.id).setToken(login.token).build()
        }
        assertTrue(Device.idleUntil { link.isAuthenticated })
        return login.userInfo.id to link
    }

    /** [roomId]'s owner, in the room, sends [command] about [userId] over their room link; the server's status code. */
    private fun LongLinkNetService.command(command: Int, roomId: Long, userId: Long) = runBlocking(Dispatchers.IO) {
        sendCommand(command, RoomUserReq.newBuilder().setRoomId(roomId).setUserId(userId).build().toByteArray())!!.status.code
    }

    private fun waitForView(id: Int): View {
        lateinit var view: View
        assertTrue("view $id shows", Device.idleUntil { Device.topView().findViewById<View>(id)?.also { view = it }?.isShown == true })
        Device.idle(600)
        return view
    }

    /** E2: the header shows the room's name and id; the room's activity shows in the banner and opens its page. */
    @Test
    fun theHeaderAndTheActivitiesBanner() {
        val hostRoom = rooms.createRoom(host).also {
            it.activities += RoomActivity.newBuilder().setId(3).setTitle("spring fair").setUrl("https://example.org/fair").build()
        }
        val room = session.enterRoom(session.openSdk() as FragmentActivity, hostRoom.id)
        val header = room.binding.clTopFunction
        assertTrue(Device.idleUntil { header.tvRoomName.text.toString() == hostRoom.name })
        assertTrue(header.tvRoomId.text.toString().endsWith(hostRoom.id.toString()))
        assertTrue("the banner shows the activity", Device.idleUntil { room.binding.tvActivities.isShown && room.binding.tvActivities.text == "spring fair" })
        val items = room.binding.bannerActivities.viewPager2.getChildAt(0) as RecyclerView
        assertTrue(Device.idleUntil { items.childCount > 0 })
        items.getChildAt(0).tap()
        assertTrue("the activity's page opens", Device.idleUntil { Device.top is MajlisWebActivity })
    }

    /** E4: a follower joins the fan club from the header; the server keeps the member and the joined badge shows. */
    @Test
    fun joiningTheFanClub() {
        val hostRoom = rooms.createRoom(host)
        val lobby = session.openSdk() as FragmentActivity
        rooms.follow(MajlisConfig.userId, listOf(hostRoom.id), true)
        val room = session.enterRoom(lobby, hostRoom.id)
        val header = room.binding.clTopFunction
        assertTrue(Device.idleUntil { header.ivMemberGroupJoin.isShown })
        header.ivMemberGroupJoin.tap()
        lateinit var join: View
        assertTrue("the join sheet opens", Device.idleUntil { Device.topView().findViewById<View>(R.id.tv_join)?.also { join = it } != null })
        Device.idle(600)
        join.tap()
        assertTrue("the server keeps the member", Device.idleUntil { rooms.isMember(hostRoom, MajlisConfig.userId) })
        assertTrue("the joined badge shows", Device.idleUntil { header.ivMemberGroupJoined.isShown && !header.ivMemberGroupJoin.isShown })
    }

    /** E4: the room asks dues the user cannot pay: the server refuses, and the code offers the quick recharge. */
    @Test
    fun joiningWithoutTheDuesOffersARecharge() {
        val hostRoom = rooms.createRoom(host).also { it.dues = 50 }
        val lobby = session.openSdk() as FragmentActivity
        rooms.follow(MajlisConfig.userId, listOf(hostRoom.id), true)
        val room = session.enterRoom(lobby, hostRoom.id)
        assertTrue(Device.idleUntil { room.binding.clTopFunction.ivMemberGroupJoin.isShown })
        room.binding.clTopFunction.ivMemberGroupJoin.tap()
        waitForView(R.id.tv_join).tap()
        assertTrue("the quick recharge opens", Device.idleUntil { Device.topView().findViewById<View>(R.id.tv_balance_value)?.isShown == true })
        assertTrue(!rooms.isMember(hostRoom, MajlisConfig.userId))
    }

    /** E5: the owner opens the fan club panel and renames the group; then opens the member and the week ranks. */
    @Test
    fun theOwnersFanClubPanel() {
        val lobby = session.openSdk() as FragmentActivity
        val mine = rooms.createRoom(MajlisConfig.userId).also { rooms.join(it, session.server.store.userOfAppUid("fan").id) }
        val room = session.enterRoom(lobby, mine.id)
        val header = room.binding.clTopFunction
        assertTrue(Device.idleUntil { header.ivMemberGroupJoined.isShown })
        header.ivMemberGroupJoined.tap()
        val name = waitForView(R.id.ll_group_name)
        assertTrue("the tasks show", Device.topView().findViewById<View>(R.id.include_task).isShown)
        name.tap()
        lateinit var text: EditText
        assertTrue("the editor opens", Device.idleUntil { Device.topView().findViewById<EditText>(R.id.edit_content)?.also { text = it } != null })
        text.setText("lions")
        Device.topView().findViewById<View>(R.id.btn_save).tap()
        assertTrue("the panel shows the name", Device.idleUntil { Device.topView().findViewById<TextView>(R.id.tv_group_name)?.text?.toString() == "lions" })

        waitForView(R.id.ll_count).tap()
        assertTrue("the member rank lists the fan", Device.idleUntil { Device.topView().findViewById<View>(R.id.recyclerview)?.findViewWithText("fan") != null })
        waitForView(R.id.iv_title_close).tap()
        waitForView(R.id.iv_rank_week).tap()
        assertTrue("the week rank lists the group", Device.idleUntil { Device.topView().findViewById<View>(R.id.recyclerview)?.findViewWithText("lions") != null })
    }

    /** E6: a member opens the fan club panel: their level shows; the title opens the member rank and its rules; the info opens the rules page. */
    @Test
    fun aMembersFanClubPanel() {
        session.server.global.h5PageUrls = GetH5PageUrlResp.newBuilder().setMemberGroupRuleUrl("https://example.org/club").build()
        val hostRoom = rooms.createRoom(host)
        val lobby = session.openSdk() as FragmentActivity
        rooms.join(hostRoom, MajlisConfig.userId)
        val room = session.enterRoom(lobby, hostRoom.id)
        val header = room.binding.clTopFunction
        assertTrue(Device.idleUntil { header.ivMemberGroupJoined.isShown })
        header.ivMemberGroupJoined.tap()
        val level = waitForView(R.id.tv_growth_level) as TextView
        assertEquals("1", level.text.toString())
        waitForView(R.id.cl_title).tap()
        assertTrue("the member rank lists the user", Device.idleUntil { Device.topView().findViewById<View>(R.id.recyclerview)?.findViewWithText("player1") != null })
        waitForView(R.id.iv_tip).tap()
        assertTrue("the rules show", Device.idleUntil { Device.topView().findViewById<View>(R.id.tv_rules)?.isShown == true })
        waitForView(R.id.iv_close).tap()
        waitForView(R.id.iv_title_close).tap()
        waitForView(R.id.iv_info).tap()
        assertTrue("the rules page opens", Device.idleUntil { Device.top is MajlisWebActivity })
    }

    /**
     * E7: a visitor opens the room's profile from the header: its name and id show; the level opens the exp rules.
     * (Copying the id is not checked: the code looks the clipboard service up under a hidden name, "" here.)
     */
    @Test
    fun theRoomProfile() {
        val hostRoom = rooms.createRoom(host)
        val room = session.enterRoom(session.openSdk() as FragmentActivity, hostRoom.id)
        room.binding.clTopFunction.ivRoomInfoBg.tap()
        val id = waitForView(R.id.tv_id) as TextView
        assertTrue(Device.idleUntil { Device.topView().findViewById<TextView>(R.id.tv_name).text.toString() == hostRoom.name })
        assertTrue(id.text.toString().endsWith(hostRoom.id.toString()))
        waitForView(R.id.tv_level).tap()
        assertTrue("the exp rules open", Device.idleUntil { Device.topView().findViewById<View>(R.id.tv_limit)?.isShown == true })
    }

    /** E7: a member leaves the fan club from the room's profile and keeps following; the server lets them out of the members. */
    @Test
    fun leavingTheFanClubFromTheProfile() {
        val hostRoom = rooms.createRoom(host)
        val lobby = session.openSdk() as FragmentActivity
        rooms.join(hostRoom, MajlisConfig.userId)
        rooms.follow(MajlisConfig.userId, listOf(hostRoom.id), true)
        val room = session.enterRoom(lobby, hostRoom.id)
        room.binding.clTopFunction.ivRoomInfoBg.tap()
        val join = waitForView(R.id.tv_join) as TextView
        assertTrue(Device.idleUntil { join.text.toString() == room.getString(R.string.majlis_400012) })
        join.tap()
        waitForView(R.id.tv_yes).tap()
        Device.idle(600)
        tapText(room.getString(R.string.majlis_common_ok))
        assertTrue("the server lets the user out", Device.idleUntil { !rooms.isMember(hostRoom, MajlisConfig.userId) })
        assertTrue("the user still follows", rooms.follows(MajlisConfig.userId, hostRoom.id))
        assertTrue("the profile offers joining again", Device.idleUntil { join.text.startsWith(room.getString(R.string.majlis_400011)) })
    }

    /** E9: the owner makes a member on a seat a manager from the business card, and invites a visitor to the members. */
    @Test
    fun managingRoles() {
        val fan = session.server.store.userOfAppUid("fan").id
        val guest = session.server.store.userOfAppUid("guest").id
        val lobby = session.openSdk() as FragmentActivity
        val mine = rooms.createRoom(MajlisConfig.userId).also {
            rooms.join(it, fan)
            rooms.enter(it, fan); it.seats[1] = fan
            rooms.enter(it, guest); it.seats[2] = guest
        }
        val room = session.enterRoom(lobby, mine.id)
        room.binding.clMic.viewMic2.tap()
        waitForView(R.id.view_set_role).tap()
        waitForView(R.id.view_role_bg).tap()
        waitForView(R.id.tv_confirm).tap()
        assertTrue("the server makes the fan a manager", Device.idleUntil { fan in mine.managers })
        Device.idle(600)

        room.binding.clMic.viewMic2.tap()
        waitForView(R.id.view_set_role).tap()
        assertEquals(room.getString(R.string.majlis_member_role_admin), (waitForView(R.id.tv_current_role_value) as TextView).text.toString())
        waitForView(R.id.view_remove_bg).tap()
        waitForView(R.id.tv_confirm).tap()
        assertTrue("the server removes the manager from the members", Device.idleUntil { !rooms.isMember(mine, fan) && fan !in mine.managers })
        Device.idle(600)

        room.binding.clMic.viewMic3.tap()
        waitForView(R.id.view_set_role).tap()
        waitForView(R.id.tv_invite).tap()
        assertTrue("the server keeps the invitation", Device.idleUntil { mine.memberInvites[guest] == MajlisConfig.userId })
    }

    /** E31: the more-menu shows the unread messages' badge, opens the messages in the room, and the shop. */
    @Test
    fun theMoreMenu() {
        val room = session.enterMyRoom()
        val (bob, im) = signIn("bob", room = false)
        ChatHandlers.state(session.server).befriend(bob, MajlisConfig.userId, System.currentTimeMillis())
        val api = Retrofit.Builder().baseUrl("http://long.link/")
            .client(LongLinkBasedHttpClient(im, "bob").decorateOkHttpClient(OkHttpClient()))
            .addConverterFactory(LBProtoConverterFactory.create()).build().create(HttpApi::class.java)
        val sent = runBlocking(Dispatchers.IO) {
            api.sendMsg(SendMsgReq.newBuilder().setToUserId(MajlisConfig.userId).setMid(ChatIdManager.createMid())
                .setMsgType(ChatContentType.SINGLE.value).setContent("hi").build())!!
        }
        assertEquals(Reply.HTTP_SUCCESS, sent.code)
        room.binding.clTopFunction.ivFun.tap()
        val badge = waitForView(R.id.majlis_menu_message_tv).let { Device.topView().findViewById<TextView>(R.id.tv_unread) }
        assertTrue("the badge counts bob's message", Device.idleUntil { badge.isShown && badge.text.toString() == "1" })
        Device.topView().findViewById<View>(R.id.majlis_menu_message_tv).tap()
        assertTrue("the messages open in the room", Device.idleUntil { room.supportFragmentManager.fragments.any { it is RoomChatListDialog } })
        Device.topView().findViewById<View>(R.id.iv_close).tap()
        Device.idle(600)

        room.binding.clTopFunction.ivFun.tap()
        waitForView(R.id.majlis_menu_shop_tv).tap()
        assertTrue("the shop opens", Device.idleUntil { Device.top is StoreActivity })
        Device.top!!.finish()
        assertTrue(Device.idleUntil { Device.top === room })

        room.binding.clTopFunction.ivFun.tap()
        waitForView(R.id.majlis_menu_theme_tv).tap()
        assertTrue("the themes in the bag open", Device.idleUntil { Device.top is BagActivity })
    }

    /** E32: the owner invites the visitor to the members; the visitor accepts the prompt and is a member. */
    @Test
    fun acceptingAnInvitationToTheMembers() {
        val (hostRoom, room) = acceptInHostsRoom(RoomCommands.MEMBER_INVITE)
        assertTrue("the server keeps the member", Device.idleUntil { rooms.isMember(hostRoom, MajlisConfig.userId) })
        assertTrue("the room knows it", Device.idleUntil { room.roomEngine.childRoleEngine.isRoomMember })
    }

    /** E32: the owner invites the visitor to a mic; the visitor accepts the prompt and is seated. */
    @Test
    fun acceptingAnInvitationToAMic() {
        // the device has granted the microphone, which the code asks for under a hidden name
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(s.d(byteArrayOf(), ""))
        val (hostRoom, room) = acceptInHostsRoom(RoomCommands.INVITE_MIC)
        assertTrue("the server seats the user", Device.idleUntil { hostRoom.seatOf(MajlisConfig.userId) != null })
        assertTrue("the seat shows the user", Device.idleUntil { room.binding.clMic.viewMic1.isTaken() })
    }

    /** E32: the owner kicks the visitor out; the visitor is told and the room closes. */
    @Test
    fun beingKickedOut() {
        val (hostRoom, room) = answerInHostsRoom(RoomCommands.KICK_OUT, R.string.majlis_business_card_kicked_out, R.string.majlis_common_ok)
        assertTrue("the room closes", Device.idleUntil { room.isFinishing || room.isDestroyed })
        assertTrue(MajlisConfig.userId !in hostRoom.online)
    }

    /** The visitor in the host's room; the host, on the room's link, sends [command] to them; they tap [answer] once [told] shows. */
    private fun answerInHostsRoom(command: Int, told: Int, answer: Int): Pair<RoomState.Room, com.common.support.majlis.ui.room.RoomActivity> {
        val (owner, link) = signIn("host", room = true)
        val hostRoom = rooms.createRoom(owner)
        val room = session.enterRoom(session.openSdk() as FragmentActivity, hostRoom.id)
        rooms.enter(hostRoom, owner)
        assertEquals(Reply.COMMAND_SUCCESS, link.command(command, hostRoom.id, MajlisConfig.userId))
        assertTrue("the prompt shows", Device.idleUntil { Device.topView().findViewWithText(room.getString(told)) != null })
        Device.idle(600)
        tapText(room.getString(answer))
        return hostRoom to room
    }

    /** An invitation [command] from the host to the visitor in the host's room, accepted from its prompt. */
    private fun acceptInHostsRoom(command: Int) = answerInHostsRoom(command, R.string.majlis_common_accept, R.string.majlis_common_accept)
}
