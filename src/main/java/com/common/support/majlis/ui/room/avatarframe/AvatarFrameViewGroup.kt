/*
 * Shows one avatar-frame store item: the frame, animated when the item has an animation URL and a
 * static icon otherwise, drawn over the user's avatar, plus a currency icon, the price and an
 * optional label mark. Callers fill it through init, which must run before data is read, and show
 * or hide the selection background with setSelected and setUnselected.
 */
package com.common.support.majlis.ui.room.avatarframe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisIncludeItemSendAvatarFrameBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class AvatarFrameViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: MajlisIncludeItemSendAvatarFrameBinding =
        MajlisIncludeItemSendAvatarFrameBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set only by init; reading it before the first init call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: StoreGoodsModel
        private set

    init {
        val padding = resources.getDimensionPixelOffset(R.dimen.majlis_backpack_item_padding)
        setPadding(padding, padding, padding, padding)
    }

    fun init(avatarUrl: String, data: StoreGoodsModel) {
        this.data = data
        // Runs before either branch below loads anything, so a reused view starts from a cleared
        // frame whichever branch ran last time.
        binding.ivAvatarFrame.clear()
        if (data.animationUrl.length > 0) {
            binding.ivAvatarFrame.setAnimation(data.animationUrl)
        } else {
            ImageUtil.setImage(binding.ivAvatarFrame, data.icon)
        }

        ImageUtil.setUserAvatar(binding.ivAvatar, avatarUrl)

        // Gold is checked before diamond; an item in neither currency hides the icon but still
        // shows its price text.
        if (data.isGoldCurrency()) {
            binding.ivPrice.visible()
            binding.ivPrice.setImageResource(R.drawable.majlis_ic_wallet_gold)
        } else if (data.isDiamondCurrency()) {
            binding.ivPrice.visible()
            binding.ivPrice.setImageResource(R.drawable.majlis_ic_wallet_diamond)
        } else {
            binding.ivPrice.gone()
        }

        binding.tvPrice.text = data.price.toString()
        // An empty label hides the mark, though the image load below still runs with that empty
        // label.
        binding.ivMark.visibility =
            if (data.label.length > 0) View.VISIBLE else View.GONE
        ImageUtil.setImage(binding.ivMark, data.label)
    }

    fun setSelected() {
        binding.viewBg.visible()
    }

    fun setUnselected() {
        binding.viewBg.gone()
    }
}
