/*
 * Holds one user's id and rank position as a Parcelable value, built directly or from a long-link
 * room contribution protobuf message.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomProto
import kotlinx.parcelize.Parcelize

/**
 * description: 贡献值
 */
@Parcelize
data class ContributeModel(
    val userId: Long,
    val ranking: Int
) : Parcelable {
    /**
     * Maps the protobuf's uid to userId and its rank to ranking.
     */
    constructor(contrib: LongLinkRoomProto.RoomContrib) : this(
        userId = contrib.uid,
        ranking = contrib.rank
    )
}
