/*
 * Stores VIP level progress, with the maximum level, current level, accumulated, maintain and
 * upgrade scores, and expiry time.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.HttpRoomProto

/**
 * @Description: 等级信息
 */
data class VipLevelInfoModel(
    val vipMaxLevel: Long,
    /**
     * 当前vip等级（服务端数据）
     */
    val vipCurrentLevel: Long,
    /**
     * 当前累计积分
     */
    val currentScore: Long,
    val maintainScore: Long,
    val upgradeScore: Long,
    /**
     * 有效期截止时间（毫秒）
     */
    val effective: Long
) {

    /**
     * The maintain score is taken from the relegation score, and the expiry is converted from
     * seconds to milliseconds, so an end of 1700 becomes 1700000.
     */
    constructor(info: HttpRoomProto.UserVipScoreInfo, vipMaxLevel: Long) : this(
        vipMaxLevel,
        info.vipLevel,
        info.currentScore.toLong(),
        info.relegationScore.toLong(),
        // 已达最高等级时取保级积分
        if (info.vipLevel == vipMaxLevel) info.relegationScore.toLong() else info.upgradeScore.toLong(),
        info.endUnix * 1000
    )
}
