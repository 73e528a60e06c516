/*
 * Reads the room member group's rankings and task info from the room HTTP API, and renames the
 * group over the room's command channel. Each ranking is paged. A refresh asks for page 1, and a
 * load asks for the page after the last one that came back successfully, so a failed request makes
 * the next load ask for the same page again. The all-time ranking keeps one page counter, and each
 * period keeps its own counter in a concurrent map. The group ranking and the task info are not
 * paged. A successful rename, and each name change pushed to the room, is written into the open
 * room's info.
 */
package com.common.support.majlis.core.engine.membergroup

import com.common.support.majlis.core.data.request.MemberGroupRankingModel
import com.common.support.majlis.core.data.request.NonownerTaskInfoModel
import com.common.support.majlis.core.data.request.OwnerTaskInfoModel
import com.common.support.majlis.core.data.request.RoomMemberRankListModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.RoomExtraIds
import com.common.support.majlis.core.engine.rankType
import com.common.support.majlis.core.engine.sendRoomCommand
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.core.utils.runCatchingException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The room's member group: its name, the rankings of its members and of the groups of all rooms,
 * and the tasks that earn growth.
 */
class MemberGroupEngine {

    /** The last page loaded of the all-time ranking; 0 before the first. */
    @Volatile
    private var historyPage = 0

    /** The last page loaded of each period's ranking. */
    private val weekPages = ConcurrentHashMap<RankingTimeInterval, Int>()

    /**
     * Asks for page 1 again; when it succeeds the counter goes back to 1, so the next load asks
     * for page 2.
     */
    suspend fun refreshRoomMemberHistoryRankList(): Response<RoomMemberRankListModel> = requestHistoryPage(1)

    /**
     * Asks for the page after the last one loaded: page 1 when none has been, and page 4 after
     * pages 1 to 3 came back.
     */
    suspend fun loadRoomMemberHistoryRankList(): Response<RoomMemberRankListModel> = requestHistoryPage(historyPage + 1)

    private suspend fun requestHistoryPage(index: Int): Response<RoomMemberRankListModel> {
        val request = HttpApiWebExtraProto.GetRoomMemberHistoryRankListReq.newBuilder().setPage(index).build()
        // The !! turns a null reply into an exception thrown inside runCatchingException, so the
        // null is never read as data.
        val resp = runCatchingException { MajlisCoreNetService.roomHttpApi.getRoomMemberHistoryRankList(request)!! }
        val response = Response.createFrom(resp, resp.data?.let { RoomMemberRankListModel(it) })
        // Only a successful reply moves the counter. It can go down as well as up, because a
        // refresh sets it back to 1.
        if (response.isSuccess) historyPage = index
        return response
    }

    suspend fun refreshRoomMemberWeekRankList(interval: RankingTimeInterval): Response<RoomMemberRankListModel> =
        requestWeekPage(interval, 1)

    /**
     * Each period reads only its own counter, so loading one period never skips pages of another.
     * A period never loaded starts at page 1.
     */
    suspend fun loadRoomMemberWeekRankList(interval: RankingTimeInterval): Response<RoomMemberRankListModel> =
        requestWeekPage(interval, (weekPages[interval] ?: 0) + 1)

    private suspend fun requestWeekPage(interval: RankingTimeInterval, index: Int): Response<RoomMemberRankListModel> {
        // The period reaches the server only as its rankType. The page number counts within that
        // period alone.
        val request = HttpApiWebExtraProto.GetRoomMemberRankListReq.newBuilder()
            .setPage(index)
            .setRankType(interval.rankType)
            .build()
        val resp = runCatchingException { MajlisCoreNetService.roomHttpApi.getRoomMemberWeekRankList(request)!! }
        val response = Response.createFrom(resp, resp.data?.let { RoomMemberRankListModel(it) })
        // Same rule as the all-time ranking: the counter of [interval] moves only on success, and
        // the other periods' counters are untouched.
        if (response.isSuccess) weekPages[interval] = index
        return response
    }

    /** The member groups of all rooms ranked by their growth in [interval], with this room's place. */
    suspend fun requestRoomMemberGroupRankList(interval: RankingTimeInterval): Response<MemberGroupRankingModel> {
        // Not paged: each call sends one request for the whole list of [interval] and keeps no
        // counter.
        val request = HttpApiWebExtraProto.GetRoomMemberGroupRankListReq.newBuilder().setRankType(interval.rankType).build()
        val resp = runCatchingException { MajlisCoreNetService.roomHttpApi.getMemberGroupRankingList(request)!! }
        return Response.createFrom(resp, resp.data?.let { MemberGroupRankingModel(it) })
    }

    /** The group as its owner sees it: members and the tasks they did today and yesterday. */
    suspend fun requestOwnerTaskInfo(): Response<OwnerTaskInfoModel> {
        val resp = runCatchingException {
            // The request has no fields set. The server answers for the calling user and their
            // room.
            MajlisCoreNetService.roomHttpApi.getMyMemberGroupInfo(HttpApiWebExtraProto.GetMyMemberGroupInfoReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.let { OwnerTaskInfoModel(it) })
    }

    /** The group as a member sees it: the member's growth, level and tasks. */
    suspend fun requestNonownerTaskInfo(): Response<NonownerTaskInfoModel> {
        val resp = runCatchingException {
            MajlisCoreNetService.roomHttpApi.getRoomMemberTask(HttpApiWebProto.GetRoomMemberTaskReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.let { NonownerTaskInfoModel(it) })
    }

    suspend fun updateMemberGroupName(name: String): Response<Unit> {
        val request = LongLinkClientProto.UpdateMemberGroupName.newBuilder().setMemberGroupName(name).build()
        // The reply's payload is not read, because the parse block makes Unit of it. Only the
        // result code decides success.
        val resp = sendRoomCommand(RoomExtraIds.UPDATE_MEMBER_GROUP_NAME, request) { }
        val response = Response.createFrom(resp, resp.data)
        // When no room is open, roomEngine is null and nothing is written. The name is stored only
        // after the server accepted it.
        if (response.isSuccess) MajlisCoreEngine.roomEngine?.roomInfo?.memberGroupName = name
        return response
    }

    /** The group's new name, whoever changed it; the room's info follows it. */
    fun memberGroupNameChangeFlow(): Flow<String> =
        NotificationPublisher.subscribe(RoomExtraIds.NOTIFY_MEMBER_GROUP_NAME) { LongLinkClientProto.NotifyRoomInfoChange.parseFrom(it) }
            .map { it.memberGroupName }
            .onEach { name -> MajlisCoreEngine.roomEngine?.roomInfo?.memberGroupName = name }
}
