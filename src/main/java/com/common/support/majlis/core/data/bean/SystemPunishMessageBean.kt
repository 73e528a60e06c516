package com.common.support.majlis.core.data.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * @Description 系统惩罚消息bean
 */
@Keep
@Parcelize
data class SystemPunishMessageBean(
    val content: String,
    val expireTime: String
) : Parcelable
