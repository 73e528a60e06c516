/*
 * Shows a guide overlay that dims the screen except for a rounded cutout around one target view,
 * with a tip placed just below that view. The secondary constructor supplies the target and the
 * dismiss callback. A dialog built with the no-argument constructor has no target, and
 * isInitialized reports false for it. onShow posts showGuide, which sizes the cutout and positions
 * the tip. A tap anywhere closes the dialog, and onDismiss then runs the stored callback.
 */
package com.common.support.majlis.ui.hall.guide

import android.content.DialogInterface
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.common.support.majlis.ui.base.BaseGuideDialog
import com.common.support.majlis.ui.databinding.MajlisDialogRoomCreateGuideBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.HollowOutView
import com.common.support.utils.getDP

class RoomCreateGuideDialog() : BaseGuideDialog<MajlisDialogRoomCreateGuideBinding>() {

    /**
     * Starts at 1 and drops by one on each tap before dismissing.
     */
    private var clickCount = 1
    private lateinit var targetView1: View
    private var onDismiss: (() -> Unit)? = null

    constructor(targetView1: View, onDismiss: () -> Unit) : this() {
        this.targetView1 = targetView1
        this.onDismiss = onDismiss
    }

    override fun isInitialized(): Boolean {
        // True only once the secondary constructor has assigned the target view.
        return ::targetView1.isInitialized
    }

    override fun onShow() {
        super.onShow()
        // Wait for layout so the target view's position is known
        binding.root.postDelayed({
            showGuide()
        }, 10)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // a dialog made again by the system without its callback is closed at once
        onDismiss?.invoke()
    }

    private fun showGuide() {
        with(binding) {
            tvTip1.isVisible = true
            tvTip1Indicator.isVisible = true
            // Both the cutout and the tip position are derived from this one rectangle.
            val rectF: RectF = getTargetViewRectF(targetView1)
            viewBg.setDataList(
                listOf(
                    HollowOutView.HollowInfo(rectF, getDP(4).toFloat())
                )
            )
            val baseY = rectF.bottom
            val tip1Margin = getDP(12).toFloat()
            (tvTip1.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The tip's top margin is the target's bottom plus 12dp. For example, a bottom of
                // 300px at density 2 gives 300 + 24 = 324px.
                topMargin = (baseY + tip1Margin).toInt()
                // Assigning the params back makes the view lay out again with the new margin.
                tvTip1.layoutParams = this
            }
        }
    }

    override fun initView() {
    }

    override fun initEvent() {
        // The whole root is the tap area, so any tap closes the guide.
        binding.root.unifiedClick {
            clickCount--
            dismiss()
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): MajlisDialogRoomCreateGuideBinding {
        return MajlisDialogRoomCreateGuideBinding.inflate(inflater, container, false)
    }
}
