/*
 * Parcelable snapshot of a room member's growth progress and task list, built from a
 * GetRoomMemberTaskResp protobuf response; each task entry is turned into a model by
 * NonownerTaskDetailModel's own constructor.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import kotlinx.parcelize.Parcelize

@Parcelize
data class NonownerTaskInfoModel(
    val currentGrowth: Long,
    val level: Int,
    val remainGrowth: Long,
    val taskDetails: List<NonownerTaskDetailModel>,
    val memberGroupName: String,
    val todayGrowth: Long,
    val todayMaxGrowth: Long,
    val isMaxLevel: Boolean
) : Parcelable {

    /**
     * Fields are renamed, not recomputed: currentExp becomes currentGrowth and requiredExp becomes
     * remainGrowth. A null memberGroupName turns into an empty string.
     */
    constructor(resp: HttpApiWebProto.GetRoomMemberTaskResp) : this(
        resp.currentExp,
        resp.currentLevel,
        resp.requiredExp,
        resp.taskDetailsList.map(::NonownerTaskDetailModel),
        resp.memberGroupName.orEmpty(),
        resp.todayExpEarned,
        resp.todayExpLimit,
        resp.isMaxLevelReached
    )
}
