/*
 * Opens one encrypted Room database per user when constructed. It builds the file name, routes
 * every connection through SQLCipher's SupportFactory, turns on write-ahead logging and registers
 * a callback that runs one statement on each writable open. Storage classes such as
 * FriendStorageImpl then take their DAOs from db until destroy closes it.
 */
package com.common.support.majlis.db.database.room

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.db.utils.logD
import com.common.support.majlis.db.utils.logE

import ijiami_SDK_Auth.s.s.s

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteException
import net.sqlcipher.database.SupportFactory

import androidx.sqlite.db.SupportSQLiteDatabase

class RoomDBManager(context: Context, private val userId: Long) {

    /**
     * Volatile so that other threads see the reference set in init, and the private setter means
     * only this class assigns it.
     */
    @Volatile
    var db: BaseRoomDatabase
        private set

    init {
        val env = MajlisConfig.getEnvType().name
        // Database file name is derived from the reversed hex user id and the environment
        val dbName = s.d(byteArrayOf(), "") + java.lang.Long.toHexString(userId).reversed() + "" + env
        db = buildDB(context, BaseRoomDatabase::class.java, dbName)
        logD(logTag) { s.d(byteArrayOf(), "") + userId + s.d(byteArrayOf(), "") + env }
    }

    private fun <T : RoomDatabase> buildDB(
        context: Context,
        klass: Class<T>,
        name: String,
    ): T {
        // The application context keeps the database from holding on to a short-lived Context.
        val builder = Room.databaseBuilder(context.applicationContext, klass, name)
        val passPhrase = "".toCharArray()
        // getBytes turns the passphrase characters into the key bytes that SupportFactory uses for
        // each connection it opens.
        val sqlCipherSupportFactory = SupportFactory(SQLiteDatabase.getBytes(passPhrase))
        builder.openHelperFactory(sqlCipherSupportFactory)
        // WAL lets reads go on while a write is in progress.
        builder.setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
        builder.addCallback(createRoomDatabaseCallback())
        return builder.build()
    }

    /**
     * A SQLiteException from close is logged, not thrown.
     */
    fun destroy() {
        try {
            db.close()
        } catch (e: SQLiteException) {
            logE(logTag, e)
        }
    }

    private fun createRoomDatabaseCallback(): RoomDatabase.Callback {
        return object : RoomDatabase.Callback() {
            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                try {
                    // The statement runs only on writable connections, and any Throwable is logged
                    // so that opening still completes.
                    if (!db.isReadOnly) {
                        db.execSQL(s.d(byteArrayOf(), ""))
                    }
                } catch (t: Throwable) {
                    logE(logTag, t)
                }
            }
        }
    }

    companion object {
        private val DB_PREFIX = s.d(byteArrayOf(), "")
        internal val logTag = MajlisDB.logTag
    }
}
