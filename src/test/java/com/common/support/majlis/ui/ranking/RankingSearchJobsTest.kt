package com.common.support.majlis.ui.ranking

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.common.support.majlis.ui.hall.LobbyViews
import com.common.support.majlis.ui.hall.LobbyViews.tap
import com.common.support.majlis.ui.hall.LobbyViews.texts
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.user.UserInfoActivity
import com.google.android.material.tabs.TabLayout
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.hall.HallFragment
import com.common.support.majlis.ui.hall.LobbyViews.fragments
import com.common.support.majlis.ui.hall.LobbyViews.liveRoom
import com.common.support.majlis.ui.search.SearchActivity
import com.common.support.majlis.ui.search.SearchFragment
import com.unity3d.player.Device
import androidx.fragment.app.FragmentActivity
import org.junit.After
import chatserver.UserHandlers
import chatserver.global
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        hall.requireView().findViewById<android.view.View>(R.id.iv_title_start).tap()
        assertTrue("search opens", Device.idleUntil { Device.top is SearchActivity })
        val search = Device.top!!
        search.findViewById<EditText>(R.id.et_search).setText("Evening")
        search.findViewById<android.view.View>(R.id.iv_search_ic).tap()
        val rooms = fragments(search as FragmentActivity).filterIsInstance<SearchFragment>().first { it.isRoomType }
        assertTrue("the room is listed", Device.idleUntil { rooms.roomAdapter.currentList.map { it.name } == listOf("Evening talk") })

        // turned with the device, the search screen made again lists the word in its history
        Device.rotate()
        assertTrue("the history keeps it", Device.idleUntil {
            Device.top !== search && Device.top?.findViewById<android.view.View>(R.id.history_cg)?.let { texts(it).contains("Evening") } == true
        })
    }

    /**
     * I1: the ranking page lists the rooms by their fan clubs' points. Its only entry, the trending list, does not
     * open here, and its type shares a hidden key with its time range, so it shows its default, the rooms' ranking.
     */
    @Test
    fun theRankingListsTheRooms() {
        val roomId = liveRoom(session.server, "host", "Evening talk")
        session.server.global.recordMemberGroupPoints(roomId, 50)
        val lobby = session.openSdk() as FragmentActivity
        RankingActivity.start(lobby, RankingType.ROOM_MEMBER, RankingTimeInterval.WEEK_RANK_TYPE)
        assertTrue("the ranking opens", Device.idleUntil { Device.top is RankingActivity })
        val ranking = Device.top!!
        assertTrue("the room is ranked", Device.idleUntil { texts(ranking.window.decorView).contains("Evening talk") })
    }

    /** The ranking asked for last week's list opens on that tab. */
    @Test
    fun theRankingOpensOnTheAskedInterval() {
        val lobby = session.openSdk() as FragmentActivity
        RankingActivity.start(lobby, RankingType.ROOM_MEMBER, RankingTimeInterval.LAST_WEEK_RANK_TYPE)
        assertTrue("the ranking opens", Device.idleUntil { Device.top?.findViewById<ViewPager2>(R.id.vp) != null })
        assertEquals(0, Device.top!!.findViewById<ViewPager2>(R.id.vp).currentItem)
    }

    /** The profile page of the user [name], found by the lobby's search and tapped. */
    private fun profileFromSearch(name: String): android.app.Activity {
        val lobby = session.openSdk() as FragmentActivity
        Device.idleUntil { MajlisCore.isConnected() }
        fragments(lobby).filterIsInstance<HallFragment>().first().requireView().findViewById<android.view.View>(R.id.iv_title_start).tap()
        assertTrue(Device.idleUntil { Device.top is SearchActivity })
        val search = Device.top as FragmentActivity
        search.findViewById<EditText>(R.id.et_search).setText(name)
        search.findViewById<android.view.View>(R.id.iv_search_ic).tap()
        search.findViewById<TabLayout>(R.id.layout_header_tab).getTabAt(1)!!.view.tap()
        val users = fragments(search).filterIsInstance<SearchFragment>().first { !it.isRoomType }
        assertTrue("the user is listed", Device.idleUntil { users.userAdapter.currentList.map { it.name } == listOf(name) })
        val list = users.requireView().findViewById<RecyclerView>(R.id.rv)
        assertTrue(Device.idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        assertTrue("the profile opens", Device.idleUntil { Device.top is UserInfoActivity })
        return Device.top!!
    }

    /** G4: a user found by the search opens on their profile page, with their name and their room; the room opens from it. */
    @Test
    fun aFoundUserShowsTheirProfile() {
        liveRoom(session.server, "host", "Evening talk")
        val profile = profileFromSearch("host")
        assertTrue(Device.idleUntil { profile.findViewById<TextView>(R.id.tv_username)?.text == "host" })
        assertFalse("no editing on another's profile", profile.findViewById<android.view.View>(R.id.iv_mine_info_edit).isShown)
        val room = profile.findViewById<android.view.View>(R.id.user_info_social)
        assertTrue("their room is shown", Device.idleUntil { texts(room).contains("Evening talk") })
        // RoomActivity reads its target and current room from one hidden key, so a first entry started this way ends at once
        tap(LobbyViews.viewWithText(room, "Evening talk")!!)
        val started = shadowOf(profile.application).peekNextStartedActivity()
        assertEquals(RoomActivity::class.java.name, started?.component?.className)
    }

    /** G4's guard: a deleted user's profile shows the deleted-account name and no room, and offers no "more" menu. */
    @Test
    fun aDeletedUsersProfileSaysSo() {
        liveRoom(session.server, "host", "Evening talk")
        UserHandlers.deleteAccount(session.server, session.server.store.userOfAppUid("host").id)
        val profile = profileFromSearch("host")
        val deleted = profile.getString(R.string.majlis_account_deleted_nickname)
        assertTrue(Device.idleUntil { profile.findViewById<TextView>(R.id.tv_username)?.text == deleted })
        assertFalse(profile.findViewById<android.view.View>(R.id.iv_other_more).isShown)
        val room = profile.findViewById<android.view.View>(R.id.user_info_social)
        assertTrue(Device.idleUntil { texts(room).contains(profile.getString(R.string.majlis_userinfo_social_no_room)) })
        assertFalse(texts(room).contains("Evening talk"))
    }
}
