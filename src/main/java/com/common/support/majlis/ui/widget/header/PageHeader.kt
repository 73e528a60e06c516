/*
 * A ConstraintLayout page header that inflates a bound layout holding a title, a start icon and an
 * end icon. Construction reads three styleable attributes that can override the default
 * background, start icon and title colour. The start icon and title colour are applied at once,
 * while the background is applied in onFinishInflate. Most public methods configure one child and
 * return it so callers can adjust it further, and clicks go through unifiedClick. When the context
 * is an Activity, onMeasure fixes the height to a dimension plus the status bar height.
 */
package com.common.support.majlis.ui.widget.header

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisLayoutPageHeaderBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.color
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible

class PageHeader @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, set, defStyleAttr) {

    /**
     * Defaults used when the matching ph_ attribute is absent from the XML.
     */
    @DrawableRes
    private var bgResId = R.drawable.majlis_ic_bg_page_header

    @DrawableRes
    private var closeResId = R.drawable.majlis_ic_pageheader_back_mirrored

    @ColorRes
    private var textColorId = R.color.majlis_FC8

    private val binding: MajlisLayoutPageHeaderBinding

    init {
        // The typed array is recycled as soon as its values are copied into the fields.
        context.obtainStyledAttributes(set, R.styleable.PageHeader).run {
            bgResId = getResourceId(R.styleable.PageHeader_ph_bg, bgResId)
            closeResId = getResourceId(R.styleable.PageHeader_ph_close, closeResId)
            textColorId = getResourceId(R.styleable.PageHeader_ph_text, textColorId)
            recycle()
        }
        // Passing this as the root attaches the inflated children directly to the header.
        binding = MajlisLayoutPageHeaderBinding.inflate(LayoutInflater.from(context), this)
        binding.ivTitleStart.setImageResource(closeResId)
        binding.tvTitle.setTextColor(color(textColorId))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This runs only when the header is inflated from XML, so a header built in code never
        // receives bgResId.
        setBackgroundResource(bgResId)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Inside an activity the header also covers the status bar
        if (context is Activity) {
            val h = resources.getDimension(R.dimen.majlis_page_header_total_height).toInt()
            setMeasuredDimension(measuredWidth, h + ScreenUtils.statusBarHeight)
        }
    }

    fun setTitle(@StringRes resId: Int, @ColorInt colorId: Int? = null): TextView {
        // Zero clears the title, because setText(0) would throw a resource-not-found error. A null
        // colour keeps the current one.
        if (resId == 0) {
            binding.tvTitle.text = ""
        } else {
            binding.tvTitle.setText(resId)
        }
        colorId?.let { binding.tvTitle.setTextColor(it) }
        return binding.tvTitle
    }

    /**
     * Passing null still installs a click handler, but it does nothing.
     */
    fun setTitleClick(onClick: ((View) -> Unit)? = null): EffectTextView {
        binding.tvTitle.unifiedClick {
            onClick?.invoke(it)
        }
        return binding.tvTitle
    }

    fun showEndIcon1(@DrawableRes resId: Int, onClick: ((View) -> Unit)? = null): ImageView {
        binding.ivTitleEnd1.setImageResource(resId)
        binding.ivTitleEnd1.visible()
        binding.ivTitleEnd1.unifiedClick {
            onClick?.invoke(it)
        }
        return binding.ivTitleEnd1
    }

    fun setTitle(text: String, @ColorInt colorId: Int? = null): TextView {
        binding.tvTitle.text = text
        colorId?.let { binding.tvTitle.setTextColor(it) }
        return binding.tvTitle
    }

    fun hideStartIcon() {
        // showStartIcon does not make the icon visible again after this call.
        binding.ivTitleStart.invisible()
    }

    fun showStartIcon(@DrawableRes resId: Int, onClick: ((View) -> Unit)? = null): ImageView {
        binding.ivTitleStart.setImageResource(resId)
        binding.ivTitleStart.unifiedClick {
            onClick?.invoke(it)
        }
        return binding.ivTitleStart
    }

    /**
     * This keeps the start icon chosen through ph_close and only sets its click.
     */
    fun showDefault(onClick: ((View) -> Unit)? = null): ImageView {
        binding.ivTitleStart.unifiedClick {
            onClick?.invoke(it)
        }
        return binding.ivTitleStart
    }

    fun setTitleDrawableEnd(@DrawableRes endRes: Int, w: Float, h: Float) {
        // Only the end slot gets a drawable, sized w by h.
        binding.tvTitle.setDrawableRelative(0, 0, endRes, 0, w, h)
    }

    fun setTitleDrawablePadding(padding: Int) {
        binding.tvTitle.compoundDrawablePadding = padding
    }
}
