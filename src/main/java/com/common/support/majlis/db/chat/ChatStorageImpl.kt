/*
 * Acts as one facade over chat storage. Sync counters go to a ChatMMKVImpl built on the given
 * MMKVManager. Conversation and message reads and writes are passed unchanged to the conversation
 * and chat-message DAOs taken from roomDBManager.db. Every method is a one-line delegation, so
 * ordering, conflict handling and what a query gives back for no rows are decided by the DAO
 * queries and MMKV, not here. Methods marked @WorkerThread run blocking database work and belong
 * off the main thread.
 */
package com.common.support.majlis.db.chat

import androidx.annotation.WorkerThread

import com.common.support.majlis.db.chat.entity.DBChatMessageEntity
import com.common.support.majlis.db.chat.entity.DBConversationEntity
import com.common.support.majlis.db.chat.entity.DBConversationWithMessageEntity
import com.common.support.majlis.db.chat.entity.DBMessageWithFriendEntity
import com.common.support.majlis.ui.utils.MMKVManager
import com.common.support.majlis.db.database.room.RoomDBManager

import kotlinx.coroutines.flow.Flow

/**
 * Implements ChatMMKV, ConversationRoom and ChatMessageRoom itself, so one instance can be passed
 * wherever any of those narrower interfaces is expected.
 */
