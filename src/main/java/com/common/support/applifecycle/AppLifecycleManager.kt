package com.common.support.applifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.common.support.utils.Utils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the app's foreground state by counting its started activities: the first one started
 * brings the app to the foreground, the last one stopped sends it to the background, and the last
 * one destroyed ends it.
 */
object AppLifecycleManager {

    private val listeners = CopyOnWriteArrayList<DefaultAppLifecycleListener>()
    private var startedCount = 0
    private var createdCount = 0
    private var followed: Application? = null
    private var recreating = false

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            if (startedCount++ == 0 && !recreating) listeners.forEach { it.onForeground() }
            recreating = false
        }

        override fun onActivityStopped(activity: Activity) {
            if (startedCount > 0 && --startedCount == 0) {
                if (activity.isChangingConfigurations) recreating = true
                else listeners.forEach { it.onBackground() }
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            createdCount++
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (createdCount > 0 && --createdCount == 0 && !activity.isChangingConfigurations) {
                listeners.forEach { it.onDestroy() }
            }
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /** Starts following the application that [Utils.init] keeps; later calls for it do nothing. */
    fun init() {
        if (followed === Utils.app) return
        followed = Utils.app
        Utils.app.registerActivityLifecycleCallbacks(callbacks)
    }

    fun addAppLifecycleListener(listener: DefaultAppLifecycleListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeAppLifecycleListener(listener: DefaultAppLifecycleListener) {
        listeners.remove(listener)
    }
}
