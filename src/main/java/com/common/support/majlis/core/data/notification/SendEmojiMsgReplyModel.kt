package com.common.support.majlis.core.data.notification

data class SendEmojiMsgReplyModel(
    override val id: String,
    val sendTextMsgModel: SendTextMsgModel,
    val replyMsgModel: SendEmojiModel
): RoomUserMsgModel(
    id = id,
    owner = sendTextMsgModel.srcUser.convertToTinyEntity(),
    content = sendTextMsgModel.content,
    createdAt =  4053L,
    extra =  sendTextMsgModel.originData,
    atUsers = getAtUserWithContent(sendTextMsgModel.content, sendTextMsgModel.targetUsers)
)
