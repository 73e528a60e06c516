/*
 * Gives callers the open room's seats, and changes them through room commands and server pushes.
 * MicEngine keeps no state of its own. It reads the session's MicState, and it passes each
 * successful command reply to the same apply functions the pushes use. MicState holds the seats as
 * a list that is replaced whole under the session lock. It emits each seat that changed and each
 * event, and after any move of this user it works out again their seat and whether their local
 * stream is pushed. The voice switches go to the session's rtc object: this user's own sending,
 * hearing everyone, and hearing single users. The ids of silenced users are kept, so a user who
 * sits down again is marked as silenced.
 */
package com.common.support.majlis.core.engine.mic

import com.common.support.majlis.core.data.bean.MicBean
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.InvitedOnMicModel
import com.common.support.majlis.core.data.notification.KickedDownMicModel
import com.common.support.majlis.core.data.notification.ToggleMicNumModel
import com.common.support.majlis.core.data.notification.UnlockAndUpMicModel
import com.common.support.majlis.core.data.notification.UserDownMicModel
import com.common.support.majlis.core.data.notification.UserOnMicModel
import com.common.support.majlis.core.data.request.LoginRoomResultModel
import com.common.support.majlis.core.engine.room.CODE_FORBIDDEN
import com.common.support.majlis.core.engine.room.RoomCommands
import com.common.support.majlis.core.engine.room.RoomSession
import com.common.support.majlis.core.engine.room.roomCommand
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto
import com.common.support.majlis.core.resp.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The seats of the open room: who sits where, which are locked, and this user's voice, which
 * is sent while they sit and keep it on.
 */
class MicEngine internal constructor(private val session: RoomSession) {

    /**
     * Binds to the session that RoomSession.require returns at construction, and keeps that
     * session for the engine's whole life.
     */
    constructor() : this(RoomSession.require())

    /**
     * Read from the session on each use instead of being kept in a field.
     */
    private val state: MicState
        get() = session.mic

    /** Every seat of the room, by number. */
    fun getMicList(): List<MicBean> = state.mics

    /**
     * Users in seat order, with empty seats skipped. The list is empty when no seat is taken.
     */
    val onMicUserList: List<RoomUserBean>
        get() = state.mics.mapNotNull { it.userInfo }

    /**
     * False for a user on no seat, and for any id when every seat is empty.
     */
    fun isOnMic(userId: Long): Boolean = state.mics.any { it.userInfo?.id == userId }

    /**
     * The JVM name keeps this getter apart from isMyVoiceOn(), which would otherwise have the same
     * JVM signature.
     */
    @get:JvmName("isMyVoiceOnProperty")
    val isMyVoiceOn: Boolean
        get() = state.isMyVoiceOn

    fun isMyVoiceOn(): Boolean = isMyVoiceOn

    /**
     * Renamed for the same reason as isMyVoiceOn: its getter would clash with isRoomAllVoiceOn().
     */
    @get:JvmName("isRoomAllVoiceOnProperty")
    val isRoomAllVoiceOn: Boolean
        get() = state.isRoomAllVoiceOn

    fun isRoomAllVoiceOn(): Boolean = isRoomAllVoiceOn

    /**
     * One seat at a time, as it changed. A replacement of the whole list comes through
     * micListChangeFlow instead.
     */
    fun micItemChangeFlow(): Flow<MicBean> = state.itemChanges

    /**
     * Emitted when the list is replaced: after a login again, or when the seat count changes.
     */
    fun micListChangeFlow(): Flow<List<MicBean>> = state.listChanges

    fun userOnMicFlow(): Flow<UserOnMicModel> = state.userOnMic

    fun userDownMicFlow(): Flow<UserDownMicModel> = state.userDownMic

    fun toggleMicNumFlow(): Flow<ToggleMicNumModel> = state.toggleMicNum

    fun kickedDownMicFlow(): Flow<KickedDownMicModel> = state.kickedDownMic

    fun invitedOnMicFlow(): Flow<InvitedOnMicModel> = state.invitedOnMic

    /**
     * A user marked forbidden gets CODE_FORBIDDEN at once, and no command is sent.
     */
    suspend fun takeMic(index: Int): Response<Unit> {
        if (session.user.userInfo.isForbidden) return Response.create(CODE_FORBIDDEN)
        // The reply is a seat notice, applied just as a push would be. If the same notice is also
        // pushed, the seats end the same, but the events are emitted again.
        return roomCommand(RoomCommands.TAKE_MIC, micReq(index), LongLinkClientProto.NoticeUserMicUp::parseFrom) {
            state.applyUp(UserOnMicModel(it))
        }
    }

