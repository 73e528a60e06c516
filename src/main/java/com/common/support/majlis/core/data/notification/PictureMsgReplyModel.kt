/*
 * Models a text reply to a picture: sender, content and origin data come from sendTextMsgModel,
 * and the replied-to picture sits in replyMsgModel.
 */
package com.common.support.majlis.core.data.notification

data class PictureMsgReplyModel(
        override val id: String,
        val sendTextMsgModel: SendTextMsgModel,
        var replyMsgModel: SendPictureModel,
) : RoomUserMsgModel(id = id,
        srcUser = sendTextMsgModel.srcUser.convertToTinyEntity(),
        content = sendTextMsgModel.content,
        msgHead = 4053L,
        originData = sendTextMsgModel.originData,
        reportContent = getAtUserWithContent(sendTextMsgModel.content, sendTextMsgModel.targetUsers)
)
