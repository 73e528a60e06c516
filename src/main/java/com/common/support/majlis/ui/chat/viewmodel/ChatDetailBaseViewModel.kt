/*
 * Shared base for the chat detail screens: chatEngine reads the current user's engine from
 * MajlisCoreEngine on every access, and queryAllMessages pages that engine's messages through
 * ChatMessagePagingSource with ChatDataFilter.NONE.
 */
package com.common.support.majlis.ui.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.common.support.majlis.core.data.request.ChatMessageWithFriendModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.chat.config.ChatDataFilter
import com.common.support.majlis.ui.base.BaseViewModel
import com.common.support.majlis.ui.chat.paging.ChatMessagePagingSource

/**
 * What the chat detail screens share: the user's chat engine and the open conversation's messages,
 * a page at a time.
 */
open class ChatDetailBaseViewModel : BaseViewModel() {

    val chatEngine: ChatEngine
        get() = MajlisCoreEngine.userEngine.childChatEngine

    /**
     * Each call creates a new Pager and stream, so a screen should keep the LiveData it gets;
     * cachedIn holds loaded pages for as long as viewModelScope lives.
     */
    fun queryAllMessages(): LiveData<PagingData<ChatMessageWithFriendModel>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { ChatMessagePagingSource(chatEngine, ChatDataFilter.NONE) }
            .liveData
            .cachedIn(viewModelScope)

    private companion object {
        const val PAGE_SIZE = 20
    }
}
