/*
 * Holds one weekly-rank gift entry, built from the protobuf message, as a Parcelable that can be
 * passed between Android components.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class WeeklyGiftRankDetailModel(
    val giftId: Long,
    val price: Int,
    val iconUrl: String,
) : Parcelable {
    /**
     * A null icon becomes an empty string, so iconUrl is never null.
     */
    constructor(rank: HttpApiCommonProto.WeekRank) : this(
        giftId = rank.giftId,
        price = rank.price,
        iconUrl = rank.icon ?: ""
    )
}
