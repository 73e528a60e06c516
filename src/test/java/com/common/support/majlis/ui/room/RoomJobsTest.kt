package com.common.support.majlis.ui.room

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import chatserver.RoomExtraState
import chatserver.RoomHandlers
import chatserver.global
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.PropItem
import com.common.support.majlis.core.protobuf.HttpRoomProto.ReportReason
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.room.setting.RoomSettingActivity
import com.google.android.material.tabs.TabLayout
import com.unity3d.player.Device
import ijiami_SDK_Auth.s.s.s
import org.junit.After
import org.junit.Assert.assertEquals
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
class RoomJobsTest {

    private val session = GameSession()
    private val rooms get() = RoomHandlers.state(session.server)

    @After
    fun close() = session.close()

    /** E1: the user's room opens from the lobby with its header filled, and the server has the user inside. */
    @Test
    fun enteringMyRoomShowsTheRoom() {
        val room = session.enterMyRoom()
        val server = rooms.roomOwnedBy(MajlisConfig.userId)!!
        assertTrue(MajlisConfig.userId in server.online)
        assertTrue(Device.idleUntil { room.binding.clTopFunction.tvRoomName.text.toString() == server.name })
    }

    /** E10: the owner taps a free seat, takes it from the seat menu, then leaves it again. */
    @Test
    fun takingAndLeavingASeat() {
        // the device has granted the microphone, which the code asks for under a hidden name
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(s.d(byteArrayOf(), ""))
        val room = session.enterMyRoom()
        val seat = room.binding.clMic.viewMic2
        seat.tap()
        Device.idle(300)
        tapText(room.getString(R.string.majlis_mic_take))
        assertTrue("the server seats the user", Device.idleUntil { rooms.roomOwnedBy(MajlisConfig.userId)!!.seats[seat.num] == MajlisConfig.userId })
        assertTrue("the seat shows the user", Device.idleUntil { seat.isTaken() })

        Device.idle(600)
        seat.tap()
        Device.idle(300)
        tapText(room.getString(R.string.majlis_mic_leave))
        assertTrue("the server frees the seat", Device.idleUntil { rooms.roomOwnedBy(MajlisConfig.userId)!!.seats.isEmpty() })
        assertTrue("the seat is empty again", Device.idleUntil { !seat.isTaken() })
    }

    /** E15: the user types a message in the input dialog and sends it; it shows in the room chat. */
    @Test
    fun sendingATextMessage() {
        val room = session.enterMyRoom()
        room.binding.clBottomFunction.viewInputBg.tap()
        Device.idle(300)
        Device.topView().findViewById<EditText>(R.id.et_input).setText("hello room")
        Device.idle(300) // the send button shows once there is text
        Device.topView().findViewById<View>(R.id.iv_send).tap()
        assertTrue("the message shows in the chat", Device.idleUntil { room.binding.rvMsg.findViewWithText("hello room") != null })
    }

    /** E3: a visitor follows the room from the header; the follow button gives way to joining the fan club. */
    @Test
    fun followingTheRoom() {
        val room = session.enterOthersRoom()
        val header = room.binding.clTopFunction
        assertTrue(header.ivFollow.isShown)
        header.ivFollow.tap()
        val roomId = rooms.roomOwnedBy(session.server.store.userOfAppUid("host").id)!!.id
        assertTrue("the server keeps the follow", Device.idleUntil { rooms.follows(MajlisConfig.userId, roomId) })
        assertTrue(Device.idleUntil { !header.ivFollow.isShown && header.ivMemberGroupJoin.isShown })
    }

