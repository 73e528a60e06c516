/*
 * Shows a full-screen dialog for a user level upgrade and its reward. show stores a
 * UserLevelUpgradeModel under a fixed argument key, onCreate restores it, and onViewCreated runs
 * initView. initView sets the title from the level id and shows the reward name. It gives the
 * animation view a width chosen by reward type, then shows either an animation or a static image.
 */
package com.common.support.majlis.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.notification.UserLevelUpgradeModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogUserLevelUpgradeBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.setViewWidth
import com.common.support.utils.getDP
import com.norrira.support.common.util.safeToString
import ijiami_SDK_Auth.s.s.s

/**
 * 描述:用户等级升级dialog
 */
class UserLevelUpgradeDialog : BaseFullScreenDialogFragment<MajlisDialogUserLevelUpgradeBinding>() {

    /**
     * Null when the arguments lack the model; initView then returns before it even wires the close
     * button.
     */
    private var data: UserLevelUpgradeModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data = arguments?.getParcelable(KEY_USER_LEVEL_UPGRADE_MODEL)
    }

    private fun initView() {
        val binding = this.binding
        val data = data ?: return

        binding.tvGetRewards.unifiedClick {
            dismissAllowingStateLossSafely()
        }

        binding.tvTitle.text =
            getString(R.string.majlis_level_upgrade_dialog_hint, data.levelId.safeToString())

        binding.tvGiftName.text = data.rewardName

        // rewardType is compared as a string against four constant strings. The first match sets
        // the view to 125 or 200 dp, and a type matching none keeps the layout's own width.
        when (data.rewardType.safeToString()) {
            s.d(byteArrayOf(), "") -> {
                binding.svgaGift.setViewWidth(getDP(125))
            }

            s.d(byteArrayOf(), "") -> {
                binding.svgaGift.setViewWidth(getDP(200))
            }

            s.d(byteArrayOf(), "") -> {
                binding.svgaGift.setViewWidth(getDP(125))
            }

            s.d(byteArrayOf(), "") -> {
                binding.svgaGift.setViewWidth(getDP(200))
            }
        }

        // A null or empty rewardGif falls back to loading rewardUrl as a still image; otherwise
        // the animation source is played. clear runs first on both paths so an earlier animation
        // is not left on the view.
        if (data.rewardGif.isNullOrEmpty()) {
            binding.svgaGift.clear()
            ImageUtil.setImage(binding.svgaGift, data.rewardUrl)
        } else {
            binding.svgaGift.clear()
            binding.svgaGift.setAnimation(data.rewardGif)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun createContentView(
        inflater: LayoutInflater, root: ViewGroup?
    ): MajlisDialogUserLevelUpgradeBinding {
        return MajlisDialogUserLevelUpgradeBinding.inflate(inflater, root, false)
    }

    companion object {
        private val KEY_USER_LEVEL_UPGRADE_MODEL = s.d(byteArrayOf(), "")

        fun show(activity: FragmentActivity, data: UserLevelUpgradeModel) {
            UserLevelUpgradeDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_USER_LEVEL_UPGRADE_MODEL, data)
                }
            }.show(activity)
        }
    }
}
