/*
 * Detects the soft keyboard opening and closing by watching global layout passes of an activity's
 * content root, and reports a bottom offset through a callback. observer() must run first: it
 * stores the activity and callback and registers this listener. On each layout pass,
 * onGlobalLayout compares the root height with the visible window frame. The callback fires only
 * when the open state flips, with the computed keyboard height on opening and 0 on closing.
 * removeObserver() also needs the activity already set.
 */
package com.common.support.majlis.uikit

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import com.common.support.utils.ScreenNavigationBarUtils
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP

class OnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener {

    private var activity: Activity? = null
    private var changeListener: (Int) -> Unit = {}
    /**
     * Last reported state, so repeated layout passes with no change do not call the callback
     * again.
     */
    private var wasOpened = false
    private val visibleFrameRect = Rect()

    fun observer(activity: Activity, changeListener: (Int) -> Unit = {}) {
        this@OnGlobalLayoutListener.activity = activity
        this@OnGlobalLayoutListener.changeListener = changeListener
        getActivityRoot().rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    companion object {
        private const val DEFAULT_BOTTOM_MARGIN = 0
    }

    override fun onGlobalLayout() {
        if (activity == null) return
        var bottomMargin = DEFAULT_BOTTOM_MARGIN
        val parentView = getActivityRoot()
        parentView.getWindowVisibleDisplayFrame(visibleFrameRect)
        // For example, a root height of 2400 px and a visible frame height of 1500 px give a
        // difference of 900 px.
        val heightDiff = parentView.rootView.height - visibleFrameRect.height()

        val isOpen = heightDiff > getDP(100)//视为键盘弹出 最小100
        if (isOpen == wasOpened) {
            return
        }
        wasOpened = isOpen
        if (isOpen) {
            // 键盘高度 = 屏幕高度 - 可见窗口高度 - 状态栏高度（视导航栏与机型而定）
            bottomMargin = ScreenUtils.appScreenHeight - visibleFrameRect.height()
            // With no navigation bar, the status bar height is always subtracted. On Huawei
            // devices it is subtracted only below API 28. On other devices with a navigation bar,
            // the full difference is kept.
            if (ScreenNavigationBarUtils.getNavigationBarHeight(activity!!) == 0) {
                // 没有导航栏
                bottomMargin -= ScreenUtils.statusBarHeight
            } else if (ScreenNavigationBarUtils.isHuawei()) {
                if (Build.VERSION.SDK_INT < 28) {
                    // 华为手机 Android 9.0 以下同样减去状态栏高度
                    bottomMargin -= ScreenUtils.statusBarHeight
                }
            }
        }
        // On closing, bottomMargin stays at DEFAULT_BOTTOM_MARGIN, which is 0.
        changeListener(bottomMargin)
    }

    private fun getActivityRoot(): View {
        // Throws if observer() has not been called, because activity is still null.
        return activity!!.window.decorView.findViewById(android.R.id.content)
    }

    fun removeObserver() {
        getActivityRoot().rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
