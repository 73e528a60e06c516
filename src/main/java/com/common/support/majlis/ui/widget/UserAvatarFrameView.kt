/*
 * Shows a user's avatar frame and can take it down when the frame expires. The frame is either a
 * static image loaded through ImageUtil or an animation played by the parent view. setFrame checks
 * the model and may arm a TimerHelper with the time left until expireInMillis. It then skips
 * reloading when the same frame is already shown, and records the model in cacheModel. TimerHelper
 * counts down once per second on a Timer thread, pauses on detach or the host lifecycle's onStop,
 * and on resume subtracts the time spent stopped. When the countdown ends, the view is cleared and
 * the end callback runs, or else the placeholder is shown.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.runOnUiThread
import ijiami_SDK_Auth.s.s.s
import java.util.Timer
import java.util.concurrent.atomic.AtomicLong

//用户头像框
class UserAvatarFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MajlisSVGAImageView(context, attrs, defStyleAttr) {

    /**
     * hashCode keeps log lines of several instances apart.
     */
    private val logTag = "${UserAvatarFrameView::class.java.simpleName}${hashCode()}"

    /**
     * Thread name for the countdown Timer, built from the per-instance log tag.
     */
    private val timerName = "$logTag${s.d(byteArrayOf(), "")}"

    private var placeholder: Int = 0
    private var endCallback: (() -> Unit)? = null

    private var cacheModel: AvatarFrameModel? = null

    private var timerHelper: TimerHelper? = null

    /**
     * After this no lifecycle event can resume a countdown, and the next setFrame loads its frame
     * again because no model is remembered.
     */
    private fun clearCacheAndTimer() {
        clearCache()
        timerHelper?.removeObserver(context)
        timerHelper?.cancelTimer()
        timerHelper = null
    }

    /**
     * clear() runs first and also drops the helper. A given endCallback replaces the placeholder
     * handling, and placeholder 0 leaves the image empty.
     */
    private fun startTimer(placeholder: Int = 0, endCallback: (() -> Unit)? = null) {
        timerHelper?.cancelTimer()
        timerHelper?.startTimer(timerName) {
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

    /**
     * Every clear also forgets cacheModel and ends the countdown, so the next setFrame does a full
     * load.
     */
    override fun clear() {
        super.clear()
        clearCacheAndTimer()
    }

    /**
     * resumeTimer only restarts when stopTimer recorded a stop time, as it does on detach or
     * onStop.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        logD(logTag) { s.d(byteArrayOf(), "") }
        timerHelper?.addObserver(context)
        timerHelper?.resumeTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        logD(logTag) { s.d(byteArrayOf(), "") }
        // a view dropped from the screen no longer follows the screen's lifecycle
        timerHelper?.removeObserver(context)
        timerHelper?.stopTimer()
    }

    //绑定数据源
    fun setFrame(
        cacheModel: AvatarFrameModel?,
        placeholder: Int = 0,
        withTimer: Boolean = false,
        autoPlay: Boolean = true,
        endCallback: (() -> Unit)? = null,
        loop: Boolean = true,
    ) {

        logD(logTag) { "$cacheModel" }
        logD(logTag) { s.d(byteArrayOf(), "") }

        this.placeholder = placeholder
        this.endCallback = endCallback
        // For example, expireInMillis 60000 ms ahead of now gives 60000. A null model gives a
        // negative value, but that path returns below.
        val duration = (cacheModel?.expireInMillis ?: 0L) - System.currentTimeMillis()

        // A missing or no longer effective model wipes the view and falls back to the placeholder
        // when one is given.
        if (cacheModel == null || !cacheModel.isEffective()) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            clear()
            if (placeholder != 0) {
                setImageResource(placeholder)
            }
            return
        }

        // Any running countdown stops before the choice. withTimer with canStartTimer false takes
        // the else branch and drops the helper.
        timerHelper?.cancelTimer()
        if (withTimer && cacheModel.canStartTimer()) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            // The helper is reused across calls, and its init registers the lifecycle observer
            // once.
            if (timerHelper == null) {
                timerHelper = TimerHelper(context, timerName)
                timerHelper?.setLogTag(logTag)
            }
            timerHelper?.setDuration(duration)
            startTimer(placeholder, endCallback)
        } else {
            // a frame shown without a timer: the earlier frame's timer no longer resumes
            timerHelper?.removeObserver(context)
            timerHelper = null
        }

        try {
            logD(logTag) { "${s.d(byteArrayOf(), "")}${this.cacheModel}" }
            // 与当前显示的头像框相同时不再重复加载
            if (this.cacheModel != null && !(this.cacheModel!!.isDynamic && this.cacheModel!!.dynamicUrl != cacheModel.dynamicUrl)) {
                if (this.cacheModel!!.isDynamic) return
                if (this.cacheModel!!.url == cacheModel.url) return
            }

            logD(logTag) { s.d(byteArrayOf(), "") }
            setFrameDirectly(cacheModel.isDynamic, cacheModel.url, cacheModel.dynamicUrl, placeholder, autoPlay, loop)
        } finally {
            // The new model is recorded even when an early return skipped loading.
            this.cacheModel = cacheModel
        }
    }

    //直接显示图片
    fun setFrameDirectly(
        dynamic: Boolean,
        staticUrl: String,
        dynamicUrl: String,
        placeholder: Int = 0,
        autoPlay: Boolean = true,
        loop: Boolean = true,
    ) {
        if (dynamic) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            // loop true maps to loops 0 and false to 1.
            setAnimation(dynamicUrl, loops = if (loop) 0 else 1, autoPlay = autoPlay)
        } else {
            logD(logTag) { s.d(byteArrayOf(), "") }
            ImageUtil.setImage(this, staticUrl, placeholderRes = placeholder)
        }
    }

    private fun clearCache() {
        cacheModel = null
    }

    //计时器
    class TimerHelper(private val context: Context, private val timerName: String) {
        private var logTag: String = ""
        private var timer: Timer? = null
        private var stopTimeMillis: Long = 0L
        private var endCallback: (() -> Unit)? = null
        /**
         * Atomic because the Timer thread writes it while resumeTimer reads it on the lifecycle or
         * attach path.
         */
        internal val showDuration = AtomicLong()

        //随生命周期暂停和恢复计时
        private val defaultLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                resumeTimer()
            }

            override fun onStop(owner: LifecycleOwner) {
                stopTimer()
            }
        }

        init {
            addObserver(context)
        }

        fun setLogTag(logTag: String) {
            this.logTag = logTag
        }

        /**
         * Removing first keeps at most one registration when attach repeats.
         */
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

        fun startTimer(
            timerName: String,
            endCallback: () -> Unit
        ) {
            logD(logTag) { s.d(byteArrayOf(), "") + showDuration.get() }
            this.endCallback = endCallback
            cancelTimer()
            // the duration now set counts from here, not from an earlier stop
            stopTimeMillis = 0L
            // The Timer thread is non-daemon, ticks at once and then every 1000 ms, taking 1000
            // off each tick. For example, 3000 becomes 2000, 1000 and then 0 on the third tick at
            // 2 s. The task then cancels itself and hands the callback to runOnUiThread.
            timer = kotlin.concurrent.timer(timerName, false, 0, 1000, action = {
                logD(logTag) { s.d(byteArrayOf(), "") + showDuration.get() }
                setDuration(showDuration.get() - 1000)
                if (showDuration.get() <= 0L) {
                    logD(logTag) { s.d(byteArrayOf(), "") }
                    cancel()
                    runOnUiThread {
                        endCallback.invoke()
                    }
                }
            })
        }

        //删除上一次的Timer
        fun cancelTimer() {
            // The timer field is kept after cancel, and calling cancel again on it has no further
            // effect.
            logD(logTag) { "${s.d(byteArrayOf(), "")}$timer" }
            timer?.cancel()
            timer?.purge()
        }

        //停止计时并记录停止时间
        fun stopTimer() {
            logD(logTag) { s.d(byteArrayOf(), "") }
            cancelTimer()
            // resumeTimer subtracts the time since this moment from showDuration.
            stopTimeMillis = System.currentTimeMillis()
        }

        /**
         * 再次计时
         */
        fun resumeTimer() {
            logD(logTag) { "${s.d(byteArrayOf(), "")}$endCallback" }
            // Zero means no stop since the last start, so a running or never-started countdown is
            // left alone.
            if (stopTimeMillis == 0L) {
                logD(logTag) { s.d(byteArrayOf(), "") }
                return
            }

            // For example, showDuration 10000 stopped 4000 ms ago leaves 6000 and restarts.
            // Stopped 12000 ms ago, the callback runs at once.
            val passDuration = System.currentTimeMillis() - stopTimeMillis
            val remainDuration = showDuration.get() - passDuration
            if (remainDuration <= 0L) {
                endCallback?.invoke()
                logD(logTag) { s.d(byteArrayOf(), "") }
                return
            }
            logD(logTag) { s.d(byteArrayOf(), "") }
            setDuration(remainDuration)
            // Without a callback from an earlier startTimer, nothing restarts.
            endCallback?.let { startTimer(timerName, it) }
        }

        fun setDuration(showDuration: Long) {
            this.showDuration.set(showDuration)
        }
    }
}
