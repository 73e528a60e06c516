package com.common.support.effect.feature

import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.TextView

import com.common.support.effect.EffectInit
import com.common.support.effect.utils.layoutVerticalOffset
import com.common.support.effect.utils.notifyEffectChanged
import com.common.support.effect.utils.restoreOwnShadow
import com.common.support.effect.utils.shiftPadding
import kotlin.math.ceil

/**
 * An outline around the text glyphs, drawn as a stroked copy of the text under the text.
 * Widths in px; without one, [EffectInit.setDefaultStrokeSize] applies.
 */
interface EffectStroke {

    fun setStrokeByDraw(color: Int)

    fun setStrokeByDraw(color: Int, strokeWidth: Float)

    fun setStrokeByDrawThenNotify(color: Int)

    fun setStrokeByDrawThenNotify(color: Int, strokeWidth: Float)

    fun removeStroke()

    fun removeStrokeThenNotify()
}

/**
 * Draws the text layout once with a stroking paint; the view then draws the filled text on top.
 * The outline reaches half its width outside the glyphs, so the view gets that much padding on
 * every side while the stroke is on. No attributes are read from [ta].
 */
class EffectStrokeImpl(private val view: TextView, @Suppress("UNUSED_PARAMETER") ta: TypedArray?) : EffectStroke {

    private var enabled = false
    private var color = 0
    private var width = 0f

    // The padding this stroke has added on each side
    private var addedPadding = 0

    fun strokeByDrawEnabled(): Boolean = enabled

    /** Draws the outline of the text; the paint is left set for a normal fill pass. */
    fun drawStroke(canvas: Canvas) {
        if (!enabled) return
        val layout = view.layout ?: return
        if (layout.text.isEmpty()) return
        val paint = view.paint
        val shader = paint.shader
        val style = paint.style
        val join = paint.strokeJoin
        val strokeWidth = paint.strokeWidth
        paint.shader = null
        paint.clearShadowLayer()
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeWidth = width
        paint.color = color
        canvas.save()
        // Where TextView.onDraw puts the layout
        canvas.translate(
            view.compoundPaddingLeft.toFloat(),
            (view.extendedPaddingTop + view.layoutVerticalOffset()).toFloat()
        )
        layout.draw(canvas)
        canvas.restore()
        paint.style = style
        paint.strokeJoin = join
        paint.strokeWidth = strokeWidth
        paint.shader = shader
        view.restoreOwnShadow()
    }

    /*
     * Hooks of the view (before a draw, after new compound drawables): each checks that the
     * room for the outline matches the stroke, which changes nothing when it already does.
     */
    fun onPreDraw() {
        updatePadding()
    }

    fun setCompoundDrawables() {
        updatePadding()
    }

    fun setCompoundDrawablesRelative() {
        updatePadding()
    }

    private fun updatePadding() {
        val wanted = if (enabled) ceil(width / 2f).toInt() else 0
        val delta = wanted - addedPadding
        if (delta == 0) return
        addedPadding = wanted
        view.shiftPadding(delta, delta, delta, delta)
    }

    override fun setStrokeByDraw(color: Int) {
        setStrokeByDraw(color, EffectInit.sDefaultStrokeSize)
    }

    override fun setStrokeByDraw(color: Int, strokeWidth: Float) {
        enabled = true
        this.color = color
        width = strokeWidth
        updatePadding()
    }

    override fun setStrokeByDrawThenNotify(color: Int) {
        setStrokeByDraw(color)
        view.notifyEffectChanged(relayout = true)
    }

    override fun setStrokeByDrawThenNotify(color: Int, strokeWidth: Float) {
        setStrokeByDraw(color, strokeWidth)
        view.notifyEffectChanged(relayout = true)
    }

    override fun removeStroke() {
        enabled = false
        updatePadding()
    }

    override fun removeStrokeThenNotify() {
        removeStroke()
        view.notifyEffectChanged(relayout = true)
    }
}
