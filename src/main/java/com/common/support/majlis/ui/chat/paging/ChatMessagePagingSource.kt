/*
 * Feeds chat messages with friend data into the base class's offset paging, sizing it by the
 * engine's current single-message count and reloading whenever the chat message database changes.
 */
package com.common.support.majlis.ui.chat.paging

import com.common.support.majlis.core.data.request.ChatMessageWithFriendModel
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.chat.config.ChatDataFilter

class ChatMessagePagingSource constructor(
    private val chatEngine: ChatEngine,
    private val filter: ChatDataFilter
) : BasePagingSource<ChatMessageWithFriendModel>(chatEngine) {

    init {
        // Invalidating on each database change makes paging create a new source, whose item count
        // starts unset, so the total is queried again on its first load.
        chatEngine.addChatMsgDatabaseObserver {
            invalidate()
        }
    }

    override suspend fun getDataSourceTotalCount(): Int {
        return chatEngine.queryCurrentSingleMessageCount()
    }

    override suspend fun loadDataSource(limit: Int, offset: Int, isInitialLoad: Boolean): List<ChatMessageWithFriendModel> {
        return chatEngine.queryAllMessagesWithFriend(filter, limit, offset, isInitialLoad)
    }
}
