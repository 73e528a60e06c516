/*
 * Maps a privacy-settings response into a parcelable model of three boolean flags read from its
 * privacy message.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto

import ijiami_SDK_Auth.s.s.s

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPrivacyModel(
    val canFollowIntoRoom: Boolean,
    val birthdayIsShown: Boolean,
    val blockFriendRequest: Boolean
) : Parcelable {

    /**
     * Field names differ from the response: viewBirthday becomes birthdayIsShown and
     * rejectRelationApply becomes blockFriendRequest.
     */
    constructor(resp: HttpRoomProto.FindPrivacyResp) : this(
        canFollowIntoRoom = resp.privacy.followIntoRoom,
        birthdayIsShown = resp.privacy.viewBirthday,
        blockFriendRequest = resp.privacy.rejectRelationApply
    )

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + canFollowIntoRoom +
                s.d(byteArrayOf(), "") +
                birthdayIsShown + s.d(byteArrayOf(), "") + blockFriendRequest + ""
    }
}
