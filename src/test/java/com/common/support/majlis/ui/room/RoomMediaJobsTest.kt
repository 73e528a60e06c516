package com.common.support.majlis.ui.room

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import chatserver.RoomHandlers
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.ui.R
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

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RoomMediaJobsTest {

    private val session = GameSession()
    private val rooms get() = RoomHandlers.state(session.server)

    @After
    fun close() = session.close()

    private fun ImageView.icon() = shadowOf(drawable).createdFromResId

    /** E12: the user on a seat turns their own mic off, then the room's sound; the icons and the voice follow. */
    @Test
    fun turningMyMicAndTheRoomSoundOff() {
        val lobby = session.openSdk() as FragmentActivity
        val mine = rooms.createRoom(MajlisConfig.userId).also { it.seats[1] = MajlisConfig.userId }
        val room = session.enterRoom(lobby, mine.id)
        val bottom = room.binding.clBottomFunction
        assertTrue("the mic button shows on the seat", Device.idleUntil { bottom.ivMic.isShown })
        assertEquals(R.drawable.majlis_ic_room_bottom_mic_btn_on, bottom.ivMic.icon())
        bottom.ivMic.performClick()
        Device.idle(300)
        assertEquals(R.drawable.majlis_ic_room_bottom_mic_btn_off, bottom.ivMic.icon())
        assertFalse(room.micEngine.isMyVoiceOn())

        bottom.ivSilence.performClick()
        Device.idle(300)
        assertEquals(R.drawable.majlis_ic_room_bottom_silence_btn_off, bottom.ivSilence.icon())
        assertTrue(room.binding.clTopFunction.groupSilence.visibility == android.view.View.VISIBLE)
        assertFalse(room.micEngine.isRoomAllVoiceOn())
    }
}
