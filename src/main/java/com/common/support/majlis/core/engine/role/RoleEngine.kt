/*
 * Reads and changes this user's standing in the open room (following, membership and manager rank)
 * and keeps the room's copy of roles and member count in step. RoleEngine sends the commands.
 * Follows go over HTTP; membership and rank changes go over the room long link through
 * roomCommand, and on success the parsed answer is handed to RoleState. RoleState is held by the
 * RoomSession and read through session.role. It applies the same changes when pushes about other
 * users arrive, but only after start has registered its handlers. Role changes end in setRole,
 * which updates this user's role, their mic seat and the member count under session.lock.
 */
package com.common.support.majlis.core.engine.role

import com.common.support.majlis.core.data.notification.CancelManagerModel
import com.common.support.majlis.core.data.notification.InvitedToMemberModel
import com.common.support.majlis.core.data.notification.JoinMemberModel
import com.common.support.majlis.core.data.notification.LeaveMemberModel
import com.common.support.majlis.core.data.notification.NewManagerMsgModel
import com.common.support.majlis.core.data.notification.NewMemberMsgModel
import com.common.support.majlis.core.data.notification.RemoveMemberModel
import com.common.support.majlis.core.data.notification.UpgradeToManagerModel
import com.common.support.majlis.core.data.request.JoinMemberResultModel
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.engine.RoomExtraIds
import com.common.support.majlis.core.engine.room.HTTP_SUCCESS
import com.common.support.majlis.core.engine.room.RoomCommands
import com.common.support.majlis.core.engine.room.RoomSession
import com.common.support.majlis.core.engine.room.roomCommand
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.core.utils.runCatchingException
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/** This user's role in the open room, following it, and its members and managers. */
class RoleEngine internal constructor(private val session: RoomSession) {

    /**
     * Binds to the session open at construction, and keeps that session for as long as the engine
     * lives.
     */
    constructor() : this(RoomSession.require())

    /**
     * Read through the session on every access rather than cached here.
     */
    private val state: RoleState
        get() = session.role

    /**
     * Derived from the user info that setRole writes, so the owner and manager checks see a change
     * at once.
     */
    private val myRole: RoomRoleType
        get() = session.user.userInfo.getRoomRole()

    /**
     * The JvmName stops the property getter from clashing on the JVM with the isRoomOwner()
     * function of the same name; the same holds for the other renamed getters.
     */
    @get:JvmName("isRoomOwnerProperty")
    val isRoomOwner: Boolean
        get() = myRole == RoomRoleType.OWNER

    fun isRoomOwner(): Boolean = isRoomOwner

    fun isRoomManager(): Boolean = myRole == RoomRoleType.MANAGER

    /** A member of the room's group: a member, a manager or the owner. */
    @get:JvmName("isRoomMemberProperty")
    val isRoomMember: Boolean
        get() = session.user.userInfo.isRoomMember()

    fun isRoomMember(): Boolean = isRoomMember

    @get:JvmName("isFollowingRoomProperty")
    val isFollowingRoom: Boolean
        get() = state.isFollowing

    fun isFollowingRoom(): Boolean = isFollowingRoom

    fun invitedToMemberFlow(): Flow<InvitedToMemberModel> = state.invitations

    fun joinMemberFlow(): Flow<JoinMemberModel> = state.joins

    fun removeMemberFlow(): Flow<RemoveMemberModel> = state.removals

    suspend fun followRoom(roomIds: List<Long>): Response<Unit> = follow(roomIds, true)

    suspend fun unfollowRoom(roomIds: List<Long>): Response<Unit> = follow(roomIds, false)

    suspend fun unfollowRoom(roomId: Long): Response<Unit> = follow(listOf(roomId), false)

    /** Joins the room's members paying [dues]; the diamonds left on success, if the server told. */
    suspend fun joinMember(dues: Int): Response<JoinMemberResultModel> = roomCommand(
        RoomExtraIds.JOIN_MEMBER,
        LongLinkClientProto.RoomMemberJoin.newBuilder().setDues(dues).build(),
        LongLinkClientProto.RoomMemberJoinRes::parseFrom
    ) { JoinMemberResultModel(it).also { state.onJoined() } }

