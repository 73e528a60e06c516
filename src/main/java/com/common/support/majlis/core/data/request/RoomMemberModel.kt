/*
 * Holds one room member's profile as a Parcelable value, built either directly or from a protobuf
 * RoomMember message whose nullable fields and numeric codes are normalised on the way in.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.core.type.TypeConstructor
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties, and avatarFrameInfo
 * defaults to null when no frame is given.
 */
@Parcelize
data class RoomMemberModel(
    val userId: Long,                   // 用户ID
    val nickname: String,               // 昵称
    val level: Int,                     // 用户等级
    val sex: SexType,                   // 性别
    val avatarUrl: String,              // 头像链接
    val avatarSkinId: Int,              // 头像皮肤ID
    val role: RoomRoleType,             // 房间角色(房主等等)
    val isOfficial: Boolean,            // 用户是否是官方账号
    val showId: String,                 // 用户美丽ID
    val vipLevel: Long,                 // VIP等级
    val ranking: Int,                   // 前10排名
    val avatarFrameInfo: AvatarFrameModel? = null,      // 头像框
) : Parcelable {
    /**
     * Null name, avatar and prettyId become empty strings, and official is true only when it
     * equals 1, so 0 or 2 give false. The avatar frame is built only when the message has one;
     * otherwise it is null.
     */
    constructor(member: HttpApiCommonProto.RoomMember) : this(
        member.userId, member.name ?: "", member.level,
        TypeConstructor.createSexType(member.gender),
        member.avatar ?: "",
        member.skinId,
        TypeConstructor.createRoomRoleType(member.role),
        member.official == 1, member.prettyId ?: "", member.royalLevel, member.top10,
        if (member.hasAvatarFrame()) AvatarFrameModel(member.avatarFrame) else null
    )
}
