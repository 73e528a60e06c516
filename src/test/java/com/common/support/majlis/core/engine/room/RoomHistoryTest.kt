package com.common.support.majlis.core.engine.room

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.db.MajlisDB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The visited rooms as the hub gives them: the logged-in user's own store, one while it is open. */
@RunWith(RobolectricTestRunner::class)
class RoomHistoryTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = MajlisDB.destroy()

    @Test
    fun theHistoryIsTheUsersOwnAndKeepsWhatItLeavesOut() {
        assertNull(MajlisCoreEngine.roomHistoryStorage)

        MajlisDB.init(app, 1L, false)
        val history = MajlisCoreEngine.roomHistoryStorage!!
        // a user's page leaves their own room out; the room opened later is not recorded
        MajlisCoreEngine.roomHistoryStorage!!.addFilter(7)
        assertFalse(MajlisCoreEngine.roomHistoryStorage!!.insertHistory(7))
        assertTrue(MajlisCoreEngine.roomHistoryStorage!!.insertHistory(8))
        assertTrue(MajlisCoreEngine.roomHistoryStorage!!.insertHistory(9))
        assertEquals(listOf(9L, 8L), history.getHistory())
        assertSame(history, MajlisCoreEngine.roomHistoryStorage)
        // the newest first, also after more visits; a full history drops its oldest room for the new one
        (10L..107L).forEach { history.insertHistory(it) }
        assertEquals(listOf(107L, 106L, 105L), history.getHistory().take(3))
        assertTrue(history.insertHistory(108))
        assertEquals(listOf(108L, 107L), history.getHistory().take(2))
        assertEquals(100, history.getHistory().size)
        assertFalse(8L in history.getHistory())

        // another user: a store of their own, which leaves nothing out
        MajlisDB.destroy()
        assertNull(MajlisCoreEngine.roomHistoryStorage)
        MajlisDB.init(app, 2L, false)
        assertTrue(MajlisCoreEngine.roomHistoryStorage!!.insertHistory(7))
        assertEquals(listOf(7L), MajlisCoreEngine.roomHistoryStorage!!.getHistory())
    }
}
