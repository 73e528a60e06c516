/*
 * Declares the conversation store: insert, delete and mark read by id, counts, unread sums, and
 * SINGLE-type conversations with their message. Those lists come whole, paged by offset and limit,
 * or as a Flow. Each form has a variant that leaves out the SHARE_GLOBAL sub type.
 */
package com.common.support.majlis.db.chat;

import androidx.annotation.WorkerThread;

import com.common.support.majlis.db.chat.entity.DBConversationEntity;
import com.common.support.majlis.db.chat.entity.DBConversationWithMessageEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ConversationRoom {

    @WorkerThread
    void insertConversations(@NotNull List<DBConversationEntity> conversations);

    @WorkerThread
    void deleteConversation(@NotNull String convId);

    /**
     * Returns the number of conversations changed; 0 when none has that id.
     */
    @WorkerThread
    int updateAllConversationsIsRead(@NotNull String friendId);

    @WorkerThread
    int querySingleConversationCount();

    /**
     * A Flow of the unread sum over activities and single conversations.
     */
    @NotNull
    Flow<Integer> queryActivitiesSingleUnreadCount();

    @NotNull
    Flow<Integer> queryAllUnreadCountFlow();

    @WorkerThread
    @NotNull
    List<DBConversationWithMessageEntity> queryAllFriendsConversationsWithMessage();

    @WorkerThread
    @NotNull
    List<DBConversationWithMessageEntity> queryAllFriendsConversationsWithMessage(int offset, int limit);

    @WorkerThread
    @NotNull
    List<DBConversationWithMessageEntity> queryAllFriendsConversationsWithMessageExcludeShareGlobal();

    @WorkerThread
    @NotNull
    List<DBConversationWithMessageEntity> queryAllFriendsConversationsWithMessageExcludeShareGlobal(int offset, int limit);

    /**
     * Emits the whole list again whenever the data it reads changes.
     */
    @NotNull
    Flow<List<DBConversationWithMessageEntity>> queryAllFriendsConversationsWithMessageFlow();

    @NotNull
    Flow<List<DBConversationWithMessageEntity>> queryAllFriendsConversationsWithMessageExcludeShareGlobalFlow();
}
