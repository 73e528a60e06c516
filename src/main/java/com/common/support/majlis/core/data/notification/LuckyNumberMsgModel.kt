package com.common.support.majlis.core.data.notification

data class LuckyNumberMsgModel(
    override val id: String,
    val luckyNumberModel: LuckyNumberModel,
) : RoomUserMsgModel(
    id = id,
    roomUserBean = luckyNumberModel.operateUser.convertToTinyEntity(),
    roomId = "",
    type = 4093L,
    content = "",
    reservedJson = "",
) {
    override val isSupportReply: Boolean
        get() = false
}
