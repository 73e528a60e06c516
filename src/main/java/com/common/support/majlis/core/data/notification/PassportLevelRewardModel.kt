/*
 * Holds a passport level reward notice, built straight from the long-link protobuf message, and
 * sorts it by status code.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class PassportLevelRewardModel(
        val seasonId: Int,
        val userId: Long,
        val level: Int,
        val url: String,
        // 1：新奖励，2：新通行证
        val status: Long,
) {
    constructor(reward: LongLinkClientProto.NotifyPassportLevelReward) : this(reward.seasonId,
            reward.userId,
            reward.level,
            reward.url,
            reward.status)
    /**
     * Any status other than 1 or 2 makes both checks false.
     */
    fun isNewPass(): Boolean {
        return status == 2L
    }
    fun isNewReward(): Boolean {
        return status == 1L
    }
}
