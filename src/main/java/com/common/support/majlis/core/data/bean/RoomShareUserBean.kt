/*
 * Holds a parcelable snapshot of one user's profile display data, built from a UserInfoBasicModel,
 * from a FriendModel, or as a blank default. Both secondary constructors only copy fields across
 * into the primary constructor, so the bean stays immutable apart from its selection flag.
 */
package com.common.support.majlis.core.data.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.UserInfoBasicModel

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RoomShareUserBean(
    val id: Long,
    val showId: String,
    val name: String,
    val sex: SexType,
    val level: Long,
    val avatar: String,
    val isOfficial: Boolean,
    val vipLevel: Long,
    val avatarFrameModel: AvatarFrameModel? = null,
    val bubbleModel: BubbleModel? = null,
    val isPremiumId: Boolean,
    val isOnline: Boolean = false
) : Parcelable {
    // UI selection state; not written to the parcel and not part of equality
    @IgnoredOnParcel
    var selected = false
    /**
     * Copies a basic user model through its getters. A null showId becomes an empty string, and
     * online status comes from the caller, defaulting to offline.
     */
    constructor(
        model: UserInfoBasicModel, isOnline: Boolean = false
    ): this(
        id = model.id,
        showId = model.showId ?: "",
        name = model.getName(),
        sex = model.getSex(),
        level = model.level,
        avatar = model.getAvatarUrl(),
        isOfficial = model.isOfficial,
        avatarFrameModel = model.getAvatarFrameInfo(),
        vipLevel = model.getVipLevel(),
        bubbleModel = model.bubbleInfo,
        isPremiumId = model.isPremiumId,
        isOnline = isOnline,
    )
    /**
     * Maps a friend model field by field, taking the avatar from headerUrl. Beans built this way
     * are always offline, since no online flag is passed in.
     */
    constructor(
        model: FriendModel
    ) : this(
        id = model.id,
        showId = model.showId,
        name = model.name,
        sex = model.sex,
        level = model.level,
        avatar = model.headerUrl,
        isOfficial = model.isOfficial,
        avatarFrameModel = model.avatarFrameModel,
        vipLevel = model.vipLevel,
        bubbleModel = model.bubbleModel,
        isPremiumId = model.isPremiumId,
        isOnline = false
    )

    companion object {
        // Builds a bean with only the id set, or 0 when it is omitted. The strings are empty, sex
        // is unspecified, level and VIP level are zero, there is no frame or bubble, and every
        // flag is false.
        fun createDefault(id: Long = 0): RoomShareUserBean {
            return RoomShareUserBean(
                id,
                "",
                "",
                SexType.UNSPECIFIED,
                0,
                "",
                false,
                0,
                isPremiumId = false
            )
        }
    }
}
