/*
 * Holds one open room's state and wires the room link's pushes into it. After construction, start
 * subscribes each push id with onPush, starts the five state holders and joins the voice channel,
 * so pushes arriving during the join are already followed. Each push handler, update and
 * applyRoomInfoChange change the state under lock, and nothing runs once destroy has set
 * isDestroyed. The event flows re-emit each applied change to observers after the state is
 * updated. destroy undoes start: it removes the subscriptions, destroys the music engine only if
 * it was created, leaves and destroys the voice channel and cancels scope.
 */
package com.common.support.majlis.core.engine.room

import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.data.bean.RoomInfoBean
import com.common.support.majlis.core.data.notification.KickOutRoomModel
import com.common.support.majlis.core.data.notification.RoomInfoChangeModel
import com.common.support.majlis.core.data.notification.UserLoginRoomModel
import com.common.support.majlis.core.data.notification.UserLogoutRoomModel
import com.common.support.majlis.core.data.notification.WearPropModel
import com.common.support.majlis.core.data.request.LoginRoomResultModel
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.avatarframe.AvatarFrameEngine
import com.common.support.majlis.core.engine.contribute.ContributeEngine
import com.common.support.majlis.core.engine.gift.GiftEngine
import com.common.support.majlis.core.engine.member.MemberEngine
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngine
import com.common.support.majlis.core.engine.mic.MicState
import com.common.support.majlis.core.engine.micemoji.MicEmojiEngine
import com.common.support.majlis.core.engine.msg.MsgState
import com.common.support.majlis.core.engine.music.MusicEngine
import com.common.support.majlis.core.engine.online.OnlineState
import com.common.support.majlis.core.engine.passtask.PassTaskEngine
import com.common.support.majlis.core.engine.recreation.RecreationEngine
import com.common.support.majlis.core.engine.role.RoleState
import com.common.support.majlis.core.engine.roomuser.RoomUserState
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.core.utils.logE
import com.common.support.rtc.AgoraOperationImpl
import com.common.support.rtc.RTCSdk
import com.common.support.rtc.TencentOperationImpl
import com.common.support.rtc.operation.EmptyOperationImpl
import com.common.support.rtc.operation.RTCOperation
import com.google.protobuf.InvalidProtocolBufferException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The room this user is in: what its login gave, kept up to date by the pushes of the room link,
 * its voice channel, and the state of each of its engines. [RoomEngine] and its children are
 * views of the open one; ManageRoomEngine opens and closes it.
 */
internal class RoomSession(login: LoginRoomResultModel, profile: RoomProfileModel) {

    /**
     * Work launched for this room, such as fire-and-forget commands. SupervisorJob keeps one
     * failed child from cancelling the others, and destroy cancels the whole scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Pushes and answers change the state under this lock, one at a time and in order. */
    val lock = Any()

    /**
     * Written only inside lock and only once, from false to true. Volatile lets readers outside
     * the lock, such as onPush's check, see the change.
     */
    @Volatile
    var isDestroyed = false
        private set

    /**
     * Built from the login's room and the profile, then changed in place by applyRoomInfoChange.
     */
    val roomInfo = RoomInfoBean(login.room, profile)

    val roomId: Long
        get() = roomInfo.roomId

    /**
     * Created while the session is constructed, so the voice engine exists before start joins the
     * channel.
     */
    val rtc: RTCOperation = createRtc()

    /**
     * These receive the session while it is still being constructed. The fields declared below
     * them (the event flows, localImageUris, subscriptions) are not yet set, so their constructors
     * must not touch them; they subscribe in their own start.
     */
    val user = RoomUserState(this, login.user)
    val role = RoleState(this, profile)
    val mic = MicState(this, login)
    val online = OnlineState(this)
    val msg = MsgState(this)

    /**
     * Kept as a Lazy so destroy can ask isInitialized and does not create a music engine only to
     * destroy it.
     */
    private val music = lazy { MusicEngine(this) }
    val musicEngine by music
    val giftEngine by lazy { GiftEngine() }
    val micEmojiEngine by lazy { MicEmojiEngine() }
    val memberEngine by lazy { MemberEngine() }
    val memberGroupEngine by lazy { MemberGroupEngine() }
    val contributeEngine by lazy { ContributeEngine() }
    val recreationEngine by lazy { RecreationEngine() }
    val passTaskEngine by lazy { PassTaskEngine() }
    val avatarFrameEngine by lazy { AvatarFrameEngine() }

