/*
 * Turns a batch gift send into a room message with empty text and empty mention fields.
 */
package com.common.support.majlis.core.data.notification

data class BatchGiftMsgModel(
    override val id: String,
    val sendGiftModel: BatchSendGiftModel
) : RoomUserMsgModel(
    id,
    sendGiftModel.srcUser,
    "",
    // message type code
    4078L,
    sendGiftModel.originData,
    ""
)
