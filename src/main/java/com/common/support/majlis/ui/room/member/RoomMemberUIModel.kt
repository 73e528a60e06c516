/*
 * Holds a parcelable UI copy of a room member, so that it can be passed between Android
 * components. The secondary constructor fills it from RoomMemberModel; only role can change
 * afterwards.
 */
package com.common.support.majlis.ui.room.member

import android.os.Parcelable
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.request.RoomMemberModel
import com.common.support.majlis.core.type.RoomRoleType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the primary constructor. Because role is a var in a
 * data class, changing it also changes equals and hashCode.
 */
@Parcelize
data class RoomMemberUIModel(
    val userId: Long, //id
    val nickname: String,//nickname
    val level: Int,//level
    val sex: SexType,
    val avatarUrl: String,
    val avatarSkinId: Int,
    var role: RoomRoleType,
    val isOfficial: Boolean,
    val showId: String,
    val vipLevel: Long,
    val ranking: Int,
    val avatarFrameInfo: AvatarFrameModel? = null,
) : Parcelable {
    /**
     * Passes fields by position, so reordering same-typed primary parameters, such as level and
     * ranking, would silently swap their values.
     */
    constructor(model: RoomMemberModel) :
            this(
                model.userId,
                model.nickname,
                model.level,
                model.sex,
                model.avatarUrl,
                model.avatarSkinId,
                model.role,
                model.isOfficial,
                model.showId,
                model.vipLevel,
                model.ranking,
                model.avatarFrameInfo
            )
}
