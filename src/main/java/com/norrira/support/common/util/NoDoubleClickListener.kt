/*
 * Passes a click on to onNoDoubleClick unless the same view was accepted within minDelayTime
 * milliseconds.
 */
package com.norrira.support.common.util

import android.view.View

abstract class NoDoubleClickListener(private val minDelayTime: Long = 500) : View.OnClickListener {
    private var lastClickTime = 0L
    private var lastView: View? = null

    override fun onClick(currentView: View) {
        val currentTime = System.currentTimeMillis()
        // With 500, same-view clicks at 1000 and 1400 drop the second; one at 1600 passes.
        if (lastView != currentView || currentTime - lastClickTime > minDelayTime) {
            lastView = currentView
            lastClickTime = currentTime
            onNoDoubleClick(currentView)
        }
    }

    abstract fun onNoDoubleClick(view: View)
}
