package com.common.support.majlis.uikit

import android.view.View
import android.view.ViewGroup

object FindViewByCoordinateUtils {

    /**
     * The visible child of [group] under the point ([x], [y]) in the group's coordinates; the one
     * drawn on top when children overlap.
     */
    fun getView(group: ViewGroup, x: Float, y: Float): View? {
        for (i in group.childCount - 1 downTo 0) {
            val child = group.getChildAt(i)
            if (child.visibility != View.VISIBLE) continue
            val left = child.left + child.translationX
            val top = child.top + child.translationY
            if (x >= left && x < left + child.width && y >= top && y < top + child.height) {
                return child
            }
        }
        return null
    }
}
