/*
 * Image view that plays the scale animation from R.anim.majlis_anim_room_gift_scale while it is
 * marked selected. setSelected and setUnselected flip a flag and start or clear the animation, and
 * attach and detach repeat that from the same flag, so a view that leaves the window and comes
 * back resumes the animation. The animation is held through a weak reference and is reloaded
 * whenever the reference is empty.
 */
package com.common.support.majlis.ui.backpack

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import com.common.support.majlis.ui.R
import java.lang.ref.WeakReference

/**
 * @Desc 背包礼物背景图
 */
class BackpackGiftImageVIew @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var isSelected: Boolean = false
    /**
     * Loaded during construction, where the context passed to the superclass is already available.
     */
    private var scaleAnimRef = WeakReference(createScaleAnim())

    //开启动画
    private fun startAnimation() {
        // The reference may have been emptied by garbage collection or by destroy, so a fresh
        // animation is loaded before starting.
        if (scaleAnimRef.get() == null) {
            scaleAnimRef.clear()
            scaleAnimRef = WeakReference(createScaleAnim())
        }
        // The Animation argument selects View.startAnimation(Animation), not the private
        // no-argument overload above.
        scaleAnimRef.get()?.let { startAnimation(it) }
    }

    fun destroy() {
        scaleAnimRef.get()?.run {
            cancel()
            reset()
        }
        // A later startAnimation call finds the reference empty and loads a new animation.
        scaleAnimRef.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isSelected) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only a selected view can have a running animation, so unselected views skip clearing.
        if (isSelected) {
            clearAnimation()
        }
    }

    //选中时调用
    fun setSelected() {
        isSelected = true
        startAnimation()
    }

    //反选时调用
    fun setUnselected() {
        isSelected = false
        clearAnimation()
    }

    private fun createScaleAnim(): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.majlis_anim_room_gift_scale)
    }

}
