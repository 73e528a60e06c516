/*
 * Base dialog fragment that wraps a subclass's content in a shared centered frame with a title, a
 * close button and a background. createView inflates the frame first and then the content, passing
 * the frame as its parent. onViewCreated then sets the title and close-button visibility and adds
 * the content root below the title. The window is full width with 8dp of padding on the sides and
 * wraps its content height. Touching outside or pressing back cancels it only when
 * isCancelableOutside returns true.
 */
package com.common.support.majlis.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisDialogBaseCenterBinding
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.Quadruple
import com.common.support.utils.dp2px
import ijiami_SDK_Auth.s.s.s

abstract class BaseCenterDialogFragment<T : ViewBinding> : BaseDialogFragment() {
    private lateinit var binding: MajlisDialogBaseCenterBinding
    lateinit var contentBinding: T

    //是否可以外部取消窗口
    open fun isCancelableOutside() = false

    open fun isCloseBtnVisible() = true

    @StringRes
    abstract fun getTitleRes(): Int

    /**
     * The returned root is added to container later in initView, so it must not already have a
     * parent.
     */
    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup): T

    /**
     * This is valid only after createView has set binding.
     */
    fun getRootView(): ConstraintLayout {
        return binding.root
    }

    override fun createView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = MajlisDialogBaseCenterBinding.inflate(inflater, container, false)
        // Loading the background drawable can run out of memory, and the frame then falls back to
        // the plain color majlis_C64.
        try {
            binding.root.setBackgroundResource(R.drawable.majlis_ic_center_dialog_bg)
        } catch (e: OutOfMemoryError) {
            logE(logTag) { s.d(byteArrayOf(), "") }
            binding.root.setBackgroundColor(this.resources.getColor(R.color.majlis_C64))
        }
        // The content is created after the frame because it needs binding.root as its container.
        contentBinding = createContentView(inflater, binding.root)
        return binding.root
    }

    override fun onDialogConfig() {
        val dialog = getDialog() ?: return
        with(dialog) {
            window?.run {
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                setAttributes(attributes)
            }
            // One flag controls both touch-outside cancel and back-key cancel.
            val cancel = isCancelableOutside()
            setCanceledOnTouchOutside(cancel)
            setCancelable(cancel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    /**
     * This is open so subclasses can run their own logic instead of, or before, dismiss.
     */
    open fun onCLickCloseBtn() {
        dismiss()
    }

    private fun initEvent() {
        binding.ivClose.unifiedClick {
            onCLickCloseBtn()
        }
    }

    private fun initView() {
        // getTitleRes must return a valid string resource, or getString throws.
        binding.tvTitle.text = getString(getTitleRes())
        //关闭按钮
        binding.ivClose.visibility = if (isCloseBtnVisible()) View.VISIBLE else View.GONE
        binding.root.run {
            // The content fills the width, aligns with the frame's start, and sits directly under
            // the title.
            addView(
                contentBinding.root,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = binding.tvTitle.id
                }
            )
        }
    }

    override fun windowPadding(context: Context): Quadruple<Int, Int, Int, Int> {
        // The same 8dp value goes in the first and third positions, and 0 in the other two.
        val padding = dp2px(context, 8)
        return Quadruple(padding, 0, padding, 0)
    }
}
