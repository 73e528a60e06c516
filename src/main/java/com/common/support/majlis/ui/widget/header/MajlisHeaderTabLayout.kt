/*
 * A ConstraintLayout that builds one tab for each name in its uhtl_tabNames attribute and tracks a
 * single selected index. Each tab is a background View with an EffectTextView constrained exactly
 * over it. Construction reads the attributes, creates and chains the views, then selects index 0.
 * A click goes first to the click listener, which can consume it. Otherwise a newly picked index
 * is applied through notifyTabChanged and then reported to the change listener.
 */
package com.common.support.majlis.ui.widget.header

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.dimenFloat
import com.common.support.utils.dp2pxFloat

 class MajlisHeaderTabLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Parallel to viewBgs: the text and the background at index i belong to tab i, since
     * createTabViews fills both lists together.
     */
    private val tvNames = ArrayList<EffectTextView>()
    private val viewBgs = ArrayList<View>()
    private var currentTabIndex = 0
    private var onTabChangeListener: ((index: Int) -> Unit)? = null
    private var onTabClickListener: ((index: Int) -> Boolean)? = null
    /**
     * When true, clicking the already selected tab does not call the change listener.
     */
    private var filterRepeatIndex = true
    /**
     * Ids are handed out in sequence from this value, two per tab (background, then text), so tab
     * 1 gets base+2 and base+3.
     */
    private var idCounter = R.id.majlis_header_tab_id

    private val tabNames: Array<CharSequence>?

    /**
     * 设置单个文本大小，默认大小 majlis_text_size_19
     */
    private val tabTextSize: Float

    /**
     * 文本阴影，默认不显示
     */
    private val showTextShadow: Boolean

    init {
        val typedArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.MajlisHeaderTabLayout
        )
        tabNames = typedArray.getTextArray(R.styleable.MajlisHeaderTabLayout_uhtl_tabNames)
        // 0f means unset; createTabViews then falls back to majlis_text_size_19.
        tabTextSize = typedArray.getDimension(R.styleable.MajlisHeaderTabLayout_uhtl_textSize, 0f)
        showTextShadow = typedArray.getBoolean(R.styleable.MajlisHeaderTabLayout_uhtl_textShadow, false)
        typedArray.recycle()
        addTabViews()
        // Styles every tab with index 0 selected; with no names, the range check in
        // notifyTabChanged makes this a no-op.
        notifyTabChanged(0)
    }

    private fun addTabViews() {
        createTabViews()
        val size = viewBgs.size
        if (size == 0) {
            return
        }
        // A single tab has no neighbour to chain to, so its background simply fills the parent.
        if (size == 1) {
            addView(
                viewBgs[0], LayoutParams(
                    LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT
                ).apply {
                    startToStart = PARENT_ID
                    topToTop = PARENT_ID
                    endToEnd = PARENT_ID
                    bottomToBottom = PARENT_ID
                }
            )
        } else {
            // Backgrounds are linked to their neighbours by id to form a horizontal chain of
            // zero-size widths that share the parent width. With three tabs, 0 ends at the start
            // of 1, 1 sits between 0 and 2, and 2 starts at the end of 1.
            viewBgs.forEachIndexed { index, view ->
                val lp = LayoutParams(
                    LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT
                )
                when (index) {
                    0 -> lp.apply {
                        startToStart = PARENT_ID
                        topToTop = PARENT_ID
                        endToStart = viewBgs[1].id
                        bottomToBottom = PARENT_ID
                    }

                    size - 1 -> lp.apply {
                        startToEnd = viewBgs[size - 2].id
                        topToTop = PARENT_ID
                        endToEnd = PARENT_ID
                        bottomToBottom = PARENT_ID
                    }

                    else -> lp.apply {
                        startToEnd = viewBgs[index - 1].id
                        topToTop = PARENT_ID
                        endToStart = viewBgs[index + 1].id
                        bottomToBottom = PARENT_ID
                    }
                }
                addView(view, lp)
            }
        }
        // Each text is pinned to all four edges of its background, and is added after every
        // background so it draws above them.
        tvNames.forEachIndexed { index, tv ->
            val lp = LayoutParams(
                LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT
            )
            val constraintId = viewBgs[index].id
            lp.apply {
                startToStart = constraintId
                topToTop = constraintId
                endToEnd = constraintId
                bottomToBottom = constraintId
            }
            addView(tv, lp)
        }
    }

    private fun createTabViews() {
        tabNames?.forEach {
            viewBgs.add(View(context).apply {
                // Ids must exist before addTabViews runs, because the chain constraints refer to
                // neighbours by id.
                id = getIdCounter()
                setBackgroundResource(R.drawable.majlis_bg_header_tab_item)
            })
            tvNames.add(EffectTextView(context).apply {
                id = getIdCounter()
                text = it
                gravity = Gravity.CENTER
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, tabTextSize.takeIf { it != 0f }
                        ?: dimenFloat(R.dimen.majlis_text_size_19, context)
                )
                setTextColor(color(R.color.majlis_FC1, context))
            })
        }
        // Each lambda captures its own index, so a click always reports the position of its tab.
        tvNames.forEachIndexed { index, tv ->
            tv.unifiedClick {
                // A click listener that returns true consumes the click: selection and the change
                // listener are skipped.
                if (onTabClickListener?.invoke(index) == true) {
                    return@unifiedClick
                }
                // A repeated click on the selected tab re-notifies only when filtering is off, and
                // never restyles.
                if (currentTabIndex == index) {
                    if (!filterRepeatIndex) {
                        onTabChangeListener?.invoke(index)
                    }
                    return@unifiedClick
                }
                // Styling is applied before the change listener runs, so the listener already sees
                // the new currentTabIndex.
                notifyTabChanged(index)
                onTabChangeListener?.invoke(index)
            }
        }
    }

    fun notifyTabChanged(currentTabIndex: Int) {
        // Out-of-range indexes are ignored, leaving the selection and styling as they were.
        if (currentTabIndex < 0 || currentTabIndex >= tvNames.size) {
            return
        }
        this.currentTabIndex = currentTabIndex
        tvNames.forEachIndexed { i, tv ->
            if (i == currentTabIndex) {
                viewBgs[i].visibility = VISIBLE
                // The shadow is the same in both branches; only the background visibility and the
                // text color mark the selected tab.
                if (showTextShadow) {
                    tv.setShadow(
                        0f, dp2pxFloat(context, 1f),
                        color(R.color.majlis_FC108, context), dp2pxFloat(context, 1f)
                    )
                }
                tv.setTextColor(color(R.color.majlis_FC7, context))
            } else {
                viewBgs[i].visibility = INVISIBLE
                if (showTextShadow) {
                    tv.setShadow(
                        0f, dp2pxFloat(context, 1f),
                        color(R.color.majlis_FC108, context), dp2pxFloat(context, 1f)
                    )
                }
                tv.setTextColor(color(R.color.majlis_FC1, context))
            }
        }
    }

    /**
     * Returns the index last applied by notifyTabChanged, or 0 before any change.
     */
    fun getCurrentTabPosition() = currentTabIndex

    fun removeOnTabChangeListener() {
        onTabChangeListener = null
    }

    fun removeOnTabClickListener() {
        onTabClickListener = null
    }

    fun setFilterRepeatIndex(filterRepeatIndex: Boolean) {
        this.filterRepeatIndex = filterRepeatIndex
    }

    /**
     * Replaces any previous listener; only one is held at a time.
     */
    fun setOnTabChangeListener(onTabChangeListener: ((index: Int) -> Unit)) {
        this.onTabChangeListener = onTabChangeListener
    }

    fun setOnTabClickListener(onTabClickListener: ((index: Int) -> Boolean)) {
        this.onTabClickListener = onTabClickListener
    }

    /**
     * Post-increment returns the current id, then advances the counter for the next view.
     */
    private fun getIdCounter() = idCounter++
}
