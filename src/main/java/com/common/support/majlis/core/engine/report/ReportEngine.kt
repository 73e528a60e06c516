/*
 * Sends reports about a user, a room or a room's messages, and fetches the reasons a reporter can
 * choose for each kind. Each public report method fills one ReportReq builder with its kind, ids
 * and text. It then hands the builder to the private report, which builds it, sends it over the
 * chat HTTP API and returns no data. Every kind reaches the server as reportType's number, so the
 * order of ReportType's entries is part of what the server receives.
 */
package com.common.support.majlis.core.engine.report

import androidx.lifecycle.Lifecycle
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.ReportType
import com.common.support.majlis.core.utils.runCatchingException

/**
 * Reports of a user, a room or a room's messages to the platform, and the reasons one may give.
 * A report's kind is sent as the [ReportType]'s position + 1 (user 1, room 2, room messages 3).
 */
class ReportEngine(lifecycle: Lifecycle) {

    /**
     * The reason list comes from chatNewHttpApi, a different API from the chatHttpApi that report
     * uses.
     */
    suspend fun getReportReasonList(type: ReportType): Response<HttpRoomProto.GetReportReasonListResp> {
        val req = HttpRoomProto.GetReportReasonListReq.newBuilder().setReportType(reportType(type)).build()
        // The !! turns a null body into an exception inside runCatchingException.
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.getReportReasonList(req)!! }
        return Response.createFrom(resp, resp.data)
    }

    suspend fun reportUser(
        reporterId: Long,
        targetId: Long,
        reasonType: Int,
        description: String,
        screenshotUrl: String
    ): Response<Unit> = report(
        HttpApiWebExtraProto.ReportReq.newBuilder().setReportType(reportType(ReportType.USER))
            .setReporterId(reporterId).setTargetId(targetId).setReasonType(reasonType)
            .setDescription(description).setScreenshotUrl(screenshotUrl)
    )

    /**
     * The room id is sent both as the target and as the room id. reportUser sends no room id at
     * all.
     */
    suspend fun reportRoom(
        reporterId: Long,
        roomId: Long,
        reasonType: Int,
        description: String,
        screenshotUrl: String
    ): Response<Unit> = report(
        HttpApiWebExtraProto.ReportReq.newBuilder().setReportType(reportType(ReportType.ROOM))
            .setReporterId(reporterId).setTargetId(roomId).setRoomId(roomId).setReasonType(reasonType)
            .setDescription(description).setScreenshotUrl(screenshotUrl)
    )

    /** Reports the messages [msgListInfo] (as the room screen lists them) of [targetId] in [roomId]. */
    suspend fun reportRoomMsg(
        roomId: Long,
        reporterId: Long,
        targetId: Long,
        reasonType: Int,
        description: String,
        msgListInfo: String
    ): Response<Unit> = report(
        HttpApiWebExtraProto.ReportReq.newBuilder().setReportType(reportType(ReportType.ROOM_MSG))
            .setReporterId(reporterId).setTargetId(targetId).setRoomId(roomId).setReasonType(reasonType)
            .setDescription(description).setMsgListInfo(msgListInfo)
    )

    /**
     * The response carries only the status from resp and never carries data, even on success.
     */
    private suspend fun report(req: HttpApiWebExtraProto.ReportReq.Builder): Response<Unit> {
        val resp = runCatchingException { MajlisCoreNetService.chatHttpApi.report(req.build())!! }
        return Response.createFrom(resp, null)
    }

    /**
     * For example, ReportType.ROOM has ordinal 1, so it is sent as 2. Reordering or inserting
     * entries changes the number every report sends.
     */
    private fun reportType(type: ReportType): Int = type.ordinal + 1
}
