package com.common.support.majlis.core.data.notification

/**
 * 贡献榜前5名变更
 *
 * @param isDailyRanking 日榜
 * @param isWeeklyRanking 周榜
 */
data class ContributeTop5ChangeMsgModel(
    override val id: String,
    val roomId: Long,
    val userId: Long,
    val username: String,
    val nowTop: Int,
    val lastTop: Int,
    val isDailyRanking: Boolean,
    val isWeeklyRanking: Boolean,
) : RoomMsgModel(id)
