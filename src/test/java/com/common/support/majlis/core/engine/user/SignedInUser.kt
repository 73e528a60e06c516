/*
 * Signs a user in for engine tests. A mock login over HTTP gives the id and token, both long links
 * connect with them and must authenticate, and pushes are routed. Only after that is the
 * UserEngine logged in. collect gathers a flow's values and, given a push id, waits until the flow
 * has subscribed; close undoes the sign-in. waitFor is the polling helper the tests use for
 * asynchronous results.
 */
package com.common.support.majlis.core.engine.user

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import chatserver.ChatServer
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.Auth
import com.common.support.majlis.core.request.NotificationPublisher
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue

/**
 * A user signed in to [server] as the SDK does it: the host's mock login, both long links
 * authenticated, the pushes routed, and a [UserEngine] of the user's own with its storage open.
 */
class SignedInUser(val server: ChatServer, appUid: String) {

    val app: Application = ApplicationProvider.getApplicationContext()
    val userId: Long
    val engine = UserEngine()
    /**
     * Collectors run on IO, so a launch returns before the flow has subscribed; collect waits for
     * that separately.
     */
    private val collectors = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        val login = runBlocking {
            MajlisCoreNetService.hostHttpApi(server.httpBaseUrl)
                .mockRegisterOrLogin(MockUserRegisterOrLoginReq.newBuilder().setAppUid(appUid).setEnv(1).build())!!
        }.data!!
        userId = login.userInfo.id
        MajlisConfig.userId = userId
        MajlisCoreNetService.create()
        val auth = { Auth.newBuilder().setUid(userId).setToken(login.token).build() }
        MajlisCoreNetService.roomNetService!!.connect(server.roomSocketBaseUrl, auth)
        MajlisCoreNetService.chatNetService!!.connect(server.imSocketBaseUrl, auth)
        NotificationPublisher.init()
        // The engine logs in only after both links are authenticated.
        assertTrue(waitFor { MajlisCoreNetService.roomNetService!!.isAuthenticated && MajlisCoreNetService.chatNetService!!.isAuthenticated })
        engine.login(app, userId, false)
    }

    /** Collects [flow] from now on; returns what it has collected so far, as it grows. */
    fun <T> collect(flow: Flow<T>, pushId: Int? = null): List<T> {
        val got = CopyOnWriteArrayList<T>()
        // The subscriber count for the push id is taken before launching. Waiting until it grows
        // means the flow is registered before the test makes the server push.
        val before = pushId?.let { subscribers(it) } ?: 0
        collectors.launch { flow.collect { got += it } }
        if (pushId != null) assertTrue(waitFor { subscribers(pushId) > before })
        return got
    }

    private fun subscribers(pushId: Int) = NotificationPublisher.remoteSubscriberMap[pushId]?.size ?: 0

    fun close() {
        // The collectors stop before logout and before the links go down, and the server stops
        // last.
        collectors.cancel()
        engine.logout()
        NotificationPublisher.destroy()
        MajlisCoreNetService.destroy()
        server.stop()
    }
}

/**
 * Polls every 20 ms for up to timeoutMs, then checks once more after the deadline. Returns whether
 * done held, for callers to assert.
 */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}
