/*
 * Turns four kinds of owned item from the room protobuf responses into one parcelable model, and
 * tags each one with its StoreGoodsType. Each secondary constructor passes the proto fields by
 * position into the primary constructor. The bubble and frame constructors leave imageSmall at its
 * empty default. The companion builds a theme entry with id zero and blank media.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.RestrictTo

import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.StoreGoodsType

import kotlinx.parcelize.Parcelize

@Parcelize
data class BagGoodsModel(
    val goodsType: StoreGoodsType,
    val id: Long,
    val name: String,
    val image: String,
    val number: Long,
    val expired: Long,
    val useStatus: Boolean,
    val tag: Int,
    val royalTag: Long,
    val animationName: String,
    val animationUrl: String,
    val imageSmall: String = ""
) : Parcelable {

    companion object {
        /**
         * Id zero marks the default theme entry made by createDefaultThemeModel.
         */
        const val DEFAULT_BACKGROUND_ID = 0L

        /**
         * Only useStatus and name vary; the counts, expiry and tags are zero and the strings are
         * empty.
         */
        fun createDefaultThemeModel(useStatus: Boolean, name: String) =
            BagGoodsModel(StoreGoodsType.THEME, DEFAULT_BACKGROUND_ID, name, "", 0, 0, useStatus, 0, 0, "", "", "")

    }

    /**
     * Uses bubbleId as id; the bubble proto gives no small image.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    constructor(item: HttpRoomProto.BubblePackItem) : this(
        StoreGoodsType.BUBBLE,
        item.bubbleId,
        item.name,
        item.image,
        item.number,
        item.expired,
        item.useStatus,
        item.tag,
        item.royalTag,
        item.animationName,
        item.animationUrl
    )

    /**
     * Theme items take goodsId as id and keep imageSmall.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    constructor(item: HttpRoomProto.BackgroundPackItem) : this(
        StoreGoodsType.THEME,
        item.goodsId,
        item.name,
        item.image,
        item.number,
        item.expired,
        item.useStatus,
        item.tag,
        item.royalTag,
        item.animationName,
        item.animationUrl,
        item.imageSmall
    )

    /**
     * Uses avatarFrameId as id; imageSmall stays empty.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    constructor(item: HttpRoomProto.AvatarFramePackItem) : this(
        StoreGoodsType.FRAME,
        item.avatarFrameId,
        item.name,
        item.image,
        item.number,
        item.expired,
        item.useStatus,
        item.tag,
        item.royalTag,
        item.animationName,
        item.animationUrl
    )

    /**
     * Maps the same fields as the theme constructor, including goodsId and imageSmall.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    constructor(item: HttpRoomProto.ProfilePackItem) : this(
        StoreGoodsType.PROFILE,
        item.goodsId,
        item.name,
        item.image,
        item.number,
        item.expired,
        item.useStatus,
        item.tag,
        item.royalTag,
        item.animationName,
        item.animationUrl,
        item.imageSmall
    )
}
