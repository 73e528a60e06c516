/*
 * Shows one bag item in a full-screen preview and lets the user put it on or take it off. The item
 * comes in through the secondary constructor. initView picks the preview group that matches the
 * goods type and fills it, taking the avatar and name from the activity-scoped StoreViewModel. The
 * button asks the view model to flip the item's use status. The dialog then watches requestUseWear
 * and closes once a matching result arrives. Tapping the root view also closes it.
 */
package com.common.support.majlis.ui.store.bag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.common.support.majlis.core.data.request.BagGoodsModel
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogBagPreviewBinding
import com.common.support.majlis.ui.store.viewmodel.StoreViewModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.string
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.norrira.support.common.util.color

class BagPreviewDialog() :
    BaseFullScreenDialogFragment<MajlisDialogBagPreviewBinding>() {

    /**
     * Only the secondary constructor sets this, so it stays unset when the fragment is recreated
     * through the no-argument constructor.
     */
    lateinit var bagGoodsModel: BagGoodsModel

    constructor(bagGoodsModel: BagGoodsModel) : this() {
        this.bagGoodsModel = bagGoodsModel
    }

    // made again by the system without its goods: the base class closes it
    override fun isInitialized() = ::bagGoodsModel.isInitialized

    /**
     * The view model is scoped to the hosting activity, so requestUseWear and basicInfo are read
     * from that activity's shared instance rather than from one owned by this dialog.
     */
    private val vm: StoreViewModel by activityViewModels { StoreViewModel.factory }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogBagPreviewBinding {
        // The binding field is assigned before it is returned, because initView, initEvent and
        // setBtn all read binding directly.
        binding = MajlisDialogBagPreviewBinding.inflate(layoutInflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initEvent()
        initObserve()
        // Views, clicks and observers are all set up before the base class's onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initEvent() {
        binding.root.unifiedClick {
            dismissSafely()
        }
        binding.majlisBagPreviewTv.unifiedClick {
            // This sends the opposite of the current useStatus. An unworn item (false) asks for
            // true, and a worn item asks for false. The dialog never changes useStatus itself.
            vm.requestUserWear(
                bagGoodsModel.id,
                bagGoodsModel.goodsType,
                !bagGoodsModel.useStatus,
            )
        }
    }

    private fun initView() {
        // For FRAME, BUBBLE or PROFILE exactly one group is visible. Any other type hides all
        // three and leaves only the button.
        if (bagGoodsModel.goodsType == StoreGoodsType.FRAME) {
            binding.majlisAvatarGroup.visible()
        } else {
            binding.majlisAvatarGroup.gone()
        }
        if (bagGoodsModel.goodsType == StoreGoodsType.BUBBLE) {
            binding.majlisBubbleGroup.visible()
        } else {
            binding.majlisBubbleGroup.gone()
        }
        if (bagGoodsModel.goodsType == StoreGoodsType.PROFILE) {
            binding.majlisDecorateGroup.visible()
        } else {
            binding.majlisDecorateGroup.gone()
        }

        when (bagGoodsModel.goodsType) {
            StoreGoodsType.FRAME -> {
                binding.majlisStoreAvatarFrameIv.clear()
                // The first argument is true only when animationUrl is non-empty.
                binding.majlisStoreAvatarFrameIv.setFrameDirectly(
                    bagGoodsModel.animationUrl.isNotEmpty(),
                    bagGoodsModel.image,
                    bagGoodsModel.animationUrl
                )
                // With no basicInfo, an empty avatar URL is passed.
                ImageUtil.setUserAvatar(
                    binding.majlisStoreAvatarIv,
                    vm.basicInfo?.getAvatarUrl().orEmpty()
                )
            }

            StoreGoodsType.BUBBLE -> {
                MajlisBubbleUtil.loadBubble(binding.majlisStoreBubbleIv, bagGoodsModel.image)
            }

            StoreGoodsType.PROFILE -> {
                binding.majlisStoreDecorateSvga.clear()
                // Animated decorations play as SVGA, static ones load as an image
                when {
                    bagGoodsModel.animationUrl.isNotEmpty() -> {
                        binding.majlisStoreDecorateSvga.setAnimation(bagGoodsModel.animationUrl)
                    }

                    else -> {
                        ImageUtil.setImage(
                            binding.majlisStoreDecorateSvga,
                            bagGoodsModel.image
                        )
                    }
                }
                ImageUtil.setUserAvatar(
                    binding.majlisStoreDecorateAvatarIv,
                    vm.basicInfo?.getAvatarUrl().orEmpty()
                )
                // If basicInfo is null, the nickname text is set to null.
                binding.majlisStoreDecorateNicknameTv.text = vm.basicInfo?.getName()
            }

            else -> Unit
        }
        setBtn()
    }

    private fun setBtn() {
        binding.majlisBagPreviewTv.apply {
            // When useStatus is false, the button shows the use text with the wear background,
            // text colour FC98 and stroke FC99. When it is true, it shows the cancel text with the
            // unwear background, FC96 and FC97.
            text = if (!bagGoodsModel.useStatus) {
                string(R.string.majlis_store_bag_use)
            } else {
                string(R.string.majlis_store_bag_cancel)
            }
            setBackgroundResource(
                if (bagGoodsModel.useStatus) {
                    R.drawable.majlis_ic_btn_global_unwear_48
                } else {
                    R.drawable.majlis_ic_btn_global_wear_48
                }
            )
            setTextColor(
                color(
                    if (bagGoodsModel.useStatus) {
                        R.color.majlis_FC96
                    } else {
                        R.color.majlis_FC98
                    }
                )
            )
            setStrokeByDraw(
                color(
                    if (bagGoodsModel.useStatus) {
                        R.color.majlis_FC97
                    } else {
                        R.color.majlis_FC99
                    }
                )
            )
        }
    }

    private fun initObserve() {
        observe(vm.requestUseWear) {
            // it.first is the goods type of the request. A THEME result never closes this dialog.
            // Any other type closes it only when it.second is true.
            if (it.first != StoreGoodsType.THEME && it.second) {
                dismissSafely()
            }
        }
    }
}
