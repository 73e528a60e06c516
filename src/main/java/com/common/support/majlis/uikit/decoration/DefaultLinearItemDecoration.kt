/*
 * Every item gets leftRight at both sides and topBottom above it, except the first, which gets
 * top. The last item also gets bottom.
 */
package com.common.support.majlis.uikit.decoration

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a vertical list: one item a row.
 */
class DefaultLinearItemDecoration(builder: Builder) : BaseItemDecoration(builder) {

    override fun setItemOffsets(outRect: Rect, position: Int, itemCount: Int, parent: RecyclerView) {
        outRect.left = leftRight
        outRect.right = leftRight
        outRect.top = if (position == 0) top else topBottom
        outRect.bottom = if (position == itemCount - 1) bottom else 0
    }
}