    /**
     * The answer is parsed as a RoomMemberJoinRes, as in joinMember. On success, onJoined marks
     * this user as following and as a member.
     */
    suspend fun joinMemberByInvite(inviterUserId: Long): Response<JoinMemberResultModel> = roomCommand(
        RoomCommands.MEMBER_JOIN_BY_INVITE,
        userReq(inviterUserId),
        LongLinkClientProto.RoomMemberJoinRes::parseFrom
    ) { JoinMemberResultModel(it).also { state.onJoined() } }

    suspend fun inviteMember(userId: Long): Response<Unit> = roomCommand(RoomCommands.MEMBER_INVITE, userReq(userId))

    /**
     * The answer is parsed as the same NotifyRoomMemberRemove that the push carries, so both paths
     * apply it through applyRemove.
     */
    suspend fun removeMember(userId: Long): Response<Unit> =
        roomCommand(RoomCommands.MEMBER_REMOVE, userReq(userId), LongLinkClientProto.NotifyRoomMemberRemove::parseFrom) {
            state.applyRemove(RemoveMemberModel(it))
        }

    /**
     * The empty parser and mapper mean only success counts. On success, this user's role becomes
     * UNKNOWN and the member count drops by one, never below zero.
     */
    suspend fun unjoinMember(): Response<Unit> = roomCommand(
        RoomCommands.MEMBER_UNJOIN,
        LongLinkRoomCommandProto.RoomReq.newBuilder().setRoomId(session.roomId).build(),
        { }
    ) { state.setRole(session.user.userInfo.id, RoomRoleType.UNKNOWN, -1) }

    /**
     * Unfollows only after leaving succeeded. A failed leave is returned as it is, and the follow
     * stays.
     */
    suspend fun unjoinMemberAndUnfollow(): Response<Unit> {
        val unjoined = unjoinMember()
        return if (unjoined.isSuccess) unfollowRoom(session.roomId) else unjoined
    }

    /**
     * On success the user gets MANAGER and a new-manager message is added to the room's messages;
     * the member count is unchanged.
     */
    suspend fun upgradeToManager(userId: Long, userName: String): Response<Unit> =
        roomCommand(RoomCommands.MANAGER_UP, userReq(userId), LongLinkClientProto.NotifyRoomMemberUp::parseFrom) {
            state.applyManagerUp(UpgradeToManagerModel(it))
        }

    /**
     * On success the user goes back to MEMBER, with no message and no change to the count.
     */
    suspend fun cancelManager(userId: Long): Response<Unit> =
        roomCommand(RoomCommands.MANAGER_DOWN, userReq(userId), LongLinkClientProto.NotifyRoomManagerDown::parseFrom) {
            state.applyManagerDown(CancelManagerModel(it))
        }

    /**
     * isFollowing changes only on HTTP_SUCCESS and only if the open room is among roomIds. For
     * example, following [7, 9] while in room 9 sets it to true, but while in room 5 it does not.
     */
    private suspend fun follow(roomIds: List<Long>, follow: Boolean): Response<Unit> {
        val req = HttpApiWebProto.FollowRoomReq.newBuilder().addAllRoomIds(roomIds).setFollow(follow).build()
        val resp = runCatchingException { MajlisCoreNetService.roomHttpApi.followRoom(req)!! }
        if (resp.code == HTTP_SUCCESS && session.roomId in roomIds) state.isFollowing = follow
        // The data is Unit only on HTTP_SUCCESS, so callers can tell success from a failure that
        // carried a status.
        return Response.createFrom(resp, Unit.takeIf { resp.code == HTTP_SUCCESS })
    }

    private fun userReq(userId: Long) =
        LongLinkRoomCommandProto.RoomUserReq.newBuilder().setRoomId(session.roomId).setUserId(userId).build()
}

/** Who follows and belongs to the open room, as this user knows it. */
internal class RoleState(private val session: RoomSession, profile: RoomProfileModel) {

    /**
     * Volatile because commands and onJoined write it, and isFollowingRoom reads it, without
     * taking session.lock.
     */
    @Volatile
    var isFollowing = profile.hasFollow

    val invitations = RoomSession.events<InvitedToMemberModel>()
    val joins = RoomSession.events<JoinMemberModel>()
    val removals = RoomSession.events<RemoveMemberModel>()

