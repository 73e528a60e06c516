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
