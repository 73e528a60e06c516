package com.common.support.effect.feature

import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.common.support.effect.utils.shiftPadding
import kotlin.math.ceil

/**
 * Compound drawables of a given size (px; 0 takes the size set by [setDrawableSize], else the
 * drawable's own), optionally kept next to the text in the middle of the view.
 * A resource id of 0 means no drawable on that side.
 */
interface EffectDrawable {

    fun setDrawable(resIdLeft: Int = 0, resIdTop: Int = 0, resIdRight: Int = 0, resIdBottom: Int = 0, width: Float = 0f, height: Float = 0f)

    fun setDrawable(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?, width: Float, height: Float)

    fun setDrawableRelative(resIdStart: Int = 0, resIdTop: Int = 0, resIdEnd: Int = 0, resIdBottom: Int = 0, width: Float = 0f, height: Float = 0f)

    fun setDrawableRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?, width: Float, height: Float)

    /** When enabled, the left/right drawables and the text are kept together, centred in the view. */
    fun setDrawableCenterEnabled(drawableCenterEnabled: Boolean)

    /** Resizes the present compound drawables, and is the size of later ones set without a size. */
    fun setDrawableSize(width: Float, height: Float)
}

/**
 * No attributes are read from [ta]: drawables are set from code.
 */
class EffectDrawableImpl(private val view: TextView, @Suppress("UNUSED_PARAMETER") ta: TypedArray?) : EffectDrawable {

    private var centerEnabled = false

    // The padding added on each side to centre the drawables with the text
    private var addedLeft = 0
    private var addedRight = 0
    private var defaultWidth = 0f
    private var defaultHeight = 0f

    fun drawableCenterEnabled(): Boolean = centerEnabled

    /**
     * Keeps the left/right drawables and the text together in the middle of the view: the
     * side paddings grow until the text box is just as wide as the widest line, so every
     * drawing pass of the view puts them there. A change of size or text takes effect from the
     * next layout on.
     */
    @Suppress("UNUSED_PARAMETER")
    fun drawDrawable(canvas: Canvas) {
        val layout = view.layout ?: return
        if (view.width == 0) return
        val drawables = view.compoundDrawables
        val padding = view.compoundDrawablePadding
        var textWidth = 0f
        for (line in 0 until layout.lineCount) {
            textWidth = maxOf(textWidth, layout.getLineWidth(line))
        }
        val leftPart = drawables[0]?.let { it.bounds.width() + padding } ?: 0
        val rightPart = drawables[2]?.let { it.bounds.width() + padding } ?: 0
        // Rounded down so that the widest line still fits on one line
        val side = ((view.width - leftPart - ceil(textWidth) - rightPart) / 2f).toInt()
        updateAddedPadding(
            (side - (view.paddingLeft - addedLeft)).coerceAtLeast(0),
            (side - (view.paddingRight - addedRight)).coerceAtLeast(0)
        )
    }

    private fun updateAddedPadding(left: Int, right: Int) {
        view.shiftPadding(left - addedLeft, 0, right - addedRight, 0)
        addedLeft = left
        addedRight = right
    }

    private fun drawableOf(resId: Int): Drawable? =
        if (resId == 0) null else ContextCompat.getDrawable(view.context, resId)

    private fun sized(drawable: Drawable?, width: Float, height: Float): Drawable? {
        drawable ?: return null
        val w = if (width > 0f) width else if (defaultWidth > 0f) defaultWidth else drawable.intrinsicWidth.toFloat()
        val h = if (height > 0f) height else if (defaultHeight > 0f) defaultHeight else drawable.intrinsicHeight.toFloat()
        drawable.setBounds(0, 0, w.toInt(), h.toInt())
        return drawable
    }

    override fun setDrawable(resIdLeft: Int, resIdTop: Int, resIdRight: Int, resIdBottom: Int, width: Float, height: Float) {
        setDrawable(drawableOf(resIdLeft), drawableOf(resIdTop), drawableOf(resIdRight), drawableOf(resIdBottom), width, height)
    }

    override fun setDrawable(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?, width: Float, height: Float) {
        view.setCompoundDrawables(sized(left, width, height), sized(top, width, height), sized(right, width, height), sized(bottom, width, height))
    }

    override fun setDrawableRelative(resIdStart: Int, resIdTop: Int, resIdEnd: Int, resIdBottom: Int, width: Float, height: Float) {
        setDrawableRelative(drawableOf(resIdStart), drawableOf(resIdTop), drawableOf(resIdEnd), drawableOf(resIdBottom), width, height)
    }

    override fun setDrawableRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?, width: Float, height: Float) {
        view.setCompoundDrawablesRelative(sized(start, width, height), sized(top, width, height), sized(end, width, height), sized(bottom, width, height))
    }

    override fun setDrawableCenterEnabled(drawableCenterEnabled: Boolean) {
        centerEnabled = drawableCenterEnabled
        if (!drawableCenterEnabled) updateAddedPadding(0, 0)
        view.invalidate()
    }

    override fun setDrawableSize(width: Float, height: Float) {
        defaultWidth = width
        defaultHeight = height
        val relative = view.compoundDrawablesRelative
        if (relative[0] != null || relative[2] != null) {
            setDrawableRelative(relative[0], relative[1], relative[2], relative[3], width, height)
        } else {
            val absolute = view.compoundDrawables
            setDrawable(absolute[0], absolute[1], absolute[2], absolute[3], width, height)
        }
    }
}
