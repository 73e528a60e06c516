/*
 * Picks a long or short toast by duration; any value other than LENGTH_LONG gives a short one.
 */
package com.common.support.utils

import android.widget.Toast

object ToastUtils {
    fun safeShowToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
        if (duration == Toast.LENGTH_LONG) {
            ToastUtilsInternal.showLongToast(text)
        } else {
            ToastUtilsInternal.showShortToast(text)
        }

    }
}
