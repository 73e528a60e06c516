/*
 * Draws the span's text on top of a rounded rectangle in bgColor, with padding equal to radiusSize
 * on each side. getSize measures the text, adds twice the radius and stores the result in mSize.
 * draw then uses mSize as the rectangle's width, so the layout must call getSize before draw.
 */
package com.norrira.support.common.text_span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import androidx.annotation.IntRange

/**
 * @Description: 自定义ReplacementSpan， 绘制圆角文字背景
 */
class RadiusBackgroundSpan(@ColorInt private val bgColor: Int, @IntRange(from = 1, to = 50) private val radiusSize: Int, @ColorInt private val textColor: Int = 0) : ReplacementSpan() {

    private var mSize = 0

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val textRealColor = when (textColor) {
            // The default textColor of 0 equals Color.TRANSPARENT, so in that case the text keeps
            // the paint's incoming color.
            Color.TRANSPARENT -> paint.color
            else -> textColor
        }

        paint.color = bgColor
        paint.isAntiAlias = true

        // The rectangle runs from the font's ascent to its descent around baseline y, so it covers
        // the text's height and not the whole line.
        val rect = RectF(x, y + paint.ascent(), x + mSize, y + paint.descent())
        canvas.drawRoundRect(rect, radiusSize.toFloat(), radiusSize.toFloat(), paint)

        paint.color = textRealColor
        canvas.drawText(text, start, end, x + radiusSize, y.toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        mSize = (paint.measureText(text, start, end) + radiusSize * 2).toInt()
        return mSize
    }
}
