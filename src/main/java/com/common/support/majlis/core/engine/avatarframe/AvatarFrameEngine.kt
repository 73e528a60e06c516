package com.common.support.majlis.core.engine.avatarframe

import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.RoomExtraIds
import com.common.support.majlis.core.engine.sendRoomCommand
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.utils.runCatchingException

/**
 * Avatar frames given to users in the room. The server takes each frame's price from the sender's
 * balance; the room sees the frame given as a message.
 */
class AvatarFrameEngine {

    /** The frames that can be given, as last loaded by [requestAllAvatarFrames]. */
    @Volatile
    var avatarFrames: List<StoreGoodsModel> = emptyList()
        private set

    suspend fun requestAllAvatarFrames(): Response<List<StoreGoodsModel>> {
        val resp = runCatchingException {
            MajlisCoreNetService.roomNewHttpApi.requestRoomAvatarFrameList(HttpRoomProto.GetGiveAwayAvatarFrameListReq.getDefaultInstance())!!
        }
        val result = resp.data?.listList?.map { StoreGoodsModel(it) }
        val response = Response.createFrom(resp, result)
        if (response.isSuccess && result != null) avatarFrames = result
        return response
    }

    /** Whether the backpack has something the user has not seen. */
    suspend fun requestBackpackRedPoint(): Response<Boolean> {
        val resp = runCatchingException {
            MajlisCoreNetService.roomNewHttpApi.requestBackpackRedPoint(HttpRoomProto.GetPackRedDotReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.show)
    }

    suspend fun sendAvatarFrame(avatarFrameId: Long, userId: Long): Response<Unit> =
        send(LongLinkClientProto.SendAvatarFrame.newBuilder().setAvatarFrameId(avatarFrameId).setToUserId(userId))

    /** Gives the frame to each user on a mic (as this room's mic list shows them). */
    suspend fun sendAvatarFrameToAllOnMic(avatarFrameId: Long): Response<Unit> {
        val onMic = MajlisCoreEngine.roomEngine?.childMicEngine?.onMicUserList.orEmpty().map { it.id }
        return send(
            LongLinkClientProto.SendAvatarFrame.newBuilder()
                .setAvatarFrameId(avatarFrameId)
                .setSendType(SEND_TYPE_ALL_ON_MIC)
                .addAllUserList(onMic)
        )
    }

    private suspend fun send(request: LongLinkClientProto.SendAvatarFrame.Builder): Response<Unit> {
        val resp = sendRoomCommand(RoomExtraIds.SEND_AVATAR_FRAME, request.build()) { }
        return Response.createFrom(resp, resp.data)
    }

    private companion object {
        /** NotifySendAvatarFrame.sendType of a frame given to all on a mic. */
        const val SEND_TYPE_ALL_ON_MIC = 1
    }
}
