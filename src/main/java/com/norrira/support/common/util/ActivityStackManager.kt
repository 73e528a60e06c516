/*
 * Keeps a weak reference to the most recently created or resumed activity whose class has not been
 * excluded, and returns it from stackTopActivity. initManager must be given the Application
 * context, since any other context fails the cast. Because the reference is weak, the getter
 * returns null once that activity has been collected.
 */
package com.norrira.support.common.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.norrira.support.common.callback.DefaultActivityLifecycleCallbacks
import java.lang.ref.WeakReference

object ActivityStackManager {

    private var stackTopActivity: WeakReference<Activity>? = null
    private val excludeActivity = mutableSetOf<Class<*>>()

    fun addExcludeActivity(clazz: Class<out Activity>) {
        excludeActivity.add(clazz)
    }

    fun initManager(context: Context) {
        (context as Application).registerActivityLifecycleCallbacks(object : DefaultActivityLifecycleCallbacks() {
            override fun onActivityCreated(act: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(act, savedInstanceState)
                // The match is on the exact class, so subclasses of an excluded activity are still
                // tracked.
                if (!excludeActivity.contains(act.javaClass)) {
                    stackTopActivity = WeakReference(act)
                }
            }

            override fun onActivityResumed(act: Activity) {
                super.onActivityResumed(act)
                if (!excludeActivity.contains(act.javaClass)) {
                    stackTopActivity = WeakReference(act)
                }
            }

        })
    }

    fun stackTopActivity(): Activity? {
        return stackTopActivity?.get()
    }
}