    /** E20: a visitor opens the gift panel, and the gift goes to the one online in the room, paid from the balance. */
    @Test
    fun sendingAGift() {
        session.server.roomExtra.addGift(PropItem.newBuilder().setId(1).setName("rose").setPrice(5).setCurrencyType(2).build())
        val host = session.server.store.userOfAppUid("host").id
        val hostRoom = rooms.createRoom(host).also { rooms.enter(it, host) }
        val lobby = session.openSdk() as FragmentActivity
        session.server.giveBalance(MajlisConfig.userId, 20, 0)
        val room = session.enterRoom(lobby, hostRoom.id)

        room.binding.clBottomFunction.ivGift.tap()
        lateinit var send: View
        assertTrue("the gift panel opens", Device.idleUntil { Device.topView().findViewById<View>(R.id.tv_send)?.also { send = it }?.isShown == true })
        Device.idle(600)
        // a tap on the panel between the wallet and the send button, where it has no control, leaves it open
        val add = Device.topView().findViewById<View>(R.id.iv_wallet_add)
        val sendRow = Device.topView().findViewById<View>(R.id.layout_send)
        val addAt = IntArray(2).also(add::getLocationOnScreen)
        val sendRowAt = IntArray(2).also(sendRow::getLocationOnScreen)
        Device.tap((addAt[0] + add.width + sendRowAt[0]) / 2f, addAt[1] + add.height / 2f)
        Device.idle(600)
        assertTrue("the panel stays open", send.isShown)
        send.tap()
        assertTrue("the server takes the gift", Device.idleUntil { session.server.roomExtra.records(hostRoom.id).isNotEmpty() })
        val gift = session.server.roomExtra.records(hostRoom.id).single()
        assertEquals(listOf(MajlisConfig.userId, host, 1L), listOf(gift.fromUserId, gift.toUserId, gift.giftId))
        assertTrue(Device.idleUntil { session.server.store.balance(MajlisConfig.userId).diamonds == 15L })
        assertTrue("the panel closes", Device.idleUntil { Device.topView().findViewById<View>(R.id.tv_send) == null })
    }

    /** E23: the header's online users open the online list, which shows who is in the room. */
    @Test
    fun seeingWhoIsOnline() {
        val host = session.server.store.userOfAppUid("host").id
        val hostRoom = rooms.createRoom(host).also { rooms.enter(it, host) }
        val room = session.enterRoom(session.openSdk() as FragmentActivity, hostRoom.id)
        room.binding.clOnlineUser.ivOnlineUser.tap()
        assertTrue("the list shows the host", Device.idleUntil { Device.topView().findViewById<View>(R.id.rv_user)?.findViewWithText("host") != null })
    }

    /** E14: tapping the user on a seat opens their business card. */
    @Test
    fun openingTheBusinessCardOfAUserOnASeat() {
        val host = session.server.store.userOfAppUid("host").id
        val hostRoom = rooms.createRoom(host).also { rooms.enter(it, host); it.seats[0] = host }
        val room = session.enterRoom(session.openSdk() as FragmentActivity, hostRoom.id)
        val seat = room.binding.clMic.viewMic1
        assertTrue(seat.isTaken())
        seat.tap()
        assertTrue("the card shows the host", Device.idleUntil { Device.topView().findViewById<TextView>(R.id.tv_user_name)?.text?.toString() == "host" })
    }

    /** E33: the header's exit button offers to leave; leaving closes the room and the server lets the user out. */
    @Test
    fun leavingTheRoom() {
        val room = session.enterMyRoom()
        room.binding.clTopFunction.ivExit.tap()
        lateinit var leave: View
        assertTrue("the leave sheet opens", Device.idleUntil { Device.topView().findViewById<View>(R.id.ll_leave)?.also { leave = it } != null })
        Device.idle(600)
        leave.tap()
        assertTrue("the room closes", Device.idleUntil { Device.top !is RoomActivity })
        assertTrue("the server lets the user out", Device.idleUntil { MajlisConfig.userId !in rooms.roomOwnedBy(MajlisConfig.userId)!!.online })
    }

