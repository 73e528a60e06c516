/*
 * Keeps three music playback settings in MMKV through the injected MMKVManager: a has-played flag,
 * a latest-play Long and a volume Int. Each query hands its caller's default to mmkvManager.get,
 * and each save writes through mmkvManager.save.
 */
package com.common.support.majlis.db.music

import com.common.support.majlis.ui.utils.MMKVManager

import ijiami_SDK_Auth.s.s.s

class MusicMMKVImpl(
    private val mmkvManager: MMKVManager
) : MusicMMKV {

    /**
     * Each query and its matching save use the same constant, so changing one key without the
     * other would leave the saved value unread.
     */
    companion object {
        private val MUSIC_VOLUME = s.d(byteArrayOf(), "")
        private val MUSIC_HAS_PLAY = s.d(byteArrayOf(), "")
        private val MUSIC_LATEST_PLAY = s.d(byteArrayOf(), "")
    }

    override fun queryHasPlay(defaultValue: Boolean): Boolean {
        return mmkvManager.get(
            MUSIC_HAS_PLAY,
            defaultValue
        )
    }

    override fun queryLatestPlay(defaultValue: Long): Long {
        return mmkvManager.get(
            MUSIC_LATEST_PLAY,
            defaultValue
        )
    }

    override fun queryVolume(defaultValue: Int): Int {
        return mmkvManager.get(
            MUSIC_VOLUME,
            defaultValue
        )
    }

    override fun saveHasPlay(value: Boolean) {
        mmkvManager.save(
            MUSIC_HAS_PLAY,
            value
        )
    }

    override fun saveLatestPlay(value: Long) {
        mmkvManager.save(
            MUSIC_LATEST_PLAY,
            value
        )
    }

    override fun saveVolume(value: Int) {
        mmkvManager.save(
            MUSIC_VOLUME,
            value
        )
    }
}
