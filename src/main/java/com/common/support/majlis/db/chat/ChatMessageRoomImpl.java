/*
 * Room DAO for the chat_msg table that implements ChatMessageRoom. Room generates the method
 * bodies, so each :name in a query must match a parameter name. Updates and deletes are keyed by
 * mid or convId. The unread counts read the unread flag, which updateAllMessagesIsRead clears.
 */
package com.common.support.majlis.db.chat;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.common.support.majlis.db.chat.entity.DBChatMessageEntity;
import com.common.support.majlis.db.chat.entity.DBMessageWithFriendEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

@Dao
public interface ChatMessageRoomImpl extends ChatMessageRoom {

    /**
     * A message whose key already exists is replaced, so storing the same message again overwrites
     * it; the returned row ids follow the input order.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    List<Long> insertMessages(@NotNull List<DBChatMessageEntity> messages);

    /**
     * 已存在的好友申请消息不覆盖，其位置返回 -1
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @NotNull
    List<Long> insertFriendRequestMessages(@NotNull List<DBChatMessageEntity> messages);

    @Override
    @Query("UPDATE chat_msg SET sendState = :state WHERE mid = :mid")
    int updateMessageSendState(@NotNull String mid, int state);

    /**
     * Like updateMessageSendState, but also rewrites createTime, which moves the message within
     * the newest-first reads.
     */
    @Override
    @Query("UPDATE chat_msg SET sendState = :state, createTime = :createTime WHERE mid = :mid")
    int updateMessageSendStateAndCreateTime(@NotNull String mid, int state, long createTime);

    @Override
    @Query("UPDATE chat_msg SET sendState = :state, msgInfo = :msgInfo WHERE mid = :mid")
    int updateMessageSendStateAndMsgInfo(@NotNull String mid, int state, @NotNull String msgInfo);

    @Override
    @Query("UPDATE chat_msg SET sendState = :state, createTime = :createTime, msgInfo = :msgInfo WHERE mid = :mid")
    int updateMessageSendStateAndMsgInfoAndCreateTime(@NotNull String mid, int state, long createTime,
            @NotNull String msgInfo);

    /**
     * Only rows still unread are touched, so the count returned is the number newly marked read,
     * and 0 on a second call.
     */
    @Override
    @Query("UPDATE chat_msg SET unread = 0 WHERE convId = :friendId AND unread = 1")
    int updateAllMessagesIsRead(@NotNull String friendId);

    @Override
    @Query("UPDATE chat_msg SET msgInfo = :msgInfo WHERE mid = :mid")
    void updateMsgInfo(@NotNull String mid, @NotNull String msgInfo);

    @Override
    @Query("DELETE FROM chat_msg WHERE convId = :convId")
    void deleteMessageByConvId(@NotNull String convId);

    @Override
    @Query("DELETE FROM chat_msg WHERE mid = :mid")
    void deleteMessageByMid(@NotNull String mid);

    @Override
    @Query("SELECT COUNT(1) FROM chat_msg WHERE convId = :convId AND unread = 1")
    int queryUnreadMsgCount(@NotNull String convId);

    /**
     * The same count as a Flow, which Room runs again each time chat_msg changes.
     */
    @Override
    @Query("SELECT COUNT(1) FROM chat_msg WHERE convId = :convId AND unread = 1")
    @NotNull
    Flow<Integer> queryUnreadMsgCountFlow(@NotNull String convId);

    /**
     * Unread messages across every conversation.
     */
    @Override
    @Query("SELECT COUNT(1) FROM chat_msg WHERE unread = 1")
    @NotNull
    Flow<Integer> queryAllUnreadMsgCountFlow();

    /**
     * 会话内的消息，最新的在前
     */
    @Override
    @Transaction
    @Query("SELECT * FROM chat_msg WHERE convId = :friendId ORDER BY createTime DESC LIMIT :limit OFFSET :offset")
    @NotNull
    List<DBMessageWithFriendEntity> queryAllMessagesWithFriend(@NotNull String friendId, int offset, int limit);

    @Override
    @Transaction
    @Query("SELECT * FROM chat_msg WHERE mid = :mid")
    @NotNull
    DBMessageWithFriendEntity querySpecifiedMessage(@NotNull String mid);

    /**
     * Counts every message of the conversation, whatever its read or send state; with 45 messages
     * and a limit of 20, offsets 0, 20 and 40 return 20, 20 and 5 rows.
     */
    @Override
    @Query("SELECT COUNT(1) FROM chat_msg WHERE convId = :convId")
    int queryAllMessageCount(@NotNull String convId);

    /**
     * 会话内某发送状态的消息，最新的在前
     */
    @Override
    @Transaction
    @Query("SELECT * FROM chat_msg WHERE convId = :convId AND sendState = :status"
            + " ORDER BY createTime DESC LIMIT :limit OFFSET :offset")
    @NotNull
    List<DBMessageWithFriendEntity> querySpecifiedMessages(@NotNull String convId, int offset, int limit, int status);
}
