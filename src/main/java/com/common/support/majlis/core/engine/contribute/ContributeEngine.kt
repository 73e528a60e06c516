package com.common.support.majlis.core.engine.contribute

import com.common.support.majlis.core.data.request.RoomContributeListModel
import com.common.support.majlis.core.engine.rankType
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.core.utils.runCatchingException

/** What the users gave in the room, ranked. */
class ContributeEngine {

    /** The room's givers in [interval] (day or week), their sum, and the user's own place. */
    suspend fun requestContributeList(interval: RankingTimeInterval): Response<RoomContributeListModel> {
        val request = HttpApiWebProto.ContribRankReq.newBuilder().setRankType(interval.rankType).build()
        val resp = runCatchingException { MajlisCoreNetService.roomHttpApi.roomContribRank(request)!! }
        return Response.createFrom(resp, resp.data?.let { RoomContributeListModel(it) })
    }
}
