/*
 * Declares the friend store: inserting one or many friend records, updating a friend's relation,
 * avatar frame or bubble field by user id, and looking friends up by user id. Calls marked
 * @WorkerThread are meant to run off the main thread; findByUserIdFlow instead returns a Flow that
 * the caller collects.
 */
package com.common.support.majlis.db.friend;

import androidx.annotation.WorkerThread;

import com.common.support.majlis.db.friend.entity.DBFriendEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FriendRoom {

    @WorkerThread
    void insert(@NotNull DBFriendEntity friendEntity);

    @WorkerThread
    void insertFriendList(@NotNull List<DBFriendEntity> friendEntityList);

    @WorkerThread
    void updateFriendRelation(long userId, int relation);

    @WorkerThread
    void updateFriendAvatarFrameInfo(long userId, @NotNull String avatarFrameInfo);

    @WorkerThread
    void updateFriendBubbleInfo(long userId, @NotNull String bubbleInfo);

    @WorkerThread
    @Nullable
    DBFriendEntity findByUserId(long contactId);

    @NotNull
    Flow<DBFriendEntity> findByUserIdFlow(long userId);

    @WorkerThread
    @NotNull
    List<DBFriendEntity> queryAllFriends();

    @WorkerThread
    @NotNull
    DBFriendEntity querySpecifiedFriend(long userId);
}
