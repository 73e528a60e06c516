/*
 * Runs one WebSocket through OkHttp with a small state machine. On open the link sends an
 * authentication frame; a successful answer starts the pulse and marks the link CONNECTED
 * (RE_CONNECTED after the first time), and the connected listeners then send requests that were
 * parked while the link was down. Every frame carries an id from one counter: a RESPONSE goes
 * first to a waiting sendCommand and otherwise to every response subscriber, while NOTIFY frames
 * go to the single notification subscriber. Closing, failure or a pulse timeout all end in
 * scheduleReconnect, which drops stale sockets and schedules a new open unless the link was
 * disconnected or its authentication refused.
 */
package com.common.support.majlis.core.netservice

import com.common.support.longlink.pulse.PulseAdapter
import com.common.support.longlink.pulse.PulseTimeoutListener
import com.common.support.longlink.pulse.ServerPingPulse
import com.common.support.longlink.receiver.OnPulseMessageReceivedListener
import com.common.support.longlink.receiver.Receiver
import com.common.support.longlink.sender.Sender
import com.common.support.longlinkbasedhttp.LongLinkConnectedListener
import com.common.support.longlinkbasedhttp.LongLinkProxy
import com.common.support.longlinkbasedhttp.ResponseSubscriber
import com.common.support.longlinkbasedhttp.Result
import com.common.support.longlinkbasedhttp.SendResult
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.Auth
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessNotify
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkFrameProto.LongLinkFrame
import com.common.support.majlis.core.utils.logD
import com.google.protobuf.ByteString
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString

/**
 * One long link (the room link or the IM link): a WebSocket that authenticates with an [Auth],
 * carries HTTP-style calls and long-link commands as [LongLinkFrame]s matched by id, hands the
 * server's pushes to the subscriber of [subscribeWsNotification], and watches the server's pulse.
 * A link that drops or whose pulse stops connects again after [reconnectDelayMillis] until
 * [disconnect]; an authentication the server refuses ends it.
 */
