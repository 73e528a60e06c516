/*
 * Draws a span's text on a rounded rectangle in the given color, padded by radius on both sides.
 * getSize stores the padded width in size, and draw reads it, so layout must measure before
 * drawing.
 */
package com.common.support.majlis.uikit

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RadiusBackgroundSpan(
    private val color: Int,
    private val radius: Float
) : ReplacementSpan() {

    private var size: Int = 0

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val originalColor = paint.color
        paint.color = color
        paint.isAntiAlias = true
        // The rectangle runs vertically from ascent to descent around the baseline y.
        val rectF = RectF(x, y + paint.ascent(), x + size, y + paint.descent())
        canvas.drawRoundRect(rectF, radius, radius, paint)

        paint.color = originalColor
        // Text that measures 40 px with a radius of 6 gives a size of 52, and the text starts at x
        // + 6.
        canvas.drawText(text, start, end, x + radius, y.toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        size = (paint.measureText(text, start, end) + 2 * radius).toInt()
        return size
    }
}
