/*
 * Shows bag goods as list rows, each with a decoration preview (frame, bubble or profile), its
 * name, a tag badge, an expiry countdown and a use/cancel button. Each row is drawn from
 * CommonAdapter's data list. The item's own goodsType decides which preview and countdown views
 * are visible, while the adapter's goodsType decides which of them get an image and countdown
 * text. Row and button taps go to the optional callbacks, and notifyUseItem moves the single
 * in-use flag and redraws the rows it touched.
 */
package com.common.support.majlis.ui.store.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.support.majlis.core.data.request.BagGoodsModel
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.core.utils.getTime
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisItemBagBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible
import com.norrira.support.common.util.color
import com.norrira.support.common.util.string

/**
 * goodsType is fixed for the adapter's lifetime and picks the binding branch for every row. Both
 * callbacks are optional, and a null callback makes the matching tap do nothing.
 */
class StoreBagItemAdapter(
    private val goodsType: StoreGoodsType,
    private val onItemClick: ((position: Int, item: BagGoodsModel) -> Unit)? = null,
    private val onUseItemClick: ((item: BagGoodsModel) -> Unit)? = null
) : CommonAdapter<BagGoodsModel, MajlisItemBagBinding>(
    { parent: ViewGroup, _: Int ->
        MajlisItemBagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    },
    { _, _, _ -> }
) {
    // Clears the first row flagged useStatus and flags the row whose id is newId. For example,
    // with row 2 in use and newId matching row 5, row 2 becomes false and row 5 true. If newId
    // matches the row already in use, that row is only cleared, so calling again with the same id
    // cancels its use.
    fun notifyUseItem(newId: Long) {
        val oldIndex = getDataList().indexOfFirst { it.useStatus }
        if (oldIndex != -1) {
            // Rows are replaced with copies rather than changed in place, so each list slot gets a
            // new model object.
            getDataList()[oldIndex] = getDataList()[oldIndex].copy(useStatus = false)
        }
        val newIndex = getDataList().indexOfFirst { it.id == newId }
        // The oldIndex != newIndex check stops the row that was just cleared from being flagged
        // again, which is what makes the same id act as a toggle.
        if (newIndex != -1 && oldIndex != newIndex) {
            getDataList()[newIndex] = getDataList()[newIndex].copy(useStatus = true)
        }
        // Both indices are refreshed whether or not they were found, so either value can be -1
        // here.
        notifyItemChanged(oldIndex)
        notifyItemChanged(newIndex)
    }

    override fun onBindViewHolder(holder: ViewHolder<MajlisItemBagBinding>, position: Int) {
        with(holder.itemBinding) {
            val item = getDataList()[position]
            val frameAnimUrl = item.animationUrl

            //常规框
            majlisItemBagCountdownIv.run {
                // Frame, bubble and profile views are shown or hidden from the item's own type. An
                // item of any other type keeps all three preview groups hidden.
                if (item.goodsType == StoreGoodsType.FRAME) visible() else gone()
            }
            majlisItemBagCountdownTv.run {
                if (item.goodsType == StoreGoodsType.FRAME) visible() else gone()
            }

            majlisItemBagIv.run {
                // The static frame image and the animated frame view share a slot. An empty
                // animationUrl shows the static image, and any other value shows the animation.
                // The unused view is made invisible, not gone, so the slot keeps its size.
                if (item.goodsType == StoreGoodsType.FRAME && frameAnimUrl.isEmpty()) {
                    visible()
                } else {
                    invisible()
                }
            }

            majlisItemFrame.run {
                if (item.goodsType == StoreGoodsType.FRAME && frameAnimUrl.isNotEmpty()) {
                    visible()
                } else {
                    invisible()
                }
            }

            //气泡
            majlisItemBagBubbleCountdownIv.run {
                if (item.goodsType == StoreGoodsType.BUBBLE) visible() else gone()
            }
            majlisItemBagBubbleCountdownTv.run {
                if (item.goodsType == StoreGoodsType.BUBBLE) visible() else gone()
            }
            majlisItemBagBubbleIv.run {
                if (item.goodsType == StoreGoodsType.BUBBLE) visible() else gone()
            }
            //名字装饰
            majlisItemBagProfileCountdownIv.run {
                if (item.goodsType == StoreGoodsType.PROFILE) visible() else gone()
            }
            majlisItemBagProfileCountdownTv.run {
                if (item.goodsType == StoreGoodsType.PROFILE) visible() else gone()
            }
            majlisItemBagProfileIv.run {
                if (item.goodsType == StoreGoodsType.PROFILE) visible() else gone()
            }

            majlisItemBagNameTv.text = item.name
            majlisItemTagIv.run {
                // Only a tag value of exactly 1 shows the tag badge.
                if (item.tag == 1) visible() else gone()
            }
            majlisItemSelectorIv.run {
                if (item.useStatus) visible() else gone()
            }
            // The branch follows the adapter's goodsType, not the item's. A row whose item type
            // differs from it has its visible views left without an image or countdown set here.
            when (goodsType) {
                StoreGoodsType.FRAME -> {
                    //无动画时显示静态图
                    if (frameAnimUrl.isEmpty()) {
                        ImageUtil.setImage(
                            majlisItemBagIv, item.image,
                            R.drawable.majlis_ic_banner_goods_placeholder
                        )
                    } else {
                        // The animation view is cleared before a new animation is set, because
                        // recycled rows may still hold the previous one. The default placeholder
                        // stays visible until the animation reports an error, and then it is
                        // hidden.
                        majlisItemFrame.clear()
                        majlisItemFrameDefault.visible()
                        majlisItemFrame.setAnimation(frameAnimUrl, onErrorAction = {
                            majlisItemFrameDefault.gone()
                        })
                    }

                    majlisItemBagCountdownIv.run {
                        // The countdown is shown only when getTime(expired) is nonzero and below
                        // 8553600. Its background is red below 3600 and green otherwise. For
                        // example, 1800 shows red, 10000 shows green, and 0 or 9000000 hides it.
                        // The text is set even when the countdown is hidden.
                        if (getTime(item.expired) < 8553600L && getTime(item.expired) != 0L) visible() else gone()
                        setBackgroundResource(
                            if (getTime(item.expired) < 3600L) R.drawable.majlis_ic_bag_time_red
                            else R.drawable.majlis_ic_bag_time_green
                        )
                    }

                    majlisItemBagCountdownTv.apply {
                        if (getTime(item.expired) < 8553600L && getTime(item.expired) != 0L)visible() else gone()
                        text = MajlisDateUtils.storeTime(getTime(item.expired))
                    }

                }

                StoreGoodsType.BUBBLE -> {
                    ImageUtil.setImage(
                        majlisItemBagBubbleIv, item.image,
                        R.drawable.majlis_ic_banner_goods_placeholder
                    )
                    majlisItemBagBubbleCountdownIv.run {
                        if (getTime(item.expired) < 8553600L && getTime(item.expired) != 0L) visible() else gone()
                        setBackgroundResource(
                            if (getTime(item.expired) < 3600L) R.drawable.majlis_ic_bag_time_red
                            else R.drawable.majlis_ic_bag_time_green
                        )
                    }

                    majlisItemBagBubbleCountdownTv.apply {
                        if (getTime(item.expired) < 8553600L && getTime(item.expired) != 0L)visible() else gone()
                        text = MajlisDateUtils.storeTime(getTime(item.expired))
                    }
                }

                StoreGoodsType.PROFILE -> {

                    // Profile rows load imageSmall, while frame and bubble rows load image.
                    ImageUtil.setImage(
                        majlisItemBagProfileIv, item.imageSmall,
                        R.drawable.majlis_ic_banner_goods_placeholder
                    )
                    //倒计时
                    majlisItemBagProfileCountdownIv.run {
                        if (getTime(item.expired) < 8553600L && getTime(item.expired) != 0L) visible() else gone()
                        setBackgroundResource(
                            if (getTime(item.expired) < 3600L) R.drawable.majlis_ic_bag_time_red
                            else R.drawable.majlis_ic_bag_time_green
                        )
                    }

                    majlisItemBagProfileCountdownTv.apply {
                        if (getTime(item.expired) < 8553600L && getTime(item.expired) != 0L)visible() else gone()
                        text = MajlisDateUtils.storeTime(getTime(item.expired))
                    }

                }

                else -> {}
            }

            // The background, text colour, stroke and label of the button all change together with
            // useStatus, so an in-use row shows the cancel style and label. A tap hands over the
            // item captured at bind time.
            majlisItemBagTv.run {
                setBackgroundResource(
                    if (item.useStatus) R.drawable.majlis_ic_btn_global_unwear_32
                    else R.drawable.majlis_ic_btn_global_wear_32
                )
                setTextColor(
                    if (item.useStatus) color(R.color.majlis_FC96)
                    else color(R.color.majlis_FC98)
                )
                setStrokeByDraw(
                    if (item.useStatus) color(R.color.majlis_FC97)
                    else color(R.color.majlis_FC99)
                )
                text = if (item.useStatus) string(R.string.majlis_store_bag_cancel)
                else string(R.string.majlis_store_bag_use)
                unifiedClick {
                    onUseItemClick?.invoke(item)
                }
            }

            root.unifiedClick {
                // The row tap reads the list at the position captured at bind time, so it returns
                // whatever model is in that slot when the tap happens.
                onItemClick?.invoke(position, getDataList()[position])
            }
        }
    }

}
