/*
 * Puts music track rows from the Room database and playback settings from MMKV behind one object
 * that implements MusicStorage, MusicRoom and MusicMMKV. Track calls go straight to the DAO taken
 * from manager.db. Setting calls go to a private MusicMMKVImpl built on the passed MMKVManager,
 * with no caching or checks added here.
 */
package com.common.support.majlis.db.music

import androidx.annotation.IntRange
import androidx.annotation.WorkerThread

import com.common.support.majlis.ui.utils.MMKVManager
import com.common.support.majlis.db.database.room.RoomDBManager
import com.common.support.majlis.db.music.entity.DBMusicEntity

import kotlinx.coroutines.flow.Flow

class MusicStorageImpl(
    manager: RoomDBManager,
    mmkvManager: MMKVManager
) : MusicStorage, MusicRoom, MusicMMKV {

    /**
     * The DAO is fetched once while the object is constructed, so manager.db is read at that
     * moment rather than on each call.
     */
    private val musicRoomImpl = manager.db.musicDao()
    /**
     * Built here rather than injected, and it uses the same key constants as any other
     * MusicMMKVImpl.
     */
    private val musicMMKVImpl = MusicMMKVImpl(mmkvManager)

    @WorkerThread
    override fun delete(entity: DBMusicEntity) {
        musicRoomImpl.delete(entity)
    }

    @WorkerThread
    override fun delete(list: List<DBMusicEntity>) {
        musicRoomImpl.delete(list)
    }

    @WorkerThread
    override fun deleteAll() {
        musicRoomImpl.deleteAll()
    }

    @WorkerThread
    override fun insert(entity: DBMusicEntity) {
        musicRoomImpl.insert(entity)
    }

    @WorkerThread
    override fun insertList(list: List<DBMusicEntity>) {
        musicRoomImpl.insertList(list)
    }

    @WorkerThread
    override fun queryAll(): List<DBMusicEntity> {
        return musicRoomImpl.queryAll()
    }

    /**
     * Returns the DAO's Flow unchanged, so collectors see exactly the lists the DAO emits.
     */
    @WorkerThread
    override fun queryAllFlow(): Flow<List<DBMusicEntity>> {
        return musicRoomImpl.queryAllFlow()
    }

    @WorkerThread
    override fun queryById(id: Long): DBMusicEntity? {
        return musicRoomImpl.queryById(id)
    }

    @WorkerThread
    override fun queryByKeyword(keyword: String, secondaryKeyword: String): List<DBMusicEntity> {
        return musicRoomImpl.queryByKeyword(keyword, secondaryKeyword)
    }

    @WorkerThread
    override fun queryCount(): Int {
        return musicRoomImpl.queryCount()
    }

    @WorkerThread
    override fun queryHasPlay(defaultValue: Boolean): Boolean {
        return musicMMKVImpl.queryHasPlay(defaultValue)
    }

    @WorkerThread
    override fun queryLatestPlay(defaultValue: Long): Long {
        return musicMMKVImpl.queryLatestPlay(defaultValue)
    }

    /**
     * page and pageSize pass straight to the DAO, which decides how they map to rows; no bounds
     * are checked here.
     */
    @WorkerThread
    override fun queryPage(page: Int, pageSize: Int): List<DBMusicEntity> {
        return musicRoomImpl.queryPage(page, pageSize)
    }

    @WorkerThread
    override fun queryPageFlow(page: Int, pageSize: Int): Flow<List<DBMusicEntity>> {
        return musicRoomImpl.queryPageFlow(page, pageSize)
    }

    /**
     * The 0..100 range on the default is only a lint annotation; the stored value is returned
     * without any range check.
     */
    @WorkerThread
    override fun queryVolume(@IntRange(from = 0, to = 100) defaultValue: Int): Int {
        return musicMMKVImpl.queryVolume(defaultValue)
    }

    @WorkerThread
    override fun saveHasPlay(value: Boolean) {
        return musicMMKVImpl.saveHasPlay(value)
    }

    @WorkerThread
    override fun saveLatestPlay(value: Long) {
        return musicMMKVImpl.saveLatestPlay(value)
    }

    /**
     * Values outside 0..100 are not rejected at runtime; the annotation only produces warnings at
     * call sites.
     */
    @WorkerThread
    override fun saveVolume(@IntRange(from = 0, to = 100) value: Int) {
        return musicMMKVImpl.saveVolume(value)
    }

    @WorkerThread
    override fun update(entity: DBMusicEntity) {
        musicRoomImpl.update(entity)
    }
}
