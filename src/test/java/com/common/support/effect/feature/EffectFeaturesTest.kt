/*
 * Robolectric tests, with native graphics so drawing produces real pixels, of the text effect
 * helpers that wrap a TextView. Each test lays out a 400x200 TextView with 40sp white text and
 * applies a stroke, gradient, shadow, compound drawable or image spans. It then checks the view's
 * padding, paint, drawable bounds or the fully opaque colors drawn into a bitmap of the same size.
 */
package com.common.support.effect.feature

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.view.View
import android.widget.TextView
import com.common.support.effect.EffectInit
import com.common.support.effect.annotation.EffectExperimental
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EffectFeaturesTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun laidOut(text: String): TextView {
        val view = TextView(activity)
        view.text = text
        view.textSize = 40f
        view.setTextColor(Color.WHITE)
        return layOut(view)
    }

    private fun layOut(view: TextView): TextView {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 200)
        return view
    }

    /**
     * Only fully opaque pixels count, so anti-aliased edges blended with the transparent
     * background add no in-between colors. The result is the set of distinct colors drawn.
     */
    private fun colorsOf(draw: (Canvas) -> Unit): Set<Int> {
        val bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        val pixels = IntArray(400 * 200)
        bitmap.getPixels(pixels, 0, 400, 0, 0, 400, 200)
        return pixels.filter { Color.alpha(it) == 255 }.toSet()
    }

    @Test
    fun strokeDrawsAnOutlineAndMakesRoomForIt() {
        val view = laidOut("HI")
        val stroke = EffectStrokeImpl(view, null)
        // The default stroke size of 6 is set before setStrokeByDraw. The left padding of 3
        // checked next is half of it.
        EffectInit.setDefaultStrokeSize(6f)
        stroke.setStrokeByDraw(Color.RED)
        assertTrue(stroke.strokeByDrawEnabled())
        assertEquals(3, view.paddingLeft)
        // Lays the view out again so the new padding applies before drawing.
        layOut(view)
        val colors = colorsOf { stroke.drawStroke(it) }
        assertTrue(Color.RED in colors)
        // drawStroke on its own draws the red outline but not the white text fill.
        assertFalse(Color.WHITE in colors)
        stroke.removeStroke()
        assertEquals(0, view.paddingTop)
    }

    @Test
    fun gradientAndShadowSetThePaint() {
        val view = laidOut("HI")
        // White is present before the gradient. After the vertical red-to-blue shader is set on
        // the paint, no fully opaque pixel is white.
        assertTrue(Color.WHITE in colorsOf { view.draw(it) })
        val gradient = EffectGradientImpl(view, null)
        gradient.setGradient(EffectGradientOrientationMode.VERTICAL, Color.RED, Color.BLUE)
        gradient.drawGradient()
        assertNotNull(view.paint.shader)
        val colors = colorsOf { view.draw(it) }
        assertFalse(Color.WHITE in colors)
        gradient.removeGradient()
        assertNull(view.paint.shader)

        val shadow = EffectShadowImpl(view, null)
        shadow.setTopToBottomShadow(2f, Color.BLACK, 1f)
        shadow.drawShadow()
        assertTrue(shadow.shadowEnabled())
        shadow.removeShadow()
        assertFalse(shadow.shadowEnabled())
    }

    @Test
    fun drawablesTakeTheGivenSize() {
        val view = laidOut("HI")
        val drawable = EffectDrawableImpl(view, null)
        // Float sizes become integer bounds, 12 wide here. setDrawableSize then resizes the
        // drawable already set, giving a height of 20.
        drawable.setDrawableRelative(android.R.color.black, width = 12f, height = 14f)
        assertEquals(12, view.compoundDrawablesRelative[0]!!.bounds.width())
        drawable.setDrawableSize(20f, 20f)
        assertEquals(20, view.compoundDrawablesRelative[0]!!.bounds.height())
    }

    @OptIn(EffectExperimental::class)
    @Test
    fun imageSpansAndBidiIsolates() {
        val spans = EffectImageSpanImpl(TextView(activity), null)
        // The result wraps "ab" in two object replacement characters on each side, each carrying
        // its own ReplacementSpan, four spans in all.
        val text = spans.generateStartEndImageSpanText("ab", ColorDrawable(), 10, 10, ColorDrawable(), 10, 10, 4) as Spanned
        assertEquals("\uFFFC\uFFFCab\uFFFC\uFFFC", text.toString())
        assertEquals(4, text.getSpans(0, text.length, ReplacementSpan::class.java).size)

        // true wraps the text in a right-to-left isolate (U+2067) and false in a left-to-right one
        // (U+2066). Both are closed by U+2069, and the helper works both through the companion and
        // through an object implementing the interface.
        assertEquals("\u2067name\u2069", EffectSpecialChar.getBidiIsolate("name", true))
        assertEquals("\u2066name\u2069", object : EffectSpecialChar {}.getBidiIsolate("name", false))
    }
}
