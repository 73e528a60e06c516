/*
 * A single tab item for the ranking screen. It is a centered horizontal LinearLayout whose only
 * child is an EffectTextView with a drop shadow, and its text color switches between two palette
 * colors as the tab is selected or deselected.
 */
package com.common.support.majlis.ui.ranking

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R
import com.common.support.utils.color
import com.common.support.utils.dimenFloat
import com.common.support.utils.getDP

/**
 * 自定义tab单项视图
 */
class RankCustomTabView : LinearLayout {

    /**
     * Created and attached once in the constructor; every later call only changes its text, color
     * or selection.
     */
    private val textView: EffectTextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // 固定排序属性
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        textView = EffectTextView(context).apply {
            gravity = Gravity.CENTER
            // COMPLEX_UNIT_PX applies the dimension as raw pixels, so it is not scaled again as
            // sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenFloat(com.common.support.majlis.ui.R.dimen.majlis_text_size_14))
            setShadow(0f, 1f.getDP(), color(com.common.support.majlis.ui.R.color.majlis_FC108, context), 1f.getDP())
        }
        addView(
            textView,
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // The starting color is the unselected one, so a new tab looks unselected until
        // setSelectedStyle(true) is called.
        textView.setTextColor(color(R.color.majlis_FC1, context))
    }

    /**
     * Sets both isSelected and the color, keeping any state-based drawables and the text color in
     * step; false restores the same color as the constructor.
     */
    fun setSelectedStyle(selected: Boolean) {
        textView.isSelected = selected
        if (selected) {
            textView.setTextColor(color(R.color.majlis_FC7, context))
        } else {
            textView.setTextColor(color(R.color.majlis_FC1, context))
        }
    }

    fun setText(text: String) {
        textView.text = text
    }
}
