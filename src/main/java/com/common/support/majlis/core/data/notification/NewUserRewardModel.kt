/*
 * Holds a gold-and-gift reward for a new user in a room, Parcelable so it can pass between Android
 * components.
 */
package com.common.support.majlis.core.data.notification

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewUserRewardModel(
    val goldAmount: Long,
    val giftId: Long,
    val giftNum: Int,
    val giftName: String,
    val giftUrl: String,
    val roomId: Long,
    val userId: Long
) : Parcelable {
    /**
     * Builds from the proto reward; a null gift name or URL falls back to an empty string.
     */
    constructor(reward: LongLinkClientProto.NotifyNewUserReward) : this(
        reward.goldAmount,
        reward.giftId,
        reward.giftNum,
        reward.giftName ?: "", reward.giftUrl ?: "", reward.roomId, reward.userId
    )
}
