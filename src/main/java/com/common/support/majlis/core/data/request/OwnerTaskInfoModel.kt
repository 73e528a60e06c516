/*
 * Turns a member-group info protobuf response into a Parcelable model that can travel in a Parcel.
 * The Parcelize plugin generates the parcel code from the primary constructor's properties. The
 * secondary constructor maps the response into the model, and toString dumps the same fields.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import ijiami_SDK_Auth.s.s.s
import kotlinx.parcelize.Parcelize

@Parcelize
data class OwnerTaskInfoModel constructor(
    val userId: Long,
    val roomId: Long,
    val roomName: String,
    val roomImage: String,
    val memberGroupName: String,
    val memberGroupNum: Long,
    val taskDetails: List<OwnerTaskDetailModel>,
    val yesterdayTaskDetails: List<OwnerTaskDetailModel>
) : Parcelable {

    /**
     * A null name, image or group name becomes an empty string. Each list keeps its order, with
     * one OwnerTaskDetailModel built per response entry.
     */
    constructor(resp: HttpApiWebExtraProto.GetMyMemberGroupInfoResp) : this(
        userId = resp.userId,
        roomId = resp.roomId,
        roomName = resp.name ?: "",
        roomImage = resp.image ?: "",
        memberGroupName = resp.memberGroupName ?: "",
        memberGroupNum = resp.memberNum,
        taskDetails = resp.listList.map { OwnerTaskDetailModel(it) },
        yesterdayTaskDetails = resp.yesterdayListList.map {
            OwnerTaskDetailModel(it)
        },
    )

    /**
     * Joins every property in declaration order, each placed after the result of an s.d call.
     */
    override fun toString(): String {
        return "" +
                s.d(byteArrayOf(), "") + userId +
                s.d(byteArrayOf(), "") + roomId +
                s.d(byteArrayOf(), "") + roomName +
                s.d(byteArrayOf(), "") + roomImage +
                s.d(byteArrayOf(), "") + memberGroupName +
                s.d(byteArrayOf(), "") + memberGroupNum +
                s.d(byteArrayOf(), "") + taskDetails +
                s.d(byteArrayOf(), "") + yesterdayTaskDetails +
                ""
    }
}
