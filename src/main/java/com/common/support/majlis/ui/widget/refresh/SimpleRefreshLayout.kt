/*
 * Base for a refresh header or load-more footer: a frame at least 40 dp tall with a short centered
 * line, hidden at first and shown when there is no more data. The companion functions act on a
 * SmartRefreshLayout's footer and only touch the line when that footer is one of these.
 */
package com.common.support.majlis.ui.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.common.support.utils.getDP
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 刷新头和加载尾的底座: 没有更多数据时在尾部显示一条短线
 */
open class SimpleRefreshLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    private val noMoreView = View(context).apply { visibility = View.GONE }

    init {
        minimumHeight = getDP(40)
        addView(noMoreView, LayoutParams(getDP(24), getDP(2), Gravity.CENTER))
    }

    fun showNoMore(@ColorRes textColor: Int) {
        noMoreView.setBackgroundColor(ContextCompat.getColor(context, textColor))
        noMoreView.visibility = View.VISIBLE
    }

    fun hideNoMore() {
        noMoreView.visibility = View.GONE
    }

    /**
     * 不自己打开, 交给刷新布局处理
     */
    open fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    companion object {

        @JvmStatic
        fun resetNoMore(smartRefreshLayout: SmartRefreshLayout) {
            (smartRefreshLayout.refreshFooter as? SimpleRefreshLayout)?.hideNoMore()
            // The line is hidden first and the no-more state is then reset, so footers of other
            // kinds still get the reset.
            smartRefreshLayout.resetNoMoreData()
        }

        @JvmStatic
        fun showNoMore(smartRefreshLayout: SmartRefreshLayout, @ColorRes textColor: Int) {
            (smartRefreshLayout.refreshFooter as? SimpleRefreshLayout)?.showNoMore(textColor)
        }
    }
}
