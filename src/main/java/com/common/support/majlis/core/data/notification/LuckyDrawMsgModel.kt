package com.common.support.majlis.core.data.notification

data class LuckyDrawMsgModel(
    override val id: String,
    val luckyDrawModel: LuckyDrawModel,
    var animFirstShow: Boolean = true
) : RoomUserMsgModel(
    id = id,
    roomUserBean = luckyDrawModel.operateUser,
    roomId = "",
    type = 4907L,
    content = "",
    reservedJson = "",
) {

    override val isSupportReply: Boolean
        get() = false

}
