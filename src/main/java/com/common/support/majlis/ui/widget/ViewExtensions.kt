package com.common.support.majlis.ui.widget

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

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
 * @param onlySelf only a press on this view itself counts, not one inside any of its children
 * @param isInterruptWhenRvScrolling no click while a list inside this view is scrolling
 */
fun <T : View> T.unifiedClick(
    delay: Long = 500L,
    enableTrigger: Boolean = true,
    noSound: Boolean = false,
    requireConnected: Boolean = true,
    onlySelf: Boolean = false,
    isInterruptWhenRvScrolling: Boolean = false,
    invalidClick: ((T) -> Unit)? = null,
    validClick: (T) -> Unit
) {
    if (MajlisCore.isInSDKPage().not()) {
        return
    }
    val pressedOnChild = if (onlySelf) trackPressOnChild() else null
    this.clickWithTrigger<T>(delay, enableTrigger, invalidClick) {
        if (requireConnected && MajlisCore.isConnected().not()) return@clickWithTrigger
        if (pressedOnChild?.get(0) == true) return@clickWithTrigger
        if (isInterruptWhenRvScrolling && it.isListScrolling()) return@clickWithTrigger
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

/** Remembers whether the last press on this view group started inside one of its shown children. */
@SuppressLint("ClickableViewAccessibility")
private fun View.trackPressOnChild(): BooleanArray {
    val pressedOnChild = BooleanArray(1)
    setOnTouchListener { view, event ->
        if (event.actionMasked == MotionEvent.ACTION_DOWN && view is ViewGroup) {
            val hit = Rect()
            pressedOnChild[0] = view.children.any { child ->
                child.visibility == View.VISIBLE && child.getHitRect(hit).let { hit.contains(event.x.toInt(), event.y.toInt()) }
            }
        }
        false
    }
    return pressedOnChild
}

private fun View.isListScrolling(): Boolean = when (this) {
    is RecyclerView -> scrollState != RecyclerView.SCROLL_STATE_IDLE
    is ViewGroup -> children.any { it.isListScrolling() }
    else -> false
}
