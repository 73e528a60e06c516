/*
 * Shows a wallet list in which every row but the last is a purchasable diamond item and the last
 * row is a banner carousel. Rows are typed by position in getItemViewType, and the constructor
 * lambda uses that type to inflate the matching binding. onBindViewHolder then fills each row.
 * Banner data and VIP rebate info are kept in fields, and setting either redraws every row so
 * goods rows and the banner pick up the new values.
 */
package com.common.support.majlis.ui.wallet.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.data.request.VipRebateInfoModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemWalletGoodsBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemWalletGoodsTypeBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.wallet.TradeGoodsModelWrapper
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setDrawableStartWithSize
import com.common.support.utils.widget.visible

/**
 * The second lambda given to CommonAdapter does nothing because onBindViewHolder is overridden and
 * does all the binding.
 */
class WalletDiamondAdapter(private val context: Context, private val lifecycle: LifecycleOwner, private val onBannerItemClick:((Int)->Unit)? = null, private val onItemClick:((View, TradeGoodsModelWrapper,Int)->Unit)? = null)
    : CommonAdapter<TradeGoodsModelWrapper,ViewBinding>({viewGroup, viewType ->
    if (viewType == TYPE_ITEM_VIEW_NORMAL){
        MajlisRecyclerItemWalletGoodsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
    }else{
        MajlisRecyclerItemWalletGoodsTypeBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
    }
}, { _, _, _ -> }) {

    // Banner items for the last row, passed to a new WalletBannerAdapter each time that row is
    // bound.
    var mBannerData: List<BannerModel> = emptyList()
    // While this is null, bind leaves the extra rebate group's visibility as it already is.
    private var vipRebateInfo:VipRebateInfoModel? = null

    /**
     * 設定banner数据源
     * @param dataList 数据源
     */
    fun notifyBannerAdapter(dataList: List<BannerModel>) {
        mBannerData = dataList
        notifyDataSetChanged()
    }

    fun setVipRebateInfoModel(info:VipRebateInfoModel?){
        vipRebateInfo = info
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder<ViewBinding>, position: Int) {
        if (holder.itemViewType == TYPE_ITEM_VIEW_NORMAL){
            // The goods row must wrap non-null data, or the !! throws a NullPointerException.
            val wrapper = getDataList()[position]
            val dataModel  = wrapper.data!!
            val diamond = dataModel
            val bind = holder.itemBinding as MajlisRecyclerItemWalletGoodsBinding
            bind.majlisItemDiamondsIv.setImageResource(ImageUtil.getWalletDiamondRes(diamond.fSort))
            bind.majlisItemDiamondsTvQuantity.text = diamond.amount.toString()
            bind.majlisItemDiamondsTvQuantity.setDrawableStartWithSize(R.drawable.majlis_ic_wallet_diamond, getDP(16))
            bind.majlisItemDiamondsTagIv.setImageResource(ImageUtil.getWalletDiamondTagRes(position))
            bind.majlisItemDividerView.setBackgroundResource(ImageUtil.getItemDivideRes(3, position))
            // An empty show price falls back to the currency unit, a space and the raw price, e.g.
            // "<unit> 0.99" for price 0.99.
            bind.majlisItemDiamondsPriceTv.text = if (diamond.getShowPrice().isEmpty()){
                "${string(R.string.majlis_common_currency_unit)} ${diamond.price}"
            }else{
                diamond.getShowPrice()
            }

            //vipReabte
            val vipInfo = vipRebateInfo
            if (vipInfo != null){
                // The rebate total shows only for a VIP with remaining rebate uses, e.g.
                // rebateRemainTimes 0 hides the group.
                if (vipInfo.isVip() && vipInfo.rebateRemainTimes > 0){
                    bind.extraGroup.visible()
                    bind.majlisItemDiamondsExtraTotalTv.text = vipInfo.calculateRebateAmount(diamond.amount).toString()
                }else{
                    bind.extraGroup.gone()
                }
            }

            bind.root.unifiedClick{
                // Passes the clicked view, the whole wrapper and the adapter position to the
                // caller.
                onItemClick?.invoke(it, wrapper, position)
            }
        }else{//图片
            val bind = holder.itemBinding as MajlisRecyclerItemWalletGoodsTypeBinding
            // A null banner position returns from the lambda early, so onBannerItemClick is never
            // called with null.
            val walletBannerAdapter = WalletBannerAdapter(context){
                onBannerItemClick?.invoke(it ?: return@WalletBannerAdapter)
            }
            walletBannerAdapter.setDatas(mBannerData)
            // The banner is tied to the lifecycle owner so the carousel follows its lifecycle
            // events.
            bind.majlisWalletBanner
                .setAdapter(walletBannerAdapter)
                .setBannerRound(getDP(4f))
                .addBannerLifecycleObserver(lifecycle)
                .setIndicator(bind.indicator, false)
                .setIndicatorNormalColor(color(R.color.majlis_hall_indicator_unselect))
                .setIndicatorRadius(getDP(2))
                .setIndicatorSelectedWidth(getDP(8))
                .setIndicatorNormalWidth(getDP(4))
                .setIndicatorHeight(getDP(4))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position is the banner. With 4 items, positions 0–2 are goods rows and 3
        // is the banner, so the list needs a trailing entry for it.
        return if (position == getDataList().size - 1){
            TYPE_ITEM_VIEW_END
        }else{
            TYPE_ITEM_VIEW_NORMAL
        }
    }

    companion object{
        const val TYPE_ITEM_VIEW_NORMAL = 1
        const val TYPE_ITEM_VIEW_END = 2
    }
}
