/*
 * Backs the conversation list: a paged Flow from ConversationPagingSource, led by the adapter's
 * HEAD item, and calls that mark conversations read or delete messages. Everything goes through
 * chatEngineImpl, a getter on MajlisCoreEngine's user engine, so each new paging source the Pager
 * builds reads the engine current at that moment.
 */
package com.common.support.majlis.ui.chat.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import androidx.paging.map
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.chat.config.ChatDataFilter
import com.common.support.majlis.ui.base.BaseViewModel
import com.common.support.majlis.ui.chat.adapter.ConversationAdapter
import com.common.support.majlis.ui.chat.paging.ChatPagingConfig
import com.common.support.majlis.ui.chat.paging.ConversationPagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The message list: the user's chat engine, the private conversations a page at a time (after the
 * list's head row), and what the list marks read or deletes.
 */
class ConversationViewModel : BaseViewModel() {

    val chatEngineImpl: ChatEngine
        get() = MajlisCoreEngine.userEngine.childChatEngine

    /**
     * Pages are widened to Any so the HEAD marker can share the list with conversation rows;
     * insertHeaderItem places it before the first row once the start of the data is loaded, and
     * cachedIn comes after the map so collectors share the pages that already carry the head.
     */
    fun queryAllFriendsConversations(): Flow<PagingData<Any>> =
        Pager(ChatPagingConfig.INSTANCE.defaultPagingConfig) { ConversationPagingSource(chatEngineImpl, ChatDataFilter.NONE) }
            .flow
            .map { page -> page.map { it as Any }.insertHeaderItem(item = ConversationAdapter.HEAD) }
            .cachedIn(viewModelScope)

    fun updateAllActivitiesConversionIsRead() = chatEngineImpl.updateAllActivitiesConversionIsRead()

    fun updateAllSystemConversionIsRead() = chatEngineImpl.updateAllSystemConversionIsRead()

    fun updateSingleConversationIsRead(friendId: Long) = chatEngineImpl.updateSingleConversationIsRead(friendId)

    fun deleteAllMessages(convId: String) = chatEngineImpl.deleteAllMessages(convId)
}