    /**
     * Must be called for pushes to have any effect, since until then nothing listens. Member joins
     * use the room extras' id; the other pushes use RoomCommands' ids.
     */
    fun start() {
        session.onPush(RoomCommands.PUSH_MEMBER_INVITE, LongLinkClientProto.NotifyRoomMemberInvite::parseFrom) {
            invitations.tryEmit(InvitedToMemberModel(it))
        }
        session.onPush(RoomExtraIds.NOTIFY_MEMBER_JOIN, LongLinkClientProto.NotifyRoomMemberJoin::parseFrom) {
            applyJoin(JoinMemberModel(it))
        }
        session.onPush(RoomCommands.PUSH_MEMBER_UNJOIN, LongLinkClientProto.NotifyRoomMemberUnJoin::parseFrom) {
            // A member who left gets UNKNOWN and the count falls by one.
            setRole(LeaveMemberModel(it).user.id, RoomRoleType.UNKNOWN, -1)
        }
        session.onPush(RoomCommands.PUSH_MEMBER_REMOVE, LongLinkClientProto.NotifyRoomMemberRemove::parseFrom) {
            applyRemove(RemoveMemberModel(it))
        }
        session.onPush(RoomCommands.PUSH_MANAGER_UP, LongLinkClientProto.NotifyRoomMemberUp::parseFrom) {
            applyManagerUp(UpgradeToManagerModel(it))
        }
        session.onPush(RoomCommands.PUSH_MANAGER_DOWN, LongLinkClientProto.NotifyRoomManagerDown::parseFrom) {
            applyManagerDown(CancelManagerModel(it))
        }
    }

    /** This user joined the members, and so follows the room. */
    fun onJoined() {
        // Set outside applyJoin, so it holds even when applyJoin returns early for a user who is
        // already a member.
        isFollowing = true
        // Goes through applyJoin like a pushed join: one more member and a new-member message. A
        // later push of the same join finds this user already a member and is skipped.
        applyJoin(JoinMemberModel(session.user.userInfo.convertToTinyEntity()))
    }

    fun applyRemove(model: RemoveMemberModel) {
        // The role reset and the emit happen in one locked step.
        synchronized(session.lock) {
            setRole(model.userId, RoomRoleType.UNKNOWN, -1)
            removals.tryEmit(model)
        }
    }

    fun applyManagerUp(model: UpgradeToManagerModel) {
        synchronized(session.lock) {
            setRole(model.userId, RoomRoleType.MANAGER, 0)
            // A random UUID gives each generated message its own id.
            session.msg.add(NewManagerMsgModel(UUID.randomUUID().toString(), model.userId, model.userName))
        }
    }

    /**
     * Takes the lock through setRole and leaves the count unchanged.
     */
    fun applyManagerDown(model: CancelManagerModel) = setRole(model.userId, RoomRoleType.MEMBER, 0)

    /** [userId] has [role] now, and the room [memberChange] members more. */
    fun setRole(userId: Long, role: RoomRoleType, memberChange: Int) {
        // Callers such as applyRemove already hold session.lock. JVM monitors are reentrant, so
        // taking it again here nests instead of blocking.
        synchronized(session.lock) {
            val me = session.user.userInfo
            if (userId == me.id) me.roomRole = role
            session.mic.changeUser(userId) { it.roomRole = role }
            // coerceAtLeast keeps the count from going negative. For example, a count of 0 with a
            // removal of -1 stays 0.
            session.roomInfo.memberCount = (session.roomInfo.memberCount + memberChange).coerceAtLeast(0)
        }
    }

    /** A join this user knew of already (their own, told by the room too) changes nothing. */
    private fun applyJoin(model: JoinMemberModel) {
        synchronized(session.lock) {
            val me = session.user.userInfo
            // Skips a repeat of this user's own join. After onJoined the role is already MEMBER,
            // so the push that follows changes nothing.
            if (model.user.id == me.id && me.isRoomMember()) return
            // Another user's join gives MEMBER, one more in the count, a new-member message and an
            // event.
            setRole(model.user.id, RoomRoleType.MEMBER, 1)
            session.msg.add(NewMemberMsgModel(UUID.randomUUID().toString(), model.user))
            joins.tryEmit(model)
        }
    }
}
