/*
 * Carries a sticker reply's image URL and pixel size as a Parcelable value, built straight from
 * the long-link SayStickerRes response.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class SendMicEmojiMsgResultModel(
    /**
     * 图片地址
     */
    val imageUrl: String,
    /**
     * 宽
     */
    val imageWidth: Int,
    /**
     * 高
     */
    val imageHeight: Int
) : Parcelable {
    /**
     * A null image URL becomes an empty string.
     */
    constructor(res: LongLinkClientProto.SayStickerRes) : this(
        res.imageUrl.orEmpty(),
        res.picWidth,
        res.picHeight
    )
}
