/*
 * Requests room and user rankings for a period. Each request builds a proto, calls chatNewHttpApi
 * inside runCatchingException and wraps the reply's data in a model with Response.createFrom, so
 * the model is null when no data came. Room rankings send the id of the current room, or 0 when
 * there is none. Both user gift rankings go through requestGiftRanking and differ only by rank
 * type, and timeType maps every period.
 */
package com.common.support.majlis.core.engine.ranking

import androidx.lifecycle.Lifecycle
import com.common.support.majlis.core.data.request.GiftRankingModel
import com.common.support.majlis.core.data.request.HallMemberGiftDetailModel
import com.common.support.majlis.core.data.request.MemberGroupRankingModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.core.utils.runCatchingException

/**
 * The rankings of rooms (member groups, gifts received) and of users (gifts sent and received,
 * recharges) over a period. A room ranking also gives the place of the room the user is in, a user
 * ranking the user's own place. Ranking kinds and periods are sent with the numbers of
 * [HallMemberGiftDetailModel].
 */
class RankingEngine(lifecycle: Lifecycle) {

    suspend fun requestRoomMemberRanking(interval: RankingTimeInterval): Response<MemberGroupRankingModel> {
        val req = HttpRoomProto.GetRoomMemberGroupScoreRankListReq.newBuilder()
            .setTimeType(timeType(interval)).setRoomId(currentRoomId()).build()
        // The !! turns a null reply into an exception inside runCatchingException.
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.getRoomMemberGroupScoreRankList(req)!! }
        return Response.createFrom(resp, resp.data?.let { MemberGroupRankingModel(it) })
    }

    suspend fun requestRoomGiftRanking(interval: RankingTimeInterval): Response<MemberGroupRankingModel> {
        val req = HttpRoomProto.GetRoomGiftRankListReq.newBuilder()
            .setTimeType(timeType(interval)).setRoomId(currentRoomId()).build()
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.getRoomGiftRankList(req)!! }
        return Response.createFrom(resp, resp.data?.let { MemberGroupRankingModel(it) })
    }

    /**
     * Gifts sent and gifts received share one request and differ only by rank type.
     */
    suspend fun requestUserSendGiftRanking(interval: RankingTimeInterval): Response<GiftRankingModel> =
        requestGiftRanking(HallMemberGiftDetailModel.RANK_USER_SEND, interval)

    suspend fun requestUserReceiveGiftRanking(interval: RankingTimeInterval): Response<GiftRankingModel> =
        requestGiftRanking(HallMemberGiftDetailModel.RANK_USER_RECEIVE, interval)

    suspend fun requestUserRechargeRanking(interval: RankingTimeInterval): Response<GiftRankingModel> {
        // The recharge ranking sends only the period, with no room id.
        val req = HttpRoomProto.GetRechargeRankListReq.newBuilder().setTimeType(timeType(interval)).build()
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.getRechargeRankList(req)!! }
        return Response.createFrom(resp, resp.data?.let { GiftRankingModel(it) })
    }

    private suspend fun requestGiftRanking(rankType: Int, interval: RankingTimeInterval): Response<GiftRankingModel> {
        val req = HttpRoomProto.GetGiftRankListReq.newBuilder().setRankType(rankType).setTimeType(timeType(interval)).build()
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.getGiftRankList(req)!! }
        return Response.createFrom(resp, resp.data?.let { GiftRankingModel(it) })
    }

    /**
     * 0 when there is no room engine or no room info.
     */
    private fun currentRoomId(): Long = MajlisCoreEngine.roomEngine?.roomInfo?.roomId ?: 0L

    /**
     * The when is an expression, so it must cover every RankingTimeInterval value; a new value
     * will not compile until it is mapped here.
     */
    private fun timeType(interval: RankingTimeInterval): Int = when (interval) {
        RankingTimeInterval.DATE_RANK_TYPE -> HallMemberGiftDetailModel.TIME_DAY
        RankingTimeInterval.WEEK_RANK_TYPE -> HallMemberGiftDetailModel.TIME_WEEK
        RankingTimeInterval.LAST_WEEK_RANK_TYPE -> HallMemberGiftDetailModel.TIME_LAST_WEEK
        RankingTimeInterval.MONTH_RANK_TYPE -> HallMemberGiftDetailModel.TIME_MONTH
    }
}
