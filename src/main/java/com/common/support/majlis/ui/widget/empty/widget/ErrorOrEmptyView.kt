/*
 * An error or empty page laid out as a vertical column: an image, a text, a hint and a button that
 * calls the refresh listener. It starts hidden and its host shows it. Each setter hides its part
 * when given a 0 resource or an empty string, so a caller fills only what the page needs.
 */
package com.common.support.majlis.ui.widget.empty.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.common.support.majlis.ui.databinding.AppLayoutErrorEmptyViewBinding

/**
 * 提示图, 提示文案, 提示内容和按钮
 */
class ErrorOrEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnRefreshListener {
        fun onClickRefresh()
    }

    private val binding: AppLayoutErrorEmptyViewBinding

    private var onRefreshListener: OnRefreshListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Stays hidden until the host shows it; none of the setters below change this view's own
        // visibility.
        visibility = View.GONE
        binding = AppLayoutErrorEmptyViewBinding.inflate(LayoutInflater.from(context), this)
        // The listener is read at click time, so setting or clearing it later takes effect without
        // binding again.
        binding.tvErrorPageBt.setOnClickListener { onRefreshListener?.onClickRefresh() }
    }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        onRefreshListener = listener
    }

    fun setHintTopMargin(margin: Int) = setTopMargin(binding.tvErrorPageHint, margin)

    fun setBtnTopMargin(margin: Int) = setTopMargin(binding.llBottom, margin)

    fun initErrorImg(res: Int, alpha: Float) {
        // A 0 resource hides the image but still applies the alpha; the image set before stays in
        // place.
        binding.ivErrorPage.visibility = if (res == 0) View.GONE else View.VISIBLE
        if (res != 0) binding.ivErrorPage.setImageResource(res)
        binding.ivErrorPage.alpha = alpha
    }

    fun showErrorView(text: String, hint: String) {
        binding.tvErrorPage.text = text
        binding.tvErrorPage.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        binding.tvErrorPageHint.text = hint
        binding.tvErrorPageHint.visibility = if (hint.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setTextAndHintColor(color: Int) {
        binding.tvErrorPage.setTextColor(color)
        binding.tvErrorPageHint.setTextColor(color)
    }

    /**
     * An empty content hides the whole button row; a 0 resource keeps the button's current text
     * color, stroke or background.
     */
    fun initBtn(content: String, textColorRes: Int, strokeColorRes: Int, bgRes: Int) {
        binding.llBottom.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        binding.tvErrorPageBt.text = content
        if (textColorRes != 0) binding.tvErrorPageBt.setTextColor(ContextCompat.getColor(context, textColorRes))
        if (strokeColorRes != 0) binding.tvErrorPageBt.setStrokeByDraw(ContextCompat.getColor(context, strokeColorRes))
        if (bgRes != 0) binding.tvErrorPageBt.setBackgroundResource(bgRes)
    }

    fun setDrawableStart(res: Int) {
        binding.tvErrorPage.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
    }

    fun setDrawablePadding(padding: Int) {
        binding.tvErrorPage.compoundDrawablePadding = padding
    }

    fun setImgSize(size: Int, topPadding: Int) {
        // The image's layout params must be margin params here, unlike setTopMargin, which skips
        // views with other kinds.
        val params = binding.ivErrorPage.layoutParams as MarginLayoutParams
        params.width = size
        params.height = size
        params.topMargin = topPadding
        binding.ivErrorPage.layoutParams = params
    }

    private fun setTopMargin(view: View, margin: Int) {
        // Views whose params carry no margins are left unchanged.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = margin
        view.layoutParams = params
    }
}
