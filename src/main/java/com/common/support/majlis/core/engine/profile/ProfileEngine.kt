package com.common.support.majlis.core.engine.profile

import com.common.support.majlis.core.data.request.RoomExpInfoModel
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.RoomExtraIds
import com.common.support.majlis.core.engine.sendRoomCommand
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.utils.runCatchingException

/** The profile of the room the user is in, and how the room gains experience. */
class ProfileEngine {

    @Volatile
    private var destroyed = false

    /** The room's profile; the open room's info follows it. */
    suspend fun requestRoomInfo(): Response<RoomProfileModel> {
        val room = MajlisCoreEngine.roomEngine
        val request = HttpRoomProto.GetRoomInfoReq.newBuilder().setRoomId(room?.roomInfo?.roomId ?: 0L).build()
        val resp = runCatchingException { MajlisCoreNetService.roomNewHttpApi.roomInfo(request)!! }
        val result = resp.data?.let { RoomProfileModel(it) }
        val response = Response.createFrom(resp, result)
        if (response.isSuccess && result != null && !destroyed && room != null && room.roomInfo.roomId == result.roomId) {
            room.roomInfo.update(result)
        }
        return response
    }

    /** Today's experience of the room by way of gaining it, with the caps. */
    suspend fun requestRoomExpInfo(): Response<RoomExpInfoModel> {
        val resp = sendRoomCommand(RoomExtraIds.GET_EXP_INFO, HttpApiWebProto.GetExpInfoReq.getDefaultInstance()) {
            HttpApiWebProto.GetExpInfoResp.parseFrom(it)
        }
        return Response.createFrom(resp, resp.data?.let { RoomExpInfoModel(it) })
    }

    /** Answers that come after this no longer touch the room's info. */
    fun destroy() {
        destroyed = true
    }
}
