/*
 * Same parent mapping as a plain chat message with head 4053, with every parent value taken from
 * sendTextMsgModel alone. replyMsgModel is only stored as its own field and feeds none of the
 * parent values.
 */
package com.common.support.majlis.core.data.notification

import ijiami_SDK_Auth.s.s.s

data class ChatMsgReplyModel(
    override val id: String,
    val sendTextMsgModel: SendTextMsgModel,
    val replyMsgModel: SendTextMsgModel
) : RoomUserMsgModel(
    id = id,
    srcUser = sendTextMsgModel.srcUser.convertToTinyEntity(),
    content = sendTextMsgModel.content,
    msgHead = 4053L,
    originData = sendTextMsgModel.originData,
    reportContent = getAtUserWithContent(sendTextMsgModel.content, sendTextMsgModel.targetUsers)
) {
    override fun toString(): String {
        return s.d(byteArrayOf(), "") + id +
            s.d(byteArrayOf(), "") + sendTextMsgModel +
            s.d(byteArrayOf(), "") + replyMsgModel
    }
}
