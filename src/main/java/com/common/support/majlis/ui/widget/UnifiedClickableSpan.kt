/*
 * Base for clickable text spans whose valid clicks go on only on SDK pages and, unless disabled,
 * while connected, then play a click sound unless muted and call onSafelyClick.
 */
package com.common.support.majlis.ui.widget

import android.view.View

import androidx.annotation.CallSuper

import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.utils.widget.ClickableTriggerSpan

/**
 * @description: 统一的在限制时间触发的可点击文字，主要做了以下几件事
 * 1. 判断是否在 SDK 界面，如果不在 SDK 界面则忽略
 */
abstract class UnifiedClickableSpan(
    threshold: Long = 500,
    fireOnFirstClick: Boolean = true,
    private val checkDisconnect: Boolean = true,
    private val noSound: Boolean = false
) : ClickableTriggerSpan(threshold, fireOnFirstClick) {

    @CallSuper
    override fun onValidClick(widget: View) {
        // The return inside this inline apply exits onValidClick itself when not on an SDK page.
        val majlisCore = MajlisCore.apply { if (!isInSDKPage()) return }
        if (checkDisconnect && !majlisCore.isConnected()) {
            return
        }

        if (!noSound) {
            MajlisUIInternal.playClickSound()
        }

        onSafelyClick(widget)
    }

    override fun onInvalidClick(widget: View) {}

    /**
     * 安全的可点击事件
     * @param widget View
     */
    open fun onSafelyClick(widget: View) {}
}
