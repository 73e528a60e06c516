/*
 * Shows an empty-state or error hint view on top of an activity, fragment or view group, creating
 * that view through the base manager on first use. Setters only store layout preferences in
 * fields, and those are applied when showTipView(tip) configures the view from a TipContentBean.
 * While the base context is null no view is created, and show, hide and visibility checks do
 * nothing. Settings changed after a show take effect only on the next showTipView call that takes
 * a tip.
 */
package com.common.support.majlis.ui.widget.empty

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.widget.empty.bean.TipContentBean
import com.common.support.majlis.ui.widget.empty.widget.ErrorOrEmptyView
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 *
 * 数据加载为空的状态提示
 */
class TipViewManager : BaseTipViewManager {
    constructor(activity: Activity) : super(activity) {
        initTipParams()
    }

    constructor(fragment: Fragment) : super(fragment) {
        initTipParams()
    }

    constructor(view: ViewGroup) : super(view) {
        initTipParams()
    }

    /**提示图相对于父布局view的高度，按667的高度同比例换算*/
    private var mTopPadding = 0

    /**提示图的size*/
    private var sizeImage = 0

    /** 提示按钮相对于提示文案的高度*/
    private var mBtnTopMargin = 0

    /**根布局的gravity*/
    private var mGravity = Gravity.CENTER

    /**根布局padding值*/
    private var paddingStart = 0

    private var paddingTop = 0

    private var paddingEnd = 0

    private var paddingBottom = 0

    /**提示图和提示文案*/
    private var errorOrEmptyView: ErrorOrEmptyView? = null

    private fun initTipParams() {
        // Default image size is 90dp until setImageSize replaces it.
        sizeImage = getDP(90)
        // Passing 0 leaves mTopPadding at 0, because non-positive values are stored unscaled.
        setImageTopMargin(0)
    }

    /**
     * Creates the view if needed, then copies topHeight into its top margin. This happens only for
     * constraint, frame or relative layout params; any other params type is left unchanged.
     */
    override fun changeViewLayoutParams() {
        if (!initTipView()) return
        val layout = errorOrEmptyView!!.layoutParams
        if (layout is ConstraintLayout.LayoutParams) {
            layout.topMargin = topHeight
        } else if (layout is FrameLayout.LayoutParams) {
            layout.topMargin = topHeight
        } else if (layout is RelativeLayout.LayoutParams) {
            layout.topMargin = topHeight
        }
    }

    /**
     * 提示图相对于父布局view的高度
     */
    fun setImageTopMargin(topMargin: Int) {
        // Positive margins are given against a 667-high design and scaled to the screen, e.g. 100
        // on a 1334px screen gives 100 / 667 * 1334 = 200.
        mTopPadding = if (topMargin > 0) {
            (topMargin / 667f * ScreenUtils.screenHeight).toInt()
        } else {
            topMargin
        }
    }


    /**
     * 设置根布局的padding
     */
    fun setRootPadding(paddingStart: Int, paddingTop: Int, paddingEnd: Int, paddingBottom: Int) {
        // These values are only stored here; initTipViewConfig applies them on the next show.
        this.paddingStart = paddingStart
        this.paddingTop = paddingTop
        this.paddingEnd = paddingEnd
        this.paddingBottom = paddingBottom
    }

    /**
     * 初始化tip提示图
     */
    private fun initTipView(): Boolean {
        // With no context, callers get false and skip configuring and showing.
        val context = this.context ?: return false
        // The view is added to the content once and reused on every later show.
        if (errorOrEmptyView == null) ErrorOrEmptyView(context).also {
            errorOrEmptyView = it
            addContentView(it)
        }
        return true
    }

    /**
     * 初始化成功提示图根布局的属性
     */
    private fun initTipViewConfig(tip: Int, tipBean: TipContentBean? = getTipContentBean(tip)) {
        // With no bean given and none returned by getTipContentBean, configuration is skipped, but
        // callers still make the view visible.
        val bean: TipContentBean = tipBean ?: return
        errorOrEmptyView?.apply {
            this.setHintTopMargin(bean.hintTopMargin)
            //按钮相对于提示文案距离高度，如果设置过mBtnTopMargin则取设置的值，否则取tipBean的值
            this.setBtnTopMargin(if (mBtnTopMargin == 0) bean.btnTopMargin else mBtnTopMargin)
            this.initErrorImg(bean.imageRes, bean.imgAlpha)
            this.showErrorView(bean.text, bean.textHint)
            this.setTextAndHintColor(bean.textColor)
            this.initBtn(
                bean.btnContent,
                bean.btnTextColorRes,
                bean.btnTextStrokeColorRes,
                bean.btnBgRes
            )
            this.setDrawableStart(bean.drawableStart)
            this.setDrawablePadding(bean.drawablePadding)
            // The tag holds the tip code that the view was last configured with.
            this.setTag(tip)
            this.setImgSize(sizeImage, mTopPadding)
            //如果自定义tipBean的背景颜色不为空，则取配置的颜色值，否者取默认值
            val bgColor =
                bean.backgroundColor ?: ContextCompat.getColor(context, R.color.majlis_00000000)
            this.setBackgroundColor(bgColor)
            // The default Gravity.CENTER is positive; 0 leaves the view's own gravity untouched.
            if (mGravity > 0) this.gravity = mGravity
            //保持原有padding值
            this.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
            this.setOnRefreshListener(object : ErrorOrEmptyView.OnRefreshListener {
                override fun onClickRefresh() {
                    // The callback receives the tip code from the configuration call that set this
                    // listener.
                    onTipViewClickListener?.invoke(tip)
                }
            })
        }
    }

    override fun showTipView(tip: Int) {
        if (!initTipView()) return
        initTipViewConfig(tip)
        errorOrEmptyView?.visible()
    }

    override fun showTipView(tip: Int, tipBean: TipContentBean?) {
        if (!initTipView()) return
        initTipViewConfig(tip, tipBean)
        errorOrEmptyView?.visible()
    }

    override fun showTipView() {
        // Shows whatever was configured before, without reconfiguring; it does nothing if the view
        // was never created.
        errorOrEmptyView?.visible()
    }

    /**
     * run { } yields Unit when no view exists yet.
     */
    override fun hideTipView() = errorOrEmptyView?.gone() ?: run { }

    fun isRootShowing(): Boolean = errorOrEmptyView?.visibility == View.VISIBLE

    /**
     * 设置提示按钮与提示内容的距离
     */
    fun setBtnTopMargin(btnTopMargin: Int) {
        // 0 means the bean's btnTopMargin is used instead.
        mBtnTopMargin = btnTopMargin
    }

    /**
     * 设置提示图大小
     * size：图片宽高，单位dp
     */
    fun setImageSize(size: Int) {
        // The size is given in dp and converted to pixels here; it is applied on the next show.
        sizeImage = getDP(size)
    }

    /**
     * 设置根布局的gravity，
     */
    fun setRootGravity(gravity: Int) {
        mGravity = gravity
    }
}
