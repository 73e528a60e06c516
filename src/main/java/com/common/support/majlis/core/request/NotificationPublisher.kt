/*
 * Routes notifications to callback lists keyed by request ID. They come from two sources:
 * websocket payloads from the room and chat net services, delivered as raw bytes, and in-process
 * results pushed through publishLocalNotification. Callers normally use subscribe, which merges
 * both sources into one Flow and removes its callbacks when collection stops. init must run before
 * websocket payloads can reach subscribers, and destroy unhooks the services and drops every
 * registered callback. Each map has its own lock, and the lists are copy-on-write, so iterating
 * while a callback is removed does not throw.
 */
package com.common.support.majlis.core.request

import androidx.annotation.GuardedBy
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.utils.logE
import com.google.protobuf.InvalidProtocolBufferException
import ijiami_SDK_Auth.s.s.s
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object NotificationPublisher {

    @GuardedBy("remoteSubscriberLock")
    internal val remoteSubscriberMap = mutableMapOf<Int, CopyOnWriteArrayList<(ByteArray) -> Unit>>()
    private val remoteSubscriberLock = Any()

    @GuardedBy("localSubscriberLock")
    private val localSubscriberMap = mutableMapOf<Int, CopyOnWriteArrayList<(Any) -> Unit>>()
    private val localSubscriberLock = Any()

    /**
     * Gets or creates the list for the ID under the lock, so two first subscribers for the same ID
     * share one list instead of one overwriting the other. Adding the same callback twice stores
     * it twice, and it then runs twice per notification.
     */
    internal fun addLocalSubscriber(requestID: Int, callback: (Any) -> Unit) {
        synchronized(localSubscriberLock) {
            var callbacks = localSubscriberMap[requestID]
            if (callbacks == null) {
                callbacks = CopyOnWriteArrayList()
                localSubscriberMap[requestID] = callbacks
            }
            callbacks.add(callback)
        }
    }

    internal fun addRemoteSubscriber(requestID: Int, callback: (ByteArray) -> Unit) {
        synchronized(remoteSubscriberLock) {
            var callbacks = remoteSubscriberMap[requestID]
            if (callbacks == null) {
                callbacks = CopyOnWriteArrayList()
                remoteSubscriberMap[requestID] = callbacks
            }
            callbacks.add(callback)
        }
    }

    private fun clear() {
        synchronized(remoteSubscriberLock) {
            remoteSubscriberMap.clear()
        }
        synchronized(localSubscriberLock) {
            localSubscriberMap.clear()
        }
    }

    // Forward websocket notifications from both the room and chat services to the remote subscribers.
    private fun registerToWS() {
        // Callbacks run while holding remoteSubscriberLock, so another thread adding or removing a
        // remote subscriber waits until delivery finishes.
        MajlisCoreNetService.roomNetService?.subscribeWsNotification { requestID, byteArray ->
            synchronized(remoteSubscriberLock) {
                remoteSubscriberMap[requestID]?.forEach { block ->
                    block(byteArray)
                }
            }
        }
        MajlisCoreNetService.chatNetService?.subscribeWsNotification { requestID, byteArray ->
            synchronized(remoteSubscriberLock) {
                remoteSubscriberMap[requestID]?.forEach { block ->
                    block(byteArray)
                }
            }
        }
    }

    /**
     * Removes only the first matching occurrence, and an emptied list stays in the map under its
     * ID.
     */
    internal fun removeLocalSubscriber(requestID: Int, callback: (Any) -> Unit) {
        synchronized(localSubscriberLock) {
            localSubscriberMap[requestID]?.remove(callback)
        }
    }

    internal fun removeRemoteSubscriber(requestID: Int, callback: (ByteArray) -> Unit) {
        synchronized(remoteSubscriberLock) {
            remoteSubscriberMap[requestID]?.remove(callback)
        }
    }

    private fun unregisterToWS() {
        MajlisCoreNetService.roomNetService?.unsubscribeWsNotification()
        MajlisCoreNetService.chatNetService?.unsubscribeWsNotification()
    }

    /**
     * Unhooks the services before clearing both maps, so flows that are already open stay open but
     * receive nothing more.
     */
    fun destroy() {
        unregisterToWS()
        clear()
    }

    /**
     * With no list for the ID, the result is dropped.
     */
    internal fun <T : Any> publishLocalNotification(requestID: Int, result: T) {
        localSubscriberMap[requestID]?.forEach { block ->
            block(result)
        }
    }

    fun init() {
        registerToWS()
    }

    /**
     * Without a parser, remote bytes are ignored and only local results reach the flow. A parser
     * that returns null skips that payload. Only InvalidProtocolBufferException is caught and
     * logged; other exceptions propagate into the websocket callback. Both callbacks use trySend,
     * which never suspends, and drops a value the channel's buffer cannot accept.
     */
    fun <T : Any> subscribe(requestID: Int, byteArrayParser: ((ByteArray) -> T?)? = null): Flow<T> {
        return callbackFlow {
            val remoteSubscriberCallback: (ByteArray) -> Unit = { byteArray ->
                byteArrayParser?.let { block ->
                    try {
                        block.invoke(byteArray)?.let {
                            trySend(it)
                        }
                    } catch (e: InvalidProtocolBufferException) {
                        logE(s.d(byteArrayOf(), ""), { s.d(byteArrayOf(), "") }, e)
                    }
                }
            }
            addRemoteSubscriber(requestID, remoteSubscriberCallback)
            val localSubscriberCallback: (Any) -> Unit = { result ->
                result?.let {
                    // The cast to T is unchecked, and nothing here ensures the publisher used that
                    // type for this ID.
                    trySend(it as T)
                }
            }
            addLocalSubscriber(requestID, localSubscriberCallback)
            // Runs when collection ends and removes these exact lambda instances, since removal
            // matches the callback passed in.
            awaitClose {
                removeRemoteSubscriber(requestID, remoteSubscriberCallback)
                removeLocalSubscriber(requestID, localSubscriberCallback)
            }
        }
    }

}
