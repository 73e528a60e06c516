/*
 * Keeps a newest-first history of ids as a JSON array in MMKVManager, stored oldest first. Each
 * change reads the list through getHistory, reverses it back to stored order, edits it in an
 * order-keeping set and saves it again. Ids given to addFilter are purged and then refused, but
 * only in this instance's memory.
 */
package com.common.support.majlis.db.room

import com.common.support.majlis.ui.utils.MMKVManager
import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.majlis.utilkit.gson.ParameterizedTypeImpl
import com.common.support.majlis.utilkit.gson.toJson
import ijiami_SDK_Auth.s.s.s

class RoomMMKVImpl constructor(private val mmkvManager: MMKVManager) : RoomMMKV {

    companion object {
        /**
         * insertHistory trims the stored list to the newest 100 ids; deleteHistory saves without
         * trimming.
         */
        private const val MAX_COUNT = 100

        private val KEY_HISTORY_LIST = s.d(byteArrayOf(), "")
    }

    /**
     * Ids that are never recorded in the history
     */
    private val filterList = mutableSetOf<Long>()

    /**
     * Null gives false; otherwise the id is purged from storage first, and the result says whether
     * it was new to the filter.
     */
    override fun addFilter(id: Long?): Boolean = id?.run {
        deleteHistory(id)
        filterList.add(id)
    } ?: false

    override fun deleteHistory(id: Long): Boolean {
        // Reversing restores stored order; the set keeps that order and drops duplicates.
        val list = getHistory().reversed().toMutableSet()
        if (list.remove(id)) {
            mmkvManager.save(KEY_HISTORY_LIST, list.toJson())
            return true
        }
        return false
    }

    /**
     *@return 有序的列表
     */
    override fun getHistory(): List<Long> {
        val json = mmkvManager.get(KEY_HISTORY_LIST, "")
        if (json.isEmpty()) {
            return emptyList()
        }
        val list = try {
            json.takeIf { it.isNotBlank() }?.let {
                GsonUtils.instance(false, emptyMap())
                    .fromJson<List<Long>>(it, ParameterizedTypeImpl(Long::class.javaObjectType))
            }
        } catch (e: Exception) {
            null
        }
        // Reversing puts the newest first; unparseable JSON gives an empty list.
        return list?.reversed() ?: emptyList()
    }

    override fun insertHistory(id: Long): Boolean {
        val list = getHistory().reversed().toMutableSet()
        list.remove(id)
        // Returning here skips the save, so the removal above is never stored.
        if (filterList.contains(id)) {
            return false
        }
        // Re-adding moves the id to the end: stored [1,2,3] plus 2 becomes [1,3,2], read as
        // [2,3,1].
        if (list.add(id)) {
            mmkvManager.save(KEY_HISTORY_LIST, list.toList().takeLast(MAX_COUNT).toJson())
            return true
        }
        return false
    }
}
