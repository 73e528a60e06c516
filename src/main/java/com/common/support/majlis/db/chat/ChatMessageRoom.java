/*
 * Declares the chat message store: inserts, updates and deletes keyed by mid or convId, unread
 * counts, and paged reads with the newest message first. Methods marked @WorkerThread must be
 * called off the main thread. The two unread count Flows carry no such mark.
 */
package com.common.support.majlis.db.chat;

import androidx.annotation.WorkerThread;

import com.common.support.majlis.db.chat.entity.DBChatMessageEntity;
import com.common.support.majlis.db.chat.entity.DBMessageWithFriendEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ChatMessageRoom {

    @WorkerThread
    @NotNull
    List<Long> insertMessages(@NotNull List<DBChatMessageEntity> messages);

    /**
     * Inserts friend requests without overwriting any already stored; a skipped item gets -1 in
     * the returned list.
     */
    @WorkerThread
    @NotNull
    List<Long> insertFriendRequestMessages(@NotNull List<DBChatMessageEntity> messages);

    /**
     * Returns the number of rows changed; 0 means no message has that mid.
     */
    @WorkerThread
    int updateMessageSendState(@NotNull String mid, int state);

    @WorkerThread
    int updateMessageSendStateAndCreateTime(@NotNull String mid, int state, long createTime);

    @WorkerThread
    int updateMessageSendStateAndMsgInfo(@NotNull String mid, int state, @NotNull String msgInfo);

    @WorkerThread
    int updateMessageSendStateAndMsgInfoAndCreateTime(@NotNull String mid, int state, long createTime,
            @NotNull String msgInfo);

    @WorkerThread
    int updateAllMessagesIsRead(@NotNull String friendId);

    @WorkerThread
    void updateMsgInfo(@NotNull String mid, @NotNull String msgInfo);

    @WorkerThread
    void deleteMessageByConvId(@NotNull String convId);

    @WorkerThread
    void deleteMessageByMid(@NotNull String mid);

    @WorkerThread
    int queryUnreadMsgCount(@NotNull String convId);

    @NotNull
    Flow<Integer> queryUnreadMsgCountFlow(@NotNull String convId);

    @NotNull
    Flow<Integer> queryAllUnreadMsgCountFlow();

    @WorkerThread
    @NotNull
    List<DBMessageWithFriendEntity> queryAllMessagesWithFriend(@NotNull String friendId, int offset, int limit);

    @WorkerThread
    @NotNull
    DBMessageWithFriendEntity querySpecifiedMessage(@NotNull String mid);

    @WorkerThread
    int queryAllMessageCount(@NotNull String convId);

    /**
     * status is matched against the sendState column; offset and limit page the newest-first
     * result.
     */
    @WorkerThread
    @NotNull
    List<DBMessageWithFriendEntity> querySpecifiedMessages(@NotNull String convId, int offset, int limit, int status);
}
