/*
 * Parcelable detail for one payment report, tagged by a PaySituationType; every other field has a
 * default, so only the situation must be given.
 */
package com.common.support.majlis.core.data.local

import android.os.Parcelable

import androidx.annotation.Keep

import com.common.support.majlis.core.engine.trade.proxy.PayGeneralProcessor
import com.common.support.majlis.core.type.PaySituationType

import kotlinx.parcelize.Parcelize

/**
 * thirdId and createAt defaults are evaluated per construction, taking PayGeneralProcessor.thirdId
 * and the current epoch milliseconds then; paySdkVersion is a var and may be reassigned
 * afterwards.
 */
@Keep
@Parcelize
data class ReportPayDetailModel(
    val situation: PaySituationType,
    val orderId: String = "",
    val token: String = "",
    val desc: String = "",
    val thirdId: String = PayGeneralProcessor.thirdId,
    val createAt: Long = System.currentTimeMillis(),
    /** 方式sdk版本 */
    var paySdkVersion: String = ""
) : Parcelable {
}
