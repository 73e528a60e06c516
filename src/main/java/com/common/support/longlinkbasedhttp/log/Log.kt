/*
 * Debug logging that builds its message only when the client allows logging.
 */
package com.common.support.longlinkbasedhttp.log

import android.util.Log
import com.common.support.longlinkbasedhttp.LongLinkBasedHttpClient

/** Logs when [LongLinkBasedHttpClient.isLoggable], under its [LongLinkBasedHttpClient.logTag]. */
fun logD(tag: String, block: () -> String) {
    // This check comes first, so block never runs while logging is off.
    if (!LongLinkBasedHttpClient.isLoggable) return
    Log.d(tag, block())
}
