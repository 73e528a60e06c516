/*
 * Holds the argument keys used by RankingContainerFragment to write and read its arguments, plus
 * binding helpers that choose an icon, an avatar shape, a medal row and a points text by
 * RankingType.
 */
package com.common.support.majlis.ui.ranking

import androidx.annotation.DrawableRes
import com.common.support.majlis.core.data.request.UserInfoMedalWearModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.ranking.data.RankUIModel
import com.common.support.majlis.ui.room.RoomUserMarkLayout
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.utils.getDP
import com.google.android.material.imageview.ShapeableImageView
import ijiami_SDK_Auth.s.s.s

/**
 * The same constant is used for putSerializable in newInstance and for getSerializable in the lazy
 * properties.
 */
@JvmField
val INTENT_KEY_RANKING_TYPE = s.d(byteArrayOf(),"")

@JvmField
val INTENT_KEY_RANKING_TIME_INTERVAL = s.d(byteArrayOf(),"")

/**
 * The when covers every RankingType, so a new type needs a branch here; all three gift types share
 * the diamond icon.
 */
@DrawableRes
fun getSmallIconRes(value: RankingType): Int =
    when (value) {
        RankingType.ROOM_MEMBER -> R.drawable.majlis_ic_room_member_club_joined
        RankingType.ROOM_GIFT,
        RankingType.USER_SEND_GIFT,
        RankingType.USER_RECEIVE_GIFT -> {
            R.drawable.majlis_ic_wallet_diamond
        }
        RankingType.USER_RECHARGE -> {
            R.drawable.majlis_ic_ranking_dollar
        }
    }

fun setAvatar(
    imageView: ShapeableImageView,
    avatar: String,
    type: RankingType
) {
    // Room avatars get 4dp corners, built from a copy of the view's current shape model; user
    // avatars keep their shape as it is.
    if (type.isRoomType) {
        imageView.shapeAppearanceModel =
            imageView.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(getDP(4f))
                .build()
        ImageUtil.setRoomAvatar(imageView, avatar)
    } else {
        ImageUtil.setUserAvatar(imageView, avatar)
    }
}

fun showMedalView(layout: RoomUserMarkLayout, medal: List<UserInfoMedalWearModel>) {
    // An empty list leaves the layout as it is.
    if (medal.isNotEmpty()) {
        layout.addMedalView(
            medal,
            0.625f,
            0.65384614f,
            getDP(1)
        )
    }
}

/**
 * Recharge rankings show the ready-made pointsStr text; every other type shows the numeric points
 * rounded by NumberUtil.formatRound.
 */
fun formatPoints(type: RankingType, data: RankUIModel): String =
    if (type == RankingType.USER_RECHARGE) {
        data.pointsStr
    } else {
        NumberUtil.formatRound(data.points)
    }
