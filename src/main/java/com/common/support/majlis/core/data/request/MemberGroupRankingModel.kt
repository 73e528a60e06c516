/*
 * Pairs a ranked list of rooms with the current room's own entry, building each from one of three
 * ranking responses through MemberGroupRankModel's constructors.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpRoomProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberGroupRankingModel(
    val top50RankList: List<MemberGroupRankModel>,
    val currentRoomRank: MemberGroupRankModel
) : Parcelable {

    /**
     * This response and the next both carry RoomRankItem entries, and the list keeps the order and
     * length it arrives with, with no trimming to fifty.
     */
    constructor(resp: HttpRoomProto.GetRoomMemberGroupScoreRankListResp) : this(
        top50RankList = resp.roomRankListList.map { MemberGroupRankModel(it) },
        currentRoomRank = MemberGroupRankModel(resp.myRoomRank)
    )

    constructor(resp: HttpRoomProto.GetRoomGiftRankListResp) : this(
        top50RankList = resp.roomRankListList.map { MemberGroupRankModel(it) },
        currentRoomRank = MemberGroupRankModel(resp.myRoomRank)
    )

    /**
     * This response uses topList and roomInfo, which go through the RoomMemberGroupRank
     * constructor instead.
     */
    constructor(resp: HttpApiWebExtraProto.GetRoomMemberGroupRankListResp) : this(
        top50RankList = resp.topListList.map { MemberGroupRankModel(it) },
        currentRoomRank = MemberGroupRankModel(resp.roomInfo)
    )
}
