/*
 * Shared coroutine scope on the IO dispatcher for the engine, plus a launch helper.
 */
package com.common.support.longlinkbasedhttp

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

val longLinkBasedHttpScope: CoroutineScope = object : CoroutineScope {
        // Each access creates a new SupervisorJob, so coroutines started through this scope have
        // no common parent.
        override val coroutineContext: CoroutineContext
            get() = SupervisorJob() + Dispatchers.IO
    }

fun launch(block: suspend CoroutineScope.() -> Unit): Job {
    return longLinkBasedHttpScope.launch (block = block)
}
