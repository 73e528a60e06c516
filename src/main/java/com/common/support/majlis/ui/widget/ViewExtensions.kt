package com.common.support.majlis.ui.widget

import android.view.View

import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.utils.widget.clickWithTrigger

/**
 * @Description 防连点、可拦截
 * @param validClick
 * 有效点击回调
 * @param invalidClick
 * 无效点击回调，目前只能由[enableTrigger] 控制其触发时机。
 * @param noSound 不播放点击音效
 * @param requireConnected 点击时是否需要判断频道可用
 */
fun <T : View> T.unifiedClick(
    delay: Long = 500L,
    enableTrigger: Boolean = true,
    noSound: Boolean = false,
    requireConnected: Boolean = true,
    invalidClick: ((T) -> Unit)? = null,
    validClick: (T) -> Unit
) {
    if (MajlisCore.isInSDKPage().not()) {
        return
    }
    if (requireConnected && MajlisCore.isConnected().not()) {
        return
    }
    this.clickWithTrigger<T>(delay, enableTrigger, invalidClick) {
        if (!noSound) {
            MajlisUIInternal.playClickSound()
        }
        validClick(it)
    }
}

/**
 * 清除这个[View]的点击监听。
 */
fun <T : View> T.clearClick() {
    this.setOnClickListener(null)
}

/**
 * 对这个[View]暂时不传递任何点击
 */
fun <T : View> T.interceptClick() {
    this.setOnClickListener {}
}
