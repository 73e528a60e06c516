/*
 * Routes events to in-process listeners. subscribe wraps a callbackFlow whose sender is registered
 * in a per-event list and removed when the collector goes away. publishNotification calls every
 * listener for that event in turn, on the caller's thread. Registration and removal run under a
 * lock, and the lists are copy-on-write, so a publish can iterate while listeners are added or
 * removed.
 */
package com.common.support.majlis.ui.notification

import androidx.annotation.GuardedBy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object NotificationPublisher {
    @GuardedBy("localSubscriberLock")
    private val localSubscriberMap =
        mutableMapOf<NotificationEvent, CopyOnWriteArrayList<(Any) -> Unit>>()
    private val localSubscriberLock = Any()
    /**
     * A single listener, shared across all events, that addLocalSubscriber keeps at the end of
     * whichever list it edits; a later pinToBottom registration replaces it.
     */
    private var pinToBottomSubscriber: ((Any) -> Unit)? = null

    internal fun addLocalSubscriber(
        event: NotificationEvent,
        subscriber: (Any) -> Unit,
        index: Int,
        pinToBottom: Boolean
    ) {
        synchronized(localSubscriberLock) {
            val subList = localSubscriberMap.getOrPut(event) { CopyOnWriteArrayList() }
            // An out-of-range index, including the default -1, appends; for example, index 5 on a
            // list of size 2 inserts at position 2.
            subList.add(if (index in 0..subList.size) index else subList.size, subscriber)
            if (pinToBottom) pinToBottomSubscriber = subscriber
            pinToBottomSubscriber?.let {
                // Moving the pinned listener last keeps it after newly inserted ones; remove
                // returns false when it is not in this event's list, so it is never added to lists
                // it did not join.
                if (subList.remove(it)) subList.add(it)
            }
        }
    }

    internal fun removeLocalSubscriber(event: NotificationEvent, subscriber: (Any) -> Unit) {
        synchronized(localSubscriberLock) {
            localSubscriberMap[event]?.remove(subscriber)
        }
    }

    fun clear() {
        synchronized(localSubscriberLock) {
            pinToBottomSubscriber = null
            localSubscriberMap.clear()
        }
    }

    fun <T : Any> publishNotification(event: NotificationEvent, content: T) {
        localSubscriberMap[event]?.forEach { subscriber ->
            subscriber.invoke(content)
        }
    }

    fun <T : Any?> subscribe(
        event: NotificationEvent,
        index: Int = -1,
        pinToBottom: Boolean = false
    ): Flow<T> = callbackFlow<T> {
        val localSubscriber: (Any) -> Unit = { content ->
            trySend(content as T)
        }
        addLocalSubscriber(event, localSubscriber, index, pinToBottom)
        awaitClose {
            removeLocalSubscriber(event, localSubscriber)
        }
    }
}
