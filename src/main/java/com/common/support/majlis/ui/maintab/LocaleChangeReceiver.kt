/*
 * Listens for one specific broadcast action, logs each action it receives, and leaves the current
 * room with a normal disconnect when that action arrives while connected.
 */
package com.common.support.majlis.ui.maintab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.common.support.majlis.core.utils.logD
import com.common.support.majlis.ui.DisconnectType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.room.music.MyMusicActivity

import ijiami_SDK_Auth.s.s.s

class LocaleChangeReceiver : BroadcastReceiver() {

    /**
     * The log tag is borrowed from MyMusicActivity's simple class name.
     */
    private val logTag = MyMusicActivity::class.java.simpleName

    override fun onReceive(context: Context, intent: Intent) {

        logD(logTag) { s.d(byteArrayOf(), "") + intent.action }

        // Leave the connected room when the watched broadcast arrives
        if (s.d(byteArrayOf(), "") == intent.action) {
            // Nothing happens unless a room is connected.
            if (MajlisUIInternal.isConnected()) {
                MajlisUIInternal.disconnectRoomExists(DisconnectType.NORMAL)
            }
        }
    }
}
