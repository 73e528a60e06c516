/*
 * Holds a compact, parcelable snapshot of a user in a room, built from the long-link proto user by
 * its secondary constructor. Enum-like fields are converted through TypeConstructor, strings
 * default to empty, and optional decorations become null when the proto lacks them. Private or
 * internal decoration fields are exposed through plain getters, and the privilege checks derive
 * from vipLevel and userRole.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.notification.DecorateModel
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto
import com.common.support.majlis.core.type.ManagerRoleType
import com.common.support.majlis.core.type.PlatformRoleType
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.core.type.TypeConstructor

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor properties, so the private
 * decoration fields are written and restored with the rest.
 */
@Parcelize
data class RoomUserTinyModel(
    val id: Long,
    internal var nickname: String,
    val sex: SexType,
    internal var avatarUrl: String,
    var level: Long,
    internal var roomRole: RoomRoleType,
    val userRole: PlatformRoleType,
    val managerRole: ManagerRoleType,
    var vipLevel: Long,
    val avatarSkinId: Int,
    val region: RegionType,
    val showId: String,//pretty id
    var dailyContributeRanking: Int,
    var weeklyContributeRanking: Int,
    val appId: Int,
    val appUserId: String,
    val memberLevel: Int,
    internal var avatarFrameInfo: AvatarFrameModel?=null,
    private var bubbleInfo: BubbleModel?=null,
    private var isPremiumId: Boolean = false,
    private var decorateInfo: DecorateModel?=null,
    val userMedal: List<UserInfoMedalWearModel>,
) : Parcelable {

    // Builds the model from the long-link proto user.
    constructor(model: LongLinkUserProto.UserTinyModel): this(
        id = model.userId,
        nickname = model.name.orEmpty(),
        sex = TypeConstructor.createSexType(model.sex),
        avatarUrl = model.headPhoto.orEmpty(),
        level = model.level.toLong(),
        userRole = TypeConstructor.createUserRoleType(model.sysRole),
        roomRole = TypeConstructor.createRoomRoleType(model.userRole),
        managerRole = TypeConstructor.createManagerRoleType(model.manageRole),
        vipLevel = model.royalLevel,
        avatarSkinId = model.headStyle,
        region = TypeConstructor.createRegionType(model.region),
        showId = model.prettyId.orEmpty(),
        dailyContributeRanking = model.contribRank,
        weeklyContributeRanking = model.weekContribRank,
        appId = model.appId,
        appUserId = model.appUserId.orEmpty(),
        memberLevel = model.memberLevel,
        avatarFrameInfo = if (model.hasAvatarFrameInfo()) {
            // The presence check matters because a proto message getter returns a default instance
            // when the field is unset, so without it an empty frame would be built instead of
            // null.
            AvatarFrameModel(model.avatarFrameInfo)
        } else {
            null
        },
        bubbleInfo = if (model.hasBubbleInfo()) {
            BubbleModel(model.bubbleInfo)
        } else {
            null
        },
        isPremiumId = model.isSpecial,
        decorateInfo = if (model.hasProfileInfo()) {
            DecorateModel(model.profileInfo)
        } else {
            null
        },
        userMedal = model.userWearMedalList?.filterNotNull()?.map { UserInfoMedalWearModel(it) }
            .orEmpty()
    )

    /**
     * The getter gives public read access to a property whose own visibility is internal.
     */
    fun getAvatarFrameInfo(): AvatarFrameModel? {
        return avatarFrameInfo
    }

    fun getBubbleInfo(): BubbleModel? {
        return bubbleInfo
    }

    fun isPremiumId(): Boolean {
        return isPremiumId
    }

    fun getDecorateInfo(): DecorateModel? {
        return decorateInfo
    }

    /**
     * Only the platform role decides this; room and manager roles play no part.
     */
    fun isOfficial(): Boolean {
        return userRole == PlatformRoleType.OFFICIAL
    }

    /**
     * The check is inclusive: vipLevel 7 passes, 6 fails.
     */
    fun hasGiftRunwayPrivilege(): Boolean {
        return (vipLevel >= 7)
    }

    /**
     * The check is strict: vipLevel 4 passes but 3 fails, unlike the inclusive check above.
     */
    fun hasRoomNotificationPrivilege(): Boolean {
        return vipLevel > 3
    }

    /**
     * The threshold comes from VipLevelConstants.minLevel() and is compared inclusively, so a
     * level equal to it counts as VIP.
     */
    fun isVip(): Boolean {
        return (vipLevel >= VipLevelConstants.minLevel())
    }
}
