/*
 * Gives the open room's own user and the managers' actions on users, with RoomUserEngine as the
 * public face and RoomUserState as the session's holder. RoomUserState follows the silence and
 * user-change pushes once RoomSession.start calls its start. It applies them to this user's bean
 * and to the matching seat through session.mic, then re-emits silences on forbids. A silence
 * command answered by the server goes through the same applyForbid, so the local state changes
 * without waiting for the push.
 */
package com.common.support.majlis.core.engine.roomuser

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.RoomForbidModel
import com.common.support.majlis.core.data.notification.RoomUserInfoChangeModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.room.RoomCommands
import com.common.support.majlis.core.engine.room.RoomSession
import com.common.support.majlis.core.engine.room.kickOut
import com.common.support.majlis.core.engine.room.queryRoomUser
import com.common.support.majlis.core.engine.room.roomCommand
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto
import com.common.support.majlis.core.resp.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** This user in the open room, and what the room's managers do to its users. */
class RoomUserEngine internal constructor(private val session: RoomSession) {

    /**
     * Binds to whatever room is open when constructed, and throws IllegalStateException when none
     * is.
     */
    constructor() : this(RoomSession.require())

    /**
     * Read through the session each time, so it always gives the session's current holder.
     */
    private val state: RoomUserState
        get() = session.user

    /** This user as the room knows them: role, seat, whether forbidden to speak. */
    @get:JvmName("userInfoProperty")
    val userInfo: RoomUserBean
        get() = state.userInfo

    /**
     * The property's getter is renamed on the JVM so its name does not clash with this method's
     * signature.
     */
    fun getUserInfo(): RoomUserBean = userInfo

    fun roomForbidFlow(): Flow<RoomForbidModel> = state.forbids

    suspend fun queryUserInfo(userId: Long): Response<RoomUserBean> = queryRoomUser(session, userId)

    suspend fun forbid(user: RoomUserTinyModel): Response<Unit> = silence(user.id, true)

    suspend fun cancelForbid(user: RoomUserTinyModel): Response<Unit> = silence(user.id, false)

    /**
     * Fire-and-forget: the response is dropped, and the launch is cancelled with the session's
     * scope on destroy.
     */
    fun forbidUser(userId: Long) {
        session.scope.launch { silence(userId, true) }
    }

    fun cancelForbidUser(userId: Long) {
        session.scope.launch { silence(userId, false) }
    }

    fun kickUserOutRoom(userId: Long) {
        session.scope.launch { kickOut(session, userId) }
    }

    /**
     * The server's answer is parsed as the silence notification and handed to applyForbid, the
     * same path the silence push takes.
     */
    private suspend fun silence(userId: Long, enable: Boolean): Response<Unit> = roomCommand(
        RoomCommands.SILENCE,
        LongLinkRoomCommandProto.SilenceReq.newBuilder().setRoomId(session.roomId).setUserId(userId).setEnable(enable).build(),
        LongLinkClientProto.NotifyRoomUserSilence::parseFrom
    ) { state.applyForbid(RoomForbidModel(it)) }
}

/** This user in the open room, and who is forbidden to speak in it. */
internal class RoomUserState(private val session: RoomSession, me: RoomUserBean) {

    /**
     * Replaced whole by update after a re-login; applyForbid and applyUserChange change its fields
     * in place.
     */
    @Volatile
    var userInfo: RoomUserBean = me
        private set

    val forbids = RoomSession.events<RoomForbidModel>()

    fun start() {
        session.onPush(RoomCommands.PUSH_ROOM_USER_SILENCE, LongLinkClientProto.NotifyRoomUserSilence::parseFrom) {
            applyForbid(RoomForbidModel(it))
        }
        session.onPush(RoomCommands.PUSH_USER_INFO_CHANGE, LongLinkClientProto.NoticeUserInfoChange::parseFrom) {
            applyUserChange(RoomUserInfoChangeModel(it).user)
        }
    }

    fun update(me: RoomUserBean) {
        userInfo = me
    }

    /**
     * Takes the lock itself because silence calls it outside any push. From a push handler the
     * lock is already held and is re-entered.
     */
    fun applyForbid(model: RoomForbidModel) {
        synchronized(session.lock) {
            val userId = model.targetUser.id
            if (userId == userInfo.id) userInfo.isForbidden = model.isForbid
            session.mic.changeUser(userId) { it.isForbidden = model.isForbid }
            forbids.tryEmit(model)
        }
    }

    /**
     * Takes no lock of its own. Its only caller is the push handler in start, which runs under
     * session.lock.
     */
    private fun applyUserChange(user: RoomUserTinyModel) {
        if (user.id == userInfo.id) userInfo.modify(user)
        session.mic.changeUser(user.id) { it.modify(user) }
    }
}
