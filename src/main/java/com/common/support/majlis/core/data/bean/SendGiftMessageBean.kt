package com.common.support.majlis.core.data.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * @Description 赠送礼物bean
 */
@Keep
@Parcelize
data class SendGiftMessageBean(
    val giftId: Long,
    val num: Long,
    val image: String,
    val price: Double,
    val isFromBackpack: Boolean,
    val vipLevelLimit: Int
) : Parcelable
