/*
 * Drives the Me tab, its settings dialogs and the profile and edit pages by taps under
 * Robolectric, against the chat server that GameSession runs in-process. The helpers build on each
 * other: meTab opens and connects the lobby, myProfile opens the user's own profile from it, and
 * editProfile opens the edit page from that profile. Most tests check both sides of an action: the
 * profile the server stores (UserHandlers.state) and what the screen shows. With the main looper
 * paused, each tap is followed by Device.idle or Device.idleUntil before anything is checked, and
 * each test's session is closed after it.
 */
package com.common.support.majlis.ui.me

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import chatserver.RoomHandlers
import chatserver.UserHandlers
import chatserver.global
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.protobuf.HttpRoomProto.CountryInfo
import com.common.support.majlis.core.type.DayMonthType
import com.common.support.majlis.ui.hall.LobbyViews.tap
import com.common.support.majlis.ui.hall.LobbyViews.texts
import com.common.support.majlis.ui.hall.LobbyViews.viewWithText
import com.common.support.majlis.ui.hall.LobbyViews.views
import com.common.support.majlis.ui.preview.MajlisImagePreviewActivity
import com.common.support.majlis.ui.preview.MajlisImagePreviewInfo
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.maintab.MainTabActivity
import com.common.support.majlis.ui.store.bag.BagActivity
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.user.UserInfoEditActivity
import com.common.support.majlis.ui.wallet.WalletActivity
import com.previewlibrary.GPreviewBuilder
import com.unity3d.player.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import testsupport.GameSession
import testsupport.tap

