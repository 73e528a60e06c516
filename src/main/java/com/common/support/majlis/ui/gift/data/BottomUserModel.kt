/*
 * A parcelable gift recipient that is either a real user or one of two group entries. Real users
 * come from a room user bean, a tiny room user or a friend model. The group entries "all on mic"
 * and "all in room" are marked by fixed negative ids. They carry an empty avatar URL and a
 * drawable id, which showAvatar loads instead of the URL.
 */
package com.common.support.majlis.ui.gift.data

import android.os.Parcelable

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.utils.string
import com.google.android.material.imageview.ShapeableImageView

import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomUserModel(
    val userId: Long,
    val nickname: String,
    val avatarUrl: String,
    val avatarRes:Int = 0,
) : Parcelable {
    /**
     * Only id, nickname and avatar URL are copied, so avatarRes stays 0 and real users always show
     * their URL.
     */
    constructor(bean: RoomUserBean) : this(bean.id, bean.nickname, bean.avatarUrl,)
    constructor(tinModel: RoomUserTinyModel) : this(tinModel.id, tinModel.nickname, tinModel.avatarUrl)
    /**
     * A friend's name and headerUrl fill nickname and avatarUrl.
     */
    constructor(tinModel: FriendModel) : this(tinModel.id, tinModel.name, tinModel.headerUrl)

    fun showAvatar(view: ShapeableImageView) {
        // For example, userId -100 takes this branch and loads avatarRes, since a group entry's
        // URL is empty.
        if (isAllOnMic || isAllInRoom) {
            ImageUtil.setUserAvatar(view, avatarRes)
        } else {
            ImageUtil.setUserAvatar(view, avatarUrl)
        }
    }

    /**
     * MajlisConfig.userId is read on every access, so the result follows any change to it.
     */
    val isMe: Boolean get() = userId == MajlisConfig.userId
    val isAllOnMic: Boolean get() = userId == ALL_ON_MIC_ID
    val isAllInRoom: Boolean get() = userId == ALL_IN_ROOM_ID

    companion object {
        /**
         * isAllOnMic and isAllInRoom only compare userId with these two values.
         */
        private const val ALL_ON_MIC_ID: Long = -100L
        private const val ALL_IN_ROOM_ID: Long = -101L
        fun createMyModel(): BottomUserModel = BottomUserModel(MajlisConfig.userId, MajlisConfig.userName, MajlisConfig.avatarUrl)
        fun createAllOnMicModel(): BottomUserModel = BottomUserModel(
            ALL_ON_MIC_ID,
            string(R.string.majlis_all_on_mic),
            "",
            R.drawable.majlis_ic_room_bottom_user_all_on_mic
        )
        fun createAllInRoomModel(): BottomUserModel = BottomUserModel(
            ALL_IN_ROOM_ID,
            string(R.string.majlis_all_in_room),
            "",
            R.drawable.majlis_ic_room_bottom_user_all_in_room
        )
    }
}
