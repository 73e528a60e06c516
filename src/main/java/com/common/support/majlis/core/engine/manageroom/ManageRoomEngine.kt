package com.common.support.majlis.core.engine.manageroom

import com.common.support.longlinkbasedhttppbconverter.LBProtoResponse
import com.common.support.majlis.core.data.request.HallRoomModel
import com.common.support.majlis.core.data.request.LoginRoomResultModel
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.COMMAND_SUCCESS
import com.common.support.majlis.core.engine.room.HTTP_SUCCESS
import com.common.support.majlis.core.engine.room.RoomCommands
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.engine.room.RoomSession
import com.common.support.majlis.core.engine.sendRoomCommand
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.core.utils.runCatchingException
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Entering and leaving rooms: login (again) and change of room, which open the room as
 * MajlisCoreEngine.roomEngine, logout, and this user's own room.
 */
class ManageRoomEngine {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The room the server has this user in, which stays after the room closed on this device. */
    @Volatile
    private var serverRoomId = 0L

    suspend fun login(roomId: Long, userId: Long, pwd: String): Response<LoginRoomResultModel> = enter(
        RoomCommands.LOGIN,
        LongLinkRoomCommandProto.LogInReq.newBuilder().setRoomId(roomId).setPwd(pwd).build(),
        LongLinkClientProto.LogInRes::parseFrom,
        ::LoginRoomResultModel
    )

    /** Goes from [currentRoomId], closed on this device already, to [targetRoomId]. */
    suspend fun changeRoom(targetRoomId: Long, pwd: String, currentRoomId: Long): Response<LoginRoomResultModel> = enter(
        RoomCommands.JUMP_ROOM,
        LongLinkRoomCommandProto.JumpRoomReq.newBuilder().setRoomId(targetRoomId).setPwd(pwd).setFromRoomId(currentRoomId).build(),
        LongLinkClientProto.JumpRoomRes::parseFrom,
        ::LoginRoomResultModel
    )

    /** Logs in again to the open room after the link came back; whether this user owns it. */
    suspend fun relogin(roomId: Long, userId: Long, pwd: String): Response<Boolean?> {
        val req = LongLinkRoomCommandProto.LogInReq.newBuilder().setRoomId(roomId).setPwd(pwd).setReConnect(true).build()
        val resp = sendRoomCommand(RoomCommands.LOGIN, req, LongLinkClientProto.LogInRes::parseFrom)
        if (resp.code != COMMAND_SUCCESS) return Response.createFrom(resp)
        val result = LoginRoomResultModel(resp.data!!)
        serverRoomId = roomId
        val profile = requestProfile(roomId)
        val open = RoomSession.current()?.takeIf { it.roomId == roomId && !it.isDestroyed }
        if (open != null) {
            open.update(result)
            profile.data?.let { synchronized(open.lock) { open.roomInfo.update(it) } }
        } else {
            profile.data ?: return Response.createFrom(profile.resp)
            open(result, profile.data)
        }
        return Response.createFrom(resp, result.user.getRoomRole() == RoomRoleType.OWNER)
    }

    /** Leaves the room on the server and on this device, then calls [onDone] (off the main thread). */
    fun logout(onDone: (() -> Unit)? = null) {
        val roomId = serverRoomId.takeIf { it != 0L } ?: RoomSession.current()?.roomId ?: 0L
        serverRoomId = 0L
        destroyCurrentRoom()
        scope.launch {
            if (roomId != 0L) {
                sendRoomCommand(RoomCommands.LOGOUT, LongLinkRoomCommandProto.RoomReq.newBuilder().setRoomId(roomId).build()) { }
            }
            onDone?.invoke()
        }
    }

    /** Closes the open room on this device only; the server still has this user in it. */
    fun destroyCurrentRoom() {
        MajlisCoreEngine.roomEngine?.destroy()
    }

    /** Makes this user's room, or gives it if they have one. */
    suspend fun createRoom(): Response<HallRoomModel> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatHttpApi.createRoom(HttpApiWebExtraProto.CreateRoomReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.takeIf { it.hasRoom() }?.let { HallRoomModel(it.room) })
    }

    /** This user's room; no data if they have none. */
    suspend fun requestMyRoom(): Response<HallRoomModel> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatHttpApi.findMyRoom(HttpApiWebExtraProto.FindMyRoomReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.takeIf { it.hasRoom() }?.let { HallRoomModel(it.room) })
    }

    /** A room to go to; none when no room has users. */
    suspend fun requestRecommendRoomId(): Response<Long?> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatHttpApi.getGuideRoomId(HttpApiWebExtraProto.GetGuideRoomIdReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.roomId?.takeIf { it != 0L })
    }

    /** Enters a room with the command [msgHead]; once the room's profile is read too, opens it. */
    private suspend fun <P> enter(
        msgHead: Int,
        request: MessageLite,
        parser: (ByteString) -> P,
        model: (P) -> LoginRoomResultModel
    ): Response<LoginRoomResultModel> {
        val resp = sendRoomCommand(msgHead, request, parser)
        if (resp.code != COMMAND_SUCCESS) return Response.createFrom(resp)
        val result = model(resp.data!!)
        serverRoomId = result.room.roomId
        val profile = requestProfile(result.room.roomId)
        profile.data ?: return Response.createFrom(profile.resp)
        open(result, profile.data)
        return Response.createFrom(resp, result)
    }

    private class Profile(val resp: LBProtoResponse<*>, val data: RoomProfileModel?)

    private suspend fun requestProfile(roomId: Long): Profile {
        val req = HttpRoomProto.GetRoomInfoReq.newBuilder().setRoomId(roomId).build()
        val resp = runCatchingException { MajlisCoreNetService.roomNewHttpApi.roomInfo(req)!! }
        return Profile(resp, resp.data?.takeIf { resp.code == HTTP_SUCCESS }?.let { RoomProfileModel(it) })
    }

    private fun open(result: LoginRoomResultModel, profile: RoomProfileModel) {
        MajlisCoreEngine.roomEngine?.destroy()
        val session = RoomSession(result, profile)
        session.start()
        MajlisCoreEngine.roomEngine = RoomEngine(session)
    }
}
