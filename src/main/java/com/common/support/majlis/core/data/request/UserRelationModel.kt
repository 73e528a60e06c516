/*
 * Holds one user relation built from the HttpApiCommonProto.UserRelation protobuf, and is
 * parcelable so it can pass between Android components. The secondary constructor maps proto
 * fields into the primary one. createDBFriendEntity turns the target user into a local friend row.
 * Online state and room id stay mutable after construction.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.db.friend.entity.DBBubbleEntity
import com.common.support.majlis.db.friend.entity.DBFriendEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserRelationModel(
    val id: Long,
    @Deprecated("")
    val currentUser: UserInfoBasicModel,
    val targetUser: UserInfoBasicModel,

    internal var relation: UserRelationType,
    val createTime: String,
    val updateTime: String,
    val becomeFriendTimeMillis: Long,

    // online
    private var isTargetUserOnline: Boolean,
    private var targetUserInRoomId: Long,

    ) : Parcelable {
    /**
     * Null timestamps become empty strings, the relation type is mapped from fTypeValue through
     * TypeConstructor, and addFriendTimeUnix is copied into becomeFriendTimeMillis with no unit
     * change.
     */
    constructor(relation: HttpApiCommonProto.UserRelation) : this(
        relation.id,
        UserInfoBasicModel(relation.userInfo),
        UserInfoBasicModel(relation.targetUserInfo),
        TypeConstructor.createUserRelationType(relation.fTypeValue),

        relation.createdAt ?: "",
        relation.updatedAt ?: "",
        relation.addFriendTimeUnix,
        relation.onlineStatus,

        relation.onlineRoomId
    )

    /**
     * The row always stores FRIEND as its relation value, whatever this.relation holds. A null
     * showId becomes an empty string, and the frame entity is null when the target has no frame
     * info.
     */
    internal fun createDBFriendEntity(entity: DBBubbleEntity?): DBFriendEntity {
        return DBFriendEntity(
            targetUser.id,
            targetUser.showId ?: "",
            targetUser.getName(),
            targetUser.getSex().value,
            targetUser.level,
            targetUser.getVipLevel(),
            targetUser.getAvatarUrl(),
            UserRelationType.FRIEND.value,
            targetUser.getAvatarFrameInfo()?.createDBAvatarFrameEntity(),
            entity,
            targetUser.isPremiumId,
            targetUser.isOfficial,
            targetUser.deletedType.value
        )
    }

    fun getRelation(): UserRelationType {
        return relation
    }

    fun isTargetUserOnline(): Boolean {
        return isTargetUserOnline
    }

    fun getTargetUserInRoomId(): Long {
        return targetUserInRoomId
    }

    /**
     * Only a positive id turns the online flag on; zero or negative stores the id but leaves the
     * flag as it was, so calling with 0 after being online keeps it true.
     */
    fun updateTargetUserInRoomId(targetUserInRoomId: Long) {
        this.targetUserInRoomId = targetUserInRoomId
        if (targetUserInRoomId > 0) {
            isTargetUserOnline = true
        }
    }

    /**
     * Derived only from a positive room id, so this can be false while isTargetUserOnline() is
     * true.
     */
    fun isTargetUserInRoom(): Boolean {
        return targetUserInRoomId > 0
    }
}
