/*
 * Carries one room's ranking entry as a Parcelable value and builds it from either of two protobuf
 * rank messages, mapping points to growth, diffPoints to diffGrowth, image to roomAvatarUrl and
 * prettyId to showId.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberGroupRankModel(
    val roomId: Long,
    val showId: String,
    val growth: Long,
    val rank: Int,
    val roomName: String,
    val roomAvatarUrl: String,
    val diffGrowth: Long,
    val countryId: Int,
    val isWhiteUser: Boolean = false
) : Parcelable {

    /**
     * The item's sort field supplies the rank, narrowed with toInt, and a null prettyId becomes an
     * empty showId.
     */
    constructor(item: HttpRoomProto.RoomRankItem) : this(
        item.roomId,
        item.prettyId ?: "",
        item.points,
        item.sort.toInt(),
        item.name,
        item.image,
        item.diffPoints,
        item.countryId,
        item.isWhiteUser
    )

    /**
     * Here rank is copied as it is, with the same empty-string fallback for prettyId.
     */
    constructor(rank: HttpApiCommonProto.RoomMemberGroupRank) : this(
        rank.roomId,
        rank.prettyId ?: "",
        rank.points,
        rank.rank,
        rank.name,
        rank.image,
        rank.diffPoints,
        rank.countryId,
        rank.isWhiteUser
    )
}
