/*
 * Shows a centered tips dialog with an optional title, a message and up to two buttons, with all
 * settings gathered by the nested Builder. Builder.build passes its fields in order to the
 * secondary constructor, which copies them into the dialog's private fields. The settings are held
 * only in those fields and are not written to the fragment arguments. In onViewCreated the default
 * tips layout is inflated into the base content container, then initView fills in the text, button
 * styles and widths, and initEvent wires up the clicks. A button is shown only when its text was
 * given.
 */
package com.common.support.majlis.ui.base

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.databinding.MajlisDialogTipsBinding
import com.common.support.majlis.ui.databinding.MajlisViewTipsDefaultUiBinding
import com.common.support.majlis.ui.type.CommonBtnStyleType
import com.common.support.majlis.ui.utils.ext.setCommonBtnDisabled
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabled
import com.common.support.majlis.ui.utils.ext.setCommonBtnNegatived
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.dimenInt
import com.common.support.utils.string
import com.common.support.utils.widget.invokeAfterVisible
import com.common.support.utils.widget.isVisible
import com.common.support.utils.widget.setViewWidth
import com.norrira.support.common.util.color

/**
 * 提示框: 文案透传(string/charSequence/Spannable) + 左右按钮(可单独或同时显示, 单按钮时使用大宽度) + 左右按钮点击事件可禁用dismiss
 */
class TipsDialog() : BaseCenterDialogFragment<MajlisDialogTipsBinding>() {

    /**
     * Assigned only in inflateView; onViewCreated checks tvContent before initView or initEvent
     * touch any of the three views.
     */
    private lateinit var tvContent: EffectTextView
    private lateinit var tvLeft: EffectTextView
    private lateinit var tvRight: EffectTextView

    /**
     * Passed as requireConnected to unifiedClick for both buttons, so one flag governs the left
     * and the right button alike.
     */
    private var checkDisconnect: Boolean = true

    // 是否显示close btn(默认显示)
    private var showCloseBtn: Boolean = true

    // 左右按钮样式(默认: 左 NEGATIVE / 右 ENABLE)
    private var leftBtnStyle: CommonBtnStyleType = CommonBtnStyleType.NEGATIVE
    /**
     * Each style is turned into a background drawable and a text treatment by setBtnStyle.
     */
    private var rightBtnStyle: CommonBtnStyleType = CommonBtnStyleType.ENABLE

    // 标题(string id)
    private var titleRes = 0

    // 文案(support: String/CharSequence/Spannable)
    private lateinit var content: String
    /**
     * The content sources take precedence in this order: spannableContent, then
     * charSequenceContent, then content.
     */
    private var spannableContent: Spannable? = null
    private var charSequenceContent: CharSequence? = null

    // 左按钮文本 & 点击事件
    private var leftBtnText: String? = null
    /**
     * Runs before the optional dismiss, so the dialog is still showing while it executes.
     */
    private var leftBtnListener: (() -> Unit)? = null

    // 右按钮文本 & 点击事件
    private var rightBtnText: String? = null
    private var rightBtnListener: (() -> Unit)? = null

    // 点击窗口外是否可取消 false-不能 true-可以
    private var isCancelableOutside: Boolean = false

    // dismiss 回调
    private var onDismiss: (() -> Unit)? = null

    // 是否拦截左右按钮dismiss逻辑 不拦截时默认 dismiss 当前窗口 拦截时不dismiss 由上层控制 dismiss
    private var interceptLeftDismiss: Boolean = false
    /**
     * When true, that button's click runs its listener but leaves the dialog open, and the caller
     * must dismiss it.
     */
    private var interceptRightDismiss: Boolean = false

    // close btn click事件
    private var onClickCloseListener: (() -> Unit)? = null

