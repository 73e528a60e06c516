// Stand-in for the SDK's chat server, on loopback: the room and IM long links (WebSocket, one
// LongLinkFrame a binary message) and plain HTTP for the calls made before a link exists, speaking
// the app's own protocol from the same .proto files. Handlers of paths and commands come from the
// areas in AREAS; a path or command without a handler gets success with an empty answer.
package chatserver

import com.common.support.longlinkbasedhttp.LongLinkInterceptor
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.Auth
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessNotify
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.Status
import com.common.support.majlis.core.protobuf.longlink.LongLinkFrameProto.LongLinkFrame
import com.common.support.majlis.core.protobuf.longlink.LongLinkFrameProto.LongLinkFrame.Kind
import com.google.protobuf.ByteString
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import org.java_websocket.WebSocket
import org.java_websocket.framing.CloseFrame
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

/**
 * Starts at once on 127.0.0.1: the links on [socketPort], HTTP on [httpPort] (0: chosen by the OS).
 */
class ChatServer @JvmOverloads constructor(socketPort: Int = 0, httpPort: Int = 0) {

    val store = ChatStore()

    /** Rooms' gift, emoji, avatar-frame and timed-task catalogues, member groups and gifts given. */
    val roomExtra = RoomExtraState()

    private val paths = ConcurrentHashMap<String, Handler>()
    private val commands = ConcurrentHashMap<Int, Handler>()
    private val authListeners = CopyOnWriteArrayList<(Long, String, Auth) -> Unit>()

    /** Every frame and HTTP call is handled on this one thread, in order. */
    private val worker = Executors.newSingleThreadScheduledExecutor { Thread(it, "chatserver").apply { isDaemon = true } }
    private var pulses: ScheduledFuture<*>? = null

    /** How often each authenticated link gets a PULSE frame. */
    @set:Synchronized
    var pulseIntervalMillis: Long = 3000
        set(value) {
            field = value
            schedulePulses()
        }

    /**
     * How long a frame waits before it is handled: the app's client files a call only after
     * sending it, so an answer must not come back at once.
     */
    @Volatile
    var replyDelayMillis: Long = 20

    private val sockets = Sockets(InetSocketAddress(LOOPBACK, socketPort))
    private val http = HttpServer.create(InetSocketAddress(LOOPBACK, httpPort), 0)

    val httpBaseUrl: String
    val roomSocketBaseUrl: String
    val imSocketBaseUrl: String

    init {
        sockets.isReuseAddr = true
        sockets.start()
        sockets.started.await()
        sockets.startError?.let { http.stop(0); worker.shutdownNow(); throw it }
        http.createContext("/") { onHttp(it) }
        http.start()
        httpBaseUrl = "http://$HOST:${http.address.port}"
        roomSocketBaseUrl = "ws://$HOST:${sockets.port}/$ROOM"
        imSocketBaseUrl = "ws://$HOST:${sockets.port}/$IM"
        AREAS.forEach { it.register(this) }
        schedulePulses()
    }

    /** [handler] answers the HTTP-style calls to [path], over a long link or plain HTTP. */
    fun onPath(path: String, handler: Handler) {
        paths[path] = handler
    }

    /** The handler [path] has so far, for an area that adds to another's answer. */
    fun pathHandler(path: String): Handler? = paths[path]

