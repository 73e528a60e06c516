/*
 * Declares the Room database over six entity tables at schema version 2 and gives one DAO accessor
 * per table area, with Room generating the step from version 1 to 2. Three overrides wrap Room's
 * own hooks in SQLCipher exception handling, each in a different way: opening a transaction
 * rethrows, invalidation-tracker setup drops the error, and the transaction check answers false.
 */
package com.common.support.majlis.db.database.room

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.common.support.majlis.db.chat.ChatMessageRoomImpl
import com.common.support.majlis.db.chat.ConversationRoomImpl
import com.common.support.majlis.db.chat.entity.DBChatMessageEntity
import com.common.support.majlis.db.chat.entity.DBConversationEntity
import com.common.support.majlis.db.friend.FriendRoomImpl
import com.common.support.majlis.db.friend.entity.DBFriendEntity
import com.common.support.majlis.db.music.MusicRoomImpl
import com.common.support.majlis.db.music.entity.DBMusicEntity
import com.common.support.majlis.db.pay.PayRoomImpl
import com.common.support.majlis.db.pay.entity.DBPayEntity
import com.common.support.majlis.db.search.SearchRoomImpl
import com.common.support.majlis.db.search.entity.DBSearchEntity

import net.sqlcipher.database.SQLiteException

/**
 * Room needs the exported schema files of both versions to generate the AutoMigration, so adding
 * or changing an entity means raising the version and adding another migration step.
 */
@Database(
    entities = [
        DBPayEntity::class,
        DBMusicEntity::class,
        DBSearchEntity::class,
        DBConversationEntity::class,
        DBChatMessageEntity::class,
        DBFriendEntity::class,
    ],
    version = 2,
    autoMigrations = [
        AutoMigration(from = 1, to = 2)
    ],
    exportSchema = true
)
abstract class BaseRoomDatabase : RoomDatabase() {
    abstract fun payDao(): PayRoomImpl
    abstract fun searchDao(): SearchRoomImpl
    abstract fun musicDao(): MusicRoomImpl
    abstract fun conversationDao(): ConversationRoomImpl
    abstract fun chatMessageDao(): ChatMessageRoomImpl
    abstract fun friendDao(): FriendRoomImpl

    override fun beginTransaction() {
        try {
            super.beginTransaction()
        } catch (e: SQLiteException) {
            // the writes must not go on outside a transaction
            throw e
        }
    }

    /**
     * When tracker setup fails the database still opens, but observable queries such as the friend
     * Flow may then not re-emit after table changes.
     */
    override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
        try {
            super.internalInitInvalidationTracker(db)
        } catch (e: SQLiteException) {
            // ignored
        }
    }

    override fun inTransaction(): Boolean {
        return try {
            super.inTransaction()
        } catch (e: SQLiteException) {
            // A failed check reads as "not inside a transaction" instead of surfacing the
            // exception to Room.
            false
        }
    }
}
