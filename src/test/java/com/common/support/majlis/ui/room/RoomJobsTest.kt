package com.common.support.majlis.ui.room

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import chatserver.RoomHandlers
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.ui.R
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
        assertEquals(server.name, room.binding.clTopFunction.tvRoomName.text.toString())
    }

    /** E10: the owner taps a free seat, takes it from the seat menu, then leaves it again. */
    @Test
    fun takingAndLeavingASeat() {
        // the device has granted the microphone, which the code asks for under a hidden name
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(s.d(byteArrayOf(), ""))
        val room = session.enterMyRoom()
        val seat = room.binding.clMic.viewMic2
        seat.performClick()
        Device.idle(300)
        tapText(room.getString(R.string.majlis_mic_take))
        assertTrue("the server seats the user", Device.idleUntil { rooms.roomOwnedBy(MajlisConfig.userId)!!.seats[seat.num] == MajlisConfig.userId })
        assertTrue("the seat shows the user", Device.idleUntil { seat.isTaken() })

        Device.idle(600)
        seat.performClick()
        Device.idle(300)
        tapText(room.getString(R.string.majlis_mic_leave))
        assertTrue("the server frees the seat", Device.idleUntil { rooms.roomOwnedBy(MajlisConfig.userId)!!.seats.isEmpty() })
        assertTrue("the seat is empty again", Device.idleUntil { !seat.isTaken() })
    }
}
