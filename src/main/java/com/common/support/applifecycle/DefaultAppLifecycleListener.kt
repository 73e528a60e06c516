package com.common.support.applifecycle

/**
 * Told when the app as a whole comes to the foreground, goes to the background, or has its last
 * activity destroyed.
 */
open class DefaultAppLifecycleListener {
    open fun onForeground() {}

    open fun onBackground() {}

    open fun onDestroy() {}
}
