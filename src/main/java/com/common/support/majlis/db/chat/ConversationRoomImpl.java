/*
 * Room DAO for the conversation table behind ConversationRoom. Room generates only the annotated
 * abstract methods. The default methods run as written: they fix the arguments and call one of the
 * parameterised queries. Every list query is called with ConvType.SINGLE. Its exclude argument is
 * either null, which keeps all sub types, or ConvSubType.SHARE_GLOBAL.
 */
package com.common.support.majlis.db.chat;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.common.support.majlis.db.chat.config.ConversationConstants.ConvSubType;
import com.common.support.majlis.db.chat.config.ConversationConstants.ConvType;
import com.common.support.majlis.db.chat.entity.DBConversationEntity;
import com.common.support.majlis.db.chat.entity.DBConversationWithMessageEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

@Dao
public interface ConversationRoomImpl extends ConversationRoom {

    /**
     * A conversation whose key is already stored is replaced by the new row, so its unread count
     * and update time come from the inserted row.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertConversations(@NotNull List<DBConversationEntity> conversations);

    @Override
    @Query("DELETE FROM conversation WHERE convId = :convId")
    void deleteConversation(@NotNull String convId);

    /**
     * Zeroes the unread counter of one conversation; returns 0 when no row has that id.
     */
    @Override
    @Query("UPDATE conversation SET unreadMsgCount = 0 WHERE convId = :friendId")
    int updateAllConversationsIsRead(@NotNull String friendId);

    @Override
    default int querySingleConversationCount() {
        return queryConversationCount(ConvType.SINGLE);
    }

    @Query("SELECT COUNT(1) FROM conversation WHERE type = :type")
    int queryConversationCount(int type);

    @Override
    @NotNull
    default Flow<Integer> queryActivitiesSingleUnreadCount() {
        // Sums ACTIVITIES and SINGLE only: with 3 unread in single, 2 in activities and 5 in
        // system conversations, it emits 5.
        return queryUnreadCountFlow(new int[]{ConvType.ACTIVITIES, ConvType.SINGLE});
    }

    /**
     * Room expands IN (:types) into one bind parameter per array element.
     */
    @Query("SELECT SUM(unreadMsgCount) FROM conversation WHERE type IN (:types)")
    @NotNull
    Flow<Integer> queryUnreadCountFlow(@NotNull int[] types);

    /**
     * Sums unreadMsgCount over every conversation, whatever its type.
     */
    @Override
    @Query("SELECT SUM(unreadMsgCount) FROM conversation")
    @NotNull
    Flow<Integer> queryAllUnreadCountFlow();

    @Override
    @NotNull
    default List<DBConversationWithMessageEntity> queryAllFriendsConversationsWithMessage() {
        return queryConversationsWithMessage(ConvType.SINGLE, null);
    }

    @Override
    @NotNull
    default List<DBConversationWithMessageEntity> queryAllFriendsConversationsWithMessage(int offset, int limit) {
        return queryConversationsWithMessage(ConvType.SINGLE, null, offset, limit);
    }

    @Override
    @NotNull
    default List<DBConversationWithMessageEntity> queryAllFriendsConversationsWithMessageExcludeShareGlobal() {
        // Passing SHARE_GLOBAL drops conversations of that sub type from the list.
        return queryConversationsWithMessage(ConvType.SINGLE, ConvSubType.SHARE_GLOBAL);
    }

    @Override
    @NotNull
    default List<DBConversationWithMessageEntity> queryAllFriendsConversationsWithMessageExcludeShareGlobal(
            int offset, int limit) {
        return queryConversationsWithMessage(ConvType.SINGLE, ConvSubType.SHARE_GLOBAL, offset, limit);
    }

    @Override
    @NotNull
    default Flow<List<DBConversationWithMessageEntity>> queryAllFriendsConversationsWithMessageFlow() {
        return queryConversationsWithMessageFlow(ConvType.SINGLE, null);
    }

    @Override
    @NotNull
    default Flow<List<DBConversationWithMessageEntity>> queryAllFriendsConversationsWithMessageExcludeShareGlobalFlow() {
        return queryConversationsWithMessageFlow(ConvType.SINGLE, ConvSubType.SHARE_GLOBAL);
    }

    /**
     * 某类型的会话（最新的在前），excludeSubType 为空时不排除子类型
     */
    @Transaction
    @Query("SELECT * FROM conversation WHERE type = :type AND (:excludeSubType IS NULL OR subType != :excludeSubType)"
            + " ORDER BY updateTime DESC")
    @NotNull
    List<DBConversationWithMessageEntity> queryConversationsWithMessage(int type, Integer excludeSubType);

    /**
     * updateTime DESC is applied before LIMIT and OFFSET, so offset 20 with limit 20 gives the
     * 21st to 40th most recently updated conversations.
     */
    @Transaction
    @Query("SELECT * FROM conversation WHERE type = :type AND (:excludeSubType IS NULL OR subType != :excludeSubType)"
            + " ORDER BY updateTime DESC LIMIT :limit OFFSET :offset")
    @NotNull
    List<DBConversationWithMessageEntity> queryConversationsWithMessage(int type, Integer excludeSubType,
            int offset, int limit);

    /**
     * Room runs the query again and emits a new list each time a table it reads changes.
     */
    @Transaction
    @Query("SELECT * FROM conversation WHERE type = :type AND (:excludeSubType IS NULL OR subType != :excludeSubType)"
            + " ORDER BY updateTime DESC")
    @NotNull
    Flow<List<DBConversationWithMessageEntity>> queryConversationsWithMessageFlow(int type, Integer excludeSubType);
}
