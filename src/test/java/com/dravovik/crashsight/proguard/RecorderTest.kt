/*
 * Tests MemoryRecorder, which writes a memory snapshot to a file when the application gets
 * trim-memory events, and PostedTimer, which reports whether a looper ran its posted message
 * before a timeout. The recorder test resets the last trim time and registers the listener. It
 * then raises trim levels on the application, reads the latest record back, and clears old
 * records. The timer test moves its state by advancing the Robolectric clock and idling the main
 * looper.
 */
package com.dravovik.crashsight.proguard

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecorderTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun trimEventsWriteTheLatestMemorySnapshotThatCanBeReadBack() {
        val recorder = MemoryRecorder.getInstance(app)
        // A last trim time of 0 keeps the first qualifying event from being held back by the
        // 8-second gap.
        MemoryRecorder.setLastTrimTime(0L)
        recorder.registerTrimListener()

        // Level 20 writes nothing, while 15 and 80 do, so only some levels are recorded.
        app.onTrimMemory(20)
        assertNull(MemoryRecorder.readLastRecord())

        app.onTrimMemory(15)
        val record = MemoryRecorder.readLastRecord()!!
        // The record is expected to match this format exactly: level, then total RAM, pss, vss and
        // available RAM in KB, with no comma before availRam.
        assertTrue(record, record.matches(Regex("level=15, totalRam=\\d+ KB, pss=\\d+ KB, vss=\\d+ KB availRam=\\d+ KB")))

        // within 8 seconds of the last write nothing new is written
        app.onTrimMemory(80)
        assertTrue(MemoryRecorder.readLastRecord()!!.startsWith("level=15,"))

        // Moving the last write back 9 seconds puts it outside the 8-second gap, so level 80 is
        // written this time.
        MemoryRecorder.setLastTrimTime(System.currentTimeMillis() - 9_000)
        app.onTrimMemory(80)
        assertTrue(MemoryRecorder.readLastRecord()!!.startsWith("level=80,"))

        // Records live in the app's crashSight directory. deleteOldRecords removes the memory_
        // files, so no last record remains, and it keeps unrelated files such as notes.txt.
        val dir = app.getDir("crashSight", 0)
        File(dir, "memory_1.txt").writeText("level=1")
        File(dir, "notes.txt").writeText("kept")
        MemoryRecorder.deleteOldRecords()
        assertNull(MemoryRecorder.readLastRecord())
        assertTrue(File(dir, "notes.txt").exists())
    }

    @Test
    fun postedTimerTellsWhetherTheLooperRanItInTime() {
        val timer = PostedTimer(Handler(Looper.getMainLooper()), "main", 5_000)
        // States seen: 0 idle, 1 scheduled, 3 once the 5000 ms pass without the looper running it,
        // and back to 0 once the main looper runs the posted message.
        assertEquals(0, timer.state)

        timer.schedule()
        assertEquals(1, timer.state)
        ShadowSystemClock.advanceBy(Duration.ofMillis(6_000))
        assertEquals(3, timer.state)
        assertTrue(timer.isTimedOut)

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, timer.state)
        assertFalse(timer.isTimedOut)

        timer.schedule()
        // disableTimeout(0) keeps the scheduled timer at state 1 through 60 s with no timeout. The
        // next schedule uses the 5000 ms again.
        timer.disableTimeout(0)
        ShadowSystemClock.advanceBy(Duration.ofMillis(60_000))
        assertEquals(1, timer.state)
        assertFalse(timer.isTimedOut)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, timer.state)

        // the original timeout is back once the timer has run
        timer.schedule()
        ShadowSystemClock.advanceBy(Duration.ofMillis(6_000))
        assertTrue(timer.isTimedOut)
    }
}
