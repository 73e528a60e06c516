/*
 * Extension functions that adapt views to right-to-left layouts, each keyed on isRtlLayout(). One
 * rasterizes and flips a TextView's end drawable, and the others set fixed rotation or rotationY
 * angles.
 */
package com.common.support.majlis.ui.utils.ext

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView

import androidx.core.graphics.drawable.toBitmap

import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.widget.setCompoundDrawableEnd

public fun TextView.rotateRtlDrawableEnd180() {
    if (!isRtlLayout()) return
    // Index 2 of compoundDrawablesRelative is the end slot; with no end drawable the view is left
    // unchanged.
    val drawable = compoundDrawablesRelative[2] ?: return
    val bitmapOld = drawable.toBitmap()
    val matrix = Matrix()
    matrix.postRotate(180f)
    val bitmapNew = Bitmap.createBitmap(
        bitmapOld, 0, 0, bitmapOld.width, bitmapOld.height, matrix, true
    )
    // The end slot now holds the rotated bitmap, so a second call flips that image again.
    setCompoundDrawableEnd(BitmapDrawable(resources, bitmapNew))
}

public fun View.rotationRtlIf45ElseNegative45() {
    // Assigns an absolute angle, so repeated calls do not add up.
    rotation = if (isRtlLayout()) 45f else -45f
}

public fun View.rotationRtlIf90Else0() {
    rotation = if (isRtlLayout()) 90f else 0f
}

public fun View.rotationYReset() {
    rotationY = 0f
}

public fun View.rotationYRtlIf0Else180() {
    rotationY = if (isRtlLayout()) 0f else 180f
}

public fun View.rotationYRtlIf180Else0() {
    rotationY = if (isRtlLayout()) 180f else 0f
}
