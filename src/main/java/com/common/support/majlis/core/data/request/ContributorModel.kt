/*
 * Holds one contributor's profile, level and points as a Parcelable value, built directly or from
 * an HTTP room-member contribution protobuf through the secondary constructor. The numeric gender
 * becomes a SexType through TypeConstructor, and an avatar frame is attached only when the message
 * carries one.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.TypeConstructor
import kotlinx.parcelize.Parcelize

/**
 * description: 贡献者
 */
@Parcelize
data class ContributorModel(
    val userId: Long,
    val showId: String,
    val avatarUrl: String,
    val avatarSkinId: Int,
    val level: Long,
    val sex: SexType,
    val points: Long,
    val ranking: Int,
    val nickname: String,
    val vipLevel: Long,
    val avatarFrameInfo: AvatarFrameModel? = null,
) : Parcelable {
    /**
     * Renames fields as it copies them: prettyId becomes showId, skinId becomes avatarSkinId and
     * royalLevel becomes vipLevel. hasAvatarFrame() is checked first because reading an unset
     * protobuf message field gives a default instance, so an absent frame stays null.
     */
    constructor(contrib: HttpApiCommonProto.RoomMemberContrib) : this(
        userId = contrib.userId,
        showId = contrib.prettyId.orEmpty(),
        avatarUrl = contrib.avatar.orEmpty(),
        avatarSkinId = contrib.skinId,
        level = contrib.level,
        sex = TypeConstructor.createSexType(contrib.gender),
        points = contrib.points,
        ranking = contrib.rank,
        nickname = contrib.name.orEmpty(),
        vipLevel = contrib.royalLevel,
        avatarFrameInfo = if (contrib.hasAvatarFrame()) AvatarFrameModel(contrib.avatarFrame) else null
    )
}
