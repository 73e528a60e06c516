/*
 * Sets up an in-process chat server with several users in one room, for tests of the app's room
 * engines. The app's own user is set up by me, which logs in over HTTP and builds the app's net
 * service on its room link. It then starts the notification publisher. Each Other is a second user
 * with its own plain LongLinkNetService, which records every push it gets and can send raw
 * commands. All users are entered into roomId on the server once their link is authenticated. stop
 * tears everything down after each test.
 */
package com.common.support.majlis.core.engine

import chatserver.ChatServer
import com.common.support.majlis.core.engine.user.waitFor
import com.common.support.majlis.core.netservice.LongLinkNetService
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginResp
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.Auth
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessRes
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
 * A chat server with users in one room: the app's links are [me]'s, each [Other] user is on a bare
 * room link of their own and keeps the pushes it gets.
 */
abstract class RoomExtraTestBase {

    /**
     * One server per test instance; its HTTP and room socket addresses feed every login and
     * connect below.
     */
    protected val server = ChatServer()
    /**
     * Every user, the app's and each Other, is entered into this room.
     */
    protected val roomId = 9L
    /**
     * Links owned by Other users, kept so stop can disconnect them.
     */
    private val links = mutableListOf<LongLinkNetService>()
    /**
     * SupervisorJob keeps one failing collector from cancelling the rest; Unconfined runs
     * collection on whichever thread emits.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    @After
    fun stop() {
        // Collectors are cancelled first, then the app's publisher and net service are torn down
        // and the Others' links closed, with the server stopped last.
        scope.cancel()
        NotificationPublisher.destroy()
        MajlisCoreNetService.destroy()
        links.forEach { it.disconnect() }
        server.stop()
    }

    /**
     * Logs in through the mock register-or-login call; anything but code 10000 fails the test, and
     * on success the response data is returned.
     */
    private fun login(appUid: String): MockUserRegisterOrLoginResp = runBlocking {
        MajlisCoreNetService.hostHttpApi(server.httpBaseUrl)
            .mockRegisterOrLogin(MockUserRegisterOrLoginReq.newBuilder().setAppUid(appUid).setEnv(1).build())!!
    }.let { assertEquals(10000, it.code); it.data!! }

    /**
     * The auth message carries the user's id and token. The room is entered on the server only
     * after the link reports it is authenticated.
     */
    private fun connect(link: LongLinkNetService, user: MockUserRegisterOrLoginResp) {
        link.connect(server.roomSocketBaseUrl) { Auth.newBuilder().setUid(user.userInfo.id).setToken(user.token).build() }
        assertTrue(waitFor { link.isAuthenticated })
        server.store.enterRoom(user.userInfo.id, roomId)
    }

    /** Logs [appUid] in with the app's links and puts them in the room; their user id. */
    protected fun me(appUid: String): Long {
        val user = login(appUid)
        MajlisCoreNetService.create()
        connect(MajlisCoreNetService.roomNetService!!, user)
        NotificationPublisher.init()
        return user.userInfo.id
    }

    /** Another user in the room. */
    protected inner class Other(appUid: String) {
        private val user = login(appUid)
        val id: Long = user.userInfo.id
        /**
         * Written from the link's callback and read by the test thread, hence a copy-on-write
         * list.
         */
        val pushes = CopyOnWriteArrayList<Pair<Int, ByteArray>>()
        private val link = LongLinkNetService(appUid, OkHttpClient()).also { links.add(it) }

        init {
            // The push listener is subscribed before connecting, so no push sent on entering the
            // room is missed.
            link.subscribeWsNotification { head, body -> pushes.add(head to body) }
            connect(link, user)
        }

        /**
         * Blocks until the server answers; a null answer fails at the !!.
         */
        fun command(msgHead: Int, request: MessageLite): BusinessRes = runBlocking { link.sendCommand(msgHead, request.toByteArray())!! }

        /** The first push [msgHead] this user got (waiting for it), parsed. */
        fun <T> push(msgHead: Int, parse: (ByteArray) -> T): T {
            // Waits until any push with this head has arrived. Later pushes with the same head are
            // kept, but only the first is parsed.
            assertTrue("push $msgHead", waitFor { pushes.any { it.first == msgHead } })
            return parse(pushes.first { it.first == msgHead }.second)
        }
    }

    /** Collects [flow] from now on. */
    protected fun <T> collect(flow: Flow<T>): List<T> {
        val values = CopyOnWriteArrayList<T>()
        // Starting UNDISPATCHED makes the collector subscribe before launch returns. The returned
        // list is live and grows as values arrive.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { flow.collect { values.add(it) } }
        return values
    }
}
