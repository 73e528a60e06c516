/*
 * Carries a room's contribution ranking as a Parcelable, copied from a ContribRankResp: total
 * points, last update time, the ranked contributors and the caller's own entry.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiWebProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class RoomContributeListModel(
        val roomId: Long,
        val sum: Long,
        val lastUpdateTime: Long,
        val contributors: List<ContributorModel>,
        val myself: ContributorModel
) : Parcelable {

    /**
     * A null member list becomes empty, and null entries are dropped before the rest are wrapped
     * in ContributorModel in response order.
     */
    constructor(resp: HttpApiWebProto.ContribRankResp) : this(
            resp.roomId,
            resp.pointsSum,
            resp.lastUpdateTs,
            resp.membersList.orEmpty().filterNotNull().map { ContributorModel(it) },
            ContributorModel(resp.myRank)
    )
}
