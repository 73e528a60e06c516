/*
 * Wraps SmartRefreshLayout paging in a fixed call order. startRefreshLoad wires the listeners and
 * may trigger the first refresh. The caller then reports each load's outcome with the first-page,
 * next-page or failure callbacks. Next-page callbacks put the layout into no-more-data state when
 * a page comes back empty, and the extension functions forward to the top-level versions.
 */
package com.common.support.majlis.ui.widget.refresh

import com.common.support.majlis.ui.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as e
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as g_2

fun startRefreshLoad(
    smartRefreshLayout: SmartRefreshLayout,
    refreshListener: g_2,
    refreshEndListener: e? = null,
    autoRefresh: Boolean = true
) {
    smartRefreshLayout.setOnRefreshListener(refreshListener)
    // With no load-more listener, load more is disabled rather than left enabled with nothing to
    // handle it.
    if (refreshEndListener == null) {
        smartRefreshLayout.setEnableLoadMore(false)
    } else {
        smartRefreshLayout.setOnLoadMoreListener(refreshEndListener)
    }
    // autoRefresh shows the header and fires refreshListener, so the first page loads without user
    // action.
    if (autoRefresh) smartRefreshLayout.autoRefresh()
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
    // Example: empty=false with hasMore=true enables load more, while an empty first page or
    // hasMore=false disables it.
    smartRefreshLayout.setEnableLoadMore(hasMore && !empty)
    smartRefreshLayout.finishRefresh(true)
}

fun endOnNextPageSuccessCallback(smartRefreshLayout: SmartRefreshLayout, empty: Boolean) {
    // An empty page marks the end, so further load-more is blocked and the no-more text is shown
    // in majlis_FC125; the NonCustomized variant differs only in that colour.
    if (empty) {
        smartRefreshLayout.finishLoadMoreWithNoMoreData()
        SimpleRefreshLayout.showNoMore(smartRefreshLayout, textColor = R.color.majlis_FC125)
    } else {
        smartRefreshLayout.finishLoadMore(true)
    }
}

fun endOnNextPageSuccessCallbackNonCustomized(smartRefreshLayout: SmartRefreshLayout, empty: Boolean) {
    if (empty) {
        smartRefreshLayout.finishLoadMoreWithNoMoreData()
        SimpleRefreshLayout.showNoMore(smartRefreshLayout, textColor = R.color.majlis_FF6283A3)
    } else {
        smartRefreshLayout.finishLoadMore(true)
    }
}

fun endOnFailureCallback(smartRefreshLayout: SmartRefreshLayout) {
    // Both are finished because the failure may come from either a refresh or a load-more request.
    smartRefreshLayout.finishRefresh(false)
    smartRefreshLayout.finishLoadMore(false)
}

/**
 * Each JvmName keeps an extension's JVM signature apart from the top-level function that takes the
 * layout as its first parameter, which would otherwise clash.
 */
@JvmName("startRefreshLoadOf")
fun SmartRefreshLayout.startRefreshLoad(refreshListener: g_2, refreshEndListener: e? = null, autoRefresh: Boolean = true) =
    startRefreshLoad(this, refreshListener, refreshEndListener, autoRefresh)

@JvmName("endOnFirstPageSuccessCallbackOf")
fun SmartRefreshLayout.endOnFirstPageSuccessCallback(empty: Boolean, hasMore: Boolean = true) =
    endOnFirstPageSuccessCallback(this, empty, hasMore)

@JvmName("endOnNextPageSuccessCallbackOf")
fun SmartRefreshLayout.endOnNextPageSuccessCallback(empty: Boolean) = endOnNextPageSuccessCallback(this, empty)

@JvmName("endOnNextPageSuccessCallbackNonCustomizedOf")
fun SmartRefreshLayout.endOnNextPageSuccessCallbackNonCustomized(empty: Boolean) =
    endOnNextPageSuccessCallbackNonCustomized(this, empty)

@JvmName("endOnFailureCallbackOf")
fun SmartRefreshLayout.endOnFailureCallback() = endOnFailureCallback(this)
