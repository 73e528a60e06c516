/*
 * Holds one room as shown in a room hall list, and can be built from either of two protobuf room
 * messages. Each secondary constructor copies the proto fields across and replaces null strings
 * with empty ones. Room type and region are converted through TypeConstructor, and the official
 * flag becomes true only when it equals 1. The follow and join states stay raw Ints, and hasFollow
 * and hasJoin read them as booleans.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.RoomType
import com.common.support.majlis.core.type.TypeConstructor
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the primary-constructor properties, and equals and copy compare all of
 * them. That includes the roomWearMedal list, so two rooms with different medals are not equal.
 */
@Parcelize
data class HallRoomModel (
    val roomId: Long,
    val showId: String,
    /**
     * 房间图片的Url
     */
    val imageUrl: String,
    val type: RoomType,
    val tag: Long,
    val countryId: Int,
    val countryCode: String,
    val region: RegionType,
    val name: String,
    val notice: String,
    /**
     * 观看人数
     */
    val onlineCount: Int,
    /**
     * 是否官方房间
     */
    val isOfficial: Boolean,
    val level: Int,
    val state: Int,
    /**
     * 加入房间的时间
     */
    val joinTime: String,
    /**
     * 关注房间的时间
     */
    val followTime: String,
    val tagContent:String,
    val memberGroupRank: Int,
    val memberGroupName: String,
    /**
     * 是否有关注该房间。1-已关注，0-未关注
     */
    val isFollowed: Int,
    /**
     * 是否有进入该房间
     */
    val isJoined: Int,
    /**
     * 活动角标
     */
    val activityTagType:Int,
    /**
     * 房间佩戴的勋章
     */
    val roomWearMedal: List<WearMeal>,

    ) : Parcelable {

    /**
     * True only for 1. A value of 0, or any value other than 1, reads as not followed. It has no
     * backing field, so it is never parcelled and is worked out again from isFollowed after
     * unparcelling.
     */
    val hasFollow: Boolean
        get() = isFollowed == 1

    /**
     * 是否有进入该房间
     */
    val hasJoin: Boolean
        get() = isJoined == 1

    /**
     * This message is not read for tag text, activity tag or medals, so those fields get "", 0 and
     * an empty list. The online count comes from onlineNum.
     */
    constructor(proto: HttpRoomProto.RoomView) : this(
        roomId = proto.roomId,
        showId = proto.prettyId ?: "",
        imageUrl = proto.image ?: "",
        type = TypeConstructor.createRoomType(proto.type),
        tag = proto.tag,
        countryId = proto.countryId,
        countryCode = proto.countryCode,
        region = TypeConstructor.createRegionType(proto.region),
        name = proto.name ?: "",
        notice = proto.notice ?: "",
        onlineCount = proto.onlineNum,
        isOfficial = proto.official == 1,
        level = proto.level,
        state = proto.state,
        joinTime = proto.joinedTime ?: "",
        followTime = proto.followTime ?: "",
        tagContent = "",
        memberGroupRank = proto.memberGroupRank,
        memberGroupName = proto.memberGroupName,
        isFollowed = proto.isFollowed,
        isJoined = proto.isJoined,
        activityTagType = 0,
        roomWearMedal = emptyList(),
    )

    /**
     * This message fills every field, reading the online count from onlineCnt and the medals from
     * roomWearMedalList.
     */
    constructor(proto: HttpApiCommonProto.RoomView) : this(
        roomId = proto.roomId,
        showId = proto.prettyId ?: "",
        imageUrl = proto.image ?: "",
        type = TypeConstructor.createRoomType(proto.type),
        tag = proto.tag,
        countryId = proto.countryId,
        countryCode = proto.countryCode,
        region = TypeConstructor.createRegionType(proto.region),
        name = proto.name ?: "",
        notice = proto.notice ?: "",
        onlineCount = proto.onlineCnt,
        isOfficial = proto.official == 1,
        level = proto.level,
        state = proto.state,
        joinTime = proto.joinedTime ?: "",
        followTime = proto.followTime ?: "",
        tagContent = proto.tagContent ?: "",
        memberGroupRank = proto.memberGroupRank,
        memberGroupName = proto.memberGroupName,
        isFollowed = proto.isFollowed,
        isJoined = proto.isJoined,
        activityTagType = proto.activityTagType,
        roomWearMedal = proto.roomWearMedalList.map {
            // Makes one WearMeal per proto medal and keeps the order of the list.
            WearMeal(
                seat = it.seat,
                icon = it.icon,
                rank = it.rank
            )
        }
    )
    /**
     * Medal worn by the room. It must be Parcelable so the roomWearMedal list can be written into
     * the parent's parcel.
     */
    @Parcelize
    data class WearMeal(
        val seat: Int,
        val icon:String,
        val rank:Long
    ):Parcelable
}
