/*
 * Describes a gift built from a long-link GiftView message. The secondary constructor maps raw
 * size and currency codes to types through TypeConstructor and fills in missing text. It also
 * reduces two level flags to a single GiftType.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.CurrencyType
import com.common.support.majlis.core.type.GiftSizeType
import com.common.support.majlis.core.type.GiftType
import com.common.support.majlis.core.type.TypeConstructor

data class GiftModel(
    val id: Long,
    val name: String,
    val imageUrl: String,
    val price: Int,
    val size: GiftSizeType,
    val count: Int,
    val currencyType: CurrencyType,
    val resId: String,
    val isCustomGift: Boolean,
    val isMusicGift: Boolean,
    val isGlobalGift: Boolean,
    val giftType: GiftType,
    val memberLevelLimit: Int,
    val vipLevelLimit: Int
) {

    /**
     * A null name, image or resource id becomes an empty string, so these non-null String fields
     * always get a value.
     */
    constructor(view: LongLinkClientProto.GiftView) : this(
        id = view.giftId, name = view.name ?: "",
        imageUrl = view.image ?: "",
        price = view.price,
        size = TypeConstructor.createGiftSizeType(view.fTypeValue),
        count = view.num,
        currencyType = TypeConstructor.createCurrencyType(view.currencyType),
        resId = view.resourceId ?: "",
        isCustomGift = view.isCustomized,
        isMusicGift = view.isSound,
        isGlobalGift = view.isBigGift,
        giftType = when {
            // VIP is checked first, so a gift flagged both VIP-level and member-level counts as
            // VIP. A gift with neither flag falls through to CLASSIC.
            view.isVipLevelGift -> {
                GiftType.VIP
            }
            view.isMemberLevelGift -> {
                GiftType.MEMBER
            }
            else -> {
                GiftType.CLASSIC
            }
        },
        memberLevelLimit = view.userMemberLevel,
        vipLevelLimit = view.userVipLevel
    )
}
