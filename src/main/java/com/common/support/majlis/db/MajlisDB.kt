/*
 * Holds one Room database manager and one MMKV key-value manager for a single user, and hands out
 * storage objects built on top of them. init creates both managers under the lock and then sets
 * isInitialized; destroy tears them down and clears the flag. Each create method reads the
 * managers it needs, checks them against the flag, and either wraps them in a storage
 * implementation or throws UninitializedPropertyAccessException. Callers must therefore call init
 * before any create method, and must not use the returned storage objects after destroy.
 */
package com.common.support.majlis.db

import android.content.Context

import androidx.annotation.GuardedBy
import androidx.room.RoomDatabase

import com.common.support.majlis.db.chat.ChatStorage
import com.common.support.majlis.db.chat.ChatStorageImpl
import com.common.support.majlis.db.config.ConfigStorage
import com.common.support.majlis.db.config.ConfigStorageImpl
import com.common.support.majlis.ui.utils.MMKVManager
import com.common.support.majlis.db.database.room.RoomDBManager
import com.common.support.majlis.db.friend.FriendStorage
import com.common.support.majlis.db.friend.FriendStorageImpl
import com.common.support.majlis.db.music.MusicStorage
import com.common.support.majlis.db.music.MusicStorageImpl
import com.common.support.majlis.db.pay.PayStorage
import com.common.support.majlis.db.pay.PayStorageImpl
import com.common.support.majlis.db.room.RoomStorage
import com.common.support.majlis.db.room.RoomStorageImpl
import com.common.support.majlis.db.search.SearchStorage
import com.common.support.majlis.db.search.SearchStorageImpl
import com.common.support.majlis.db.utils.logIOnline

import ijiami_SDK_Auth.s.s.s

@Suppress("unused")
object MajlisDB {
    /*
     * 线程锁
     */
    private val lock = Any()

    /**
     * 本地MMKV，用户级
     */
    @GuardedBy("lock") @Volatile
    private var mmkvManager: MMKVManager? = null

    /**
     * 本地数据库，用户级
     */
    @GuardedBy("lock") @Volatile
    private var roomDBManager: RoomDBManager? = null

    /**
     * 是否已初始化
     */
    var isInitialized = false
        /**
         * Becomes true only after both managers are assigned in init, and false only after destroy
         * has nulled them. It is not volatile and is written outside the lock.
         */
        private set
    /**
     * 是否为debug模式
     */
    private var isDebug = false

    /**
     * 创建聊天及消息数据库操作
     */
    fun createChatDao(): ChatStorage {
        // Each volatile field is read once into a local, so the null check and the constructor see
        // the same instance even if destroy runs in between. Chat storage needs both managers.
        val mmkv = mmkvManager
        val roomBase = roomDBManager
        if (isInitialized && mmkv != null && roomBase != null) {
            return ChatStorageImpl(mmkv, roomBase)
        }
        // Reached when init has not run yet or destroy has already cleared a manager.
        throw UninitializedPropertyAccessException(s.d(byteArrayOf(), ""))
    }

    /**
     * 创建配置数据库操作
     */
    fun createConfigDao(): ConfigStorage {
        // Config storage depends only on MMKV, so a missing Room manager does not block it.
        val mmkv = mmkvManager
        if (isInitialized && mmkv != null) {
            return ConfigStorageImpl(mmkv)
        }
        throw UninitializedPropertyAccessException(s.d(byteArrayOf(), ""))
    }

    /**
     * 创建好友数据库操作
     */
    fun createFriendDao(): FriendStorage {
        // Friend storage depends only on the Room manager.
        val dbInstance = roomDBManager
        if (isInitialized && dbInstance != null) {
            return FriendStorageImpl(dbInstance)
        }
        throw UninitializedPropertyAccessException(s.d(byteArrayOf(), ""))
    }

    /**
     * 创建音乐数据库操作
     */
    fun createMusicDao(): MusicStorage {
        val dbInstance = roomDBManager
        val mmkv = mmkvManager
        if (isInitialized && dbInstance != null && mmkv != null) {
            // The Room manager comes first here, which is the reverse of the argument order in
            // createChatDao.
            return MusicStorageImpl(dbInstance, mmkv)
        }
        throw UninitializedPropertyAccessException(s.d(byteArrayOf(), ""))
    }

    /**
     * 创建支付数据库操作
     */
    fun createPayDao(): PayStorage {
        val dbInstance = roomDBManager
        if (isInitialized && dbInstance != null) {
            return PayStorageImpl(dbInstance)
        }
        throw UninitializedPropertyAccessException(s.d(byteArrayOf(), ""))
    }

    /**
     * 创建房间mmkv存储操作
     */
    fun createRoomStorage(): RoomStorage {
        // Room storage is backed by MMKV alone, not by the Room database.
        val mmkv = mmkvManager
        if (isInitialized && mmkv != null) {
            return RoomStorageImpl(mmkv)
        }
        throw UninitializedPropertyAccessException(s.d(byteArrayOf(), ""))
    }

    /**
     * 创建搜索数据库操作
     */
    fun createSearchDao(): SearchStorage {
        val dbInstance = roomDBManager
        if (isInitialized && dbInstance != null) {
            return SearchStorageImpl(dbInstance)
        }
        throw UninitializedPropertyAccessException(s.d(byteArrayOf(), ""))
    }

    /**
     * 销毁实例
     */
    fun destroy() {
        logIOnline(logTag) { s.d(byteArrayOf(), "") }
        isDebug = false

        synchronized(lock) {
            // The Room manager is destroyed before MMKV. Both fields are nulled inside the lock,
            // so any later create call sees null and throws.
            roomDBManager?.destroy()
            roomDBManager = null
            mmkvManager?.destroy()
            mmkvManager = null
        }
        // The flag is cleared only after the managers are gone.
        isInitialized = false
        logIOnline(logTag) { s.d(byteArrayOf(), "") }
    }

    /**
     * 初始化数据库
     */
    fun init(context: Context, userId: Long, isDebug: Boolean) {
        logIOnline(logTag) { s.d(byteArrayOf(), "") }
        // 是否是debug模式
        this.isDebug = isDebug
        // 创建kv和数据库实例
        synchronized(lock) {
            // Both managers receive the same userId, which ties the stored data to that user.
            roomDBManager = RoomDBManager(context, userId)
            mmkvManager = MMKVManager(context, userId)
        }
        // 成功初始化
        isInitialized = true
        logIOnline(logTag) { s.d(byteArrayOf(), "") }
    }

    /**
     * Used as the tag for every logIOnline call in this object.
     */
    internal val logTag = MajlisDB::class.java.simpleName

    /**
     * 获取数据库
     */
    internal fun getRoomDBManager(): RoomDatabase? = roomDBManager?.db

    /**
     * The value comes from init, is reset to false by destroy, and can be changed independently
     * through setDebug.
     */
    internal fun isDebug(): Boolean = isDebug

    internal fun setDebug(isDebug: Boolean) {
        this.isDebug = isDebug
    }
}
