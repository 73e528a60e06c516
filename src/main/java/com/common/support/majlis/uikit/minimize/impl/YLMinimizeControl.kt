/*
 * Keeps one floating overlay window behind a soft reference and ties its lifetime to app and
 * activity lifecycle events. show closes any earlier window, builds a new one with the caller's
 * view, margins, animation and click listener, then showSmallWindow displays it and registers both
 * listeners. When the app goes to the background, changeVisible closes the window as a mode change
 * and sets isBackClose, and the next foreground event shows it again. A destroy with isModeChange
 * false also detaches the listeners, which stops this automatic re-show.
 */
package com.common.support.majlis.uikit.minimize.impl

import android.animation.TimeInterpolator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.annotation.MainThread
import com.common.support.applifecycle.AppLifecycleManager
import com.common.support.applifecycle.DefaultAppLifecycleListener
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.MajlisUIKitInternal
import com.common.support.majlis.uikit.minimize.MinimizeControl
import ijiami_SDK_Auth.s.s.s
import java.lang.ref.SoftReference

/**
 * 小窗管理器
 */
internal object YLMinimizeControl : MinimizeControl {

    /**
     * The soft reference may be empty at any time, so every reader goes through get() with
     * null-safe calls.
     */
    private var windowRef: SoftReference<MinimizeWindow> = SoftReference(null)

    /**
     * 是否是退出应用关闭的小窗口
     */
    private var isBackClose = false

    /**
     * Added in showSmallWindow and removed only by a destroy with isModeChange false, so
     * background and foreground events keep reaching changeVisible while the window is hidden.
     */
    private val mDefaultAppLifecycleListener = object : DefaultAppLifecycleListener() {

        override fun onForeground() {
            changeVisible(true)
        }

        override fun onBackground() {
            changeVisible(false)
        }

    }

    private val mDefaultActLifecycleListener = object : Application.ActivityLifecycleCallbacks {

        // Builds a window from the resumed activity only when the reference is empty; a window
        // that is still held is kept even if it came from another activity.
        override fun onActivityResumed(activity: Activity) {
            if (windowRef.get() == null) {
                windowRef = SoftReference(MinimizeWindow(activity))
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}

    }

    /**
     * Returns false when no window is held.
     */
    override fun isShowing(): Boolean {
        return windowRef.get()?.isShowing ?: false
    }

    /**
     * The early return stops a showing window from being shown twice; otherwise the window is
     * shown and both lifecycle listeners are registered.
     */
    private fun showSmallWindow() {
        val window = windowRef.get()
        if (window?.isShowing == true) return
        window?.show()
        AppLifecycleManager.addAppLifecycleListener(mDefaultAppLifecycleListener)
        MajlisUIKitInternal.application.registerActivityLifecycleCallbacks(mDefaultActLifecycleListener)
    }

    /**
     * Example: the app goes to the background while the window is showing, so isBackClose becomes
     * true and destroy(true) closes the window but keeps the listeners; on return to the
     * foreground the flag is reset and showSmallWindow reopens the window.
     */
    override fun changeVisible(visible: Boolean) {
        if (visible) {
            if (isBackClose) {
                isBackClose = false//转入前台 重新开
                showSmallWindow()
            }
        } else {
            val window = windowRef.get()
            // Only a window that exists and is hidden returns here; with a null window the
            // comparison is false, so isBackClose is still set.
            if (window?.isShowing == false) return
            isBackClose = true
            destroy(true)
        }
    }

    /**
     * With isModeChange true only the window is closed; with false both listeners are also
     * removed, and windowRef is left as it is.
     */
    @MainThread
    override fun destroy(isModeChange: Boolean) {
        windowRef.get()?.destroy()
        if (!isModeChange) {
            AppLifecycleManager.removeAppLifecycleListener(mDefaultAppLifecycleListener)
            MajlisUIKitInternal.application.unregisterActivityLifecycleCallbacks(mDefaultActLifecycleListener)
        }
    }

    override fun requestPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23 nothing is started, which matches hasPermission treating those levels
            // as granted.
            activity.startActivity(Intent(s.d(byteArrayOf(), ""), Uri.parse("${s.d(byteArrayOf(), "")}${activity.packageName}")))
        }
    }

    override fun show(
        context: Context, view: BaseMinimizeView, marginStart: Float, marginTop: Float, marginEnd: Float,
        marginBottom: Float, duration: Long, interpolator: TimeInterpolator?, listener: View.OnClickListener
    ) {
        // Closes any earlier window before the reference is replaced, so only one window is
        // tracked.
        destroy()
        val minimizeWindow = MinimizeWindow(context)
        windowRef = SoftReference(minimizeWindow)
        minimizeWindow.unifiedClick(enableTrigger = false) { listener.onClick(it) }
        // A null interpolator falls back to CubicBezierInterpolator.DEFAULT.
        val realInterpolator = interpolator ?: CubicBezierInterpolator.DEFAULT
        minimizeWindow.setConfig(view, marginStart, marginTop, marginEnd, marginBottom, duration, realInterpolator)
        showSmallWindow()
    }

    override fun showWithPermissionCheck(
        activity: Activity,
        view: BaseMinimizeView,
        marginStart: Float,
        marginTop: Float,
        marginEnd: Float,
        marginBottom: Float,
        duration: Long,
        interpolator: TimeInterpolator?,
        onRequested: (() -> Unit)?,
        onGranted: () -> Unit,
        listener: View.OnClickListener
    ) {
        // Nothing waits for the user's answer; after the request the caller must check again and
        // call this method once more.
        if (hasPermission(activity)) {
            show(activity, view, marginStart, marginTop, marginEnd, marginBottom, duration, interpolator, listener)
            onGranted()
        } else {
            requestPermission(activity)
            onRequested?.invoke()
        }
    }

    internal fun getContextWindowManager(context: Context): WindowManager {
        return context.getSystemService(s.d(byteArrayOf(), "")) as WindowManager
    }

    override fun hasPermission(context: Context): Boolean {
        // Returns true on levels below API 23 without checking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
    }

}
