/*
 * Holds a game-expression notification from the room long link, unpacked from its protobuf message
 * and passed to BaseRoomSendMsgModel with the expression id as payload.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class SendEmojiModel(
    val emojiId: Long,
    val srcUser: RoomUserBean,
    val resultNumber: Int,
    val msgId: String,
    internal var originData: String,
) : BaseRoomSendMsgModel(msgId, emojiId, srcUser.convertToTinyEntity()) {
    /**
     * randomNumber becomes resultNumber, so hasResult holds only above zero; for example, 3 counts
     * as a result and 0 does not.
     */
    constructor(expression: LongLinkClientProto.NotifySendGameExpression) : this(
        expression.expressionId,
        RoomUserBean(expression.user),
        expression.randomNumber,
        expression.msgId ?: "",
        expression.toByteArray().toString(kotlin.text.Charsets.ISO_8859_1),
    )
    /**
     * 是否带有结果
     */
    fun hasResult(): Boolean = resultNumber > 0
}
