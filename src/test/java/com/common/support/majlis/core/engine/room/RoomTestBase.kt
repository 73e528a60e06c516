/*
 * Sets up room tests around one ChatServer per test. me logs this app's user in over HTTP,
 * connects and authenticates both of the app's long links, and starts push routing. Each Other
 * logs another user in and opens a room link of its own that keeps every push it gets. Other sends
 * room commands on that link and waits for pushes by head, while collect gathers a flow's values
 * into a list that keeps growing. After each test, stop tears everything down: the room and the
 * pushes first, then the links, and the server last.
 */
package com.common.support.majlis.core.engine.room

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import chatserver.ChatServer
import chatserver.RoomHandlers
import chatserver.RoomState
import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.user.waitFor
import com.common.support.majlis.core.netservice.LongLinkNetService
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginResp
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.Auth
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto.LogInReq
import com.common.support.majlis.core.request.NotificationPublisher
import com.google.protobuf.MessageLite
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/**
 * A chat server, this app's user [me] on the app's two links, and other users, each on a bare
 * room link of their own that sends the room's commands and keeps the pushes it gets.
 */
abstract class RoomTestBase {

    /**
     * Each test instance gets a fresh server, and rooms is the room state obtained from that
     * server.
     */
    protected val server = ChatServer()
    protected val rooms: RoomState = RoomHandlers.state(server)
    /**
     * Every Other adds its link here so that stop can disconnect it. The app's own two links go
     * down through MajlisCoreNetService.destroy instead.
     */
    private val links = mutableListOf<LongLinkNetService>()
    /**
     * An Unconfined dispatcher with an UNDISPATCHED start lets collect begin collecting before it
     * returns. SupervisorJob keeps one failed collector from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    @After
    fun stop() {
        // The current room is destroyed and the collectors are cancelled while the links are still
        // up. The publisher and net services go next, then the other users' links, and the server
        // stops last.
        MajlisCoreEngine.manageRoomEngine.destroyCurrentRoom()
        scope.cancel()
        NotificationPublisher.destroy()
        MajlisCoreNetService.destroy()
        links.forEach { it.disconnect() }
        server.stop()
    }

    /**
     * The host's mock register-or-login must answer code 10000 with data, or the test fails here.
     * Its user id and token feed auth.
     */
    private fun login(appUid: String): MockUserRegisterOrLoginResp = runBlocking {
        MajlisCoreNetService.hostHttpApi(server.httpBaseUrl)
            .mockRegisterOrLogin(MockUserRegisterOrLoginReq.newBuilder().setAppUid(appUid).setEnv(1).build())!!
    }.let { assertEquals(10000, it.code); it.data!! }

    /**
     * Returns a function that builds the Auth message from the user's id and token, which is the
     * form connect takes.
     */
    private fun auth(user: MockUserRegisterOrLoginResp) = { Auth.newBuilder().setUid(user.userInfo.id).setToken(user.token).build() }

    /** Logs [appUid] in on the app's links; their user id. */
    protected fun me(appUid: String): Long {
        // The application is set before any net service is created or connected.
        MajlisCoreInternal.application = ApplicationProvider.getApplicationContext<Application>()
        val user = login(appUid)
        MajlisCoreNetService.create()
        MajlisCoreNetService.roomNetService!!.connect(server.roomSocketBaseUrl, auth(user))
        MajlisCoreNetService.chatNetService!!.connect(server.imSocketBaseUrl, auth(user))
        // Both links must authenticate before pushes are routed. waitFor gives them up to ten
        // seconds.
        assertTrue(waitFor { MajlisCoreNetService.roomNetService!!.isAuthenticated && MajlisCoreNetService.chatNetService!!.isAuthenticated })
        NotificationPublisher.init()
        return user.userInfo.id
    }

    /** Another user, on a room link of their own. */
    protected inner class Other(appUid: String) {
        private val user = login(appUid)
        val id: Long = user.userInfo.id
        val pushes = CopyOnWriteArrayList<Pair<Int, ByteArray>>()
        private val link = LongLinkNetService(appUid, OkHttpClient()).also { links.add(it) }

        init {
            // Subscribing before connect means no push sent right after authentication is lost.
            // Each push is kept as its message head paired with its raw body.
            link.subscribeWsNotification { head, body -> pushes.add(head to body) }
            link.connect(server.roomSocketBaseUrl, auth(user))
            assertTrue(waitFor { link.isAuthenticated })
        }

        /**
         * Blocks until the server answers the command. A null answer fails through the !!
         * operator.
         */
        fun command(msgHead: Int, request: MessageLite): BusinessRes = runBlocking { link.sendCommand(msgHead, request.toByteArray())!! }

        fun enter(roomId: Long): BusinessRes = command(RoomCommands.LOGIN, LogInReq.newBuilder().setRoomId(roomId).build())

        /** The last push [msgHead] this user got (waiting for one), parsed. */
        fun <T> push(msgHead: Int, parse: (ByteArray) -> T): T {
            // Fails with the head in its message if no such push arrives in time. When several
            // have arrived, the newest one is parsed.
            assertTrue("push $msgHead", waitFor { pushes.any { it.first == msgHead } })
            return parse(pushes.last { it.first == msgHead }.second)
        }
    }

    /** Collects [flow] from now on. */
    protected fun <T> collect(flow: Flow<T>): List<T> {
        val values = CopyOnWriteArrayList<T>()
        scope.launch(start = CoroutineStart.UNDISPATCHED) { flow.collect { values.add(it) } }
        return values
    }
}