/**
 * In paused looper mode, posted UI work runs only while the test idles the looper, which is why
 * every step waits.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MeJobsTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own session,
     * which close() ends.
     */
    private val session = GameSession()

    @After
    fun close() = session.close()

    /** G1: the Me tab shows the user's own name and live balances; the balance opens the wallet. */
    @Test
    fun meTabShowsMyInfoAndBalances() {
        val me = session.server.store.userOfAppUid("player1").id
        // Balances are put on the server before the SDK opens, so the Me tab's first load must
        // already show them, as the plain digits "120" and "3400".
        session.server.giveBalance(me, 120, 3400)
        val lobby = session.openSdk()
        lobby.findViewById<android.view.View>(R.id.cl_bottom_me).tap()
        // idleUntil returns whether its condition came true, so it is wrapped in assertTrue; the
        // ?. covers a Me page that is not inflated yet.
        assertTrue(Device.idleUntil { lobby.findViewById<TextView>(R.id.tv_diamond)?.text == "120" })
        assertEquals("3400", lobby.findViewById<TextView>(R.id.tv_gold).text.toString())
        assertTrue(Device.idleUntil { lobby.findViewById<TextView>(R.id.tv_name).text.toString() == "player1" })
        lobby.findViewById<android.view.View>(R.id.ll_wallet).tap()
        assertTrue("the wallet opens", Device.idleUntil { Device.top is WalletActivity })
    }

    /** The Me tab of the lobby, open and connected. */
    private fun meTab(): android.app.Activity {
        val lobby = session.openSdk()
        // The connection is awaited before the tab is opened, so the settings actions that follow
        // reach the server.
        assertTrue(Device.idleUntil { com.common.support.majlis.ui.MajlisKit.isConnectSuccess() })
        lobby.findViewById<android.view.View>(R.id.cl_bottom_me).tap()
        // A shown ll_settings marks the Me page as up; callers tap it or its siblings right away.
        assertTrue(Device.idleUntil { lobby.findViewById<android.view.View>(R.id.ll_settings)?.isShown == true })
        return lobby
    }

    /** G3: a privacy switch turned on in the settings dialog (after its warning) is kept by the server. */
    @Test
    fun aPrivacySwitchIsKept() {
        val lobby = meTab()
        lobby.findViewById<android.view.View>(R.id.ll_settings).tap()
        assertTrue(Device.idleUntil { Device.topView().findViewById<android.view.View>(R.id.iv_follow_toggle)?.isShown == true })
        // A short extra idle after the switch first shows, as the other helpers here also give a
        // view before it is tapped.
        Device.idle(300)
        val toggle = Device.topView().findViewById<android.view.View>(R.id.iv_follow_toggle)
        toggle.tap()
        // Turning the switch on first raises a warning; tv_right is its confirming button, and the
        // server is changed only after it is tapped.
        assertTrue(Device.idleUntil { Device.topView().findViewById<android.view.View>(R.id.tv_right)?.isShown == true })
        Device.topView().findViewById<android.view.View>(R.id.tv_right).tap()
        // The switch turned on is stored as followIntoRoom false and shown as the toggle selected,
        // so both checks describe the same "on" state.
        assertTrue(Device.idleUntil { !UserHandlers.state(session.server).profiles.getValue(MajlisConfig.userId).followIntoRoom })
        assertTrue(Device.idleUntil { toggle.isSelected })
    }

    /** G2: Arabic picked in the language dialog is saved on the server and the lobby is rebuilt in it. */
    @Test
    fun theLanguageIsChanged() {
        val lobby = meTab()
        lobby.findViewById<android.view.View>(R.id.ll_language).tap()
        // The label is taken from the app's resources, so the row is matched by the exact text the
        // dialog renders.
        val arabic = lobby.getString(R.string.majlis_me_settings_arabic)
        assertTrue(Device.idleUntil { Device.topView().findViewById<android.view.View>(R.id.tv_confirm)?.isShown == true })
        Device.idle(300)
        val dialog = Device.topView()
        // The language rows are siblings of tv_confirm in one parent; the row whose tv_language
        // equals the Arabic label is picked, and first throws if none does.
        val item = (dialog.findViewById<android.view.View>(R.id.tv_confirm).parent as android.view.ViewGroup).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_language)?.text == arabic }
        }
        item.tap()
        dialog.findViewById<android.view.View>(R.id.tv_confirm).tap()
        // The server's profile records the Arabic choice as language 2.
        assertTrue(Device.idleUntil { UserHandlers.state(session.server).profiles.getValue(MajlisConfig.userId).language == 2 })
        // The rebuilt lobby is a new MainTabActivity, hence the identity check against the old
        // lobby.
        assertTrue("the lobby is rebuilt", Device.idleUntil { Device.top is MainTabActivity && Device.top !== lobby })
        val rebuilt = Device.top!!
        // A right-to-left layout direction shows that the rebuilt activity runs in the new
        // language's configuration.
        assertEquals(android.view.View.LAYOUT_DIRECTION_RTL, rebuilt.resources.configuration.layoutDirection)
    }

    /** G8: a country picked from the server's list in the edit-profile dialog is saved and shown. */
    @Test
    fun theCountryIsChanged() {
        // Country 5 is added to the server's global list before the edit page opens, so the
        // country dialog loaded from the server can offer it; the same id is checked in the
        // profile below.
        val oman = CountryInfo.newBuilder().setCountryId(5).setShowName("Oman").setArName("Oman").setIsSupported(1).build()
        session.server.global.countries.add(oman)
        val edit = editProfile()
        edit.findViewById<android.view.View>(R.id.tv_country_select).tap()
        var item: android.view.View? = null
        assertTrue(Device.idleUntil {
            // The list is looked up again on each try, since the dialog may not be in front yet;
            // returning false keeps the wait going.
            val list = Device.topView().findViewById<RecyclerView>(R.id.rv_country) ?: return@idleUntil false
            item = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_country)?.text == "Oman" }
            item != null
        })
        // The dialog's window is held before the row tap, so tv_confirm is looked up in it even if
        // the tap changes what is in front.
        val dialog = Device.topView()
        item!!.tap()
        Device.idle(100)
        dialog.findViewById<android.view.View>(R.id.tv_confirm).tap()
        assertTrue(Device.idleUntil { UserHandlers.state(session.server).profiles.getValue(MajlisConfig.userId).countryId == 5 })
        assertTrue(Device.idleUntil { edit.findViewById<TextView>(R.id.tv_country_select).text == "Oman" })
    }

    /** My profile page, opened from the Me tab's avatar. */
    private fun myProfile(): android.app.Activity {
        val lobby = meTab()
        lobby.findViewById<android.view.View>(R.id.iv_avatar).tap()
        // The avatar tap opens a new activity; the page in front is then held as this profile.
        assertTrue(Device.idleUntil { Device.top is UserInfoActivity })
        val profile = Device.top!!
        // iv_mine_info_edit is the edit button that only the user's own profile shows; waiting for
        // it means the page is loaded as one's own.
        assertTrue(Device.idleUntil { profile.findViewById<android.view.View>(R.id.iv_mine_info_edit)?.isShown == true })
        Device.idle(300)
        return profile
    }

    /** The edit page, opened from my profile. */
    private fun editProfile(): android.app.Activity {
        // Each helper starts from the one before it, so this runs the whole path: lobby, Me tab,
        // profile, then the edit page.
        myProfile().findViewById<android.view.View>(R.id.iv_mine_info_edit).tap()
        assertTrue(Device.idleUntil { Device.top is UserInfoEditActivity })
        Device.idle(300)
        return Device.top!!
    }

    /** The window in front once it shows [id]. */
    private fun dialogWith(id: Int): android.view.View {
        // The whole window in front is returned, so callers can find controls beside the awaited
        // id, such as tv_confirm or edit_content.
        assertTrue(Device.idleUntil { Device.topView().findViewById<android.view.View>(id)?.isShown == true })
        Device.idle(300)
        return Device.topView()
    }

    /** The item of the list [list] that shows [text]. */
    private fun itemWith(list: RecyclerView, text: String): android.view.View {
        var item: android.view.View? = null
        assertTrue(Device.idleUntil {
            // A row matches when any shown text in it equals the wanted text, however deep it is
            // nested, since texts walks the row's children and skips hidden views.
            item = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
            item != null
        })
        return item!!
    }

    /** G7: name, gender, birthday and bio changed on the edit page are saved by the server and shown. */
    @Test
    fun myProfileIsEdited() {
        val edit = editProfile()
        // A lambda, so each check reads the server's profiles map anew instead of a value taken
        // before the edits.
        val profile = { UserHandlers.state(session.server).profiles.getValue(MajlisConfig.userId) }

        edit.findViewById<android.view.View>(R.id.tv_username_select).tap()
        var dialog = dialogWith(R.id.btn_save)
        // The text is set directly on the field rather than typed; the save tap then sends it.
        dialog.findViewById<EditText>(R.id.edit_content).setText("Layla")
        dialog.findViewById<android.view.View>(R.id.btn_save).tap()
        assertTrue(Device.idleUntil { profile().name == "Layla" })
        assertTrue(Device.idleUntil { edit.findViewById<TextView>(R.id.tv_username_select).text == "Layla" })

        edit.findViewById<android.view.View>(R.id.tv_gender_select).tap()
        dialog = dialogWith(R.id.iv_female)
        dialog.findViewById<android.view.View>(R.id.iv_female).tap()
        dialog.findViewById<android.view.View>(R.id.tv_confirm).tap()
        // Gender is stored as SexType.FEMALE's value, and the page shows the female label from the
        // app's strings.
        assertTrue(Device.idleUntil { profile().sex == SexType.FEMALE.value })
        assertTrue(Device.idleUntil { edit.findViewById<TextView>(R.id.tv_gender_select).text == edit.getString(R.string.majlis_userinfo_edit_gender_female) })

        edit.findViewById<android.view.View>(R.id.tv_date_select).tap()
        dialog = dialogWith(R.id.tv_month)
        // Month 3 in the app's own month names, so both the picked row and the field shown
        // afterwards compare with what the app renders.
        val march = DayMonthType.getMonthShowName(edit, 3)
        dialog.findViewById<android.view.View>(R.id.tv_month).tap()
        itemWith(dialog.findViewById(R.id.rv_month), march).tap()
        // Each picker list is opened by tapping its field; after a pick, a longer idle lets the
        // list settle before the next tap.
        Device.idle(600)
        dialog.findViewById<android.view.View>(R.id.tv_day).tap()
        itemWith(dialog.findViewById(R.id.rv_day), "9").tap()
        Device.idle(600)
        dialog.findViewById<android.view.View>(R.id.tv_confirm).tap()
        // The picks arrive on the server as birthMonth 3 and birthDay 9, and the page shows the
        // month's name.
        assertTrue(Device.idleUntil { profile().birthMonth == 3 && profile().birthDay == 9 })
        assertTrue(Device.idleUntil { edit.findViewById<TextView>(R.id.tv_month_select).text == march })

        edit.findViewById<android.view.View>(R.id.tv_bio_select).tap()
        dialog = dialogWith(R.id.btn_save)
        dialog.findViewById<EditText>(R.id.edit_content).setText("Tea and chess")
        dialog.findViewById<android.view.View>(R.id.btn_save).tap()
        assertTrue(Device.idleUntil { profile().introduction == "Tea and chess" })
        assertTrue(Device.idleUntil { edit.findViewById<TextView>(R.id.tv_bio_select).text == "Tea and chess" })

        // the one rename a new account has is spent: the server refuses another and the user is told
        edit.findViewById<android.view.View>(R.id.tv_username_select).tap()
        dialog = dialogWith(R.id.btn_save)
        dialog.findViewById<EditText>(R.id.edit_content).setText("Layla B")
        dialog.findViewById<android.view.View>(R.id.btn_save).tap()
        val limit = edit.getString(R.string.majlis_userinfo_edit_dialog_username_limit)
        // The refusal comes as a toast with its own view, so the limit text is read from that
        // view's tv_toast.
        assertTrue(Device.idleUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast)?.text == limit })
        // The stored name is still the one from the first rename.
        assertEquals("Layla", profile().name)
    }

    /** G9, G5: my avatar, viewed from my profile, is previewed full screen and a tap closes it; the profile-card decoration opens the bag on its page. */
    @Test
    fun myAvatarIsPreviewedAndTheCardDecorationOpensTheBag() {
        // The avatar URL points at the session server's own HTTP base and is written straight into
        // the server's profile before the page loads.
        val avatar = session.server.httpBaseUrl + "/avatars/player1.png"
        UserHandlers.state(session.server).withProfile(session.server.store.userOfAppUid("player1").id, session.server.store) { it.avatar = avatar }
        val profile = myProfile()
        profile.findViewById<android.view.View>(R.id.iv_avatar).tap()
        dialogWith(R.id.tv_view).findViewById<android.view.View>(R.id.tv_view).tap()
        assertTrue("the preview opens", Device.idleUntil { Device.top is MajlisImagePreviewActivity })
        // The device is turned while the preview is open, so the checks below run on the activity
        // in front after the turn.
        Device.rotate()
        val preview = Device.top!!
        @Suppress("DEPRECATION")
        val shown = preview.intent.getParcelableArrayListExtra<MajlisImagePreviewInfo>(GPreviewBuilder.KEY_IMAGE_PATHS)!!.single()
        assertEquals(avatar, shown.url)
        // The preview's window must hold exactly one ImageView; tapping it should bring the same
        // profile instance back to the front.
        views(preview.window.decorView).filterIsInstance<android.widget.ImageView>().single().tap()
        assertTrue("a tap closes it", Device.idleUntil { Device.top === profile })

        Device.idle(600)
        profile.findViewById<android.view.View>(R.id.iv_decorate_edit).tap()
        dialogWith(R.id.tv_card).findViewById<android.view.View>(R.id.tv_card).tap()
        assertTrue("the bag opens", Device.idleUntil { Device.top is BagActivity })
        // The bag must open on page index 2 of its ViewPager2, the page this test expects for the
        // profile-card decoration.
        assertEquals(2, Device.top!!.findViewById<ViewPager2>(R.id.majlis_bag_vp).currentItem)
    }

    /** My profile shows my level's experience against what the next level needs. */
    @Test
    fun myProfileShowsMyLevelProgress() {
        UserHandlers.state(session.server).withProfile(session.server.store.userOfAppUid("player1").id, session.server.store) {
            it.levelCurrentExp = 1200
            // With 1200 of 5000 set on the server, the page is expected to show both numbers with
            // digit grouping, as "1,200/5,000".
            it.levelMaxExp = 5000
        }
        val profile = myProfile()
        assertTrue(Device.idleUntil { profile.findViewById<TextView>(R.id.tv_level_progress)?.text?.toString() == "1,200/5,000" })
    }

    /** G4 on my own profile: without a room of mine it offers to create one; a tap creates it on the server and opens it. */
    @Test
    fun myProfileCreatesMyRoom() {
        val profile = myProfile()
        val social = profile.findViewById<android.view.View>(R.id.user_info_social)
        val create = profile.getString(R.string.majlis_userinfo_social_create_my_room)
        assertTrue(Device.idleUntil { texts(social).contains(create) })
        // LobbyViews.tap taps the view, or the parent that takes its taps, so the text's own view
        // need not be clickable.
        tap(viewWithText(social, create)!!)
        val rooms = RoomHandlers.state(session.server)
        assertTrue("the room is created", Device.idleUntil { rooms.roomOwnedBy(MajlisConfig.userId) != null })
        // RoomActivity reads its target from one hidden key and ends a first entry at once: the room it was sent to is the visited one
        assertTrue(Device.idleUntil { MajlisCoreEngine.roomHistoryStorage?.getHistory()?.firstOrNull() == rooms.roomOwnedBy(MajlisConfig.userId)!!.id })
    }
}