    /** E11: the owner locks a free seat from the seat menu; the seat shows it is locked. */
    @Test
    fun lockingASeat() {
        val room = session.enterMyRoom()
        val seat = room.binding.clMic.viewMic3
        seat.tap()
        Device.idle(300)
        tapText(room.getString(R.string.majlis_mic_lock))
        assertTrue("the server locks the seat", Device.idleUntil { seat.num in rooms.roomOwnedBy(MajlisConfig.userId)!!.locked })
        assertTrue("the seat shows the lock", Device.idleUntil { seat.isLocked() })
    }

    /** E8: the header opens the room's profile; its members tab lists the room's members with their count. */
    @Test
    fun seeingTheRoomMembers() {
        val host = session.server.store.userOfAppUid("host").id
        val hostRoom = rooms.createRoom(host).also { rooms.join(it, session.server.store.userOfAppUid("fan").id) }
        val room = session.enterRoom(session.openSdk() as FragmentActivity, hostRoom.id)
        room.binding.clTopFunction.ivRoomInfoBg.tap()
        lateinit var tabs: TabLayout
        assertTrue("the profile opens", Device.idleUntil { Device.topView().findViewById<TabLayout>(R.id.layout_header_tab)?.also { tabs = it } != null })
        tabs.getTabAt(1)!!.view.tap()
        assertTrue("the list shows the member", Device.idleUntil { Device.topView().findViewById<View>(R.id.rv_member)?.findViewWithText("fan") != null })
        assertTrue(Device.topView().findViewById<TextView>(R.id.tv_quantity_value).text.matches(Regex("1/\\d+")))
    }

    /** E19: the owner edits the announcement from its message in the chat; the server keeps it and the code says so. */
    @Test
    fun editingTheAnnouncement() {
        val lobby = session.openSdk() as FragmentActivity
        val mine = rooms.createRoom(MajlisConfig.userId).also { it.notice = "hello" }
        val room = session.enterRoom(lobby, mine.id)
        lateinit var edit: View
        assertTrue("the announcement shows", Device.idleUntil { room.binding.rvMsg.findViewById<View>(R.id.iv_edit)?.also { edit = it }?.isShown == true })
        edit.tap()
        lateinit var text: EditText
        assertTrue("the editor opens", Device.idleUntil { Device.topView().findViewById<EditText>(R.id.edit_content)?.also { text = it } != null })
        text.setText("welcome all")
        Device.topView().findViewById<View>(R.id.btn_save).tap()
        assertTrue("the server keeps it", Device.idleUntil { mine.notice == "welcome all" })
        assertTrue("the room takes it", Device.idleUntil { room.roomEngine.roomInfo.announcement == "welcome all" })
    }

    /** E27: the owner opens the settings from the more-menu and renames the room; the server keeps the name. */
    @Test
    fun renamingTheRoomInItsSettings() {
        val room = session.enterMyRoom()
        room.binding.clTopFunction.ivFun.tap()
        lateinit var settings: View
        assertTrue("the menu opens", Device.idleUntil { Device.topView().findViewById<View>(R.id.majlis_menu_setting_tv)?.also { settings = it } != null })
        Device.idle(600)
        settings.tap()
        assertTrue("the settings open", Device.idleUntil { Device.top is RoomSettingActivity })
        Device.idle(600)
        val screen = Device.top as RoomSettingActivity
        screen.findViewById<View>(R.id.view_name).tap()
        lateinit var text: EditText
        assertTrue("the editor opens", Device.idleUntil { Device.topView().findViewById<EditText>(R.id.edit_content)?.also { text = it } != null })
        text.setText("my hall")
        Device.topView().findViewById<View>(R.id.btn_save).tap()
        assertTrue("the server keeps it", Device.idleUntil { rooms.roomOwnedBy(MajlisConfig.userId)!!.name == "my hall" })
        assertTrue("the settings show it", Device.idleUntil { screen.findViewById<TextView>(R.id.tv_name).text.toString() == "my hall" })

        // the dues editor, open when the system ends the process, closes and leaves the settings made again
        screen.findViewById<View>(R.id.view_membership_fee).tap()
        assertTrue(Device.idleUntil { Device.topView().findViewById<View>(R.id.et_fee)?.isShown == true })
        Device.restoreProcess()
        assertTrue(Device.idleUntil { Device.top is RoomSettingActivity && Device.top !== screen && Device.windows().none { it.findViewById<View>(R.id.et_fee) != null } })
    }