    /** [handler] answers the plain HTTP exchanges under [prefix] (files rather than calls); it sends its own status. */
    fun onHttpExchange(prefix: String, handler: (HttpExchange) -> Unit) {
        http.createContext(prefix) { exchange ->
            try {
                handler(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    /**
     * [listener] hears each authentication that succeeds: the user, the link ([ROOM] or [IM]) and
     * the Auth, once its AUTH_RES is sent (so what it pushes comes after).
     */
    fun onAuth(listener: (userId: Long, link: String, auth: Auth) -> Unit) {
        authListeners.add(listener)
    }

    /** [handler] answers the long-link commands [msgHead]. */
    fun onCommand(msgHead: Int, handler: Handler) {
        commands[msgHead] = handler
    }

    fun giveBalance(userId: Long, diamonds: Long, golds: Long) = store.giveBalance(userId, diamonds, golds)

    /** Sends the push [msgHead] to [userId] on [link] ([ROOM] or [IM]); false if that link is not open. */
    fun push(userId: Long, link: String, msgHead: Int, body: ByteArray): Boolean {
        val connection = store.connection(userId, link) ?: return false
        val notify = BusinessNotify.newBuilder().setMsgHead(msgHead).setBody(ByteString.copyFrom(body)).build()
        return send(connection, Kind.NOTIFY, 0, notify.toByteString())
    }

    /** Sends the push [msgHead] on the room link to everyone in [roomId] but [exceptUserId]. */
    fun pushToRoom(roomId: Long, msgHead: Int, body: ByteArray, exceptUserId: Long? = null) {
        store.usersInRoom(roomId).filter { it != exceptUserId }.forEach { push(it, ROOM, msgHead, body) }
    }

    fun stop() {
        worker.shutdownNow()
        http.stop(0)
        sockets.stop(1000)
    }

    @Synchronized
    private fun schedulePulses() {
        pulses?.cancel(false)
        pulses = worker.scheduleAtFixedRate({
            store.connections().forEach { send(it, Kind.PULSE, 0, ByteString.EMPTY) }
        }, pulseIntervalMillis, pulseIntervalMillis, TimeUnit.MILLISECONDS)
    }

    private fun onHttp(exchange: HttpExchange) {
        try {
            val request = exchange.requestBody.readBytes()
            val reply = worker.submit<Reply> { call(paths[exchange.requestURI.path], 0, request, Reply.HTTP_SUCCESS) }.get()
            val bytes = LongLinkInterceptor.packBody(reply.code, reply.message, reply.body)
            exchange.responseHeaders.add("Content-Type", LongLinkInterceptor.MEDIA_TYPE)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        } finally {
            exchange.close()
        }
    }

    private fun onFrame(connection: WebSocket, session: Session, frame: LongLinkFrame) {
        when (frame.kind) {
            Kind.AUTH -> auth(connection, session, frame)
            Kind.REQUEST -> send(connection, Kind.RESPONSE, frame.id, answer(session, frame).toByteString())
            else -> {}
        }
    }

    private fun auth(connection: WebSocket, session: Session, frame: LongLinkFrame) {
        val auth = Auth.parseFrom(frame.body)
        if (!store.isValidToken(auth.uid, auth.token)) {
            send(connection, Kind.AUTH_RES, frame.id, businessRes(Reply(CODE_TOKEN_WRONG, "token is not valid")).toByteString())
            connection.close(CloseFrame.POLICY_VALIDATION, "token is not valid")
            return
        }
        session.userId = auth.uid
        store.connect(auth.uid, session.link, connection)
        val authRes = AuthRes.newBuilder().setServerTime(System.currentTimeMillis()).build()
        send(connection, Kind.AUTH_RES, frame.id, businessRes(Reply.command(authRes)).toByteString())
        authListeners.forEach { it(auth.uid, session.link, auth) }
    }

    private fun answer(session: Session, frame: LongLinkFrame): BusinessRes {
        val notAuthenticated = Reply(CODE_NOT_AUTHENTICATED, "not authenticated")
        if (frame.path.isNotEmpty()) {
            if (session.userId == 0L) return businessRes(notAuthenticated)
            return businessRes(call(paths[frame.path], session.userId, frame.body.toByteArray(), Reply.HTTP_SUCCESS))
        }
        val request = BusinessReq.parseFrom(frame.body)
        val reply = if (session.userId == 0L) notAuthenticated
            else call(commands[request.msgHead], session.userId, request.body.toByteArray(), Reply.COMMAND_SUCCESS)
        return businessRes(reply).toBuilder().setMsgHead(request.msgHead).build()
    }

    private fun call(handler: Handler?, userId: Long, request: ByteArray, success: Int): Reply {
        if (handler == null) return Reply(success)
        return try {
            handler.handle(userId, request)
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(CODE_SERVER_ERROR, e.toString())
        }
    }

    private fun businessRes(reply: Reply): BusinessRes = BusinessRes.newBuilder()
        .setStatus(Status.newBuilder().setCode(reply.code).setMessage(reply.message))
        .setBody(ByteString.copyFrom(reply.body))
        .build()

    private fun send(connection: WebSocket, kind: Kind, id: Long, body: ByteString): Boolean {
        if (!connection.isOpen) return false
        val frame = LongLinkFrame.newBuilder().setKind(kind).setId(id).setBody(body).build()
        return try {
            connection.send(frame.toByteArray())
            true
        } catch (e: Exception) {
            false
        }
    }

    /** The link a connection is on, and its user once authenticated (0 before). */
    private class Session(val link: String) {
        @Volatile
        var userId = 0L
    }

    private inner class Sockets(address: InetSocketAddress) : WebSocketServer(address) {
        val started = CountDownLatch(1)

        @Volatile
        var startError: Exception? = null

        override fun onStart() = started.countDown()

        override fun onOpen(connection: WebSocket, handshake: ClientHandshake) {
            val link = connection.resourceDescriptor.substringBefore('?').trim('/')
            if (link != ROOM && link != IM) {
                connection.close(CloseFrame.POLICY_VALIDATION, "no link at ${connection.resourceDescriptor}")
                return
            }
            connection.setAttachment(Session(link))
        }

        override fun onClose(connection: WebSocket, code: Int, reason: String?, remote: Boolean) {
            val session = connection.getAttachment<Session>() ?: return
            if (session.userId != 0L) store.disconnect(session.userId, session.link, connection)
        }

        override fun onMessage(connection: WebSocket, message: String) {}

        override fun onMessage(connection: WebSocket, message: ByteBuffer) {
            val session = connection.getAttachment<Session>() ?: return
            val bytes = ByteString.copyFrom(message)
            worker.schedule({
                try {
                    onFrame(connection, session, LongLinkFrame.parseFrom(bytes))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, replyDelayMillis, TimeUnit.MILLISECONDS)
        }

        override fun onError(connection: WebSocket?, e: Exception) {
            if (connection == null) {
                startError = e
                started.countDown()
            } else {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val ROOM = "room"
        const val IM = "im"

        /** AUTH_RES status when the uid and token do not match a login; the link is then closed. */
        const val CODE_TOKEN_WRONG = 1401

        /** RESPONSE status of a request on a link that is not authenticated. */
        const val CODE_NOT_AUTHENTICATED = 1403

        /** RESPONSE status when a handler fails; the message says why. */
        const val CODE_SERVER_ERROR = 1500

        private const val HOST = "127.0.0.1"
        private val LOOPBACK = InetAddress.getByName(HOST)

        /** The areas whose handlers every server registers, in order (one that adds to another's answer comes after it). */
        val AREAS: List<HandlerArea> = listOf(LoginHandlers, GlobalHandlers, UserHandlers, RoomHandlers, RoomExtraHandlers, ChatHandlers)

        /** Starts a server, the links on the port given (default 0: any) and HTTP on the next one. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: 0
            val server = ChatServer(port, if (port == 0) 0 else port + 1)
            UserHandlers.putGoodsFile(server)
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            println("httpBaseUrl=${server.httpBaseUrl}")
            println("roomSocketBaseUrl=${server.roomSocketBaseUrl}")
            println("imSocketBaseUrl=${server.imSocketBaseUrl}")
            CountDownLatch(1).await()
        }
    }
}
