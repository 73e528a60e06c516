/*
 * Retry callback that hands a chat message model back to ChatDetailSingle.reSendMessage so it is
 * sent again.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.core.data.request.ChatMessageModel

class ChatDetailSingleReSend(private val view: ChatDetailSingle) : (ChatMessageModel) -> Unit {
    override fun invoke(model: ChatMessageModel) {
        view.reSendMessage(model)
    }
}