    /**
     * titleRes and content have no defaults, and content fills the lateinit field. Builder.build
     * calls this constructor positionally, so changing the parameter order means changing build as
     * well.
     */
    constructor(
        checkDisconnect: Boolean = true,
        titleRes: Int,
        showCloseBtn: Boolean = true,
        content: String,
        spannableContent: Spannable? = null,
        charSequenceContent: CharSequence? = null,
        leftBtnText: String? = null,
        leftBtnListener: (() -> Unit)? = null,
        rightBtnText: String? = null,
        rightBtnListener: (() -> Unit)? = null,
        isCancelableOutside: Boolean = false,
        onDismiss: (() -> Unit)? = null,
        leftBtnStyle: CommonBtnStyleType = CommonBtnStyleType.NEGATIVE,
        rightBtnStyle: CommonBtnStyleType = CommonBtnStyleType.ENABLE,
        interceptLeftDismiss: Boolean = false,
        interceptRightDismiss: Boolean = false,
        onClickCloseListener: (() -> Unit)? = null
    ) : this() {
        this.checkDisconnect = checkDisconnect
        this.titleRes = titleRes
        this.showCloseBtn = showCloseBtn
        this.content = content
        this.spannableContent = spannableContent
        this.charSequenceContent = charSequenceContent
        this.leftBtnText = leftBtnText
        this.leftBtnListener = leftBtnListener
        this.rightBtnText = rightBtnText
        this.rightBtnListener = rightBtnListener
        this.isCancelableOutside = isCancelableOutside
        this.onDismiss = onDismiss
        this.leftBtnStyle = leftBtnStyle
        this.rightBtnStyle = rightBtnStyle
        this.interceptLeftDismiss = interceptLeftDismiss
        this.interceptRightDismiss = interceptRightDismiss
        this.onClickCloseListener = onClickCloseListener
    }

    /**
     * Hands the stored string id to the base dialog as its title.
     */
    override fun getTitleRes(): Int = this.titleRes

    override fun isCloseBtnVisible(): Boolean = this.showCloseBtn

    override fun isCancelableOutside(): Boolean = this.isCancelableOutside

    /**
     * Reports false when the no-arg constructor was used, because titleRes then stays 0; build
     * always passes the Builder's titleRes.
     */
    override fun isInitialized(): Boolean = this.titleRes != 0

    /**
     * Inflates the default tips layout with attachToRoot true into contentBinding.clContent, then
     * keeps its three text views in fields for initView and initEvent.
     */
    private fun inflateView() {
        MajlisViewTipsDefaultUiBinding.bind(
            LayoutInflater.from(context)
                .inflate(
                    com.common.support.majlis.ui.R.layout.majlis_view_tips_default_ui,
                    contentBinding.clContent,
                    true
                )
        ).apply {
            this@TipsDialog.tvContent = tvContent
            this@TipsDialog.tvLeft = tvLeft
            this@TipsDialog.tvRight = tvRight
        }
    }

    /**
     * The order matters: the views must be inflated before initView sets text on them, and
     * initView runs before initEvent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog内部ui结构初始化
        inflateView()

        // If inflation did not assign the views, no text or click handlers are set up.
        if (!::tvContent.isInitialized) return

        // 内容&按钮文案初始化
        initView()

        // 事件注册
        initEvent()
    }

    /**
     * Each click first runs its listener, then dismisses unless that side is intercepted; for
     * example, with interceptRightDismiss true, a right click runs rightBtnListener and the dialog
     * stays open.
     */
    private fun initEvent() {
        tvLeft.unifiedClick(requireConnected = checkDisconnect) {
            leftBtnListener?.invoke()
            if (!interceptLeftDismiss) dismiss()
        }
        tvRight.unifiedClick(requireConnected = checkDisconnect) {
            rightBtnListener?.invoke()
            if (!interceptRightDismiss) dismiss()
        }
        // The dismiss listener is registered with the base dialog only when onDismiss is non-null.
        onDismiss?.let {
            setDismissListener {
                it.invoke()
            }
        }
    }

