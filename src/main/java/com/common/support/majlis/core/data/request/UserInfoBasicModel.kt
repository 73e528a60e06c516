/*
 * Holds one user's profile as a parcelable data model built from either of two protobuf user
 * views: the room one or the common API one. Each secondary constructor maps the wire fields into
 * the primary constructor. Along the way it replaces null strings with "", turns unset nested
 * messages into null and converts integer codes into enum types through TypeConstructor. Fields
 * that can change later are private vars, read through getters and replaced only by the update
 * methods, while fixed fields are public vals. Display helpers derive a birthday label and a
 * locally cached avatar path from the stored fields.
 */
package com.common.support.majlis.core.data.request

import android.content.Context
import android.os.Parcelable

import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.notification.DecorateModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.DayMonthType
import com.common.support.majlis.core.type.FrozenBalanceType
import com.common.support.majlis.core.type.PlatformRoleType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UserDeletedType

import ijiami_SDK_Auth.s.s.s

import kotlinx.parcelize.Parcelize

/**
 * As a data class, its equals, hashCode and copy cover every primary constructor property, private
 * vars included, and the parcel carries them too. Calling an update method therefore changes the
 * instance's hashCode, so an instance kept as a key in a hash set or map will not be found again
 * afterwards.
 */
@Parcelize
data class UserInfoBasicModel(
    val id: Long,
    private var name: String,//用户名
    private var sex: SexType,
    private var avatarUrl: String,
    val isOfficial: Boolean,
    private var region: RegionType,
    private var countryId: Int,
    private var avatarFrameInfo: AvatarFrameModel? = null, // 头像框
    val showId: String, //id显示的另外一个
    private var vipLevel: Long,
    val expireTimeInMillis: Long,//到期时间
    val isPremiumId: Boolean,
    private var birthDay: Int,//生日
    private var birthMonth: Int,
    private var bio: String,
    val level: Long, //普通等级
    val levelMaxExp: Long, //等级最大经验
    val levelCurrentExp: Long,//当前经验
    val role: PlatformRoleType,
    internal val modifyNameNum: Int,//改名次数
    private var birthdayIsHidden: Boolean,//生日是否隐藏
    val isColorful: Boolean, //是否七彩
    val haveViewBigAvatar: Boolean,//是否有权限查看大头像
    val canDynamicAvatar: Boolean, //是否能使用动效头像
    private var canFollowIntoRoom: Boolean, //是否允许跟随进入房间
    private var language: LanguageType, //显示语言
    private var frozenBalanceStatus: FrozenBalanceType, //用户资产的冻结状态
    val decorateInfo: DecorateModel? = null,
    private val countryName: String,
    val userMedal: UserInfoMedalModel?,
    private var bubbleModel: BubbleModel?,  // 气泡
    val deletedType: UserDeletedType,//用户是否注销
    val isFullLevel: Boolean, //用户等级是不是最高级
) : Parcelable {

    /**
     * Builds the model from the room service user view, the only source here that fills
     * deletedType and isFullLevel. expireTimeInMillis is vipEndUnix seconds times 1000, so
     * 1,700,000,000 becomes 1,700,000,000,000.
     */
    constructor(view: HttpRoomProto.UserView) : this(
        id = view.userId,
        name = view.name ?: "",
        sex = TypeConstructor.createSexType(view.sex),
        avatarUrl = view.avatar ?: "",
        isOfficial = when (view.role) {
            // Role code 1 marks an official account; the same code is also passed separately to
            // createUserRoleType for role.
            1 -> {
                true
            }

            else -> {
                false
            }
        },
        region = TypeConstructor.createRegionType(view.region),
        countryId = view.countryId,
        avatarFrameInfo = if (view.hasAvatarFrame()) {
            // The hasAvatarFrame check keeps an unset frame as null instead of wrapping protobuf's
            // default empty message.
            AvatarFrameModel(view.avatarFrame)
        } else null,
        showId = view.prettyId ?: "",
        vipLevel = view.vipLevel,
        expireTimeInMillis = view.vipEndUnix * 1000,
        isPremiumId = view.isSpecial,
        birthDay = view.birthDay,
        birthMonth = view.birthMonth,
        bio = view.introduction ?: "",
        level = view.level,
        levelMaxExp = view.levelMaxExp,
        levelCurrentExp = view.levelCurrentExp,
        role = TypeConstructor.createUserRoleType(view.role),
        modifyNameNum = view.modifyNameNum,
        birthdayIsHidden = view.birthdayIsHidden,
        isColorful = view.isColorful,
        haveViewBigAvatar = view.haveViewBigAvatar,
        canDynamicAvatar = view.canDynamicAvatar,
        canFollowIntoRoom = view.canFollowIntoRoom,
        language = TypeConstructor.createLanguageType(view.language),
        frozenBalanceStatus = TypeConstructor.createFrozenBalanceType(view.frozenStatus),
        decorateInfo = if (view.hasProfileInfo()) {
            // The profile decoration follows the same has-check pattern, so decorateInfo is null
            // whenever the view carries no profileInfo.
            DecorateModel(view.profileInfo)
        } else null,
        countryName = view.countryName ?: "",
        userMedal = if (view.hasUserMedal()) {
            UserInfoMedalModel(view.userMedal)
        } else null,
        bubbleModel = if (view.hasBubbleInfo()) {
            BubbleModel(view.bubbleInfo)
        } else null,
        deletedType = TypeConstructor.createUserDeletedType(view.deleted),
        isFullLevel = 1 == view.isFullLevel
    )

    /**
     * Builds the model from the common API user view, widening numeric fields with toLong.
     * vipEndUnix is converted before the multiply, so the millisecond product is computed in Long.
     * This view supplies no deleted flag or full-level value, so deletedType is fixed at UNKNOWN
     * and isFullLevel at false.
     */
    constructor(view: HttpApiCommonProto.UserView) : this(
        id = view.userId,
        name = view.name ?: "",
        sex = TypeConstructor.createSexType(view.sex),
        avatarUrl = view.avatar ?: "",
        isOfficial = when (view.role) {
            1 -> {
                true
            }

            else -> {
                false
            }
        },
        region = TypeConstructor.createRegionType(view.region),
        countryId = view.countryId,
        avatarFrameInfo = if (view.hasAvatarFrame()) {
            AvatarFrameModel(view.avatarFrame)
        } else null,
        showId = view.prettyId ?: "",
        vipLevel = view.vipLevel.toLong(),
        expireTimeInMillis = view.vipEndUnix.toLong() * 1000L,
        isPremiumId = view.isSpecial,
        birthDay = view.birthDay,
        birthMonth = view.birthMonth,
        bio = view.introduction ?: "",
        level = view.level.toLong(),
        levelMaxExp = view.levelMaxExp.toLong(),
        levelCurrentExp = view.levelCurrentExp.toLong(),
        role = TypeConstructor.createUserRoleType(view.role),
        modifyNameNum = view.modifyNameNum,
        birthdayIsHidden = view.birthdayIsHidden,
        isColorful = view.isColorful,
        haveViewBigAvatar = view.haveViewBigAvatar,
        canDynamicAvatar = view.canDynamicAvatar,
        canFollowIntoRoom = view.canFollowIntoRoom,
        language = TypeConstructor.createLanguageType(view.language),
        frozenBalanceStatus = TypeConstructor.createFrozenBalanceType(view.frozenStatus),
        decorateInfo = if (view.hasProfileInfo()) {
            DecorateModel(view.profileInfo)
        } else null,
        countryName = view.countryName ?: "",
        userMedal = if (view.hasUserMedal()) {
            UserInfoMedalModel(view.userMedal)
        } else null,
        bubbleModel = if (view.hasBubbleInfo()) {
            BubbleModel(view.bubbleInfo)
        } else null,
        deletedType = UserDeletedType.UNKNOWN,
        isFullLevel = false
    )

    /**
     * Gives read-only access to the private region; change it through updateUserRegionType.
     */
    val regionType: RegionType
        get() = region

    val bubbleInfo: BubbleModel?
        get() {
            return bubbleModel
        }
    /**
     * Asks the user engine for a local URI matching the remote avatar URL and falls back to the
     * remote URL when the engine returns null, so the result is always a non-null string.
     */
    val avatarUrlIfLocalExist: String
        get() {
            return MajlisCoreEngine.getUserEngine().getLocalUserImageUri(avatarUrl) ?: avatarUrl
        }

    /**
     * These getters expose the private vars without letting callers assign them; the values change
     * only through updateUserInfo and the update methods below.
     */
    fun getName(): String = name

    fun getSex(): SexType = sex

    fun getAvatarUrl(): String = avatarUrl

    fun getCountryId(): Int = countryId

    fun getAvatarFrameInfo(): AvatarFrameModel? = avatarFrameInfo

    fun getVipLevel(): Long = vipLevel

    fun getBirthDay(): Int = birthDay

    fun getBirthMonth(): Int = birthMonth

    fun getBio(): String = bio

    fun getBirthdayIsHidden(): Boolean = birthdayIsHidden

    fun getCanFollowIntoRoom(): Boolean = canFollowIntoRoom

    fun getLanguage(): LanguageType = language

    fun getFrozenBalanceStatus(): FrozenBalanceType = frozenBalanceStatus

    fun getCountryName(): String = countryName

    /**
     * Returns the day number, a space and the localised month name from DayMonthType; for example,
     * day 5 and month 3 give "5 " followed by the name for month 3. It does not read
     * birthdayIsHidden, so callers that honour the hidden setting check it themselves.
     */
    fun getShowBirthday(context: Context): String {
        // A zero day or a zero month alone is enough to yield an empty string, so a half-filled
        // date is never shown.
        if (birthDay == 0 || birthMonth == 0) {
            return ""
        } else {
            return birthDay.toString() + " " + DayMonthType.getMonthShowName(context, birthMonth)
        }
    }

    /**
     * Copies eight editable profile fields from the change model in one pass. Region, VIP level,
     * birthday visibility, follow permission, frozen status, frame and bubble are left as they
     * are, as are all public vals.
     */
    fun updateUserInfo(userInfoChangeModel: UserInfoChangeModel) {
        this.name = userInfoChangeModel.name
        this.sex = userInfoChangeModel.sex
        this.avatarUrl = userInfoChangeModel.avatarUrl
        this.countryId = userInfoChangeModel.countryId
        this.birthDay = userInfoChangeModel.birthDay
        this.birthMonth = userInfoChangeModel.birthMonth
        this.bio = userInfoChangeModel.bio
        this.language = userInfoChangeModel.language
    }

    /**
     * Wraps this instance in a FriendModel through its constructor that takes a
     * UserInfoBasicModel.
     */
    fun createFriendEntity(): FriendModel {
        return FriendModel(this)
    }

    /**
     * Builds text from every primary constructor property in declaration order, each value
     * preceded by the string returned by s.d; the trailing "" only closes the concatenation.
     */
    override fun toString(): String {
        return s.d(byteArrayOf(), "") + id + s.d(byteArrayOf(), "") + name +
                s.d(byteArrayOf(), "") + sex +
                s.d(byteArrayOf(), "") + avatarUrl +
                s.d(byteArrayOf(), "") + isOfficial +
                s.d(byteArrayOf(), "") + region +
                s.d(byteArrayOf(), "") + countryId +
                s.d(byteArrayOf(), "") + avatarFrameInfo +
                s.d(byteArrayOf(), "") + showId +
                s.d(byteArrayOf(), "") + vipLevel +
                s.d(byteArrayOf(), "") + expireTimeInMillis +
                s.d(byteArrayOf(), "") + isPremiumId +
                s.d(byteArrayOf(), "") + birthDay +
                s.d(byteArrayOf(), "") + birthMonth +
                s.d(byteArrayOf(), "") + bio +
                s.d(byteArrayOf(), "") + level +
                s.d(byteArrayOf(), "") + levelMaxExp +
                s.d(byteArrayOf(), "") + levelCurrentExp +
                s.d(byteArrayOf(), "") + role +
                s.d(byteArrayOf(), "") + modifyNameNum +
                s.d(byteArrayOf(), "") + birthdayIsHidden +
                s.d(byteArrayOf(), "") + isColorful +
                s.d(byteArrayOf(), "") + haveViewBigAvatar +
                s.d(byteArrayOf(), "") + canDynamicAvatar +
                s.d(byteArrayOf(), "") + canFollowIntoRoom +
                s.d(byteArrayOf(), "") + language +
                s.d(byteArrayOf(), "") + frozenBalanceStatus +
                s.d(byteArrayOf(), "") + decorateInfo +
                s.d(byteArrayOf(), "") + countryName +
                s.d(byteArrayOf(), "") + userMedal +
                s.d(byteArrayOf(), "") + bubbleModel +
                s.d(byteArrayOf(), "") + deletedType +
                s.d(byteArrayOf(), "") + isFullLevel + ""
    }

    /**
     * Accepts null, which clears the frame so getAvatarFrameInfo returns null afterwards.
     */
    fun updateAvatarFrameInfo(avatarFrameModel: AvatarFrameModel?) {
        this.avatarFrameInfo = avatarFrameModel
    }

    /**
     * Null likewise clears the bubble, which bubbleInfo then reports as null.
     */
    fun updateBubbleInfo(bubbleModel: BubbleModel?) {
        this.bubbleModel = bubbleModel
    }

    /**
     * Each of these setters replaces one field in place and checks nothing, so the new value is
     * visible through the matching getter at once.
     */
    fun updateUserBirthdayIsHidden(result: Boolean) {
        this.birthdayIsHidden = result
    }

    fun updateUserCanFollowIntoRoom(result: Boolean) {
        this.canFollowIntoRoom = result
    }

    fun updateUserFrozenBalanceStatus(frozenBalanceType: FrozenBalanceType) {
        this.frozenBalanceStatus = frozenBalanceType
    }

    /**
     * Replaces the region that regionType reports; updateUserInfo never touches it, so this is the
     * only way to change it after construction.
     */
    fun updateUserRegionType(regionType: RegionType) {
        this.region = regionType
    }

    /**
     * VIP level is likewise outside updateUserInfo; expireTimeInMillis is a val and keeps its
     * constructed value when the level changes.
     */
    fun updateVipLevel(vipLevel: Long) {
        this.vipLevel = vipLevel
    }
}
