package com.common.support.majlis.ui.ranking

import android.widget.EditText
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.hall.HallFragment
import com.common.support.majlis.ui.hall.LobbyViews.fragments
import com.common.support.majlis.ui.hall.LobbyViews.liveRoom
import com.common.support.majlis.ui.search.SearchActivity
import com.common.support.majlis.ui.search.SearchFragment
import com.unity3d.player.Device
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testsupport.GameSession

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RankingSearchJobsTest {

    private val session = GameSession()

    @After
    fun close() = session.close()

    /** I2: the lobby's search finds a room by its name. */
    @Test
    fun searchFindsARoomByName() {
        liveRoom(session.server, "host", "Evening talk")
        val lobby = session.openSdk() as FragmentActivity
        Device.idleUntil { MajlisCore.isConnected() }
        val hall = fragments(lobby).filterIsInstance<HallFragment>().first()
        hall.requireView().findViewById<android.view.View>(R.id.iv_title_start).performClick()
        assertTrue("search opens", Device.idleUntil { Device.top is SearchActivity })
        val search = Device.top!!
        search.findViewById<EditText>(R.id.et_search).setText("Evening")
        search.findViewById<android.view.View>(R.id.iv_search_ic).performClick()
        val rooms = fragments(search as FragmentActivity).filterIsInstance<SearchFragment>().first { it.isRoomType }
        assertTrue("the room is listed", Device.idleUntil { rooms.roomAdapter.currentList.map { it.name } == listOf("Evening talk") })
    }
}
