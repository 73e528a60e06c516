/*
 * Gives screens one handle on the open room: its info, its events as flows, its settings, and the
 * engines of its mics, messages, roles and other parts. All state lives in a RoomSession. Some
 * child engines are created here around that session; others belong to the session and are only
 * read through it. Setting changes go over HTTP through updateSetting, which on success applies
 * the change to the session's room info under session.lock. User commands go over the room long
 * link through roomCommand. destroy ends the session and clears MajlisCoreEngine.roomEngine only
 * when it still holds this session.
 */
package com.common.support.majlis.core.engine.room

import com.common.support.majlis.core.data.bean.RoomInfoBean
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.KickOutRoomModel
import com.common.support.majlis.core.data.notification.RoomInfoChangeModel
import com.common.support.majlis.core.data.notification.UserLoginRoomModel
import com.common.support.majlis.core.data.notification.UserLogoutRoomModel
import com.common.support.majlis.core.data.notification.WearPropModel
import com.common.support.majlis.core.data.request.ActivityModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.avatarframe.AvatarFrameEngine
import com.common.support.majlis.core.engine.contribute.ContributeEngine
import com.common.support.majlis.core.engine.gift.GiftEngine
import com.common.support.majlis.core.engine.member.MemberEngine
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngine
import com.common.support.majlis.core.engine.mic.MicEngine
import com.common.support.majlis.core.engine.micemoji.MicEmojiEngine
import com.common.support.majlis.core.engine.msg.MsgEngine
import com.common.support.majlis.core.engine.music.MusicEngine
import com.common.support.majlis.core.engine.online.OnlineEngine
import com.common.support.majlis.core.engine.passtask.PassTaskEngine
import com.common.support.majlis.core.engine.profile.ProfileEngine
import com.common.support.majlis.core.engine.recreation.RecreationEngine
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.engine.roomuser.RoomUserEngine
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.core.type.RoomSettingIsModifiableType
import com.common.support.majlis.core.utils.runCatchingException
import kotlinx.coroutines.flow.Flow

/**
 * The room this user is in: its info and settings, its users coming and going, and the engines
 * of its parts. A RoomEngine() made by a screen is a view of the open room, like
 * MajlisCoreEngine.roomEngine.
 */
class RoomEngine internal constructor(internal val session: RoomSession) {

    constructor() : this(RoomSession.require())

    /**
     * The JvmName avoids a clash with getRoomInfo() below, which the property getter would
     * otherwise also compile to.
     */
    @get:JvmName("roomInfoProperty")
    val roomInfo: RoomInfoBean
        get() = session.roomInfo

    fun getRoomInfo(): RoomInfoBean = roomInfo

    /**
     * Created once per RoomEngine around the shared session. Two RoomEngine views therefore have
     * separate MsgEngine, MicEngine, RoomUserEngine, RoleEngine and OnlineEngine objects over the
     * same state.
     */
    val childMsgEngine = MsgEngine(session)

    @get:JvmName("childMicEngineProperty")
    val childMicEngine = MicEngine(session)

    fun getChildMicEngine(): MicEngine = childMicEngine

    @get:JvmName("childUserEngineProperty")
    val childUserEngine = RoomUserEngine(session)

    fun getChildUserEngine(): RoomUserEngine = childUserEngine

    @get:JvmName("childRoleEngineProperty")
    val childRoleEngine = RoleEngine(session)

    fun getChildRoleEngine(): RoleEngine = childRoleEngine

    val childOnlineEngine = OnlineEngine(session)

    /**
     * Read from the session on every access, so all views of the room share one music engine; the
     * same holds for the session-owned engines below.
     */
    @get:JvmName("childMusicEngineProperty")
    val childMusicEngine: MusicEngine
        get() = session.musicEngine

    fun getChildMusicEngine(): MusicEngine = childMusicEngine

    val childGiftEngine: GiftEngine
        get() = session.giftEngine

    val childMicEmojiEngine: MicEmojiEngine
        get() = session.micEmojiEngine

    val childMemberEngine: MemberEngine
        get() = session.memberEngine

    @get:JvmName("childMemberGroupEngineProperty")
    val childMemberGroupEngine: MemberGroupEngine
        get() = session.memberGroupEngine

