package com.common.support.majlis.core.engine.room

import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.db.room.RoomStorage

/**
 * The rooms this user visited, kept on the device in the user's storage: one store while that
 * storage is open, so that the rooms it is told to leave out stay left out.
 */
internal object RoomHistory {

    private var store: RoomStorage? = null
    private var storeDb: Any? = null

    /** Null before the user's storage is open. */
    val storage: RoomStorage?
        get() = synchronized(this) {
            if (!MajlisDB.isInitialized) return null
            val db = MajlisDB.getRoomDBManager()
            if (store == null || storeDb !== db) {
                store = MajlisDB.createRoomStorage()
                storeDb = db
            }
            store
        }
}
