/*
 * Holds a parcelable snapshot of one user's profile and builds it from a database row, two room
 * beans, a basic user-info model or a bare user id. Every constructor funnels into the primary
 * constructor, so each source only decides how its own fields map. The database constructor and
 * createDBFriendEntity are the two halves of a round trip between the stored friend entity and
 * this model. That round trip keeps every field the model has, but the stored relation type is not
 * one of them.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import androidx.annotation.RestrictTo

import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.bean.RoomShareUserBean
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UserDeletedType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.db.friend.entity.DBFriendEntity

import kotlinx.parcelize.Parcelize

/**
 * Frame, bubble and deleted type have defaults, so sources that lack them get null, null and
 * UNKNOWN. As a data class, equality compares every property, including those nested models.
 */
@Parcelize
data class FriendModel @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX) constructor(
    val id: Long,
    val showId: String,
    val name: String,
    val sex: SexType,
    val level: Long,
    val headerUrl: String,
    val isOfficial: Boolean,
    val vipLevel: Long,
    val isPremiumId: Boolean,
    val avatarFrameModel: AvatarFrameModel? = null,
    val bubbleModel: BubbleModel? = null,
    val deletedType: UserDeletedType = UserDeletedType.UNKNOWN
) : Parcelable {

    /**
     * Raw stored values for sex and deleted type are decoded through TypeConstructor. The nested
     * frame and bubble entities are wrapped only when present, so a null column stays null.
     */
    constructor(entity: DBFriendEntity) : this(
        id = entity.userId,
        showId = entity.prettyId,
        name = entity.name,
        sex = TypeConstructor.createSexType(entity.sex),
        level = entity.level,
        headerUrl = entity.headerUrl,
        isOfficial = entity.isOfficial,
        vipLevel = entity.vipLevel,
        isPremiumId = entity.isPremiumId,
        avatarFrameModel = entity.avatarFrameInfo?.run { AvatarFrameModel(this) },
        bubbleModel = entity.bubbleInfo?.run { BubbleModel(this) },
        deletedType = TypeConstructor.createUserDeletedType(entity.deletedTypeValue)
    )

    /**
     * No deleted type is passed here, so a user built from this bean is always UNKNOWN.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    constructor(data: RoomUserBean) : this(
        id = data.id,
        showId = data.getShowId(),
        name = data.nickname,
        sex = data.getSex(),
        level = data.level,
        headerUrl = data.avatarUrl,
        isOfficial = data.isOfficial(),
        vipLevel = data.getVipLevel(),
        isPremiumId = data.isPremiumId(),
        avatarFrameModel = data.getAvatarFrameInfo(),
        bubbleModel = data.getBubbleInfo()
    )

    /**
     * Like the room-user constructor, this leaves deletedType at UNKNOWN.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    constructor(data: RoomShareUserBean) : this(
        id = data.id,
        showId = data.showId,
        name = data.name,
        sex = data.sex,
        level = data.level,
        headerUrl = data.avatar,
        isOfficial = data.isOfficial,
        vipLevel = data.vipLevel,
        isPremiumId = data.isPremiumId,
        avatarFrameModel = data.avatarFrameModel,
        bubbleModel = data.bubbleModel
    )

    /**
     * A null showId becomes an empty string. This is the only bean-based source that carries a
     * deleted type.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    constructor(info: UserInfoBasicModel) : this(
        id = info.id,
        showId = info.showId ?: "",
        name = info.getName(),
        sex = info.getSex(),
        level = info.level,
        headerUrl = info.getAvatarUrl(),
        isOfficial = info.isOfficial,
        vipLevel = info.getVipLevel(),
        isPremiumId = info.isPremiumId,
        avatarFrameModel = info.getAvatarFrameInfo(),
        bubbleModel = info.bubbleInfo,
        deletedType = info.deletedType,
    )

    /**
     * Builds a placeholder with only the id set: empty strings, zero levels, UNSPECIFIED sex, no
     * frame or bubble.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    constructor(userId: Long) : this(userId, "", "", SexType.UNSPECIFIED, 0L, "", false, 0L, false)

    /**
     * The relation type is always written as UNKNOWN because the model holds no relation. Sex and
     * deleted type are stored as their raw value fields, and nested entities are created only for
     * non-null models.
     */
    internal fun createDBFriendEntity(): DBFriendEntity = DBFriendEntity(
        userId = id,
        prettyId = showId,
        name = name,
        sex = sex.value,
        level = level,
        vipLevel = vipLevel,
        headerUrl = headerUrl,
        userRelationType = UserRelationType.UNKNOWN.value,
        avatarFrameInfo = avatarFrameModel?.createDBAvatarFrameEntity(),
        bubbleInfo = bubbleModel?.createDBBubbleEntity(),
        isPremiumId = isPremiumId,
        isOfficial = isOfficial,
        deletedTypeValue = deletedType.value
    )
}
