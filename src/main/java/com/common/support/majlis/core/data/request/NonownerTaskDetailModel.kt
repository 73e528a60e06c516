/*
 * Holds a member group task's type and growth figures as a parcelable, filled from the HTTP API
 * MemberTaskDetail message.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.MemberGroupTaskType
import com.common.support.majlis.core.type.TypeConstructor

import kotlinx.parcelize.Parcelize

@Parcelize
data class NonownerTaskDetailModel(
    val taskType: MemberGroupTaskType,
    val todayGrowth: Long,
    val todayMaxGrowth: Long,
    val taskMinGrowth: Long
) : Parcelable {

    /**
     * The type goes through TypeConstructor, getExp becomes todayGrowth, maxExp becomes
     * todayMaxGrowth, and single becomes taskMinGrowth.
     */
    constructor(detail: HttpApiCommonProto.MemberTaskDetail) : this(TypeConstructor.createMemberGroupTaskType(detail.taskType), detail.getExp, detail.maxExp, detail.single)
}
