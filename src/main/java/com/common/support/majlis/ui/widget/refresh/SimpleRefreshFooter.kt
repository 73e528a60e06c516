/*
 * A RefreshFooter that uses SimpleRefreshLayout as its own view and leaves the drag, release,
 * animation and state callbacks empty. It sits in front of the content, finishes load-more without
 * delay and accepts whichever no-more-data state it is given. Visible changes therefore come from
 * SimpleRefreshLayout and from helpers such as those calling showNoMore.
 */
package com.common.support.majlis.ui.widget.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.api.RefreshFooter as c_2
import com.scwang.smart.refresh.layout.api.RefreshKernel as e
import com.scwang.smart.refresh.layout.api.RefreshLayout as f_2
import com.scwang.smart.refresh.layout.constant.SpinnerStyle as b_2

/**
 * Declared open, so subclasses may override the empty callbacks.
 */
@SuppressLint("RestrictedApi")
open class SimpleRefreshFooter @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SimpleRefreshLayout(context, attrs, defStyleAttr), c_2 {

    override fun getView(): SimpleRefreshLayout {
        return this
    }

    override fun setPrimaryColors(vararg pColors: Int) {}

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun onReleased(refreshLayout: f_2, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: f_2, height: Int, maxDragHeight: Int) {

    }

    override fun getSpinnerStyle(): b_2 {
        // FixedFront keeps the footer fixed in place and drawn above the list instead of moving
        // with the content.
        return b_2.FixedFront
    }

    override fun onFinish(refreshLayout: f_2, success: Boolean): Int {
        // Returning 0 lets the layout close the footer immediately after finishLoadMore, with no
        // delay in milliseconds.
        return 0
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Echoing the requested value reports the no-more-data state as accepted, which
        // finishLoadMoreWithNoMoreData relies on.
        return noMoreData
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun onInitialized(kernel: e, maxDragHeight: Int, headerHeight: Int) {

    }

    override fun onStateChanged(refreshLayout: f_2, oldState: RefreshState, newState: RefreshState) {

    }
}
