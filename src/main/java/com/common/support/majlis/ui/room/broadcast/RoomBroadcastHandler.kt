/*
 * Queues notification view holders and shows them one at a time in the room screen's notification
 * frame. show() enqueues a holder and, if no loop job is recorded, starts a coroutine on the
 * activity's lifecycle scope. That coroutine polls the queue, shows each holder's view on the UI
 * thread, waits for the holder's duration, hides it again, and finishes once the queue is empty.
 * The lock guards the job reference, and destroy() cancels both the loop and the holder on screen.
 */
package com.common.support.majlis.ui.room.broadcast

import android.view.View
import androidx.annotation.GuardedBy
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.runOnUiThread
import ijiami_SDK_Auth.s.s.s
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 房间广播
 */
class RoomBroadcastHandler(
    private val activity: AppCompatActivity,
    private val binding: MajlisActivityRoomBinding,
) {

    /***队列***/
    private val taskQueue = LinkedBlockingQueue<RoomNotificationViewHolder>()

    /**
     * Set by the loop on an IO thread and cleared by hideView and destroy on other threads, hence
     * volatile.
     */
    @Volatile
    private var currentViewHolder: RoomNotificationViewHolder? = null

    private val lock = Any()

    /**
     * Non-null while a loop coroutine is recorded as running; show checks it under the lock to
     * decide whether to start one.
     */
    @GuardedBy("lock")
    private var loopJob: Job? = null

    @MainThread
    internal fun hideView() {
        binding.flNotification.apply {
            // Clearing the frame removes the previous holder's root view, so the next showView
            // leaves exactly one notification in it.
            removeAllViews()
            visibility = View.GONE
        }
        currentViewHolder = null
    }

    // Shows queued notifications one after another until the queue is empty
    private suspend fun loop() {
        logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") }
        // poll returns null instead of blocking when the queue is empty, which is what ends the
        // loop.
        val holder = taskQueue.poll()

        if (holder == null) {
            logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") }
            // Cancels and clears the job running this very code, so a later show starts a fresh
            // loop.
            stopLoop()
            return
        }
        logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") + holder }
        currentViewHolder = holder

        // The coroutine runs on Dispatchers.IO, so view changes are posted to the main thread.
        runOnUiThread {
            showView(holder)
            holder.onShow()
        }

        // For example, holders A (3000 ms) and B queued together: A stays visible about 3 s and is
        // hidden, then B is shown.
        delay(holder.getShowDuration())

        runOnUiThread {
            hideView()
        }

        loop()
    }

    @MainThread
    private fun showView(holder: RoomNotificationViewHolder) {
        logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") + holder }
        binding.flNotification.apply {
            addView(holder.rootView)
            visibility = View.VISIBLE
        }
    }

    private fun startLoop() {
        synchronized(lock) {
            loopJob = activity.lifecycleScope.launch(
                Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))
            ) {
                loop()
            }
        }
    }

    private fun stopLoop() {
        synchronized(lock) {
            loopJob?.cancel()
            loopJob = null
        }
    }

    fun destroy() {
        try {
            stopLoop()
            currentViewHolder?.cancel()
            currentViewHolder = null
        } catch (e: Exception) {
        }
    }

    fun show(holder: RoomNotificationViewHolder) {
        taskQueue.offer(holder)
        logD(s.d(byteArrayOf(), "")) {
            s.d(byteArrayOf(), "") + taskQueue.size + s.d(byteArrayOf(), "") + (holder is GiftNotificationViewHolder)
        }
        synchronized(lock) {
            logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") + (loopJob == null) }
            // startLoop takes the same lock again, which works because synchronized monitors are
            // reentrant.
            if (loopJob == null) {
                startLoop()
            }
        }
    }

}
