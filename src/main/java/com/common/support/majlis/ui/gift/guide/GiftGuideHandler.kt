/*
 * Tracks whether the gift guide was ever shown, through a boolean flag saved in MMKVManager, and
 * opens GiftGuideDialog for three views. showing stays true until the dialog's dismiss listener
 * clears it.
 */
package com.common.support.majlis.ui.gift.guide

import androidx.fragment.app.FragmentActivity
import android.view.View
import com.common.support.majlis.ui.utils.MMKVManager
import ijiami_SDK_Auth.s.s.s

/**
 * 礼物引导处理
 */
object GiftGuideHandler {

    private val KEY_GIFT = s.d(byteArrayOf(), "")



    private var showing = false

    /**
     * 是否已经显示过
     */
    fun hasShownGuide(): Boolean {
        // Returns false when the flag was never saved.
        return MMKVManager.get().get(KEY_GIFT, false)
    }

    /**
     * 设置已经显示过
     */
    fun setGuideShown() {
        MMKVManager.get().save(KEY_GIFT, true)
    }

    /**
     * 处理引导
     */
    fun handleGuide(
        activity: FragmentActivity,
        view: View,
        view1: View,
        view2: View
    ) {
        showing = true
        // The flag is saved before the dialog appears, so the guide counts as shown even if it is
        // closed early.
        setGuideShown()
        GiftGuideDialog(view, view1, view2).apply {
            setDismissListener {
                showing = false
            }
        }.show(activity)
    }
}
