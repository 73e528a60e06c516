/*
 * Holds a room's contribution-ranking top-5 change, built from a long-link chat-area proto message
 * whose numeric type says whether the daily or weekly board changed.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

/**
 * 贡献榜Top5变化通知
 *
 * @param isDailyRanking 日榜
 * @param isWeeklyRanking 周榜
 */
data class ContributeTop5ChangeModel(
    val roomId: Long,
    val userId: Long,
    val username: String,
    val nowTop: Int,
    val lastTop: Int,
    val isDailyRanking: Boolean,
    val isWeeklyRanking: Boolean,
) {
    /**
     * A type of 0 marks the daily board and 1 the weekly board; any other type value leaves both
     * flags false.
     */
    constructor(msg: LongLinkClientProto.NotifyRoomChatAreaMsg) : this(
        roomId = msg.roomId,
        userId = msg.userId,
        username = msg.name,
        nowTop = msg.nowTop,
        lastTop = msg.lastTop,
        isDailyRanking = msg.type == 0,
        isWeeklyRanking = msg.type == 1
    )
}