    /**
     * tryEmit never suspends the link's thread. With no subscriber the value is dropped, and when
     * a slow subscriber has filled the 64 extra slots, tryEmit returns false and the event is
     * lost.
     */
    val roomInfoChanges = events<RoomInfoChangeModel>()
    val userLogins = events<UserLoginRoomModel>()
    val userLogouts = events<UserLogoutRoomModel>()
    val kickOuts = events<KickOutRoomModel>()
    /**
     * Carries the id of the deleted room, which is always this room's id because of the filter in
     * start.
     */
    val deletions = events<Long>()
    val wearProps = events<WearPropModel>()

    /** Local uris of room images just uploaded, by their url. */
    val localImageUris = ConcurrentHashMap<String, String>()

    /**
     * Keeps the exact callback instances given to NotificationPublisher, so destroy can remove the
     * same ones.
     */
    private val subscriptions = CopyOnWriteArrayList<Pair<Int, (ByteArray) -> Unit>>()

    /** Follows the room's pushes and joins its voice channel. */
    fun start() {
        // Pushes that carry a room id are dropped unless it matches this room. Login and logout
        // pushes are applied as they come.
        onPush(RoomCommands.PUSH_ROOM_INFO_CHANGE, LongLinkClientProto.NotifyRoomInfoChange::parseFrom) {
            if (it.roomId == roomId) applyRoomInfoChange(RoomInfoChangeModel(it))
        }
        onPush(RoomCommands.PUSH_USER_LOGIN, LongLinkClientProto.NoticeUserLog::parseFrom) {
            val model = UserLoginRoomModel(it)
            online.onLogin(model.user, model.onlineCount)
            userLogins.tryEmit(model)
        }
        onPush(RoomCommands.PUSH_USER_LOGOUT, LongLinkClientProto.NoticeUserLog::parseFrom) {
            val model = UserLogoutRoomModel(it)
            online.onLogout(model.user.id, model.onlineCount)
            userLogouts.tryEmit(model)
        }
        onPush(RoomCommands.PUSH_ROOM_USER_KICK, LongLinkClientProto.NotifyRoomUserKick::parseFrom) {
            if (it.roomId == roomId) kickOuts.tryEmit(KickOutRoomModel(it))
        }
        onPush(RoomCommands.PUSH_ROOM_DELETED, LongLinkRoomCommandProto.NotifyRoomDeleted::parseFrom) {
            if (it.roomId == roomId) deletions.tryEmit(it.roomId)
        }
        onPush(RoomCommands.PUSH_WEAR_PROP, LongLinkClientProto.NotifyPackGoodsChange::parseFrom) {
            if (it.roomId == roomId) wearProps.tryEmit(WearPropModel(it))
        }
        // The states register their own pushes here. This follows the room's own subscriptions and
        // precedes the channel join, so mic.onMicUserIds below reads the state the login gave.
        user.start()
        role.start()
        mic.start()
        online.start()
        msg.start()
        // An empty channel name falls back to the room id as text; room 1024 joins channel "1024".
        // A refusal is only logged, with its code.
        rtc.joinChannel(
            roomInfo.audioSupportKey,
            roomInfo.channelName.ifEmpty { roomId.toString() },
            user.userInfo.id,
            mic.onMicUserIds(),
            false
        ) { code -> logE(TAG) { "voice channel of room $roomId refused: $code" } }
        // Runs after the join call, so the local voice follows this user's seat.
        mic.updateMyVoice()
    }

    /** A login again to this room (after the link came back): what it gave replaces what was kept. */
    fun update(login: LoginRoomResultModel) = synchronized(lock) {
        // Taken under lock so a push cannot interleave between the user and mic updates.
        user.update(login.user)
        mic.update(login)
    }

    /** Leaves the voice channel and stops following the room. */
    fun destroy() {
        // The check and the set happen under one lock, so a second call returns at once and a push
        // already inside the lock finishes first. The teardown below runs outside the lock.
        synchronized(lock) {
            if (isDestroyed) return
            isDestroyed = true
        }
        subscriptions.forEach { (id, callback) -> NotificationPublisher.removeRemoteSubscriber(id, callback) }
        subscriptions.clear()
        if (music.isInitialized()) musicEngine.destroy()
        // The channel is left before the voice engine is destroyed, and scope is cancelled last.
        rtc.leaveChannel()
        rtc.destroy()
        scope.cancel()
    }

    /**
     * Hands each push [id] to [action] at once, on the link's thread, under [lock]: the state
     * then changes in the order the server sent, before the push is re-emitted.
     */
    fun <P> onPush(id: Int, parser: (ByteArray) -> P, action: (P) -> Unit) {
        // Parsing happens outside the lock; only the action runs under it. Only
        // InvalidProtocolBufferException is caught here, so an exception thrown by the action goes
        // back to the publisher.
        val callback: (ByteArray) -> Unit = { bytes ->
            try {
                val push = parser(bytes)
                // A push arriving after destroy is parsed but never applied.
                synchronized(lock) { if (!isDestroyed) action(push) }
            } catch (e: InvalidProtocolBufferException) {
                logE(TAG, { "push $id of room $roomId unreadable" }, e)
            }
        }
        // The callback is registered before it is recorded, and destroy removes every recorded
        // pair.
        NotificationPublisher.addRemoteSubscriber(id, callback)
        subscriptions += id to callback
    }

