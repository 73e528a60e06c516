/*
 * Tests NetworkUtils' connectivity reads and LooperUtils' idle handler under Robolectric. The
 * first test changes the shadow ConnectivityManager's active network info and checks the direct
 * reads. It then drives every registered network callback and idles the main looper before reading
 * netStatusLiveData. The second test posts messages to the main looper to see when an idle handler
 * runs and how often.
 */
package com.common.support.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkUtilsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Before
    fun init() {
        // Runs before every test method, ahead of any NetworkUtils or LooperUtils call.
        Utils.init(app, false)
    }

    @Test
    fun connectionIsReadAsCallAndPropertyAndFollowed() {
        // Robolectric's default active network counts as connected, so the function, the property
        // and the live data all start connected.
        assertTrue(NetworkUtils.isConnected())
        assertTrue(NetworkUtils.isConnected)
        assertEquals(NetworkUtils.NetStatus.CONNECTED, NetworkUtils.netStatusLiveData.value)

        // The direct reads follow the new disconnected Wi-Fi info at once. The live data is only
        // checked after the callbacks have run.
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
        )
        assertFalse(NetworkUtils.isConnected())
        assertFalse(NetworkUtils.isConnected)
        // One network object, with id 1, passed to each callback the manager has registered.
        val network = ShadowNetwork.newInstance(1)
        shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
        // Idling runs whatever the callbacks posted to the main thread, so the live data is read
        // after it has been updated.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(NetworkUtils.netStatusLiveData.value!!.isConnected())
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(NetworkUtils.netStatusLiveData.value!!.isConnected())
    }

    @Test
    fun idleHandlerRunsOnceWhenTheMainThreadIsIdle() {
        var runs = 0
        var posted = false
        LooperUtils.addIdleHandler { runs++ }
        // the queue runs its idle handlers after a message, once nothing else is due
        android.os.Handler(Looper.getMainLooper()).post { posted = runs == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(posted)
        assertEquals(1, runs)
        // A later message and idle do not run the handler again: it ran once and was not kept.
        android.os.Handler(Looper.getMainLooper()).post {}
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, runs)
    }
}
