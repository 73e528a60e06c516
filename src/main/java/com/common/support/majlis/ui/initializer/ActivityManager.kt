/*
 * Tracks this app's activities through lifecycle callbacks that init registers. Each created
 * activity is pushed as a weak reference onto a stack and removed when it is destroyed. A separate
 * counter fires the exit listener when the last activity is destroyed. Each resumed activity
 * becomes the current top reference, and resuming or going to the background can hide the room
 * share notification. Queries return nothing useful until init runs, and release undoes the
 * registration and resets the tracked state.
 */
package com.common.support.majlis.ui.initializer

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.common.support.applifecycle.AppLifecycleManager
import com.common.support.applifecycle.DefaultAppLifecycleListener
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.maintab.MainTabActivity
import com.common.support.majlis.ui.room.share.RoomShareNotificationManager
import com.common.support.majlis.ui.utils.logD

import ijiami_SDK_Auth.s.s.s

import java.lang.ref.WeakReference
import java.util.Stack
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ActivityManager {

    private val logTag = ActivityManager::class.java.simpleName

    /**
     * Entries are in creation order, so the most recently created activity is on top. Weak
     * references let finished activities be garbage collected, so get() on an entry may return
     * null.
     */
    private val activityStack: Stack<WeakReference<Activity>> = Stack()

    private var stackTopActivity: WeakReference<Activity> = WeakReference(null)
    private var stackTopBaseActivity: WeakReference<BaseActivity> = WeakReference(null)

    /**
     * Counts created minus destroyed activities. It is kept apart from the stack and is not reset
     * by release.
     */
    private val count = AtomicInteger(0)

    /**
     * Set when a MainTabActivity is created. Destroying that activity does not clear it; only
     * release does.
     */
    private var isMainTabActivityExistFlag = AtomicBoolean(false)

    @Synchronized
    private fun addActivityInStack(activity: Activity) {
        kotlin.runCatching {
            activityStack.push(WeakReference(activity))
        }
    }

    @Synchronized
    private fun removeActivityInStack(activity: Activity) {
        // Removes only the first matching entry from the bottom. runCatching discards any
        // exception, so a failed removal leaves the stack unchanged.
        kotlin.runCatching {
            val it = activityStack.iterator()
            while (it.hasNext()) {
                val act = it.next()
                if (act.get() == activity) {
                    it.remove()
                    break
                }
            }
        }
    }


    @Synchronized
    fun getStackTopActivity(): Activity? {
        return stackTopActivity.get()
    }

    @Synchronized
    fun getStackTopBaseActivity(): BaseActivity? {
        return stackTopBaseActivity.get()
    }

    @Synchronized
    fun getPreviousTopActivity(): Activity? {
        // Returns the entry just below the top. With three entries it reads index 1; with one or
        // zero entries the index is negative and getOrNull returns null.
        return activityStack.getOrNull(activityStack.size - 2)?.get()
    }

    /**
     * 栈中最上层存活的Activity若为[BaseActivity]则返回，否则返回null
     */
    @Synchronized
    fun getLastLiveBaseActivity(): BaseActivity? {
        var lastLive: BaseActivity? = null
        // Walks from bottom to top, so the last assignment comes from the topmost live activity.
        // If that activity is not a BaseActivity, the result is null even when a lower entry is
        // one.
        activityStack.iterator().forEach {
            val liveActivity = it.get() ?: return@forEach
            if (liveActivity.isFinishing || liveActivity.isDestroyed) return@forEach
            lastLive = liveActivity as? BaseActivity
        }
        return lastLive
    }


    private var exitListener: (() -> Unit)? = null

    private val mDefaultAppLifecycleListener = object : DefaultAppLifecycleListener() {
        override fun onForeground() {
        }

        override fun onBackground() {
            dealHideRoomShareNotification()
        }
    }

    private val callback = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            count.getAndIncrement()
            addActivityInStack(activity)
            if (activity is MainTabActivity) {
                isMainTabActivityExistFlag.set(true)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            stackTopActivity = WeakReference(activity)
            if (activity is BaseActivity) {
                stackTopBaseActivity = WeakReference(activity)
            }
            hideRoomShareNotification(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            removeActivityInStack(activity)
            // getAndDecrement returns the value before decrementing. A prior value of 1 means this
            // was the last activity, since the count is now 0, so the listener runs.
            if (count.getAndDecrement() == 1) {
                exitListener?.invoke()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }

    @Synchronized
    private fun hideRoomShareNotification(activity: Activity) {
        // Hides the notification only when the resumed activity is one the notification manager
        // says should prevent it.
        if (RoomShareNotificationManager.needPreventShowScenes(activity)) {
            dealHideRoomShareNotification()
        }
    }

    private fun dealHideRoomShareNotification() {
        RoomShareNotificationManager.hide()
    }

    fun observeMajlisExit(exitListener: () -> Unit) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.exitListener = exitListener
    }

    /**
     * 初始化
     */
    fun init() {
        AppLifecycleManager.addAppLifecycleListener(mDefaultAppLifecycleListener)
        MajlisUIInternal.application.registerActivityLifecycleCallbacks(callback)
    }

    /**
     * Majlis内部是否存在[MainTabActivity]
     */
    fun isMainTabActivityExists(): Boolean {
        return isMainTabActivityExistFlag.get().apply {
            logD(logTag) { s.d(byteArrayOf(), "") + this@apply }
        }
    }

    /**
     * 释放
     */
    fun release() {
        AppLifecycleManager.removeAppLifecycleListener(mDefaultAppLifecycleListener)
        MajlisUIInternal.application.unregisterActivityLifecycleCallbacks(callback)
        // Clears the stack and top references, but the count keeps its value.
        activityStack.clear()
        stackTopActivity.clear()
        stackTopBaseActivity.clear()
        isMainTabActivityExistFlag.set(false)
    }


}
