package com.common.support.majlis.core.engine.weeklygift

import com.common.support.majlis.core.data.request.ContributorModel
import com.common.support.majlis.core.data.request.WeeklyGiftRankDetailModel
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.utils.runCatchingException
import com.common.support.majlis.utilkit.gson.toJson

/**
 * This week's ranking of the senders of one gift (the "week star" gifts), for the web pages that
 * show it.
 */
class WeeklyGiftEngine {

    /**
     * The ranking of [giftId]'s senders this week and [userId]'s place in it, as the JSON the web
     * page asked for with [instanceId]: `{instanceId, code, message, data: {gift, rankList, userRank}}`,
     * no data when the request failed.
     */
    suspend fun requestRankData(instanceId: Int, userId: Long, giftId: Long): String {
        val request = HttpApiWebExtraProto.GetWeekStarRankReq.newBuilder().setUserId(userId).setGiftId(giftId).build()
        val resp = runCatchingException { MajlisCoreNetService.roomHttpApi.weeklyGiftRank(request)!! }
        val response = Response.createFrom(resp, resp.data)
        val data = response.data?.takeIf { response.isSuccess }?.let {
            mapOf(
                "gift" to WeeklyGiftRankDetailModel(it.gift),
                "rankList" to it.rankListList.map { rank -> ContributorModel(rank) },
                "userRank" to ContributorModel(it.userRank)
            )
        }
        return mapOf(
            "instanceId" to instanceId,
            "code" to response.code,
            "message" to response.message,
            "data" to data
        ).toJson()
    }

    /** Nothing runs on its own: requests run in their caller's scope. */
    fun destroy() = Unit
}
