/*
 * Binds one reward entry into its row: it sets the quantity text, then tries the animated image
 * and returns early if it is used. Otherwise it falls back to the static image, or hides the image
 * views when no static URL exists.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.core.data.request.SystemRewardItemModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRewardBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.MajlisMaxHeightRecyclerView
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

import kotlin.jvm.functions.Function3

class RewardItemBinder(val helper: ActivitiesSystemMessageAdapter.RewardViewHolderHelper, val recyclerView: MajlisMaxHeightRecyclerView) :
    Function3<CommonAdapter.ViewHolder<MajlisRecyclerItemChatMessageRewardBinding>, SystemRewardItemModel, Int, Unit> {
    override fun invoke(
        holder: CommonAdapter.ViewHolder<MajlisRecyclerItemChatMessageRewardBinding>,
        model: SystemRewardItemModel,
        position: Int,
    ) {
        val binding = holder.itemBinding

        // The helper builds the quantity text from the quantity and validity period, using the
        // recycler view's context.
        binding.tvQuantity.text = helper.getShowText(recyclerView.context, model.quantity, model.validPeriodInSeconds)

        if (model.isDynamic) {
            val fileUrl = MajlisCoreEngine.configEngine.getResourceUrl(model.dynamicImageName)
            // A dynamic model whose image name resolves to an empty URL is handled as static; for
            // example, isDynamic true with an empty resolved URL ends in the static branch below.
            val isUrlLegal = fileUrl.isNotEmpty()
            if (isUrlLegal) {
                //显示动态,匹配占位
                binding.ivStatic.gone()

                binding.ivDynamic.visible()
                binding.ivDynamicPlaceholder.visible()

                binding.ivDynamic.setAnimation(
                    fileUrl,
                    onCompleteAction = RewardHideDynamicPlaceholder(binding),
                    onErrorAction = RewardShowDynamicPlaceholder(binding)
                )
                // Returning here keeps the static path below from hiding the animated view that
                // was just shown.
                return
            }
        }
        //显示静态,匹配占位
        binding.ivDynamic.gone()
        val staticUrl = model.staticImageUrl
        if (staticUrl.isNotEmpty()) {
            //显示静态,匹配占位
            binding.ivStatic.visible()
            binding.ivStaticPlaceholder.visible()

            // The image is requested at 64 by 64 dp, with a callback built from the binding as the
            // resource-ready listener.
            ImageUtil.setImageWithListener(
                binding.ivStatic, staticUrl, getDP(64), getDP(64), resourceReady = RewardHideStaticPlaceholder(binding)
            )
        } else {
            // With no usable image URL, the static image and its placeholder are hidden as well.
            binding.ivStatic.gone()
            binding.ivStaticPlaceholder.gone()
        }
    }
}
