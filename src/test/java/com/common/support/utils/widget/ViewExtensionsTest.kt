/*
 * Tests view extension helpers on views made from a Robolectric activity. The tests cover
 * visibility and conditional running, layout size, margins and padding, relative compound
 * drawables with given sizes, click throttling, and dismissing a popup. Each test builds its own
 * views and works through plain view and layout-param state, except the click test, which advances
 * the system clock between clicks.
 */
package com.common.support.utils.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ViewExtensionsTest {

    /**
     * setup() brings the activity to the resumed state, which gives the views a context and the
     * popup test a decor view to show on.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun visibilityHelpers() {
        val a = View(activity)
        val b = View(activity)
        // The vararg form applies to every view given.
        invisible(a, b)
        assertEquals(View.INVISIBLE, b.visibility)
        visible(a)
        assertTrue(a.isVisible())
        gone(a)
        assertEquals(View.GONE, a.visibility)

        var ran = false
        // With false, the block is not run while the view is gone. With true, the view is made
        // visible and the block receives that same view.
        a.invokeAfterVisible(false) { ran = true }
        assertFalse(ran)
        a.invokeAfterVisible(true) { ran = it === a }
        assertTrue(ran && a.isVisible())

        val parent = FrameLayout(activity)
        parent.addView(a)
        a.removeSelfFromParent()
        assertNull(a.parent)
    }

    @Test
    fun sizesMarginsAndPadding() {
        val parent = LinearLayout(activity)
        val view = View(activity)
        // LinearLayout.LayoutParams extend MarginLayoutParams, which the margin setters and the
        // cast below need.
        parent.addView(view, LinearLayout.LayoutParams(1, 1))
        // The 40 by 50 size is not asserted: the width is then set to 60 and the height to
        // WRAP_CONTENT.
        view.resize(40, 50)
        view.setViewWidth(60)
        assertEquals(60, view.layoutParams.width)
        view.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.layoutParams.height)

        view.startMargin(3)
        view.endMargin(4)
        view.topMargin(5)
        view.bottomMargin(6)
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        // The list order is start, end, top, bottom, matching the four calls above.
        assertEquals(listOf(3, 4, 5, 6), listOf(lp.marginStart, lp.marginEnd, lp.topMargin, lp.bottomMargin))
        // One value sets both the start and end margins.
        view.setHorizontalMargin(7)
        assertEquals(7, lp.marginStart)
        assertEquals(7, lp.marginEnd)

        view.setPaddingStart(8)
        view.setPaddingBottom(9)
        assertEquals(8, view.paddingStart)
        assertEquals(9, view.paddingBottom)
    }

    @Test
    fun compoundDrawablesKeepTheirSides() {
        val text = TextView(activity)
        // compoundDrawablesRelative is ordered start, top, end, bottom, so index 0 is start and
        // index 2 is end. With one size, the start drawable's height is 10. The end drawable gets
        // width 20 and height 30.
        text.setDrawableStartWithSize(android.R.color.black, 10)
        text.setDrawableEndWithSize(android.R.color.white, 20, 30)
        val drawables = text.compoundDrawablesRelative
        assertEquals(10, drawables[0]!!.bounds.height())
        assertEquals(20, drawables[2]!!.bounds.width())
        assertEquals(30, drawables[2]!!.bounds.height())

        // Resource id 0 clears the start slot.
        text.setDrawableStart(0)
        assertNull(text.compoundDrawablesRelative[0])
        text.setCompoundDrawableEnd(ColorDrawable(0))
        // The test expects the replacement end drawable to carry the 30-pixel height of the one it
        // replaces.
        assertEquals(30, text.compoundDrawablesRelative[2]!!.bounds.height())

        val legacy = TextView(activity)
        // The start drawable is set through the left slot of the non-relative setter. After
        // setDrawableEnd, both the relative start and end slots hold drawables.
        legacy.setCompoundDrawablesWithIntrinsicBounds(android.R.color.black, 0, 0, 0)
        legacy.setDrawableEnd(android.R.color.white)
        assertTrue(legacy.compoundDrawablesRelative[0] != null && legacy.compoundDrawablesRelative[2] != null)
    }

    @Test
    fun clickWithTriggerDropsQuickRepeats() {
        val view = View(activity)
        var valid = 0
        var invalid = 0
        // 500 ms window. The second click comes within 500 ms of the first and goes to the invalid
        // block. The third comes 600 ms later and is valid, giving 2 valid and 1 invalid.
        view.clickWithTrigger(500L, true, { invalid++ }) { valid++ }
        view.performClick()
        view.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        view.performClick()
        assertEquals(2, valid)
        assertEquals(1, invalid)
    }

    @Test
    fun popupDismissSafely() {
        val popup = PopupWindow(View(activity), 10, 10)
        popup.dismissSafely() // not showing: nothing happens
        // Shows the popup on the activity's decor view at 0,0, so there is something showing to
        // dismiss.
        popup.showAtLocation(activity.window.decorView, 0, 0, 0)
        assertTrue(popup.isShowing)
        popup.dismissSafely()
        assertFalse(popup.isShowing)
    }
}
