/*
 * Shows store theme goods as a grid with three cards per row. Each adapter item is a Triple, and
 * onBindViewHolder passes each slot to bind, which fills in one theme card. The second and third
 * cards are hidden when their slot is null, but they keep their space. A click reports the flat
 * index position*3+slot to onItemClick.
 */
package com.common.support.majlis.ui.store.widget

import android.view.LayoutInflater

import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisItemThemeStoreBinding
import com.common.support.majlis.ui.databinding.MajlisItemThemeStoreCollectBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.setDrawableStartWithSize
import com.common.support.utils.widget.visible
import com.norrira.support.common.util.drawable

import ijiami_SDK_Auth.s.s.s

/**
 * onItemClick receives the index into the flat goods list, and clicks do nothing when it is null.
 * The base binder lambda does nothing because onBindViewHolder is overridden.
 */
class StoreThemeItemAdapter constructor(private val onItemClick: ((Int) -> Unit)? = null) :
    CommonAdapter<Triple<StoreGoodsModel?, StoreGoodsModel?, StoreGoodsModel?>, MajlisItemThemeStoreCollectBinding>(
        { parent, _ ->
            MajlisItemThemeStoreCollectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }, { _, _, _ -> }
    ) {


    // A null item leaves the card's views untouched, so a recycled card keeps its earlier content.
    // Callers make such a card invisible instead.
    private fun bind(storeThemeBind: MajlisItemThemeStoreBinding, item: StoreGoodsModel?) {

        item?.apply model@{
            storeThemeBind.majlisItemThemeStoreNameTv.text = this.name
            // Activity goods show a fixed label in place of the price.
            storeThemeBind.majlisItemThemeStorePriceIv.text = if (this.isActivityGoods()) string(R.string.majlis_store_only_activity) else this.price.toString()
            storeThemeBind.majlisItemStorePriceSpilt.text = if (this.period > 0 && !this.isActivityGoods()) s.d(byteArrayOf(), "") else ""
            // For example, a period of 7 fills the day format with 7. A period of 0, or any
            // activity goods, clears both the split text and the duration text.
            storeThemeBind.majlisItemThemeStoreTimeIv.text = if (this.period > 0 && !this.isActivityGoods()) String.format(string(R.string.majlis_store_day), this.period) else ""
            // When getCoinType returns null, a transparent zero-size drawable clears any coin icon
            // left over from a recycled view.
            ImageUtil.getCoinType(this.coinType)?.apply {
                storeThemeBind.majlisItemThemeStorePriceIv.setDrawableStartWithSize(this, getDP(16))
            } ?: storeThemeBind.majlisItemThemeStorePriceIv.setDrawableStartWithSize(R.color.majlis_00000000, getDP(0))
            storeThemeBind.majlisItemThemeCountdownIv.text = MajlisDateUtils.storeTime(this.showExpired)
            // A showExpired of 0 or 1 hides the countdown, although its text is still set above.
            if (this.showExpired > 1) {
                storeThemeBind.majlisItemThemeCountdownIv.visible()
            } else {
                storeThemeBind.majlisItemThemeCountdownIv.gone()
            }
            // Green background while more than an hour remains, red otherwise
            storeThemeBind.majlisItemThemeCountdownIv.background = drawable(
                if (3600L < this.showExpired) R.drawable.majlis_ic_store_item_time_bg_green else R.drawable
                .majlis_ic_store_item_time_bg_red)
            // Lets the background mirror in right-to-left layouts.
            storeThemeBind.majlisItemThemeCountdownIv.background.isAutoMirrored = true
            storeThemeBind.majlisItemThemeStoreBg.apply {
                // The placeholder stays visible until ImageUtil invokes this callback.
                ImageUtil.setImageWithListener(this, this@model.icon) {
                    storeThemeBind.majlisItemThemeStoreBgPlaceholder.gone()
                }
            }
            storeThemeBind.majlisItemThemeTagIv.apply {
                ImageUtil.setImage(this, this@model.label)
                // The tag is shown only for a non-empty label.
                if (!this@model.label.isNullOrEmpty()) {
                    storeThemeBind.majlisItemThemeTagIv.visible()
                } else {
                    storeThemeBind.majlisItemThemeTagIv.gone()
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder<MajlisItemThemeStoreCollectBinding>,
        position: Int
    ) {
        holder.itemBinding.apply {
            majlisItemThemeStoreOne.apply {
                bind(this, getDataList()[position].first)
                // For example, in row 2 the three cards report indices 6, 7 and 8.
                majlisItemThemeStoreBg.unifiedClick { onItemClick?.invoke(position * 3) }
            }
            majlisItemThemeStoreTwo.apply {
                // invisible rather than gone keeps the card's space, so a short last row keeps the
                // same column positions.
                getDataList()[position].second?.let { root.visible() } ?: root.invisible()
                bind(this, getDataList()[position].second)
                majlisItemThemeStoreBg.unifiedClick { onItemClick?.invoke(position * 3 + 1) }
            }
            majlisItemThemeStoreThree.apply {
                getDataList()[position].third?.let { root.visible() } ?: root.invisible()
                bind(this, getDataList()[position].third)
                majlisItemThemeStoreBg.unifiedClick { onItemClick?.invoke(position * 3 + 2) }
            }
        }
    }

}