    /** Applies a change of the room's info and tells its observers; [change] holds the full info. */
    fun applyRoomInfoChange(change: RoomInfoChangeModel) = synchronized(lock) {
        // JVM monitors are re-entrant, so this runs both from the push handler, which already
        // holds lock, and from callers without it. Most fields are overwritten, some by fields
        // with other names (onMicType, memberNum).
        roomInfo.name = change.name
        roomInfo.imageUrl = change.imageUrl
        roomInfo.announcement = change.announcement
        roomInfo.currentOnMicType = change.onMicType
        roomInfo.dues = change.dues
        roomInfo.minDues = change.minDues
        roomInfo.memberCount = change.memberNum
        roomInfo.canAdminLockMic = change.canAdminLockMic
        roomInfo.canAdminSetLuckyNumber = change.canAdminSetLuckyNumber
        roomInfo.canAdminSetLuckyDraw = change.canAdminSetLuckyDraw
        // An empty group name keeps the known one rather than clearing it.
        if (change.memberGroupName.isNotEmpty()) roomInfo.memberGroupName = change.memberGroupName
        // Background fields change only when the change lists BACKGROUND among its types.
        if (RoomInfoChangeType.BACKGROUND in change.changeType) {
            roomInfo.backgroundId = change.backgroundId
            roomInfo.backgroundUrl = change.backgroundUrl
        }
        // The local uri is attached to the change itself, so observers get it, and is null when
        // the url was not uploaded here.
        change.localImageUrl = localImageUris[change.imageUrl]
        // Seats are resized only on a real, positive change; 8 to 10 resizes, while 0 or the same
        // count leaves the mic state alone.
        if (change.micQuantity != roomInfo.micCount && change.micQuantity > 0) {
            roomInfo.micCount = change.micQuantity
            mic.resize(change.micQuantity)
        }
        roomInfoChanges.tryEmit(change)
    }

    /** The room's info as it is now, as a change of [types]. */
    fun roomInfoChange(vararg types: RoomInfoChangeType) = RoomInfoChangeModel(
        changeType = types.toList(),
        id = roomId,
        imageUrl = roomInfo.imageUrl,
        localImageUrl = localImageUris[roomInfo.imageUrl],
        name = roomInfo.name,
        announcement = roomInfo.announcement,
        region = roomInfo.region,
        canSetPwd = roomInfo.canSetPwd,
        hasSetPwd = roomInfo.hasPwd,
        roomType = roomInfo.type,
        onMicType = roomInfo.currentOnMicType,
        micQuantity = roomInfo.micCount,
        dues = roomInfo.dues,
        minDues = roomInfo.minDues,
        level = roomInfo.level,
        backgroundId = roomInfo.backgroundId,
        backgroundUrl = roomInfo.backgroundUrl,
        audioType = roomInfo.audioSupport,
        memberGroupName = roomInfo.memberGroupName,
        memberNum = roomInfo.memberCount,
        canAdminLockMic = roomInfo.canAdminLockMic,
        canAdminSetLuckyNumber = roomInfo.canAdminSetLuckyNumber,
        canAdminSetLuckyDraw = roomInfo.canAdminSetLuckyDraw,
        canAdminSetBackground = roomInfo.canAdminSetBackground
    )

    /**
     * Agora is chosen when its key is set, otherwise Tencent when its app id is non-zero. With no
     * application, an uninitialized SDK or neither setting, a no-op operation stands in.
     */
    private fun createRtc(): RTCOperation {
        val app = MajlisCoreInternal.getApplicationOrNull()
        if (app == null || !RTCSdk.isInitialized()) return EmptyOperationImpl()
        return when {
            RTCSdk.config.agoraAppKey.isNotEmpty() -> AgoraOperationImpl.createInstance(app)
            RTCSdk.config.tencentAppId != 0 -> TencentOperationImpl.createInstance(app)
            else -> EmptyOperationImpl()
        }
    }

    companion object {
        private const val TAG = "RoomSession"

        /** The open room, if any. */
        fun current(): RoomSession? = MajlisCoreEngine.roomEngine?.session

        /**
         * Throws IllegalStateException with that message when no room is open.
         */
        fun require(): RoomSession = checkNotNull(current()) { "no room is open" }

        /**
         * The one shape every event flow of the room uses: no replay and 64 extra slots.
         */
        fun <T> events() = MutableSharedFlow<T>(extraBufferCapacity = 64)
    }
}
