package com.common.support.majlis.ui.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.common.support.majlis.ui.utils.logE

/**
 * A popup sized to its content that closes on a touch outside it or on back.
 */
abstract class BasePopupWindow(context: Context) : PopupWindow(context) {

    val logTag: String = javaClass.simpleName

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The root of the popup's content.
     */
    abstract fun getRootView(): View

    fun dismissSafely() {
        try {
            if (isShowing) dismiss()
        } catch (e: Exception) {
            logE(logTag, e)
        }
    }
}
