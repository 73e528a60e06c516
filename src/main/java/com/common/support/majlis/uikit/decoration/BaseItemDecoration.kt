package com.common.support.majlis.uikit.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around a list's items, in pixels:
 * [leftRight] at the sides and between columns, [topBottom] between rows, [top] above the first
 * row and [bottom] below the last one. Made by a [Builder] for a subclass that has a constructor
 * taking the builder.
 */
abstract class BaseItemDecoration(builder: Builder) : RecyclerView.ItemDecoration() {

    protected val leftRight: Int = builder.leftRightPx
    protected val top: Int = builder.topPx
    protected val bottom: Int = builder.bottomPx
    protected val topBottom: Int = builder.topBottomPx

    /**
     * Sets the offsets of the item at [position] of [itemCount], laid out left to right.
     */
    abstract fun setItemOffsets(outRect: Rect, position: Int, itemCount: Int, parent: RecyclerView)

    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        setItemOffsets(outRect, position, state.itemCount, parent)
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            val left = outRect.left
            outRect.left = outRect.right
            outRect.right = left
        }
    }

    class Builder(private val clazz: Class<out BaseItemDecoration>) {
        internal var leftRightPx = 0
        internal var topPx = 0
        internal var bottomPx = 0
        internal var topBottomPx = 0

        fun leftRight(px: Int) = apply { leftRightPx = px }

        fun top(px: Int) = apply { topPx = px }

        fun bottom(px: Int) = apply { bottomPx = px }

        fun topBottom(px: Int) = apply { topBottomPx = px }

        fun build(): BaseItemDecoration = clazz.getConstructor(Builder::class.java).newInstance(this)
    }
}
