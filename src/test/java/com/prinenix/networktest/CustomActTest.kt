/*
 * Tests CustomAct's ping and traceroute tasks, its toast, and the NetTools tasks and output
 * parsers. UnityPlayer.messages is the record of what reaches the game: each entry reads
 * target|method|text. Before every test the list is cleared and a new resumed activity is set as
 * UnityPlayer.currentActivity. The asynchronous tests then call idleMainUntil until the expected
 * message or view text appears. Ping and traceroute run the real ping against loopback, and the
 * HTTP test uses a local JDK HttpServer.
 */
package com.prinenix.networktest

import android.app.Activity
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.idleMainUntil
import java.net.InetSocketAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class CustomActTest {

    private val customAct = CustomAct()

    @Before
    fun clearMessages() {
        UnityPlayer.messages.clear()
        // A new activity each test, used for the views the NetTools tasks write into.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Keeps only the messages sent to GameMain's given method.
     */
    private fun messagesTo(method: String) =
        UnityPlayer.messages.filter { it.startsWith("GameMain|$method|") }

    @Test
    fun pingStreamsItsLogToTheGameAndEndsWithOver() {
        customAct.runPingTask("127.0.0.1", "3", "64")

        assertTrue(idleMainUntil { messagesTo("PingMessage").any { it.contains("Ping over.") } })
        // The last message is expected to hold both the command line and the summary.
        val last = messagesTo("PingMessage").last()
        assertTrue(last.contains("\$ ping -c 5 -t 255 127.0.0.1"))
        assertTrue(last.contains("5 packets transmitted, 5 received"))
    }

    @Test
    fun pingOfAnEmptyOrOptionLikeAddressReportsAnErrorAndNoOver() {
        customAct.runPingTask("", "1", "1")
        customAct.runPingTask("-f", "1", "1")

        // The empty address and the option-like one each give one error message.
        assertTrue(idleMainUntil { messagesTo("PingMessage").count { it.contains("Ping ERROR") } == 2 })
        // A condition that is never true makes this idle the main looper for the full 300, so a
        // late "over" would still be seen.
        idleMainUntil(300) { false }
        assertTrue(messagesTo("PingMessage").none { it.contains("Ping over.") })
    }

    @Test
    fun tracerouteToLoopbackListsTheHopAndEndsWithOver() {
        // The header confirms the second argument as the hop limit, 3 here.
        customAct.runTraceRouteTask("127.0.0.1", 3, 1, false, 3)

        assertTrue(idleMainUntil { messagesTo("TracerouteMessage").any { it.contains("Traceroute over.") } })
        val last = messagesTo("TracerouteMessage").last()
        assertTrue(last.contains("traceroute to 127.0.0.1 (127.0.0.1), 3 hops max"))
        assertTrue(last.contains(" 1  127.0.0.1 (127.0.0.1)"))
        assertTrue(last.contains(" ms"))
        // Loopback answers at hop 1, so no hop 2 line is printed.
        assertFalse(last.contains(" 2  "))
    }

    @Test
    fun tracerouteWithOneProbeGoesOnPastAHopThatDoesNotAnswer() {
        // ping refuses the broadcast address and prints nothing, as for a silent hop
        customAct.runTraceRouteTask("255.255.255.255", 2, 1, false, 1)

        assertTrue(idleMainUntil { messagesTo("TracerouteMessage").any { it.contains("Traceroute over.") } })
        val last = messagesTo("TracerouteMessage").last()
        // A hop with no answer prints its number and three stars in fixed columns. The run goes on
        // to hop 2 rather than stopping with an error.
        assertTrue(last.contains(" 2        *      *      *      \n"))
        assertFalse(last.contains("ERROR"))
    }

    @Test
    fun stoppedTasksNeverSayOver() {
        customAct.runPingTask("127.0.0.1", "5", "64")
        customAct.runTraceRouteTask("127.0.0.1", 3, 1, false, 3)
        // Stopping right after starting empties both task lists at once. The 6-second idle then
        // shows no late " over." from either task.
        customAct.StopPingTask()
        customAct.StopTraceRouteTask()

        assertTrue(customAct.pingTaskList.isEmpty() && customAct.traceRouteTaskList.isEmpty())
        idleMainUntil(6_000) { false }
        assertTrue(UnityPlayer.messages.none { it.contains(" over.") })
    }

    @Test
    fun showToastShowsTheTextAndGreetsTheCamera() {
        // Besides showing the toast, it returns true and sends a greeting to the Main Camera
        // object's FromAndroid method.
        assertTrue(customAct.showToast("hello"))

        assertEquals("hello", ShadowToast.getTextOfLatestToast())
        assertTrue(UnityPlayer.messages.contains("Main Camera|FromAndroid|hello unity i'm android"))
    }

    @Test
    fun httpStatusTaskShowsTheStatusOfALocalUrlOrTheError() {
        // Port 0 lets the system pick a free port. /missing answers 404 with no body, since -1
        // means no response length.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/missing") { it.sendResponseHeaders(404, -1); it.close() }
        server.start()
        try {
            val view = TextView(UnityPlayer.currentActivity)
            // The URL is given without a scheme.
            NetTools.HttpStatusTask("127.0.0.1:${server.address.port}/missing", view).execute()
            assertTrue(idleMainUntil { view.text.startsWith("HTTP Status") })
            assertEquals("HTTP Status: 404 Not Found", view.text.toString())
        } finally {
            server.stop(0)
        }

        // Binding a socket and closing it yields a loopback port with nothing listening, so the
        // connection is refused.
        val closedPort = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        val view = TextView(UnityPlayer.currentActivity)
        val task = NetTools.HttpStatusTask("127.0.0.1:$closedPort/", view)
        task.execute()
        // On a refused connection the task ends cancelled, and the view shows the error instead of
        // "Connecting...".
        assertTrue(idleMainUntil { task.isCancelled && view.text.toString() != "Connecting..." })
        assertTrue(view.text.toString().contains("refused", ignoreCase = true))
    }

    @Test
    fun ifconfigTaskWritesTheInterfacesIntoTheView() {
        val view = TextView(UnityPlayer.currentActivity)
        NetTools.IfconfigTask(view).execute()

        assertTrue(idleMainUntil { view.text.contains("lo") })
        // The view holds the command line first, then the output, in which the loopback interface
        // lo appears.
        assertTrue(view.text.startsWith("\$ ifconfig\n"))
    }

    @Test
    fun hopParsersReadLinuxPingOutput() {
        val reply = "PING 127.0.0.1 (127.0.0.1) 56(84) bytes of data.\n" +
            "64 bytes from 127.0.0.1: icmp_seq=1 ttl=64 time=0.045 ms\n\n" +
            "--- 127.0.0.1 ping statistics ---\n"
        // The IP comes from the "bytes from" reply line, and the time is the number without its ms
        // unit.
        assertEquals("127.0.0.1", NetTools.parseHopIp(reply))
        assertEquals("0.045", NetTools.parseHopPingTimes(reply))

        val silent = "PING 10.0.0.9 (10.0.0.9) 56(84) bytes of data.\n\n" +
            "--- 10.0.0.9 ping statistics ---\n1 packets transmitted, 0 received, 100% packet loss, time 0ms\n"
        // With no reply line, the IP is empty and the time is "*", the same star used for silent
        // hops above.
        assertEquals("", NetTools.parseHopIp(silent))
        assertEquals("*", NetTools.parseHopPingTimes(silent))
    }

    @Test
    fun whoisReferralOfAShortReplyWithoutOneIsEmpty() {
        // A reply with no referral line gives an empty string.
        assertEquals("", NetTools.parseWhoisReferral("% This query returned 0 objects.\n"))
    }
}