    /** Takes the first free seat at [inviterUserId]'s invitation; the seat's number on success. */
    suspend fun onMicByInvite(inviterUserId: Long): Response<Int?> {
        // The same forbidden check as takeMic.
        if (session.user.userInfo.isForbidden) return Response.create(CODE_FORBIDDEN)
        return roomCommand(RoomCommands.MIC_UP_BY_INVITE, userReq(inviterUserId), LongLinkClientProto.NoticeUserMicUp::parseFrom) {
            state.applyUp(UserOnMicModel(it))
            // The block's value becomes the response data: the seat the server chose.
            it.micUser.micOrder
        }
    }

    /**
     * The reply may carry no user. The seats are then left as they are.
     */
    suspend fun downMic(): Response<Unit> = roomCommand(
        RoomCommands.DOWN_MIC,
        LongLinkRoomCommandProto.RoomReq.newBuilder().setRoomId(session.roomId).build(),
        LongLinkClientProto.NoticeUserMicDown::parseFrom
    ) { if (it.hasUser()) state.applyDown(UserDownMicModel(it)) }

    /**
     * applyChange ignores the reply unless the user still sits on the old seat it names.
     */
    suspend fun changeMic(index: Int): Response<Unit> =
        roomCommand(RoomCommands.CHANGE_MIC, micReq(index), LongLinkClientProto.NoticeChangeMicOrder::parseFrom) {
            state.applyChange(ToggleMicNumModel(it))
        }

    /**
     * Marks the seat the reply names, which is not necessarily [index].
     */
    suspend fun lockMic(index: Int): Response<Unit> =
        roomCommand(RoomCommands.LOCK_MIC, micReq(index), LongLinkClientProto.NoticeMicLocked::parseFrom) {
            state.applyLock(it.micOrder, true)
        }

    suspend fun unlockMic(index: Int): Response<Unit> =
        roomCommand(RoomCommands.UNLOCK_MIC, micReq(index), LongLinkClientProto.NoticeMicUnLocked::parseFrom) {
            state.applyLock(it.micOrder, false)
        }

    /**
     * No reply is parsed, and the seats are not touched.
     */
    suspend fun inviteOnMic(userId: Long): Response<Unit> = roomCommand(RoomCommands.INVITE_MIC, userReq(userId))

    /**
     * Runs on the session's scope and returns at once. The Response is dropped, so the caller is
     * not told of a failure.
     */
    fun inviteUserOnMic(userId: Long) {
        session.scope.launch { inviteOnMic(userId) }
    }

    /**
     * Empties the kicked user's seat from the reply, as the down push does.
     */
    suspend fun kickDownMic(userId: Long): Response<Unit> =
        roomCommand(RoomCommands.KICK_MIC, userReq(userId), LongLinkClientProto.NoticeUserMicDown::parseFrom) {
            state.applyDown(UserDownMicModel(it))
        }

    /**
     * Fire and forget, like inviteUserOnMic.
     */
    fun kickUserDownMic(userId: Long) {
        session.scope.launch { kickDownMic(userId) }
    }

    /**
     * Changes only whether this user's local stream is pushed. Their seat is not touched.
     */
    fun turnOnMyMicVoice() = state.setMyVoice(true)

    fun turnOffMyMicVoice() = state.setMyVoice(false)

    /**
     * Switches hearing of every remote stream. Users silenced one by one stay in the silenced set.
     */
    fun turnOnRoomVoice() = state.setRoomVoice(true)

    fun turnOffRoomVoice() = state.setRoomVoice(false)

    /**
     * The id is remembered even while the user sits on no seat.
     */
    fun turnOnUserVoice(userId: Long) = state.setUserVoice(userId, true)

    fun turnOffUserVoice(userId: Long) = state.setUserVoice(userId, false)

    /** Takes this user's seat and voice again from the seats, after the room was entered again. */
    fun updateMyUserInfo() = state.updateMyVoice()

    /**
     * The seat number goes with the session's room id.
     */
    private fun micReq(index: Int) = LongLinkRoomCommandProto.MicReq.newBuilder().setRoomId(session.roomId).setMicOrder(index).build()

    /**
     * The target user's id goes with the session's room id.
     */
    private fun userReq(userId: Long) =
        LongLinkRoomCommandProto.RoomUserReq.newBuilder().setRoomId(session.roomId).setUserId(userId).build()
}

/** The seats of the open room and what this user hears and sends on them. */
internal class MicState(private val session: RoomSession, login: LoginRoomResultModel) {

    /**
     * One seat for each number from 0 to micCount - 1. Each is filled from the taken seats and
     * marked from the locked numbers.
     */
    @Volatile
    var mics: List<MicBean> = seats(login.room.micCount, login.takenMicList, login.lockedMicList)
        /**
         * Only MicState writes it. Readers hold a list that later changes replace rather than
         * edit, though the user beans in it can be changed in place.
         */
        private set

