package com.common.support.majlis.ui.room

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import chatserver.ChatHandlers
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.protobuf.longlink.LongLinkChatProto.chatMsg
import com.common.support.majlis.ui.MajlisKit
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.unity3d.player.Device
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testsupport.GameSession

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RoomExtrasJobsTest {

    private val session = GameSession()

    @After
    fun close() = session.close()

    /** The row of list [list] that shows [text]. */
    private fun row(list: ViewGroup, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewWithText(text) != null }

    /** E25: from the room's message button the user picks a friend and writes to them; the room stays open beneath. */
    @Test
    fun writingToAFriendFromTheRoom() {
        val room = session.enterMyRoom()
        val bob = session.server.store.userOfAppUid("bob").id
        ChatHandlers.state(session.server).befriend(MajlisConfig.userId, bob, System.currentTimeMillis())
        assertTrue(Device.idleUntil { MajlisKit.isConnectSuccess() })
        room.binding.ivMessage.performClick()
        lateinit var friends: View
        assertTrue("the chat list opens", Device.idleUntil { Device.topView().findViewById<View>(R.id.tv_chat_friend_title)?.also { friends = it } != null })
        Device.idle(600)
        friends.performClick()
        assertTrue("the friend shows", Device.idleUntil { Device.topView().findViewById<View>(R.id.rv_user)?.findViewWithText("bob") != null })
        row(Device.topView().findViewById(R.id.rv_user), "bob").performClick()
        assertTrue("the chat opens over the room", Device.idleUntil { Device.top is ChatDetailActivity })
        val chat = Device.top!!
        Device.idle(500)
        chat.findViewById<EditText>(R.id.et_message_input).setText("join me")
        chat.findViewById<View>(R.id.iv_message_send).performClick()
        assertTrue("bob gets it", Device.idleUntil {
            ChatHandlers.state(session.server).newerThan(bob, 0, 0)?.msgsList.orEmpty()
                .any { chatMsg.parseFrom(it.msgContent.contentBody).msg.content == "join me" }
        })
        assertTrue(!room.isFinishing)
    }
}
