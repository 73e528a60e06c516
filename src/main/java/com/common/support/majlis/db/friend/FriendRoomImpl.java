/*
 * Room DAO that backs each FriendRoom method with SQL on the friend_info table; Room generates the
 * implementation from these annotations.
 */
package com.common.support.majlis.db.friend;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.common.support.majlis.db.friend.entity.DBFriendEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface FriendRoomImpl extends FriendRoom {

    /**
     * REPLACE: inserting a friend whose primary key is already stored overwrites that row instead
     * of failing.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull DBFriendEntity friendEntity);

    /**
     * The whole list goes in one call, and duplicates overwrite their rows as in insert.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFriendList(@NotNull List<DBFriendEntity> friendEntityList);

    /**
     * An update whose userId matches no row changes nothing and raises no error.
     */
    @Override
    @Query("UPDATE friend_info SET userRelationType = :relation WHERE userId = :userId")
    void updateFriendRelation(long userId, int relation);

    @Override
    @Query("UPDATE friend_info SET avatarFrameInfo = :avatarFrameInfo WHERE userId = :userId")
    void updateFriendAvatarFrameInfo(long userId, @NotNull String avatarFrameInfo);

    @Override
    @Query("UPDATE friend_info SET bubbleInfo = :bubbleInfo WHERE userId = :userId")
    void updateFriendBubbleInfo(long userId, @NotNull String bubbleInfo);

    @Override
    @Query("SELECT * FROM friend_info WHERE userId = :contactId")
    @Nullable
    DBFriendEntity findByUserId(long contactId);

    /**
     * Room runs this query again and emits a new value whenever friend_info changes, so collectors
     * see later inserts and updates.
     */
    @Override
    @Query("SELECT * FROM friend_info WHERE userId = :userId")
    @NotNull
    Flow<DBFriendEntity> findByUserIdFlow(long userId);

    @Override
    @Query("SELECT * FROM friend_info")
    @NotNull
    List<DBFriendEntity> queryAllFriends();

    @Override
    @Query("SELECT * FROM friend_info WHERE userId = :userId")
    @NotNull
    DBFriendEntity querySpecifiedFriend(long userId);
}
