package com.common.support.majlis.ui.hall

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.hall.LobbyViews.fragments
import com.common.support.majlis.ui.hall.LobbyViews.liveRoom
import com.common.support.majlis.ui.hall.LobbyViews.texts
import com.common.support.majlis.ui.hall.fragment.HallListFragment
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
class LobbyJobsTest {

    private val session = GameSession()

    @After
    fun close() = session.close()

    private fun shownHallList(activity: FragmentActivity): HallListFragment? =
        fragments(activity).filterIsInstance<HallListFragment>().firstOrNull { it.isResumed }

    /** The lobby's shown list once it holds [roomId]; the room's view in it. */
    private fun roomViewIn(lobby: FragmentActivity, roomId: Long): View {
        assertTrue("the room is listed", Device.idleUntil {
            shownHallList(lobby)?.partitionAdapter?.data?.any { it.roomList?.roomId == roomId } == true
        })
        val rv = shownHallList(lobby)!!.requireView().findViewById<RecyclerView>(R.id.rv_room)
        val position = shownHallList(lobby)!!.partitionAdapter.data.indexOfFirst { it.roomList?.roomId == roomId }
        Device.idleUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** D3: the lobby's explore tab shows the rooms online. */
    @Test
    fun exploreTabShowsTheRoomsOnline() {
        val roomId = liveRoom(session.server, "host", "Evening talk")
        val lobby = session.openSdk() as FragmentActivity
        assertTrue(texts(roomViewIn(lobby, roomId)).contains("Evening talk"))
    }
}
