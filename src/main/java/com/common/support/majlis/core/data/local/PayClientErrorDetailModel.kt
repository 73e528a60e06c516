/*
 * Parcelable error record for a client-side payment failure; it adds the pay type and the payment
 * SDK version to the base error code and message.
 */
package com.common.support.majlis.core.data.local

import android.os.Parcelable

import androidx.annotation.Keep

import com.common.support.majlis.config.MajlisConfig

import kotlinx.parcelize.Parcelize

/**
 * The two version defaults read MajlisConfig each time an instance is built without them, so they
 * hold the values at construction.
 */
@Keep
@Parcelize
data class PayClientErrorDetailModel(
    override val errCode: Int,
    override val errMsg: String,
    val payType: String,
    val paySdkVersion: String,
    val appVersion: String = MajlisConfig.appVersion,
    val sdkVersion: String = MajlisConfig.sdkVersion
) : BaseClientErrorDetailModel(errCode, errMsg), Parcelable{
}
