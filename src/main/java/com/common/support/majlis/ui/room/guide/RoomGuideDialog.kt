/*
 * Shows a two-step guide over the room, each step cutting a hollow around a target view. On show,
 * tip1 and its arrow are placed under targetView1. The first tap on the root switches to tip2
 * around targetView2, and the second tap dismisses the dialog, which then runs the caller's
 * callback. The targets are set only by the secondary constructor, and isInitialized reports
 * whether that happened.
 */
package com.common.support.majlis.ui.room.guide

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.common.support.majlis.ui.base.BaseGuideDialog
import com.common.support.majlis.ui.databinding.MajlisDialogRoomGuideBinding
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.HollowOutView
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP

class RoomGuideDialog() : BaseGuideDialog<MajlisDialogRoomGuideBinding>() {

    /**
     * Each click takes one off. 2 to 1 shows the message step, and 1 to 0 dismisses. Later clicks
     * go negative and still only call dismiss.
     */
    private var clickCount = 2
    override fun isInitialized() = ::targetView1.isInitialized

    /**
     * Seat position in rows of five; in RTL it is mirrored in place inside showMicGuide.
     */
    private var targetView1Index = 0
    private lateinit var targetView1: View

    private lateinit var targetView2: View

    private var onDismiss: (() -> Unit)? = null

    constructor(
        targetView1: View,
        targetView1Index: Int,
        targetView2: View,
        onDismiss: () -> Unit
    ) : this() {
        this.targetView1 = targetView1
        this.targetView1Index = targetView1Index
        this.targetView2 = targetView2
        this.onDismiss = onDismiss
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // a dialog made again by the system without its callback is closed at once
        onDismiss?.invoke()
    }

    override fun onShow() {
        super.onShow()
        // Runs showMicGuide after a 10 ms delay posted on the root view.
        binding.root.postDelayed({
            showMicGuide()
        }, 10)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?) =
        MajlisDialogRoomGuideBinding.inflate(inflater, container, false)

    // 流程：麦位引导（tip1）->发消息引导（tip2）->消失
    private fun showMicGuide() {
        var indicatorTopMargin = 0f
        with(binding) {
            tvTip1.isVisible = true
            tvTip1Indicator.isVisible = true
            tvTip2.isVisible = false
            val rectF = getTargetViewRectF(targetView1)
            viewBg.setDataList(listOf(HollowOutView.HollowInfo(rectF, getDP(30))))

            if (isRtlLayout()) {
                // Mirrors the column inside each row of five: 0..4 become 4..0 and 5..9 become
                // 9..5. For example, 1 becomes 3 and 6 becomes 8.
                targetView1Index =
                    if (targetView1Index < 5) 4 - targetView1Index else 14 - targetView1Index
            }

            // 换算箭头中心点在tip1中的位置
            indicatorTopMargin = rectF.bottom + getDP(4)
            // The tip is four times as wide as the target seat.
            val tipWidth = rectF.width() * 4

            var startMargin = 0
            var endMargin = 0

            // Columns 0 and 1 anchor the tip from the start edge, columns 3 and 4 from the end
            // edge, and the other side takes the rest of the screen width. For example, with a
            // 1080 px screen, an 800 px tip and a 30 px start margin, the end margin is 250.
            // Column 2 matches no branch, so both margins stay 0.
            when {
                targetView1Index % 5 == 0 -> {
                    startMargin = getDP(10)
                    endMargin = ScreenUtils.getScreenWidth() - startMargin - tipWidth.toInt()
                }

                targetView1Index % 5 == 3 -> {
                    endMargin = getDP(20)
                    startMargin = ScreenUtils.getScreenWidth() - endMargin - tipWidth.toInt()
                }

                targetView1Index % 5 == 1 -> {
                    startMargin = getDP(20)
                    endMargin = ScreenUtils.getScreenWidth() - startMargin - tipWidth.toInt()
                }

                targetView1Index % 5 == 4 -> {
                    endMargin = getDP(10)
                    startMargin = ScreenUtils.getScreenWidth() - endMargin - tipWidth.toInt()
                }
            }

            // The arrow's intrinsic size centres it under the target and sets where the tip starts
            // below it.
            val tipIndicatorWidth = tvTip1Indicator.drawable.intrinsicWidth
            val tipIndicatorHeight = tvTip1Indicator.drawable.intrinsicHeight

            // The arrow is centred on the target at left + (width − arrow)/2; for example, 100 +
            // (120 − 20)/2 = 150. In RTL the constraint moves to the parent's end, since 0 is the
            // parent id and −1 unsets the constraint.
            tvTip1Indicator.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = indicatorTopMargin.toInt()
                if (isRtlLayout()) {
                    marginEnd =
                        (rectF.left + (rectF.width() - tipIndicatorWidth) * 0.5f).toInt()
                    startToStart = -1
                    endToEnd = 0
                } else {
                    marginStart =
                        (rectF.left + (rectF.width() - tipIndicatorWidth) * 0.5f).toInt()
                    startToStart = 0
                    endToEnd = -1
                }
            }

            tvTip1.setMaxWidth(tipWidth.toInt())
            // The tip's top margin sits directly below the arrow, which lies 4dp under the target.
            tvTip1.updateLayoutParams<ConstraintLayout.LayoutParams> {
                setMargins(
                    startMargin,
                    (indicatorTopMargin + tipIndicatorHeight).toInt(),
                    endMargin,
                    0
                )
            }
        }
    }

    /**
     * Hides tip1, shows tip2 and its arrow, and moves the hollow to targetView2. Tip2's position
     * comes from the layout, not from code.
     */
    private fun showMsgGuide() {
        with(binding) {
            tvTip1.isVisible = false
            tvTip1Indicator.isVisible = false
            tvTip2.isVisible = true
            tvTip2Indicator.isVisible = true
            val rectF = getTargetViewRectF(targetView2)
            viewBg.setDataList(listOf(HollowOutView.HollowInfo(rectF, getDP(25))))
        }
    }

    override fun initView() {
    }

    override fun initEvent() {
        // A tap anywhere on the root moves the guide on one step.
        binding.root.unifiedClick {
            clickCount--
            if (clickCount == 1) {
                showMsgGuide()
            } else {
                dismiss()
            }
        }
    }
}
