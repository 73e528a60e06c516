package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.data.bean.ConversationBean

/**
 * description: 对话及消息、好友信息
 */
data class ConversationWithMessageAndFriendModel(
    val conversation: ConversationBean,
    val chatMessage: ChatMessageModel?,
    val friendInfo: FriendModel?
)
