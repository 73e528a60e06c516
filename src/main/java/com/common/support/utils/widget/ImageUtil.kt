/*
 * Decodes drawables into bitmaps on Dispatchers.IO. One function decodes a resource directly; the
 * other round-trips a BitmapDrawable's bitmap through JPEG bytes. Both apply the requested pixel
 * config and sample size, and yield null when nothing can be decoded.
 */
package com.common.support.utils.widget

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import java.io.ByteArrayOutputStream

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageUtil {

    suspend fun drawableToBitmap(
        resources: Resources,
        drawableId: Int,
        config: Bitmap.Config = Bitmap.Config.ARGB_8888,
        inSampleSize: Int = 1
    ): Bitmap? = withContext(Dispatchers.IO) {
        val opt = BitmapFactory.Options()
        opt.inPreferredConfig = config
        // A sample size of 2 decodes at half width and height, so a 1000×800 image becomes
        // 500×400.
        opt.inSampleSize = inSampleSize
        BitmapFactory.decodeResource(resources, drawableId, opt)
    }

    /**
     * Re-encodes the drawable's bitmap as JPEG with the given quality and decodes it again;
     * yields null when the drawable holds no bitmap.
     */
    suspend fun drawableToBitmap(
        drawable: Drawable,
        quality: Int,
        config: Bitmap.Config = Bitmap.Config.ARGB_8888,
        inSampleSize: Int = 1
    ): Bitmap? = withContext(Dispatchers.IO) {
        // The continuation is resumed exactly once on every branch, synchronously within the
        // block.
        suspendCoroutine { continuation ->
            if (drawable is BitmapDrawable) {
                val bitmap: Bitmap? = drawable.bitmap
                if (bitmap == null) {
                    continuation.resume(null)
                } else {
                    val output = ByteArrayOutputStream()
                    // JPEG has no alpha channel, so transparent pixels do not survive the round
                    // trip; quality runs from 0 to 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
                    val ba = output.toByteArray()
                    val opt = BitmapFactory.Options()
                    opt.inPreferredConfig = config
                    opt.inSampleSize = inSampleSize
                    continuation.resume(BitmapFactory.decodeByteArray(ba, 0, ba.size, opt))
                }
            } else {
                continuation.resume(null)
            }
        }
    }
}
