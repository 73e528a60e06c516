/*
 * Holds one PagingData snapshot for the chat screen, and invoking it from a coroutine submits that
 * snapshot to the screen's adapter.
 */
package com.common.support.majlis.ui.chat.detail

import androidx.paging.PagingData
import com.common.support.majlis.core.data.request.ChatMessageWithFriendModel

class ChatDetailSingleSubmitPaging(
    private val adapterSource: ChatDetailSingle,
    private val pagingData: PagingData<ChatMessageWithFriendModel>
) {
    /**
     * This is a suspend call, so it must run inside a coroutine while submitData is in progress.
     */
    suspend operator fun invoke() {
        adapterSource.adapter.submitData(pagingData)
    }
}
