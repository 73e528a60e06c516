/*
 * Bottom dialog for one gift-wall entry, showing a level-based background, the gift image and its
 * name. When the viewer is not the owner, it also shows a send button whose label and selected
 * state follow the entry's takeOff flag. buildAndShow goes through the four-argument constructor,
 * which stores the host, model, owner flag and click listener. onViewCreated then fills the views
 * from these, and a button click hands this dialog and the model to the listener.
 */
package com.common.support.majlis.ui.gift.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.data.request.GiftWallModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.databinding.DialogGiftWallUserBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.setBuyBtnSelectedStatus
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.utils.string
import com.common.support.utils.widget.gone

class GiftWallUserDialog() :
    BaseBottomAnimDialogFragment<DialogGiftWallUserBinding>() {
    companion object {
        fun buildAndShow(
            activity: FragmentActivity,
            model: GiftWallModel,
            isMe: Boolean,
            listener: (d: GiftWallUserDialog, model: GiftWallModel) -> Unit
        ) {
            GiftWallUserDialog(activity, model, isMe, listener).show(activity)
        }
    }

    private var hostActivity: FragmentActivity? = null
    private lateinit var data: GiftWallModel
    private var isMe: Boolean = false
    private lateinit var listener: (d: GiftWallUserDialog, model: GiftWallModel) -> Unit

    /**
     * These fields must be set before show, since initView reads data and listener once the view
     * exists.
     */
    constructor(
        hostActivity: FragmentActivity,
        data: GiftWallModel,
        isMe: Boolean,
        listener: (d: GiftWallUserDialog, model: GiftWallModel) -> Unit
    ) : this() {
        this.hostActivity = hostActivity
        this.data = data
        this.isMe = isMe
        this.listener = listener
    }

    /**
     * The click handler is attached under both labels, so a listener that treats taken-off gifts
     * differently has to check takeOff itself.
     */
    private fun dealWithSendAndTipView(binding: DialogGiftWallUserBinding) {
        if (isMe) {
            binding.tvSendGift.gone()
        } else {
            binding.tvSendGift.setBuyBtnSelectedStatus(data.takeOff.not())
            if (data.takeOff) {
                binding.tvSendGift.text = string(R.string.majlis_userinfo_gift_takeoff)
            } else {
                binding.tvSendGift.text = string(R.string.majlis_userinfo_gift_send)
            }
            binding.tvSendGift.unifiedClick {
                listener(this, data)
            }
        }
    }

    private fun initView() {
        val binding = binding
        showCommonViewOnAllCondition(binding)
        dealWithSendAndTipView(binding)
    }

    /**
     * Fills the parts shown to every viewer, whether or not isMe is set.
     */
    private fun showCommonViewOnAllCondition(binding: DialogGiftWallUserBinding) {
        //設定禮物牆背景
        binding.ivGiftBg.setImageResource(ImageUtil.getGiftWallBg(data.level))
        //設定中間禮物圖
        ImageUtil.setImage(
            binding.ivGift,
            data.imageUrl,
            placeholderRes = R.drawable.majlis_ic_gift_placeholder
        )
        binding.tvGiftName.text = data.name
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initView()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): DialogGiftWallUserBinding =
        DialogGiftWallUserBinding.inflate(inflater, container, false)

    /**
     * An instance made by the no-argument constructor reports false here, because its lateinit
     * data and listener stay unset and reading them would throw
     * UninitializedPropertyAccessException.
     */
    override fun isInitialized(): Boolean = this.hostActivity != null

    override fun openBlurEffect(): BlurModel? = null
}
