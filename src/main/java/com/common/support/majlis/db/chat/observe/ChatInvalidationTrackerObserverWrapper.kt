/*
 * Keeps at most two observers: one for chat messages, watching two tables, and one for
 * conversations, watching one table. Each is created on the first add call. A later add replaces
 * the callback and registers again only if the database instance changed. Destroy calls detach the
 * observer and drop it, so the next add builds a fresh one. Refresh calls do nothing when no
 * observer exists.
 */
package com.common.support.majlis.db.chat.observe

import ijiami_SDK_Auth.s.s.s

class ChatInvalidationTrackerObserverWrapper {
    /**
     * These fields are the strong references that keep the weakly registered observers alive.
     */
    private var conversationObserver: ChatInvalidationTrackerObserver? = null
    private var chatMessageObserver: ChatInvalidationTrackerObserver? = null

    fun addChatMsgDatabaseObserver(callback: () -> Unit) {
        if (this.chatMessageObserver == null) {
            this.chatMessageObserver =
                ChatInvalidationTrackerObserver(
                    arrayOf(
                        s.d(byteArrayOf(), ""),
                        s.d(byteArrayOf(), ""),
                    )
                )
        }
        // Runs even when the observer already existed, so a second add replaces the earlier
        // callback rather than adding another.
        this.chatMessageObserver?.apply {
            setCallback(callback)
            registerIfNecessary()
        }
    }

    fun addConversationDatabaseObserver(callback: () -> Unit) {
        if (this.conversationObserver == null) {
            this.conversationObserver =
                ChatInvalidationTrackerObserver(
                    arrayOf(
                        s.d(byteArrayOf(), ""),
                    )
                )
        }
        this.conversationObserver?.apply {
            setCallback(callback)
            registerIfNecessary()
        }
    }

    fun destroyChatMessage() {
        this.chatMessageObserver?.destroy()
        // Clearing the field lets the next addChatMsgDatabaseObserver create and register a new
        // observer.
        this.chatMessageObserver = null
    }

    fun destroyConversation() {
        this.conversationObserver?.destroy()
        this.conversationObserver = null
    }

    /**
     * Does nothing until addChatMsgDatabaseObserver has been called, or after destroyChatMessage.
     */
    fun refreshChatMessageVersionsSync() {
        this.chatMessageObserver?.refreshVersionsSync()
    }

    fun refreshConversationVersionsSync() {
        this.conversationObserver?.refreshVersionsSync()
    }
}
