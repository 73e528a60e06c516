/*
 * A centred tab cell holding one text label that has a drop shadow and a fixed text size, over a
 * tab background drawable. The label's colour comes from a ColorStateList keyed on the selected
 * state. Because of that, setSelectedStyle only flips isSelected and the colour follows by itself.
 */
package com.common.support.majlis.ui.room.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R
import com.common.support.utils.color
import com.common.support.utils.dimenFloat
import com.common.support.utils.dp2pxFloat

class RoomDialogTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var textView: EffectTextView

    private val selectColor by lazy { color(R.color.majlis_FFFFFFFF, context) }

    private val unSelectColor by lazy { color(R.color.majlis_FF287399, context) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        setBackgroundResource(R.drawable.majlis_bg_room_profile_tab_background)

        textView = EffectTextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenFloat(R.dimen.majlis_text_size_14))
            setShadow(
                0f,
                dp2pxFloat(context, 1f),
                color(R.color.majlis_common_text_shadow_default, context),
                dp2pxFloat(context, 1f)
            )

            // The selected entry must come first, because ColorStateList uses the first state set
            // that matches and the empty set matches every state; in reverse order the unselected
            // colour would always win.
            val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
            val colors = intArrayOf(selectColor, unSelectColor)

            setTextColor(ColorStateList(states, colors))
        }
        addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // Asks to fill the parent both ways; a parent that adds this view with its own params
        // replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun setSelectedStyle(selected: Boolean) {
        // Only the label is marked selected, so the background drawable on this layout never sees
        // the selected state.
        textView.isSelected = selected
    }

    fun setText(text: String) {
        textView.text = text
    }
}
