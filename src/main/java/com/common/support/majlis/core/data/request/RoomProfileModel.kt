/*
 * Holds one room's profile in read-only properties and makes it Parcelable so it can travel in
 * Android Bundles and Intents. The secondary constructor builds it from a GetRoomInfoResp protobuf
 * response: nullable strings become empty strings, integer flags become Booleans, and raw type
 * codes become RoomType, RegionType and OnMicRuleType values through TypeConstructor. isFullLevel
 * then reads the mapped level.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.RoomType
import com.common.support.majlis.core.type.TypeConstructor
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads every primary-constructor property, so each property type here must
 * be one Parcelize can handle. A new field has to be added both here and in the response-mapping
 * constructor.
 */
@Parcelize
data class RoomProfileModel(
    val roomId: Long,
    val showId: String,
    val imageUrl: String,
    val type: RoomType,
    val tagId: Long,
    val country: Int,
    val countryCode: String,
    val countryName: String,
    val region: RegionType,
    val name: String,
    val announcement: String,
    val onlineCount: Int,
    val isOfficial: Boolean,
    val hasFollow: Boolean,
    val hasJoinMember: Boolean,
    val isOwner: Boolean,
    val level: Int,
    val exp: Long,
    val currentLevelMaxExp: Long,
    val dues: Int,
    val minDues: Int,
    val maxDues: Int,
    val memberCount: Int,
    val micCountList: List<Int>,
    val onMicTypeList: List<OnMicRuleType>,
    val currentMixCount: Int,
    val currentOnMicType: OnMicRuleType,
    val backgroundId: Long,
    val backgroundUrl: String,
    val backgroundFrameUrl: String,
    val backgroundExpiredInMillis: Long,
    val tagContent: String,
    val memberGroupName: String,
    val memberLevel: Int,
    val canAdminLockMic: Boolean,
    val canAdminSetLuckyNumber: Boolean,
    val canAdminSetLuckyDraw: Boolean,
    val canAdminSetBackground: Boolean,
    val memberGroupIntegral: Long,
): Parcelable {

    /**
     * Flag fields count as true only when they equal 1. Follow state is derived from two codes: a
     * non-host with followed=1 gets hasFollow true but hasJoinMember false, while followed=2 or
     * isHost=1 sets both to true. A null allLiveList gives an empty onMicTypeList, and null
     * entries are dropped before mapping. Expiry is scaled from seconds, so 1,700 becomes
     * 1,700,000 ms.
     */
    constructor(resp: HttpRoomProto.GetRoomInfoResp): this(
        roomId = resp.roomId,
        showId = resp.prettyId ?: "",
        imageUrl = resp.image ?: "",
        type = TypeConstructor.createRoomType(resp.type),
        tagId = resp.tag,
        country = resp.country,
        countryCode = resp.countryCode,
        countryName = resp.countryName,
        region =  TypeConstructor.createRegionType(resp.region),
        name = resp.name ?: "",
        announcement = resp.notice ?: "",
        onlineCount = resp.onlineCnt,
        isOfficial = resp.official == 1,
        hasFollow = resp.isHost == 1 || resp.followed == 1 || resp.followed == 2,
        hasJoinMember = resp.isHost == 1 || resp.followed == 2,
        isOwner = resp.isHost == 1,
        level = resp.level,
        exp = resp.exp,
        currentLevelMaxExp = resp.expLevelMax,
        dues = resp.dues,
        minDues = resp.minDues,
        maxDues = resp.maxDues,
        memberCount = resp.memberCnt,
        micCountList = resp.micNumList,
        onMicTypeList = resp.allLiveList?.filterNotNull()?.map { type ->
            TypeConstructor.createRoomOnMicType(type)
        } ?: listOf(),
        currentMixCount = resp.currentMicNum,
        currentOnMicType = TypeConstructor.createRoomOnMicType(resp.currentAllLive),
        backgroundId = resp.backgroundId,
        backgroundUrl = resp.backgroundImage ?: "",
        backgroundFrameUrl = resp.backgroundAnimation ?: "",
        // server sends seconds
        backgroundExpiredInMillis = resp.backgroundExpired * 1000,
        tagContent = resp.tagContent ?: "" ,
        memberGroupName = resp.memberGroupName ?: "",
        memberLevel = resp.memberLevel,
        canAdminLockMic = resp.adminLockMicState == 1,
        canAdminSetLuckyNumber = resp.adminUpdateLuckyNumber == 1,
        canAdminSetLuckyDraw = resp.adminUpdateLottery == 1,
        canAdminSetBackground = resp.adminUpdateBackground == 1,
        memberGroupIntegral = resp.memberGroupIntegral,
    )

    /**
     * Uses an inclusive threshold: level 98 returns false, while 99 or any higher level returns
     * true.
     */
    fun isFullLevel(): Boolean {
        return level >= 99
    }
}
