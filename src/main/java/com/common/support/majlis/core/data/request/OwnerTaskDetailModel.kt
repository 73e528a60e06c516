/*
 * Parcelable record of one task's type, finish count and unit, converted from a TaskFinishInfo
 * protobuf message.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.MemberGroupTaskType
import com.common.support.majlis.core.type.TypeConstructor
import kotlinx.parcelize.Parcelize

@Parcelize
data class OwnerTaskDetailModel(
    val taskType: MemberGroupTaskType,
    val finishNum: Long,
    val taskUnit: Int
) : Parcelable {

    /**
     * Only taskType is transformed, through TypeConstructor.createMemberGroupTaskType; finishNum
     * and taskUnit are copied unchanged.
     */
    constructor(info: HttpApiCommonProto.TaskFinishInfo) : this(
        TypeConstructor.createMemberGroupTaskType(info.taskType),
        info.finishNum,
        info.taskUnit
    )
}
