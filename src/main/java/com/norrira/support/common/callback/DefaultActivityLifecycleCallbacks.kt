/*
 * Each of the seven callbacks is an empty override and the class is open. A subclass can therefore
 * replace any one of them, needs no super call, and the rest stay no-ops.
 */
package com.norrira.support.common.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Empty [Application.ActivityLifecycleCallbacks], so that a listener overrides only what it needs.
 */
open class DefaultActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
