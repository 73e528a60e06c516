/*
 * Lays out store goods as a two-column grid of cells. getItemCount adds one blank cell when the
 * item count is odd, and onBindViewHolder hides that cell's content. For each real cell, the
 * goodsType given at construction decides which image view shows. For FRAME goods, the choice also
 * depends on whether the item has an animationUrl. The mutable index field holds the selected
 * position, and a tap moves it and rebinds the old and new cells. For FRAME goods, the attach and
 * detach hooks restart and clear the animation, so frames play only while their cell is on screen.
 */
package com.common.support.majlis.ui.store.widget

import android.view.LayoutInflater

import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisItemStoreBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.isVisible
import com.common.support.utils.widget.setDrawableStartWithSize
import com.common.support.utils.widget.visible
import com.norrira.support.common.util.drawable

import ijiami_SDK_Auth.s.s.s

/**
 * The onBindViewHolder lambda passed to CommonAdapter is empty because this class overrides
 * onBindViewHolder itself. onItemClick gets the tapped position and its model before the selection
 * moves.
 */
class StoreItemAdapter(private val goodsType: StoreGoodsType, private val onItemClick: ((position: Int, item: StoreGoodsModel) -> Unit)? = null) :
    CommonAdapter<StoreGoodsModel, MajlisItemStoreBinding>({ parent, _ ->
        MajlisItemStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }, onBindViewHolder = { _, _, _ ->

    }) {
    // Position of the selected cell. It starts at 0, so the first cell draws as selected before
    // any tap.
    var index = 0
    override fun onBindViewHolder(holder: ViewHolder<MajlisItemStoreBinding>, position: Int) {
        val binding = holder.itemBinding
        // A value of 0 means an even position, which is the start column. For example, position 3
        // gives 1, so it counts as the other column. The divider drawable is then swapped between
        // start and end according to isRtlLayout.
        val isLeft = position % 2
        binding.majlisItemStoreDividerIv.setBackgroundResource(
            if (isLeft == 0) {
                if (isRtlLayout()) R.drawable.majlis_ic_store_item_divider_end else R.drawable.majlis_ic_store_item_divider_start
            } else {
                if (!isRtlLayout()) R.drawable.majlis_ic_store_item_divider_end else R.drawable.majlis_ic_store_item_divider_start
            }
        )
        // Only even cells show the left image and only odd cells show the right one, so exactly
        // one of the two is visible in each cell.
        binding.majlisItemStoreLeftIv.let {
            if (isLeft == 0) {
                visible(it)
            } else {
                gone(it)
            }
        }
        binding.majlisItemStoreRightIv.let {
            if (isLeft != 0) {
                visible(it)
            } else {
                gone(it)
            }
        }
        // Positions at or beyond the data size can only be the padding cell. For example, 5 items
        // give a count of 6, and position 5 takes the else branch.
        if (position < getDataList().size) {
            visible(binding.majlisItemStoreGroup)
            val item = getDataList().getOrNull(position)
            val animationUrl = item?.animationUrl ?: ""
            // FRAME goods show the static image when there is no animation URL and the animated
            // view when there is one. Every other type hides both views.
            binding.majlisItemStoreIv.let {
                if (this.goodsType == StoreGoodsType.FRAME && animationUrl.isEmpty()) {
                    visible(it)
                } else {
                    gone(it)
                }
            }
            binding.majlisItemStoreFrame.let {
                if (this.goodsType == StoreGoodsType.FRAME && animationUrl.isNotEmpty()) {
                    visible(it)
                } else {
                    gone(it)
                }
            }
            binding.majlisItemStoreBubbleIv.let {
                if (this.goodsType == StoreGoodsType.BUBBLE) {
                    visible(it)
                } else {
                    gone(it)
                }
            }
            binding.majlisItemStoreProfileIv.let {
                if (this.goodsType == StoreGoodsType.PROFILE) {
                    visible(it)
                } else {
                    gone(it)
                }
            }

            // Read before the click handler below changes index, so it reflects the selection at
            // bind time.
            val selected = index == position
            val model = getDataList()[position]

            binding.majlisItemStoreNameTv.text = model.name
            // Activity goods show a fixed label in place of the numeric price.
            binding.majlisItemStorePriceIv.text =
                if (!model.isActivityGoods()) {
                    model.price.toString()
                } else {
                    string(R.string.majlis_store_only_activity)
                }

            binding.majlisItemStorePriceSpilt.text = if (model.period > 0 && !model.isActivityGoods()) s.d(byteArrayOf(), "") else ""

            // The duration text appears only when period is positive and the item is not an
            // activity item. For example, a period of 7 is formatted into majlis_store_day, and in
            // every other case the text is empty.
            binding.majlisItemStoreTimeIv.text =
                if (model.period > 0 && !model.isActivityGoods()) String.format(string(R.string.majlis_store_day),model.period) else ""
            // When ImageUtil resolves a coin icon, it is drawn at 16dp. Otherwise a transparent
            // color at size 0 is set, so a recycled view does not keep the previous item's icon.
            ImageUtil.getCoinType(model.coinType)?.let {
                binding.majlisItemStorePriceIv.setDrawableStartWithSize(it, getDP(16))
            } ?: run {
                binding.majlisItemStorePriceIv.setDrawableStartWithSize(R.color.majlis_00000000, getDP(0))
            }

            ImageUtil.setImage(binding.majlisItemTagIv, model.label)

            binding.majlisItemStoreCountdownIv.let {
                // The badge is visible only when showExpired is above 1. Its background and text
                // are still set in every case, so a value of 7200 gives green and 1800 gives red.
                if (model.showExpired > 1) {
                    visible(it)
                } else {
                    gone(it)
                }
                // Green while more than an hour (3600 s) remains, red otherwise
                it.background = drawable(
                    if (3600L < model.showExpired) R.drawable.majlis_ic_store_item_time_bg_green else R.drawable.majlis_ic_store_item_time_bg_red
                )
                // The background mirrors itself under a right-to-left layout.
                it.background.isAutoMirrored = true
                it.text = MajlisDateUtils.storeTime(model.showExpired)
            }



            when (goodsType) {
                StoreGoodsType.FRAME -> {
                    if (animationUrl.isEmpty()) {
                        ImageUtil.setImage(binding.majlisItemStoreIv, model.icon, R.drawable.majlis_ic_banner_goods_placeholder)
                    } else {
                        // The frame view is cleared first so a recycled view drops the previous
                        // animation. The default view stays visible until onCompleteAction hides
                        // it once the new animation is set.
                        binding.majlisItemStoreFrame.clear()
                        visible(binding.majlisItemStoreFrameDefault)
                        binding.majlisItemStoreFrame.setAnimation(animationUrl, onCompleteAction = {
                            gone(binding.majlisItemStoreFrameDefault)
                        })
                    }
                }
                StoreGoodsType.BUBBLE -> {
                    binding.majlisItemStoreBubbleIv.rotationYRtlIf180Else0()
                    ImageUtil.setImage(binding.majlisItemStoreBubbleIv, model.icon, R.drawable.majlis_ic_banner_goods_placeholder)
                }
                StoreGoodsType.PROFILE -> {
                    ImageUtil.setImage(binding.majlisItemStoreProfileIv, model.icon, R.drawable.majlis_ic_banner_goods_placeholder)
                }
                else -> {}
            }

            // The selected cell gets the highlight drawable and every other cell gets a
            // transparent color, which also resets recycled cells.
            binding.majlisItemStoreSelectBgIv.setBackgroundResource(if (selected) R.drawable.majlis_ic_store_goods_selected else R.color.majlis_00000000)

            // The position is captured at bind time. Both the new and the previous positions are
            // rebound so the old highlight clears. Tapping the already selected cell notifies the
            // same position twice.
            binding.majlisItemStoreSelectBgIv.unifiedClick {
                onItemClick?.invoke(position, getDataList()[position])
                val i = index
                index = position
                notifyItemChanged(position)
                notifyItemChanged(i)
            }
        } else {
            // This is the padding cell. Its group and every content view are made invisible, and
            // the divider and side image set above stay as bound.
            invisible(binding.majlisItemStoreGroup)
            invisible(binding.majlisItemStoreCountdownIv)
            invisible(binding.majlisItemStoreIv)
            invisible(binding.majlisItemStoreFrame)
            invisible(binding.majlisItemStoreFrameDefault)
            invisible(binding.majlisItemStoreBubbleIv)
            invisible(binding.majlisItemStoreProfileIv)
        }
    }

    // Pads an odd item count with one empty cell so every row holds two cells
    override fun getItemCount(): Int {
        return if (getDataList().size % 2 == 0) getDataList().size else getDataList().size + 1
    }

    // For real FRAME cells, view visibility is derived again from the model each time the cell is
    // attached, because detach may have cleared the animation. Here a null URL counts the same as
    // an empty one.
    override fun onViewAttachedToWindow(holder: ViewHolder<MajlisItemStoreBinding>) {
        if (goodsType == StoreGoodsType.FRAME && holder.layoutPosition < getDataList().size) {
            val model = getDataList()[holder.layoutPosition]
            holder.itemBinding.majlisItemStoreIv.let {
                if (model.animationUrl.isNullOrEmpty() == true) {
                    visible(it)
                } else {
                    gone(it)
                }
            }
            holder.itemBinding.majlisItemStoreFrame.let {
                if (model.animationUrl.isNullOrEmpty() == true) {
                    gone(it)
                } else {
                    visible(it)
                }
            }

            holder.itemBinding.majlisItemStoreFrameDefault.let {
                if (model.animationUrl.isNullOrEmpty() == true) {
                    gone(it)
                } else {
                    visible(it)
                }
            }

            // The animation restarts on every attach, and the default view stays shown until
            // onCompleteAction hides it.
            if (model.animationUrl.isNotEmpty()) {
                holder.itemBinding.majlisItemStoreFrame.setAnimation(model.animationUrl, onCompleteAction = {
                    gone(holder.itemBinding.majlisItemStoreFrameDefault)
                })
            }
        }
        super.onViewAttachedToWindow(holder)
    }

    // For real FRAME cells, the frame view is cleared only when it is visible, which means the
    // bound item has an animation.
    override fun onViewDetachedFromWindow(holder: ViewHolder<MajlisItemStoreBinding>) {
        if (goodsType == StoreGoodsType.FRAME && holder.layoutPosition < getDataList().size) {
            val model = getDataList()[holder.layoutPosition]
            holder.itemBinding.majlisItemStoreFrame.let {
                if (it.isVisible()) {
                    holder.itemBinding.majlisItemStoreFrame.clear()
                }
            }
        }
        // The base class handling runs after the frame cleanup.
        super.onViewDetachedFromWindow(holder)
    }
}
