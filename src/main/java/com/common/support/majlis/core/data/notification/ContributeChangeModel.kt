/*
 * Turns a NotifyRoomContribChange message into a total contribution, a list of ranking entries and
 * two flags for the ranking period.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.ContributeModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import ijiami_SDK_Auth.s.s.s

data class ContributeChangeModel(
    val totalContribute: Long,
    val contributeRankings: List<ContributeModel>,
    val isDaily: Boolean,
    val isWeekly: Boolean
) {
    constructor(contribChange: LongLinkClientProto.NotifyRoomContribChange) : this(
        totalContribute = contribChange.contrib,
        contributeRankings = contribChange.topRankList?.filterNotNull()?.map {
            ContributeModel(it)
        } ?: emptyList(),
        isDaily = contribChange.rankType == 0L,
        isWeekly = contribChange.rankType == 1L
    )

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + totalContribute +
            s.d(byteArrayOf(), "") + contributeRankings +
            s.d(byteArrayOf(), "") + isDaily +
            s.d(byteArrayOf(), "") + isWeekly
    }
}
