/*
 * Starts a non-daemon Timer that reports progress at once and then every 1000 ms; start first
 * cancels any previous timer, so calls to it don't stack.
 */
package com.common.support.rtc

import java.util.Timer

class AgoraMusicProgressTimer(internal val getMusicProgressFun: () -> Int) {

    private var timer: Timer? = null

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    fun start(onEvent: (progress: Int) -> Unit) {
        cancel()
        val newTimer = Timer("AgoraMusicProgressTimer", false)
        newTimer.scheduleAtFixedRate(MusicProgressTimerTask(onEvent, this), 0, 1000)
        timer = newTimer
    }
}
