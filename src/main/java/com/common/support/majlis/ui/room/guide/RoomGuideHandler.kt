/*
 * Decides whether to show the room guide dialog or go straight to the menu popup. It keeps a
 * Boolean flag in MMKVManager under KEY_ROOM, saving it before the guide is shown.
 */
package com.common.support.majlis.ui.room.guide

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.ui.utils.MMKVManager
import com.common.support.utils.catchException
import ijiami_SDK_Auth.s.s.s

class RoomGuideHandler {

    fun handleGuide(
        activity: FragmentActivity,
        titleTextView: View,
        textColor: Int,
        anchorView: View,
        showMenuPopup: () -> Unit
    ) {
        // 如果已经显示过引导，直接显示菜单弹窗
        if (hasShownGuide(KEY_ROOM)) {
            showMenuPopup()
            return
        }

        // 设置引导显示标记并显示引导弹窗
        setGuideShown(KEY_ROOM)
        // The flag is already saved here, so later calls skip the guide. showMenuPopup is passed
        // to the dialog instead of being called now.
        RoomGuideDialog(titleTextView, textColor, anchorView, showMenuPopup).show(activity)
    }

    private fun hasShownGuide(key: String): Boolean {
        return try {
            // A missing key yields false, and a read error also counts as not shown.
            MMKVManager.get().get<Boolean>(key, false)
        } catch (e: Exception) {
            false
        }
    }

    private fun setGuideShown(key: String) {
        catchException { MMKVManager.get().save(key, true) }
    }

    companion object {
        private val KEY_ROOM = s.d(byteArrayOf(), "")
    }
}
