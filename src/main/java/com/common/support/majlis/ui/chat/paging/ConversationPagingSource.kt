/*
 * Answers the paging base class from ChatEngine: the total count and each page by limit and
 * offset, both queried with the same filter. A conversation database observer registered at
 * construction calls invalidate on every change.
 */
package com.common.support.majlis.ui.chat.paging

import com.common.support.majlis.core.data.request.ConversationWithMessageAndFriendModel
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.chat.config.ChatDataFilter

/** The private conversations of [filter], the newest first, a page at a time; reloads when they change. */
class ConversationPagingSource constructor(
    private val chatEngine: ChatEngine,
    private val filter: ChatDataFilter
) : BasePagingSource<ConversationWithMessageAndFriendModel>(chatEngine) {

    init {
        chatEngine.addConversationDatabaseObserver {
            invalidate()
        }
    }

    override suspend fun getDataSourceTotalCount(): Int {
        return chatEngine.queryAllFriendsConversationCount(filter)
    }

    /**
     * limit and offset go to the engine unchanged; with limit 20 and offset 40 it is asked for 20
     * rows after skipping 40.
     */
    override suspend fun loadDataSource(limit: Int, offset: Int, isInitialLoad: Boolean): List<ConversationWithMessageAndFriendModel> {
        return chatEngine.queryAllFriendsConversations(filter, limit, offset)
    }
}
