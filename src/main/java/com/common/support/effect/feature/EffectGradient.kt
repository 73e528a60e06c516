/*
 * Paints the text glyphs with a three-colour linear gradient. setGradient only stores the
 * direction and colours; drawGradient, run before a text pass, measures the laid-out text, builds
 * or reuses a LinearGradient and puts it on the view's paint. The ThenNotify forms add
 * notifyEffectChanged so the view redraws, and removeGradient also takes the shader off the paint.
 */
package com.common.support.effect.feature

import android.content.res.TypedArray
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

import androidx.core.graphics.ColorUtils

import com.common.support.effect.utils.notifyEffectChanged
import com.common.support.effect.utils.restoreOwnShadow

/**
 * A colour gradient over the text glyphs.
 */
interface EffectGradient {

    fun setGradient(effectGradientOrientationMode: EffectGradientOrientationMode, startColor: Int, centerColor: Int, endColor: Int)

    fun setGradientThenNotify(effectGradientOrientationMode: EffectGradientOrientationMode, startColor: Int, centerColor: Int, endColor: Int)

    /** A two-colour gradient: the centre is the even mix of both. */
    fun setGradient(effectGradientOrientationMode: EffectGradientOrientationMode, startColor: Int, endColor: Int) =
        setGradient(effectGradientOrientationMode, startColor, ColorUtils.blendARGB(startColor, endColor, 0.5f), endColor)

    fun setGradientThenNotify(effectGradientOrientationMode: EffectGradientOrientationMode, startColor: Int, endColor: Int) =
        setGradientThenNotify(effectGradientOrientationMode, startColor, ColorUtils.blendARGB(startColor, endColor, 0.5f), endColor)

    fun removeGradient()

    fun removeGradientThenNotify()
}

/**
 * Draws the text with a linear-gradient shader spanning the laid-out text. No attributes are
 * read from [ta]: the gradient is set from code.
 */
class EffectGradientImpl(private val view: TextView, @Suppress("UNUSED_PARAMETER") ta: TypedArray?) : EffectGradient {

    private var mode = EffectGradientOrientationMode.VERTICAL
    /**
     * Null means no gradient; when set it always holds three colours, spread evenly because
     * LinearGradient gets null positions.
     */
    private var colors: IntArray? = null

    private var shader: Shader? = null
    /**
     * The length and start the cached shader was built for; a change in either rebuilds it.
     */
    private var shaderLength = -1f
    private var shaderStart = 0f

    fun gradientEnabled(): Boolean = colors != null

    /** Sets the paint up for a gradient pass: the shader, and no effect shadow. */
    fun drawGradient() {
        val colors = colors ?: return
        val layout = view.layout ?: return
        var start = 0f
        val length: Float
        if (mode == EffectGradientOrientationMode.VERTICAL) {
            // Vertical runs from y 0 to the layout's full height, whatever the lines' horizontal
            // place.
            length = layout.height.toFloat()
        } else {
            // Across the widest extent of the lines, wherever the gravity put them
            start = Float.MAX_VALUE
            var end = 0f
            for (line in 0 until layout.lineCount) {
                start = minOf(start, layout.getLineLeft(line))
                end = maxOf(end, layout.getLineRight(line))
            }
            // E.g. lines spanning x 10–90 and 20–110 give start 10 and length 100, so the shader
            // runs from x 10 to x 110.
            length = end - start
        }
        // Rebuilt only when the text's extent changed or setGradient cleared the cache, so
        // unchanged text reuses one shader across draws.
        if (shader == null || length != shaderLength || start != shaderStart) {
            shader = if (mode == EffectGradientOrientationMode.VERTICAL) {
                // CLAMP keeps the end colours beyond the gradient's ends.
                LinearGradient(0f, 0f, 0f, length, colors, null, Shader.TileMode.CLAMP)
            } else {
                LinearGradient(start, 0f, start + length, 0f, colors, null, Shader.TileMode.CLAMP)
            }
            shaderLength = length
            shaderStart = start
        }
        // Done on every call, since the shadow pass leaves a shadow layer on the same paint.
        view.restoreOwnShadow()
        view.paint.shader = shader
    }

    override fun setGradient(effectGradientOrientationMode: EffectGradientOrientationMode, startColor: Int, centerColor: Int, endColor: Int) {
        mode = effectGradientOrientationMode
        colors = intArrayOf(startColor, centerColor, endColor)
        // Dropping the cached shader makes drawGradient rebuild it with the new colours even when
        // the text extent is unchanged.
        shader = null
    }

    override fun setGradientThenNotify(effectGradientOrientationMode: EffectGradientOrientationMode, startColor: Int, centerColor: Int, endColor: Int) {
        setGradient(effectGradientOrientationMode, startColor, centerColor, endColor)
        view.notifyEffectChanged()
    }

    override fun removeGradient() {
        colors = null
        shader = null
        // drawGradient returns early once colors is null, so the shader already on the paint has
        // to be cleared here.
        view.paint.shader = null
    }

    override fun removeGradientThenNotify() {
        removeGradient()
        view.notifyEffectChanged()
    }
}