    fun getChildMemberGroupEngine(): MemberGroupEngine = childMemberGroupEngine

    val childContributeEngine: ContributeEngine
        get() = session.contributeEngine

    val childRecreationEngine: RecreationEngine
        get() = session.recreationEngine

    val childPassTaskEngine: PassTaskEngine
        get() = session.passTaskEngine

    val childAvatarFrameEngine: AvatarFrameEngine
        get() = session.avatarFrameEngine

    /** A profile engine for one screen, which destroys it; null once the room is closed. */
    fun createChildProfileEngine(): ProfileEngine? = if (session.isDestroyed) null else ProfileEngine()

    /** Closes the room on this device: its voice, pushes and music stop. */
    fun destroy() {
        // The session stops first. The global handle is then cleared only if it still holds this
        // session, so destroying a stale view does not drop a newer room.
        session.destroy()
        if (MajlisCoreEngine.roomEngine?.session === session) MajlisCoreEngine.roomEngine = null
    }

    fun isDestroyed(): Boolean = session.isDestroyed

    /** Why the server took this user out of the room (code 301111). */
    fun exitRoomFlow(): Flow<String> = exitRoomMessageFlow()

    fun kickOutRoomFlow(): Flow<KickOutRoomModel> = session.kickOuts

    fun roomDeletedFlow(): Flow<Long> = session.deletions

    fun roomInfoChangeFlow(): Flow<RoomInfoChangeModel> = session.roomInfoChanges

    fun userLoginRoomFlow(): Flow<UserLoginRoomModel> = session.userLogins

    fun userLogoutRoomFlow(): Flow<UserLogoutRoomModel> = session.userLogouts

    fun wearPropFlow(): Flow<WearPropModel> = session.wearProps

    /**
     * Only the id is taken from userInfo.
     */
    suspend fun kickOutRoom(userInfo: RoomUserTinyModel): Response<Unit> = kickOut(session, userInfo.id)

    suspend fun roomUserInfo(userId: Long): Response<RoomUserBean> = queryRoomUser(session, userId)

    /**
     * Each activity in the answer becomes an ActivityModel. If the answer has no data, the
     * response carries null.
     */
    suspend fun requestActivities(): Response<List<ActivityModel>> {
        val req = HttpApiWebProto.GetRoomActivityListReq.newBuilder().setRoomId(session.roomId).build()
        val resp = runCatchingException { MajlisCoreNetService.roomHttpApi.roomActivity(req)!! }
        return Response.createFrom(resp, resp.data?.listList?.map { ActivityModel(it) })
    }

    /**
     * Nothing is returned but the status. The data is Unit only on HTTP_SUCCESS, so callers read
     * success to learn whether the setting may change.
     */
    suspend fun isRoomSettingModifiable(type: RoomSettingIsModifiableType): Response<Unit> {
        val req = HttpApiWebExtraProto.GetRoomSettingIsModifyReq.newBuilder()
            .setRoomId(session.roomId)
            .setType(type.value)
            .build()
        val resp = runCatchingException { MajlisCoreNetService.roomHttpApi.isRoomSettingModifiable(req)!! }
        return Response.createFrom(resp, Unit.takeIf { resp.code == HTTP_SUCCESS })
    }

    /** Keeps the local [localUri] of the room image just uploaded to [url], to show until it loads. */
    fun storageRoomImageUri(url: String, localUri: String) {
        // Kept in the session, so it lasts as long as the room and every view of it sees it.
        session.localImageUris[url] = localUri
    }

    /**
     * Each setter passes the request field to fill, the change type, and the same new value for
     * the local room info.
     */
    suspend fun updateRoomName(name: String): Response<Unit> =
        updateSetting({ setName(name) }, RoomInfoChangeType.NAME) { copy(name = name) }

    suspend fun updateRoomImage(url: String): Response<Unit> =
        updateSetting({ setImage(url) }, RoomInfoChangeType.IMAGE) { copy(imageUrl = url) }

    suspend fun updateRoomAnnouncement(text: String): Response<Unit> =
        updateSetting({ setNotice(text) }, RoomInfoChangeType.ANNOUNCEMENT) { copy(announcement = text) }

