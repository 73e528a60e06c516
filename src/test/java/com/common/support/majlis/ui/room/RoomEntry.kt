package com.common.support.majlis.ui.room

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import chatserver.RoomHandlers
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.utils.JumpUtil
import com.unity3d.player.Device
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import testsupport.GameSession
import testsupport.tap

/**
 * Into room [roomId] from the lobby. Every hidden intent key is "" here, so RoomActivity reads the
 * target and the current room from one extra and never logs in on a first entry; the room is
 * therefore logged in as LoginRoomUtil does it, then opened from the lobby as one re-opens the room
 * one is in (JumpUtil.openRoomPage → RoomActivity).
 */
fun GameSession.enterRoom(lobby: FragmentActivity, roomId: Long): RoomActivity {
    runBlocking { MajlisCoreEngine.manageRoomEngine.login(roomId, MajlisConfig.userId, "") }
    JumpUtil.openRoomPage(lobby, roomId)
    assertTrue("the room opens, not ${Device.top}", Device.idleUntil { Device.top is RoomActivity })
    Device.idle(500)
    val room = Device.top as RoomActivity
    // with every hidden intent key "", the room also reads its "open the gift panel" extra as given and opens
    // the panel on entry: the player closes it by tapping the room above it
    if (Device.topView() !== room.window.decorView) {
        Device.tap(Device.topView().width / 2f, 10f)
        assertTrue("the gift panel closes", Device.idleUntil { Device.topView() === room.window.decorView })
        Device.idle(300)
    }
    return room
}

/** Into a room of the user's own, made as the lobby's "create my room" makes it. */
fun GameSession.enterMyRoom(userName: String = "player1"): RoomActivity {
    val lobby = openSdk(userName) as FragmentActivity
    return enterRoom(lobby, runBlocking { MajlisCoreEngine.manageRoomEngine.createRoom().data!!.roomId })
}

/** Into a room that [ownerName] owns on the server (its setup), as a visitor [userName]. */
fun GameSession.enterOthersRoom(ownerName: String = "host", userName: String = "player1"): RoomActivity {
    val owner = server.store.userOfAppUid(ownerName)
    val roomId = RoomHandlers.state(server).createRoom(owner.id).id
    return enterRoom(openSdk(userName) as FragmentActivity, roomId)
}

/** Taps the view showing [text] in the window in front (a popup's, a dialog's or the activity's). */
fun tapText(text: String) {
    val view = Device.topView().findViewWithText(text) ?: error("no \"$text\" in front")
    view.tap()
    Device.idle(300)
}

fun View.findViewWithText(text: String): View? = when {
    this is TextView && this.text.toString() == text && isShown -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewWithText(text) }
    else -> null
}
