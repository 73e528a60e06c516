package com.common.support.majlis.ui.widget.refresh

import com.common.support.majlis.ui.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import t0.e
import t0.g_2

fun startRefreshLoad(
    smartRefreshLayout: SmartRefreshLayout,
    refreshListener: g_2,
    refreshEndListener: e? = null,
    autoRefresh: Boolean = true
) {
    smartRefreshLayout.J(refreshListener)
    if (refreshEndListener == null) {
        smartRefreshLayout.F(false)
    } else {
        smartRefreshLayout.I(refreshEndListener)
    }
    if (autoRefresh) smartRefreshLayout.j()
}


/**
 *
 * 这样设置不会在列表上方显示“已经全部加载完成”字样
 *
 * */
fun endOnFirstPageSuccessCallback(
    smartRefreshLayout: SmartRefreshLayout,
    empty: Boolean,
    hasMore: Boolean = true
) {
    smartRefreshLayout.F(hasMore && !empty)
    smartRefreshLayout.t(true)
}

fun endOnNextPageSuccessCallback(smartRefreshLayout: SmartRefreshLayout, empty: Boolean) {
    if (empty) {
        smartRefreshLayout.p()
        SimpleRefreshLayout.showNoMore(smartRefreshLayout, textColor = R.color.majlis_FC125)
    } else {
        smartRefreshLayout.o(true)
    }
}

fun endOnNextPageSuccessCallbackNonCustomized(smartRefreshLayout: SmartRefreshLayout, empty: Boolean) {
    if (empty) {
        smartRefreshLayout.p()
        SimpleRefreshLayout.showNoMore(smartRefreshLayout, textColor = R.color.majlis_FF6283A3)
    } else {
        smartRefreshLayout.o(true)
    }
}

fun endOnFailureCallback(smartRefreshLayout: SmartRefreshLayout) {
    smartRefreshLayout.t(false)
    smartRefreshLayout.o(false)
}
