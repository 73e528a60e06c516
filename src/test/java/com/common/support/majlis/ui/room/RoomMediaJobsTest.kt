package com.common.support.majlis.ui.room

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import chatserver.ChatServer
import chatserver.RoomHandlers
import chatserver.UserHandlers
import chatserver.global
import com.app.selectPicture.activity.AllImagesActivity
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.RoomExtraIds
import com.common.support.majlis.core.engine.room.RoomCommands
import com.common.support.majlis.core.engine.system.GlobalNotificationIds
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.netservice.LongLinkNetService
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.PropItem
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginReq
import com.common.support.majlis.core.protobuf.HttpRoomProto.StoreListItem
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.Auth
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.SendDiamondGift
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.preview.MajlisImagePreviewActivity
import com.common.support.majlis.ui.vip.VipMainActivity
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.google.protobuf.MessageLite
import com.unity3d.player.Device
import ijiami_SDK_Auth.s.s.s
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import testsupport.GameSession
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import testsupport.longPress
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RoomMediaJobsTest {

    private val session = GameSession()
    private val rooms get() = RoomHandlers.state(session.server)

    private val peers = ArrayList<LongLinkNetService>()

    @After
    fun close() {
        peers.forEach { it.disconnect() }
        session.close()
    }

    private fun ImageView.icon() = shadowOf(drawable).createdFromResId

    /** Another user [appUid] in room [roomId] on a room link of their own; sends room commands as that user, and hears the room's pushes. */
    private fun peerInRoom(appUid: String, roomId: Long, pushes: MutableList<Pair<Int, ByteArray>> = ArrayList()): (Int, MessageLite) -> Unit {
        val login = runBlocking {
            MajlisCoreNetService.hostHttpApi(session.server.httpBaseUrl)
                .mockRegisterOrLogin(MockUserRegisterOrLoginReq.newBuilder().setAppUid(appUid).setEnv(1).build())!!
        }.data!!
        val link = LongLinkNetService("peer-$appUid", OkHttpClient()).also { peers += it }
        link.connect(session.server.roomSocketBaseUrl) { Auth.newBuilder().setUid(login.userInfo.id).setToken(login.token).build() }
        assertTrue(Device.idleUntil { link.isAuthenticated })
        link.subscribeWsNotification { head, body -> synchronized(pushes) { pushes += head to body } }
        val send = { head: Int, req: MessageLite -> assertEquals(1000, runBlocking { link.sendCommand(head, req.toByteArray()) }!!.status.code) }
        send(RoomCommands.LOGIN, LongLinkRoomCommandProto.LogInReq.newBuilder().setRoomId(roomId).build())
        return send
    }

    /** The text of the toast shown last (the code's toasts carry their own view). */
    private fun lastToast(): String? = ShadowToast.getLatestToast()?.let { it.view?.texts()?.joinToString() ?: ShadowToast.getTextOfLatestToast() }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** E12: the user on a seat turns their own mic off, then the room's sound; the icons and the voice follow. */
    @Test
    fun turningMyMicAndTheRoomSoundOff() {
        val lobby = session.openSdk() as FragmentActivity
        val mine = rooms.createRoom(MajlisConfig.userId).also { it.seats[1] = MajlisConfig.userId }
        val room = session.enterRoom(lobby, mine.id)
        val bottom = room.binding.clBottomFunction
        assertTrue("the mic button shows on the seat", Device.idleUntil { bottom.ivMic.isShown })
        assertEquals(R.drawable.majlis_ic_room_bottom_mic_btn_on, bottom.ivMic.icon())
        bottom.ivMic.tap()
        Device.idle(300)
        assertEquals(R.drawable.majlis_ic_room_bottom_mic_btn_off, bottom.ivMic.icon())
        assertFalse(room.micEngine.isMyVoiceOn())

        bottom.ivSilence.tap()
        Device.idle(300)
        assertEquals(R.drawable.majlis_ic_room_bottom_silence_btn_off, bottom.ivSilence.icon())
        assertEquals(View.VISIBLE, room.binding.clTopFunction.groupSilence.visibility)
        assertFalse(room.micEngine.isRoomAllVoiceOn())
    }

    /** E13: the owner takes a seat, kicks the user off theirs and forbids them to speak; the seats and toasts follow live. */
    @Test
    fun seatsFollowWhatOthersDo() {
        val host = session.server.store.userOfAppUid("host").id
        val hostRoom = rooms.createRoom(host)
        val lobby = session.openSdk() as FragmentActivity
        hostRoom.seats[1] = MajlisConfig.userId
        val room = session.enterRoom(lobby, hostRoom.id)
        val owner = peerInRoom("host", hostRoom.id)
        val mic = room.binding.clMic

        owner(RoomCommands.TAKE_MIC, LongLinkRoomCommandProto.MicReq.newBuilder().setRoomId(hostRoom.id).setMicOrder(0).build())
        assertTrue("the owner shows on the first seat", Device.idleUntil { mic.viewMic1.isTaken() })

        owner(RoomCommands.KICK_MIC, LongLinkRoomCommandProto.RoomUserReq.newBuilder().setRoomId(hostRoom.id).setUserId(MajlisConfig.userId).build())
        assertTrue("the user's seat empties", Device.idleUntil { !mic.viewMic2.isTaken() })
        assertTrue(Device.idleUntil { lastToast() == room.getString(R.string.majlis_business_card_been_down_mic) })
        assertFalse(room.binding.clBottomFunction.ivMic.isShown)

        owner(RoomCommands.SILENCE, LongLinkRoomCommandProto.SilenceReq.newBuilder().setRoomId(hostRoom.id).setUserId(MajlisConfig.userId).setEnable(true).build())
        assertTrue(Device.idleUntil { lastToast() == room.getString(R.string.majlis_business_card_been_forbid_by, "host") })
    }

    /** E16, the VIP guard: a user who is not VIP taps the picture button and is offered the VIP page instead. */
    @Test
    fun onlyAVipSendsAPicture() {
        val room = session.enterMyRoom()
        room.binding.clBottomFunction.viewInputBg.tap()
        lateinit var picture: View
        assertTrue("the input opens", Device.idleUntil { Device.topView().findViewById<View>(R.id.iv_picture)?.also { picture = it }?.isShown == true })
        picture.tap()
        val limit = room.getString(R.string.majlis_room_send_picture_vip_limit, VipLevelConstants.minLevel().toString())
        assertTrue("the VIP notice shows", Device.idleUntil { Device.topView().findViewById<TextView>(R.id.tv_content)?.text?.toString() == limit })
        Device.topView().findViewById<View>(R.id.tv_right).tap()
        assertTrue("the VIP page opens", Device.idleUntil { Device.top is VipMainActivity })
    }

    /** E18: the user replies to a message in the room chat from its long-press menu; the reply quotes it, and deleting a message takes it away. */
    @Test
    fun replyingToAndDeletingMessagesInTheChat() {
        val host = session.server.store.userOfAppUid("host").id
        val hostRoom = rooms.createRoom(host)
        val room = session.enterRoom(session.openSdk() as FragmentActivity, hostRoom.id)
        val heard = ArrayList<Pair<Int, ByteArray>>()
        val owner = peerInRoom("host", hostRoom.id, heard)
        owner(RoomCommands.SAY_TEXT, LongLinkRoomCommandProto.SayTextReq.newBuilder().setRoomId(hostRoom.id).setText("hi all").build())
        lateinit var said: View
        assertTrue("the message shows", Device.idleUntil { room.binding.rvMsg.findViewWithText("hi all")?.also { said = it } != null })

        val saidAt = room.binding.rvMsg.let { it.getChildAdapterPosition(it.findContainingItemView(said)!!) }
        said.longPress()
        Device.idle(600)
        Device.topView().findViewById<View>(R.id.tv_reply).tap()
        lateinit var input: EditText
        assertTrue("the input opens", Device.idleUntil { Device.topView().findViewById<EditText>(R.id.et_input)?.also { input = it }?.isShown == true })
        input.setText("hello host")
        Device.idle(300) // the send button shows once there is text
        Device.topView().findViewById<View>(R.id.iv_send).tap()
        assertTrue("the reply shows", Device.idleUntil { room.binding.rvMsg.findViewWithText("hello host") != null })
        assertTrue("the owner hears the reply to their message", Device.idleUntil {
            synchronized(heard) { heard.filter { it.first == RoomCommands.PUSH_SAY_TEXT }.map { LongLinkClientProto.NotifySayText.parseFrom(it.second) } }
                .any { it.text == "hello host" && it.replyMsg == "hi all" && it.toUser.userId == host }
        })

        val listed = room.msgAdapter.dataSize()
        // the reply may have scrolled the message out of the list's view: the player scrolls back to it
        room.binding.rvMsg.scrollToPosition(saidAt)
        assertTrue(Device.idleUntil { room.binding.rvMsg.findViewHolderForAdapterPosition(saidAt)?.itemView?.findViewById<View>(R.id.tv_chat)?.takeIf { it.isShown }?.also { said = it } != null })
        said.longPress()
        Device.idle(600)
        Device.topView().findViewById<View>(R.id.tv_delete).tap()
        Device.idle(300)
        tapText(room.getString(R.string.majlis_common_yes))
        assertTrue("the message is gone", Device.idleUntil { room.msgAdapter.dataSize() == listed - 1 })
    }

    /** E21: from the business card of the user on a seat, the visitor gives them an avatar frame; it is paid, theirs, and told in the chat. */
    @Test
    fun givingAnAvatarFrame() {
        session.server.roomExtra.addAvatarFrame(StoreListItem.newBuilder().setId(5).setName("halo").setIcon("halo.png").setPrice(30).setCoinType(1).setPeriod(7).build())
        val host = session.server.store.userOfAppUid("host").id
        val hostRoom = rooms.createRoom(host).also { rooms.enter(it, host); it.seats[0] = host }
        val lobby = session.openSdk() as FragmentActivity
        session.server.giveBalance(MajlisConfig.userId, 0, 100)
        val room = session.enterRoom(lobby, hostRoom.id)
        room.binding.clMic.viewMic1.tap()
        lateinit var frame: View
        assertTrue("the card opens", Device.idleUntil { Device.topView().findViewById<View>(R.id.view_avatar_frame_bg)?.also { frame = it }?.isShown == true })
        Device.idle(600)
        frame.tap()
        assertTrue("the frames show", Device.idleUntil { Device.topView().findViewById<View>(R.id.rv)?.let { (it as ViewGroup).childCount > 0 } == true })
        Device.idle(600)
        Device.topView().findViewById<View>(R.id.tv_send).tap()
        assertTrue("the server takes the price", Device.idleUntil { session.server.store.balance(MajlisConfig.userId).golds == 70L })
        assertTrue("the host owns the frame", Device.idleUntil { UserHandlers.state(session.server).withBag(host) { bag -> bag.any { it.goods.id == 5L } } })
        assertTrue("the chat tells of it", Device.idleUntil { room.binding.rvMsg.findViewById<TextView>(R.id.tv_target_name)?.text?.toString() == "host" })
    }

    /**
     * E22: a big gift given in another room shows as a banner in the user's room, whose "go" offers to take the user there.
     * (The jump itself cannot be made in this build: the target and the current room travel under one hidden intent key.)
     */
    @Test
    fun aBigGiftElsewhereShowsAsABanner() {
        session.server.roomExtra.addGift(PropItem.newBuilder().setId(1).setName("castle").setPrice(50).setCurrencyType(2).setIsBigGift(true).build())
        val host = session.server.store.userOfAppUid("host").id
        val fan = session.server.store.userOfAppUid("fan").id
        val hostRoom = rooms.createRoom(host).also { rooms.enter(it, host) }
        val room = session.enterMyRoom()
        session.server.giveBalance(fan, 100, 0)
        val giver = peerInRoom("fan", hostRoom.id)
        giver(RoomExtraIds.SEND_GIFT, SendDiamondGift.newBuilder().setToUserId(host).setGiftId(1).setNumber(1).build())

        val banner = room.binding.flNotification
        assertTrue("the banner shows", Device.idleUntil { banner.isShown && banner.findViewById<TextView>(R.id.tv_content)?.text?.contains("castle") == true })
        banner.findViewById<View>(R.id.iv_go).tap()
        assertTrue("the jump is offered", Device.idleUntil { Device.topView().findViewById<TextView>(R.id.tv_content)?.text?.toString() == room.getString(R.string.majlis_room_horn_jump_tip) })
    }

    /** E22, the runway: a gift given in the user's room runs down the room's gift runway, giver to receiver. */
    @Test
    fun aGiftInTheRoomRunsDownTheRunway() {
        session.server.roomExtra.addGift(PropItem.newBuilder().setId(1).setName("rose").setPrice(5).setCurrencyType(2).build())
        val host = session.server.store.userOfAppUid("host").id
        val hostRoom = rooms.createRoom(host).also { rooms.enter(it, host) }
        val room = session.enterRoom(session.openSdk() as FragmentActivity, hostRoom.id)
        session.server.giveBalance(session.server.store.userOfAppUid("fan").id, 100, 0)
        peerInRoom("fan", hostRoom.id)(RoomExtraIds.SEND_GIFT, SendDiamondGift.newBuilder().setToUserId(host).setGiftId(1).setNumber(1).build())
        assertTrue("the runway shows the gift", Device.idleUntil {
            room.binding.llGiftRunway.findViewById<TextView>(R.id.tv_src_name)?.text?.toString() == "fan" &&
                room.binding.llGiftRunway.findViewById<TextView>(R.id.tv_target_name)?.text?.toString() == "host"
        })
    }

    /**
     * E22, official broadcast: the server's broadcast shows as a banner in the room; its "go" opens the web page.
     * (The page's address does not reach it in this build: the web page's hidden intent keys are all one key.)
     */
    @Test
    fun anOfficialBroadcastShowsAsABanner() {
        val room = session.enterMyRoom()
        val broadcast = LongLinkClientProto.NotifySystemBroadcast.newBuilder().setContent("server news").setTargetUrl(session.server.httpBaseUrl + "/news").build()
        session.server.push(MajlisConfig.userId, ChatServer.IM, GlobalNotificationIds.SYSTEM_BROADCAST, broadcast.toByteArray())
        val banner = room.binding.flNotification
        assertTrue("the banner shows", Device.idleUntil { banner.isShown && banner.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "server news" })
        banner.findViewById<View>(R.id.iv_go).tap()
        assertTrue("the linked page opens", Device.idleUntil { Device.top is MajlisWebActivity })
    }

    /** E16: a VIP user picks a picture from the device's gallery in the input; it is uploaded and posted, and tapping it previews it. */
    @Test
    fun aVipSendsAPictureAndPreviewsIt() {
        val me = session.server.store.userOfAppUid("player1").id
        UserHandlers.setVip(session.server, me, VipLevelConstants.minLevel(), 0, 0, 2_000_000_000)
        // the device has one picture and has granted reading it (under a hidden permission name)
        Robolectric.setupContentProvider(DeviceGallery::class.java, MediaStore.AUTHORITY)
        shadowOf(ApplicationProvider.getApplicationContext<Application>().contentResolver)
            .registerInputStreamSupplier(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")) { DeviceGallery.PNG.inputStream() }
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(s.d(byteArrayOf(), ""))
        val room = session.enterMyRoom()
        room.binding.clBottomFunction.viewInputBg.tap()
        lateinit var picture: View
        assertTrue("the input opens", Device.idleUntil { Device.topView().findViewById<View>(R.id.iv_picture)?.also { picture = it }?.isShown == true })
        picture.tap()
        assertTrue("the gallery opens", Device.idleUntil { Device.top is AllImagesActivity })
        val grid = (Device.top as AllImagesActivity).findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as GridView
        Device.idle(300)
        grid.getChildAt(0).tap()

        assertTrue("the server keeps the upload", Device.idleUntil { session.server.global.uploads.values.any { it.contentEquals(DeviceGallery.PNG) } })
        lateinit var posted: View
        assertTrue("the picture is posted", Device.idleUntil { room.binding.rvMsg.findViewById<View>(R.id.iv_picture)?.also { posted = it } != null })
        // it previews once the server has taken it (a picture still being sent does not)
        assertTrue("the preview opens", Device.idleUntil { Device.top is MajlisImagePreviewActivity || run { posted.tap(); false } })
        Device.idle(300)
        assertTrue("the preview stays open on the picture", Device.top is MajlisImagePreviewActivity)
    }

    /** The device's media store with one PNG picture (the device's gallery, as the picker reads it). */
    class DeviceGallery : ContentProvider() {
        companion object {
            val PNG: ByteArray = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        }

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE)).apply { addRow(arrayOf<Any>(1L, "image/png")) }

        override fun getType(uri: Uri) = "image/png"

        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
