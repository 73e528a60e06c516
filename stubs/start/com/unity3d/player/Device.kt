// Stand-in for the Android device's activity manager under Robolectric, which records the activities
// and services an app starts but does not run them: this launches each one that the app starts (its
// class from the intent's component, or the manifest's match for the intent), gives it the lifecycle
// Android gives it, destroys what has finished (handing its result to the activity that started it for
// one), finds the window in front, taps it and draws what the screen shows, toasts included. What no
// activity of this app takes opens another app (the share sheet, a browser, the Play Store, the gallery,
// the camera, the permission dialog), which stays in front until it goes back or answers; alarms fire when
// the clock passes their time, and what the app opens and each notification it posts are reported; turning
// the device makes the activity in front again, and so does coming back after the system ended the app's
// process, with nothing kept in memory for it. The
// start (UnityStart) and the tests that run a job from the program's start use it.
package com.unity3d.player

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.view.WindowManager
import android.widget.Toast
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

object Device {

    private val activities = ArrayList<ActivityController<out Activity>>()

    /** The activities started for a result: the one in front that started each, and the intent it started. */
    private val resultTo = HashMap<Activity, Pair<Activity, Intent>>()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The toast shown last, and when (main looper time), for the screen to show it as long as it lasts. */
    private var toast: Toast? = null
    private var toastAt = 0L

    /** Another app in front of this one's activities: what opened it, the activity under it, and that activity's request if it wants a result. */
    private class Other(val intent: Intent, val under: ActivityController<out Activity>?, val request: Intent?) {
        /** Android's permission dialog, which only pauses the activity under it. */
        val isPermissionDialog get() = intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS
    }
    private val others = ArrayList<Other>()

    /** The notifications reported so far. */
    private val posted = HashSet<Notification>()

