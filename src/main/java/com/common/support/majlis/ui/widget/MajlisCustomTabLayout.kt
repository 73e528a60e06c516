/*
 * A horizontal segmented tab bar that builds one framed text tab per name, taking the names from a
 * styled text array or a string-array resource, and can place divider views between tabs.
 * Construction reads every styling attribute first, then builds the tabs and selects the default
 * index. The selection lives in currentTabIndex and is copied onto each tab's frame and text
 * through isSelected, so the state-list backgrounds and the text color list switch appearance.
 * Tapping an unselected tab updates the selection before the listener is called, and setTabNames
 * rebuilds the views and then reselects.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R
import com.common.support.utils.color
import com.common.support.utils.dimenInt

class MajlisCustomTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val bgRes: Int
    private val leftRes: Int
    private val middleRes: Int
    private val rightRes: Int
    private val dividerRes: Int
    private val showDivider: Boolean
    private val tabTextSize: Float
    private val textColor: ColorStateList?


    private var tabNames: Array<CharSequence> = emptyArray()
    /**
     * Stays -1 only until init replaces it; after that it holds the default from the attributes or
     * the last in-range index given to notifyTabChanged.
     */
    var currentTabIndex = -1
        private set

    private var onTabChangeListener: ((Int) -> Unit)? = null

    /**
     * These lists run in parallel: text view i sits inside frame i, and notifyTabChanged indexes
     * viewBgs by the position of each text view.
     */
    private val tvNames = mutableListOf<EffectTextView>()
    private val viewBgs = mutableListOf<FrameLayout>()

    init {
        val typeArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MajlisCustomTabLayout
        )

        // Read before the default index so that the clamp below can tell whether any names were
        // given.
        tabNames = typeArray.getTextArray(R.styleable.MajlisCustomTabLayout_uctl_tabNames) ?: emptyArray()

        bgRes = typeArray.getResourceId(
            R.styleable.MajlisCustomTabLayout_uctl_background,
            R.drawable.majlis_ic_custom_tab_bg
        )

        leftRes = typeArray.getResourceId(
            R.styleable.MajlisCustomTabLayout_uctl_left_background,
            R.drawable.majlis_ic_custom_tab_selected_left
        )

        middleRes = typeArray.getResourceId(
            R.styleable.MajlisCustomTabLayout_uctl_middle_background,
            R.drawable.majlis_ic_custom_tab_selected_middle
        )

        rightRes = typeArray.getResourceId(
            R.styleable.MajlisCustomTabLayout_uctl_right_background,
            R.drawable.majlis_ic_custom_tab_selected_right
        )

        dividerRes = typeArray.getResourceId(
            R.styleable.MajlisCustomTabLayout_uctl_divider,
            R.drawable.majlis_ic_custom_tab_selected_divider
        )

        showDivider = typeArray.getBoolean(
            R.styleable.MajlisCustomTabLayout_uctl_show_divider, true
        )

        // Kept in pixels, so createTabViews applies it with COMPLEX_UNIT_PX and the value is not
        // scaled a second time.
        tabTextSize = typeArray.getDimensionPixelSize(
            R.styleable.MajlisCustomTabLayout_uctl_text_size,
            dimenInt(R.dimen.majlis_text_size_14, context)
        ).toFloat()

        textColor = typeArray.getColorStateList(
            R.styleable.MajlisCustomTabLayout_uctl_text_color
        ) ?: ContextCompat.getColorStateList(context, R.color.majlis_custom_tab_text)

        // A negative value becomes 0, and so does any value when there are no names. An index at
        // or past the tab count is kept, and notifyTabChanged then selects nothing.
        currentTabIndex = typeArray.getInt(
            R.styleable.MajlisCustomTabLayout_uctl_default_index,
            0
        ).run { if (this < 0 || tabNames.isEmpty()) 0 else this }

        typeArray.recycle()
        orientation = HORIZONTAL
        initView()
    }

    private fun addTabViews() {
        val size = tabNames.size
        // Skips the rebuild only when there are fewer than two names and the frame count already
        // matches. For example, zero names and zero frames returns here, while one name and zero
        // frames still builds.
        if (size < 2 && size == viewBgs.size) return
        if (viewBgs.isNotEmpty()) viewBgs.clear()
        if (tvNames.isNotEmpty()) tvNames.clear()
        if (childCount > 0) removeAllViews()
        createTabViews(tabNames)
        val divider = ContextCompat.getDrawable(context, dividerRes)
        val last = viewBgs.lastIndex
        viewBgs.forEachIndexed { index, view ->
            addView(view, LayoutParams(0, -1, 1f))
            if (showDivider && divider != null
                && index != last
            ) {
                val v = View(context).apply { background = divider }
                addView(v, LayoutParams(divider.intrinsicWidth, -1))
            }
        }
    }

    // Shows the given drawable only while selected, transparent otherwise
    private fun createDrawable(@DrawableRes res: Int): Drawable {
        val resDrawable = ContextCompat.getDrawable(context, res)
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        val stateDrawable = StateListDrawable()
        stateDrawable.addState(intArrayOf(android.R.attr.state_selected), resDrawable)
        stateDrawable.addState(intArrayOf(-android.R.attr.state_selected), colorDrawable)
        return stateDrawable
    }

    private fun createTabViews(sequences: Array<CharSequence>) {
        val isRtl = isRtlLayout()
        sequences.forEachIndexed { index, charSequence ->
            val fl = FrameLayout(context)
            // The position picks the selected shape. With three tabs in a left-to-right layout,
            // indices 0, 1 and 2 get left, middle and right, and right-to-left swaps the two ends.
            // A lone tab matches index 0 first and gets the start shape.
            val drawableRes = when {
                index == 0 -> if (isRtl) rightRes else leftRes
                index == sequences.size - 1 -> if (isRtl) leftRes else rightRes
                else -> middleRes
            }
            fl.background = createDrawable(drawableRes)
            viewBgs.add(fl)
            val textView = EffectTextView(context).apply {
                text = charSequence
                gravity = Gravity.CENTER
                // A fixed color is used only when neither the attribute nor the default color list
                // resolved.
                textColor?.also { setTextColor(it) } ?: run {
                    setTextColor(color(R.color.majlis_hall_category_text_select))
                }
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    tabTextSize
                )
            }
            fl.addView(textView, FrameLayout.LayoutParams(-1, -1))
            tvNames.add(textView)
        }
        // Each handler captures its own index. A tap on the tab that is already selected does
        // nothing.
        tvNames.forEachIndexed { index, view ->
            view.unifiedClick {
                if (currentTabIndex != index) {
                    notifyTabChanged(index)
                    onTabChangeListener?.invoke(index)
                }
            }
        }
    }

    private fun initView() {
        setBackgroundResource(bgRes)
        addTabViews()
        if (tabNames.isNotEmpty()) notifyTabChanged(currentTabIndex)
    }

    /**
     * An out-of-range index returns without touching currentTabIndex or any view. Otherwise
     * exactly one frame and its text view are marked selected, which lets the frame's state list
     * show its drawable.
     */
    fun notifyTabChanged(index: Int) {
        if (index < 0 || index >= tvNames.size) return
        currentTabIndex = index
        tvNames.forEachIndexed { i, view ->
            if (i == index) {
                viewBgs[i].isSelected = true
                view.isSelected = true
            } else {
                viewBgs[i].isSelected = false
                view.isSelected = false
            }
        }
    }

    /**
     * The listener is called at once with the current index, so the caller starts in sync with the
     * existing selection.
     */
    fun setOnTabChangeListener(onTabChangeListener: (Int) -> Unit) {
        this.onTabChangeListener = onTabChangeListener
        onTabChangeListener.invoke(currentTabIndex)
    }

    /**
     * If the resource lookup throws, the failure is swallowed and the current tabs stay. On
     * success the rebuilt views start unselected, so an out-of-range selectIndex leaves them that
     * way and keeps the previous currentTabIndex.
     */
    fun setTabNames(@ArrayRes names: Int, selectIndex: Int = 0) {
        runCatching { resources.getTextArray(names) }.onSuccess {
            tabNames = it
            addTabViews()
            notifyTabChanged(selectIndex)
        }
    }

    fun removeOnTabChangeListener() {
        onTabChangeListener = null
    }
}
