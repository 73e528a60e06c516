/*
 * Builds a spannable string with images before and after the given text. Each image, and the
 * optional gap between image and text, is one placeholder character with a private
 * ReplacementSpan. The span reports its own width, stretches the line's font metrics when the
 * image is taller than the text, and draws the image centred on the text. The start-only and
 * end-only builders pass a null drawable for the other side to the combined one.
 */
package com.common.support.effect.feature

import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ReplacementSpan
import android.widget.TextView

import com.common.support.effect.annotation.EffectExperimental

/**
 * Text with images inside it, before and/or after the text. Sizes and the gap between image and
 * text in px.
 */
interface EffectImageSpan {

    @EffectExperimental
    fun generateEndImageSpanText(text: CharSequence, end: Drawable?, width: Int, height: Int, padding: Int): CharSequence

    @EffectExperimental
    fun generateStartImageSpanText(text: CharSequence, start: Drawable?, width: Int, height: Int, padding: Int): CharSequence

    @EffectExperimental
    fun generateStartEndImageSpanText(
        text: CharSequence,
        start: Drawable?, startWidth: Int, startHeight: Int,
        end: Drawable?, endWidth: Int, endHeight: Int,
        padding: Int
    ): CharSequence
}

/**
 * Each image (and each gap) is one object-replacement character carrying a span of its size,
 * with the image centred on the text line. No attributes are read from [ta].
 */
class EffectImageSpanImpl(
    @Suppress("UNUSED_PARAMETER") view: TextView,
    @Suppress("UNUSED_PARAMETER") ta: TypedArray?
) : EffectImageSpan {

    @EffectExperimental
    override fun generateEndImageSpanText(text: CharSequence, end: Drawable?, width: Int, height: Int, padding: Int): CharSequence =
        generateStartEndImageSpanText(text, null, 0, 0, end, width, height, padding)

    @EffectExperimental
    override fun generateStartImageSpanText(text: CharSequence, start: Drawable?, width: Int, height: Int, padding: Int): CharSequence =
        generateStartEndImageSpanText(text, start, width, height, null, 0, 0, padding)

    @EffectExperimental
    override fun generateStartEndImageSpanText(
        text: CharSequence,
        start: Drawable?, startWidth: Int, startHeight: Int,
        end: Drawable?, endWidth: Int, endHeight: Int,
        padding: Int
    ): CharSequence {
        // The given text is appended as it is, so its own spans are kept; the image spans cover
        // only their placeholder characters.
        val builder = SpannableStringBuilder()
        if (start != null) {
            builder.appendSized(SizedSpan(start, startWidth, startHeight))
            // A gap is added only next to an image and only for a positive padding; e.g. a start
            // image, padding 4 and a null end give image, 4 px gap, text.
            if (padding > 0) builder.appendSized(SizedSpan(null, padding, 0))
        }
        builder.append(text)
        if (end != null) {
            if (padding > 0) builder.appendSized(SizedSpan(null, padding, 0))
            builder.appendSized(SizedSpan(end, endWidth, endHeight))
        }
        return builder
    }

    private fun SpannableStringBuilder.appendSized(span: SizedSpan) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading over text inserted next to the
        // placeholder.
        append(OBJECT_CHAR, span, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** A box of [width] x [height] on the line, showing [drawable] (none: an empty gap). */
    private class SizedSpan(private val drawable: Drawable?, private val width: Int, private val height: Int) : ReplacementSpan() {

        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            // fm is null when only the width is asked for; otherwise the line's metrics start from
            // the text's own.
            if (fm != null) {
                val textFm = paint.fontMetricsInt
                fm.ascent = textFm.ascent
                fm.descent = textFm.descent
                fm.top = textFm.top
                fm.bottom = textFm.bottom
                // Grow the line evenly when the image is taller than the text
                val extra = height - (textFm.descent - textFm.ascent)
                // Gaps have no drawable, so they never grow the line.
                if (drawable != null && extra > 0) {
                    fm.ascent -= extra / 2
                    // E.g. text ascent -30 and descent 8 (38 px) with a 49 px image: extra 11,
                    // ascent becomes -35 and descent 14, a 49 px line.
                    fm.descent += extra - extra / 2
                    fm.top = minOf(fm.top, fm.ascent)
                    fm.bottom = maxOf(fm.bottom, fm.descent)
                }
            }
            // The width is used as given, even when it differs from the drawable's own size.
            return width
        }

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            drawable ?: return
            val fm = paint.fontMetricsInt
            // The midpoint between ascent and descent, measured from the baseline y; the image is
            // centred there, not in the line box from top to bottom.
            val centerY = y + (fm.ascent + fm.descent) / 2f
            // Setting bounds changes the drawable object itself, so the same drawable drawn
            // elsewhere takes this size too.
            drawable.setBounds(0, 0, width, height)
            canvas.save()
            // The bounds stay at 0,0 and the canvas is shifted instead; restore undoes the shift
            // for the rest of the line.
            canvas.translate(x, centerY - height / 2f)
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    private companion object {
        /**
         * U+FFFC, the object replacement character, which layout leaves to the span to measure and
         * draw.
         */
        const val OBJECT_CHAR = "\uFFFC"
    }
}
