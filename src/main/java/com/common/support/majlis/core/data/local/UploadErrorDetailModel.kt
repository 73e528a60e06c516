/*
 * Holds the error code, category title, message and SDK version recorded when an upload fails, and
 * can be parcelled between Android components.
 */
package com.common.support.majlis.core.data.local

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import ijiami_SDK_Auth.s.s.s

import kotlinx.parcelize.Parcelize

/**
 * 上传时的错误信息
 * @param errCode 错误码
 * @param errTitle 错误信息分类显示的名称
 * @param errMsg 错误的信息
 * @param sdkVersion Sdk版本号
 */
@Keep
@Parcelize
data class UploadErrorDetailModel(
    override val errCode: Int,
    val errTitle: String,
    override val errMsg: String,
    val sdkVersion: String,
) : BaseClientErrorDetailModel(errCode, errMsg), Parcelable {
  /**
   * Joins the four fields in declaration order, each preceded by the result of an s.d call.
   */
  override fun toString(): String {
    return s.d(byteArrayOf(), "") + errCode +
        s.d(byteArrayOf(), "") + errTitle +
        s.d(byteArrayOf(), "") + errMsg +
        s.d(byteArrayOf(), "") + sdkVersion
  }
}
