/*
 * Drives one app user against a ChatServer for the chat and friend tests. signIn registers the
 * user and opens their database. connect opens the IM link through MajlisCoreNetService and
 * authenticates it via the chat engine. close tears both down and stops the server. Each Peer is
 * another user on the same server with its own long link, over which it both receives pushes and
 * calls HttpApi. Call signIn first, because me and myId only work after it.
 */
package com.common.support.majlis.core.engine.chat

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import chatserver.ChatHandlers
import chatserver.ChatServer
import com.common.support.longlinkbasedhttp.LongLinkBasedHttpClient
import com.common.support.longlinkbasedhttppbconverter.LBProtoConverterFactory
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.config.ChatConstants
import com.common.support.majlis.core.engine.friend.FriendEngine
import com.common.support.majlis.core.engine.user.waitFor
import com.common.support.majlis.core.netservice.LongLinkNetService
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginResp
import com.common.support.majlis.core.protobuf.longlink.LongLinkChatProto.PushMessages
import com.common.support.majlis.core.protobuf.longlink.LongLinkChatProto.chatMsg
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.Auth
import com.common.support.majlis.core.request.HttpApi
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.db.MajlisDB
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import retrofit2.Retrofit

/**
 * A chat server with the app's user on it (their chat and friend engines, the IM link as MajlisCore
 * opens it, the local database) and other users who talk to it over links of their own.
 */
class ChatTestSession {

    val app: Application = ApplicationProvider.getApplicationContext()
    val server = ChatServer()
    /**
     * Read through MajlisCoreEngine on every access instead of being held, so each use gets
     * whatever engine the user engine holds at that moment.
     */
    val chatEngine: ChatEngine get() = MajlisCoreEngine.userEngine.childChatEngine
    val friendEngine: FriendEngine get() = MajlisCoreEngine.userEngine.childFriendEngine

    /**
     * Set only by signIn; reading it or myId before then throws, as any unset lateinit property
     * does.
     */
    lateinit var me: MockUserRegisterOrLoginResp
        private set

    val myId: Long get() = me.userInfo.id

    /** Registers the app's user [appUid] and opens their local database, without a link yet. */
    fun signIn(appUid: String): MockUserRegisterOrLoginResp {
        // The order matters: the application is set first, then the server login runs, and its
        // user id feeds both MajlisConfig.userId and the database opened for that user.
        MajlisCoreInternal.application = app
        me = login(server, appUid)
        MajlisConfig.userId = me.userInfo.id
        MajlisDB.init(app, me.userInfo.id, true)
        return me
    }

    /** Opens the IM link as MajlisCore does, and waits until it is authenticated. */
    fun connect() {
        MajlisCoreNetService.create()
        NotificationPublisher.init()
        val link = MajlisCoreNetService.chatNetService!!
        // The lambda builds the Auth frame from the signed-in user's id and token and passes it to
        // chatEngine.chatLinkAuth, so authentication goes through the engine. The assertion fails
        // the test if the link is not authenticated within waitFor's limit.
        link.connect(server.imSocketBaseUrl) {
            chatEngine.chatLinkAuth(Auth.newBuilder().setUid(me.userInfo.id).setToken(me.token).build())
        }
        assertTrue(waitFor { link.isAuthenticated })
    }

    fun disconnect() {
        // The publisher is destroyed before the net service, the reverse of the order connect sets
        // them up in.
        NotificationPublisher.destroy()
        MajlisCoreNetService.destroy()
    }

    fun close() {
        // The link goes first, then the database, and the server is stopped last.
        disconnect()
        MajlisDB.destroy()
        server.stop()
    }

    /**
     * Makes a and b friends directly in the server's state, stamped with the current time, without
     * any request going through the engines.
     */
    fun befriend(a: Long, b: Long) = ChatHandlers.state(server).befriend(a, b, System.currentTimeMillis())

    /**
     * Runs a suspend call to completion on Dispatchers.IO and blocks the test thread until it
     * returns its value.
     */
    fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Another user, with an IM link of their own that collects the messages pushed to them. */
    inner class Peer(appUid: String) {
        /**
         * Registered on the session's server as soon as the Peer is built.
         */
        val login = login(server, appUid)
        val id: Long get() = login.userInfo.id
        /**
         * Each peer has its own LongLinkNetService and OkHttpClient, so its link and pushes are
         * kept apart from the app user's.
         */
        val link = LongLinkNetService("peer-$appUid", OkHttpClient())
        /**
         * Retrofit needs an absolute base URL. The calls are carried over the peer's long link by
         * the OkHttpClient that LongLinkBasedHttpClient decorates, with appUid passed to it.
         */
        val api: HttpApi = Retrofit.Builder()
            .baseUrl("http://long.link/")
            .client(LongLinkBasedHttpClient(link, appUid).decorateOkHttpClient(OkHttpClient()))
            .addConverterFactory(LBProtoConverterFactory.create())
            .build()
            .create(HttpApi::class.java)
        /**
         * Filled from the link's notification callback while the test thread reads it, hence a
         * copy-on-write list.
         */
        val pushes = CopyOnWriteArrayList<PushMessages>()

        /** As the app's user knows them. */
        val model: FriendModel
            get() = FriendModel(id, login.userInfo.prettyId, login.userInfo.name, SexType.UNSPECIFIED, 0L, "", false, 0L, false)

        /**
         * Subscribes before connecting, so a push that arrives right after authentication is still
         * caught. Only PUSH_MESSAGES frames are kept; every other head is dropped.
         */
        init {
            link.subscribeWsNotification { head, bytes ->
                if (head == ChatConstants.PUSH_MESSAGES) pushes.add(PushMessages.parseFrom(bytes))
            }
            link.connect(server.imSocketBaseUrl) { Auth.newBuilder().setUid(id).setToken(login.token).build() }
            assertTrue(waitFor { link.isAuthenticated })
        }

        /** The bodies of the messages pushed to this user, oldest first. */
        fun received(): List<chatMsg> = pushes.flatMap { push -> push.msgsList.map { chatMsg.parseFrom(it.msgContent.contentBody) } }
    }

    companion object {
        /**
         * Logs appUid in through the server's HTTP API with env 1 and fails the test unless the
         * answer's code is 10000. Returns the response data, which carries the user info and
         * token.
         */
        fun login(server: ChatServer, appUid: String): MockUserRegisterOrLoginResp = runBlocking {
            MajlisCoreNetService.hostHttpApi(server.httpBaseUrl)
                .mockRegisterOrLogin(MockUserRegisterOrLoginReq.newBuilder().setAppUid(appUid).setEnv(1).build())!!
        }.let { assertEquals(10000, it.code); it.data!! }
    }
}
