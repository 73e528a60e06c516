/*
 * A TextView subclass that adds stackable text effects: gradient, shadow, stroke, centred side
 * drawables, emoji handling, inline image spans and font-metric trimming. The constructor reads
 * one styled-attribute array and gives it to seven helper objects, one per effect. After that,
 * each public effect method forwards to its helper. onDraw lets each enabled helper prepare the
 * paint or canvas and then repeats the platform draw, so each enabled effect becomes one more
 * pass. Text, layout, focus and compound-drawable callbacks reach the platform first and then the
 * matching helper. The ThenNotify variants end with a posted relayout or redraw.
 */
package com.common.support.effect

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.common.support.effect.annotation.EffectExperimental
import com.common.support.effect.feature.EffectDrawable
import com.common.support.effect.feature.EffectDrawableImpl
import com.common.support.effect.feature.EffectEmojiCompat
import com.common.support.effect.feature.EffectEmojiCompatImpl
import com.common.support.effect.feature.EffectFont
import com.common.support.effect.feature.EffectFontImpl
import com.common.support.effect.feature.EffectGradient
import com.common.support.effect.feature.EffectGradientImpl
import com.common.support.effect.feature.EffectGradientOrientationMode
import com.common.support.effect.feature.EffectImageSpan
import com.common.support.effect.feature.EffectImageSpanImpl
import com.common.support.effect.feature.EffectShadow
import com.common.support.effect.feature.EffectShadowImpl
import com.common.support.effect.feature.EffectSpecialChar
import com.common.support.effect.feature.EffectStroke
import com.common.support.effect.feature.EffectStrokeImpl
import com.common.support.effect.utils.logEForEffect
import com.common.support.majlis.ui.R

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that layout inflation and
 * code use. Every feature interface is satisfied by forwarding to the matching helper field.
 */
