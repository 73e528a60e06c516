/*
 * Maps gift-wall entries from two protobuf types into one parcelable model, turning the raw status
 * codes into two booleans and a single status value. Both constructors apply the same mapping, so
 * a change to one must be made in the other too. The selection flag is kept out of the parcel and
 * out of data-class equality.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.GiftLevelType
import com.common.support.majlis.core.type.GiftStatusType
import com.common.support.majlis.core.type.TypeConstructor

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftWallModel(
    val giftId: Long,
    val name: String,
    val price: Int,
    val imageUrl: String,
    val count: Long,
    val level: GiftLevelType,
    val takeOff: Boolean,
    val lighted: Boolean,
    val status: GiftStatusType
) : Parcelable {
    // giftStatus 1 means taken off; lightStatus 2 means lit, 1 means unlit
    constructor(wall: HttpRoomProto.GiftWall) : this(
        giftId = wall.giftId,
        name = wall.name ?: "",
        price = wall.price,
        imageUrl = wall.image ?: "",
        count = wall.num,
        level = TypeConstructor.createGiftLevelType(wall.quality),
        takeOff = wall.giftStatus == 1,
        lighted = wall.lightStatus == 2,
        status = when {
            // Order matters: a taken-off gift reports TAKE_OFF even when lit. For example,
            // giftStatus 1 with lightStatus 2 gives TAKE_OFF while lighted stays true. Any light
            // code other than 1 or 2 gives UNKNOWN.
            wall.giftStatus == 1 -> GiftStatusType.TAKE_OFF
            wall.lightStatus == 2 -> GiftStatusType.LIGHTED
            wall.lightStatus == 1 -> GiftStatusType.UN_LIGHT
            else -> GiftStatusType.UNKNOWN
        }
    )

    /**
     * Same mapping as the HttpRoomProto constructor, applied to the common-API gift wall type.
     */
    constructor(wall: HttpApiCommonProto.GiftWall) : this(
        giftId = wall.giftId,
        name = wall.name ?: "",
        price = wall.price,
        imageUrl = wall.image ?: "",
        count = wall.num,
        level = TypeConstructor.createGiftLevelType(wall.quality),
        takeOff = wall.giftStatus == 1,
        lighted = wall.lightStatus == 2,
        status = when {
            wall.giftStatus == 1 -> GiftStatusType.TAKE_OFF
            wall.lightStatus == 2 -> GiftStatusType.LIGHTED
            wall.lightStatus == 1 -> GiftStatusType.UN_LIGHT
            else -> GiftStatusType.UNKNOWN
        }
    )

    /**
     * Declared in the body, so equals, hashCode and copy ignore it. An unparceled instance always
     * starts with select false.
     */
    @IgnoredOnParcel
    var select = false
}
