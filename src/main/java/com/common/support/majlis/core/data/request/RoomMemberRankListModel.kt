/*
 * Wraps one page of a room member rank list as a Parcelable, filled from either the week or the
 * history rank response.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoomMemberRankListModel(
    val memberList: List<RoomMemberUserInfoModel>,  // 房间成员排行榜列表
    val memberGroupNum: Int,                        // 用户群成员数量
    val currentPage: Int,                           // 当前页码
    val hasNextPage: Boolean,                       // 是否有下一页
) : Parcelable {
    /**
     * Maps each week list entry to RoomMemberUserInfoModel in response order, while member count,
     * page and hasMore are copied straight across.
     */
    constructor(resp: HttpApiWebExtraProto.GetRoomMemberRankListResp) : this(
        resp.weekListList.map { RoomMemberUserInfoModel(it) },
        resp.memberNum, resp.page, resp.hasMore
    )

    /**
     * Uses the same mapping as the week response, but reads the history list instead.
     */
    constructor(resp: HttpApiWebExtraProto.GetRoomMemberHistoryRankListResp) : this(
        resp.historyListList.map { RoomMemberUserInfoModel(it) },
        resp.memberNum, resp.page, resp.hasMore
    )
}
