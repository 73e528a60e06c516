package com.norrira.support.common.util

import android.content.Context

/**
 * The contexts these helpers read: the application that [com.common.support.utils.Utils.init]
 * keeps, and for UI resources the activity on top of the stack when there is one.
 */
object Utils {
    val context: Context
        get() = com.common.support.utils.Utils.app

    val uiContext: Context
        get() = ActivityStackManager.stackTopActivity() ?: context
}
