/*
 * Forwards every FriendStorage and FriendRoom call unchanged to the friend DAO of the manager's
 * database. It adds no caching or threading of its own.
 */
package com.common.support.majlis.db.friend

import androidx.annotation.WorkerThread

import com.common.support.majlis.db.database.room.RoomDBManager
import com.common.support.majlis.db.friend.entity.DBFriendEntity

import kotlinx.coroutines.flow.Flow

internal class FriendStorageImpl(manager: RoomDBManager) : FriendStorage, FriendRoom {

    /**
     * The DAO is taken once at construction, so after the manager's destroy this object keeps
     * using the closed database, and a new manager needs a new instance.
     */
    private val friendDao = manager.db.friendDao()

    /**
     * The builder never calls allowMainThreadQueries, so Room rejects blocking DAO calls on the
     * main thread. This holds for the unannotated methods below as well.
     */
    @WorkerThread
    override fun findByUserId(contactId: Long): DBFriendEntity? {
        return friendDao.findByUserId(contactId)
    }

    /**
     * The Flow runs no query until it is collected and then re-emits when the friend table
     * changes.
     */
    @WorkerThread
    override fun findByUserIdFlow(userId: Long): Flow<DBFriendEntity?> {
        return friendDao.findByUserIdFlow(userId)
    }

    @WorkerThread
    override fun insert(friendEntity: DBFriendEntity) {
        friendDao.insert(friendEntity)
    }

    @WorkerThread
    override fun insertFriendList(friendEntityList: List<DBFriendEntity>) {
        friendDao.insertFriendList(friendEntityList)
    }

    override fun queryAllFriends(): List<DBFriendEntity> {
        return friendDao.queryAllFriends()
    }

    override fun querySpecifiedFriend(userId: Long): DBFriendEntity {
        return friendDao.querySpecifiedFriend(userId)
    }

    override fun updateFriendAvatarFrameInfo(userId: Long, avatarFrameInfo: String) {
        friendDao.updateFriendAvatarFrameInfo(userId, avatarFrameInfo)
    }

    override fun updateFriendBubbleInfo(userId: Long, bubbleInfo: String) {
        friendDao.updateFriendBubbleInfo(userId, bubbleInfo)
    }

    @WorkerThread
    override fun updateFriendRelation(userId: Long, relation: Int) {
        friendDao.updateFriendRelation(userId, relation)
    }
}