    /**
     * This user sends their voice by default, whenever they sit.
     */
    @Volatile
    var isMyVoiceOn = true
        private set

    @Volatile
    var isRoomAllVoiceOn = true
        private set

    /**
     * The ids this user silenced. It is a plain set, read and written only under the session lock.
     */
    private val silencedByMe = mutableSetOf<Long>()

    /**
     * Every emit below uses tryEmit, which never suspends, so no apply call waits for a collector.
     */
    val itemChanges = RoomSession.events<MicBean>()
    val listChanges = RoomSession.events<List<MicBean>>()
    val userOnMic = RoomSession.events<UserOnMicModel>()
    val userDownMic = RoomSession.events<UserDownMicModel>()
    val toggleMicNum = RoomSession.events<ToggleMicNumModel>()
    val kickedDownMic = RoomSession.events<KickedDownMicModel>()
    val invitedOnMic = RoomSession.events<InvitedOnMicModel>()

    /**
     * Read on each use, so it follows the session's current user info.
     */
    private val myId: Long
        get() = session.user.userInfo.id

    /**
     * Sends each seat push to the same apply function a command reply uses, so both ways change
     * the seats alike.
     */
    fun start() {
        session.onPush(RoomCommands.PUSH_MIC_UP, LongLinkClientProto.NoticeUserMicUp::parseFrom) { applyUp(UserOnMicModel(it)) }
        session.onPush(RoomCommands.PUSH_MIC_DOWN, LongLinkClientProto.NoticeUserMicDown::parseFrom) { applyDown(UserDownMicModel(it)) }
        session.onPush(RoomCommands.PUSH_MIC_CHANGE, LongLinkClientProto.NoticeChangeMicOrder::parseFrom) {
            applyChange(ToggleMicNumModel(it))
        }
        session.onPush(RoomCommands.PUSH_MIC_LOCKED, LongLinkClientProto.NoticeMicLocked::parseFrom) { applyLock(it.micOrder, true) }
        session.onPush(RoomCommands.PUSH_MIC_UNLOCKED, LongLinkClientProto.NoticeMicUnLocked::parseFrom) { applyLock(it.micOrder, false) }
        // Unlocks the seat first and then seats the user, so the seat is open by the time the user
        // shows on it.
        session.onPush(RoomCommands.PUSH_MIC_UNLOCK_AND_UP, LongLinkClientProto.NotifyMicUnlockAndUp::parseFrom) {
            val mic = UnlockAndUpMicModel(it).userMic
            applyLock(mic.micNum, false)
            applyUp(UserOnMicModel(mic))
        }
        // The invite and kick pushes are only emitted. The seats are not changed here.
        session.onPush(RoomCommands.PUSH_MIC_INVITE, LongLinkClientProto.NoticeInviteMicUp::parseFrom) {
            invitedOnMic.tryEmit(InvitedOnMicModel(it))
        }
        session.onPush(RoomCommands.PUSH_MIC_KICK, LongLinkClientProto.NoticeKickMic::parseFrom) {
            kickedDownMic.tryEmit(KickedDownMicModel(it))
        }
    }

    /** The seats as a login again gave them. */
    fun update(login: LoginRoomResultModel) {
        // The list is replaced whole. Then it is emitted, and this user's seat and voice are
        // worked out from the new list.
        mics = seats(login.room.micCount, login.takenMicList, login.lockedMicList)
        listChanges.tryEmit(mics)
        updateMyVoice()
    }

    /**
     * The ids in seat order.
     */
    fun onMicUserIds(): List<Long> = mics.mapNotNull { it.userInfo?.id }

    fun applyUp(model: UserOnMicModel) {
        synchronized(session.lock) {
            // A notice without a user changes nothing and emits nothing.
            val user = model.mic.userInfo ?: return
            // The target seat gets the user, and any other seat they held is emptied, so a user
            // sits on one seat at most. For example, when user 7 moves from seat 2 to seat 5, seat
            // 5 gets 7, seat 2 is emptied, and both seats are emitted.
            change { mic ->
                when {
                    mic.micNum == model.mic.micNum -> mic.copy(userInfo = user)
                    mic.userInfo?.id == user.id -> mic.copy(userInfo = null)
                    else -> mic
                }
            }
            // Marks the bean that came with the notice from the silenced set, so a silenced user
            // stays marked when they sit again.
            user.isSilenceByMe = user.id in silencedByMe
            // Only this user's own move changes whether the local stream is pushed.
            if (user.id == myId) updateMyVoice()
            userOnMic.tryEmit(model)
        }
    }

