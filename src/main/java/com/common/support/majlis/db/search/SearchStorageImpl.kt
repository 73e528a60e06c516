/*
 * Forwards each search-history operation unchanged to the Room DAO of the database held by
 * RoomDBManager. Every method runs its DAO call synchronously and is marked @WorkerThread, so
 * callers must stay off the main thread.
 */
package com.common.support.majlis.db.search

import androidx.annotation.WorkerThread
import com.common.support.majlis.db.database.room.RoomDBManager
import com.common.support.majlis.db.search.entity.DBSearchEntity

class SearchStorageImpl constructor(manager: RoomDBManager) : SearchStorage, SearchRoom {

    /**
     * The DAO is fetched once at construction and reused for every call.
     */
    private val delegate = manager.db.searchDao()

    @WorkerThread
    override fun delete(entity: DBSearchEntity) {
        delegate.delete(entity)
    }

    @WorkerThread
    override fun deleteAll() {
        delegate.deleteAll()
    }

    @WorkerThread
    override fun insert(entity: DBSearchEntity) {
        delegate.insert(entity)
    }

    @WorkerThread
    override fun queryAll(): List<DBSearchEntity> {
        return delegate.queryAll()
    }

    @WorkerThread
    override fun queryLatest(count: Int): List<DBSearchEntity> {
        return delegate.queryLatest(count)
    }

}
