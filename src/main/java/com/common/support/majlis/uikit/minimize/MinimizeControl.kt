/*
 * Declares the contract for a floating minimized window: checking and requesting the permission it
 * needs, showing a BaseMinimizeView with margins, a duration and an optional interpolator,
 * toggling and querying visibility, and destroying it. Margins default to 0 and duration to 150.
 */
package com.common.support.majlis.uikit.minimize

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.MainThread
import com.common.support.majlis.uikit.minimize.impl.BaseMinimizeView

/**
 * The permission-checked variant takes an Activity, as requestPermission does, while plain show
 * only needs a Context; implementations must call destroy on the main thread, as its annotation
 * requires.
 */
interface MinimizeControl {

    /**
     * 检查是否有悬浮窗权限
     */
    fun hasPermission(context: Context): Boolean

    /**
     * 请求悬浮窗权限
     */
    fun requestPermission(activity: Activity)

    /**
     * 展示悬浮窗
     */
    fun show(
        context: Context,
        view: BaseMinimizeView,
        marginStart: Float = 0F,
        marginTop: Float = 0F,
        marginEnd: Float = 0F,
        marginBottom: Float = 0F,
        duration: Long = 150,
        interpolator: TimeInterpolator? = null,
        listener: View.OnClickListener
    )

    /**
     * 检查权限后展示悬浮窗
     */
    fun showWithPermissionCheck(
        activity: Activity,
        view: BaseMinimizeView,
        marginStart: Float = 0F,
        marginTop: Float = 0F,
        marginEnd: Float = 0F,
        marginBottom: Float = 0F,
        duration: Long = 150,
        interpolator: TimeInterpolator? = null,
        callback: (() -> Unit)? = null,
        onComplete: () -> Unit,
        listener: View.OnClickListener
    )

    /**
     * 悬浮窗设置是否显示
     */
    fun changeVisible(visible: Boolean)

    /**
     * 悬浮窗是否正在显示
     */
    fun isShowing(): Boolean

    /**
     * 销毁
     */
    @MainThread
    fun destroy(clear: Boolean = false)
}
