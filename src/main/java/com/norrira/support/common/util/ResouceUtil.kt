/*
 * Resolves drawables, colors and strings from the resources of Utils.uiContext.
 */
package com.norrira.support.common.util

import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

fun drawable(@DrawableRes drawable: Int): Drawable {
    // From API 23 the overload taking a theme is called with null; below that the single-argument
    // call is used.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        Utils.uiContext.resources.getDrawable(drawable, null)
    } else {
        Utils.uiContext.resources.getDrawable(drawable)
    }
}

fun color(@ColorRes colorId: Int): Int = Utils.uiContext.resources.getColor(colorId)

fun string(@StringRes stringId: Int): String = Utils.uiContext.getString(stringId)
