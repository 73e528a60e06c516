/*
 * Hosts a tip view, such as an empty or error page, in whichever host the constructor was given:
 * an activity's content area, a fragment's root view or a ViewGroup. A subclass puts its view in
 * the host through addContentView, which first detaches the view from any old parent. build stores
 * the top offset and then calls changeViewLayoutParams, so the subclass places the view from
 * topHeight there. onDestroy drops the click listener and takes the view out of its host.
 */
package com.common.support.majlis.ui.widget.empty

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.widget.empty.bean.TipContentBean
import com.common.support.majlis.ui.widget.empty.utils.ErrorImageAndTxtUtils
import com.common.support.utils.ScreenUtils
import com.common.support.utils.dimenInt

/**
 * 提示布局的宿主: Activity 的内容区, Fragment 的根布局或给定的 ViewGroup
 */
abstract class BaseTipViewManager {

    private var activity: Activity? = null

    private var fragment: Fragment? = null

    private var parentView: ViewGroup? = null

    private var contentView: View? = null

    /**提示布局相对于宿主顶部的距离*/
    var topHeight = 0

    var onTipViewClickListener: ((Int) -> Unit)? = null

    constructor(activity: Activity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    constructor(view: ViewGroup) {
        this.parentView = view
    }

    val context: Context?
        get() = activity ?: fragment?.context ?: parentView?.context

    /**
     * Only the host from the constructor is set. The result is null when the fragment has no view
     * yet or its root is not a ViewGroup, and addContentView then adds nothing.
     */
    private fun container(): ViewGroup? =
        parentView ?: activity?.findViewById(android.R.id.content) ?: fragment?.view as? ViewGroup

    fun addContentView(view: View) {
        val container = container() ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(
            view,
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        contentView = view
    }

    fun getTipContentBean(tip: Int): TipContentBean? = ErrorImageAndTxtUtils.getTipContentBean(tip)

    fun setTipViewClickListener(listener: (Int) -> Unit) {
        onTipViewClickListener = listener
    }

    fun build(topMargin: Int = 0) {
        topHeight = topMargin
        changeViewLayoutParams()
    }

    /**
     * No top margin: the tip view starts at the host's top.
     */
    fun buildDefault() = build()

    /**顶部留出状态栏和标题栏的高度*/
    fun buildHsionBar() = build(ScreenUtils.getStatusBarHeight() + dimenInt(R.dimen.majlis_page_header_total_height))

    fun onDestroy() {
        onTipViewClickListener = null
        (contentView?.parent as? ViewGroup)?.removeView(contentView)
        contentView = null
    }

    abstract fun changeViewLayoutParams()

    abstract fun showTipView(tip: Int)

    abstract fun showTipView(tip: Int, tipBean: TipContentBean?)

    abstract fun showTipView()

    abstract fun hideTipView()
}
