/*
 * Wraps a text message sent as a reply to an avatar-frame message, building the room message from
 * the text's sender, content and mentions.
 */
package com.common.support.majlis.core.data.notification

data class AvatarFrameMsgReplyModel(
    override val id: String,
    val sendTextMsgModel: SendTextMsgModel,
    var replyMsgModel: SendAvatarFrameModel
) : RoomUserMsgModel(
    id,
    sendTextMsgModel.srcUser.convertToTinyEntity(),
    sendTextMsgModel.content,
    // message type code
    4053L,
    sendTextMsgModel.originData,
    getAtUserWithContent(sendTextMsgModel.content, sendTextMsgModel.targetUsers)
)
