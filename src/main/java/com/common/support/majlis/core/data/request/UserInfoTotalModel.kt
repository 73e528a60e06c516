/*
 * Turns a user-profile response into one parcelable model with basic user info, gift wall, current
 * room and friend relation. Sections missing from the response become null, and the friend flag
 * maps to FRIEND or NONE. Only canAddFriend can change after construction, through getCanAddFriend
 * and updateUserCanAddFriend.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.UserRelationType

import ijiami_SDK_Auth.s.s.s

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfoTotalModel(
    val userInfo: UserInfoBasicModel?,
    val giftWallList: List<GiftWallModel>,
    val roomInfo: HallRoomModel?,
    val relation: UserRelationType,
    private var canAddFriend: Boolean
) : Parcelable {

    /**
     * The has-checks leave an absent user or room view as null instead of converting it, and a
     * null gift wall gives an empty list.
     */
    constructor(resp: HttpRoomProto.GetUserProfileResp) : this(
        userInfo = if (resp.hasUserView()) UserInfoBasicModel(resp.userView) else null,
        giftWallList = resp.giftWallList?.map { GiftWallModel(it) } ?: emptyList(),
        roomInfo = if (resp.hasRoomView()) HallRoomModel(resp.roomView) else null,
        relation = if (resp.friendStatus) UserRelationType.FRIEND else UserRelationType.NONE,
        canAddFriend = resp.canAddFriend
    )

    fun getCanAddFriend(): Boolean {
        return canAddFriend
    }

    /**
     * canAddFriend is a constructor property, so changing it also changes equals and hashCode
     * results for this instance.
     */
    fun updateUserCanAddFriend(canAddFriend: Boolean) {
        this.canAddFriend = canAddFriend
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + userInfo +
                s.d(byteArrayOf(), "") + giftWallList +
                s.d(byteArrayOf(), "") + roomInfo +
                s.d(byteArrayOf(), "") + relation +
                s.d(byteArrayOf(), "") + canAddFriend +
                ""
    }
}
