/*
 * Turns the room-list responses from the server into one parcelable model with the rooms, a total
 * count and a list of recommended rooms. Every secondary constructor takes one response type and
 * maps each room entry through HallRoomModel.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto

import kotlinx.parcelize.Parcelize

/**
 * totalCount comes from the response's total field and is not counted from roomList, so the two
 * values can differ.
 */
@Parcelize
data class HallRoomListModel(
    val roomList: List<HallRoomModel>,
    val totalCount: Int,
    val recommendList: List<HallRoomModel> = emptyList()
) : Parcelable {
    /**
     * A null room list gives an empty list, and null entries are dropped before mapping.
     */
    constructor(res: HttpApiWebExtraProto.ListPopularResp) : this(
        roomList = res.roomListList?.filterNotNull()?.map { HallRoomModel(it) } ?: emptyList(),
        totalCount = res.total,
        recommendList = res.recommendRoomListList?.map { HallRoomModel(it) } ?: emptyList(),
    )

    /**
     * Maps the same fields as the popular-list constructor.
     */
    constructor(res: HttpApiWebProto.ListNewResp) : this(
        roomList = res.roomListList?.filterNotNull()?.map { HallRoomModel(it) } ?: emptyList(),
        totalCount = res.total,
        recommendList = res.recommendRoomListList?.map { HallRoomModel(it) } ?: emptyList(),
    )

    constructor(res: HttpApiWebProto.ListFollowResp) : this(
        roomList = res.roomListList?.filterNotNull()?.map { HallRoomModel(it) } ?: emptyList(),
        totalCount = res.total,
        recommendList = res.recommendRoomListList?.map { HallRoomModel(it) } ?: emptyList(),
    )

    constructor(res: HttpApiWebProto.ListJoinedResp) : this(
        roomList = res.roomListList?.filterNotNull()?.map { HallRoomModel(it) } ?: emptyList(),
        totalCount = res.total,
        recommendList = res.recommendRoomListList?.map { HallRoomModel(it) } ?: emptyList(),
    )

    /**
     * Recommended rooms go into recommendList, apart from the main roomList.
     */
    constructor(res: HttpApiWebProto.ListRecommendedResp) : this(
        roomList = res.roomListList?.filterNotNull()?.map { HallRoomModel(it) } ?: emptyList(),
        totalCount = res.total,
        recommendList = res.recommendRoomListList?.map { HallRoomModel(it) } ?: emptyList(),
    )

    /**
     * Turns history responses into the same model.
     */
    constructor(res: HttpApiWebProto.ListHistoryResp) : this(
        roomList = res.roomListList?.filterNotNull()?.map { HallRoomModel(it) } ?: emptyList(),
        totalCount = res.total,
        recommendList = res.recommendRoomListList?.map { HallRoomModel(it) } ?: emptyList(),
    )
}
