/*
 * End-to-end tests of ChatServer over real HTTP and WebSocket connections made with OkHttp. Each
 * test logs in through the mock login endpoint to get a user id and token. It opens Link sockets
 * to the room or IM endpoint, authenticates, and checks answers to requests and the server's
 * pushes frame by frame. Link queues every incoming LongLinkFrame so next can wait for one kind
 * while passing over pulses. These arrive often because the server's pulse interval is cut to 200
 * ms.
 */
package chatserver

import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginResp
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.Auth
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessNotify
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkFrameProto.LongLinkFrame
import com.common.support.majlis.core.protobuf.longlink.LongLinkFrameProto.LongLinkFrame.Kind
import com.google.protobuf.ByteString
import java.io.DataInputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString as OkByteString
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChatServerTest {

    /**
     * The short pulse interval makes a pulse arrive soon after auth, which the first test waits
     * for.
     */
    private val server = ChatServer().apply { pulseIntervalMillis = 200 }
    private val client = OkHttpClient()

    @After
    fun stop() {
        server.stop()
        // Stops the client's dispatcher threads so each test's OkHttpClient leaves no worker
        // threads behind.
        client.dispatcher.executorService.shutdown()
    }

    @Test
    fun logsInAuthenticatesAnswersAndPushes() {
        val login = mockLogin("host-user-1")
        assertTrue(login.userInfo.id > 0)
        assertTrue(login.userInfo.isRegister)
        assertTrue(login.token.isNotEmpty())
        assertEquals(server.httpBaseUrl, login.route.httpBaseUrl)
        assertEquals(server.roomSocketBaseUrl, login.route.roomSocketBaseUrl)
        assertEquals(server.imSocketBaseUrl, login.route.imSocketBaseUrl)
        assertEquals(2, login.majlisEnvValue)
        assertTrue(login.audioConfigList.any { it.appId.isNotEmpty() })
        // A second login with the same app uid returns the same user id, marks it as not newly
        // registered and issues a fresh token. The rest of the test authenticates with that newer
        // token.
        val again = mockLogin("host-user-1")
        assertEquals(login.userInfo.id, again.userInfo.id)
        assertFalse(again.userInfo.isRegister)
        assertNotEquals(login.token, again.token)
        val userId = again.userInfo.id
        assertEquals(ChatStore.Balance(0, 0), server.store.balance(userId))
        server.giveBalance(userId, 500, 20)
        assertEquals(ChatStore.Balance(500, 20), server.store.balance(userId))

        val room = Link(server.roomSocketBaseUrl)
        val authRes = room.auth(userId, again.token)
        assertEquals(Reply.COMMAND_SUCCESS, authRes.status.code)
        assertTrue(AuthRes.parseFrom(authRes.body).serverTime > 0)
        // Waiting for a PULSE proves the server starts pulsing once the link is authenticated.
        room.next(Kind.PULSE)

        // A request to a path with no handler still gets a response under the same frame id 7: an
        // HTTP_SUCCESS status with an empty body.
        room.send(Kind.REQUEST, 7, "/router/router.Room/GetRoomInfo", ByteString.EMPTY)
        val fallback = room.next(Kind.RESPONSE)
        assertEquals(7, fallback.id)
        assertEquals(Reply.HTTP_SUCCESS, BusinessRes.parseFrom(fallback.body).status.code)
        assertTrue(BusinessRes.parseFrom(fallback.body).body.isEmpty)

        // The handler answers the request bytes with the user id's low byte appended. The request
        // body [9] therefore comes back as [9, userId.toByte()], which also shows the handler
        // receives the authenticated user.
        server.onCommand(4001) { user, request -> Reply(Reply.COMMAND_SUCCESS, "", request + user.toByte()) }
        // An empty path with a BusinessReq body routes by msgHead to the handler registered for
        // 4001.
        room.send(Kind.REQUEST, 8, "", BusinessReq.newBuilder().setMsgHead(4001).setBody(ByteString.copyFrom(byteArrayOf(9))).build().toByteString())
        val command = room.next(Kind.RESPONSE)
        val commandRes = BusinessRes.parseFrom(command.body)
        assertEquals(8, command.id)
        assertEquals(4001, commandRes.msgHead)
        assertArrayEquals(byteArrayOf(9, userId.toByte()), commandRes.body.toByteArray())

        val im = Link(server.imSocketBaseUrl)
        assertEquals(Reply.COMMAND_SUCCESS, im.auth(userId, again.token).status.code)
        // push returns true here because the user has an authenticated IM link; the IM socket then
        // gets a NOTIFY with the same head and body.
        assertTrue(server.push(userId, ChatServer.IM, 4053, byteArrayOf(1, 2)))
        val notify = BusinessNotify.parseFrom(im.next(Kind.NOTIFY).body)
        assertEquals(4053, notify.msgHead)
        assertArrayEquals(byteArrayOf(1, 2), notify.body.toByteArray())

        // After the user enters room 77, pushToRoom reaches the user's room socket. A push to a
        // user id with no link at 226 returns false.
        server.store.enterRoom(userId, 77)
        server.pushToRoom(77, 4061, byteArrayOf(3))
        assertEquals(4061, BusinessNotify.parseFrom(room.next(Kind.NOTIFY).body).msgHead)
        assertFalse(server.push(userId + 1, ChatServer.ROOM, 4053, byteArrayOf()))
    }

    @Test
    fun refusesRequestsBeforeAuthAndWrongTokens() {
        val login = mockLogin("host-user-2")

        val early = Link(server.roomSocketBaseUrl)
        // A request sent before auth is answered with CODE_NOT_AUTHENTICATED, still echoing frame
        // id 3.
        early.send(Kind.REQUEST, 3, "/api/api.Room/GetUserBalance", ByteString.EMPTY)
        val response = early.next(Kind.RESPONSE)
        assertEquals(3, response.id)
        assertEquals(ChatServer.CODE_NOT_AUTHENTICATED, BusinessRes.parseFrom(response.body).status.code)

        val wrong = Link(server.imSocketBaseUrl)
        // A wrong token gets CODE_TOKEN_WRONG with a message, and then the server closes the
        // socket. The closed latch counts down on either closing or failure.
        val authRes = wrong.auth(login.userInfo.id, login.token + "x")
        assertEquals(ChatServer.CODE_TOKEN_WRONG, authRes.status.code)
        assertTrue(authRes.status.message.isNotEmpty())
        assertTrue(wrong.closed.await(5, TimeUnit.SECONDS))
        // The failed auth leaves no IM link for the user, so a push to it returns false.
        assertFalse(server.push(login.userInfo.id, ChatServer.IM, 4053, byteArrayOf()))
    }

    private fun mockLogin(appUid: String): MockUserRegisterOrLoginResp {
        // The env value 2 sent here comes back as majlisEnvValue in the first test.
        val req = MockUserRegisterOrLoginReq.newBuilder().setEnv(2).setAppId(1).setAppUid(appUid)
            .setDeviceId("device-1").setVersion("1.0").build()
        val request = Request.Builder().url(server.httpBaseUrl + LoginHandlers.MOCK_LOGIN)
            .post(req.toByteArray().toRequestBody()).build()
        client.newCall(request).execute().use { response ->
            assertEquals(200, response.code)
            // The response body is a 4-byte status, a modified-UTF-8 string that is read and
            // discarded, a 4-byte length, then that many bytes of the protobuf reply.
            DataInputStream(response.body!!.byteStream()).use {
                assertEquals(Reply.HTTP_SUCCESS, it.readInt())
                it.readUTF()
                return MockUserRegisterOrLoginResp.parseFrom(ByteArray(it.readInt()).also { data -> it.readFully(data) })
            }
        }
    }

    /** One long link seen from the app's side: the frames it gets, in order. */
    private inner class Link(url: String) : WebSocketListener() {
        /**
         * OkHttp's reader thread adds frames and the test thread takes them, so a blocking queue
         * hands them over.
         */
        private val frames = LinkedBlockingQueue<LongLinkFrame>()
        val closed = CountDownLatch(1)
        private val socket: WebSocket = client.newWebSocket(Request.Builder().url(url).build(), this)

        override fun onMessage(webSocket: WebSocket, bytes: OkByteString) {
            frames.add(LongLinkFrame.parseFrom(bytes.toByteArray()))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = closed.countDown()

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed.countDown()

        fun send(kind: Kind, id: Long, path: String, body: ByteString) {
            val frame = LongLinkFrame.newBuilder().setKind(kind).setId(id).setPath(path).setBody(body).build()
            // Asserts the frame was queued; OkHttp's send returns false once the socket is closing
            // or its queue is full.
            assertTrue(socket.send(frame.toByteArray().toByteString()))
        }

        fun auth(uid: Long, token: String): BusinessRes {
            // Auth goes out with frame id 1. The AUTH_RES frame's body is a BusinessRes whose own
            // body holds the AuthRes.
            send(Kind.AUTH, 1, "", Auth.newBuilder().setUid(uid).setToken(token).build().toByteString())
            return BusinessRes.parseFrom(next(Kind.AUTH_RES).body)
        }

        /** The next frame of [kind], skipping pulses. */
        fun next(kind: Kind): LongLinkFrame {
            while (true) {
                // Each wait gives up after 5 seconds. A frame that is neither the wanted kind nor
                // a pulse fails the test, so stray frames cannot pass unnoticed; skipped pulses
                // are consumed.
                val frame = frames.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no $kind frame")
                if (frame.kind == kind) return frame
                assertEquals(Kind.PULSE, frame.kind)
            }
        }
    }
}
