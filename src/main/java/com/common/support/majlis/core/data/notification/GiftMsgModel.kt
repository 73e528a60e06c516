/*
 * Presents a sent gift as a room message with header 4061, empty content and empty report text.
 */
package com.common.support.majlis.core.data.notification

data class GiftMsgModel(
    override val id: String,
    val sendGiftModel: SendGiftModel
): RoomUserMsgModel(id = id, srcUser = sendGiftModel.srcUser, content = "", msgHead = 4061L, originData = sendGiftModel.originData, reportContent = "")
