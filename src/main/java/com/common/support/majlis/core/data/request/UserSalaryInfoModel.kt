/*
 * Converts a GetUserWageInfoResp protobuf into a parcelable salary summary, mapping pending and
 * yesterday wage fields onto its properties. Null entries in the wage config list are dropped, and
 * a null list yields an empty list.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserSalaryInfoModel(
    val toReceivedSalary: Long,
    val lastDayPoints: Long,
    val rewardRate: Double,
    val lastDaySalary: Long,
    val wageConfigList: List<SalaryConfigModel>
) : Parcelable {
    constructor(resp: HttpApiWebExtraProto.GetUserWageInfoResp) : this(
        resp.pendingWage,
        resp.yesterdayPoints,
        resp.rewardRate,
        resp.yesterdayWage,
        resp.wageConfigListList?.filterNotNull()?.map {
            SalaryConfigModel(it)
        } ?: emptyList()
    )
}
