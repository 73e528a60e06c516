/*
 * Holds one user's state inside a room. It is built either from the long-link protobuf user model
 * or by merging in the smaller RoomUserTinyModel. The protobuf constructor maps raw codes to typed
 * enums through TypeConstructor. It turns absent strings into empty strings, absent messages into
 * nulls and an absent medal list into an empty list. convertToTinyEntity and modify move the same
 * profile fields in each direction, while mic state, mute state, priority, country code and the
 * local silence flag stay only on this bean. The other methods give read-only getters, derive
 * membership, VIP and privilege checks from roomRole, userRole and vipLevel, and let callers
 * replace single decorations or levels.
 */
package com.common.support.majlis.core.data.bean

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.notification.DecorateModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.data.request.UserInfoMedalWearModel
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto
import com.common.support.majlis.core.type.ManagerRoleType
import com.common.support.majlis.core.type.PlatformRoleType
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.core.type.TypeConstructor

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable ones, so a bean's hash changes after modify or any update call. isSilenceByMe is not set
 * by the protobuf constructor, so it starts at its false default.
 */
data class RoomUserBean(
        val id: Long,
        internal var nickname: String,
        private var sex: SexType,
        internal var avatarUrl: String,
        internal var level: Long,
        internal var roomRole: RoomRoleType,
        internal var isOnMic: Boolean,
        internal var micNum: Int,
        val priority: Long,
        private var userRole: PlatformRoleType,
        private var managerRole: ManagerRoleType,
        private var vipLevel: Long,
        internal var isForbidden: Boolean,
        private var avatarSkinId: Int,
        private var region: RegionType,
        private val countryCode: String,
        private var showId:String,
        internal var dailyContributeRanking: Int,
        internal var weeklyContributeRanking: Int,
        private var appId: Int,
        private var appUserId: String,
        private var memberLevel: Int,
        internal var isSilenceByMe: Boolean = false,
        private var avatarFrameInfo: AvatarFrameModel? = null,
        private var bubbleInfo: BubbleModel? = null,
        private var isPremiumId: Boolean = false,
        private var decorateInfo: DecorateModel? = null,
        private var userMedal: List<UserInfoMedalWearModel> = listOf()
) {
    companion object {
        /**
         * Marks a user without a mic seat; the protobuf constructor produces this value in micNum
         * when hasMic is -1.
         */
        const val INVALID_MIC_NUM = -1
    }

    /**
     * hasMic drives both mic fields: hasMic 2 gives isOnMic true with micNum 2, and hasMic -1
     * gives isOnMic false with micNum -1. Optional sub-messages are checked with has... before
     * wrapping, so an absent frame, bubble or profile becomes null instead of a default message.
     */
    constructor(source: LongLinkUserProto.UserModel) : this(
            id = source.userId,
            nickname = source.name ?: "",
            sex = TypeConstructor.createSexType(source.sex),
            avatarUrl = source.headPhoto ?: "",
            level = source.level.toLong(),
            roomRole = TypeConstructor.createRoomRoleType(source.userRole),
            isOnMic = source.hasMic >= 0,
            micNum = source.hasMic,
            priority = source.priority,
            userRole = TypeConstructor.createUserRoleType(source.sysRole),
            managerRole = TypeConstructor.createManagerRoleType(source.manageRole),
            vipLevel = source.royalLevel,
            isForbidden = source.silenced,
            avatarSkinId = source.headStyle,
            region = TypeConstructor.createRegionType(source.region),
            countryCode = source.countryCode ?: "",
            showId = source.prettyId ?: "",
            dailyContributeRanking = source.contribRank,
            weeklyContributeRanking = source.weekContribRank,
            appId = source.appId,
            appUserId = source.appUserId ?: "",
            memberLevel = source.memberLevel,
            avatarFrameInfo = if (source.hasAvatarFrameInfo()) AvatarFrameModel(source.avatarFrameInfo) else null,
            bubbleInfo = if (source.hasBubbleInfo()) BubbleModel(source.bubbleInfo) else null,
            isPremiumId = source.isSpecial,
            decorateInfo = if (source.hasProfileInfo()) DecorateModel(source.profileInfo) else null,
            userMedal = source.userWearMedalList?.map { UserInfoMedalWearModel(it) } ?: listOf()
    )

    /**
     * Copies the profile fields into a RoomUserTinyModel in its positional order. isOnMic, micNum,
     * priority, countryCode, isForbidden and isSilenceByMe are not passed, so a round trip through
     * modify leaves them as they were on this bean.
     */
    fun convertToTinyEntity(): RoomUserTinyModel {
        return RoomUserTinyModel(
                this.id,
                this.nickname,
                this.sex,
                this.avatarUrl,
                this.level,
                this.roomRole,
                this.userRole,
                this.managerRole,
                this.vipLevel,
                this.avatarSkinId,
                this.region,
                this.showId,
                this.dailyContributeRanking,
                this.weeklyContributeRanking,
                this.appId,
                this.appUserId,
                this.memberLevel,
                this.avatarFrameInfo,
                this.bubbleInfo,
                this.isPremiumId,
                this.decorateInfo,
                this.userMedal
        )
    }

    /**
     * The properties are internal or private, so these getters are the public read path. They
     * return the stored references, so the medal list and decoration models are shared with the
     * caller.
     */
    fun getNickname(): String = nickname

    fun getSex(): SexType = sex

    fun getAvatarUrl(): String = avatarUrl

    fun getLevel(): Long = level

    fun getRoomRole(): RoomRoleType = roomRole

    fun isOnMic(): Boolean = isOnMic

    fun getMicNum(): Int = micNum

    fun getUserRole(): PlatformRoleType = userRole

    fun getManagerRole(): ManagerRoleType = managerRole

    fun getVipLevel(): Long = vipLevel

    fun isForbidden(): Boolean = isForbidden

    fun getAvatarSkinId(): Int = avatarSkinId

    fun getRegion(): RegionType = region

    fun getCountryCode(): String = countryCode

    fun getShowId(): String = showId

    fun getAppId(): Int = appId

    fun getAppUserId(): String = appUserId

    fun getMemberLevel(): Int = memberLevel

    fun isSilenceByMe(): Boolean = isSilenceByMe

    fun getAvatarFrameInfo(): AvatarFrameModel? = avatarFrameInfo

    fun getBubbleInfo(): BubbleModel? = bubbleInfo

    fun isPremiumId(): Boolean = isPremiumId

    fun getDecorateInfo(): DecorateModel? = decorateInfo

    fun getUserMedal(): List<UserInfoMedalWearModel> = userMedal

    /**
     * True for MEMBER, MANAGER or OWNER; every other room role counts as a non-member.
     */
    fun isRoomMember(): Boolean {
        return this.roomRole == RoomRoleType.MEMBER
                || this.roomRole == RoomRoleType.MANAGER
                || this.roomRole == RoomRoleType.OWNER
    }

    fun isVip(): Boolean {
        // VipLevelConstants.minLevel() sets the threshold, so changing it there shifts who counts
        // as VIP here.
        return this.vipLevel >= VipLevelConstants.minLevel()
    }

    fun isOfficial(): Boolean {
        return this.userRole == PlatformRoleType.OFFICIAL
    }

    /**
     * The three privilege checks compare vipLevel directly against fixed numbers. A level of 4
     * passes the bubble and runway checks but not the theme check, which needs 5 or more.
     */
    fun hasRoomChatBubblePrivilege(): Boolean {
        return vipLevel >= 3
    }

    fun hasWelcomeRunwayPrivilege(): Boolean {
        return vipLevel >= 4
    }

    fun hasRoomThemePrivilege(): Boolean {
        return vipLevel > 4
    }

    /**
     * Overwrites the profile fields from a tiny model, the reverse of convertToTinyEntity. id, mic
     * state, priority, countryCode, isForbidden and isSilenceByMe are left unchanged, so a refresh
     * does not move a user off a seat or unmute them.
     */
    internal fun modify(model: RoomUserTinyModel) {
        this.nickname = model.nickname
        this.sex = model.sex
        this.avatarUrl = model.avatarUrl
        this.level = model.level
        this.roomRole = model.roomRole
        this.userRole = model.userRole
        this.managerRole = model.managerRole
        this.vipLevel = model.vipLevel
        this.avatarSkinId = model.avatarSkinId
        this.region = model.region
        this.showId = model.showId
        this.dailyContributeRanking = model.dailyContributeRanking
        this.weeklyContributeRanking = model.weeklyContributeRanking
        this.appId = model.appId
        this.appUserId = model.appUserId
        this.memberLevel = model.memberLevel
        this.avatarFrameInfo = model.avatarFrameInfo
        this.bubbleInfo = model.getBubbleInfo()
        this.isPremiumId = model.isPremiumId()
        this.decorateInfo = model.getDecorateInfo()
        this.userMedal = model.userMedal
    }

    /**
     * 清空头像框信息
     */
    fun clearAvatarFrameInfo() {
        avatarFrameInfo = null
    }

    /**
     * 更新头像框
     */
    fun updateAvatarFrame(avatarFrameModel: AvatarFrameModel?) {
        // A null argument clears the frame, the same as clearAvatarFrameInfo. A non-null frame is
        // stored as its copy() result rather than the caller's instance, unlike updateBubble,
        // which keeps the passed reference.
        avatarFrameInfo = avatarFrameModel?.copy()
    }

    /**
     * 更新会员等级
     */
    fun updateMemberLevel(level: Int) {
        memberLevel = level
    }

    /**
     * 更新气泡
     */
    fun updateBubble(bubble: BubbleModel?) {
        bubbleInfo = bubble
    }

    /**
     * 更新vip信息
     */
    fun updateVip(level: Long, expire: Long) {
        // The new level takes effect at once in isVip and the three privilege checks, since they
        // read vipLevel on every call.
        vipLevel = level
    }
}
