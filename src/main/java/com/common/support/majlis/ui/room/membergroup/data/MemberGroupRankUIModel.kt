/*
 * Holds one row of a member group growth ranking as a parcelable value, so it can travel in a
 * Bundle or Intent. A shorter constructor covers rows with no sex, level or avatar frame data.
 */
package com.common.support.majlis.ui.room.membergroup.data

import android.os.Parcelable
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import ijiami_SDK_Auth.s.s.s
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberGroupRankUIModel(
    val rank: Int,
    val avatar: String,
    val name: String,
    val sex: SexType,
    val level: Int,
    val growth: Long,
    val id: Long,
    val countryId: Int,
    //头像框信息
    val avatarFrameInfo: AvatarFrameModel? = null
) : Parcelable {
    /**
     * Fills the omitted fields with SexType.UNSPECIFIED, level -1 and a null avatarFrameInfo,
     * leaving rank, avatar, name, growth, id and countryId as given.
     */
    constructor(rank: Int, avatar: String, name: String, growth: Long,
                id: Long, countryId: Int)
            : this(rank, avatar, name, SexType.UNSPECIFIED, -1 , growth, id, countryId, null)

    /**
     * Concatenates every field in declaration order, each after an s.d call, ending with
     * avatarFrameInfo, which prints as null when absent.
     */
    override fun toString(): String {
        return s.d(byteArrayOf(), "") + rank +
                s.d(byteArrayOf(), "") + avatar +
                s.d(byteArrayOf(), "") + name +
                s.d(byteArrayOf(), "") + sex +
                s.d(byteArrayOf(), "") + level +
                s.d(byteArrayOf(), "") + growth +
                s.d(byteArrayOf(), "") + id +
                s.d(byteArrayOf(), "") + countryId +
                s.d(byteArrayOf(), "") + avatarFrameInfo +
                ""
    }
}
