/*
 * Pairs a VIP profile with its per-level display list and the index of the current level within
 * that list.
 */
package com.common.support.majlis.core.data.request

data class VipInfoUIModel(
    val model: VipInfoModel,
    val levelListInfo : List<VipLevelInfoUIModel>,
    val currentLevelIndex: Int
)
