/*
 * GiftModel is a parcelable gift record that can be built from either of two protobuf PropItem
 * types. Both secondary constructors map fields the same way: nullable name, icon, resourceId and
 * markDesc fall back to empty strings, and region and currency are converted through
 * TypeConstructor. Two flags on the item choose the gift type.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.CurrencyType
import com.common.support.majlis.core.type.GiftType
import com.common.support.majlis.core.type.TypeConstructor
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftModel(
    val id: Long,
    val name: String,
    val price: Int,
    val imageUrl: String,
    val region: RegionType,
    val sort: Int,
    val resId: String,
    val isActivity: Boolean,
    val isWeekStar: Boolean, //是否周星礼物
    val isCustomized: Boolean,
    val isMusic: Boolean,//是否带音色
    val isGlobal: Boolean,//是否大礼物
    val markDesc: String,//提示语
    val giftType: GiftType,
    val memberLevelLimit: Int ,
    val vipLevelLimit: Int,
    val activityImageUrl: String,
    val activityUrl: String,
    val currencyType : CurrencyType
) : Parcelable {
    /**
     * Several fields are renamed from the proto: isSound becomes isMusic, isBigGift becomes
     * isGlobal, icon becomes imageUrl, and the userMemberLevel and userVipLevel limits are copied
     * as they are.
     */
    constructor(item: HttpRoomProto.PropItem) : this(
        id = item.id,
        name = item.name ?: "",
        price = item.price,
        imageUrl = item.icon ?: "",
        region = TypeConstructor.createRegionType(item.region),
        sort = item.sort,
        resId = item.resourceId ?: "",
        isActivity = item.isActivity,
        isWeekStar = item.isWeekStar,
        isCustomized = item.isCustomized,
        isMusic = item.isSound,
        isGlobal = item.isBigGift,
        markDesc = item.markDesc ?: "",
        giftType = when {
            // The member flag is checked first, so an item with both flags set, for example
            // isMemberLevelGift=true and isVipLevelGift=true, becomes MEMBER.
            item.isMemberLevelGift -> GiftType.MEMBER
            // VIP applies only when the member flag is false; with neither flag set the type is
            // CLASSIC.
            item.isVipLevelGift -> GiftType.VIP
            else -> GiftType.CLASSIC
        },
        memberLevelLimit = item.userMemberLevel ,
        vipLevelLimit = item.userVipLevel ,
        activityImageUrl = item.activityIcon ,
        activityUrl = item.activityUrl ,
        currencyType = TypeConstructor.createCurrencyType(item.currencyType)
    )

    /**
     * This mirrors the HttpRoomProto constructor field for field, so any edit to one should be
     * copied to the other to keep both sources yielding equal models.
     */
    constructor(item: HttpApiCommonProto.PropItem) : this(
        id = item.id,
        name = item.name ?: "",
        price = item.price,
        imageUrl = item.icon ?: "",
        region = TypeConstructor.createRegionType(item.region),
        sort = item.sort,
        resId = item.resourceId ?: "",
        isActivity = item.isActivity,
        isWeekStar = item.isWeekStar,
        isCustomized = item.isCustomized,
        isMusic = item.isSound,
        isGlobal = item.isBigGift,
        markDesc = item.markDesc ?: "",
        giftType = when {
            // The same precedence as above applies: MEMBER wins over VIP.
            item.isMemberLevelGift -> GiftType.MEMBER
            item.isVipLevelGift -> GiftType.VIP
            else -> GiftType.CLASSIC
        },
        memberLevelLimit = item.userMemberLevel ,
        vipLevelLimit = item.userVipLevel ,
        activityImageUrl = item.activityIcon ,
        activityUrl = item.activityUrl ,
        currencyType = TypeConstructor.createCurrencyType(item.currencyType)
    )
}
