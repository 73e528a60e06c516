/*
 * Grid layout manager whose smooth scroll moves the target item's centre to the centre of the list
 * rather than to an edge. Each scroll step is given a fixed short duration.
 */
package com.common.support.majlis.ui.gift

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

// 將指定 item 滾動到列表中央（類似 Swiper 中央）
class CenterScrollLayoutManager(
    context: Context,
    spanCount: Int
): GridLayoutManager(
    context,
    spanCount
) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = CenterSmoothScroller(recyclerView.context).apply {
            this.targetPosition = position
        }
        startSmoothScroll(smoothScroller)
    }

    class CenterSmoothScroller(
        context: Context
    ) : LinearSmoothScroller(context) {

        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int,
            snapPreference: Int): Int {

            // Example: a child spanning 100 to 300 has centre 200, and a box spanning 0 to 1000
            // has centre 500. The method returns 300, so the item moves 300 px toward the middle.
            // snapPreference is not consulted.
            val childCenter = (viewStart + viewEnd) / 2
            val parentCenter = (boxStart + boxEnd) / 2
            return parentCenter - childCenter
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return 100f / displayMetrics.densityDpi
        }

        /**
         * Every step is timed at 50 ms, whatever dx is.
         */
        override fun calculateTimeForScrolling(dx: Int): Int {
            return 50
        }

        override fun getVerticalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }
    }
}
