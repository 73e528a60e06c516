/*
 * Runs an action only when more than the delay has passed since the last accepted call, using one
 * timestamp shared by every caller.
 */
package com.common.support.utils.widget

import kotlin.math.abs

object NoDoubleClickListenerUtil {

    private var lastItemClickTime: Long = 0
    private const val DEFAULT_DELAY_TIME: Long = 500

    /**
     * 防止快速点击
     *
     * @param delayMillis 点击间隔时间
     * @param action 点击响应动作
     */
    fun onNoDoubleClick(delayMillis: Long = DEFAULT_DELAY_TIME, action: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        // abs lets a backwards clock change still pass. For example, last 1000, now 1400 and delay
        // 500 skip the action.
        if (abs(currentTime - lastItemClickTime) > delayMillis) {
            lastItemClickTime = currentTime
            action()
        }
    }

}
