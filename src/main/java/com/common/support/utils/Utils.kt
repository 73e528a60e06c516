/*
 * Holds the Application and tracks app state for the utilities. init stores the Application and
 * the log flag, adds a foreground/background listener to AppLifecycleManager and registers
 * activity callbacks. The listener sets isIsInForeground, and the callbacks keep a weak reference
 * to the most recently created or resumed Activity, which currentActivity exposes. init must run
 * before app is read, because reading an uninitialized lateinit throws; isAppLateInit reports
 * whether init has run.
 */
package com.common.support.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.common.support.applifecycle.AppLifecycleManager
import com.common.support.applifecycle.DefaultAppLifecycleListener
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object Utils {


    /**
     * Init utils.
     * MUST invoke this method first in [android.app.Application.onCreate]
     */
    fun init(app: Application, enableLog: Boolean = true) {
        Utils.app = app
        LOGGABLE = enableLog

        AppLifecycleManager.run {
            init()
            addAppLifecycleListener(mDefaultAppLifecycleListener)
        }
        app.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
    }

    lateinit var app: Application
        private set


    /**
     * Held weakly so a finished Activity can still be garbage collected, after which
     * currentActivity returns null.
     */
    private var currentActivityRef: WeakReference<Activity>? = null

    internal val currentActivity: Activity?
        get() = currentActivityRef?.get()


    fun isAppLateInit(): Boolean {
        return ::app.isInitialized
    }


    private val mDefaultAppLifecycleListener = object : DefaultAppLifecycleListener() {

        override fun onForeground() {
            isIsInForeground = true
        }

        override fun onBackground() {
            isIsInForeground = false
        }
    }

    /**
     * true is APP is IN Foreground.
     */
    var isIsInForeground: Boolean = false
        private set

    private val mActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            currentActivityRef = WeakReference(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        // Resuming also updates the reference, so going back to an earlier Activity makes it
        // current again.
        override fun onActivityResumed(activity: Activity) {
            currentActivityRef = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
