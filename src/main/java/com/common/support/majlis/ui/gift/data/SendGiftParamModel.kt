package com.common.support.majlis.ui.gift.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 发送礼物所需要的参数
 */
@Parcelize
data class SendGiftParamModel(
    val selectedUser: BottomUserModel? = null,
    val selectedGiftId: Long = 0,
    val selectedQuantity: Int = 0,
) : Parcelable
