/*
 * Turns two protobuf expression notifications, one tied to a mic seat and one not, into one model
 * of expression id, seat, sender and random result.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class SendMicEmojiModel(
    val emojiId: Long,
    val micNum: Int,
    val srcUser: RoomUserBean,
    val resultNumber: Int
) {
    constructor(it: LongLinkClientProto.NotifyMicExpression) : this(
        it.expressionId,
        it.micOrder,
        RoomUserBean(it.user),
        it.randomNumber
    )

    /**
     * Expressions not tied to a seat get micNum -1.
     */
    constructor(it: LongLinkClientProto.NotifyExpression) : this(
        it.expressionId,
        -1,
        RoomUserBean(it.user),
        it.randomNumber
    )

    /**
     * A resultNumber of 0 or less means no random result was drawn.
     */
    fun hasResult(): Boolean {
        return resultNumber > 0
    }

}
