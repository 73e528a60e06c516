/*
 * Holds one VIP level's limits together with the user's level, score thresholds and effective
 * timestamp as immutable values.
 */
package com.common.support.majlis.core.data.request

data class VipLevelInfoUIModel(
    val level: Long,
    val maxLevel: Long,
    val userLevel: Long,
    val userCurrentScore: Long,
    val userMaintainScore: Long,
    val userUpgradeScore: Long,
    val effectiveTimestamp: Long
)
