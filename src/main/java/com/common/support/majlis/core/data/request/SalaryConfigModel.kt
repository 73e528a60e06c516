/*
 * Parcelable wage tier pairing a grade range with a reward rate, read from a protobuf WageConf.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import kotlinx.parcelize.Parcelize

/**
 * @description 薪水配置模型
 */
@Parcelize
data class SalaryConfigModel(
    val minGrade: Int,
    val maxGrade: Int,
    val rewardRate: Double
) : Parcelable {

    /**
     * Maps the message's minLevel and maxLevel onto minGrade and maxGrade.
     */
    constructor(conf: HttpApiCommonProto.WageConf) : this(
        conf.minLevel,
        conf.maxLevel,
        conf.rewardRate
    ) {

    }
}
