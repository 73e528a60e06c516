/*
 * Shows queued room-share notifications one at a time as a view overlaid on the resumed activity's
 * decor view, each with a per-second countdown. show queues an entry on an IO coroutine and calls
 * nextTask when idle. nextTask takes the next entry, binds it to the view on the main thread and
 * collects the countdown flow; when the flow completes, nextTask runs again, and once the queue is
 * empty the view is removed. currentCountTime also holds the state: -1 idle, -2 hidden, and zero
 * or more while counting. init must run before show, because show uses the lateinit scope.
 */
package com.common.support.majlis.ui.room.share

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.MainThread

import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.friend.FriendApplyActivity
import com.common.support.majlis.ui.maintab.MainTabCallback
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.utilkit.coroutineExceptionHandler

import ijiami_SDK_Auth.s.s.s

import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicInteger

import kotlin.Pair

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

object RoomShareNotificationManager {

    private const val DELAY_TIME = 1_000L
    /**
     * Marks idle; show starts the queue only while currentCountTime equals this.
     */
    private const val COUNTDOWN_INITIAL_TIME = -1;

    private var countDownMax = COUNTDOWN_INITIAL_TIME
    private lateinit var notificationScope : CoroutineScope
    private var flow: Flow<Int>? = null
    private var mActivityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    internal val logTag = RoomShareNotificationManager::class.java.simpleName

    /**
     * Pending notifications in arrival order; nextTask removes them one per countdown.
     */
    internal val task = LinkedBlockingDeque<Pair<FriendModel, RoomShareMessageBean>>()
    internal var currentCountTime = AtomicInteger(COUNTDOWN_INITIAL_TIME)
    internal var notificationView: IRoomShareNotificationView? = null
    /**
     * Held weakly so a destroyed activity is not kept alive by this singleton.
     */
    internal var stackTopActivity: WeakReference<Activity?> = WeakReference(null)

    /**
     * With nothing queued and the state idle, this returns without changes. Otherwise it sets -2,
     * which makes show drop new entries. The running flow then emits a value below -1, stops, and
     * the completion handler resets the state to -1.
     */
    @MainThread
    fun hide() {
        if (task.isEmpty() && currentCountTime.get() == COUNTDOWN_INITIAL_TIME) {
            return
        }
        logD(logTag) { s.d(byteArrayOf(), "") }
        currentCountTime.set(-2)
        task.clear()
    }

    fun removeViewAndStopTimer() {
        removeSelfInDecorView(notificationView)
        hide()
    }

    /**
     * Every step sits in one try block and exceptions are ignored, so if init never ran, the
     * lateinit scope access throws and is swallowed after the earlier steps have already run.
     */
    fun destroy() {
       try {
           flow = null
           task.clear()
           stackTopActivity.clear()
           currentCountTime.set(COUNTDOWN_INITIAL_TIME)
           MajlisUIInternal.application.unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
           mActivityLifecycleCallbacks = null
           removeSelfInDecorView(notificationView)
           notificationView = null
           notificationScope.cancel()
       }catch (e : Exception){}
    }

