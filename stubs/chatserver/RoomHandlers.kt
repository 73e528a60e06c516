// Stand-in for the SDK's chat server: rooms. Making and finding a room, entering and leaving it,
// its online list, seats, text and pictures, forbidding and kicking users, roles and members,
// following, and its settings. What one user does is pushed to the others in the room; the one
// who did it gets the same notice as the answer. Refusals carry the server's status codes below.
// Joining with dues and game emojis are the room extras' (RoomExtraHandlers), whose member group
// the roles share.
package chatserver

import com.common.support.majlis.core.engine.RoomExtraIds
import com.common.support.majlis.core.engine.room.RoomCommands
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.CreateRoomResp
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.FindMyRoomResp
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.GetGuideRoomIdResp
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.GetRoomSettingIsModifyReq
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.GetRoomSettingIsModifyResp
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.UpdateRoomSettingV2Req
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.UpdateRoomSettingV2Resp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.FollowRoomReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.FollowRoomResp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.GetRoomActivityListReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.GetRoomActivityListResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetRoomInfoReq
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetRoomInfoResp
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.AtUser
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.JumpRoomRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.LoadUserListRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.LogInRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NoticeChangeMicOrder
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NoticeInviteMicUp
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NoticeKickMic
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NoticeMicLocked
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NoticeMicUnLocked
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NoticeUserLog
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NoticeUserMicDown
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NoticeUserMicUp
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyNewUserFirstEnterRoom
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyRoomInfoChange
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyRoomManagerDown
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyRoomMemberInvite
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyRoomMemberJoin
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyRoomMemberRemove
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyRoomMemberUnJoin
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyRoomMemberUp
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyRoomUserKick
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyRoomUserSilence
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifySayText
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifySendImage
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.RefreshUserListRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.RoomMemberJoinRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.SayTextRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto.JumpRoomReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto.LoadUserListReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto.LogInReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto.MicReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto.RoomReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto.RoomUserReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto.RoomUserRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto.SayTextReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto.SendImageReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto.SilenceReq
import com.google.protobuf.MessageLite
import java.util.UUID
import java.util.WeakHashMap

/**
 * Wires the room HTTP paths and long-link commands into a ChatServer, wrapping each handler so
 * that a thrown Refused becomes a Reply with its code and message, and a command that returns null
 * answers with plain success. Room data lives in one RoomState per server, made on first use under
 * a lock and held weakly. Handlers find the room through roomOf or inRoom, check rights with
 * requireOwner or requireManaging, change the room's sets and maps, then build the notice.
 * Entering a room first leaves any other room, so the user's seat there is freed and the logout is
 * pushed before the new login notice.
 */
object RoomHandlers : HandlerArea {
    const val CREATE_ROOM = "/api/api.Room/CreateRoom"
    const val FIND_MY_ROOM = "/api/api.Room/FindMyRoom"
    const val GUIDE_ROOM = "/api/api.Room/GetGuideRoomId"
    const val UPDATE_ROOM_SETTING = "/api/api.Room/UpdateRoomSettingV2"
    const val ROOM_SETTING_MODIFIABLE = "/api/api.Room/GetRoomSettingIsModify"
    const val ROOM_ACTIVITIES = "/api/api.Room/GetRoomActivityList"
    const val FOLLOW_ROOM = "/api/api.Room/FollowRoom"
    const val ROOM_INFO = "/router/router.Room/GetRoomInfo"

    // Refusals (the app shows each as its code + 300000)
    const val CODE_ALREADY_MEMBER = 1060
    const val CODE_NOT_MEMBER = 1061
    const val CODE_USER_NOT_FOUND = 1112
    const val CODE_NO_RIGHTS = 1125
    const val CODE_NOT_IN_ROOM = 1140
    const val CODE_KICKED_OUT = 1141
    const val CODE_MIC_UNAVAILABLE = 1148
    const val CODE_ROOM_NOT_FOUND = 1189
    const val CODE_CANNOT_KICK = 1190
    const val CODE_CANNOT_SILENCE = 1192

    /** How many online users one page of the online list holds. */
    const val ONLINE_PAGE_SIZE = 20

    // NotifyRoomInfoChange types (RoomInfoChangeType)
    private const val CHANGE_NAME = 1
    private const val CHANGE_IMAGE = 2
    private const val CHANGE_NOTICE = 3
    private const val CHANGE_MIC_QUANTITY = 4
    private const val CHANGE_DUES = 7

