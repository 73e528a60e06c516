/*
 * Describes one worn medal by seat, icon and rank as a Parcelable value. It can be built from the
 * UserWearMedal message of three protobuf sources (HTTP room, HTTP common and long-link user),
 * each copied field by field.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfoMedalWearModel(
        val seat: Int,
        val icon: String,
        val rank: Long
) : Parcelable {
    /**
     * In every constructor a null icon becomes an empty string, so icon is never null.
     */
    constructor(medal: HttpRoomProto.UserWearMedal) : this(
            seat = medal.seat,
            icon = medal.icon ?: "",
            rank = medal.rank
    )

    constructor(medal: HttpApiCommonProto.UserWearMedal) : this(
            seat = medal.seat,
            icon = medal.icon ?: "",
            rank = medal.rank
    )

    constructor(medal: LongLinkUserProto.UserWearMedal) : this(
            seat = medal.seat,
            icon = medal.icon ?: "",
            rank = medal.rank
    )
}