    fun applyDown(model: UserDownMicModel) {
        synchronized(session.lock) {
            // Every seat holding the user is emptied. When no seat does, no seat is emitted, but
            // userDownMic still is.
            change { mic -> if (mic.userInfo?.id == model.user.id) mic.copy(userInfo = null) else mic }
            if (model.user.id == myId) updateMyVoice()
            userDownMic.tryEmit(model)
        }
    }

    fun applyChange(model: ToggleMicNumModel) {
        synchronized(session.lock) {
            // The move is applied only when the old seat holds that very user. Otherwise the
            // notice is dropped and nothing is emitted. For example, a notice for seat 1 that
            // comes after the user has already left seat 1 does nothing.
            val user = mics.firstOrNull { it.micNum == model.oldMicNum }?.userInfo?.takeIf { it.id == model.user.id } ?: return
            change { mic ->
                when (mic.micNum) {
                    model.oldMicNum -> mic.copy(userInfo = null)
                    model.newMicNum -> mic.copy(userInfo = user)
                    else -> mic
                }
            }
            if (user.id == myId) updateMyVoice()
            toggleMicNum.tryEmit(model)
        }
    }

    fun applyLock(micNum: Int, locked: Boolean) {
        synchronized(session.lock) {
            // A seat number outside the list changes no seat and emits nothing.
            change { mic -> if (mic.micNum == micNum) mic.copy(isLocked = locked) else mic }
        }
    }

    /** The room now has [count] seats; those past it are gone. */
    fun resize(count: Int) {
        synchronized(session.lock) {
            // Seats below [count] are kept as they are, and empty ones are added. Going from 8 to
            // 10 adds seats 8 and 9; going from 10 to 8 drops seats 8 and 9, with whoever sat on
            // them.
            mics = (0 until count).map { num -> mics.getOrNull(num) ?: MicBean(num) }
            listChanges.tryEmit(mics)
            // This user's seat may have been dropped, so their voice is worked out again.
            updateMyVoice()
        }
    }

    /** Changes the user [userId] on the seats, if they sit. */
    fun changeUser(userId: Long, change: (RoomUserBean) -> Unit) {
        synchronized(session.lock) {
            // Nothing happens when the user sits on no seat. The bean is changed in place, and the
            // same seat object is emitted.
            val mic = mics.firstOrNull { it.userInfo?.id == userId } ?: return
            change(mic.userInfo!!)
            itemChanges.tryEmit(mic)
        }
    }

    fun setMyVoice(on: Boolean) {
        synchronized(session.lock) {
            isMyVoiceOn = on
            updateMyVoice()
        }
    }

    fun setRoomVoice(on: Boolean) {
        synchronized(session.lock) {
            isRoomAllVoiceOn = on
            // The silenced set is left alone.
            session.rtc.toggleAllPullRemoteStream(on)
        }
    }

    fun setUserVoice(userId: Long, on: Boolean) {
        synchronized(session.lock) {
            // Adding an id twice, or removing one that is absent, leaves the set as it was.
            if (on) silencedByMe.remove(userId) else silencedByMe.add(userId)
            session.rtc.togglePullRemoteStream(userId, on)
            // changeUser takes the session lock again. This works because synchronized is
            // reentrant on the JVM.
            changeUser(userId) { it.isSilenceByMe = !on }
        }
    }

    /** This user's seat from the seats, and their voice sent while they sit with it on. */
    fun updateMyVoice() {
        synchronized(session.lock) {
            val me = session.user.userInfo
            // For example, seat 3 with the voice on pushes the stream. No seat sets
            // INVALID_MIC_NUM and stops the push, whatever isMyVoiceOn says.
            val seat = mics.firstOrNull { it.userInfo?.id == me.id }?.micNum
            me.isOnMic = seat != null
            me.micNum = seat ?: RoomUserBean.INVALID_MIC_NUM
            session.rtc.togglePushLocalStream(seat != null && isMyVoiceOn, false)
        }
    }

    /** Replaces each seat with what [transform] makes of it, telling of those that changed. */
    private fun change(transform: (MicBean) -> MicBean) {
        // Every caller holds the session lock.
        val before = mics
        mics = before.map(transform)
        // Only seats that the transform replaced with a new object are emitted. A transform
        // returns its input for a seat it leaves alone.
        mics.forEachIndexed { index, mic -> if (mic !== before[index]) itemChanges.tryEmit(mic) }
    }

    /**
     * Taken seats at or past [count] are dropped. For example, count 3, taken seat 1 and locked
     * [2] give: seat 0 empty, seat 1 taken, and seat 2 empty and locked.
     */
    private fun seats(count: Int, taken: List<MicBean>, locked: List<Int>): List<MicBean> = (0 until count).map { num ->
        (taken.firstOrNull { it.micNum == num } ?: MicBean(num)).copy(isLocked = num in locked)
    }
}
