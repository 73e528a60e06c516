package com.common.support.majlis.uikit

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps an activity's content above the soft keyboard while its window is full screen, where the
 * window's own resizing does not work: the content gets a bottom padding of the keyboard's height.
 */
class FitsKeyboard(private val activity: Activity) {

    private var oldSoftInputMode: Int? = null
    private var oldPaddingBottom = 0
    private val visibleFrame = Rect()

    private val content: View?
        get() = activity.window?.decorView?.findViewById(android.R.id.content)

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val content = content ?: return@OnGlobalLayoutListener
        content.getWindowVisibleDisplayFrame(visibleFrame)
        val keyboardHeight = (content.rootView.height - visibleFrame.bottom).coerceAtLeast(0)
        val paddingBottom = oldPaddingBottom + keyboardHeight
        if (content.paddingBottom != paddingBottom) {
            content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, paddingBottom)
        }
    }

    /**
     * @param softInputMode the window's soft input mode while enabled
     */
    fun enable(softInputMode: Int) {
        val window = activity.window ?: return
        val content = content ?: return
        if (oldSoftInputMode == null) {
            oldSoftInputMode = window.attributes.softInputMode
            oldPaddingBottom = content.paddingBottom
            content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
        window.setSoftInputMode(softInputMode)
    }

    fun disable() {
        val mode = oldSoftInputMode ?: return
        oldSoftInputMode = null
        activity.window?.setSoftInputMode(mode)
        content?.apply {
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            setPadding(paddingLeft, paddingTop, paddingRight, oldPaddingBottom)
        }
    }
}
