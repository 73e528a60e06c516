package com.common.support.majlis.db.room

import com.common.support.majlis.ui.utils.MMKVManager

/**
 * Serves RoomMMKV calls under the RoomStorage type by forwarding each one unchanged to a single
 * RoomMMKVImpl built on the same MMKVManager, which holds all history and filter state.
 */
class RoomStorageImpl constructor(manager: MMKVManager) : RoomStorage, RoomMMKV {

    private val delegate = RoomMMKVImpl(manager)

    override fun addFilter(id: Long?): Boolean = delegate.addFilter(id)

    override fun deleteHistory(id: Long): Boolean = delegate.deleteHistory(id)

    override fun getHistory(): List<Long> = delegate.getHistory()

    override fun insertHistory(id: Long): Boolean = delegate.insertHistory(id)

}
