package com.common.support.utils.widget

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

private var lastGlobalClickTime = 0L
private val lastViewClickTimes = WeakHashMap<View, Long>()

/**
 * True when more than [delay] ms have passed since the last accepted click: of any view when
 * [isGlobal], else of this view. An accepted click starts a new wait.
 */
fun View.clickEnable(delay: Long, isGlobal: Boolean): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = if (isGlobal) lastGlobalClickTime else lastViewClickTimes[this] ?: 0L
    if (last != 0L && now - last <= delay) return false
    if (isGlobal) lastGlobalClickTime = now else lastViewClickTimes[this] = now
    return true
}

/**
 * Sets a click listener that runs [block] for a valid click. With [enableTrigger], a click within
 * [delay] ms of the last valid click of this view is invalid and goes to [invalidClick] instead.
 */
fun <T : View> T.clickWithTrigger(
    delay: Long = 500L,
    enableTrigger: Boolean = true,
    invalidClick: ((T) -> Unit)? = null,
    block: (T) -> Unit
) {
    setOnClickListener {
        if (!enableTrigger || clickEnable(delay, false)) {
            block(this)
        } else {
            invalidClick?.invoke(this)
        }
    }
}