    /**
     * E28: a visitor reports the user on a seat from the business card, with a reason the server offers; the server
     * keeps the report. (The room's own report, from its profile, cannot be told apart here: the dialog's two
     * hidden argument keys are both "" in this build, so the model overwrites the type and every report reads as a user's.)
     */
    @Test
    fun reportingAUser() {
        session.server.global.reportReasons[1] = listOf(ReportReason.newBuilder().setContent("spam").setReportReasonType(7).build())
        val host = session.server.store.userOfAppUid("host").id
        val hostRoom = rooms.createRoom(host).also { rooms.enter(it, host); it.seats[0] = host }
        val room = session.enterRoom(session.openSdk() as FragmentActivity, hostRoom.id)
        room.binding.clMic.viewMic1.tap()
        lateinit var report: View
        assertTrue("the card opens", Device.idleUntil { Device.topView().findViewById<View>(R.id.iv_report)?.also { report = it }?.isShown == true })
        Device.idle(600)
        report.tap()
        assertTrue("the reasons show", Device.idleUntil { Device.topView().findViewById<View>(R.id.report_cg)?.findViewWithText("spam") != null })
        Device.idle(600)
        tapText("spam")
        Device.topView().findViewById<View>(R.id.tv_submit).tap()
        assertTrue("the server keeps the report", Device.idleUntil { session.server.global.reports.isNotEmpty() })
        val sent = session.server.global.reports.single().report
        assertEquals(listOf(1L, host, 7L), listOf(sent.reportType.toLong(), sent.targetId, sent.reasonType.toLong()))
    }

    /** E17: the user on a seat sends a mic emoji from the bottom bar; it shows on the user's seat. */
    @Test
    fun sendingAMicEmoji() {
        val lobby = session.openSdk() as FragmentActivity
        val mine = rooms.createRoom(MajlisConfig.userId).also { it.seats[1] = MajlisConfig.userId }
        val room = session.enterRoom(lobby, mine.id)
        val emoji = room.binding.clBottomFunction.ivEmoji
        assertTrue("the emoji button shows on the seat", Device.idleUntil { emoji.isShown })
        emoji.tap()
        lateinit var list: RecyclerView
        assertTrue("the emoji panel opens", Device.idleUntil { Device.topView().findViewById<RecyclerView>(R.id.rv_emoji)?.also { list = it }?.childCount ?: 0 > 0 })
        Device.idle(600)
        list.getChildAt(0).tap()
        val seatEmoji = room.binding.clMic.viewMic2.findViewById<View>(R.id.iv_emoji)
        assertTrue("the seat shows the emoji", Device.idleUntil { seatEmoji.isShown })
    }

    /** E24: the header's contribution pill opens the ranking, which lists who gave the most gifts in the room today. */
    @Test
    fun seeingTheContributionRanking() {
        val host = session.server.store.userOfAppUid("host").id
        val fan = session.server.store.userOfAppUid("fan").id
        val hostRoom = rooms.createRoom(host)
        session.server.roomExtra.record(RoomExtraState.GiftRecord(hostRoom.id, fan, host, 1, 1, 50, 2, System.currentTimeMillis()))
        val room = session.enterRoom(session.openSdk() as FragmentActivity, hostRoom.id)
        room.binding.clOnlineUser.ivContributeBg.tap()
        assertTrue("the ranking shows the fan", Device.idleUntil { Device.topView().findViewById<View>(R.id.rv_user)?.findViewWithText("fan") != null })
    }
}
