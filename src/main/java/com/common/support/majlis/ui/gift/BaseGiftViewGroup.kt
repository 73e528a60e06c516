/*
 * Base for one selectable gift item in the gift panel. init stores the GiftModel. setSelected
 * shows the background, starts a scale animation on the main image and turns the name into a
 * marquee; setUnselected hides the background, stops the animation and switches to a trailing
 * ellipsis. The background's visibility serves as the selected state, so attach and detach restart
 * or clear the animation only for the selected item. The animation is held weakly and reloaded on
 * demand, and destroyOnDismiss cancels it and drops the reference.
 */
package com.common.support.majlis.ui.gift

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.ui.R
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

import java.lang.ref.WeakReference

/**
 * 禮物選項基礎 ViewGroup
 */
abstract class BaseGiftViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Reading this before init has run throws, because it is lateinit.
     */
    lateinit var data: GiftModel
        private set

    private var scaleAnimRef: WeakReference<Animation> = WeakReference(createScaleAnim())

    abstract val name: TextView

    abstract val mainImage: ImageView

    abstract val backgroundView: View

    @CallSuper
    open fun init(data: GiftModel) {
        this.data = data
    }

    /**
     * 開始執行禮物閃動的動畫效果
     */
    private fun startAnimation() {

        // The reference may have been collected or cleared by destroyOnDismiss. In either case a
        // fresh animation is loaded from the resource, so selecting an item after dismissal still
        // animates.
        if (scaleAnimRef.get() == null) {
            scaleAnimRef.clear()
            scaleAnimRef = WeakReference(createScaleAnim())
        }

        scaleAnimRef.get()?.let { animation ->
            mainImage.startAnimation(animation)
        }
    }

    /**
     * 禮物面板關閉時執行
     *
     * 停止並釋放動畫資源
     */
    fun destroyOnDismiss() {
        scaleAnimRef.get()?.let { animation ->
            animation.cancel()
            animation.reset()
        }
        scaleAnimRef.clear()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (backgroundView.visibility == VISIBLE) {
            startAnimation()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (backgroundView.visibility == VISIBLE) {
            mainImage.clearAnimation()
        }
    }

    /**
     * 選取禮物
     */
    fun setSelected() {
        backgroundView.visible()
        startAnimation()
        name.ellipsize = TextUtils.TruncateAt.MARQUEE
        // A value of -1 repeats the marquee without end. The marquee only scrolls while the
        // TextView is single-line and selected, which is why the next two lines are needed.
        name.marqueeRepeatLimit = -1
        name.setSingleLine()
        name.isSelected = true
    }

    /**
     * 取消選取禮物
     */
    fun setUnselected() {
        backgroundView.gone()
        mainImage.clearAnimation()
        name.ellipsize = TextUtils.TruncateAt.END
    }

    private fun createScaleAnim() = AnimationUtils.loadAnimation(
        context,
        R.anim.majlis_anim_room_gift_scale
    )
}
