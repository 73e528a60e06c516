/*
 * Shows, hides and detects the soft keyboard, and reports keyboard height changes for an activity.
 * Height is estimated from the gap between the decor view's bottom and its visible display frame.
 * registerSoftInputChangedListener attaches a global layout listener to the content view that
 * reports changes of that height, and keeps the listener in the view's tag.
 * unregisterSoftInputChangedListener reads it back from there to detach it.
 */
package com.common.support.utils.keyboard

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import com.common.support.utils.ScreenUtils

import ijiami_SDK_Auth.s.s.s

import kotlin.math.abs

@Suppress("MemberVisibilityCanBePrivate", "unused")
object KeyboardUtils {

    /**
     * Tag key on the content view under which the layout listener is kept; a second registration
     * replaces the stored reference.
     */
    private const val TAG_ON_GLOBAL_LAYOUT_LISTENER = -8

    interface OnSoftInputChangedListener {
        fun onSoftInputChanged(height: Int)
    }

    /**
     * Probes by hiding the keyboard: a successful hide means it was shown, so it is shown again
     * and true is returned, which may make it flicker. A lookup result that is not an
     * InputMethodManager gives false.
     */
    fun isShowKeyboard(view: View): Boolean {
        return (view.context.getSystemService(
            s.d(byteArrayOf(), "")
        ) as? InputMethodManager)?.run {
            if (hideSoftInputFromWindow(view.windowToken, 0)) {
                showSoftInput(view, 0)
                true
            } else {
                false
            }
        } ?: false
    }

    fun hideSystemKeyBoard(view: View) {
        (view.context.getSystemService(
            s.d(byteArrayOf(), "")
        ) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun getDecorViewInvisibleHeight(activity: Activity): Int {
        val decorView = activity.window.decorView
        val outRect = Rect()
        decorView.getWindowVisibleDisplayFrame(outRect)
        // Example: decor bottom 2400 and visible bottom 1500 give 900, which exceeds bars
        // totalling 210 and is reported as keyboard height; a gap of 130 counts as bars only and
        // yields 0.
        val delta = abs(decorView.bottom - outRect.bottom)
        if (delta <= ScreenUtils.getStatusBarHeight() + ScreenUtils.getNavigationBarHeight(
                activity
            )
        ) {
            return 0
        }
        return delta
    }

    fun registerSoftInputChangedListener(
        activity: Activity,
        listener: OnSoftInputChangedListener
    ) {
        val window = activity.window
        val flags = window.attributes.flags
        if (flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val contentView: FrameLayout = window.findViewById(android.R.id.content)
        // One-element array so the lambda can update the last reported height; the callback fires
        // only when the height differs, e.g. 0 to 900 on open and 900 to 0 on close.
        val decorViewInvisibleHeightPre = intArrayOf(getDecorViewInvisibleHeight(activity))
        val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val height = getDecorViewInvisibleHeight(activity)
            if (decorViewInvisibleHeightPre[0] != height) {
                listener.onSoftInputChanged(height)
                decorViewInvisibleHeightPre[0] = height
            }
        }
        contentView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        contentView.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, onGlobalLayoutListener)
    }

    /**
     * Removes only the listener found in the tag and leaves the tag set.
     */
    fun unregisterSoftInputChangedListener(activity: Activity) {
        val window = activity.window
        window.findViewById<View>(android.R.id.content)?.let {
            val onGlobalLayoutListener = it.getTag(TAG_ON_GLOBAL_LAYOUT_LISTENER)
            if (onGlobalLayoutListener is ViewTreeObserver.OnGlobalLayoutListener) {
                it.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
            }
        }
    }

    fun showKeyboardInActivity(act: Activity, edt: EditText) {
        act.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        edt.requestFocus()
    }

    fun showKeyboardInDialog(dialogFragment: Dialog?, input: EditText) {
        dialogFragment?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        input.requestFocus()
    }

    /**
     * Shows the keyboard only if the EditText actually took focus.
     */
    fun showKeyboard(editText: EditText) {
        if (editText.requestFocus()) {
            (editText.context.getSystemService(
                s.d(byteArrayOf(), "")
            ) as? InputMethodManager)?.showSoftInput(editText,
                InputMethodManager.SHOW_FORCED)
        }
    }
}
