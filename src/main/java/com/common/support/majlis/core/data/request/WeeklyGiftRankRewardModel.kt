/*
 * Holds the weekly-rank reward values for first, second and third place, built from the protobuf
 * message, as a Parcelable.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class WeeklyGiftRankRewardModel(
    val first: Long,
    val second: Long,
    val third: Long
) : Parcelable {
    /**
     * Copies the three places one-to-one with no conversion.
     */
    constructor(reward: HttpApiCommonProto.WeekRankReward) : this(
        first = reward.first,
        second = reward.second,
        third = reward.third,
    )
}
