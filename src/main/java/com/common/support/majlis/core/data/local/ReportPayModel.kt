/*
 * Parcelable top-level payment report that wraps one ReportPayDetailModel with a session id, a
 * numeric pay type and an operation string.
 */
package com.common.support.majlis.core.data.local

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ReportPayModel(
    /** 事件流水 */
    val sessionId: String,
    val payType: Int,
    val operate: String,
    val detail: ReportPayDetailModel
) : Parcelable {
}
