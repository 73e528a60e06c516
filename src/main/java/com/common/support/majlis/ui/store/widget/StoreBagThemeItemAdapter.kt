/*
 * Binds bag theme goods into item rows. onBindViewHolder reads each BagGoodsModel from the
 * adapter's list and sets the row's name, tag, image, selection mark, expiry badge and use/cancel
 * button. Row and button clicks go to the two optional callbacks. notifyUseItem moves the
 * useStatus flag between list entries by replacing them with copies, then refreshes both rows so
 * the selector and button follow the flag.
 */
package com.common.support.majlis.ui.store.widget

import android.view.LayoutInflater
import com.common.support.majlis.core.data.request.BagGoodsModel
import com.common.support.majlis.core.utils.getTime
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisItemBagThemeBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.norrira.support.common.util.color
import com.norrira.support.common.util.string

/**
 * 装扮-主题
 */
internal class StoreBagThemeItemAdapter(
    private val onItemClick: ((position: Int, itemData: BagGoodsModel) -> Unit)? = null,
    private val onUseClick: ((position: Int, itemData: BagGoodsModel) -> Unit)? = null
) : CommonAdapter<BagGoodsModel, MajlisItemBagThemeBinding>(
    { parent, _ ->
        MajlisItemBagThemeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    },
    { _, _, _ -> }
) {

    override fun onBindViewHolder(itemHolder: ViewHolder<MajlisItemBagThemeBinding>, position: Int) {
        val binding = itemHolder.itemBinding
        val itemData = getDataList()[position]

        binding.majlisItemBagThemeNameTv.text = itemData.name
        binding.majlisItemBagThemeTagIv.apply {
            if (itemData.tag == 1) visible() else gone()
        }
        // The item with id 0 shows the bundled default room background and hides the placeholder
        // at once. Other items keep the placeholder until the image listener fires.
        if (itemData.id == 0L) {
            ImageUtil.setImage(binding.majlisItemBagThemeIv, R.drawable.majlis_ic_room_bg_default)
            binding.majlisItemBagThemeIvPlaceholder.gone()
        } else {
            ImageUtil.setImageWithListener(binding.majlisItemBagThemeIv, itemData.imageSmall) {
                binding.majlisItemBagThemeIvPlaceholder.gone()
            }
        }

        binding.majlisItemSelectorIv.apply {
            if (itemData.useStatus) visible() else gone()
        }
        binding.majlisItemBagThemeCountdownBg.apply {
            // The badge shows only for a non-zero getTime result below 8,553,600 (99*24*60*60).
            // For example, 3600 is shown and 0 is hidden.
            if (getTime(itemData.expired) < 99 * 24 * 60 * 60 && getTime(itemData.expired) != 0L) {
                visible()
            } else {
                gone()
            }
        }
        // The background is chosen apart from visibility: results below 3600 (60*60) get red,
        // others green. So 3599 is red and 3600 is green, and a hidden zero badge would also be
        // red.
        binding.majlisItemBagThemeCountdownBg.setBackgroundResource(
            if (getTime(itemData.expired) < 60 * 60) {
                R.drawable.majlis_shape_gradient_countdown_red
            } else {
                R.drawable.majlis_shape_gradient_countdown_green
            }
        )
        binding.majlisItemBagThemeCountdownBg.rotationYRtlIf180Else0()
        binding.majlisItemBagThemeCountdownTv.apply {
            if (getTime(itemData.expired) < 99 * 24 * 60 * 60 && getTime(itemData.expired) != 0L) {
                visible()
            } else {
                gone()
            }
        }
        binding.majlisItemBagThemeCountdownTv.text =
            MajlisDateUtils.storeTime(getTime(itemData.expired))

        binding.majlisItemBagThemeTv.apply {
            setBackgroundResource(
                if (itemData.useStatus) R.drawable.majlis_ic_btn_global_unwear_32 else R.drawable.majlis_ic_btn_global_wear_32
            )
            setTextColor(color(if (itemData.useStatus) R.color.majlis_FC96 else R.color.majlis_FC98))
            setStrokeByDraw(color(if (itemData.useStatus) R.color.majlis_FC97 else R.color.majlis_FC99))
            text = string(if (itemData.useStatus) R.string.majlis_store_bag_cancel else R.string.majlis_store_bag_use)
            // The item is re-read from the list at click time, so after notifyUseItem swaps in a
            // copy, the callback gets that copy. The position is still the one captured at bind.
            unifiedClick {
                onUseClick?.invoke(position, getDataList()[position])
            }
        }

        binding.root.unifiedClick {
            onItemClick?.invoke(position, getDataList()[position])
        }
    }

    /**
     * 修改已使用标识
     */
    fun notifyUseItem(itemId: Long) {
        // When nothing matches, find yields null and indexOf returns -1.
        val preUseIndex =
            getDataList().indexOf(getDataList().find { it.useStatus }) // 当前已使用项索引
        var curUseIndex =
            getDataList().indexOf(getDataList().find { it.id == itemId }) // 使用项索引
        // Tapping the item already in use switches use to the id 0 item. For example, if index 2
        // is in use and itemId belongs to index 2, index 2 is cleared and the id 0 entry is set.
        // When neither lookup matches, both are -1 and the id 0 entry is chosen too.
        if (preUseIndex == curUseIndex) { // 再次选中当前项时改为使用 id 为 0 的项
            curUseIndex = getDataList().indexOf(getDataList().find { it.id == 0L })
        }

        // Entries are replaced with copies rather than changed in place. The -1 guards skip
        // indexes for which no item was found.
        if (preUseIndex != -1) {
            getDataList()[preUseIndex] = getDataList()[preUseIndex].copy(useStatus = false)
        }
        if (curUseIndex != -1) {
            getDataList()[curUseIndex] = getDataList()[curUseIndex].copy(useStatus = true)
        }

        // Both rows are rebound so their selector, button colours and text match the new flags.
        notifyItemChanged(preUseIndex)
        notifyItemChanged(curUseIndex)
    }

}
