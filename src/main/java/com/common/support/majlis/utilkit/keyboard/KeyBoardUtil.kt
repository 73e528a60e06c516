/*
 * Shows, hides and detects the soft keyboard through InputMethodManager, and each public method
 * that takes an activity or view returns false or does nothing when given null. The plain show and
 * hide methods return the manager's own result. The force variants first measure the keyboard with
 * isKeyBoardShowing, and fall back to a toggle when the direct request returns false.
 * hideKeyBoardOutActivity instead sends a back key on a lazily created IO coroutine scope. If
 * sending that key throws, it falls back to a direct hide on the UI thread.
 */
package com.common.support.majlis.utilkit.keyboard

import android.app.Activity
import android.app.Instrumentation
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.majlis.utilkit.logDForUtilKit
import com.common.support.utils.getDP

import ijiami_SDK_Auth.s.s.s

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object KeyBoardUtil {
    private val logTag = KeyBoardUtil::class.java.simpleName

    /**
     * 收回软键盘
     */
    fun hideSoftInputFromWindow(view: View?): Boolean {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + view }
        if (view == null) return false
        val inputMethodManager = view.context
            .getSystemService(InputMethodManager::class.java) as InputMethodManager
        // With flags 0 the hide is not limited to implicitly shown keyboards, unlike
        // hideKeyBoardInActivityNormal. A false result is what sends hideKeyBoardInActivityForce
        // to the toggle fallback.
        return inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 唤起软键盘
     */
    fun showSoftInputFromWindow(view: View?): Boolean {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + view }
        if (view == null) return false
        val inputMethodManager = view.context
            .getSystemService(InputMethodManager::class.java) as InputMethodManager
        // A false result here, for example when the view cannot take input, makes
        // showKeyBoardInActivityForce try a toggle instead.
        return inputMethodManager.showSoftInput(view, 0)
    }

    /**
     * 显示隐藏软键盘
     */
    fun toggleKeyBoardInActivity(view: View?) {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + view }
        if (view == null) return
        val systemService = view.context
            .getSystemService(InputMethodManager::class.java) as InputMethodManager
        // A toggle flips whatever state the keyboard is in, so the force methods call it only
        // after isKeyBoardShowing has confirmed which way it must go.
        systemService.toggleSoftInput(1, 1)
    }

    fun hideKeyBoardInActivityNormal(view: View?): Boolean {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + view }
        return if (view == null) false else {
            val systemService = view.context.getSystemService(InputMethodManager::class.java) as InputMethodManager
            // HIDE_IMPLICIT_ONLY leaves a keyboard the user opened explicitly on screen, so this
            // can return false even while the keyboard is visible.
            systemService.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    fun showKeyBoardInActivityNormal(view: View?): Boolean {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + view }
        return if (view == null) false else {
            val systemService = view.context.getSystemService(InputMethodManager::class.java) as InputMethodManager
            systemService.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * 验证软键盘是否展示
     */
    fun isKeyBoardShowing(activity: Activity?): Boolean {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + activity }
        if (activity == null) return false
        val contentHeight = activity.window.decorView.height
        val displayFrame = Rect()
        // The part of the decor view hidden below the visible frame is taken as the keyboard
        // height. For example, a height of 2400 and a frame bottom of 1500 pass 900.
        activity.window.decorView.getWindowVisibleDisplayFrame(displayFrame)
        return isKeyBoardShowingByHeight(contentHeight - displayFrame.bottom)
    }

    fun isKeyBoardShowingByHeight(size: Int): Boolean {
        // The difference must strictly exceed getDP(150) to count as a keyboard, so smaller bottom
        // gaps read as no keyboard.
        return size > getDP(150)
    }

    fun showKeyBoardInActivityForce(activity: Activity?, view: View?) {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + activity + " " + view }
        if (activity == null) return
        if (view == null) return
        // The early return keeps the toggle fallback from flipping a keyboard that is already open
        // back to closed.
        if (isKeyBoardShowing(activity)) return
        if (!showSoftInputFromWindow(view)) {
            toggleKeyBoardInActivity(view)
        }
    }

    fun hideKeyBoardInActivityForce(activity: Activity?, view: View?) {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + activity + " " + view }
        if (activity == null) return
        if (view == null) return
        if (!isKeyBoardShowing(activity)) return
        if (!hideSoftInputFromWindow(view)) {
            toggleKeyBoardInActivity(view)
        }
    }

    fun showKeyboardFirstInActivity(activity: Activity?, text: EditText?) {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + activity + " " + text }
        if (activity == null || text == null) return
        // The visible state only asks the window to show the keyboard; the EditText still needs
        // focus to receive the input.
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
        text.requestFocus()
    }

    fun hideKeyBoardOutActivity(activity: Activity?): Boolean {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + activity }
        if (activity == null) {
            return false
        }
        // The back key is sent only while the keyboard is up, because the system lets it close the
        // keyboard first. Without a keyboard it would reach the activity instead.
        if (isKeyBoardShowing(activity)) {
            mockBackPressed(activity)
            return true
        }
        return false
    }

    private var scope: CoroutineScope? = null
    /**
     * A new scope is built when none exists or the old one was cancelled. The getter is
     * synchronized so concurrent callers get the same scope, and SupervisorJob stops one failed
     * launch from cancelling the rest.
     */
    private val coroutineScope
        @Synchronized
        get() = if (scope == null || scope?.isActive == false) {
            (CoroutineScope(
                SupervisorJob() + Dispatchers.IO +
                    coroutineExceptionHandler(s.d(byteArrayOf(), ""))
            ))
                .also { scope = it }
        } else {
            scope!!
        }

    /**
     * 模拟按下返回键
     */
    private fun mockBackPressed(activity: Activity) {
        logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + activity }
        // Instrumentation's synchronous key sending blocks and cannot run on the main thread,
        // which is why this runs on the IO dispatcher.
        coroutineScope.launch {
            try {
                logDForUtilKit(logTag) { s.d(byteArrayOf(), "") }
                Instrumentation().run {
                    sendKeyDownUpSync(KeyEvent.KEYCODE_BACK)
                }
            } catch (e: Exception) {
                logDForUtilKit(logTag) { s.d(byteArrayOf(), "") + e.message }
                // View and input method calls belong on the UI thread. runCatching drops any
                // failure of this last fallback.
                activity.runOnUiThread {
                    runCatching {
                        hideSoftInputFromWindow(activity.window.decorView)
                    }
                }
            }
        }
    }
}
