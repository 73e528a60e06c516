/*
 * The RefreshHeader counterpart of SimpleRefreshFooter: a SimpleRefreshLayout that
 * SmartRefreshLayout shows as its pull-down header. All movement, animation and state callbacks
 * are left empty. The header stays in front of the content, rejects horizontal drag and holds for
 * 50 ms after finishRefresh before closing.
 */
package com.common.support.majlis.ui.widget.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.api.RefreshHeader as d_2
import com.scwang.smart.refresh.layout.api.RefreshKernel as e
import com.scwang.smart.refresh.layout.api.RefreshLayout as f_2
import com.scwang.smart.refresh.layout.constant.SpinnerStyle as b_2

@SuppressLint("RestrictedApi")
class SimpleRefreshHeader : SimpleRefreshLayout, d_2 {

    /**
     * This two-argument form, with attrs defaulting to null, matches the call made by
     * MajlisRefreshComponent's creator and passes defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getView(): View {
        return this
    }

    /**
     * The layout waits this many milliseconds, here 50, after the refresh finishes before
     * collapsing the header, whereas the footer uses 0.
     */
    override fun onFinish(refreshLayout: f_2, success: Boolean) = 50
    override fun setPrimaryColors(vararg pColors: Int) {}

    override fun getSpinnerStyle(): b_2 {
        return b_2.FixedFront
    }

    override fun onInitialized(kernel: e, maxDragHeight: Int, headerHeight: Int) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun onReleased(refreshLayout: f_2, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: f_2, height: Int, maxDragHeight: Int) {

    }

    /**
     * With horizontal drag reported as unsupported, onHorizontalDrag can stay empty.
     */
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun onStateChanged(refreshLayout: f_2, oldState: RefreshState, newState: RefreshState) {

    }
}
