package com.common.support.majlis.core.engine.chat

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.bean.ConversationBean
import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.data.bean.SendChatEmojiMessageBean
import com.common.support.majlis.core.data.bean.SendGiftMessageBean
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.request.ChatMessageModel
import com.common.support.majlis.core.data.request.ChatMessageWithFriendModel
import com.common.support.majlis.core.data.request.ChatMsgInfoModel
import com.common.support.majlis.core.data.request.ConversationWithMessageAndFriendModel
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.SendGiftInChatRespModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.config.ChatConstants
import com.common.support.majlis.core.engine.chat.config.ChatDataFilter
import com.common.support.majlis.core.engine.chat.utils.ChatIdManager
import com.common.support.majlis.core.engine.friend.FriendEngine
import com.common.support.majlis.core.engine.gift.GiftEngine
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.netservice.http.chat.ChatServerTimeRecorder
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkChatProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.Auth
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.ChatMsgStateType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.core.utils.logE
import com.common.support.majlis.core.utils.runCatchingException
import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.db.chat.ChatStorage
import com.common.support.majlis.db.chat.config.ConversationConstants.ConvSubType
import com.common.support.majlis.db.chat.entity.DBChatMessageEntity
import com.common.support.majlis.db.chat.entity.DBChatMsgInfoEntity
import com.common.support.majlis.db.chat.entity.DBConversationEntity
import com.common.support.majlis.db.chat.entity.DBMessageWithFriendEntity
import com.common.support.majlis.db.chat.observe.ChatInvalidationTrackerObserver
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.majlis.utilkit.gson.toJson
import java.lang.ref.WeakReference
import kotlin.random.Random
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The user's private chat and the system and activity notices, kept in the local database
 * (MajlisDB's chat storage: messages, conversations with their unread counts, the sync cursors).
 *
 * Messages come on the IM link: it authenticates with the cursors kept ([chatLinkAuth]) and the
 * server pushes [ChatConstants.PUSH_MESSAGES] with what is newer. Messages go out over the IM link as
 * HTTP-style calls (SendMsg, SendGiftMsg, SendSharedRoom); each is kept first as SENDING, then as
 * SUCCESS with the server's time, or as FAILURE to be sent again. A chat screen says with
 * [setConvId] which conversation is open; the paging and read members work on that one.
 */
class ChatEngine {

    /** A failure of what runs here (the local database closed at sign-out, say) is logged. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler(LOG_TAG))

    /** What changes messages and conversations is done one at a time. */
    private val writes = Mutex()

    /** Pushes are kept one at a time, in the order they came. */
    private val pushes = Channel<ByteArray>(Channel.UNLIMITED)
    private val pushSubscriber: (ByteArray) -> Unit = { pushes.trySend(it) }

    /** Rooms that others share with the user, as their messages come: the SDK's pages show each as a banner. */
    val roomShares = MutableSharedFlow<Pair<FriendModel, RoomShareMessageBean>>(extraBufferCapacity = 16)

    private val chatMessageObserver = ChatInvalidationTrackerObserver(arrayOf(TABLE_CHAT_MESSAGE, TABLE_FRIEND))
    private val conversationObserver = ChatInvalidationTrackerObserver(arrayOf(TABLE_CONVERSATION, TABLE_FRIEND))

    @Volatile
    var chatConvType: ChatConvType = ChatConvType.UNKNOWN
        private set

    @Volatile
    private var convId: String? = null

    @Volatile
    private var friendModel: FriendModel? = null

    @Volatile
    private var activity: WeakReference<Activity>? = null

    /** The user's own avatar frame and bubble, as the open chat screen shows them. */
    @Volatile
    var myAvatarFrameInfo: AvatarFrameModel? = null
        private set

    @Volatile
    var myBubbleInfo: BubbleModel? = null
        private set

    /** Gifts given in the private chat. */
    @get:JvmName("childGiftEngineProperty")
    val childGiftEngine: GiftEngine by lazy { GiftEngine() }

    fun getChildGiftEngine(): GiftEngine = childGiftEngine

    private val friendEngine: FriendEngine
        get() = MajlisCoreEngine.userEngine.childFriendEngine

    init {
        scope.launch {
            for (bytes in pushes) {
                try {
                    keepPushedMessages(LongLinkChatProto.PushMessages.parseFrom(bytes))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // a push that does not parse or cannot be kept: its messages come again with the next link
                    logE(LOG_TAG, { "a push of messages was not kept" }, e)
                }
            }
        }
    }

    //region the IM link

    /**
     * The IM link's authentication at each (re)connection: [auth] with the cursors of the messages
     * kept on the device, so that the server pushes what is newer. The pushes are listened for
     * before the link authenticates.
     */
    fun chatLinkAuth(auth: Auth): Auth {
        NotificationPublisher.removeRemoteSubscriber(ChatConstants.PUSH_MESSAGES, pushSubscriber)
        NotificationPublisher.addRemoteSubscriber(ChatConstants.PUSH_MESSAGES, pushSubscriber)
        val storage = chatDao() ?: return auth
        return auth.toBuilder().setPts(storage.pts).setSysPts(storage.sysPts).build()
    }

    fun getCurrentServerTime(): Long = ChatServerTimeRecorder.getServerTime()

    /**
     * Keeps the pushed messages that are new (a message already kept stays as it is), with their
     * senders and conversations, then the push's cursors. Without the local database nothing is
     * kept, and the cursors stay, so the messages come again.
     */
    private suspend fun keepPushedMessages(push: LongLinkChatProto.PushMessages) = writes.withLock {
        val storage = chatDao() ?: return@withLock
        val me = MajlisConfig.userId
        val conversations = mutableMapOf<String, Pair<ChatConvType, Long>>()
        push.msgsList.forEach { message ->
            if (message.msgContent.contentHead != ChatConstants.CONTENT_HEAD_CHAT_MSG) return@forEach
            val convType = ChatIdManager.convTypeOf(message.msgType)
            if (convType == ChatConvType.UNKNOWN) return@forEach
            val chat = LongLinkChatProto.chatMsg.parseFrom(message.msgContent.contentBody)
            val mine = chat.from.userId == me
            val convId = ChatIdManager.autoCreateConvId(chat.from.userId, chat.to.userId, message.msgType)
            val entity = DBChatMessageEntity(
                chat.from.userId,
                chat.to.userId,
                message.timestamp,
                message.msgType,
                0,
                !mine,
                chat.msg.toEntity(),
                ChatMsgStateType.SUCCESS.value,
                convId,
                message.mid
            )
            if (storage.insertFriendRequestMessages(listOf(entity)).firstOrNull() == -1L) return@forEach
            val peerId = if (convType == ChatConvType.SINGLE) {
                val peer = if (mine) chat.to else chat.from
                val friend = peer.toFriendModel()
                friendEngine.keepFriend(friend)
                if (!mine && message.msgType == ChatContentType.ROOM_SHARE.value) {
                    ChatMsgInfoModel(entity.msgInfo).roomShareContent?.let { roomShares.tryEmit(friend to it) }
                }
                if (message.msgType == ChatContentType.FRIEND_REQUEST_AGREE.value) {
                    friendEngine.onRelationChanged(peer.userId, UserRelationType.FRIEND)
                }
                peer.userId
            } else 0L
            conversations[convId] = convType to peerId
        }
        conversations.forEach { (convId, kind) -> storage.refreshConversation(convId, kind.first, kind.second, CONV_SUB_TYPE_NONE) }
        storage.saveCursors(maxOf(push.pts, storage.pts), maxOf(push.syspts, storage.sysPts))
    }

    /**
     * The two cursors may share one stored value (their keys are hidden), so the lower one is written
     * last: a new link then asks again for what may be kept already, which is not kept twice.
     */
    private fun ChatStorage.saveCursors(pts: Long, sysPts: Long) {
        if (pts <= sysPts) {
            saveSysPts(sysPts)
            savePts(pts)
        } else {
            savePts(pts)
            saveSysPts(sysPts)
        }
    }

    //endregion

    //region the open conversation

    /**
     * The chat screen [activity] shows the conversation of [type]: with [friend], or (a room share)
     * with [targets], or the system's or the activities' notices. The friend is kept on the device
     * and the relation to them asked for again, which [FriendEngine.friendRelationFlow] then tells.
     */
    fun setConvId(activity: Activity, type: ChatConvType, friend: FriendModel? = null, targets: List<FriendModel>? = null) {
        this.activity = WeakReference(activity)
        chatConvType = type
        friendModel = friend
        convId = when (type) {
            ChatConvType.SINGLE -> friend?.let { ChatIdManager.convId(it.id) }
            ChatConvType.SYSTEM, ChatConvType.ACTIVITIES -> ChatIdManager.convId(type)
            else -> null
        }
        if (friend != null) {
            scope.launch {
                friendEngine.keepFriend(friend)
                friendEngine.queryRelation(friend.id)
            }
        }
        targets?.forEach { target -> scope.launch { friendEngine.keepFriend(target) } }
    }

    fun getFriendModel(): FriendModel? = friendModel

    /** The open conversation's friend, with a fresh profile, which the device keeps. */
    fun setFriendModel(friend: FriendModel) {
        friendModel = friend
        scope.launch { friendEngine.keepFriend(friend) }
    }

    fun saveMyAvatarFrameInfo(model: AvatarFrameModel?) {
        myAvatarFrameInfo = model
    }

    fun saveMyBubbleInfo(model: BubbleModel?) {
        myBubbleInfo = model
    }

    /** [onInvalidated] runs when the kept messages or friends change, once the screen's list is set up. */
    fun addChatMsgDatabaseObserver(onInvalidated: () -> Unit) {
        chatMessageObserver.setCallback(onInvalidated)
        chatMessageObserver.registerIfNecessary()
    }

    /** How many items the open conversation's list has. */
    suspend fun queryCurrentSingleMessageCount(): Int = withContext(Dispatchers.IO) {
        val id = convId ?: return@withContext 0
        chatDao()?.queryAllMessageCount(id) ?: 0
    }

    /**
     * A page of the open conversation, newest first: [ChatMessageWithFriendModel]s. [filter] and
     * [isInitialLoad] choose nothing for a conversation's messages.
     */
    suspend fun queryAllMessagesWithFriend(filter: ChatDataFilter, limit: Int, offset: Int, isInitialLoad: Boolean): List<ChatMessageWithFriendModel> =
        withContext(Dispatchers.IO) {
            val id = convId ?: return@withContext emptyList()
            chatDao()?.queryAllMessagesWithFriend(id, offset, limit)?.map { it.toModel() } ?: emptyList()
        }

    /**
     * Puts the tip that [friend] is not a friend after the conversation's messages (it is kept on
     * the device only and is never unread), or takes it away. [onInserted] runs once it is kept.
     */
    fun showNotFriendTipMsg(show: Boolean, friend: FriendModel, onInserted: () -> Unit) {
        scope.launch {
            val storage = chatDao() ?: return@launch
            val convId = ChatIdManager.convId(friend.id)
            val mid = ChatIdManager.notFriendTipMid(convId)
            if (!show) {
                storage.deleteMessageByMid(mid)
                return@launch
            }
            friendEngine.keepFriend(friend)
            storage.insertMessages(
                listOf(
                    DBChatMessageEntity(
                        friend.id,
                        MajlisConfig.userId,
                        ChatConstants.NOT_FRIEND_TIP_CREATE_TIME,
                        ChatContentType.SINGLE.value,
                        0,
                        false,
                        DBChatMsgInfoEntity.createDefault(),
                        ChatMsgStateType.SUCCESS.value,
                        convId,
                        mid
                    )
                )
            )
            onInserted()
        }
    }

    /** Stores a message's new body (JSON of its msgInfo) after [delayTime] ms. */
    fun updateMsgInfoContent(mid: String, msgInfo: String, delayTime: Long) {
        scope.launch {
            delay(delayTime)
            chatDao()?.updateMsgInfo(mid, msgInfo)
        }
    }

    /** Opens the room [roomId] of a room share from the open chat screen. */
    fun enterOtherRoom(roomId: Long) {
        val screen = activity?.get() as? FragmentActivity ?: return
        if (screen.isFinishing || screen.isDestroyed) return
        JumpUtil.openRoomPage(screen, roomId)
    }

    //endregion

    //region conversations and unread counts

    /** Unread messages of all conversations. */
    fun queryAllUnreadCount(): Flow<Int> = flow {
        val storage = chatDao()
        if (storage == null) emit(0) else emitAll(storage.queryAllUnreadCountFlow().map { it ?: 0 })
    }

    /** Unread system notices. */
    fun querySystemUnreadCount(): Flow<Int> = flow {
        val storage = chatDao()
        if (storage == null) emit(0) else emitAll(storage.queryUnreadMsgCountFlow(ChatIdManager.convId(ChatConvType.SYSTEM)))
    }

    /** The conversation with [conversationId] (the friend's user id) is read. */
    fun updateSingleConversationIsRead(conversationId: Long) {
        markRead(ChatIdManager.convId(conversationId))
    }

    fun updateAllSystemConversionIsRead() {
        markRead(ChatIdManager.convId(ChatConvType.SYSTEM))
    }

    fun updateAllActivitiesConversionIsRead() {
        markRead(ChatIdManager.convId(ChatConvType.ACTIVITIES))
    }

    fun clearActivitiesMessages() {
        deleteAllMessages(ChatIdManager.convId(ChatConvType.ACTIVITIES))
    }

    /** Deletes the conversation [convId] and its messages. */
    fun deleteAllMessages(convId: String) {
        scope.launch {
            val storage = chatDao() ?: return@launch
            writes.withLock {
                storage.deleteMessageByConvId(convId)
                storage.deleteConversation(convId)
            }
        }
    }

    /** How many private conversations the list of [filter] has. */
    suspend fun queryAllFriendsConversationCount(filter: ChatDataFilter): Int = withContext(Dispatchers.IO) {
        val storage = chatDao() ?: return@withContext 0
        when (filter) {
            ChatDataFilter.NONE -> storage.querySingleConversationCount()
            ChatDataFilter.EXCLUDE_SHARE_GLOBAL -> storage.queryAllFriendsConversationsWithMessageExcludeShareGlobal().size
        }
    }

    /** A page of the private conversations of [filter], the newest first, with the latest message and the friend. */
    suspend fun queryAllFriendsConversations(filter: ChatDataFilter, limit: Int, offset: Int): List<ConversationWithMessageAndFriendModel> =
        withContext(Dispatchers.IO) {
            val storage = chatDao() ?: return@withContext emptyList()
            val rows = when (filter) {
                ChatDataFilter.NONE -> storage.queryAllFriendsConversationsWithMessage(offset, limit)
                ChatDataFilter.EXCLUDE_SHARE_GLOBAL -> storage.queryAllFriendsConversationsWithMessageExcludeShareGlobal(offset, limit)
            }
            rows.map { row ->
                ConversationWithMessageAndFriendModel(
                    ConversationBean(row.conversation),
                    row.chatMessage?.let { ChatMessageModel(it) },
                    row.friendInfo?.let { FriendModel(it) }
                )
            }
        }

    /** [onInvalidated] runs when the kept conversations or friends change. */
    fun addConversationDatabaseObserver(onInvalidated: () -> Unit) {
        conversationObserver.setCallback(onInvalidated)
        conversationObserver.registerIfNecessary()
    }

    /**
     * The conversation list of [owner] follows the kept conversations: changes reach it as they are
     * written, and those not yet seen are delivered each time [owner] is resumed.
     */
    fun registerConversationLifecycle(owner: LifecycleOwner) {
        conversationObserver.registerIfNecessary()
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                scope.launch { conversationObserver.refreshVersionsSync() }
            }
        })
    }

    private fun markRead(convId: String) {
        scope.launch {
            val storage = chatDao() ?: return@launch
            writes.withLock {
                storage.updateAllMessagesIsRead(convId)
                storage.updateAllConversationsIsRead(convId)
            }
        }
    }

    /**
     * Writes [convId]'s row again from its messages: the newest one (not the tip) and the unread
     * count; [subType] null keeps the row's own, or gives a new row [newSubType]. A conversation
     * without messages is dropped.
     */
    private fun ChatStorage.refreshConversation(
        convId: String,
        type: ChatConvType,
        peerId: Long,
        subType: Int?,
        newSubType: Int = CONV_SUB_TYPE_NONE
    ) {
        val latest = queryAllMessagesWithFriend(convId, 0, 2).map { it.chatMessage }
            .firstOrNull { it.createTime != ChatConstants.NOT_FRIEND_TIP_CREATE_TIME }
        if (latest == null) {
            deleteConversation(convId)
            return
        }
        val keptSubType = subType ?: queryAllFriendsConversationsWithMessage()
            .firstOrNull { it.conversation.convId == convId }?.conversation?.subType ?: newSubType
        insertConversations(
            listOf(DBConversationEntity(peerId, convId, latest.mid, latest.createTime, queryUnreadMsgCount(convId), type.value, keptSubType))
        )
    }

    //endregion

    //region sending

    fun sendTextMsg(content: String, friend: FriendModel, failureAction: (Response<*>) -> Unit) {
        sendMsg(ChatIdManager.createMid(), ChatContentType.SINGLE, content, friend, failureAction)
    }

    fun reSendTextMsg(msgId: String, content: String, friend: FriendModel, failureAction: (Response<*>) -> Unit) {
        sendMsg(msgId, ChatContentType.SINGLE, content, friend, failureAction)
    }

    /** Sends the emoji [emojiId]; a game emoji (dice, coin, finger guessing) with its result drawn here. */
    fun sendEmojiMsg(emojiId: Long, friend: FriendModel, failureAction: (Response<*>) -> Unit) {
        val results = ChatConstants.emojiResultCount(emojiId)
        val bean = SendChatEmojiMessageBean(emojiId, if (results > 0) Random.nextInt(1, results + 1) else 0)
        sendMsg(ChatIdManager.createMid(), ChatContentType.SEND_EMOJI, bean.toJson(), friend, failureAction)
    }

    fun reSendEmojiMsg(msgId: String, bean: SendChatEmojiMessageBean, friend: FriendModel, failureAction: (Response<*>) -> Unit) {
        sendMsg(msgId, ChatContentType.SEND_EMOJI, bean.toJson(), friend, failureAction)
    }

    /** Tells [friend], who asked to be a friend, that the request is accepted. */
    fun sendFriendRequestAgreeMsgForSender(friend: FriendModel) {
        sendMsg(ChatIdManager.createMid(), ChatContentType.FRIEND_REQUEST_AGREE, "", friend, null)
    }

    /** Gives [friend] the gift of [bean]; the answer carries the balance left. */
    fun sendGiftMsg(friend: FriendModel, bean: SendGiftMessageBean, successAction: () -> Unit, failureAction: (Response<*>) -> Unit) {
        sendGift(ChatIdManager.createMid(), bean, friend, successAction, failureAction)
    }

    fun reSendGiftMsg(msgId: String, bean: SendGiftMessageBean, friend: FriendModel, failureAction: (Response<*>) -> Unit) {
        sendGift(msgId, bean, friend, null, failureAction)
    }

    /**
     * Shares a room with each of [targets] in one call. A conversation that did not exist before is
     * marked as made by the share, and stays out of the conversation list until a message is exchanged.
     */
    fun sendRoomShareMsg(targets: List<FriendModel>, bean: RoomShareMessageBean, onSuccess: () -> Unit, onFail: (Response<*>) -> Unit) {
        shareRoom(targets.map { it to ChatIdManager.createMid() }, bean, onSuccess, onFail)
    }

    fun reSendRoomShareMsg(msgId: String, bean: RoomShareMessageBean, friend: FriendModel, failureAction: (Response<*>) -> Unit) {
        shareRoom(listOf(friend to msgId), bean, null, failureAction)
    }

    private fun sendMsg(mid: String, type: ChatContentType, content: String, friend: FriendModel, failureAction: ((Response<*>) -> Unit)?) {
        scope.launch {
            keepOutgoing(listOf(friend to mid), type, content, shareGlobal = false)
            val request = HttpApiWebExtraProto.SendMsgReq.newBuilder()
                .setToUserId(friend.id)
                .setMid(mid)
                .setMsgType(type.value)
                .setContent(content)
                .build()
            val resp = runCatchingException { MajlisCoreNetService.chatHttpApi.sendMsg(request)!! }
            val response = Response.createFrom(resp, resp.data?.timestamp)
            finishOutgoing(listOf(friend to mid), response, response.data)
            if (!response.isSuccess) failureAction?.invoke(response)
        }
    }

    private fun sendGift(mid: String, bean: SendGiftMessageBean, friend: FriendModel, successAction: (() -> Unit)?, failureAction: (Response<*>) -> Unit) {
        scope.launch {
            val content = bean.toJson()
            keepOutgoing(listOf(friend to mid), ChatContentType.SEND_GIFT, content, shareGlobal = false)
            val request = HttpApiWebExtraProto.SendGiftMsgReq.newBuilder()
                .setToUserId(friend.id)
                .setMid(mid)
                .setGiftId(bean.giftId)
                .setNum(bean.num)
                .setPrice(bean.price)
                .setIsFromBackpack(bean.isFromBackpack)
                .setContent(content)
                .build()
            val resp = runCatchingException { MajlisCoreNetService.chatHttpApi.sendGift(request)!! }
            val response = Response.createFrom(resp, resp.data?.let { SendGiftInChatRespModel(it) })
            finishOutgoing(listOf(friend to mid), response, resp.data?.timestamp)
            if (response.isSuccess) successAction?.invoke() else failureAction(response)
        }
    }

    private fun shareRoom(
        targets: List<Pair<FriendModel, String>>,
        bean: RoomShareMessageBean,
        onSuccess: (() -> Unit)?,
        onFail: (Response<*>) -> Unit
    ) {
        scope.launch {
            val content = bean.toJson()
            keepOutgoing(targets, ChatContentType.ROOM_SHARE, content, shareGlobal = true)
            val request = HttpApiWebProto.SendSharedRoomReq.newBuilder()
                .addAllToUserIds(targets.map { it.first.id })
                .addAllMids(targets.map { it.second })
                .setContent(content)
                .build()
            val resp = runCatchingException { MajlisCoreNetService.chatHttpApi.shareRoom(request)!! }
            val response = Response.createFrom(resp, resp.data?.timestamp)
            finishOutgoing(targets, response, response.data)
            if (response.isSuccess) onSuccess?.invoke() else onFail(response)
        }
    }

    /**
     * Keeps the message of each (friend, mid) as SENDING now (a message sent again is kept again),
     * with the friend, and the conversation with it as the newest message.
     */
    private suspend fun keepOutgoing(
        targets: List<Pair<FriendModel, String>>,
        type: ChatContentType,
        content: String,
        shareGlobal: Boolean
    ) = writes.withLock {
        val storage = chatDao() ?: return@withLock
        val now = getCurrentServerTime()
        val info = DBChatMsgInfoEntity(type.value, "", content, now, "", "", "", "", 0, 0)
        targets.forEach { (friend, mid) ->
            friendEngine.keepFriend(friend)
            val convId = ChatIdManager.convId(friend.id)
            val message = DBChatMessageEntity(
                MajlisConfig.userId, friend.id, now, type.value, 0, false, info, ChatMsgStateType.SENDING.value, convId, mid
            )
            storage.insertMessages(listOf(message))
            if (shareGlobal) {
                storage.refreshConversation(convId, ChatConvType.SINGLE, friend.id, null, ConvSubType.SHARE_GLOBAL)
            } else {
                storage.refreshConversation(convId, ChatConvType.SINGLE, friend.id, CONV_SUB_TYPE_NONE)
            }
        }
    }

    /**
     * Keeps what the server answered for each (friend, mid): SUCCESS with the server's time, or
     * FAILURE. An answer to a message for one friend that the two are not friends (any more) is
     * kept as their relation; a share with several does not say which of them it is.
     */
    private suspend fun finishOutgoing(targets: List<Pair<FriendModel, String>>, response: Response<*>, time: Long?) = writes.withLock {
        val storage = chatDao() ?: return@withLock
        targets.forEach { (friend, mid) ->
            if (response.isSuccess && time != null) {
                storage.updateMessageSendStateAndCreateTime(mid, ChatMsgStateType.SUCCESS.value, time)
            } else {
                storage.updateMessageSendState(mid, ChatMsgStateType.FAILURE.value)
            }
            storage.refreshConversation(ChatIdManager.convId(friend.id), ChatConvType.SINGLE, friend.id, null)
            if (response.code in CODES_NOT_FRIEND && targets.size == 1) friendEngine.onRelationChanged(friend.id, UserRelationType.NONE)
        }
    }

    //endregion

    private fun chatDao(): ChatStorage? = if (MajlisDB.isInitialized) {
        try {
            MajlisDB.createChatDao()
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
    } else null

    private fun DBMessageWithFriendEntity.toModel() =
        ChatMessageWithFriendModel(ChatMessageModel(chatMessage), friendInfo?.let { FriendModel(it) })

    private fun LongLinkChatProto.msgInfo.toEntity() =
        DBChatMsgInfoEntity(msgType, title, content, sendTime, hrefContent, hrefUrl, hrefColor, imgUrl, imgWidth, imgHeight)

    private fun LongLinkChatProto.userInfo.toFriendModel() = FriendModel(
        id = userId,
        showId = prettyId,
        name = name,
        sex = TypeConstructor.createSexType(sex),
        level = level.toLong(),
        headerUrl = headerUrl,
        isOfficial = false,
        vipLevel = royalLevel,
        isPremiumId = isSpecial
    )

    private companion object {
        const val LOG_TAG = "ChatEngine"

        /** The tables of the local database that the paging lists follow (their @Entity names). */
        const val TABLE_CHAT_MESSAGE = "chat_msg"
        const val TABLE_CONVERSATION = "conversation"
        const val TABLE_FRIEND = "friend_info"

        /** Sub type of a conversation that is not one made by a room share only. */
        const val CONV_SUB_TYPE_NONE = 0

        /** Server codes 10020 and 10027 (+ 300000): the message is refused, the two are not friends. */
        val CODES_NOT_FRIEND = setOf(310020, 310027)
    }
}