    /**
     * A null notice clears the announcement, because it is sent as an empty string.
     */
    suspend fun updateNotice(notice: String?): Response<Unit> = updateRoomAnnouncement(notice.orEmpty())

    suspend fun updateRoomDues(fee: Int): Response<Unit> =
        updateSetting({ setDues(fee) }, RoomInfoChangeType.DUES) { copy(dues = fee) }

    suspend fun updateRoomMicQuantity(count: Int): Response<Unit> =
        updateSetting({ setMicNumber(count) }, RoomInfoChangeType.MIC_QUANTITY) { copy(micQuantity = count) }

    /**
     * true lets everyone take a mic, false lets only members. The rule is sent as its value, and
     * no change type is passed to updateSetting.
     */
    suspend fun updateRoomMicRule(isAll: Boolean): Response<Unit> {
        val rule = if (isAll) OnMicRuleType.ALL else OnMicRuleType.ONLY_MEMBER
        return updateSetting({ setMicUpType(rule.value) }) { copy(onMicType = rule) }
    }

    /**
     * Permissions are sent as 1 or 0 through toInt, and no change type is passed.
     */
    suspend fun updateAdminPermissionLockMic(enable: Boolean): Response<Unit> =
        updateSetting({ setAdminLockMicState(enable.toInt()) }) { copy(canAdminLockMic = enable) }

    suspend fun updateAdminPermissionSetLuckyNumber(enable: Boolean): Response<Unit> =
        updateSetting({ setAdminUpdateLuckyNumber(enable.toInt()) }) { copy(canAdminSetLuckyNumber = enable) }

    suspend fun updateAdminPermissionSetLuckyDraw(enable: Boolean): Response<Unit> =
        updateSetting({ setAdminUpdateLottery(enable.toInt()) }) { copy(canAdminSetLuckyDraw = enable) }

    /** Sets what [fill] puts in the request; once the server took it, the room's info [change]s too. */
    private suspend fun updateSetting(
        fill: HttpApiWebExtraProto.UpdateRoomSettingV2Req.Builder.() -> Unit,
        vararg types: RoomInfoChangeType,
        change: RoomInfoChangeModel.() -> RoomInfoChangeModel
    ): Response<Unit> {
        // Every request carries the room id, and fill adds the one setting being changed.
        val req = HttpApiWebExtraProto.UpdateRoomSettingV2Req.newBuilder().setRoomId(session.roomId).apply(fill).build()
        // The !! turns a null body into an exception inside runCatchingException.
        val resp = runCatchingException { MajlisCoreNetService.roomHttpApi.updateRoomSettingV2(req)!! }
        if (resp.code == HTTP_SUCCESS) {
            // Under session.lock, a change model is built for the given types, edited by change
            // and applied to the session. For example, updateRoomDues(50) applies a DUES change
            // whose dues field is 50.
            synchronized(session.lock) { session.applyRoomInfoChange(session.roomInfoChange(*types).change()) }
        }
        // The data is Unit only on HTTP_SUCCESS, so a failed update returns no data and leaves the
        // room info unchanged.
        return Response.createFrom(resp, Unit.takeIf { resp.code == HTTP_SUCCESS })
    }

    /**
     * Maps true to 1 and false to 0.
     */
    private fun Boolean.toInt() = if (this) 1 else 0
}

/** Kicks [userId] out of the open room: they leave it and may not come back. */
internal suspend fun kickOut(session: RoomSession, userId: Long): Response<Unit> =
    roomCommand(RoomCommands.KICK_OUT, LongLinkRoomCommandProto.RoomUserReq.newBuilder().setRoomId(session.roomId).setUserId(userId).build())

/** [userId] as the open room knows them: role, seat, whether forbidden to speak. */
internal suspend fun queryRoomUser(session: RoomSession, userId: Long): Response<RoomUserBean> = roomCommand(
    RoomCommands.ROOM_USER,
    LongLinkRoomCommandProto.RoomUserReq.newBuilder().setRoomId(session.roomId).setUserId(userId).build(),
    LongLinkRoomCommandProto.RoomUserRes::parseFrom
) { RoomUserBean(it.user) }
