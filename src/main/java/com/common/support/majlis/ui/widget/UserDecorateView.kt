/*
 * Shows a user's decoration on an animated image view, either as a static image loaded from a URL
 * or as a looping or one-shot animation, and can remove it once the decoration expires. setFrame
 * checks the model, optionally starts a countdown and reloads only when the relevant URL changed,
 * passing loading to setFrameDirectly. TimerHelper counts the remaining milliseconds down once per
 * second on a background Timer thread and runs the end action on the UI thread. A lifecycle
 * observer on the context, and the attach and detach callbacks, pause the countdown and resume it
 * from the remaining time.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.common.support.majlis.core.data.notification.DecorateModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.runOnUiThread

import ijiami_SDK_Auth.s.s.s

import java.util.Timer
import java.util.concurrent.atomic.AtomicLong

/**
 * @Description 用户装饰
 */
class UserDecorateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MajlisSVGAImageView(context, attrs, defStyleAttr) {
    /**
     * The last model applied, used to skip reloading an unchanged decoration; null forces the next
     * setFrame to load.
     */
    private var cacheModel: DecorateModel? = null

    private val timerName = s.d(byteArrayOf(), "")
    /**
     * The helper already registers its lifecycle observer when it is built; later addObserver
     * calls remove it first, so it is never added twice.
     */
    private val timerHelper = TimerHelper(context, timerName)
    private var placeholder: Int = 0
    private var endCallback: (() -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        timerHelper.addObserver(context)
        // Does nothing unless a countdown end action is still pending.
        timerHelper.resumeTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // a view dropped from the screen no longer follows the screen's lifecycle
        timerHelper.removeObserver(context)
        timerHelper.cancelTimer()
        // After the view is attached again, the next setFrame always reloads.
        clearCache()
    }

    fun setFrame(
        cacheModel: DecorateModel?,
        @DrawableRes placeholder: Int = 0,
        useTimer: Boolean = false,
        endCallback: (() -> Unit)? = null,
        loop: Boolean = true
    ) {
        this.placeholder = placeholder
        this.endCallback = endCallback
        // the earlier decoration's timer ends here; this one's starts below if it has one
        timerHelper.clearTimer()
        // Milliseconds left, e.g. expireInMillis = now + 5000 gives 5000; it is only used when the
        // model is effective.
        val duration = (cacheModel?.expireInMillis ?: 0) - System.currentTimeMillis()
        if (cacheModel == null || !cacheModel.isEffective()) {
            this.cacheModel = null
            if (placeholder == 0) {
                setImageDrawable(null)
            } else {
                setImageResource(placeholder)
            }
        } else {
            if (useTimer && cacheModel.canStartTimer()) {
                timerHelper.setDuration(duration)
                startTimer(placeholder, endCallback)
            }
            try {
                // Reloads when nothing was shown before, or when the URL changed for the kind
                // (dynamic or static) of the earlier model.
                if (this.cacheModel == null ||
                    (this.cacheModel!!.isDynamic && this.cacheModel!!.dynamicUrl != cacheModel.dynamicUrl) ||
                    (!this.cacheModel!!.isDynamic && this.cacheModel!!.url != cacheModel.url)
                ) {
                    setFrameDirectly(
                        cacheModel.isDynamic,
                        cacheModel.url,
                        cacheModel.dynamicUrl,
                        placeholder,
                        loop
                    )
                }
            } finally {
                // Set in finally, so the model is recorded even if loading throws; the exception
                // still propagates.
                this.cacheModel = cacheModel
            }
        }
    }

    fun setFrameDirectly(isDynamic: Boolean, url: String, dynamicUrl: String, placeholder: Int = 0, loop: Boolean = true) {
        if (isDynamic) {
            // Passes 0 as the loop count when looping and 1 otherwise.
            setAnimation(dynamicUrl, 0, 0, if (loop) 0 else 1, false, true)
        } else {
            ImageUtil.setImage(this, url, placeholder)
        }
    }

    fun clearCache() {
        cacheModel = null
    }

    class TimerHelper(private val context: Context, private val timerName: String) {
        /**
         * Atomic because the timer thread decrements it while the UI thread may set it.
         */
        private val duration = AtomicLong(0)

        private var timer: Timer? = null

        fun setDuration(duration: Long) {
            this.duration.set(duration)
        }

        private var endCallback: (() -> Unit)? = null

        /**
         * Stopping cancels the ticks without clearing the callback, so starting again resumes from
         * the remaining duration.
         */
        private val defaultLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                cancelTimer()
            }

            override fun onStart(owner: LifecycleOwner) {
                resumeTimer()
            }
        }

        init {
            addObserver(context)
        }

        fun addObserver(context: Context) {
            removeObserver(context)
            if (context is LifecycleOwner) {
                context.lifecycle.addObserver(defaultLifecycleObserver)
            }
        }

        fun removeObserver(context: Context) {
            if (context is LifecycleOwner) {
                context.lifecycle.removeObserver(defaultLifecycleObserver)
            }
        }

        /**
         * The first tick runs at once and subtracts 1000, so a resume also takes one second off.
         */
        fun resumeTimer() {
            endCallback?.let {
                startTimer(timerName, it)
            }
        }

        fun cancelTimer() {
            timer?.cancel()
            // Cancels the whole Timer, so each start builds a new one; purge drops its cancelled
            // tasks.
            timer?.purge()
        }

        // stops the timer for good: it does not start again with the screen
        fun clearTimer() {
            endCallback = null
            cancelTimer()
        }

        fun startTimer(timerName: String, endCallback: () -> Unit) {
            this.endCallback = endCallback
            cancelTimer()
            // Ticks immediately, then every 1000 ms: 5000 becomes 4000, 3000, 2000, 1000, 0, and
            // the end action fires about 4 s after the start.
            timer = kotlin.concurrent.timer(timerName, false, 0, 1000) {
                setDuration(duration.get() - 1000)
                logD(timerName) {
                    duration.toString()
                }
                if (duration.get() <= 0) {
                    // Cancels this task from inside it, so no tick follows.
                    cancel()
                    // a timer that has run out does not start again with the screen
                    this@TimerHelper.endCallback = null
                    // The end action changes views, so it is posted to the UI thread instead of
                    // running on the timer thread.
                    runOnUiThread {
                        endCallback.invoke()
                    }
                }
            }
        }
    }

    /**
     * On expiry it calls clear(), then either runs the caller's callback or shows the placeholder,
     * or nothing when the placeholder is 0.
     */
    private fun startTimer(placeholder: Int = 0, endCallback: (() -> Unit)? = null) {
        timerHelper.cancelTimer()
        timerHelper.startTimer(timerName) {
            clear()
            if (endCallback == null) {
                if (placeholder == 0) {
                    setImageDrawable(null)
                } else {
                    setImageResource(placeholder)
                }
            } else {
                endCallback.invoke()
            }
        }
    }
}
