/*
 * Wraps a SendEmojiModel as a RoomUserMsgModel built from its sender, 4104L and its originData.
 */
package com.common.support.majlis.core.data.notification

data class SendEmojiMsgModel(
    override val id: String,
    val sendEmojiModel: SendEmojiModel,
    var animFirstShow: Boolean = true,
) : RoomUserMsgModel(
    id, sendEmojiModel.srcUser.convertToTinyEntity(), "",
    4104L, sendEmojiModel.originData, ""
)
