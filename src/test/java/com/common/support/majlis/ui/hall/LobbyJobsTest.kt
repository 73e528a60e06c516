/*
 * Robolectric tests of the lobby screens, each built on one GameSession that is closed after the
 * test. A test seeds state on the session's server, opens the SDK to get the lobby activity, then
 * polls with Device.idleUntil until the UI reflects that state, and asserts on text, fragment
 * counts or loaded URLs. Helpers find the resumed hall list and a room's row in it, and record the
 * activities created during a test.
 */
package com.common.support.majlis.ui.hall

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import chatserver.global
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetPassportEntranceResp
import com.common.support.majlis.ui.MajlisKit
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.country.CountryActivity
import com.common.support.majlis.ui.country.CountryListFragment
import com.common.support.majlis.ui.hall.LobbyViews.fragments
import com.common.support.majlis.ui.hall.LobbyViews.liveRoom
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testsupport.GameSession
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LobbyJobsTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own session.
     */
    private val session = GameSession()

    @After
    fun close() = session.close()

    /**
     * Several HallListFragment instances can exist. Only a resumed one counts as shown, and the
     * result is null when none is resumed.
     */
    private fun shownHallList(activity: FragmentActivity): HallListFragment? =
        fragments(activity).filterIsInstance<HallListFragment>().firstOrNull { it.isResumed }

    /** The lobby's shown list once it holds [roomId]; the room's view in it. */
    private fun roomViewIn(lobby: FragmentActivity, roomId: Long): View {
        // Waits until the shown list's data holds an entry whose roomList has this roomId. The
        // message names the failure if it never does.
        assertTrue("the room is listed", Device.idleUntil {
            shownHallList(lobby)?.partitionAdapter?.data?.any { it.roomList?.roomId == roomId } == true
        })
        val rv = shownHallList(lobby)!!.requireView().findViewById<RecyclerView>(R.id.rv_room)
        // The index in partitionAdapter.data serves as the RecyclerView adapter position. The wait
        // above keeps it from being -1.
        val position = shownHallList(lobby)!!.partitionAdapter.data.indexOfFirst { it.roomList?.roomId == roomId }
        // A view holder exists only once the row is laid out. This wait is not asserted, so a
        // missing row fails at the !! below.
        Device.idleUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** D3: the lobby's explore tab shows the rooms online. */
    @Test
    fun exploreTabShowsTheRoomsOnline() {
        // The returned id is what roomViewIn searches the lobby list for.
        val roomId = liveRoom(session.server, "host", "Evening talk")
        val lobby = session.openSdk() as FragmentActivity
        assertTrue(texts(roomViewIn(lobby, roomId)).contains("Evening talk"))
    }

    /** D8: the country list, turned with the device, is shown once. */
    @Test
    fun theCountryListTurnedIsShownOnce() {
        val lobby = session.openSdk() as FragmentActivity
        lobby.startActivity(Intent(lobby, CountryActivity::class.java))
        assertTrue(Device.idleUntil { Device.top is CountryActivity })
        // The top activity is read again after the turn, so the count comes from the activity
        // current afterwards. A duplicated list fragment would give 2.
        Device.rotate()
        val countries = Device.top as CountryActivity
        assertEquals(1, countries.supportFragmentManager.fragments.count { it is CountryListFragment })
    }

    /** D9: the hall shows the user's pass with its reward badge; a tap opens the pass's web page. */
    @Test
    fun thePassOpensItsPage() {
        val me = session.server.store.userOfAppUid("player1").id
        // Seeds this user's passport with a link and status 1. The test expects the action label
        // majlis_401902 for it.
        session.server.global.passports[me] = GetPassportEntranceResp.newBuilder().setLink("https://example.com/pass").setStatus(1).build()
        // The recorder is registered before the SDK opens, so the web activity launched by the tap
        // is captured.
        val created = createdActivities()
        val lobby = session.openSdk() as FragmentActivity
        val pass = fragments(lobby).filterIsInstance<HallFragment>().first().requireView().findViewById<View>(R.id.pass_view)
        assertTrue("the pass shows", Device.idleUntil { pass.isShown && pass.findViewById<TextView>(R.id.pass_action).isShown })
        assertEquals(lobby.getString(R.string.majlis_401902), pass.findViewById<TextView>(R.id.pass_action).text.toString())
        // This wait is not asserted, and the tap follows whether or not the connection succeeded.
        Device.idleUntil { MajlisKit.isConnectSuccess() }
        pass.tap()
        assertTrue(Device.idleUntil { created.any { it is MajlisWebActivity } })
        // single() fails if the web activity holds no WebView or more than one.
        val web = views(created.first { it is MajlisWebActivity }.window.decorView).filterIsInstance<WebView>().single()
        // startsWith lets the loaded URL carry extra parameters after the seeded link.
        assertTrue(Device.idleUntil { shadowOf(web).lastLoadedUrl?.startsWith("https://example.com/pass") == true })
    }

    /** The activities created from now on. */
    private fun createdActivities(): List<Activity> {
        // A copy-on-write list lets the test iterate it while lifecycle callbacks append to it.
        val created = java.util.concurrent.CopyOnWriteArrayList<Activity>()
        ApplicationProvider.getApplicationContext<Application>().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { created += activity }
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
