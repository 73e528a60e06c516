/*
 * Robolectric unit tests of single UI-kit pieces, each run against a plain Activity built for the
 * test instance. The item-decoration tests lay out a 480×2000 RecyclerView of 50-high rows and
 * read the decoration sizes through its layout manager. Other tests check that the page callback
 * drops repeated selections, that a view lookup by coordinate picks the topmost visible child, and
 * the header, divisions and size of a built nine-patch chunk. The last test drives a
 * MinimizeWindow through show, tap, drag and destroy, with a FloatView recording the order of its
 * state hooks.
 */
package com.common.support.majlis.uikit

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.uikit.decoration.BaseItemDecoration
import com.common.support.majlis.uikit.decoration.DefaultGridItemDecoration
import com.common.support.majlis.uikit.decoration.DefaultLinearItemDecoration
import com.common.support.majlis.uikit.minimize.impl.BaseMinimizeView
import com.common.support.majlis.uikit.minimize.impl.CubicBezierInterpolator
import com.common.support.majlis.uikit.minimize.impl.MinimizeWindow
import com.common.support.utils.ScreenUtils
import com.common.support.utils.Utils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UIKitTest {

    /**
     * setup() runs the activity up to resumed, so it can host content views and provide the
     * context and resources used below.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The list is measured and laid out synchronously at exactly 480×2000, so every child exists
     * and has its decoration computed before offsets reads them. Five rows of 50 fit easily within
     * that height.
     */
    private fun list(manager: RecyclerView.LayoutManager, count: Int, decoration: BaseItemDecoration, rtl: Boolean = false): RecyclerView {
        val rv = RecyclerView(activity)
        rv.layoutManager = manager
        rv.addItemDecoration(decoration)
        // Direction is set before the adapter and layout, so the first layout already mirrors.
        if (rtl) rv.layoutDirection = View.LAYOUT_DIRECTION_RTL
        rv.adapter = object : RecyclerView.Adapter<Holder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Holder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50) })
            override fun onBindViewHolder(holder: Holder, position: Int) {}
            override fun getItemCount() = count
        }
        activity.setContentView(rv, ViewGroup.LayoutParams(480, 2000))
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 2000)
        return rv
    }

    /** left, top, right, bottom decoration of the item at [position] */
    private fun offsets(rv: RecyclerView, position: Int): List<Int> {
        // findViewByPosition returns null for an item that was not laid out, and the !! turns that
        // into an immediate failure.
        val manager = rv.layoutManager!!
        val child = manager.findViewByPosition(position)!!
        return listOf(
            manager.getLeftDecorationWidth(child), manager.getTopDecorationHeight(child),
            manager.getRightDecorationWidth(child), manager.getBottomDecorationHeight(child)
        )
    }

    @Test
    fun linearDecorationSpacesSidesRowsAndEnds() {
        // Every item gets 8 on both sides. The first item gets top 2, later items get 5 between
        // them, and only the last item gets bottom 30.
        val rv = list(
            LinearLayoutManager(activity), 3,
            BaseItemDecoration.Builder(DefaultLinearItemDecoration::class.java).leftRight(8).top(2).bottom(30).topBottom(5).build()
        )
        assertEquals(listOf(8, 2, 8, 0), offsets(rv, 0))
        assertEquals(listOf(8, 5, 8, 0), offsets(rv, 1))
        assertEquals(listOf(8, 5, 8, 30), offsets(rv, 2))
    }

    @Test
    fun gridDecorationKeepsEqualGapsAcrossSpansAndMirrorsInRtl() {
        // With 4 spans, position 0 fills a row, 1 and 2 share the second row, and 3 and 4 share
        // the third.
        fun grid() = GridLayoutManager(activity, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (position == 0) 4 else 2
            }
        }
        val decoration = BaseItemDecoration.Builder(DefaultGridItemDecoration::class.java)
            .leftRight(12).top(10).topBottom(4).bottom(20).build()
        val rv = list(grid(), 5, decoration)
        // A full-width item gets 12 on both edges and the top value 10.
        assertEquals(listOf(12, 10, 12, 0), offsets(rv, 0))
        // Shared rows split the 12 gap: the outer edge keeps 12 and the inner side gets half, 6,
        // so the two items show one 12 gap between them.
        assertEquals(listOf(12, 4, 6, 0), offsets(rv, 1))
        assertEquals(listOf(6, 4, 12, 0), offsets(rv, 2))
        // Both items in the last row get bottom 20.
        assertEquals(listOf(12, 4, 6, 20), offsets(rv, 3))
        assertEquals(listOf(6, 4, 12, 20), offsets(rv, 4))

        val rtl = list(grid(), 5, decoration, rtl = true)
        // In RTL, position 1 sits on the right, so its 6 and 12 swap sides.
        assertEquals(listOf(6, 4, 12, 0), offsets(rtl, 1))
    }

    @Test
    fun pageCallbackTriggersOnlyOnRealChanges() {
        val selected = mutableListOf<Int>()
        val callback = object : ViewPager2OnPageChangeCallback() {
            override fun onPageSelectedTrigger(position: Int) {
                selected.add(position)
            }
        }
        // Repeated selections are dropped: 0,0,1,1,0 gives 0,1,0.
        listOf(0, 0, 1, 1, 0).forEach { callback.onPageSelected(it) }
        assertEquals(listOf(0, 1, 0), selected)
    }

    @Test
    fun viewUnderCoordinateIsTheTopVisibleChild() {
        val group = FrameLayout(activity)
        val below = View(activity)
        val above = View(activity)
        group.addView(below, FrameLayout.LayoutParams(100, 100))
        group.addView(above, FrameLayout.LayoutParams(50, 50))
        group.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        group.layout(0, 0, 200, 200)
        // above is added last, so it is drawn on top. At (10,10), inside both views, it wins.
        assertSame(above, FindViewByCoordinateUtils.getView(group, 10f, 10f))
        assertSame(below, FindViewByCoordinateUtils.getView(group, 80f, 80f))
        above.visibility = View.INVISIBLE
        // An invisible child is skipped, so the view under it is found.
        assertSame(below, FindViewByCoordinateUtils.getView(group, 10f, 10f))
        // The point is outside both children, so the lookup finds nothing.
        assertNull(FindViewByCoordinateUtils.getView(group, 150f, 150f))
    }

    @Test
    fun ninePatchChunkStretchesTheGivenColumnsAndTheWholeHeight() {
        // The only x region starts at 200 and is 100 wide.
        val chunk = NinePatchBuilder(512, 124).addXRegion(200, 100).buildChunk()
        val buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder())
        assertEquals(1, buffer.get(0).toInt())
        assertEquals(2, buffer.get(1).toInt())
        assertEquals(2, buffer.get(2).toInt())
        assertEquals(9, buffer.get(3).toInt())
        // From byte 32 come the x divisions 200 and 300 (200 + 100), then the y divisions 0 and
        // 124, which cover the full height.
        assertEquals(listOf(200, 300, 0, 124), (0 until 4).map { buffer.getInt(32 + it * 4) })
        // The chunk is a 32-byte header plus four division ints and nine more ints, one for each
        // region of the 3×3 grid.
        assertEquals(32 + (4 + 9) * 4, chunk.size)
        val bitmap = Bitmap.createBitmap(512, 124, Bitmap.Config.ARGB_8888)
        // Building the drawable checks that the platform accepts the chunk without throwing.
        NinePatchDrawable(activity.resources, bitmap, chunk, Rect(), null)
    }

    /**
     * The hooks record their calls in order, so the test can check the sequence the window drives.
     */
    private class FloatView(activity: Activity) : BaseMinimizeView(activity) {
        val states = mutableListOf<String>()
        override fun startAnimation() { states.add("start") }
        override fun stopAnimation() { states.add("stop") }
        override fun setMovingStatus() { states.add("moving") }
        override fun setOnRightStatus() { states.add("right") }
        override fun setOnLeftStatus() { states.add("left") }
    }

    private fun touch(view: View, action: Int, x: Float, y: Float, time: Long) {
        // The same value is used for down time and event time, so each event is stamped with the
        // [time] passed in.
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun minimizeWindowShowsAtTheEndSideDragsClicksAndCloses() {
        // Both are set up before the window is built.
        Utils.init(activity.application, false)
        MajlisUIKit.init(activity.application) { false }
        // The 60×60 child gives the view the width that the x assertion subtracts.
        val view = FloatView(activity).apply { addView(View(activity), FrameLayout.LayoutParams(60, 60)) }
        val window = MinimizeWindow(activity)
        var clicks = 0
        window.setOnClickListener { clicks++ }
        window.setConfig(view, 10f, 100f, 10f, 100f, 150, CubicBezierInterpolator.DEFAULT)
        window.show()
        assertTrue(window.isShowing)
        // Showing the window puts the view at the end side and then starts its animation.
        assertEquals(listOf("right", "start"), view.states)
        val params = window.layoutParams as WindowManager.LayoutParams
        // With a 10 margin and a 60-wide view, x = screen width − 10 − 60, so the view sits flush
        // to the right edge with that margin.
        assertEquals(ScreenUtils.getScreenWidth() - 10 - 60, params.x)
        assertEquals(100, params.y)

        val start = SystemClock.uptimeMillis()
        touch(view, MotionEvent.ACTION_DOWN, 5f, 5f, start)
        // A down and an up at the same spot, 10 ms apart, count as one click.
        touch(view, MotionEvent.ACTION_UP, 5f, 5f, start + 10)
        assertEquals(1, clicks)

        val x = params.x
        touch(view, MotionEvent.ACTION_DOWN, 5f, 5f, start)
        touch(view, MotionEvent.ACTION_MOVE, 105f, 5f, start + 300)
        touch(view, MotionEvent.ACTION_MOVE, 55f, 45f, start + 350)
        assertTrue(view.states.contains("moving"))
        // The window moves by the step between the two moves: from (105,5) to (55,45), x drops by
        // 50 and y grows from 100 to 140.
        assertEquals(x - 50, (window.layoutParams as WindowManager.LayoutParams).x)
        assertEquals(140, (window.layoutParams as WindowManager.LayoutParams).y)
        // The drag is not counted as a click, so the count stays at 1.
        assertEquals(1, clicks)

        window.destroy()
        assertFalse(window.isShowing)
        // After destroy, the window is hidden and the last hook called is stop.
        assertEquals("stop", view.states.last())
    }
}
