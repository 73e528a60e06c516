package com.common.support.majlis.core.data.request

import androidx.annotation.Keep

/**
 * One item of a system reward message as the message shows it: its picture, how many, and how long it lasts
 * in seconds (0 or -1 when it does not expire).
 */
@Keep
data class ChatSystemBackpackModel(
    val capsuleUrl: String,
    val useTimes: Int,
    val expireTime: Long
) {

    constructor(item: SystemRewardItemModel) : this(item.staticImageUrl, item.quantity, item.validPeriodInSeconds)
}
