/*
 * Wraps a text message sent as a reply to a batch gift; the base message is built from the text
 * alone.
 */
package com.common.support.majlis.core.data.notification

data class BatchGiftMsgReplyModel(
    override val id: String,
    val sendTextMsgModel: SendTextMsgModel,
    val replyMsgModel: BatchSendGiftModel
) : RoomUserMsgModel(
    id,
    sendTextMsgModel.srcUser.convertToTinyEntity(),
    sendTextMsgModel.content,
    // message type code
    4053L,
    sendTextMsgModel.originData,
    getAtUserWithContent(sendTextMsgModel.content, sendTextMsgModel.targetUsers)
)
