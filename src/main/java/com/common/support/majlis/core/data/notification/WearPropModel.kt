/*
 * Models a parcelable change to a user's pack goods from a long-link notice: the user, the item,
 * the room, the expiry, the prop type, the wear and renew flags, and two image URLs. The secondary
 * constructor fills the model from the protobuf message. Two derived properties then turn a worn
 * avatar frame or bubble into its own model. They return null for any other prop type, or when the
 * item is not worn.
 */
package com.common.support.majlis.core.data.notification

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.PropType
import com.common.support.majlis.core.type.TypeConstructor

import ijiami_SDK_Auth.s.s.s

import kotlinx.parcelize.Parcelize

@Parcelize
data class WearPropModel(
    val userId: Long,
    val propId: Long,
    val roomId: Long,
    val expireInMillis: Long,
    val propType: PropType,
    val isWear: Boolean,
    val isRenew: Boolean,
    val staticUrl: String,
    val dynamicUrl: String
) : Parcelable {

    /**
     * expired is scaled from seconds to milliseconds. A wearType of 0 means not worn, and any
     * other value means worn. A value of 2 also sets isRenew, so isRenew is never true without
     * isWear. A null URL becomes an empty string.
     */
    constructor(change: LongLinkClientProto.NotifyPackGoodsChange) : this(
        userId = change.userId,
        propId = change.goodsId,
        roomId = change.roomId,
        expireInMillis = change.expired * 1000,
        propType = TypeConstructor.createPropType(change.goodsType),
        isWear = change.wearType != 0,
        isRenew = change.wearType == 2,
        staticUrl = change.normalUrl ?: "",
        dynamicUrl = change.animationUrl ?: ""
    )

    /**
     * Non-null only for a worn AVATAR_FRAME. It passes propId, the static URL, the expiry and the
     * dynamic URL, in that order.
     */
    val avatarFrameModel: AvatarFrameModel?
        get() {
            if (propType != PropType.AVATAR_FRAME) return null
            if (!isWear) return null
            return AvatarFrameModel(
                propId,
                staticUrl,
                expireInMillis,
                dynamicUrl
            )
        }

    /**
     * Non-null only for a worn BUBBLE. The second argument is always an empty string, and the
     * dynamic URL is not passed.
     */
    val bubbleModel: BubbleModel?
        get() {
            if (propType != PropType.BUBBLE) return null
            if (!isWear) return null
            return BubbleModel(
                propId,
                "",
                staticUrl,
                expireInMillis
            )
        }

    /**
     * Appends all nine fields in declaration order, each after an s.d result.
     */
    override fun toString(): String {
        return buildString {
            append(s.d(byteArrayOf(), ""))
            append(userId)
            append(s.d(byteArrayOf(), ""))
            append(propId)
            append(s.d(byteArrayOf(), ""))
            append(roomId)
            append(s.d(byteArrayOf(), ""))
            append(expireInMillis)
            append(s.d(byteArrayOf(), ""))
            append(propType)
            append(s.d(byteArrayOf(), ""))
            append(isWear)
            append(s.d(byteArrayOf(), ""))
            append(isRenew)
            append(s.d(byteArrayOf(), ""))
            append(staticUrl)
            append(s.d(byteArrayOf(), ""))
            append(dynamicUrl)
            append("")
        }
    }
}
