/*
 * Holds a user's gold, silver and copper medal counts and the medals they wear, as a Parcelable
 * value. It can be built from either of two protobuf UserMedal messages; both constructors copy
 * the counts unchanged and turn each worn medal into a UserInfoMedalWearModel.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfoMedalModel(
        val goldNum: Long,
        val silverNum: Long,
        val copperNum: Long,
        val wearModelList: List<UserInfoMedalWearModel>
) : Parcelable {
    constructor(medal: HttpRoomProto.UserMedal) : this(
            goldNum = medal.goldNum,
            silverNum = medal.silverNum,
            copperNum = medal.copperNum,
            wearModelList = medal.userWearMedalList?.map {
                UserInfoMedalWearModel(it)
            } ?: emptyList()
    )

    constructor(medal: HttpApiCommonProto.UserMedal) : this(
            goldNum = medal.goldNum,
            silverNum = medal.silverNum,
            copperNum = medal.copperNum,
            wearModelList = medal.userWearMedalList?.map {
                UserInfoMedalWearModel(it)
            } ?: emptyList()
    )
}
