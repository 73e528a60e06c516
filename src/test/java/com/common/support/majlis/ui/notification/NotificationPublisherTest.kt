/*
 * Checks that NotificationPublisher hands a published event only to the subscribers added for that
 * event. Its subscribers are registered without an instance, so clear() runs after each test to
 * keep them from reaching the next one.
 */
package com.common.support.majlis.ui.notification

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationPublisherTest {

    @After
    fun clear() = NotificationPublisher.clear()

    /** A subscriber pinned to the bottom of one event's list stays out of another event's list. */
    @Test
    fun aPinnedSubscriberGetsOnlyItsOwnEvent() {
        val got = mutableListOf<String>()
        val pinned: (Any) -> Unit = { got += "pinned $it" }
        val other: (Any) -> Unit = { got += "other $it" }
        NotificationPublisher.addLocalSubscriber(NotificationEvent.DELETE_MSG, pinned, -1, true)
        NotificationPublisher.addLocalSubscriber(NotificationEvent.REFRESH_ROOM, other, -1, false)
        NotificationPublisher.publishNotification(NotificationEvent.REFRESH_ROOM, 1)
        NotificationPublisher.publishNotification(NotificationEvent.DELETE_MSG, 2)
        // Each event reached only its own subscriber, in publishing order: REFRESH_ROOM with 1
        // reached only "other", and DELETE_MSG with 2 only "pinned". A pinned subscriber leaking
        // into another event's list would add "pinned 1".
        assertEquals(listOf("other 1", "pinned 2"), got)
    }
}