    private val states = WeakHashMap<ChatServer, RoomState>()

    /** The rooms [server] keeps. */
    fun state(server: ChatServer): RoomState = synchronized(states) { states.getOrPut(server) { RoomState(server.store, server.roomExtra) } }

    private class Refused(val code: Int, message: String) : Exception(message)

    override fun register(server: ChatServer) {
        val rooms = state(server)
        server.global.rooms = { rooms.rooms().map { rooms.listView(it, 0) } }
        server.global.followedRoomIds = { userId -> rooms.followedRoomIds(userId) }

        fun path(path: String, handler: (Long, ByteArray) -> MessageLite) = server.onPath(path) { userId, request ->
            try {
                Reply.http(handler(userId, request))
            } catch (e: Refused) {
                Reply(e.code, e.message.orEmpty())
            }
        }

        fun command(msgHead: Int, handler: (Long, ByteArray) -> MessageLite?) = server.onCommand(msgHead) { userId, request ->
            try {
                handler(userId, request)?.let { Reply.command(it) } ?: Reply(Reply.COMMAND_SUCCESS)
            } catch (e: Refused) {
                Reply(e.code, e.message.orEmpty())
            }
        }

        fun roomOf(roomId: Long) = rooms.room(roomId) ?: throw Refused(CODE_ROOM_NOT_FOUND, "room $roomId does not exist")

        fun inRoom(roomId: Long, userId: Long): RoomState.Room = roomOf(roomId).also {
            if (userId !in it.online) throw Refused(CODE_NOT_IN_ROOM, "user $userId is not in room $roomId")
        }

        fun pushToOthers(room: RoomState.Room, actor: Long, msgHead: Int, notice: MessageLite) =
            server.pushToRoom(room.id, msgHead, notice.toByteArray(), actor)

        fun push(userId: Long, msgHead: Int, notice: MessageLite) = server.push(userId, ChatServer.ROOM, msgHead, notice.toByteArray())

        /** Managing [target] is for the owner, and for managers when [target] is neither. */
        fun requireManaging(room: RoomState.Room, actor: Long, target: Long, code: Int) {
            if (!room.isManaging(actor)) throw Refused(CODE_NO_RIGHTS, "user $actor does not manage room ${room.id}")
            if (actor != room.ownerId && room.isManaging(target)) throw Refused(code, "user $target manages room ${room.id}")
        }

        fun requireOwner(room: RoomState.Room, actor: Long) {
            if (actor != room.ownerId) throw Refused(CODE_NO_RIGHTS, "user $actor does not own room ${room.id}")
        }

        fun micDown(room: RoomState.Room, userId: Long): NoticeUserMicDown? {
            val seat = room.seatOf(userId) ?: return null
            val notice = NoticeUserMicDown.newBuilder().setMicOrder(seat).setUser(rooms.tinyModel(room, userId)).build()
            room.seats.remove(seat)
            return notice
        }

        fun leave(room: RoomState.Room, userId: Long) {
            if (userId !in room.online) return
            micDown(room, userId)?.let { pushToOthers(room, userId, RoomCommands.PUSH_MIC_DOWN, it) }
            val user = rooms.userModel(room, userId)
            rooms.leave(room, userId)
            pushToOthers(room, userId, RoomCommands.PUSH_USER_LOGOUT, NoticeUserLog.newBuilder().setUser(user).setOnline(room.online.size).build())
        }

        /** [userId] enters [room], leaving any other room; false if they were in it already. */
        fun enter(room: RoomState.Room, userId: Long): Boolean {
            if (userId in room.kicked) throw Refused(CODE_KICKED_OUT, "user $userId was kicked out of room ${room.id}")
            rooms.roomOf(userId)?.takeIf { it !== room }?.let { leave(it, userId) }
            if (userId in room.online) return false
            val firstTime = userId !in room.visited
            rooms.enter(room, userId)
            val user = rooms.userModel(room, userId)
            pushToOthers(room, userId, RoomCommands.PUSH_USER_LOGIN, NoticeUserLog.newBuilder().setUser(user).setOnline(room.online.size).build())
            if (firstTime) {
                pushToOthers(room, userId, RoomCommands.PUSH_NEW_USER_FIRST_ENTER,
                    NotifyNewUserFirstEnterRoom.newBuilder().setUser(user).setRoomId(room.id).build())
            }
            return true
        }

        fun takenMics(room: RoomState.Room) = room.seats.keys.map { rooms.micUser(room, it) }

        fun micUp(room: RoomState.Room, userId: Long, seat: Int): NoticeUserMicUp {
            room.seats.values.remove(userId)
            room.seats[seat] = userId
            room.micInvites.remove(userId)
            val notice = NoticeUserMicUp.newBuilder().setMicUser(rooms.micUser(room, seat)).build()
            pushToOthers(room, userId, RoomCommands.PUSH_MIC_UP, notice)
            return notice
        }

        fun roomInfoChange(room: RoomState.Room, types: List<Int>) = NotifyRoomInfoChange.newBuilder()
            .addAllTypeValue(types)
            .setRoomId(room.id)
            .setImage(room.image)
            .setName(room.name)
            .setNotice(room.notice)
            .setMicUpType(room.micUpType)
            .setMicNumber(room.micNumber)
            .setDues(room.dues)
            .setMinDues(RoomState.MIN_DUES)
            .setMemberNumber(rooms.memberCount(room).toLong())
            .setAdminLockMicState(room.adminLockMic)
            .setAdminUpdateLuckyNumber(room.adminLuckyNumber)
            .setAdminUpdateLottery(room.adminLottery)
            .build()

        // making and finding rooms
        path(CREATE_ROOM) { userId, _ ->
            CreateRoomResp.newBuilder().setRoom(rooms.listView(rooms.createRoom(userId), userId)).build()
        }
        path(FIND_MY_ROOM) { userId, _ ->
            FindMyRoomResp.newBuilder().apply { rooms.roomOwnedBy(userId)?.let { setRoom(rooms.listView(it, userId)) } }.build()
        }
        path(GUIDE_ROOM) { _, _ ->
            GetGuideRoomIdResp.newBuilder().setRoomId(rooms.busiestRoom()?.id ?: 0).build()
        }
        path(ROOM_INFO) { userId, request ->
            val roomId = GetRoomInfoReq.parseFrom(request).roomId
            // a room this server did not make has no profile of its own (the extras may add one)
            val room = rooms.room(roomId) ?: return@path GetRoomInfoResp.newBuilder().setRoomId(roomId).build()
            val role = rooms.role(room, userId)
            GetRoomInfoResp.newBuilder()
                .setRoomId(room.id)
                .setPrettyId(room.id.toString())
                .setImage(room.image)
                .setBackgroundId(room.backgroundId)
                .setBackgroundImage(room.background)
                .setName(room.name)
                .setNotice(room.notice)
                .setOnlineCnt(room.online.size)
                .setIsHost(if (role == RoomState.ROLE_OWNER) 1 else 0)
                .setFollowed(if (role != RoomState.ROLE_NONE) 2 else if (rooms.follows(userId, room.id)) 1 else 0)
                .setDues(room.dues)
                .setMinDues(RoomState.MIN_DUES)
                .setMaxDues(RoomState.MAX_DUES)
                .setMemberCnt(rooms.memberCount(room))
                .addAllMicNum(RoomState.MIC_NUMBERS)
                .addAllAllLive(RoomState.MIC_UP_TYPES)
                .setCurrentMicNum(room.micNumber)
                .setCurrentAllLive(room.micUpType)
                .setAdminLockMicState(room.adminLockMic)
                .setAdminUpdateLuckyNumber(room.adminLuckyNumber)
                .setAdminUpdateLottery(room.adminLottery)
                .build()
        }
        path(ROOM_ACTIVITIES) { _, request ->
            GetRoomActivityListResp.newBuilder().addAllList(roomOf(GetRoomActivityListReq.parseFrom(request).roomId).activities).build()
        }
        path(FOLLOW_ROOM) { userId, request ->
            val req = FollowRoomReq.parseFrom(request)
            rooms.follow(userId, req.roomIdsList, req.follow)
            FollowRoomResp.getDefaultInstance()
        }

        // settings
        path(ROOM_SETTING_MODIFIABLE) { userId, request ->
            requireOwner(roomOf(GetRoomSettingIsModifyReq.parseFrom(request).roomId), userId)
            GetRoomSettingIsModifyResp.getDefaultInstance()
        }
        path(UPDATE_ROOM_SETTING) { userId, request ->
            val req = UpdateRoomSettingV2Req.parseFrom(request)
            val room = roomOf(req.roomId)
            requireOwner(room, userId)
            if (req.hasMicNumber() && req.micNumber !in RoomState.MIC_NUMBERS ||
                req.hasMicUpType() && req.micUpType !in RoomState.MIC_UP_TYPES ||
                req.hasDues() && req.dues !in RoomState.MIN_DUES..RoomState.MAX_DUES) {
                throw Refused(CODE_NO_RIGHTS, "room ${room.id} cannot take these settings")
            }
            val types = mutableListOf<Int>()
            if (req.hasName()) { room.name = req.name; types += CHANGE_NAME }
            if (req.hasNotice()) { room.notice = req.notice; types += CHANGE_NOTICE }
            if (req.hasImage()) { room.image = req.image; types += CHANGE_IMAGE }
            if (req.hasDues()) { room.dues = req.dues; types += CHANGE_DUES }
            if (req.hasMicUpType()) room.micUpType = req.micUpType
            if (req.hasAdminLockMicState()) room.adminLockMic = req.adminLockMicState
            if (req.hasAdminUpdateLuckyNumber()) room.adminLuckyNumber = req.adminUpdateLuckyNumber
            if (req.hasAdminUpdateLottery()) room.adminLottery = req.adminUpdateLottery
            if (req.hasMicNumber()) {
                room.micNumber = req.micNumber
                types += CHANGE_MIC_QUANTITY
                room.locked.removeIf { it >= room.micNumber }
                room.seats.filterKeys { it >= room.micNumber }.values.forEach { seated ->
                    micDown(room, seated)?.let { server.pushToRoom(room.id, RoomCommands.PUSH_MIC_DOWN, it.toByteArray()) }
                }
            }
            pushToOthers(room, userId, RoomCommands.PUSH_ROOM_INFO_CHANGE, roomInfoChange(room, types))
            UpdateRoomSettingV2Resp.getDefaultInstance()
        }

        // entering and leaving
        command(RoomCommands.LOGIN) { userId, request ->
            val req = LogInReq.parseFrom(request)
            val room = roomOf(req.roomId)
            val entered = enter(room, userId)
            LogInRes.newBuilder()
                .setUser(rooms.userModel(room, userId))
                .setRoom(rooms.roomView(room))
                .addAllMicList(takenMics(room))
                .addAllMicLockedList(room.locked)
                .setBalance(server.store.balance(userId).diamonds)
                .setReConnect(req.reConnect && !entered)
                .build()
        }
        command(RoomCommands.JUMP_ROOM) { userId, request ->
            val req = JumpRoomReq.parseFrom(request)
            val room = roomOf(req.roomId)
            rooms.room(req.fromRoomId)?.let { leave(it, userId) }
            enter(room, userId)
            JumpRoomRes.newBuilder()
                .setUser(rooms.userModel(room, userId))
                .setRoom(rooms.roomView(room))
                .addAllMicList(takenMics(room))
                .addAllMicLockedList(room.locked)
                .setBalance(server.store.balance(userId).diamonds)
                .build()
        }
        command(RoomCommands.LOGOUT) { userId, request ->
            rooms.room(RoomReq.parseFrom(request).roomId)?.let { leave(it, userId) }
            null
        }
        command(RoomCommands.KICK_OUT) { userId, request ->
            val req = RoomUserReq.parseFrom(request)
            val room = inRoom(req.roomId, userId)
            if (req.userId == userId) throw Refused(CODE_CANNOT_KICK, "user $userId cannot kick themselves")
            requireManaging(room, userId, req.userId, CODE_CANNOT_KICK)
            room.kicked.add(req.userId)
            push(req.userId, RoomCommands.PUSH_ROOM_USER_KICK, NotifyRoomUserKick.newBuilder()
                .setOpUser(rooms.tinyModel(room, userId))
                .setUser(rooms.tinyModel(room, req.userId))
                .setRoomId(room.id)
                .build())
            leave(room, req.userId)
            null
        }
        command(RoomCommands.ROOM_USER) { _, request ->
            val req = RoomUserReq.parseFrom(request)
            val room = roomOf(req.roomId)
            server.store.user(req.userId) ?: throw Refused(CODE_USER_NOT_FOUND, "user ${req.userId} does not exist")
            RoomUserRes.newBuilder().setUser(rooms.userModel(room, req.userId)).build()
        }
        command(RoomCommands.REFRESH_USER_LIST) { userId, request ->
            val room = inRoom(RoomReq.parseFrom(request).roomId, userId)
            RefreshUserListRes.newBuilder()
                .addAllUsers(room.online.take(ONLINE_PAGE_SIZE).map { rooms.userModel(room, it) })
                .setOnline(room.online.size)
                .build()
        }
        command(RoomCommands.LOAD_USER_LIST) { userId, request ->
            val req = LoadUserListReq.parseFrom(request)
            val room = inRoom(req.roomId, userId)
            val after = room.online.toList().let { list -> list.drop(list.indexOf(req.lastUserId) + 1) }
            LoadUserListRes.newBuilder()
                .addAllUsers(after.take(ONLINE_PAGE_SIZE).map { rooms.userModel(room, it) })
                .setOnline(room.online.size)
                .build()
        }

        // seats
        command(RoomCommands.TAKE_MIC) { userId, request ->
            val req = MicReq.parseFrom(request)
            val room = inRoom(req.roomId, userId)
            if (room.seats[req.micOrder] == userId) return@command NoticeUserMicUp.newBuilder().setMicUser(rooms.micUser(room, req.micOrder)).build()
            if (!room.isFree(req.micOrder)) throw Refused(CODE_MIC_UNAVAILABLE, "seat ${req.micOrder} is locked or taken")
            if (room.micUpType == RoomState.MIC_UP_MEMBERS && rooms.role(room, userId) == RoomState.ROLE_NONE) {
                throw Refused(CODE_NO_RIGHTS, "only members take the seats of room ${room.id}")
            }
            room.seatOf(userId)?.let { room.seats.remove(it) }
            micUp(room, userId, req.micOrder)
        }
        command(RoomCommands.DOWN_MIC) { userId, request ->
            val room = inRoom(RoomReq.parseFrom(request).roomId, userId)
            micDown(room, userId)?.also { pushToOthers(room, userId, RoomCommands.PUSH_MIC_DOWN, it) }
        }
        command(RoomCommands.CHANGE_MIC) { userId, request ->
            val req = MicReq.parseFrom(request)
            val room = inRoom(req.roomId, userId)
            val from = room.seatOf(userId) ?: throw Refused(CODE_MIC_UNAVAILABLE, "user $userId is on no seat")
            if (!room.isFree(req.micOrder)) throw Refused(CODE_MIC_UNAVAILABLE, "seat ${req.micOrder} is locked or taken")
            room.seats.remove(from)
            room.seats[req.micOrder] = userId
            NoticeChangeMicOrder.newBuilder().setOldMicOrder(from).setNewMicOrder(req.micOrder).setUser(rooms.tinyModel(room, userId)).build()
                .also { pushToOthers(room, userId, RoomCommands.PUSH_MIC_CHANGE, it) }
        }
        command(RoomCommands.LOCK_MIC) { userId, request ->
            val req = MicReq.parseFrom(request)
            val room = inRoom(req.roomId, userId)
            if (userId != room.ownerId && !(userId in room.managers && room.adminLockMic == 1)) {
                throw Refused(CODE_NO_RIGHTS, "user $userId cannot lock the seats of room ${room.id}")
            }
            if (!room.isFree(req.micOrder)) throw Refused(CODE_MIC_UNAVAILABLE, "seat ${req.micOrder} is locked or taken")
            room.locked.add(req.micOrder)
            NoticeMicLocked.newBuilder().setMicOrder(req.micOrder).setUser(rooms.tinyModel(room, userId)).build()
                .also { pushToOthers(room, userId, RoomCommands.PUSH_MIC_LOCKED, it) }
        }
        command(RoomCommands.UNLOCK_MIC) { userId, request ->
            val req = MicReq.parseFrom(request)
            val room = inRoom(req.roomId, userId)
            if (userId != room.ownerId && !(userId in room.managers && room.adminLockMic == 1)) {
                throw Refused(CODE_NO_RIGHTS, "user $userId cannot unlock the seats of room ${room.id}")
            }
            room.locked.remove(req.micOrder)
            NoticeMicUnLocked.newBuilder().setMicOrder(req.micOrder).setUser(rooms.tinyModel(room, userId)).build()
                .also { pushToOthers(room, userId, RoomCommands.PUSH_MIC_UNLOCKED, it) }
        }
        command(RoomCommands.INVITE_MIC) { userId, request ->
            val req = RoomUserReq.parseFrom(request)
            val room = inRoom(req.roomId, userId)
            if (!room.isManaging(userId)) throw Refused(CODE_NO_RIGHTS, "user $userId does not manage room ${room.id}")
            if (req.userId !in room.online) throw Refused(CODE_NOT_IN_ROOM, "user ${req.userId} is not in room ${room.id}")
            if (room.seatOf(req.userId) != null) throw Refused(CODE_MIC_UNAVAILABLE, "user ${req.userId} is on a seat")
            room.micInvites[req.userId] = userId
            push(req.userId, RoomCommands.PUSH_MIC_INVITE, NoticeInviteMicUp.newBuilder().setUser(rooms.tinyModel(room, userId)).build())
            null
        }
        command(RoomCommands.MIC_UP_BY_INVITE) { userId, request ->
            val req = RoomUserReq.parseFrom(request)
            val room = inRoom(req.roomId, userId)
            if (room.micInvites[userId] != req.userId) throw Refused(CODE_MIC_UNAVAILABLE, "user ${req.userId} did not invite user $userId")
            val seat = (0 until room.micNumber).firstOrNull { room.isFree(it) }
                ?: throw Refused(CODE_MIC_UNAVAILABLE, "room ${room.id} has no free seat")
            micUp(room, userId, seat)
        }
        command(RoomCommands.KICK_MIC) { userId, request ->
            val req = RoomUserReq.parseFrom(request)
            val room = inRoom(req.roomId, userId)
            requireManaging(room, userId, req.userId, CODE_NO_RIGHTS)
            val notice = micDown(room, req.userId) ?: throw Refused(CODE_MIC_UNAVAILABLE, "user ${req.userId} is on no seat")
            push(req.userId, RoomCommands.PUSH_MIC_KICK, NoticeKickMic.newBuilder().setUser(rooms.tinyModel(room, userId)).build())
            server.pushToRoom(room.id, RoomCommands.PUSH_MIC_DOWN, notice.toByteArray(), userId)
            notice
        }

        // text and pictures
        command(RoomCommands.SAY_TEXT) { userId, request ->
            val req = SayTextReq.parseFrom(request)
            val room = inRoom(req.roomId, userId)
            if (userId in room.silenced) throw Refused(CODE_NO_RIGHTS, "user $userId is forbidden to speak in room ${room.id}")
            val msgId = UUID.randomUUID().toString()
            val notice = NotifySayText.newBuilder()
                .setText(req.text)
                .setUser(rooms.userModel(room, userId))
                .addAllAtUser(req.atUserIdsList.map { rooms.tinyModel(room, it) })
                .setMsgId(msgId)
            if (req.targetMsgId.isNotEmpty()) {
                notice.setReplyMsg(req.replyMsg)
                    .setToUser(rooms.tinyModel(room, req.toUserId))
                    .setTargetMsgId(req.targetMsgId)
                    .setTargetMsg(req.targetMsg)
                    .setTargetMsgHead(req.targetMsgHead)
            }
            pushToOthers(room, userId, RoomCommands.PUSH_SAY_TEXT, notice.build())
            SayTextRes.newBuilder()
                .setText(req.text)
                .addAllAtUser(req.atUserIdsList.map { AtUser.newBuilder().setUserId(it).setName(rooms.user(it).name).build() })
                .setMsgId(msgId)
                .build()
        }
        command(RoomCommands.SEND_IMAGE) { userId, request ->
            val req = SendImageReq.parseFrom(request)
            val room = inRoom(req.roomId, userId)
            if (userId in room.silenced) throw Refused(CODE_NO_RIGHTS, "user $userId is forbidden to speak in room ${room.id}")
            NotifySendImage.newBuilder()
                .setImage(req.image)
                .setSendUser(rooms.userModel(room, userId))
                .setMsgId(UUID.randomUUID().toString())
                .setWidth(req.width)
                .setHigh(req.high)
                .setState(1)
                .setImageId(req.imageId)
                .build()
                .also { pushToOthers(room, userId, RoomCommands.PUSH_PICTURE, it) }
        }

        // users
        command(RoomCommands.SILENCE) { userId, request ->
            val req = SilenceReq.parseFrom(request)
            val room = inRoom(req.roomId, userId)
            requireManaging(room, userId, req.userId, CODE_CANNOT_SILENCE)
            if (req.enable) room.silenced.add(req.userId) else room.silenced.remove(req.userId)
            NotifyRoomUserSilence.newBuilder()
                .setOpUser(rooms.tinyModel(room, userId))
                .setUser(rooms.tinyModel(room, req.userId))
                .setType(1)
                .setEnable(req.enable)
                .build()
                .also { pushToOthers(room, userId, RoomCommands.PUSH_ROOM_USER_SILENCE, it) }
        }

        // roles
        command(RoomCommands.MEMBER_JOIN_BY_INVITE) { userId, request ->
            val req = RoomUserReq.parseFrom(request)
            val room = roomOf(req.roomId)
            if (room.memberInvites[userId] != req.userId) throw Refused(CODE_NO_RIGHTS, "user ${req.userId} did not invite user $userId")
            room.memberInvites.remove(userId)
            rooms.join(room, userId)
            rooms.follow(userId, listOf(room.id), true)
            server.pushToRoom(room.id, RoomExtraIds.NOTIFY_MEMBER_JOIN,
                NotifyRoomMemberJoin.newBuilder().setUser(rooms.tinyModel(room, userId)).build().toByteArray())
            RoomMemberJoinRes.newBuilder().setBalance(-1).build()
        }
        command(RoomCommands.MEMBER_INVITE) { userId, request ->
            val req = RoomUserReq.parseFrom(request)
            val room = inRoom(req.roomId, userId)
            if (!room.isManaging(userId)) throw Refused(CODE_NO_RIGHTS, "user $userId does not manage room ${room.id}")
            if (rooms.role(room, req.userId) != RoomState.ROLE_NONE) throw Refused(CODE_ALREADY_MEMBER, "user ${req.userId} is a member of room ${room.id}")
            room.memberInvites[req.userId] = userId
            push(req.userId, RoomCommands.PUSH_MEMBER_INVITE, NotifyRoomMemberInvite.newBuilder().setUser(rooms.tinyModel(room, userId)).build())
            null
        }
        command(RoomCommands.MEMBER_REMOVE) { userId, request ->
            val req = RoomUserReq.parseFrom(request)
            val room = roomOf(req.roomId)
            requireManaging(room, userId, req.userId, CODE_NO_RIGHTS)
            if (rooms.role(room, req.userId) == RoomState.ROLE_NONE) throw Refused(CODE_NOT_MEMBER, "user ${req.userId} is no member of room ${room.id}")
            rooms.unjoin(room, req.userId)
            NotifyRoomMemberRemove.newBuilder().setUserId(req.userId).build()
                .also { pushToOthers(room, userId, RoomCommands.PUSH_MEMBER_REMOVE, it) }
        }
        command(RoomCommands.MEMBER_UNJOIN) { userId, request ->
            val room = roomOf(RoomReq.parseFrom(request).roomId)
            if (userId == room.ownerId) throw Refused(CODE_NO_RIGHTS, "the owner of room ${room.id} cannot leave its members")
            val user = rooms.tinyModel(room, userId)
            rooms.unjoin(room, userId)
            pushToOthers(room, userId, RoomCommands.PUSH_MEMBER_UNJOIN, NotifyRoomMemberUnJoin.newBuilder().setUser(user).build())
            null
        }
        command(RoomCommands.MANAGER_UP) { userId, request ->
            val req = RoomUserReq.parseFrom(request)
            val room = roomOf(req.roomId)
            requireOwner(room, userId)
            if (!rooms.isMember(room, req.userId)) throw Refused(CODE_NOT_MEMBER, "user ${req.userId} is no member of room ${room.id}")
            room.managers.add(req.userId)
            NotifyRoomMemberUp.newBuilder().setUser(rooms.tinyModel(room, req.userId)).build()
                .also { pushToOthers(room, userId, RoomCommands.PUSH_MANAGER_UP, it) }
        }
        command(RoomCommands.MANAGER_DOWN) { userId, request ->
            val req = RoomUserReq.parseFrom(request)
            val room = roomOf(req.roomId)
            requireOwner(room, userId)
            if (req.userId !in room.managers) throw Refused(CODE_NOT_MEMBER, "user ${req.userId} is no manager of room ${room.id}")
            room.managers.remove(req.userId)
            NotifyRoomManagerDown.newBuilder().setUserId(req.userId).build()
                .also { pushToOthers(room, userId, RoomCommands.PUSH_MANAGER_DOWN, it) }
        }
    }
}
