/*
 * Shows one list item of member and gift rankings, built as a single MemberGiftView that holds two
 * banners. The two banner adapters are created once with the partition and handed to every view
 * this partition creates. The partition's data goes to the view on each bind. Each banner entry
 * sets its click routing, its name and its avatar style from one HallMemberGiftDetailModel, and
 * clicks go back through the shared HallPartitionCallback.
 */
package com.common.support.majlis.ui.hall.partition.member_gift

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.core.data.request.HallMemberGiftDetailModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisHallListItemMemberGiftCommonBinding
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.hall.partition.member_gift.widget.HallGiftBannerAdapter
import com.common.support.majlis.ui.hall.partition.member_gift.widget.HallGiftBannerHolder
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.partition.BasePartition
import com.common.support.partition.ItemViewTypeBean
import com.google.android.material.shape.ShapeAppearanceModel

class MemberGiftPartition(context: Context, private val callback: HallPartitionCallback) :
    BasePartition<HallDataEntity>(context) {

    /**
     * Created once per partition, so every MemberGiftViewHolder built here shares this instance
     * and userBannerAdapter.
     */
    private val roomBannerAdapter = getBannerAdapter()
    private val userBannerAdapter = getBannerAdapter()

    companion object {
        const val SPAN_SIZE = 2520
    }

    override fun getItemViewTypeBean(position: Int): ItemViewTypeBean {
        return ItemViewTypeBean().apply {
            // The type comes from the partition's position rather than the adapter position, so
            // this item reports the same type wherever it sits.
            itemViewType = getPositionType()
            isRepeat = false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MemberGiftViewHolder) {
            // Holders of any other type are ignored. The whole partition data object is passed,
            // not an element picked by position.
            holder.view.bindData(data)
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val memberGiftView = MemberGiftView(context)
        // init must run before the holder is bound, because it is what gives the view its callback
        // and the two shared adapters.
        memberGiftView.init(callback, roomBannerAdapter, userBannerAdapter)
        return MemberGiftViewHolder(memberGiftView)
    }

    private fun getBannerAdapter() = object : HallGiftBannerAdapter() {

        override fun onBindView(
            holder: HallGiftBannerHolder?,
            data: HallMemberGiftDetailModel?,
            position: Int,
            size: Int
        ) {
            // If either the holder or the entry is null, the method returns and leaves the
            // recycled view showing what it had before.
            val binding = holder?.binding ?: return
            data ?: return
            dealWithClickListener(binding, data)
            showGiftName(binding, data)
            showGiftTopAvatar(binding, data)
        }


        // Both branches set the shape, the top badge and the image. A reused holder therefore
        // never keeps the look of the other type. A true value takes the room style with rounded
        // corners. Any other value takes the circular user style.
        private fun showGiftTopAvatar(
            binding: MajlisHallListItemMemberGiftCommonBinding,
            data: HallMemberGiftDetailModel,
        ) = when (data.isRoomType) {
            true -> {
                binding.ivAvatar.shapeAppearanceModel = ShapeAppearanceModel.builder(
                    binding.root.context,
                    R.style.MajlisRound4ImageView, 0
                ).build()

                binding.ivAvatarTop.setImageResource(R.drawable.majlis_ic_hall_rank_room_top)
                ImageUtil.setRoomAvatar(binding.ivAvatar, data.image)
            }

            else -> {
                binding.ivAvatar.shapeAppearanceModel = ShapeAppearanceModel.builder(
                    binding.root.context,
                    R.style.MajlisCircleImageView, 0
                ).build()

                binding.ivAvatarTop.setImageResource(R.drawable.majlis_ic_hall_rank_top)
                ImageUtil.setUserAvatar(binding.ivAvatar, data.image)
            }
        }
        
        // The listener is set again on every bind, so the lambda always captures the entry being
        // shown now.
        private fun dealWithClickListener(
            binding: MajlisHallListItemMemberGiftCommonBinding,
            data: HallMemberGiftDetailModel,
        ) = binding.root.unifiedClick {
            // Each of the five branches opens its own rank tab and passes the entry's
            // getRankTimeType() value.
            data.typeConvert(
                roomMember = { callback.openRankRoomMemberTab(data.getRankTimeType()) },
                roomGift = {
                    callback.openRankRoomGiftTab(data.getRankTimeType())
                },
                userSend = {
                    callback.openRankUserSendGiftTab(data.getRankTimeType())
                },
                userReceive = {
                    callback.openRankUserReceiveGiftTab(data.getRankTimeType())
                },
                userRecharge = {
                    callback.openRankUserRechargeTab(data.getRankTimeType())
                }
            )
        }


        private fun showGiftName(
            binding: MajlisHallListItemMemberGiftCommonBinding,
            data: HallMemberGiftDetailModel,
        ) {
            binding.tvName.text = data.name
        }

    }

    override fun getItemSize() {
        // Each call adds one entry, getPosition(), so this partition adds exactly one item per
        // call.
        mItemList.add(getPosition())
    }

    /**
     * Every position gets the same SPAN_SIZE span count.
     */
    override fun getSpanSize(position: Int): Int = SPAN_SIZE

}