    /**
     * 初始化回调
     */
    fun init(notificationView: IRoomShareNotificationView, countDownMax: Int) {
        // SupervisorJob keeps one failed show coroutine from cancelling the others; the work runs
        // on IO and moves to Main only for view calls.
        notificationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), "")))

        this.notificationView = notificationView
        this.countDownMax = countDownMax
        // The value is assigned before it is checked, so a negative value is stored even though
        // the call then throws.
        if (this.countDownMax < 0)
            throw IllegalArgumentException(s.d(byteArrayOf(), ""))
        initActivityLifecycleCallbacks()
        initCancellableFlow()
    }

    fun show(pair: Pair<FriendModel, RoomShareMessageBean>) {
        notificationScope.launch {
            // True only after hide has set -2; entries are then discarded.
            if (currentCountTime.get() < -1) {
                return@launch
            }
            task.offer(pair)
            logD(logTag) { s.d(byteArrayOf(), "") + task }
            // Only the idle state starts processing; while counting, the completion chain picks up
            // the new entry.
            if (currentCountTime.get() == COUNTDOWN_INITIAL_TIME)
                nextTask()
        }
    }

    private fun initActivityLifecycleCallbacks() {
        if (mActivityLifecycleCallbacks == null) {
            mActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                    if(!needPreventShowScenes(activity)){
                        stackTopActivity = WeakReference(activity)
                        // Any state except idle, including -2, moves the view from its old parent
                        // into the newly resumed activity.
                        if (currentCountTime.get() != COUNTDOWN_INITIAL_TIME) {
                            removeSelfInDecorView(notificationView)
                            addSelfInDecorView(notificationView)
                        }
                    }else{
                        removeViewAndStopTimer()
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                }
            }
        }
        mActivityLifecycleCallbacks?.let { MajlisUIInternal.application.registerActivityLifecycleCallbacks(it) }
    }

    /**
     * Null when no allowed activity has been recorded or the weak reference was cleared;
     * addSelfInDecorView then adds nothing.
     */
    private fun getDecorViewGroup() = (stackTopActivity.get()?.window?.decorView as ViewGroup?)

    /**
     * Recursive with countDown through onCompletion, so one coroutine keeps draining the queue
     * until poll returns null.
     */
    internal suspend fun nextTask() {
        val poll = task.poll()
        if (poll == null) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            withContext(Dispatchers.Main) {
                removeSelfInDecorView(notificationView)
            }
            return
        }
        // Set before the flow is collected, because the flow reads this value to decide whether to
        // run at all.
        currentCountTime.set(countDownMax)
        withContext(Dispatchers.Main) {
            notificationView?.run {
                setFriendModel(poll.first)
                setRoomShareMessageBean(poll.second)
                // Removing first keeps addView from failing when the view already has a parent.
                removeSelfInDecorView(this)
                addSelfInDecorView(this)
                notificationView?.setCurrentCountDownTime(true, currentCountTime.get())
            }
        }
        logD(logTag) { s.d(byteArrayOf(), "") + (notificationView as View?)?.parent }
        countDown()
    }


    /**
     * Example with countDownMax 3: the view shows 3, then the collector receives 2, 1 and 0 at
     * one-second intervals. The flow ends at 0, and onCompletion resets the state to idle and
     * moves on. A max of 0 completes at once.
     */
    private suspend fun countDown() {
        flow?.onCompletion {
            logD(logTag) { s.d(byteArrayOf(), "") }
            currentCountTime.set(COUNTDOWN_INITIAL_TIME)
            nextTask()
        }?.catch {
            logE(logTag, it)
            currentCountTime.set(COUNTDOWN_INITIAL_TIME)
            nextTask()
        }?.collect {
            logD(logTag) { s.d(byteArrayOf(), "") + it }
            withContext(Dispatchers.Main) {
                when {
                    it > -1 -> {
                        notificationView?.setCurrentCountDownTime(false, it)
                    }

                    else -> {
                        // Reached only with values below -1, after hide; the delay suspends on
                        // Main for a second before the flow finishes.
                        notificationView?.forceDestroy()
                        delay(DELAY_TIME)
                    }
                }
            }
        }
    }


    /**
     * The argument must be a View or null, because of the cast; destroy is called on the view
     * before it is detached.
     */
    internal fun removeSelfInDecorView(view: IRoomShareNotificationView?) {
        view?.destroy()
        (view as View?)?.let { (it.parent as ViewGroup?)?.removeView(it) }
    }

    internal fun addSelfInDecorView(view: IRoomShareNotificationView?) {
        (view as View?)?.let {
            val decorViewGroup = getDecorViewGroup()
            logD(logTag) { s.d(byteArrayOf(), "") + decorViewGroup }
            decorViewGroup?.addView(it)
            // The params are applied after addView, giving a full-width, content-height bar.
            it.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun initCancellableFlow() {
        if (flow == null) {
            flow = flow {
                // Checked on each collection, because the flow is cold and restarts for every
                // notification.
                if (currentCountTime.get() <= 0) return@flow
                delay(DELAY_TIME)
                do {
                    emit(currentCountTime.decrementAndGet())
                    // Stops after emitting 0 or any negative value, so the collector receives zero
                    // at most once per run.
                    if (currentCountTime.get() <= 0) return@flow
                    delay(DELAY_TIME)
                } while (true)
            }.cancellable()
        }
    }

    /**
     * True when a room exists, for RoomActivity, ChatDetailActivity and FriendApplyActivity, and
     * for a MainTabCallback on tab position 1. Activities that do not implement MainTabCallback
     * give null there, which does not block.
     */
    fun needPreventShowScenes(activity : Activity) : Boolean{
        return !(!MajlisCoreEngine.isRoomExists() && (activity !is RoomActivity) && (activity !is ChatDetailActivity) && (activity !is FriendApplyActivity) && ((activity as? MainTabCallback)?.currentTabPosition != 1))
    }
}
