/*
 * Drives LongLinkNetService against an in-process ChatServer. Each test logs a user in over the
 * host HTTP API and opens a room or IM link with an Auth built from that login. It then checks the
 * link's state, request and command round trips, pushes, a refused token, a command cut off by
 * disconnect, and reconnection after the server goes silent. The server belongs to the test
 * instance, and it is stopped together with MajlisCoreNetService after every test.
 */
package com.common.support.majlis.core.netservice

import chatserver.ChatServer
import chatserver.Reply
import com.common.support.majlis.core.engine.user.waitFor
import com.common.support.majlis.core.netservice.LongLinkNetService.LinkState
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.CreateRoomReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginResp
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.Auth
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.Status
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LongLinkNetServiceTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets its own server, and
     * handlers set with onPath or onCommand do not carry over.
     */
    private val server = ChatServer()

    @After
    fun stop() {
        // MajlisCoreNetService is reached statically, so its links and services outlive a test
        // unless they are destroyed here, before the server stops.
        MajlisCoreNetService.destroy()
        server.stop()
    }

    /**
     * Registers or logs in appUid with env 1 through the host HTTP API. It fails the test unless
     * the reply code is 10000, then returns the reply's data.
     */
    private fun login(appUid: String): MockUserRegisterOrLoginResp = runBlocking {
        MajlisCoreNetService.hostHttpApi(server.httpBaseUrl)
            .mockRegisterOrLogin(MockUserRegisterOrLoginReq.newBuilder().setAppUid(appUid).setEnv(1).build())!!
    }.let { assertEquals(10000, it.code); it.data!! }

    /**
     * Returns a function rather than an Auth, because connect takes a provider. The token defaults
     * to the login's own; any other token, such as "stolen", is refused by the server.
     */
    private fun auth(user: MockUserRegisterOrLoginResp, token: String = user.token) =
        { Auth.newBuilder().setUid(user.userInfo.id).setToken(token).build() }

    @Test
    fun bothLinksAuthenticateCarryCallsAndCommandsAndDeliverPushes() = runBlocking {
        val user = login("ada")
        MajlisCoreNetService.create()
        val room = MajlisCoreNetService.roomNetService!!
        val chat = MajlisCoreNetService.chatNetService!!
        // A thread-safe list, because waitFor reads it while the subscriber adds to it.
        val pushes = CopyOnWriteArrayList<Pair<Int, String>>()
        chat.subscribeWsNotification { head, bytes -> pushes.add(head to String(bytes)) }

        // a call made while the link is still coming up waits for it
        room.connect(server.roomSocketBaseUrl, auth(user))
        // The reply echoes the caller's id, so the message check below proves the call was
        // authenticated as this user.
        server.onPath("/api/api.Room/CreateRoom") { userId, _ -> Reply(10000, "made by $userId") }
        val created = MajlisCoreNetService.roomHttpApi.createRoom(CreateRoomReq.getDefaultInstance())!!
        assertEquals(10000, created.code)
        assertEquals("made by ${user.userInfo.id}", created.message)
        // The call could only complete over a connected link, so the state is checked directly,
        // without polling.
        assertEquals(LinkState.CONNECTED, room.state.value)

        chat.connect(server.imSocketBaseUrl, auth(user))
        assertTrue(waitFor { chat.isAuthenticated })

        // The handler packs the caller's id and the command body into a Status, so one comparison
        // checks both the sender and the bytes.
        server.onCommand(7001) { userId, body -> Reply(1000, "", Status.newBuilder().setCode(userId.toInt()).setMessage(String(body)).build().toByteArray()) }
        val answer = room.sendCommand(7001, "hi".toByteArray())!!
        assertEquals(1000, answer.status.code)
        assertEquals(Status.newBuilder().setCode(user.userInfo.id.toInt()).setMessage("hi").build(), Status.parseFrom(answer.body))

        // The push must be accepted by the server; delivery to the subscriber happens later, hence
        // the waitFor.
        assertTrue(server.push(user.userInfo.id, ChatServer.IM, 4053, "hello".toByteArray()))
        assertTrue(waitFor { pushes.contains(4053 to "hello") })
    }

    @Test
    fun refusedTokenEndsTheLinkAndCallsFailAtOnce() = runBlocking {
        val user = login("bob")
        val link = LongLinkNetService("room", OkHttpClient())
        val received = CopyOnWriteArrayList<Long>()
        link.subscribeResponse("k", object : com.common.support.longlinkbasedhttp.ResponseSubscriber<Long> {
            override fun onNewResponse(id: Long, code: Int, data: ByteArray, message: String) { received.add(id) }
        })
        link.connect(server.roomSocketBaseUrl, auth(user, "stolen"))

        // A wrong token leaves the link in AUTH_FAILED, and authFailure keeps the server's refusal
        // code.
        assertTrue(waitFor { link.state.value == LinkState.AUTH_FAILED })
        assertEquals(ChatServer.CODE_TOKEN_WRONG, link.authFailure!!.code)
        // Once auth has failed, a request returns FAILURE and a command returns null straight
        // away, instead of waiting for a link.
        assertEquals(com.common.support.longlinkbasedhttp.Result.FAILURE, link.sendRequest("/api/x", null, null).result)
        assertNull(link.sendCommand(1, ByteArray(0)))
        link.disconnect()
    }

    @Test
    fun aCommandStillWaitingWhenTheLinkIsClosedGetsNull() = runBlocking {
        val user = login("dee")
        val link = LongLinkNetService("room", OkHttpClient())
        link.connect(server.roomSocketBaseUrl, auth(user))
        assertTrue(waitFor { link.isAuthenticated })
        // reached tells the test that the server holds the command. held keeps the handler from
        // replying for up to 5 s, so the command is still pending when the link closes.
        val reached = CountDownLatch(1)
        val held = CountDownLatch(1)
        server.onCommand(7002) { _, _ -> reached.countDown(); held.await(5, TimeUnit.SECONDS); Reply(1000, "") }

        // Runs on Dispatchers.IO so the test thread stays free to call disconnect while
        // sendCommand waits.
        val answer = async(Dispatchers.IO) { link.sendCommand(7002, ByteArray(0)) }
        assertTrue(reached.await(5, TimeUnit.SECONDS))
        link.disconnect()
        // Closing the link completes the pending command with null.
        assertNull(answer.await())
        // Releases the handler once the assertion has run, so its thread does not wait out the
        // full 5 s.
        held.countDown()
    }

    @Test
    fun aSilentServerIsLeftAndTheLinkComesBackReconnected() {
        val user = login("cy")
        // Pulses every 60 s are far slower than the link's 300 ms pulseTimeoutMillis, so the link
        // gives up soon after connecting. A 100 ms reconnectDelayMillis keeps the retries quick.
        server.pulseIntervalMillis = 60_000
        val link = LongLinkNetService("room", OkHttpClient(), pulseTimeoutMillis = 300, reconnectDelayMillis = 100)
        link.connect(server.roomSocketBaseUrl, auth(user))
        assertTrue(waitFor { link.state.value == LinkState.CONNECTED })
        assertTrue(waitFor { link.state.value != LinkState.CONNECTED })

        // Pulses every 100 ms stay under the 300 ms timeout, so the next reconnect holds.
        server.pulseIntervalMillis = 100
        assertTrue(waitFor { link.state.value == LinkState.RE_CONNECTED })
        // 600 ms is two pulse timeouts; the state still being RE_CONNECTED shows that the link is
        // not dropped again while pulses arrive.
        Thread.sleep(600)
        assertEquals(LinkState.RE_CONNECTED, link.state.value)
        link.disconnect()
        // disconnect has set DISCONNECTED by the time it returns, so no waitFor is needed.
        assertEquals(LinkState.DISCONNECTED, link.state.value)
    }
}