open class EffectTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr),
        IEffectTextView,

        EffectSpecialChar,
        EffectGradient,
        EffectShadow,
        EffectStroke,
        EffectDrawable,
        EffectEmojiCompat,
        EffectImageSpan,
        EffectFont {

    /**
     * Uses the class literal, so subclasses also log under the EffectTextView name.
     */
    private val logTag = EffectTextView::class.java.simpleName

    /**
     * While true, onDraw runs the effect passes; otherwise it falls back to a single platform
     * draw.
     */
    private var initialize = true // 标记是否已初始化

    // 渐变
    private val mEffectGradient: EffectGradientImpl

    // 阴影
    private val mEffectShadow: EffectShadowImpl

    // 描边
    private val mEffectStroke: EffectStrokeImpl

    // 左右图标
    private val mEffectDrawable: EffectDrawableImpl

    // 处理表情（Emoji）
    private val mEffectEmojiCompat: EffectEmojiCompatImpl

    // 文字与图片合并显示
    private val mEffectImageSpan: EffectImageSpanImpl

    // 字体宽度、高度控制
    private val mEffectFont: EffectFontImpl

    /**
     * This runs after the AppCompatTextView constructor, which already calls setText and getText.
     * During those calls the helper fields below are still null, which is why several overrides
     * use safe calls on non-null types.
     */
    init {
        // 去除字体默认间隙
        includeFontPadding = false

        // 设置默认字体
        run {
            // The TextAppearance array is read only to see whether the layout chose a fontFamily.
            // The default font is applied only when it did not, so an explicit font is never
            // overwritten here.
            val ta = context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.TextAppearance)
            if (!ta.hasValue(androidx.appcompat.R.styleable.TextAppearance_android_fontFamily)) {
                setDefaultTypeface()
            }
            // This array is recycled before the next one is obtained, so the two are never held at
            // once.
            ta.recycle()
        }

        // Every helper constructor receives the same TypedArray and reads its own attributes from
        // it. The array is recycled right after the last helper, so no helper may keep using it
        // after construction.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EffectTextView)
        // 渐变
        mEffectGradient = EffectGradientImpl(this, ta)
        // 阴影
        mEffectShadow = EffectShadowImpl(this, ta)
        // 描边
        mEffectStroke = EffectStrokeImpl(this, ta)
        // 左右图标
        mEffectDrawable = EffectDrawableImpl(this, ta)
        // 处理表情（Emoji）
        mEffectEmojiCompat = EffectEmojiCompatImpl(this, ta)
        // 文字与图片合并显示
        mEffectImageSpan = EffectImageSpanImpl(this, ta)
        // 字体宽度、高度控制
        mEffectFont = EffectFontImpl(this, ta)
        ta.recycle()
    }

    /**
     * 设置默认字体
     */
    private fun setDefaultTypeface() {
        // typeface stays null if the font resource has no resolved file string or if loading
        // throws. The exception is only logged.
        var typeface: Typeface? = null
        try {
            val defaultFont = R.font.default_font
            val typedValue = TypedValue()
            resources.getValue(defaultFont, typedValue, true)
            typeface = if (typedValue.string != null) {
                ResourcesCompat.getFont(context, defaultFont)
            } else null
        } catch (e: Exception) {
            logEForEffect(logTag, e)
        }
        // Only the first non-null typeface is cached in EffectInit. Later views still load the
        // font, but they apply the cached instance. If nothing is cached yet and this load failed,
        // the view keeps its current typeface.
        EffectInit.also {
            if (it.sDefaultTypeface == null) {
                it.sDefaultTypeface = typeface
            }
        }.takeIf { it.sDefaultTypeface != null }?.let {
            setTypeface(it.sDefaultTypeface!!)
        }
    }

    /**
     * The null check covers calls made from the superclass constructor before init assigns the
     * helper. After that, text is read through the emoji helper.
     */
    override fun getText(): CharSequence? {
        if (mEffectEmojiCompat == null) {
            return super.getText()
        }
        return mEffectEmojiCompat.getText(super.getText())
    }

    /**
     * Passes run in a fixed order: shadow, gradient, stroke, then centred drawable. Each later
     * pass paints over the earlier ones. Example: with shadow and stroke enabled, the steps are
     * drawShadow, platform draw, drawStroke, platform draw, giving two text passes. Any exception
     * is logged, so a failing helper leaves a partial frame instead of crashing.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            if (initialize) {
                if (mEffectShadow.shadowEnabled()) {
                    mEffectShadow.drawShadow()
                    super.onDraw(canvas)
                }
                if (mEffectGradient.gradientEnabled()) {
                    mEffectGradient.drawGradient()
                    super.onDraw(canvas)
                }
                if (mEffectStroke.strokeByDrawEnabled()) {
                    mEffectStroke.drawStroke(canvas)
                    super.onDraw(canvas)
                }
                if (mEffectDrawable.drawableCenterEnabled()) {
                    mEffectDrawable.drawDrawable(canvas)
                    super.onDraw(canvas)
                }
                // This is the plain single draw used when no effect is enabled. Without it, a view
                // with no effects would draw nothing.
                if (!mEffectShadow.shadowEnabled()) {
                    if (!mEffectGradient.gradientEnabled()) {
                        if (!mEffectStroke.strokeByDrawEnabled()) {
                            if (!mEffectDrawable.drawableCenterEnabled()) {
                                super.onDraw(canvas)
                            }
                        }
                    }
                }
            } else {
                super.onDraw(canvas)
            }
        } catch (e: Exception) {
            logEForEffect(logTag, e)
        }
    }

    /**
     * The emoji helper is notified only after the platform layout has finished.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        try {
            super.onLayout(changed, left, top, right, bottom)
            mEffectEmojiCompat?.onLayout(changed, left, top, right, bottom)
        } catch (e: Exception) {
            logEForEffect(logTag, e)
        }
    }

    /**
     * The stroke helper runs before the platform pre-draw, and the platform's return value is
     * passed through unchanged.
     */
    override fun onPreDraw(): Boolean {
        mEffectStroke?.onPreDraw()
        return super.onPreDraw()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        try {
            super.onWindowFocusChanged(hasWindowFocus)
            mEffectEmojiCompat?.onWindowFocusChanged(hasWindowFocus)
        } catch (e: Exception) {
            logEForEffect(logTag, e)
        }
    }

    /**
     * Only gradient, shadow and stroke are cleared. Drawables, emoji and font settings stay. No
     * redraw is scheduled here.
     */
    override fun removeAllEffect() {
        removeGradient()
        removeShadow()
        removeStroke()
    }

    /**
     * Same as removeAllEffect, then posts a relayout or redraw through notifyChanged.
     */
    override fun removeAllEffectThenNotify() {
        removeAllEffect()
        notifyChanged()
    }

    /**
     * The platform stores the drawables first, so the stroke helper sees the new set. Failures are
     * logged, not thrown.
     */
    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        try {
            super.setCompoundDrawables(left, top, right, bottom)
            mEffectStroke?.setCompoundDrawables()
        } catch (e: Exception) {
            logEForEffect(logTag, e)
        }
    }

    /**
     * The relative (start/end) form follows the same order and error handling as
     * setCompoundDrawables.
     */
    override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        try {
            super.setCompoundDrawablesRelative(start, top, end, bottom)
            mEffectStroke?.setCompoundDrawablesRelative()
        } catch (e: Exception) {
            logEForEffect(logTag, e)
        }
    }

    /**
     * Resource-id overload. The helper resolves the ids and applies the given width and height.
     */
    override fun setDrawable(resIdLeft: Int, resIdTop: Int, resIdRight: Int, resIdBottom: Int, width: Float, height: Float) {
        mEffectDrawable.setDrawable(resIdLeft, resIdTop, resIdRight, resIdBottom, width, height)
    }

    override fun setDrawable(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?, width: Float, height: Float) {
        mEffectDrawable.setDrawable(left, top, right, bottom, width, height)
    }

    override fun setDrawableRelative(resIdStart: Int, resIdTop: Int, resIdEnd: Int, resIdBottom: Int, width: Float, height: Float) {
        mEffectDrawable.setDrawableRelative(resIdStart, resIdTop, resIdEnd, resIdBottom, width, height)
    }

    override fun setDrawableRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?, width: Float, height: Float) {
        mEffectDrawable.setDrawableRelative(start, top, end, bottom, width, height)
    }

    /**
     * This records the stroke colour only. The ThenNotify variants below leave the refresh to the
     * stroke helper.
     */
    override fun setStrokeByDraw(color: Int) {
        mEffectStroke.setStrokeByDraw(color)
    }

    override fun setStrokeByDraw(color: Int, strokeWidth: Float) {
        mEffectStroke.setStrokeByDraw(color, strokeWidth)
    }

    override fun setStrokeByDrawThenNotify(color: Int) {
        mEffectStroke.setStrokeByDrawThenNotify(color)
    }

    override fun setStrokeByDrawThenNotify(color: Int, strokeWidth: Float) {
        mEffectStroke.setStrokeByDrawThenNotify(color, strokeWidth)
    }

    /**
     * superSetText stores the text in the platform view first. The emoji and font helpers then
     * receive the original text and type. The safe calls matter because the superclass constructor
     * calls this before init runs.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        try {
            superSetText(text, type)
            mEffectEmojiCompat?.setText(text, type)
            mEffectFont?.setText(text, type)
        } catch (e: Exception) {
            logEForEffect(logTag, e)
        }
    }

    /**
     * The work is posted, so it runs after the current call returns. Relayout is requested only
     * while stroke-by-draw is on, because the stroke changes the measured size. A redraw is always
     * requested.
     */
    private fun notifyChanged() {
        post {
            if (mEffectStroke.strokeByDrawEnabled()) {
                // 描边需要重新测量布局
                requestLayout()
            }
            // 重新绘制控件
            invalidate()
        }
    }

    /**
     * Forwards the flag to the font helper, which controls the vertical blank space around the
     * text.
     */
    override fun enableRemoveVerticalBlankSpace(enable: Boolean) {
        mEffectFont.enableRemoveVerticalBlankSpace(enable)
    }

    /**
     * Returns the CharSequence built by the image-span helper. This view's own text is not changed
     * here.
     */
    @EffectExperimental
    override fun generateEndImageSpanText(text: CharSequence, end: Drawable?, width: Int, height: Int, padding: Int): CharSequence {
        return mEffectImageSpan.generateEndImageSpanText(text, end, width, height, padding)
    }

    @EffectExperimental
    override fun generateStartEndImageSpanText(
            text: CharSequence,
            start: Drawable?, startWidth: Int, startHeight: Int,
            end: Drawable?, endWidth: Int, endHeight: Int,
            padding: Int
    ): CharSequence {
        return mEffectImageSpan.generateStartEndImageSpanText(text, start, startWidth, startHeight, end, endWidth, endHeight, padding)
    }

    @EffectExperimental
    override fun generateStartImageSpanText(text: CharSequence, start: Drawable?, width: Int, height: Int, padding: Int): CharSequence {
        return mEffectImageSpan.generateStartImageSpanText(text, start, width, height, padding)
    }

    /**
     * Forwarded without a refresh. removeGradientThenNotify below leaves the refresh to the
     * gradient helper.
     */
    override fun removeGradient() {
        mEffectGradient.removeGradient()
    }

    override fun removeGradientThenNotify() {
        mEffectGradient.removeGradientThenNotify()
    }

    override fun removeShadow() {
        mEffectShadow.removeShadow()
    }

    override fun removeShadowThenNotify() {
        mEffectShadow.removeShadowThenNotify()
    }

    override fun removeStroke() {
        mEffectStroke.removeStroke()
    }

    override fun removeStrokeThenNotify() {
        mEffectStroke.removeStrokeThenNotify()
    }

    override fun setDrawableCenterEnabled(drawableCenterEnabled: Boolean) {
        mEffectDrawable.setDrawableCenterEnabled(drawableCenterEnabled)
    }

    override fun setDrawableSize(width: Float, height: Float) {
        mEffectDrawable.setDrawableSize(width, height)
    }

    override fun setEffectEmojiCompatEnabled(effectEmojiCompatEnabled: Boolean) {
        mEffectEmojiCompat.setEffectEmojiCompatEnabled(effectEmojiCompatEnabled)
    }

    override fun setGradient(effectGradientOrientationMode: EffectGradientOrientationMode, startColor: Int, centerColor: Int, endColor: Int) {
        mEffectGradient.setGradient(effectGradientOrientationMode, startColor, centerColor, endColor)
    }

    override fun setGradientThenNotify(effectGradientOrientationMode: EffectGradientOrientationMode, startColor: Int, centerColor: Int, endColor: Int) {
        mEffectGradient.setGradientThenNotify(effectGradientOrientationMode, startColor, centerColor, endColor)
    }

    override fun setLeftToRightShadow(shadowDx: Float, shadowColor: Int, shadowRadius: Float) {
        mEffectShadow.setLeftToRightShadow(shadowDx, shadowColor, shadowRadius)
    }

    override fun setLeftToRightShadowThenNotify(shadowDx: Float, shadowColor: Int, shadowRadius: Float) {
        mEffectShadow.setLeftToRightShadowThenNotify(shadowDx, shadowColor, shadowRadius)
    }

    /**
     * Sets both offsets at once. Unlike the one-direction setters, it has no ThenNotify variant
     * here.
     */
    override fun setShadow(shadowDx: Float, shadowDy: Float, shadowColor: Int, shadowRadius: Float) {
        mEffectShadow.setShadow(shadowDx, shadowDy, shadowColor, shadowRadius)
    }

    override fun setTopToBottomShadow(shadowDy: Float, shadowColor: Int, shadowRadius: Float) {
        mEffectShadow.setTopToBottomShadow(shadowDy, shadowColor, shadowRadius)
    }

    override fun setTopToBottomShadowThenNotify(shadowDy: Float, shadowColor: Int, shadowRadius: Float) {
        mEffectShadow.setTopToBottomShadowThenNotify(shadowDy, shadowColor, shadowRadius)
    }

    /**
     * Gives code in the same module direct access to the platform setText. Calls through it skip
     * the override above, so the emoji and font helpers are not called again.
     */
    internal fun superSetText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
    }
}
