package com.common.support.utils

import android.os.Looper

object LooperUtils {

    /**
     * Runs [block] once on the main thread, the next time it has nothing else to do.
     */
    fun addIdleHandler(block: () -> Unit) {
        Looper.getMainLooper().queue.addIdleHandler {
            block()
            false
        }
    }
}
