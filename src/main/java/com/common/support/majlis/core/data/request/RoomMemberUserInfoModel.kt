/*
 * Holds one room member's profile as an immutable Parcelable value, so it can be passed between
 * Android components. It is usually built from a protobuf RoomMemberUserInfo through the secondary
 * constructor below.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.TypeConstructor
import kotlinx.parcelize.Parcelize

/**
 * @description 房间用户信息模型
 */
@Parcelize
data class RoomMemberUserInfoModel(
    val userId: Long, //用户id
    val showId: String, //用户展示id
    val memberLevel: Int, //房间成员等级
    val level: Int, //等级
    val sex: SexType, //性别
    val growth: Long, //积分
    val rank: Int, //排名
    val nickname: String, //昵称
    val avatarUrl: String, //头像url
    val updateTime: Long, //更新时间
    val avatarFrameInfo: AvatarFrameModel? = null //头像框
) :
    Parcelable {

    /**
     * Any null string from the message falls back to an empty string. Gender goes through
     * TypeConstructor.createSexType, and prettyId, points and dateTime fill showId, growth and
     * updateTime. The avatar frame is wrapped only when hasAvatarFrame() is true, otherwise it
     * stays null.
     */
    constructor(info: HttpApiCommonProto.RoomMemberUserInfo) : this(
        info.userId,
        info.prettyId ?: "",
        info.memberLevel,
        info.level,
        TypeConstructor.createSexType(info.gender),
        info.points,
        info.rank,
        info.name ?: "",
        info.avatar ?: "",
        info.dateTime,
        if (info.hasAvatarFrame()) AvatarFrameModel(info.avatarFrame) else null
    )
}
