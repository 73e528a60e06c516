/*
 * Splits the side and column gaps among the items of a GridLayoutManager grid, and treats any
 * other layout manager as one column.
 */
package com.common.support.majlis.uikit.decoration

import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a grid with equal gaps at the sides and between columns, items spanning any number
 * of columns.
 */
class DefaultGridItemDecoration(builder: Builder) : BaseItemDecoration(builder) {

    override fun setItemOffsets(outRect: Rect, position: Int, itemCount: Int, parent: RecyclerView) {
        val manager = parent.layoutManager as? GridLayoutManager
        val spanCount = manager?.spanCount ?: 1
        val lookup = manager?.spanSizeLookup ?: GridLayoutManager.DefaultSpanSizeLookup()
        val spanIndex = lookup.getSpanIndex(position, spanCount)
        val spanSize = lookup.getSpanSize(position)
        // The right share of one column and the left share of the next add up to leftRight. With
        // leftRight 30 and 3 spans, column 0 gets 30 and 10, column 1 gets 20 and 20, and column 2
        // gets 10 and 30.
        outRect.left = leftRight - spanIndex * leftRight / spanCount
        outRect.right = (spanIndex + spanSize) * leftRight / spanCount
        val row = lookup.getSpanGroupIndex(position, spanCount)
        outRect.top = if (row == 0) top else topBottom
        val lastRow = lookup.getSpanGroupIndex(itemCount - 1, spanCount)
        outRect.bottom = if (row == lastRow) bottom else 0
    }
}