    /**
     * Picks the first non-null content; for example, if both a Spannable and a CharSequence are
     * set, the Spannable is shown. LinkMovementMethod makes any ClickableSpan in the text respond
     * to taps.
     */
    private fun initView() {
        // 初始化文案 & 链接点击
        tvContent.text = spannableContent ?: charSequenceContent ?: content
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.highlightColor = color(com.common.support.majlis.ui.R.color.majlis_00000000)

        // 初始化左右按钮 text & 状态 & 宽度(根据左右按钮是否显示动态计算)
        tvLeft.invokeAfterVisible(leftBtnText != null) {
            // The condition passed is that the text is non-null; this block applies the style
            // first and then the label.
            setBtnStyle(it, leftBtnStyle)
            it.text = leftBtnText
        }
        tvRight.invokeAfterVisible(rightBtnText != null) {
            setBtnStyle(it, rightBtnStyle)
            it.text = rightBtnText
        }

        // With only the left button, the left one gets the large width; with only the right
        // button, the right one gets it. With both buttons, or neither, only the right button is
        // set to the small width, and the left keeps its layout width.
        if (tvLeft.isVisible() && !tvRight.isVisible()) {
            // 仅左按钮时, 设置左按钮宽度为大宽度
            tvLeft.setViewWidth(dimenInt(com.common.support.majlis.ui.R.dimen.majlis_dialog_common_btn_width_large))
        } else if (!tvLeft.isVisible() && tvRight.isVisible()) {
            // 仅右按钮时, 设置右按钮宽度为大宽度
            tvRight.setViewWidth(dimenInt(com.common.support.majlis.ui.R.dimen.majlis_dialog_common_btn_width_large))
        } else {
            // 其余情况, 设置右按钮宽度为小宽度
            tvRight.setViewWidth(dimenInt(com.common.support.majlis.ui.R.dimen.majlis_dialog_common_btn_width_small))
        }
    }

    /**
     * Each case pairs a background drawable with the matching text extension, so a style change
     * should update both together.
     */
    private fun setBtnStyle(btn: EffectTextView, btnStyle: CommonBtnStyleType) {
        when (btnStyle) {
            CommonBtnStyleType.ENABLE -> {
                btn.setBackgroundResource(com.common.support.majlis.ui.R.drawable.majlis_ic_btn_global_primary_48)
                btn.setCommonBtnEnabled()
            }

            CommonBtnStyleType.NEGATIVE -> {
                btn.setBackgroundResource(com.common.support.majlis.ui.R.drawable.majlis_ic_btn_global_secondary_48)
                btn.setCommonBtnNegatived()
            }

            CommonBtnStyleType.DISABLE -> {
                btn.setBackgroundResource(com.common.support.majlis.ui.R.drawable.majlis_ic_btn_global_disable_48)
                btn.setCommonBtnDisabled()
            }
        }
    }

    /**
     * The base close handling runs first, and the caller's callback runs after it.
     */
    override fun onCLickCloseBtn() {
        super.onCLickCloseBtn()
        // 点击关闭外部回调
        onClickCloseListener?.invoke()
    }

    /**
     * attachToRoot is false, so the base dialog decides where the returned binding's root is
     * placed.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): MajlisDialogTipsBinding = MajlisDialogTipsBinding.inflate(inflater, container, false)

    /********************************** 支持 Builder 模式直接生成/生成&展示 **********************************/
    class Builder {
        // 标题(string id)
        private var titleRes: Int = com.common.support.majlis.ui.R.string.majlis_user_card_role_dialog_title

        // 是否显示close btn(默认显示)
        private var showCloseBtn: Boolean = true

        // 文案(support: String/CharSequence/Spannable)
        private var content: String = ""
        // Set through setSpannableContent; when non-null it overrides both other content fields.
        private var spannableContent: Spannable? = null
        private var charSequenceContent: CharSequence? = null

