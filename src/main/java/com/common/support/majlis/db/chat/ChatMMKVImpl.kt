/*
 * Stores three Long sync values (pts, sys pts and a server time offset) in MMKVManager under fixed
 * keys. Each getter falls back to a default until its value has been saved.
 */
package com.common.support.majlis.db.chat

import com.common.support.majlis.ui.utils.MMKVManager

import ijiami_SDK_Auth.s.s.s

class ChatMMKVImpl(private val mmkvManager: MMKVManager) : ChatMMKV {

    companion object {
        private val KEY_PTS = s.d(byteArrayOf(), "")
        private val KEY_SYS_PTS = s.d(byteArrayOf(), "")
        private val SERVER_TIME_OFFSET = s.d(byteArrayOf(), "")
    }

    override fun getPts(): Long {
        return mmkvManager[KEY_PTS, 0L]
    }

    override fun savePts(pts: Long) {
        mmkvManager.save(KEY_PTS, pts)
    }

    override fun getServerTimeOffset(): Long {
        // Before any save this returns Long.MAX_VALUE rather than 0, so an unset offset reads
        // differently from a saved offset of 0.
        return mmkvManager[SERVER_TIME_OFFSET, Long.MAX_VALUE]
    }

    override fun saveServerTimeOffset(offset: Long) {
        mmkvManager.save(SERVER_TIME_OFFSET, offset)
    }

    override fun getSysPts(): Long {
        return mmkvManager[KEY_SYS_PTS, 0L]
    }

    override fun saveSysPts(sysPts: Long) {
        mmkvManager.save(KEY_SYS_PTS, sysPts)
    }
}