    /** Where what another app is asked to show and each notification the app posts are told (the start prints them). */
    var report: (String) -> Unit = {}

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
        ShadowToast.getLatestToast()?.takeIf { it !== toast }?.let {
            toast = it
            toastAt = SystemClock.uptimeMillis()
        }
        val shadowApp = shadowOf(app)
        while (true) {
            val intent = shadowApp.nextStartedActivity ?: break
            val caller = top
            val forResult = caller?.let { shadowOf(it).nextStartedActivityForResult }?.takeIf { it.requestCode >= 0 && it.intent.filterEquals(intent) }
            if (!ours(intent)) {
                openOther(intent, forResult?.intent)
                continue
            }
            val launched = launch(intent)
            if (forResult != null) resultTo[launched] = caller to forResult.intent
            shadowOf(Looper.getMainLooper()).idle()
        }
        while (true) {
            val intent = shadowApp.nextStartedService ?: break
            startService(intent)
        }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        alarms.scheduledAlarms.filter {
            it.triggerAtMs <= if (it.type == AlarmManager.RTC || it.type == AlarmManager.RTC_WAKEUP) System.currentTimeMillis() else SystemClock.elapsedRealtime()
        }.forEach { alarms.fireAlarm(it) }
        app.getSystemService(NotificationManager::class.java).activeNotifications.filter { posted.add(it.notification) }.forEach {
            report("notification ${it.id}: ${it.notification.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${it.notification.extras.getCharSequence(Notification.EXTRA_TEXT)}")
        }
        val finished = activities.filter { it.get().isFinishing }
        if (finished.isNotEmpty()) {
            val wasTop = activities.last() in finished
            finished.forEach { controller ->
                activities.remove(controller)
                runCatching { controller.pause().stop().destroy() }
                resultTo.remove(controller.get())?.let { (caller, request) ->
                    val result = shadowOf(controller.get())
                    shadowOf(caller).receiveResult(request, result.resultCode, result.resultIntent)
                }
            }
            if (wasTop) activities.lastOrNull()?.let { if (!it.get().isFinishing) it.restart().resume() }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The device is turned: the activity in front is made again from its saved state, as Android does. */
    fun rotate() {
        activities.last().recreate()
        follow()
    }

    /**
     * The system ended the app's process while the player was away, and the player comes back: the activity
     * in front is made again from its saved state, as Android does, but with nothing that a turn keeps in
     * memory (a retained fragment is made anew from its class, too).
     */
    @Suppress("UNCHECKED_CAST")
    fun restoreProcess() {
        val old = activities.removeAt(activities.lastIndex)
        val state = Bundle()
        old.pause().saveInstanceState(state).stop()
        runCatching { old.destroy() }
        activities += Robolectric.buildActivity(old.get().javaClass as Class<Activity>, old.get().intent).setup(state)
        follow()
    }

    /** Whether an activity of this app takes [intent]. */
    private fun ours(intent: Intent) =
        (intent.component?.packageName ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.packageName) == app.packageName

    /** Another app comes in front: the activity under it pauses (and stops, but for the permission dialog over it). */
    private fun openOther(intent: Intent, request: Intent?) {
        val other = Other(intent, activities.lastOrNull()?.takeIf { !it.get().isFinishing }, request)
        other.under?.pause()
        if (!other.isPermissionDialog) other.under?.stop()
        others += other
        report(if (other.isPermissionDialog) "permission request: " + intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty().joinToString(" ")
            else "another app: " + listOfNotNull(intent.action, intent.dataString, intent.type, intent.component?.flattenToShortString() ?: intent.`package`).joinToString(" "))
    }

    /**
     * The other app in front goes away with [resultCode] and [data], which go to the activity under it if it
     * asked for a result; that activity comes back. Returns false when no other app is in front.
     */
    fun closeOther(resultCode: Int = Activity.RESULT_CANCELED, data: Intent? = null): Boolean {
        val other = others.removeLastOrNull() ?: return false
        other.under?.let { under ->
            if (!other.isPermissionDialog) under.restart()
            other.request?.let { shadowOf(under.get()).receiveResult(it, resultCode, data) }
            under.resume()
        }
        follow()
        return true
    }

    /**
     * The other app in front (a gallery, camera or crop app) answers with [file]: its uri as the data and its
     * bitmap as the "data" extra; a camera's EXTRA_OUTPUT gets the file's bytes.
     */
    fun answer(file: File) {
        val other = others.lastOrNull() ?: error("no other app is in front")
        val bytes = file.readBytes()
        @Suppress("DEPRECATION")
        other.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.let { output ->
            app.contentResolver.openOutputStream(output)!!.use { it.write(bytes) }
        }
        closeOther(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)).putExtra("data", BitmapFactory.decodeByteArray(bytes, 0, bytes.size)))
    }

    /** Answers the permission dialog in front as Android's does: [allow] grants the permissions it asks for. */
    fun answerPermissions(allow: Boolean) {
        val names = others.lastOrNull()?.takeIf { it.isPermissionDialog }?.intent
            ?.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: error("no permission is asked")
        if (allow) shadowOf(app).grantPermissions(*names)
        closeOther(Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, names.map { app.checkSelfPermission(it) }.toIntArray()))
    }

    @Suppress("UNCHECKED_CAST")
    private fun startService(intent: Intent) {
        val name = intent.component?.className ?: app.packageManager.resolveService(intent, 0)?.serviceInfo?.name ?: return
        runCatching {
            Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().startCommand(0, 1)
        }
    }

    /** The views of the shown windows, back to front. */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        // by window type first: a dialog shown while its activity is created is added before the activity's window
        return views.filter { it.isShown }.sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type ?: 0 }
    }

    /**
     * What the screen shows (needs Robolectric's native graphics): on black, the windows from the front
     * activity's up (from the activity under it, while the one in front is translucent), each over a dim
     * of what is under it where it asks for one; then the toast shown, while it lasts.
     */
    fun screenshot(): Bitmap {
        val windows = windows()
        val opaque = activities.asReversed().map { it.get() }.firstOrNull { activity ->
            activity.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).run { !getBoolean(0, false).also { recycle() } }
        }
        val from = windows.indexOf(opaque?.window?.decorView).coerceAtLeast(0)
        val bitmap = Bitmap.createBitmap(windows[from].width.coerceAtLeast(1), windows[from].height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        if (others.isNotEmpty()) return bitmap // another app's screen
        windows.drop(from).forEach { window ->
            val params = params(window)
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            val at = IntArray(2).also(window::getLocationOnScreen)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        shownToast()?.let { shown ->
            val view = shown.view ?: return@let
            view.measure(View.MeasureSpec.makeMeasureSpec(bitmap.width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(bitmap.height, View.MeasureSpec.AT_MOST))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val at = Rect()
            val gravity = shown.gravity.takeIf { it != 0 } ?: (Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            Gravity.apply(gravity, view.measuredWidth, view.measuredHeight, Rect(0, 0, bitmap.width, bitmap.height),
                shown.xOffset, shown.yOffset, at)
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            view.draw(canvas)
        }
        return bitmap
    }

    /** The toast on the screen now: shown, not cancelled, and within its length (2 s, or 3.5 s for a long one). */
    private fun shownToast(): Toast? = toast?.takeIf {
        !shadowOf(it).isCancelled && SystemClock.uptimeMillis() < toastAt + if (it.duration == Toast.LENGTH_LONG) 3500 else 2000
    }

    private fun params(window: View) = window.layoutParams as WindowManager.LayoutParams

    /** The view of the window in front: a dialog's over its activity's. */
    fun topView(): View {
        check(others.isEmpty()) { "another app is in front" }
        return windows().lastOrNull() ?: error("no window is shown")
    }

    /**
     * Touches the window in front at (x, y) pixels of the screen, down then up after [holdMs], as a finger
     * does, and runs the main looper for the click that follows; returns the innermost view that took the
     * touch, if any.
     */
    fun tap(x: Float, y: Float, holdMs: Long = 0): View? {
        val root = topView()
        val at = IntArray(2).also(root::getLocationOnScreen)
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x - at[0], y - at[1], 0))
        var taker: View = root
        while (taker is ViewGroup) taker = touchTarget.get(taker)?.let { targetChild.get(it) as View } ?: break
        if (holdMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50 + holdMs, MotionEvent.ACTION_UP, x - at[0], y - at[1], 0))
        shadowOf(Looper.getMainLooper()).idle()
        return taker.takeIf { it !== root }
    }

    private val touchTarget = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
    private val targetChild = Class.forName("android.view.ViewGroup\$TouchTarget").getDeclaredField("child").apply { isAccessible = true }

    /** Destroys every activity (the end of a run or a test). */
    fun reset() {
        activities.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        activities.clear()
        resultTo.clear()
        others.clear()
        posted.clear()
        toast = null
    }
}