        // 左右按钮样式(默认: 左 NEGATIVE / 右 ENABLE)
        private var leftBtnStyle: CommonBtnStyleType = CommonBtnStyleType.NEGATIVE
        private var rightBtnStyle: CommonBtnStyleType = CommonBtnStyleType.ENABLE

        // 左右按钮文本 & 对应的点击事件
        private var leftBtnText: String? = null
        private var leftBtnListener: (() -> Unit)? = null

        private var rightBtnText: String? = null
        private var rightBtnListener: (() -> Unit)? = null

        // 点击窗口外是否可取消 false-不能 true-可以
        private var isCancelableOutside: Boolean = false

        // Passed to the dialog as onDismiss.
        private var dismissListener: (() -> Unit)? = null

        // default: true
        private var checkDisconnect: Boolean = true

        // 是否拦截dismiss逻辑
        private var interceptLeftDismiss: Boolean = false
        // Both flags default to false, so both buttons dismiss the dialog unless
        // setInterceptDismiss changes that.
        private var interceptRightDismiss: Boolean = false

        // close btn click事件
        private var onClickCloseListener: (() -> Unit)? = null

        // The arguments follow the secondary constructor's parameter order one to one.
        fun build(): TipsDialog = TipsDialog(
            checkDisconnect,
            titleRes,
            showCloseBtn,
            content,
            spannableContent,
            charSequenceContent,
            leftBtnText,
            leftBtnListener,
            rightBtnText,
            rightBtnListener,
            isCancelableOutside,
            dismissListener,
            leftBtnStyle,
            rightBtnStyle,
            interceptLeftDismiss,
            interceptRightDismiss,
            onClickCloseListener
        )

        // The dialog is returned even when the activity is finishing or destroyed, in which case
        // show is skipped and the dialog is never displayed.
        fun buildAndShow(activity: FragmentActivity): TipsDialog = build().apply {
            if (!activity.isFinishing && !activity.isDestroyed)
                show(activity)
        }

        fun setTitleRes(titleRes: Int) = apply { this.titleRes = titleRes }

        // A String argument resolves to this overload rather than the CharSequence one, so it
        // fills content, the lowest-priority source.
        fun setContent(content: String) = apply { this.content = content }

        fun setCheckDisconnect(checkDisconnect: Boolean) = apply { this.checkDisconnect = checkDisconnect }

        fun setCloseBtn(showCloseBtn: Boolean) = apply { this.showCloseBtn = showCloseBtn }

        // string id
        fun setContentRes(contentRes: Int) = setContent(string(contentRes))

        fun setSpannableContent(content: Spannable) = apply { this.spannableContent = content }

        // Fills charSequenceContent, which overrides content but is overridden by a Spannable from
        // setSpannableContent.
        fun setContent(content: CharSequence) = apply { this.charSequenceContent = content }

        fun setLeftBtnStyle(btnStyle: CommonBtnStyleType) = apply { this.leftBtnStyle = btnStyle }

        fun setRightBtnStyle(btnStyle: CommonBtnStyleType) = apply { this.rightBtnStyle = btnStyle }

        fun setCancelableOutside(isCancelableOutside: Boolean) = apply { this.isCancelableOutside = isCancelableOutside }

        // Giving text makes the left button visible; calling this again, or calling a preset,
        // replaces both the text and the listener.
        fun setLeftBtn(leftBtnText: String, listener: (() -> Unit)? = null) = apply {
            this.leftBtnText = leftBtnText
            this.leftBtnListener = listener
        }

        fun setRightBtn(rightBtnText: String, listener: (() -> Unit)? = null) = apply {
            this.rightBtnText = rightBtnText
            this.rightBtnListener = listener
        }

        fun setDismissListener(listener: (() -> Unit)?) = apply {
            this.dismissListener = listener
        }

