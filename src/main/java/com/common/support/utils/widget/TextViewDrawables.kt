package com.common.support.utils.widget

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/*
 * Compound drawables on the start, end or top side of a TextView, relative to the layout
 * direction. The other sides keep their drawables. A resource id of 0 (or null) clears the side.
 */

private fun TextView.drawableOf(@DrawableRes resId: Int?, width: Int, height: Int): Drawable? {
    if (resId == null || resId == 0) return null
    val drawable = ContextCompat.getDrawable(context, resId) ?: return null
    drawable.setBounds(0, 0, width, height)
    return drawable
}

private fun TextView.intrinsicDrawableOf(@DrawableRes resId: Int): Drawable? {
    if (resId == 0) return null
    val drawable = ContextCompat.getDrawable(context, resId) ?: return null
    return drawableOf(resId, drawable.intrinsicWidth, drawable.intrinsicHeight)
}

/** index: 0 start, 1 top, 2 end, 3 bottom, as in [TextView.getCompoundDrawablesRelative]. */
private fun TextView.setRelativeDrawable(index: Int, drawable: Drawable?) {
    val drawables = compoundDrawablesRelative
    if (drawables[0] == null && drawables[2] == null) {
        // Left/right set by the absolute API (as android:drawableLeft does) become start/end
        val absolute = compoundDrawables
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        drawables[0] = if (rtl) absolute[2] else absolute[0]
        drawables[2] = if (rtl) absolute[0] else absolute[2]
    }
    drawables[index] = drawable
    setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
}

fun TextView.setDrawableStart(@DrawableRes resId: Int) = setRelativeDrawable(0, intrinsicDrawableOf(resId))

fun TextView.setDrawableTop(@DrawableRes resId: Int) = setRelativeDrawable(1, intrinsicDrawableOf(resId))

fun TextView.setDrawableEnd(@DrawableRes resId: Int) = setRelativeDrawable(2, intrinsicDrawableOf(resId))

/** Sizes in px. */
fun TextView.setDrawableStartWithSize(@DrawableRes resId: Int?, width: Int, height: Int = width) =
    setRelativeDrawable(0, drawableOf(resId, width, height))

/** The same with a drawable already at hand (null clears). */
fun TextView.setDrawableStartWithSize(drawable: Drawable?, width: Int, height: Int = width) =
    setRelativeDrawable(0, drawable?.also { it.setBounds(0, 0, width, height) })

fun TextView.setDrawableTopWithSize(@DrawableRes resId: Int?, width: Int, height: Int = width) =
    setRelativeDrawable(1, drawableOf(resId, width, height))

fun TextView.setDrawableEndWithSize(@DrawableRes resId: Int?, width: Int, height: Int = width) =
    setRelativeDrawable(2, drawableOf(resId, width, height))

/**
 * Puts [drawable] on the end side. A drawable without bounds takes the size of the one it
 * replaces, or else its own size.
 */
fun TextView.setCompoundDrawableEnd(drawable: Drawable?) {
    if (drawable != null && drawable.bounds.isEmpty) {
        val old = compoundDrawablesRelative[2]
        drawable.bounds = old?.copyBounds() ?: Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }
    setRelativeDrawable(2, drawable)
}
