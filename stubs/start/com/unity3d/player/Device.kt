// Stand-in for the Android device's activity manager under Robolectric, which records the activities
// and services an app starts but does not run them: this launches each one that the app starts (its
// class from the intent's component, or the manifest's match for the intent), gives it the lifecycle
// Android gives it, destroys what has finished (handing a result to its caller), and finds the window
// in front. The start (UnityStart) and the tests that run a job from the program's start use it.
package com.unity3d.player

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

object Device {

    private val activities = ArrayList<ActivityController<out Activity>>()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The activity in front, if any. */
    val top: Activity? get() = activities.lastOrNull()?.get()

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: error("no activity for $intent")
        val cls = Class.forName(name) as Class<Activity>
        activities.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        activities += controller
        return controller.get()
    }

    /**
     * Runs the main looper for [millis] of device time while background threads get the same real
     * time, launching what the app starts and destroying what finishes as it goes.
     */
    fun idle(millis: Long = 0) {
        var left = millis
        do {
            val step = minOf(10L, left)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            if (step > 0) Thread.sleep(step)
            left -= step
            follow()
        } while (left > 0)
    }

    /** Idles until [done] holds or [timeoutMs] of real time pass; returns [done]'s last answer. */
    fun idleUntil(timeoutMs: Long = 40_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle(20)
            if (done()) return true
        }
        return done()
    }

    private fun follow() {
        shadowOf(Looper.getMainLooper()).idle()
        val shadowApp = shadowOf(app)
        while (true) {
            val intent = shadowApp.nextStartedActivity ?: break
            launch(intent)
            shadowOf(Looper.getMainLooper()).idle()
        }
        while (true) {
            val intent = shadowApp.nextStartedService ?: break
            startService(intent)
        }
        val finished = activities.filter { it.get().isFinishing }
        if (finished.isNotEmpty()) {
            val wasTop = activities.last() in finished
            finished.forEach { controller ->
                activities.remove(controller)
                // one started for a result hands it to its caller, the activity now in front
                val done = controller.get()
                if (requestCode(done.intent) >= 0) activities.lastOrNull()?.let {
                    shadowOf(it.get()).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
                }
                runCatching { controller.pause().stop().destroy() }
            }
            if (wasTop) activities.lastOrNull()?.let { if (!it.get().isFinishing) it.restart().resume() }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The request code [intent] was started with, as the instrumentation kept it (-1: not for a result). */
    private fun requestCode(intent: Intent): Int {
        val instrumentation = shadowOf(InstrumentationRegistry.getInstrumentation())
        val kept = instrumentation.javaClass.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent::class.java)
            .apply { isAccessible = true }.let { runCatching { it.invoke(instrumentation, intent) }.getOrNull() } ?: return -1
        return kept.javaClass.getDeclaredField("requestCode").apply { isAccessible = true }.getInt(kept)
    }

    @Suppress("UNCHECKED_CAST")
    private fun startService(intent: Intent) {
        val name = intent.component?.className ?: app.packageManager.resolveService(intent, 0)?.serviceInfo?.name ?: return
        runCatching {
            Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().startCommand(0, 1)
        }
    }

    /** The view of the window in front: a dialog's over its activity's. */
    fun topView(): View {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        // by window type first: a dialog shown while its activity is created is added before the activity's window
        return views.filter { it.isShown }.sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type ?: 0 }.lastOrNull()
            ?: error("no window is shown")
    }

    /** Destroys every activity (the end of a run or a test). */
    fun reset() {
        activities.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        activities.clear()
    }
}