        // Both parameters default to false, so passing only interceptLeftDismiss = true also
        // resets the right flag to false.
        fun setInterceptDismiss(interceptLeftDismiss: Boolean = false, interceptRightDismiss: Boolean = false) = apply {
            this.interceptLeftDismiss = interceptLeftDismiss
            this.interceptRightDismiss = interceptRightDismiss
        }

        fun setOnClickCloseListener(listener: (() -> Unit)?) = apply {
            this.onClickCloseListener = listener
        }

        // Cancel goes on the left and OK on the right; the labels come from string resources at
        // the time of the call.
        fun setOkCancelBtn(okListener: (() -> Unit)? = null, cancelListener: (() -> Unit)? = null) = setLeftBtn(
            string(com.common.support.majlis.ui.R.string.majlis_permission_cancel),
            cancelListener
        ).setRightBtn(
            string(com.common.support.majlis.ui.R.string.majlis_common_ok),
            okListener
        )

        // Sets only the right button, so unless a left button is added the right one gets the
        // large width.
        fun setOkBtn(okListener: (() -> Unit)? = null) = setRightBtn(
            string(com.common.support.majlis.ui.R.string.majlis_common_ok),
            okListener
        )

        // The left button uses the FAQ string with the appeal listener, and the right button is
        // OK.
        fun setOkAppealBtn(okListener: (() -> Unit)? = null, appealListener: (() -> Unit)? = null) = setLeftBtn(
            string(com.common.support.majlis.ui.R.string.majlis_faq),
            appealListener
        ).setRightBtn(
            string(com.common.support.majlis.ui.R.string.majlis_common_ok),
            okListener
        )

        // Same layout as setOkCancelBtn, with the confirm string on the right.
        fun setConfirmCancelBtn(confirmListener: (() -> Unit)? = null, cancelListener: (() -> Unit)? = null) = setLeftBtn(
            string(com.common.support.majlis.ui.R.string.majlis_permission_cancel),
            cancelListener
        ).setRightBtn(
            string(com.common.support.majlis.ui.R.string.majlis_common_confirm),
            confirmListener
        )

        // A single right button, which gets the large width when no left text is set.
        fun setConfirmBtn(confirmListener: (() -> Unit)? = null) = setRightBtn(
            string(com.common.support.majlis.ui.R.string.majlis_common_confirm),
            confirmListener
        )

        // Decline goes on the left and accept on the right, each with its own listener.
        fun setAcceptDeclineBtn(acceptListener: (() -> Unit)? = null, declineListener: (() -> Unit)? = null) = setLeftBtn(
            string(com.common.support.majlis.ui.R.string.majlis_common_decline),
            declineListener
        ).setRightBtn(
            string(com.common.support.majlis.ui.R.string.majlis_common_accept),
            acceptListener
        )

        // A single right accept button.
        fun setAcceptBtn(acceptListener: (() -> Unit)? = null) = setRightBtn(
            string(com.common.support.majlis.ui.R.string.majlis_common_accept),
            acceptListener
        )

        // Cancel goes on the left and recharge on the right.
        fun setRechargeCancelBtn(rechargeListener: (() -> Unit)? = null, cancelListener: (() -> Unit)? = null) = setLeftBtn(
            string(com.common.support.majlis.ui.R.string.majlis_permission_cancel),
            cancelListener
        ).setRightBtn(
            string(com.common.support.majlis.ui.R.string.majlis_common_recharge),
            rechargeListener
        )

        // Cancel goes on the left, and the delete-message label goes on the right with the delete
        // listener.
        fun setDeleteCancelBtn(deleteListener: (() -> Unit)? = null, cancelListener: (() -> Unit)? = null) = setLeftBtn(
            string(com.common.support.majlis.ui.R.string.majlis_permission_cancel),
            cancelListener
        ).setRightBtn(
            string(com.common.support.majlis.ui.R.string.majlis_chat_msg_delete),
            deleteListener
        )
    }
}
