/*
 * On each tick, reads progress through the owning timer's function and passes it to onEvent.
 */
package com.common.support.rtc

import java.util.TimerTask

class MusicProgressTimerTask(
    private val onEvent: (progress: Int) -> Unit,
    private val timer: AgoraMusicProgressTimer
) : TimerTask() {

    override fun run() {
        onEvent(timer.getMusicProgressFun())
    }
}
