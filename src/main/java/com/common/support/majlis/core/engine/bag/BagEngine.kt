/*
 * Loads the goods the user owns, one list per call on the chat HTTP API. Each method builds its
 * request, runs the call inside runCatchingException and maps the answer's list entries to
 * BagGoodsModel. It passes null to Response.createFrom when the answer has no data. The internal
 * constructor means only this module makes the engine, and no state is kept between calls, so the
 * methods can run in any order.
 */
package com.common.support.majlis.core.engine.bag

import com.common.support.majlis.core.data.request.BagGoodsModel
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.utils.runCatchingException

/**
 * The user's bag: the frames, bubbles, profile cards and room themes the user owns.
 */
class BagEngine internal constructor() {

    suspend fun getAvatarFramePackList(): Response<List<BagGoodsModel>> {
        val resp = runCatchingException {
            // The request has no fields set; only getBackgroundPackList names a user.
            MajlisCoreNetService.chatNewHttpApi.requestAvatarFramePackList(HttpRoomProto.GetAvatarFramePackListReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.listList?.map { BagGoodsModel(it) })
    }

    suspend fun getBubblePackList(): Response<List<BagGoodsModel>> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.requestBubblePackList(HttpRoomProto.GetBubblePackListReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.listList?.map { BagGoodsModel(it) })
    }

    suspend fun getProfilePackPackList(): Response<List<BagGoodsModel>> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.requestProfilePackList(HttpRoomProto.GetProfilePackListReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.listList?.map { BagGoodsModel(it) })
    }

    /** The room themes [userId] owns. */
    suspend fun getBackgroundPackList(userId: Long): Response<List<BagGoodsModel>> {
        // This is the only list here that names its user, so it can load another user's room
        // themes.
        val req = HttpRoomProto.GetBackgroundPackListReq.newBuilder().setUserId(userId).build()
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.requestBackgroundPackList(req)!! }
        return Response.createFrom(resp, resp.data?.listList?.map { BagGoodsModel(it) })
    }
}
