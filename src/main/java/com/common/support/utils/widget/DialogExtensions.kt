/*
 * Dismiss helpers for dialog fragments and popup windows that skip the call when nothing is
 * attached or showing, and log rather than rethrow any exception.
 */
package com.common.support.utils.widget

import android.widget.PopupWindow

import androidx.fragment.app.DialogFragment

import com.common.support.utils.logEForUtil

import ijiami_SDK_Auth.s.s.s

fun DialogFragment.dismissAllowingStateLossSafely() {
    try {
        fragmentManager?.run {
            dismissAllowingStateLoss()
        }
    } catch (e: Exception) {
        logEForUtil(
            s.d(byteArrayOf(), ""),
            e
        )
    }
}

fun DialogFragment.dismissSafely() {
    try {
        // A null fragmentManager means the fragment is not attached, so nothing is dismissed.
        if (fragmentManager == null) return
        dismiss()
    } catch (e: Exception) {
        logEForUtil(
            s.d(byteArrayOf(), ""),
            e
        )
    }
}

fun PopupWindow.dismissSafely() {
    try {
        if (isShowing) dismiss()
    } catch (e: Exception) {
        logEForUtil("PopupWindow.dismissSafely", e)
    }
}
