/*
 * Adds a 20dp top gap to every message row. For any type other than single, it also adds a 20dp
 * bottom gap under the item at layout position 0.
 */
package com.common.support.majlis.ui.chat.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.utils.getDP

class ChatMessageItemDecoration(private val type: Int) : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * Converted once, when the companion object is first used, and shared by all instances.
         */
        internal val DECORATION = getDP(20)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = DECORATION
        if (type != ChatContentType.SINGLE.value) {
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.bottom = DECORATION
            }
        }
    }
}
