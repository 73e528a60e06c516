package com.common.support.majlis.ui.base

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.hall.guide.RoomCreateGuideDialog
import com.common.support.majlis.ui.loading.LoadingDialog
import com.common.support.majlis.ui.loading.LoadingHelper
import com.common.support.majlis.ui.room.guide.RoomGuideDialog
import com.common.support.majlis.ui.room.micemoji.MicEmojiDialog
import com.common.support.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens' base parts: lazy fragments, the loading over a view and dialogs that the system makes again. */
@RunWith(RobolectricTestRunner::class)
class BasePartsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .create().also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat) }.start().resume().get()

    class Probe : LazyFragment() {
        val calls = mutableListOf<String>()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
        override fun onFirstUserVisible(savedInstanceState: Bundle?) { calls += "first" }
        override fun onReUserVisible() { calls += "again" }
    }

    /** A fragment added hidden gets its first-visible call when it is shown, then the again call. */
    @Test
    fun aFragmentAddedHiddenIsInitialisedWhenShown() {
        val probe = Probe()
        val fm = activity.supportFragmentManager
        fm.beginTransaction().add(android.R.id.content, probe).hide(probe).commitNow()
        assertEquals(emptyList<String>(), probe.calls)
        fm.beginTransaction().show(probe).commitNow()
        fm.beginTransaction().hide(probe).commitNow()
        fm.beginTransaction().show(probe).commitNow()
        assertEquals(listOf("first", "again"), probe.calls)
    }

    /** Back closes a loading over a view that may be cancelled, and then goes back as before. */
    @Test
    fun backClosesACancelableLoadingOverAView() {
        val group = FrameLayout(activity)
        val loading = View(activity).apply { id = R.id.majlis_loading_id; visibility = View.GONE }
        group.addView(loading)
        val helper = LoadingHelper(activity)
        helper.showLoading(group, cancelableByViewGroup = true)
        assertEquals(View.VISIBLE, loading.visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, loading.visibility)
        assertTrue("nothing holds back any more", !activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }

    /** Dialogs made again without their state (the emoji panel's, the loading, the guides) close instead of crashing. */
    @Test
    fun dialogsMadeAgainWithoutTheirStateClose() {
        Utils.init(activity.application)
        listOf(MicEmojiDialog(), LoadingDialog(), RoomGuideDialog(), RoomCreateGuideDialog()).forEach { dialog ->
            dialog.show(activity.supportFragmentManager, null)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(dialog.javaClass.simpleName, dialog.dialog?.isShowing != true && dialog !in activity.supportFragmentManager.fragments)
        }
    }
}
