/*
 * Throttles tab selection: a selectTab call within 500 ms of the last accepted one is dropped, and
 * clearClickRecord resets the timer.
 */
package com.common.support.majlis.uikit

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.JvmOverloads

/**
 * 防止快速点击切换 Tab。
 */
class NoDoubleClickTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private val DEFAULT_DELAY_TIME = 500L
    // 上次点击事件的时间
    private var lastItemClickTime = 0L

    /**
     * 点击事件延时。
     */
    override fun selectTab(tab: Tab?) {
        val currentClickTime = System.currentTimeMillis()
        val intervalTime = currentClickTime - lastItemClickTime
        // Only accepted calls update the timestamp: after one accepted at 1000 ms, a call at 1300
        // ms is dropped and one at 1600 ms passes. abs also lets a call through if the clock moved
        // backwards.
        if (Math.abs(intervalTime) > DEFAULT_DELAY_TIME) {
            lastItemClickTime = currentClickTime
            super.selectTab(tab)
        }
    }

    /**
     * 清除点击记录。
     */
    fun clearClickRecord() {
        // With 0 stored, the interval equals the current time, so the next selection always
        // passes.
        lastItemClickTime = 0L
    }

}
