/*
 * Turns a lucky-draw result into a room chat message sent by the draw's operating user, with empty
 * text and replies off.
 */
package com.common.support.majlis.core.data.notification

/**
 * animFirstShow is the only mutable field and starts true.
 */
data class LuckyDrawMsgModel(
    override val id: String,
    val luckyDrawModel: LuckyDrawModel,
    var animFirstShow: Boolean = true
) : RoomUserMsgModel(
    id = id,
    srcUser = luckyDrawModel.operateUser,
    originData = "",
    msgHead = 4907L,
    content = "",
    reportContent = "",
) {

    override fun isSupportReply(): Boolean = false

}
