package com.common.support.effect.feature

import android.content.res.TypedArray
import android.widget.TextView

import com.common.support.effect.utils.notifyEffectChanged
import com.common.support.effect.utils.restoreOwnShadow

/**
 * A shadow under the text glyphs. Offsets and radius in px.
 */
interface EffectShadow {

    fun setShadow(shadowDx: Float, shadowDy: Float, shadowColor: Int, shadowRadius: Float)

    /** A shadow shifted along the line only. */
    fun setLeftToRightShadow(shadowDx: Float, shadowColor: Int, shadowRadius: Float)

    fun setLeftToRightShadowThenNotify(shadowDx: Float, shadowColor: Int, shadowRadius: Float)

    /** A shadow shifted downwards only. */
    fun setTopToBottomShadow(shadowDy: Float, shadowColor: Int, shadowRadius: Float)

    fun setTopToBottomShadowThenNotify(shadowDy: Float, shadowColor: Int, shadowRadius: Float)

    fun removeShadow()

    fun removeShadowThenNotify()
}

/**
 * Draws the text once with a shadow layer on the paint. No attributes are read from [ta].
 */
class EffectShadowImpl(private val view: TextView, @Suppress("UNUSED_PARAMETER") ta: TypedArray?) : EffectShadow {

    private var enabled = false
    private var dx = 0f
    private var dy = 0f
    private var color = 0
    private var radius = 0f

    fun shadowEnabled(): Boolean = enabled

    /** Sets the paint up for the shadow pass: plain text colour with the shadow layer. */
    fun drawShadow() {
        if (!enabled) return
        view.paint.shader = null
        // A zero radius would mean no shadow to the paint; the smallest blur keeps a sharp one
        view.paint.setShadowLayer(radius.coerceAtLeast(0.01f), dx, dy, color)
    }

    override fun setShadow(shadowDx: Float, shadowDy: Float, shadowColor: Int, shadowRadius: Float) {
        enabled = true
        dx = shadowDx
        dy = shadowDy
        color = shadowColor
        radius = shadowRadius
    }

    override fun setLeftToRightShadow(shadowDx: Float, shadowColor: Int, shadowRadius: Float) =
        setShadow(shadowDx, 0f, shadowColor, shadowRadius)

    override fun setLeftToRightShadowThenNotify(shadowDx: Float, shadowColor: Int, shadowRadius: Float) {
        setLeftToRightShadow(shadowDx, shadowColor, shadowRadius)
        view.notifyEffectChanged()
    }

    override fun setTopToBottomShadow(shadowDy: Float, shadowColor: Int, shadowRadius: Float) =
        setShadow(0f, shadowDy, shadowColor, shadowRadius)

    override fun setTopToBottomShadowThenNotify(shadowDy: Float, shadowColor: Int, shadowRadius: Float) {
        setTopToBottomShadow(shadowDy, shadowColor, shadowRadius)
        view.notifyEffectChanged()
    }

    override fun removeShadow() {
        enabled = false
        view.restoreOwnShadow()
    }

    override fun removeShadowThenNotify() {
        removeShadow()
        view.notifyEffectChanged()
    }
}
