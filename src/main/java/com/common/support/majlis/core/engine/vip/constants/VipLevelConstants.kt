package com.common.support.majlis.core.engine.vip.constants

/**
 * The VIP levels: a user below [minLevel] is not a VIP; [maxLevel] is the highest level.
 */
object VipLevelConstants {
    private const val MIN_LEVEL = 1L
    private const val MAX_LEVEL = 12L

    fun minLevel(): Long = MIN_LEVEL

    fun maxLevel(): Long = MAX_LEVEL

    fun isMaxLevel(level: Long): Boolean = level >= MAX_LEVEL
}
