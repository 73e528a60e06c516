/*
 * A three-step guide dialog that spotlights the three views passed to the secondary constructor,
 * one per step. Each step shows its own tip text and indicator, hides the other two, and hands a
 * hollow-out rectangle around its target to viewBg. onShow starts step 1, and each tap on the root
 * lowers clickCount, moving the guide to step 2, then step 3, then closing it.
 */
package com.common.support.majlis.ui.gift.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.ui.base.BaseGuideDialog
import com.common.support.majlis.ui.databinding.MajlisDialogRoomGuideGiftBinding
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.HollowOutView
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.startMargin
import com.common.support.utils.widget.visible

/**
 * 礼物引导弹窗
 */
class GiftGuideDialog() : BaseGuideDialog<MajlisDialogRoomGuideGiftBinding>() {

    /**
     * Counts down on each root tap: 3 to 2 shows step 2, 2 to 1 shows step 3, and 1 to 0
     * dismisses.
     */
    private var clickCount = 3 // 点击次数
    private lateinit var targetView1: View
    private lateinit var targetView2: View
    private lateinit var targetView3: View

    /**
     * False if the no-argument constructor was used, because only the three-view constructor
     * assigns the targets.
     */
    override fun isInitialized() = ::targetView1.isInitialized


    override fun createContentView(
        inflater: LayoutInflater, group: ViewGroup?
    ): MajlisDialogRoomGuideGiftBinding {
        return MajlisDialogRoomGuideGiftBinding.inflate(inflater, group, false)
    }

    private fun showStep1() {
        binding.apply {
            tvTip1.visible()
            ivTip1Indicator.visible()
            tvTip2.gone()
            ivTip2Indicator.gone()
            tvTip3.gone()
            ivTip3Indicator.gone()
        }
        // The spotlight follows the target's current on-screen rectangle, with 4dp corners here
        // and 30dp in steps 2 and 3.
        val info1 = getTargetViewRectF(targetView1)
        val dataList = listOf(
            HollowOutView.HollowInfo(info1, getDP(4))
        )
        binding.viewBg.setDataList(dataList)
        val margin: Float
        // The tip's start margin lands 15dp past the target's trailing edge. In RTL layouts the
        // start side is the right, so with a width of 1080, a left of 900 and 15dp as 45px, the
        // margin is 225.
        if (isRtlLayout()) {
            margin = ScreenUtils.appScreenWidth - info1.left + getDP(15).toFloat()
        } else {
            margin = info1.right + getDP(15).toFloat()
        }
        binding.tvTip1.startMargin(margin.toInt())
    }

    private fun showStep2() {
        binding.apply {
            tvTip1.gone()
            ivTip1Indicator.gone()
            tvTip2.visible()
            ivTip2Indicator.visible()
            tvTip3.gone()
            ivTip3Indicator.gone()
        }
        val info2 = getTargetViewRectF(targetView2)
        val dataList = listOf(
            HollowOutView.HollowInfo(info2, getDP(30))
        )
        binding.viewBg.setDataList(dataList)
    }

    private fun showStep3() {
        binding.apply {
            tvTip1.gone()
            ivTip1Indicator.gone()
            tvTip2.gone()
            ivTip2Indicator.gone()
            tvTip3.visible()
            ivTip3Indicator.visible()
        }
        val info3 = getTargetViewRectF(targetView3)
        val dataList = listOf(
            HollowOutView.HollowInfo(info3, getDP(30))
        )
        binding.viewBg.setDataList(dataList)
    }

    override fun onShow() {
        super.onShow()
        // Step 1 is posted on the root view with a 10 ms delay, so it runs after onShow returns.
        binding.root.postDelayed({
            showStep1()
        }, 10)
    }

    override fun initView() {
    }

    /**
     * The argument order maps each view to a step: targetView1 to step 1, targetView2 to step 2
     * and targetView3 to step 3.
     */
    constructor(targetView1: View, targetView2: View, targetView3: View) : this() {
        this.targetView1 = targetView1
        this.targetView2 = targetView2
        this.targetView3 = targetView3
    }

    override fun initEvent() {
        binding.root.unifiedClick {
            // The count drops before the check, so the first tap already yields 2.
            clickCount--
            when(clickCount) {
                2 -> {
                    showStep2()
                }
                1 -> {
                    showStep3()
                }
                else -> {
                    // Reached on the third tap, and on any later tap, since the count keeps
                    // falling below 0.
                    dismiss()
                }
            }
        }
    }

}
