/*
 * Shows a full-screen dialog for a granted new-user reward. show packs a NewUserRewardModel into
 * the arguments bundle, onCreate reads it back, and onViewCreated calls initView to fill the
 * binding made by createContentView. The gold amount and the gift count are each drawn as one
 * image per decimal digit. The gift name is highlighted inside the formatted text, and the button
 * dismisses the dialog.
 */
package com.common.support.majlis.ui.account

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.notification.NewUserRewardModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogNewUserRewardsGetBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import ijiami_SDK_Auth.s.s.s

/**
 * 描述:新用户奖励领取成功的dialog
 */
class NewUserRewardsGetDialog :
    BaseFullScreenDialogFragment<MajlisDialogNewUserRewardsGetBinding>() {

    /**
     * Null until onCreate reads the arguments, and it stays null if the dialog was built without
     * show; initView then does nothing.
     */
    private var data: NewUserRewardModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data = arguments?.getParcelable(KEY_NewUserRewardModel)
    }

    private fun initView() {
        val binding = this.binding
        val data = data ?: return

        binding.llGoldNumber.removeAllViews()
        // Each character of the decimal string becomes a 17 by 20 dp ImageView whose resource
        // ImageUtil picks for that digit, so 250 gives three images for '2', '5' and '0'. The
        // removeAllViews call above keeps repeated calls from stacking digits.
        data.goldAmount.toString().toCharArray().forEach {
            binding.llGoldNumber.addView(ImageView(context).apply {
                setImageResource(
                    ImageUtil.getGiftQuantityRes(it)
                )
            }, getDP(17), getDP(20))
        }

        ImageUtil.setImage(binding.ivGift, data.giftUrl, R.drawable.majlis_ic_gift_placeholder)
        binding.tvGiftName.run {
            val content = getString(R.string.majlis_rewards_get_gift, data.giftName)
            // 高亮显示礼物名
            val tagIndex = content.lastIndexOf(data.giftName)
            // When the formatted string does not contain the name, the plain text is shown without
            // a span.
            if (tagIndex == -1) {
                text = content
                return@run
            }
            val spannableString = SpannableString(content)
            spannableString.setSpan(
                ForegroundColorSpan(color(R.color.majlis_FFFDF652)),
                tagIndex,
                tagIndex + data.giftName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setText(
                spannableString,
                TextView.BufferType.SPANNABLE
            )
        }
        binding.llGiftNumber.removeAllViews()
        data.giftNum.toString().toCharArray().forEach {
            binding.llGiftNumber.addView(ImageView(context).apply {
                setImageResource(
                    ImageUtil.getGiftQuantityRes(it)
                )
            }, getDP(17), getDP(20))
        }

        binding.tvGetRewards.unifiedClick {
            dismissAllowingStateLossSafely()
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun createContentView(
        inflater: LayoutInflater, root: ViewGroup?
    ): MajlisDialogNewUserRewardsGetBinding {
        return MajlisDialogNewUserRewardsGetBinding.inflate(inflater, root, false)
    }

    companion object {
        /**
         * Argument key shared by show and onCreate for the parcelable model.
         */
        private val KEY_NewUserRewardModel = s.d(byteArrayOf(), "")

        fun show(activity: FragmentActivity, data: NewUserRewardModel) {
            NewUserRewardsGetDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_NewUserRewardModel, data)
                }
            }.show(activity)
        }
    }
}
