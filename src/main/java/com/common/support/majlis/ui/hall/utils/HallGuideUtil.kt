/*
 * Records one-time UI guides as boolean flags in MMKVManager storage, and shows the room-create
 * guide dialog only while its flag is unset. A read that throws counts as not shown, and a write
 * that fails is swallowed by catchException.
 */
package com.common.support.majlis.ui.hall.utils

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.ui.hall.guide.RoomCreateGuideDialog
import com.common.support.majlis.ui.utils.MMKVManager
import com.common.support.utils.catchException

import ijiami_SDK_Auth.s.s.s

object HallGuideUtil {

    private val KEY_ONCE_FINGER: String = s.d(byteArrayOf(),"")
    private val KEY_ROOM_CREATE: String = s.d(byteArrayOf(),"")

    /**
     * A read that throws returns false, so the guide is offered again instead of crashing.
     */
    private fun hasShownGuide(key: String): Boolean {
        return try {
            MMKVManager.get().get(key, false)
        } catch (e: Exception) {
            false
        }
    }

    private fun setGuideShown(key: String) {
        catchException {
            MMKVManager.get().save(key, true)
        }
    }

    fun handleRoomCreateGuide(activity: FragmentActivity, view: View, function: () -> Unit) {
        if (hasShownRoomCreateGuide()) {
            function.invoke()
            return
        }

        // The flag is saved before the dialog shows, so later calls go straight to function even
        // if this dialog is dismissed.
        setGuideShown(KEY_ROOM_CREATE)
        val dialog = RoomCreateGuideDialog(view, function)
        dialog.show(activity)
    }

    private fun hasShownRoomCreateGuide(): Boolean {
        return hasShownGuide(KEY_ROOM_CREATE)
    }

    /**
     * The getter returns true without reading storage, so the finger guide check in
     * HallRequestHelper always returns early.
     */
    val onceFingerFlag: Boolean
        get() = true

    fun setOnceFingerFlagTrue() {
        setGuideShown(KEY_ONCE_FINGER)
    }
}
