/*
 * Clickable text span that filters taps through widget.clickEnable with the given delay and scope,
 * sending accepted taps to onValidClick and rejected ones to onInvalidClick.
 */
package com.common.support.utils.widget

import android.text.style.ClickableSpan
import android.view.View

abstract class ClickableTriggerSpan(private val delay: Long = 500, private val isGlobal: Boolean = true): ClickableSpan() {

    open fun onInvalidClick(widget: View) {
    }

    abstract fun onValidClick(widget: View)

    final override fun onClick(widget: View) {
        if (widget.clickEnable(delay, isGlobal)) {
            onValidClick(widget)
        } else {
            onInvalidClick(widget)
        }
    }
}
