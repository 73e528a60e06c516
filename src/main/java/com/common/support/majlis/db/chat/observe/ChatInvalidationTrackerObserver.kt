/*
 * Runs a callback whenever Room reports a change to any of the tables given at construction. Room
 * calls onInvalidated, which invokes the stored callback. registerIfNecessary attaches this
 * observer weakly to the invalidation tracker of the current MajlisDB room manager, and attaches
 * again only when that tracker instance changes. destroy clears the callback and detaches. Set the
 * callback before registering, or changes that arrive first run nothing.
 */
package com.common.support.majlis.db.chat.observe

import android.annotation.SuppressLint

import androidx.annotation.WorkerThread
import androidx.room.InvalidationTracker

import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.db.utils.logE

class ChatInvalidationTrackerObserver(tableNames: Array<String>) : InvalidationTracker.Observer(tableNames) {
    /** The tracker of the database this observer is on: each user's database is a new one. */
    private var registered: InvalidationTracker? = null
    private val logTag: String = ChatInvalidationTrackerObserver::class.java.simpleName
    /**
     * Null until setCallback and again after destroy, so onInvalidated then does nothing.
     */
    private var callback: (() -> Unit)? = null

    override fun onInvalidated(tables: Set<String>) {
        callback?.invoke()
    }

    @SuppressLint("RestrictedApi")
    @Synchronized
    fun registerIfNecessary() {
        val tracker = MajlisDB.getRoomDBManager()?.invalidationTracker ?: return
        // Compares by identity, so repeated calls on one database add the observer once, while a
        // new database instance gets it added again.
        if (registered !== tracker) {
            registered = tracker
            // The tracker keeps only a weak reference, so the caller must hold this observer
            // strongly for it to keep receiving changes.
            tracker.addWeakObserver(this)
        }
    }

    @SuppressLint("RestrictedApi")
    fun refreshVersionsSync() {
        try {
            if (!MajlisDB.isInitialized){
                return
            }
            // Makes the tracker check for table changes now, on the calling thread; any failure is
            // logged instead of thrown.
            MajlisDB.getRoomDBManager()?.invalidationTracker?.refreshVersionsSync()
        } catch (tr: Throwable) {
            logE(logTag, tr)
        }
    }

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    @WorkerThread
    fun removeObserver() {
        MajlisDB.getRoomDBManager()?.invalidationTracker?.removeObserver(this)
    }

    @WorkerThread
    fun destroy() {
        callback = null
        removeObserver()
    }
}
