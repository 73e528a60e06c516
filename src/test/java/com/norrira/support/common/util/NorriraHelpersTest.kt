/*
 * Tests a mixed set of helpers: host resolution and ping, shell commands with exit status and both
 * output streams, an activity stack that skips excluded classes, lenient number and boolean
 * conversions, emptiness checks, and text spans. The ping and shell tests run real commands on the
 * machine under test, so they depend on its shell and ping. The other tests work on Robolectric
 * activities, views and plain values.
 */
package com.norrira.support.common.util

import android.app.Activity
import android.app.Application
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrira.support.common.text_span.RadiusBackgroundSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NorriraHelpersTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun networkHelpersResolveAndPingThisMachine() {
        // hostToIp returns a collection. For a host that does not resolve it is empty rather than
        // an error.
        assertTrue(hostToIp("localhost").contains("127.0.0.1"))
        assertTrue(hostToIp("no-such-host.invalid").isEmpty())

        assertTrue(pingBoolean("127.0.0.1"))
        // The result carries the exit code and the captured output. With a single echo from
        // loopback, the summary reads 1 transmitted, 1 received.
        val result = ping("127.0.0.1")!!
        assertEquals(0, result.result)
        assertTrue(result.successMsg!!.contains("1 packets transmitted, 1 received"))

        // an unresolvable host and a quoted shell word are not reachable
        assertFalse(pingBoolean("no-such-host.invalid"))
        assertFalse(pingBoolean("127.0.0.1; true"))
    }

    @Test
    fun shellReportsExitStatusAndBothStreams() {
        // stdout and stderr are captured separately, each with its trailing newline kept.
        val ok = Shell.execCmd("echo out; echo err >&2", false)!!
        assertEquals(0, ok.result)
        assertEquals("out\n", ok.successMsg)
        assertEquals("err\n", ok.errorMsg)
        // A command's own exit status comes back as result.
        assertEquals(3, Shell.execCmd("exit 3", false)!!.result)
    }

    @Test
    fun activityStackTracksTheTopActivityButNotExcludedOnes() {
        // Called before any activity is built, so the first activity is on the stack when it
        // starts.
        ActivityStackManager.initManager(app)
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(first, ActivityStackManager.stackTopActivity())

        // The exclusion is added before ExcludedActivity starts, so the top of the stack stays the
        // first activity.
        ActivityStackManager.addExcludeActivity(ExcludedActivity::class.java)
        Robolectric.buildActivity(ExcludedActivity::class.java).setup()
        assertSame(first, ActivityStackManager.stackTopActivity())
    }

    /**
     * A separate class so it can be put on the exclude list by class.
     */
    class ExcludedActivity : Activity()

    @Test
    fun formatAndEmptinessRules() {
        assertEquals(7, "7".safeToInt())
        /**
         * "1.5" is not an integer and gives the supplied default -1. Twenty nines overflow a Long
         * and give the default 0.
         */
        assertEquals(-1, "1.5".safeToInt(-1))
        assertEquals(0L, "99999999999999999999".safeToLong())
        assertEquals(2.5, "2.5".safeToDouble(), 0.0)
        /**
         * Only 1 converts to true; 2 does not.
         */
        assertTrue(1.toBoolean())
        assertFalse(2.toBoolean())
        assertEquals(1, true.toInt())

        /**
         * null, an empty string, an empty list, an empty map and an empty object array all count
         * as empty. A string holding one space does not.
         */
        assertTrue(isEmpty(null) && isEmpty("") && isEmpty(emptyList<Int>()) && isEmpty(emptyMap<Int, Int>()) && isEmpty(arrayOf<String>()))
        assertFalse(isEmpty(" ") || isEmpty(listOf(1)) || isEmpty(IntArray(0)))
    }

    @Test
    fun textViewSpansColourAndRoundTheGivenWords() {
        val view = TextView(app)
        view.text = "pay 10 coins now"
        // Each word given gets one span over its characters: in "pay 10 coins now", "10" covers 4
        // to 6 and "now" covers 13 to 16.
        view.colorString(0xFFFF0000.toInt(), "10", "now")
        val text = view.text as Spanned
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        assertEquals(listOf(4 to 6, 13 to 16), spans.map { text.getSpanStart(it) to text.getSpanEnd(it) }.sortedBy { it.first })

        val span = RadiusBackgroundSpan(0xFF00FF00.toInt(), 8)
        // The span reports the text width plus 16, twice the 8 passed to it.
        val width = span.getSize(view.paint, "coins", 0, 5, null)
        assertEquals((view.paint.measureText("coins") + 16).toInt(), width)
    }
}
