/*
 * Holds one row of a ranking list, built either from a room's group growth ranking or from a
 * user's gift ranking, plus a footer row with no data. It is Parcelable, so a row can be passed
 * through a Bundle or Intent.
 */
package com.common.support.majlis.ui.ranking.data

import android.os.Parcelable
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.request.GiftRankModel
import com.common.support.majlis.core.data.request.MemberGroupRankModel
import com.common.support.majlis.core.data.request.UserInfoMedalWearModel
import ijiami_SDK_Auth.s.s.s
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankUIModel(
  val rank: Int,
  val avatarUrl: String,
  val name: String,
  val sex: SexType,
  val level: Long,
  val vipLevel: Long,
  val points: Long,
  val pointsStr: String = "",
  val diffPoints: Long,
  val diffPointsStr: String = "",
  val id: Long,
  val countryId: Int,
  val isUserOfficial: Boolean,
  val isWhiteUser: Boolean = false,
  val isFooter: Boolean,
  val avatarFrameInfo: AvatarFrameModel? = null,
  val userMedal: List<UserInfoMedalWearModel> = emptyList(),
) : Parcelable {

  /**
   * Maps a room entry: room avatar, name and id fill the user fields, growth becomes points, and
   * level and vipLevel are set to -1. The strings are empty, so only the numeric points count.
   */
  constructor(model: MemberGroupRankModel): this(
    rank = model.rank,
    avatarUrl = model.roomAvatarUrl,
    name = model.roomName,
    sex = SexType.UNSPECIFIED,
    level = -1,
    vipLevel = -1,
    points = model.growth,
    pointsStr = "",
    diffPoints = model.diffGrowth,
    diffPointsStr = "",
    id = model.roomId,
    countryId = model.countryId,
    isUserOfficial = false,
    isWhiteUser = model.isWhiteUser,
    isFooter = false,
    null,
    emptyList()
  )

  /**
   * Copies a user's gift ranking entry field by field, keeping both numeric and string points
   * along with the avatar frame and medals.
   */
  constructor(model: GiftRankModel): this(
    rank = model.ranking,
    avatarUrl = model.userAvatarUrl,
    name = model.userName,
    sex = model.userSex,
    level = model.userLevel,
    vipLevel = model.vipLevel,
    points = model.points,
    pointsStr = model.pointsStr,
    diffPoints = model.diffPoints,
    diffPointsStr = model.diffPointsStr,
    id = model.userId,
    countryId = model.countryId,
    isUserOfficial = model.isUserOfficial,
    isWhiteUser = model.isWhiteUser,
    isFooter = false,
    model.avatarFrameInfo,
    model.userMedal
  )

  val hasPoints: Boolean
    get() {
      // Because && binds tighter than ||, any positive points give true; otherwise pointsStr must
      // be non-empty and differ from both decoded values.
      return this.points > 0 || this.pointsStr.isNotEmpty()
         && this.pointsStr != s.d(byteArrayOf(), "")
         && this.pointsStr != s.d(byteArrayOf(), "")
    }

  companion object {
    /**
     * Builds a row with isFooter set to true and every other value zero or empty.
     */
    fun createFooterModel() =
      RankUIModel(
        rank = 0,
        avatarUrl = "",
        name = "",
        sex = SexType.UNSPECIFIED,
        level = 0,
        vipLevel = 0,
        points = 0,
        pointsStr = "",
        diffPoints = 0,
        diffPointsStr = "",
        id = 0,
        countryId = 0,
        isUserOfficial = false,
        isWhiteUser = false,
        isFooter = true,
        null,
        emptyList()
      )
  }
}