class ChatStorageImpl(mmkvManager: MMKVManager, roomDBManager: RoomDBManager) : ChatStorage, ChatMMKV,
    ConversationRoom, ChatMessageRoom {

    /**
     * Built here from mmkvManager rather than injected, so it shares the same stored keys with any
     * other ChatMMKVImpl on that manager.
     */
    private val chatMMKVImpl = ChatMMKVImpl(mmkvManager)
    /**
     * Both DAOs are fetched once at construction and reused for every call.
     */
    private val conversationRoomImpl = roomDBManager.db.conversationDao()
    private val chatMessageRoomImpl = roomDBManager.db.chatMessageDao()

    @WorkerThread
    override fun deleteConversation(convId: String) {
        conversationRoomImpl.deleteConversation(convId)
    }

    @WorkerThread
    override fun deleteMessageByConvId(convId: String) {
        chatMessageRoomImpl.deleteMessageByConvId(convId)
    }

    @WorkerThread
    override fun deleteMessageByMid(mid: String) {
        chatMessageRoomImpl.deleteMessageByMid(mid)
    }

    override fun getPts(): Long {
        return chatMMKVImpl.getPts()
    }

    override fun getServerTimeOffset(): Long {
        return chatMMKVImpl.getServerTimeOffset()
    }

    override fun getSysPts(): Long {
        return chatMMKVImpl.getSysPts()
    }

    @WorkerThread
    override fun insertConversations(conversations: List<DBConversationEntity>) {
        conversationRoomImpl.insertConversations(conversations)
    }

    @WorkerThread
    override fun insertFriendRequestMessages(messages: List<DBChatMessageEntity>): List<Long> {
        return chatMessageRoomImpl.insertFriendRequestMessages(messages)
    }

    @WorkerThread
    override fun insertMessages(messages: List<DBChatMessageEntity>): List<Long> {
        return chatMessageRoomImpl.insertMessages(messages)
    }

    override fun queryActivitiesSingleUnreadCount(): Flow<Int?> {
        return conversationRoomImpl.queryActivitiesSingleUnreadCount()
    }

    @WorkerThread
    override fun queryAllFriendsConversationsWithMessage(): List<DBConversationWithMessageEntity> {
        return conversationRoomImpl.queryAllFriendsConversationsWithMessage()
    }

    /**
     * The offset and limit values go straight into the DAO query. A caller paging by 20 asks for
     * page 2 with offset = 2 * 20 = 40 and limit 20.
     */
    @WorkerThread
    override fun queryAllFriendsConversationsWithMessage(
        offset: Int,
        limit: Int
    ): List<DBConversationWithMessageEntity> {
        return conversationRoomImpl.queryAllFriendsConversationsWithMessage(offset, limit)
    }

    @WorkerThread
    override fun queryAllFriendsConversationsWithMessageExcludeShareGlobal(): List<DBConversationWithMessageEntity> {
        return conversationRoomImpl.queryAllFriendsConversationsWithMessageExcludeShareGlobal()
    }

    @WorkerThread
    override fun queryAllFriendsConversationsWithMessageExcludeShareGlobal(
        offset: Int,
        limit: Int
    ): List<DBConversationWithMessageEntity> {
        return conversationRoomImpl.queryAllFriendsConversationsWithMessageExcludeShareGlobal(
            offset,
            limit
        )
    }

    @WorkerThread
    override fun queryAllFriendsConversationsWithMessageExcludeShareGlobalFlow(): Flow<List<DBConversationWithMessageEntity?>?> {
        return conversationRoomImpl.queryAllFriendsConversationsWithMessageExcludeShareGlobalFlow()
    }

    @WorkerThread
    override fun queryAllFriendsConversationsWithMessageFlow(): Flow<List<DBConversationWithMessageEntity?>?> {
        return conversationRoomImpl.queryAllFriendsConversationsWithMessageFlow()
    }

    override fun queryAllMessageCount(convId: String): Int {
        return chatMessageRoomImpl.queryAllMessageCount(convId)
    }

    @WorkerThread
    override fun queryAllMessagesWithFriend(
        friendId: String,
        offset: Int,
        limit: Int
    ): List<DBMessageWithFriendEntity> {
        return chatMessageRoomImpl.queryAllMessagesWithFriend(friendId, offset, limit)
    }

    /**
     * Comes from the conversation DAO and is typed Flow<Int?>, so collectors must handle a null
     * emission.
     */
    override fun queryAllUnreadCountFlow(): Flow<Int?> {
        return conversationRoomImpl.queryAllUnreadCountFlow()
    }

    /**
     * Unlike queryAllUnreadCountFlow, this counts through the message DAO and is typed to emit a
     * non-null Int.
     */
    override fun queryAllUnreadMsgCountFlow(): Flow<Int> {
        return chatMessageRoomImpl.queryAllUnreadMsgCountFlow()
    }

    @WorkerThread
    override fun querySingleConversationCount(): Int {
        return conversationRoomImpl.querySingleConversationCount()
    }

    override fun querySpecifiedMessage(mid: String): DBMessageWithFriendEntity {
        return chatMessageRoomImpl.querySpecifiedMessage(mid)
    }

    /**
     * The status value is passed alongside the paging arguments, so the DAO query can narrow the
     * page to messages in that status.
     */
    override fun querySpecifiedMessages(
        convId: String,
        offset: Int,
        limit: Int,
        status: Int
    ): List<DBMessageWithFriendEntity> {
        return chatMessageRoomImpl.querySpecifiedMessages(convId, offset, limit, status)
    }

    @WorkerThread
    override fun queryUnreadMsgCount(convId: String): Int {
        return chatMessageRoomImpl.queryUnreadMsgCount(convId)
    }

    override fun queryUnreadMsgCountFlow(convId: String): Flow<Int> {
        return chatMessageRoomImpl.queryUnreadMsgCountFlow(convId)
    }

    /**
     * The sync counters live only in MMKV, not Room, so deleteConversation and the message deletes
     * leave them as they are.
     */
    override fun savePts(pts: Long) {
        chatMMKVImpl.savePts(pts)
    }

    override fun saveServerTimeOffset(offset: Long) {
        chatMMKVImpl.saveServerTimeOffset(offset)
    }

    override fun saveSysPts(sysPts: Long) {
        chatMMKVImpl.saveSysPts(sysPts)
    }

    /**
     * Read state is kept on conversations and on messages separately. Marking a friend's chat read
     * calls for this and updateAllMessagesIsRead, and each returns the DAO's Int result.
     */
    @WorkerThread
    override fun updateAllConversationsIsRead(friendId: String): Int {
        return conversationRoomImpl.updateAllConversationsIsRead(friendId)
    }

    @WorkerThread
    override fun updateAllMessagesIsRead(friendId: String): Int {
        return chatMessageRoomImpl.updateAllMessagesIsRead(friendId)
    }

    @WorkerThread
    override fun updateMessageSendState(mid: String, state: Int): Int {
        return chatMessageRoomImpl.updateMessageSendState(mid, state)
    }

    /**
     * The updateMessageSendState variants all key on mid and differ only in which extra columns
     * change with the state.
     */
    @WorkerThread
    override fun updateMessageSendStateAndCreateTime(
        mid: String,
        state: Int,
        createTime: Long
    ): Int {
        return chatMessageRoomImpl.updateMessageSendStateAndCreateTime(mid, state, createTime)
    }

    @WorkerThread
    override fun updateMessageSendStateAndMsgInfo(
        mid: String,
        state: Int,
        msgInfo: String
    ): Int {
        return chatMessageRoomImpl.updateMessageSendStateAndMsgInfo(mid, state, msgInfo)
    }

    /**
     * createTime comes before msgInfo here, the reverse of the method name's order, and both are
     * forwarded to the DAO in that same order.
     */
    @WorkerThread
    override fun updateMessageSendStateAndMsgInfoAndCreateTime(
        mid: String,
        state: Int,
        createTime: Long,
        msgInfo: String
    ): Int {
        return chatMessageRoomImpl.updateMessageSendStateAndMsgInfoAndCreateTime(
            mid,
            state,
            createTime,
            msgInfo
        )
    }

    @WorkerThread
    override fun updateMsgInfo(mid: String, msgInfo: String) {
        chatMessageRoomImpl.updateMsgInfo(mid, msgInfo)
    }
}
