/*
 * Wraps one page of a room-members protobuf reply as a parcelable model holding page number,
 * member counts and converted members.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReqMembersResultModel(
    val pageIndex: Int,
    val memberCount: Int,
    val roomMaxMemberCount: Int,
    val memberList: List<RoomMemberModel>,
) : Parcelable {
    /**
     * Null entries in the member list are dropped before each becomes a RoomMemberModel, and a
     * null list yields an empty one.
     */
    constructor(resp: HttpApiWebProto.GetRoomMembersResp) : this(
        pageIndex = resp.page,
        memberCount = resp.memberCnt,
        roomMaxMemberCount = resp.maxMember,
        memberList = resp.memberListList?.filterNotNull()?.map { RoomMemberModel(it) } ?: emptyList()
    )

}
