package com.common.support.majlis.ui.room

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import chatserver.ChatHandlers
import chatserver.RoomExtraState
import chatserver.RoomHandlers
import chatserver.global
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.protobuf.longlink.LongLinkChatProto.chatMsg
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.core.type.MusicPlayStateType
import com.common.support.majlis.ui.MajlisKit
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.room.music.AddMusicActivity
import com.common.support.majlis.ui.room.music.MyMusicActivity
import com.common.support.majlis.ui.room.utils.RoomBackgroundCache
import com.unity3d.player.Device
import ijiami_SDK_Auth.s.s.s
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import testsupport.GameSession
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RoomExtrasJobsTest {

    private val session = GameSession()

    @After
    fun close() = session.close()

    /** The row of list [list] that shows [text]. */
    private fun row(list: ViewGroup, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewWithText(text) != null }

    /** Waits for the view [id] in the window in front, then taps it. */
    private fun tap(id: Int) {
        lateinit var view: View
        assertTrue("view ${app().resources.getResourceEntryName(id)} shows", Device.idleUntil { Device.topView().findViewById<View>(id)?.also { view = it }?.isShown == true })
        Device.idle(600)
        view.tap()
    }

    private fun app() = ApplicationProvider.getApplicationContext<Application>()

    /** A finger's touch (down, then up) on seek bar [this] at the point that stands for [value]. */
    private fun SeekBar.touchAt(value: Int) {
        assertTrue("the seek bar is shown", isShown)
        val at = IntArray(2).also(::getLocationOnScreen)
        val track = width - paddingLeft - paddingRight
        // the pixel whose value, as the seek bar works it out from a touch, is the wanted one
        val x = (0..track).first { Math.round(it.toFloat() / track * (max - min) + min) == value } + paddingLeft
        val taker = Device.tap(at[0] + x.toFloat(), at[1] + height / 2f)
        assertTrue("the seek bar takes the touch, not $taker", taker === this)
    }

    /** E25: from the room's message button the user picks a friend and writes to them; the room stays open beneath. */
    @Test
    fun writingToAFriendFromTheRoom() {
        val room = session.enterMyRoom()
        val bob = session.server.store.userOfAppUid("bob").id
        ChatHandlers.state(session.server).befriend(MajlisConfig.userId, bob, System.currentTimeMillis())
        assertTrue(Device.idleUntil { MajlisKit.isConnectSuccess() })
        room.binding.ivMessage.tap()
        tap(R.id.tv_chat_friend_title)
        assertTrue("the friend shows", Device.idleUntil { Device.topView().findViewById<View>(R.id.rv_user)?.findViewWithText("bob") != null })
        row(Device.topView().findViewById(R.id.rv_user), "bob").tap()
        assertTrue("the chat opens over the room", Device.idleUntil { Device.top is ChatDetailActivity })
        val chat = Device.top!!
        Device.idle(500)
        chat.findViewById<EditText>(R.id.et_message_input).setText("join me")
        Device.idle(300) // the send button shows once there is text
        chat.findViewById<View>(R.id.iv_message_send).tap()
        assertTrue("bob gets it", Device.idleUntil {
            ChatHandlers.state(session.server).newerThan(bob, 0, 0)?.msgsList.orEmpty()
                .any { chatMsg.parseFrom(it.msgContent.contentBody).msg.content == "join me" }
        })
        assertTrue("the room stays open", !room.isFinishing)
    }

    /** The device's media index: the songs on its storage, as MediaStore answers for them. */
    class DeviceMusic : ContentProvider() {
        override fun query(uri: Uri, columns: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(columns).apply { songs.forEach { song -> addRow(columns!!.map { song[it] }) } }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            val songs = ArrayList<Map<String, Any>>()
        }
    }

    /** E26: the user adds a song found on the phone to the room's play list, plays it into the room's voice and sets its volume. */
    @Test
    fun playingASongFromThePhone() {
        // the user has let the app read the phone's music, asked for under a hidden name
        shadowOf(app()).grantPermissions(s.d(byteArrayOf(), ""))
        val file = File(app().getExternalFilesDir(null), "desert.mp3").apply { writeBytes(ByteArray(1024)) }
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "180000")
        DeviceMusic.songs += mapOf(MediaStore.Audio.Media._ID to 7L, MediaStore.Audio.Media.TITLE to "desert song", MediaStore.Audio.Media.DURATION to 180000L,
            MediaStore.Audio.Media.ARTIST to "oud", MediaStore.Audio.Media.DISPLAY_NAME to file.name, MediaStore.Audio.Media.MIME_TYPE to "audio/mpeg", MediaStore.Audio.Media.DATA to file.path)
        Robolectric.setupContentProvider(DeviceMusic::class.java, MediaStore.AUTHORITY)
        val room = session.enterMyRoom()
        room.binding.ivMusic.tap()
        tap(R.id.tv_music_add) // the panel opens empty
        assertTrue("my music opens", Device.idleUntil { Device.top is MyMusicActivity })
        val mine = Device.top!!
        Device.idle(600)
        mine.findViewById<View>(R.id.tv_add).tap()
        assertTrue("the phone's songs are listed", Device.idleUntil { (Device.top as? AddMusicActivity)?.findViewById<View>(R.id.rv_music)?.findViewWithText("desert song") != null })
        val scan = Device.top!!
        row(scan.findViewById(R.id.rv_music), "desert song").tap()
        assertTrue("it is on the play list", Device.idleUntil { room.roomEngine.childMusicEngine.playList.any { it.title == "desert song" } })
        scan.findViewById<View>(R.id.iv_title_start).tap()
        assertTrue("back on my music with the song", Device.idleUntil { Device.top === mine && mine.findViewById<View>(R.id.rv_music).findViewWithText("desert song") != null })
        Device.idle(600)
        row(mine.findViewById(R.id.rv_music), "desert song").tap()
        val music = room.roomEngine.childMusicEngine
        assertTrue("it plays", Device.idleUntil { music.playState == MusicPlayStateType.PLAYING && music.getCurrentPlayMusic()?.path == file.path })
        Device.idle(2000)
        assertTrue("the voice engine mixes it in", music.getCurrentMusicProgress() in 1000..180000)
        mine.onBackPressed()
        assertTrue("back in the room", Device.idleUntil { Device.top === room })
        room.binding.ivMusic.tap()
        tap(R.id.iv_music_voice)
        val volume = Device.topView().findViewById<SeekBar>(R.id.pb_progress_volume)
        assertTrue("the volume panel shows", volume.isShown)
        volume.touchAt(30)
        assertEquals("the volume is kept", 30, music.requestVolume())
    }

    /**
     * E29: the owner shares the room with a friend from the more-menu; the friend gets the room card. (The "share sent"
     * toast is seen when the test runs alone, not after an earlier test of the class, as E19 found for its toast.)
     */
    @Test
    fun sharingTheRoomWithAFriend() {
        val room = session.enterMyRoom()
        val bob = session.server.store.userOfAppUid("bob").id
        ChatHandlers.state(session.server).befriend(MajlisConfig.userId, bob, System.currentTimeMillis())
        assertTrue(Device.idleUntil { MajlisKit.isConnectSuccess() })
        room.binding.clTopFunction.ivFun.tap()
        tap(R.id.majlis_menu_share_tv)
        tap(R.id.tv_share_friend_title)
        assertTrue("the friend shows", Device.idleUntil { Device.topView().findViewById<ViewGroup>(R.id.vp_share_user)?.findViewWithText("bob") != null })
        val friends = Device.topView().findViewById<ViewGroup>(R.id.vp_share_user).findViewWithText("bob")!!.parent as View
        friends.tap()
        tap(R.id.tv_share_invited)
        lateinit var text: EditText
        assertTrue("the message box opens", Device.idleUntil { Device.topView().findViewById<EditText>(R.id.et_sharing)?.also { text = it } != null })
        text.setText("come in")
        tap(R.id.tv_sharing_send)
        assertTrue("bob gets the room card", Device.idleUntil {
            ChatHandlers.state(session.server).newerThan(bob, 0, 0)?.msgsList.orEmpty()
                .any { it.msgType == ChatContentType.ROOM_SHARE.value && chatMsg.parseFrom(it.msgContent.contentBody).msg.content.contains("come in") }
        })
    }

    /** E30: the owner sets a free lucky number from 0 to 9 in the recreation center, then plays it; the number shows in the chat. */
    @Test
    fun playingTheLuckyNumber() {
        val room = session.enterMyRoom()
        val roomId = room.roomEngine.roomInfo.roomId
        room.binding.clBottomFunction.ivGame.tap()
        tap(R.id.iv_lucky_number_setting)
        tap(R.id.iv_price0)
        tap(R.id.iv_range9)
        tap(R.id.tv_confirm)
        assertTrue("the server keeps the game", Device.idleUntil { session.server.roomExtra.luckyNumber(roomId) == RoomExtraState.LuckyNumberSetting(1, 1) })
        tap(R.id.iv_lucky_number)
        assertTrue("the number shows in the chat", Device.idleUntil { room.binding.rvMsg.findViewById<ViewGroup>(R.id.ll_number)?.childCount == 1 })

        // the setting, open when the system ends the process, closes and leaves the room made again
        room.binding.clBottomFunction.ivGame.tap()
        tap(R.id.iv_lucky_number_setting)
        assertTrue(Device.idleUntil { Device.topView().findViewById<View>(R.id.iv_range9)?.isShown == true })
        Device.restoreProcess()
        assertTrue(Device.idleUntil { Device.top is RoomActivity && Device.top !== room && Device.windows().none { it.findViewById<View>(R.id.iv_range9) != null } })
    }

    /** E30: the owner draws one winner among everyone in the room; the result shows in the chat. */
    @Test
    fun startingALuckyDraw() {
        val room = session.enterMyRoom()
        room.binding.clBottomFunction.ivGame.tap()
        tap(R.id.iv_lucky_draw)
        tap(R.id.tv_all_users_in_room)
        tap(R.id.tv_number_1)
        tap(R.id.iv_confirm)
        val winners = room.getString(R.string.majlis_recreation_lucky_draw_msg_users) + " 1"
        assertTrue("the draw shows in the chat", Device.idleUntil { room.binding.rvMsg.findViewWithText(winners) != null })
    }

    /** E34: a room with a theme shows its image behind the room. */
    @Test
    fun aThemedRoomShowsItsBackground() {
        val image = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(31, 17, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val path = session.server.global.newUploadPath("png").also { session.server.global.uploads[it] = image }
        val owner = session.server.store.userOfAppUid("host").id
        val themed = RoomHandlers.state(session.server).createRoom(owner).also { it.backgroundId = 7; it.background = session.server.httpBaseUrl + path }
        val room = session.enterRoom(session.openSdk("player1") as FragmentActivity, themed.id)
        assertTrue("the theme shows", Device.idleUntil { (room.binding.ivBg.drawable as? BitmapDrawable)?.bitmap?.width == 31 })
        // the theme's cache entry is kept as id and path joined by a hidden separator (""), which cannot be split
        // again: the device's store outlives the test, so the entry is cleared for the next test's room of this id
        RoomBackgroundCache.reset(themed.id)
    }

    /**
     * E34: on entry the room welcomes the user by name and keeps the screen on. (The first-visit guide is not seen
     * here: its hidden MMKV key is "", the one the room's own lobby-guide flag sets true in onCreate, so it reads as shown.)
     */
    @Test
    fun enteringWelcomesTheUserAndKeepsTheScreenOn() {
        val room = session.enterMyRoom()
        assertTrue("the welcome runway names the user", Device.idleUntil(10_000) { room.binding.flWelcomeRunway.findViewById<TextView>(R.id.tv_user_name)?.text?.trim() == room.roomEngine.childUserEngine.userInfo.nickname })
        assertTrue("the screen stays on", room.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }
}
