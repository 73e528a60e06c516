package com.common.support.majlis.ui.ranking

import com.common.support.utils.getDP

/**
 * 榜单积分图标的大小: 领奖台上的小一些, 列表里的大一些; 按 375dp 宽的设计稿随屏宽缩放
 */
object RankingIconUtil {

    private const val DESIGN_WIDTH = 375f

    fun getSmallIconSize(isTop: Boolean, screenWidth: Int): Float {
        val size = if (isTop) 14f else 18f
        val designWidth = getDP(DESIGN_WIDTH)
        return if (screenWidth <= 0) getDP(size) else getDP(size) * (screenWidth / designWidth)
    }
}
