/*
 * Wraps a LuckyNumberModel as a room chat message sent by its operating user, with empty content
 * and replies turned off.
 */
package com.common.support.majlis.core.data.notification

data class LuckyNumberMsgModel(
    override val id: String,
    val luckyNumberModel: LuckyNumberModel,
) : RoomUserMsgModel(
    id = id,
    srcUser = luckyNumberModel.operateUser.convertToTinyEntity(),
    originData = "",
    msgHead = 4093L,
    content = "",
    reportContent = "",
) {
    override fun isSupportReply(): Boolean = false
}
