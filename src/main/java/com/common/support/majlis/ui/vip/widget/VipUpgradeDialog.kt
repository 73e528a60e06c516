/*
 * Shows a full-screen dialog that congratulates the user on reaching a new VIP level. After the
 * view is created it first sizes the artwork and text, then fills in text from the view model,
 * then sets up the click handlers, in that order. Most sizes, margins and text sizes are worked
 * out from the screen width, so the layout scales with the device. A light animation plays on the
 * background glow and is cleared when the dialog is dismissed.
 */
package com.common.support.majlis.ui.vip.widget

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.fragment.app.viewModels

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogVipUpgradeBinding
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.vip.viewmodel.VipMainViewModel
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.widget.bottomMargin
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.setHeight
import com.common.support.utils.widget.setViewWidth
import com.common.support.utils.widget.topMargin

/**
 * 升级弹窗
 * 编码顺序：
 *      1. initView
 *      2. initData
 *      3. initEvent
 */

class VipUpgradeDialog : BaseFullScreenDialogFragment<MajlisDialogVipUpgradeBinding>() {

    /**
     * Scoped to this dialog fragment through viewModels(); initData reads the level and effective
     * time from it.
     */
    private val viewModel: VipMainViewModel by viewModels()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = MajlisDialogVipUpgradeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        //light animation
        val pluse = AnimationUtils.loadAnimation(
            context, R.anim.majlis_anim_vip_upgrade_light
        )
        // fillAfter keeps the view at the animation's end state when it finishes instead of
        // snapping back.
        pluse.fillAfter = true
        binding.ivBgLight.startAnimation(pluse)

        // The glow height is the screen width minus 85dp; dividing by 1.0f leaves the value
        // unchanged.
        binding.ivBgLight.setHeight(((ScreenUtils.getScreenWidth() - getDP(85f)) / 1.0f).toInt())
        // sizes below are scaled from the main background height
        val layoutHeight = (ScreenUtils.getScreenWidth() - getDP(32f)) / 1.071875f

        // The sizes below are ratios of layoutHeight: if the screen width minus 32dp is 343px,
        // layoutHeight is 320, giving an icon width of 125, a congratulations top margin of 154,
        // upgrade text of 22px with a bottom margin of 9, and effective text of 13px with a bottom
        // margin of 35.
        binding.ivBgMain.setHeight(layoutHeight.toInt())
        binding.ivLevel.setViewWidth((layoutHeight / 2.56f).toInt())
        binding.tvCongratulations.topMargin(
            (layoutHeight / 2.077922f).toInt()
        )
        // This size (320/17.78 = 18px) is replaced by the later setTextSize call on the same view.
        binding.tvUpgrade.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (layoutHeight / 17.777779f)
        )
        binding.tvUpgrade.bottomMargin(
            (layoutHeight / 35.555557f).toInt()
        )
        // Caps the upgrade text at about 59% of the screen width; 1080px gives 633px.
        binding.tvUpgrade.maxWidth = (ScreenUtils.getScreenWidth() / 1.7045455f).toInt()
        binding.tvUpgrade.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (layoutHeight / 14.545455f)
        )
        binding.tvEffective.bottomMargin(
            (layoutHeight / 9.142858f).toInt()
        )
        binding.tvEffective.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (layoutHeight / 24.615385f)
        )
    }

    private fun initData() {
        with(VipUtils) {
            // Called inside with(VipUtils), so showVipIcon is resolved in that object's scope and
            // gets the level image view along with the current level.
            showVipIcon(binding.ivLevel, viewModel.myVipLevel)
        }
        // The level is converted to a string for the format resource, while the effective time is
        // passed in unchanged.
        binding.tvUpgrade.text = getString(
            R.string.majlis_vip_upgrade_upgrade_tip,
            viewModel.myVipLevel.toString()
        )
        binding.tvEffective.text = getString(
            R.string.majlis_vip_upgrade_effective,
            viewModel.myEffectiveTime
        )
    }

    private fun initEvent() {
        //关闭
        binding.ivClose.unifiedClick {
            // Both buttons only dismiss the fragment, and onDismiss then stops the glow.
            this@VipUpgradeDialog.dismissSafely()
        }
        //查看权益
        binding.tvViewBenefits.unifiedClick {
            this@VipUpgradeDialog.dismissSafely()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the glow animation that initView started on the view.
        binding.ivBgLight.clearAnimation()
    }
}
