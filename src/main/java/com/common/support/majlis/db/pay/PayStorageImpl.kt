/*
 * Implements the payment store by forwarding each call to the pay DAO taken from the Room database
 * held by RoomDBManager. It adds no logic of its own: each method passes its arguments straight
 * through and returns the DAO's result, so behavior on conflicts, absent rows or empty tables is
 * the DAO's.
 */
package com.common.support.majlis.db.pay

import androidx.annotation.WorkerThread
import com.common.support.majlis.db.database.room.RoomDBManager
import com.common.support.majlis.db.pay.entity.DBPayEntity

class PayStorageImpl constructor(manager: RoomDBManager) : PayStorage, PayRoom {

    /**
     * Looked up once when the object is constructed; every later call reuses this DAO.
     */
    private val delegate = manager.db.payDao()

    @WorkerThread
    override fun insert(entity: DBPayEntity) {
        delegate.insert(entity)
    }

    @WorkerThread
    override fun delete(entity: DBPayEntity) {
        delegate.delete(entity)
    }

    @WorkerThread
    override fun delete(orderNum: String) {
        delegate.delete(orderNum)
    }

    @WorkerThread
    override fun delete(expiredTime: Long) {
        delegate.delete(expiredTime)
    }

    @WorkerThread
    override fun deleteAll() {
        delegate.deleteAll()
    }

    @WorkerThread
    override fun update(entity: DBPayEntity) {
        delegate.update(entity)
    }

    @WorkerThread
    override fun update(orderNum: String, isConsumed: Boolean) {
        delegate.update(orderNum, isConsumed)
    }

    @WorkerThread
    override fun query(orderNum: String): DBPayEntity? {
        return delegate.query(orderNum)
    }

    @WorkerThread
    override fun queryAll(): List<DBPayEntity> {
        return delegate.queryAll()
    }

    @WorkerThread
    override fun queryCount(): Int {
        return delegate.queryCount()
    }
}
