/*
 * A search tab: centered text in a horizontal layout with a tab background, whose text color
 * switches between two color resources as setSelectedStyle toggles selection. It starts
 * unselected, and setText changes only the label.
 */
package com.common.support.majlis.ui.search

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout

import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R
import com.common.support.utils.color
import com.common.support.utils.dimenFloat

class SearchCustomTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val textView: EffectTextView
    /**
     * Both colors resolve on first use; unSelectColor is already read during init.
     */
    private val selectColor by lazy { color(R.color.majlis_FC71, context) }
    private val unSelectColor by lazy { color(R.color.majlis_FC72, context) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.majlis_bg_search_tab_background)
        textView = EffectTextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenFloat(R.dimen.majlis_text_size_14))
        }
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Starts in the unselected color, matching the default isSelected of false.
        textView.setTextColor(unSelectColor)
    }

    fun setSelectedStyle(selected: Boolean) {
        // Setting isSelected also updates the view's drawable state, so a state-dependent
        // background can follow selection.
        isSelected = selected
        if (selected) {
            textView.setTextColor(selectColor)
        } else {
            textView.setTextColor(unSelectColor)
        }
    }

    fun setText(text: String) {
        textView.text = text
    }
}
