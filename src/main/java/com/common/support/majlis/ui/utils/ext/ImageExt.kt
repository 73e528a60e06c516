/*
 * Renders a drawable resource into a newly allocated ARGB_8888 bitmap of the requested size,
 * stretched to fill it.
 */
package com.common.support.majlis.ui.utils.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.core.content.ContextCompat

fun getBitmapWithSize(context: Context, resId: Int, width: Int, height: Int): Bitmap? {
    val drawable = ContextCompat.getDrawable(context, resId)
    // Returns null before allocating when the resource is missing or either dimension is not
    // positive.
    if (drawable == null || width <= 0 || height <= 0) return null

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(canvas)
    return bitmap
}
