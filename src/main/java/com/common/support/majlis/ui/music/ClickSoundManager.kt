/*
 * Plays a short click sound from a SoundPool. init builds the pool and loads the raw click
 * resource, play restarts that sample unless the config disallows it or a room exists, and release
 * frees the pool.
 */
package com.common.support.majlis.ui.music

import android.content.Context
import android.media.SoundPool
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import java.io.FileNotFoundException

class ClickSoundManager {
    private var soundPool: SoundPool? = null
    private var soundID: Int = 0

    fun init(context: Context) {
        soundPool = SoundPool.Builder().build()
        // If the raw file cannot be opened, soundID stays 0 rather than init failing.
        soundID = try {
            soundPool!!.load(context, R.raw.majlis_audio_click_sound, 1)
        } catch (e: FileNotFoundException) {
            0
        }
    }

    fun play() {
        if (!MajlisConfig.isAllowClickSoundEffect
            || MajlisCoreEngine.isRoomExists
        ) {
            return
        }
        soundPool?.stop(soundID)
        soundPool?.play(soundID, 1f, 1f, 0, 0, 1f)
    }

    fun release() {
        soundPool?.release()
        soundPool = null
    }
}
