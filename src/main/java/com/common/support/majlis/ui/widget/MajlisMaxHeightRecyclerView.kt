/*
 * A RecyclerView that caps its measured height at a maximum read from a layout attribute, and
 * measures normally when no positive maximum is set.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.ui.R

class MajlisMaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var maxHeight = 0

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.MajlisMaxHeightRecyclerView)
        // getLayoutDimension also returns -1 and -2 for match_parent and wrap_content. Those
        // values, and a missing attribute (0), all turn the cap off.
        maxHeight = typeArray.getLayoutDimension(
            R.styleable.MajlisMaxHeightRecyclerView_umhrv_maxHeight,
            maxHeight
        )
        typeArray.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (maxHeight > 0) {
            // This AT_MOST spec replaces the parent's height spec. For example, with a 300px
            // maximum, content that needs 500px is measured at no more than 300px.
            val heightSpecMax = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            super.onMeasure(widthSpec, heightSpecMax)
            return
        }
        super.onMeasure(widthSpec, heightSpec)
    }
}
