package com.common.support.majlis.core.type

/**
 * Kinds of items in a system reward message.
 */
enum class SystemRewardItemType(val value: Int)
