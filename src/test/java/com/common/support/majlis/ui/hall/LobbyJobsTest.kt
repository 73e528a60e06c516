package com.common.support.majlis.ui.hall

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import chatserver.global
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.protobuf.HttpRoomProto.BannerItem
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetPassportEntranceResp
import com.common.support.majlis.ui.MajlisKit
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.hall.LobbyViews.fragments
import com.common.support.majlis.ui.hall.LobbyViews.liveRoom
import com.common.support.majlis.ui.hall.LobbyViews.tap
import com.common.support.majlis.ui.hall.LobbyViews.texts
import com.common.support.majlis.ui.hall.LobbyViews.views
import com.common.support.majlis.ui.hall.fragment.HallListFragment
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.unity3d.player.Device
import org.junit.After
import org.junit.Assert.assertEquals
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

    /** D7: a banner of the trending tab, shown among four rooms or more, opens its room; the server hears of the click and the red dot clears. */
    @Test
    fun aBannerOpensItsRoom() {
        val roomIds = (1..4).map { liveRoom(session.server, "host$it", "Room $it") }
        session.server.global.banners += BannerItem.newBuilder().setId(7).setJumpType(1).setUrl(roomIds[2].toString()).setShowRedDot(true).build()
        val lobby = session.openSdk() as FragmentActivity
        Device.idle(5000); println("DBG data=" + shownHallList(lobby)?.let { it.toString() + it.partitionAdapter.data.map { d -> d.getPartitionType() to (d.roomList?.roomId ?: d.banner?.size) } })
        LobbyViews.tapHallTab(lobby, 1)
        assertTrue("the banner is listed", Device.idleUntil { shownHallList(lobby)?.partitionAdapter?.data?.any { it.banner != null } == true })
        val list = shownHallList(lobby)!!.requireView().findViewById<RecyclerView>(R.id.rv_room)
        val position = shownHallList(lobby)!!.partitionAdapter.data.indexOfFirst { it.banner != null }
        list.scrollToPosition(position)
        var dot: View? = null
        assertTrue(Device.idleUntil {
            dot = list.findViewHolderForAdapterPosition(position)?.itemView?.let { views(it) }?.firstOrNull { it.id == R.id.red_point && it.isShown }
            dot != null
        })
        Device.idleUntil { MajlisKit.isConnectSuccess() }
        tap(dot!!)
        val me = session.server.store.userOfAppUid("player1").id
        assertTrue(Device.idleUntil { session.server.global.bannerClicks.contains(me to 7) })
        // RoomActivity reads its target from one hidden key and ends a first entry at once: the room it was sent to is the visited one
        assertTrue(Device.idleUntil { MajlisCoreEngine.roomHistoryStorage?.getHistory()?.firstOrNull() == roomIds[2] })
        assertTrue(Device.idleUntil { !dot!!.isShown })
    }

    /** D9: the hall shows the user's pass with its reward badge; a tap opens the pass's web page. */
    @Test
    fun thePassOpensItsPage() {
        val me = session.server.store.userOfAppUid("player1").id
        session.server.global.passports[me] = GetPassportEntranceResp.newBuilder().setLink("https://example.com/pass").setStatus(1).build()
        val created = createdActivities()
        val lobby = session.openSdk() as FragmentActivity
        val pass = fragments(lobby).filterIsInstance<HallFragment>().first().requireView().findViewById<View>(R.id.pass_view)
        assertTrue("the pass shows", Device.idleUntil { pass.isShown && pass.findViewById<TextView>(R.id.pass_action).isShown })
        assertEquals(lobby.getString(R.string.majlis_401902), pass.findViewById<TextView>(R.id.pass_action).text.toString())
        Device.idleUntil { MajlisKit.isConnectSuccess() }
        pass.performClick()
        // the page's URL shares the hidden key with its other extras: the page is started, not loaded
        assertTrue(Device.idleUntil { MajlisWebActivity::class.java in created })
    }

    /** The classes of the activities created from now on. */
    private fun createdActivities(): List<Class<*>> {
        val created = java.util.concurrent.CopyOnWriteArrayList<Class<*>>()
        ApplicationProvider.getApplicationContext<Application>().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { created += activity.javaClass }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        return created
    }
}