class LongLinkNetService(
    private val name: String,
    private val okHttpClient: OkHttpClient,
    private val pulseTimeoutMillis: Long = DEFAULT_PULSE_TIMEOUT,
    private val reconnectDelayMillis: Long = DEFAULT_RECONNECT_DELAY
) : LongLinkProxy<String, Long>, Sender<LongLinkFrame>, Receiver<LongLinkFrame> {

    /**
     * AUTH_FAILED holds until the next connect, because both reconnection and request sending
     * check for it.
     */
    enum class LinkState { DISCONNECTED, CONNECTING, CONNECTED, RE_CONNECTED, AUTH_FAILED }

    /** The server's refusal of the last authentication: its status code and message. */
    class AuthFailure(val code: Int, val message: String)

    private val _state = MutableStateFlow(LinkState.DISCONNECTED)
    val state: StateFlow<LinkState> = _state

    /**
     * Set when the server refuses authentication, and cleared by connect.
     */
    @Volatile
    var authFailure: AuthFailure? = null
        private set

    /** The server's clock minus ours, from the last [AuthRes]. */
    @Volatile
    var serverTimeOffset: Long = 0
        /**
         * For example, a server time of 1_000_500 read while the local clock shows 1_000_000 gives
         * 500, which is added to local time to get the server's time.
         */
        private set

    /**
     * Commands and HTTP-style requests share this counter, so their ids never collide. Frames
     * built without an id, such as the authentication frame, carry 0.
     */
    private val nextId = AtomicLong(1)
    private val responseSubscribers = CopyOnWriteArrayList<ResponseSubscriber<Long>>()
    /**
     * A response id found here belongs to sendCommand, and that response is kept from the HTTP
     * subscribers.
     */
    private val waitingCommands = ConcurrentHashMap<Long, CompletableDeferred<BusinessRes>>()
    private val parkedRequests = ConcurrentHashMap<Long, ParkedRequest>()
    private val connectedListeners = CopyOnWriteArrayList<LongLinkConnectedListener>()
    /**
     * Only one subscriber is held at a time: a new subscription replaces the old one.
     */
    private var notificationSubscriber: ((Int, ByteArray) -> Unit)? = null
    private var pulseListener: OnPulseMessageReceivedListener<LongLinkFrame>? = null
    private val pulse = ServerPingPulse(object : PulseAdapter {
        override fun getPulseTimeoutMillis(): Long = pulseTimeoutMillis
    }, this).apply {
        pulseTimeoutListener = object : PulseTimeoutListener {
            // Cancelling the socket makes OkHttp report a failure, which leads to
            // scheduleReconnect like any other drop.
            override fun onPulseTimeout() {
                logD(name) { "pulse timed out" }
                webSocket?.cancel()
            }
        }
    }

    /**
     * scheduleReconnect compares a closing socket against this one, so callbacks from a socket
     * that was already replaced or cleared are ignored.
     */
    @Volatile
    private var webSocket: WebSocket? = null
    @Volatile
    private var url: String? = null
    private var auth: (() -> Auth)? = null
    @Volatile
    private var authenticatedOnce = false
    /**
     * Uses a daemon timer thread, so pending reconnections do not keep the process alive.
     */
    private val reconnectTimer = java.util.Timer("$name-reconnect", true)

    /** Opens the link to [url] and authenticates with what [auth] gives at each (re)connection. */
    fun connect(url: String, auth: () -> Auth) {
        // Disconnecting first clears the old socket, so its late callbacks fail the identity check
        // and cannot schedule a reconnection of their own.
        disconnect()
        this.url = url
        this.auth = auth
        authenticatedOnce = false
        authFailure = null
        open()
    }

    fun disconnect() {
        url = null
        pulse.stop()
        webSocket?.close(1000, null)
        webSocket = null
        _state.value = LinkState.DISCONNECTED
        // Cancelling the waiting answers makes their sendCommand calls return null at once instead
        // of waiting for the timeout.
        waitingCommands.values.forEach { it.cancel() }
        waitingCommands.clear()
    }

    val isAuthenticated: Boolean
        get() = state.value == LinkState.CONNECTED || state.value == LinkState.RE_CONNECTED

    fun subscribeWsNotification(subscriber: (Int, ByteArray) -> Unit) {
        notificationSubscriber = subscriber
    }

    fun unsubscribeWsNotification() {
        notificationSubscriber = null
    }

    /**
     * Sends a long-link command and waits for its answer; null when the link is down or no answer
     * comes within [timeoutMillis].
     */
    suspend fun sendCommand(msgHead: Int, body: ByteArray, timeoutMillis: Long = DEFAULT_COMMAND_TIMEOUT): BusinessRes? {
        if (!isAuthenticated) return null
        val id = nextId.getAndIncrement()
        val answer = CompletableDeferred<BusinessRes>()
        // The answer is registered before sending, so an answer that arrives at once still finds
        // its waiter.
        waitingCommands[id] = answer
        val request = BusinessReq.newBuilder().setMsgHead(msgHead).setBody(ByteString.copyFrom(body)).build()
        val sent = send(frame(LongLinkFrame.Kind.REQUEST, id).setBody(request.toByteString()).build())
        return try {
            // A failed send returns null without waiting; otherwise the timeout bounds the wait.
            if (sent < 0) null else withTimeoutOrNull(timeoutMillis) { answer.await() }
        } catch (e: CancellationException) {
            // An answer cancelled by disconnect becomes null, while a cancellation of the caller's
            // own coroutine is rethrown.
            if (answer.isCancelled) null else throw e
        } finally {
            // Removing the entry in finally keeps the map free of ids whose caller gave up or
            // timed out.
            waitingCommands.remove(id)
        }
    }

    /**
     * The key is ignored: every subscriber hears every response that no command takes.
     */
    override fun subscribeResponse(key: String, subscriber: ResponseSubscriber<Long>) {
        responseSubscribers.add(subscriber)
    }

    /**
     * Sends at once when authenticated. While the link is coming up the request is parked and
     * sent by the connected listener; a request sent again keeps the id it was parked under.
     */
    override fun sendRequest(path: String, body: ByteArray?, label: String?): SendResult<Long> {
        // A parked request is found again by its path, its label and the very same body array
        // object, so a retry reuses its id. For example, a request parked as 7 still goes out as 7
        // after connecting.
        val parked = parkedRequests.entries.firstOrNull { it.value.matches(path, body, label) }
        val id = parked?.key ?: nextId.getAndIncrement()
        if (!isAuthenticated) {
            // When no link is wanted or authentication was refused, the request fails at once
            // rather than staying parked.
            if (url == null || state.value == LinkState.AUTH_FAILED) return SendResult(id, Result.FAILURE)
            parkedRequests[id] = ParkedRequest(path, body, label)
            return SendResult(id, Result.PENDING)
        }
        parkedRequests.remove(id)
        val frame = frame(LongLinkFrame.Kind.REQUEST, id).setPath(path).setLabel(label ?: "")
            .setBody(ByteString.copyFrom(body ?: ByteArray(0))).build()
        return SendResult(id, if (send(frame) < 0) Result.FAILURE else Result.SUCCESS)
    }

    /** Each HTTP client over this link sets one; all of them hear of each connection. */
    override fun setLongLinkConnectedListener(listener: LongLinkConnectedListener) {
        // Listeners are added and never removed, so each HTTP client is told of every later
        // connection.
        connectedListeners.add(listener)
    }

    override fun setOnPulseMessageReceivedListener(listener: OnPulseMessageReceivedListener<LongLinkFrame>) {
        pulseListener = listener
    }

    /** Returns the bytes handed to the socket, or -1 when it is closed. */
    override fun send(message: LongLinkFrame): Int = sendRawBytes(message.toByteArray())

    override fun sendRawBytes(message: ByteArray): Int {
        val socket = webSocket ?: return -1
        // OkHttp's send returns false when the socket is closing or its outgoing buffer is full,
        // and both cases count as -1.
        return if (socket.send(message.toByteString())) message.size else -1
    }

    private fun frame(kind: LongLinkFrame.Kind, id: Long = 0) = LongLinkFrame.newBuilder().setKind(kind).setId(id)

    private fun open() {
        // With no URL, as after disconnect, nothing opens.
        val target = url ?: return
        _state.value = LinkState.CONNECTING
        webSocket = okHttpClient.newWebSocket(Request.Builder().url(target).build(), Listener())
    }

    private fun scheduleReconnect(socket: WebSocket) {
        if (webSocket !== socket) return
        webSocket = null
        pulse.stop()
        // After disconnect or a refused authentication the link stays down, and the state set
        // earlier is left as it is.
        if (url == null || state.value == LinkState.AUTH_FAILED) return
        _state.value = LinkState.DISCONNECTED
        reconnectTimer.schedule(object : java.util.TimerTask() {
            override fun run() {
                // The condition is checked again when the timer fires, since a disconnect or a new
                // connect may have come in the meantime.
                if (url != null && webSocket == null) open()
            }
        }, reconnectDelayMillis)
    }

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
            // The authentication is rebuilt at each opening. Without an auth function nothing is
            // sent, and the link waits with no answer.
            val authMessage = auth?.invoke() ?: return
            webSocket.send(frame(LongLinkFrame.Kind.AUTH).setBody(authMessage.toByteString()).build()
                .toByteArray().toByteString())
        }

        override fun onMessage(webSocket: WebSocket, bytes: okio.ByteString) {
            // Only binary frames are handled here; text messages fall to WebSocketListener's
            // default, which ignores them.
            val frame = LongLinkFrame.parseFrom(bytes.toByteArray())
            when (frame.kind) {
                LongLinkFrame.Kind.AUTH_RES -> onAuthRes(webSocket, BusinessRes.parseFrom(frame.body))
                LongLinkFrame.Kind.PULSE -> pulseListener?.onMessage(frame)
                LongLinkFrame.Kind.RESPONSE -> onResponse(frame.id, BusinessRes.parseFrom(frame.body))
                LongLinkFrame.Kind.NOTIFY -> {
                    val notify = BusinessNotify.parseFrom(frame.body)
                    notificationSubscriber?.invoke(notify.msgHead, notify.body.toByteArray())
                }
                else -> logD(name) { "unexpected frame ${frame.kind}" }
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = scheduleReconnect(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
            logD(name) { "link failed: $t" }
            scheduleReconnect(webSocket)
        }
    }

    private fun onAuthRes(socket: WebSocket, res: BusinessRes) {
        if (res.status.code != CODE_LONG_LINK_SUCCESS) {
            authFailure = AuthFailure(res.status.code, res.status.message)
            // AUTH_FAILED is set before closing, so the close callback that reaches
            // scheduleReconnect does not reconnect.
            _state.value = LinkState.AUTH_FAILED
            pulse.stop()
            socket.close(1000, null)
            return
        }
        serverTimeOffset = AuthRes.parseFrom(res.body).serverTime - System.currentTimeMillis()
        pulse.start()
        // The first success after connect gives CONNECTED, and later successes after a
        // reconnection give RE_CONNECTED.
        _state.value = if (authenticatedOnce) LinkState.RE_CONNECTED else LinkState.CONNECTED
        authenticatedOnce = true
        // The state is set before the listeners run, so their sendRequest calls see an
        // authenticated link and send the parked requests at once.
        connectedListeners.forEach { it.onConnected() }
    }

    private fun onResponse(id: Long, res: BusinessRes) {
        val command = waitingCommands.remove(id)
        if (command != null) {
            command.complete(res)
            return
        }
        responseSubscribers.forEach {
            it.onNewResponse(id, res.status.code, res.body.toByteArray(), res.status.message)
        }
    }

    private class ParkedRequest(val path: String, val body: ByteArray?, val label: String?) {
        fun matches(path: String, body: ByteArray?, label: String?) =
            this.path == path && this.body === body && this.label == label
    }

    companion object {
        const val CODE_LONG_LINK_SUCCESS = 1000
        const val DEFAULT_PULSE_TIMEOUT = 15_000L
        const val DEFAULT_RECONNECT_DELAY = 2_000L
        const val DEFAULT_COMMAND_TIMEOUT = 10_000L
    }
}
