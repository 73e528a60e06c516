/*
 * Turns one entry from either a gift ranking or a recharge ranking protobuf response into one
 * parcelable row model, so both ranking lists can share the same display data. Each secondary
 * constructor maps its message's fields and fills what that source lacks with fixed placeholders.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.TypeConstructor
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftRankModel(
    val userId: Long,
    val showId: String,
    val points: Long,
    val pointsStr: String,
    val diffPoints: Long = INVALID_POINTS,
    val diffPointsStr:String = "",
    val ranking: Int,
    val userName: String,
    val userAvatarUrl: String,
    val userLevel: Long,
    val vipLevel: Long,
    val userSex: SexType,
    val countryId: Int,
    val isUserOfficial: Boolean,
    val isWhiteUser: Boolean = false,
    val avatarFrameInfo: AvatarFrameModel? = null,
    val userMedal: List<UserInfoMedalWearModel>,
) : Parcelable {

    /**
     * Gift ranks carry numeric points and differences, so pointsStr stays empty. The sort value
     * becomes the Int ranking, and userLevel is set to 0. A missing avatar frame becomes null, and
     * a null medal list becomes an empty list.
     */
    constructor(item: HttpRoomProto.GiftRankItem) : this(
        userId = item.userId,
        showId = item.prettyId.orEmpty(),
        points = item.points,
        diffPoints = item.diffPoints,
        userName = item.name,
        ranking = item.sort.toInt(),
        userAvatarUrl = item.image,
        userLevel = 0,
        vipLevel = item.vipLevel,
        userSex = TypeConstructor.createSexType(item.sex),
        isUserOfficial = item.isOfficial,
        countryId = item.countryId,
        isWhiteUser = item.isWhiteUser,
        pointsStr = "",
        avatarFrameInfo = if (item.hasAvatarFrame()) AvatarFrameModel(item.avatarFrame) else null,
        userMedal = item.userWearMedalList?.let { userMedal -> userMedal.map { UserInfoMedalWearModel(it) }} ?: emptyList()
    )

    /**
     * Recharge ranks deliver points and differences as preformatted strings, so points is 0 and
     * diffPoints keeps INVALID_POINTS. This message supplies no official flag, so isUserOfficial
     * is false.
     */
    constructor(item: HttpRoomProto.RechargeRankItem) : this(
        userId = item.userId,
        showId = item.prettyId,
        pointsStr = item.points,
        diffPointsStr = item.diffPoints,
        points = 0,
        userName = item.name,
        ranking = item.sort.toInt(),
        userAvatarUrl = item.image,
        userLevel = 0,
        vipLevel = item.vipLevel,
        userSex = TypeConstructor.createSexType(item.sex),
        isUserOfficial = false,
        countryId = item.countryId,
        isWhiteUser = item.isWhiteUser,
        avatarFrameInfo = if (item.hasAvatarFrame()) AvatarFrameModel(item.avatarFrame) else null,
        userMedal = item.userWearMedalList?.let { userMedal -> userMedal.map { UserInfoMedalWearModel(it) }} ?: emptyList()
    )

    companion object {
        // Marks diffPoints as absent, as in every row built from a recharge item.
        const val INVALID_POINTS = -1L
    }
}
