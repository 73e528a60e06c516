/*
 * Carries one way of earning level experience: today's accumulated total, the daily cap, the unit
 * size and the experience per unit. It is built from a HttpApiCommonProto.ExpSum message and is
 * Parcelable for passing between Android components. The obtaining type is derived through
 * TypeConstructor.createObtainExpType, while the four counts are copied straight from the message.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.ObtainExpType
import com.common.support.majlis.core.type.TypeConstructor

import ijiami_SDK_Auth.s.s.s

import kotlinx.parcelize.Parcelize

@Parcelize
data class ExpInfoModel(
    val obtainType: ObtainExpType,
    //当日累计等级经验值
    val todaySum: Int,
    //单日上限
    val singleDayCap: Int,
    //单笔单位（几个砖石,分钟）
    val unit: Int,
    //每个单位对应的经验值（等级经验值）
    val expPerUnit: Int
) : Parcelable {

    /**
     * Maps expSum to todaySum, expMax to singleDayCap, single to unit and experience to
     * expPerUnit, and the arguments must stay in the primary constructor's order because they are
     * passed by position.
     */
    constructor(sum: HttpApiCommonProto.ExpSum): this(
        TypeConstructor.createObtainExpType(sum.fType),
        sum.expSum,
        sum.expMax,
        sum.single,
        sum.experience,
    )

    /**
     * Zero tells the Parcelable contract that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpInfoModel) return false

        if (obtainType != other.obtainType) return false
        if (todaySum != other.todaySum) return false
        if (singleDayCap != other.singleDayCap) return false
        if (unit != other.unit) return false
        if (expPerUnit != other.expPerUnit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = obtainType.hashCode()
        result = 31 * result + todaySum
        result = 31 * result + singleDayCap
        result = 31 * result + unit
        result = 31 * result + expPerUnit
        return result
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
        obtainType + s.d(byteArrayOf(), "") +
        todaySum + s.d(byteArrayOf(), "") +
        singleDayCap + s.d(byteArrayOf(), "") +
        unit + s.d(byteArrayOf(), "") +
        expPerUnit + ""
    }

}
