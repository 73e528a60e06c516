/*
 * Shows two banners for one hall entry: roomBanner shows memberGift.topRoomList and userBanner
 * shows memberGift.topUserList. init wires each banner to its adapter and to the callback's
 * lifecycle owner. bindData then pushes the lists, so init is expected to come before bindData.
 * Both banners come from the lazily inflated binding.
 */
package com.common.support.majlis.ui.hall.partition.member_gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.ui.databinding.MajlisHallListItemMemberGiftBinding
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.hall.partition.member_gift.widget.HallGiftBannerAdapter

class MemberGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access with this view as parent, so the layout's children are added to
     * this ConstraintLayout; the first call to init or bindData triggers it.
     */
    private val binding: MajlisHallListItemMemberGiftBinding by lazy {
        MajlisHallListItemMemberGiftBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun initGift(
        callback: HallPartitionCallback, giftAdapter: HallGiftBannerAdapter
    ) {
        // This configures userBanner, so giftAdapter ends up driving the topUserList set in
        // bindGift.
        binding.userBanner.apply {
            // Keep the banner's inner RecyclerView out of nested scrolling
            viewPager2.children.filterIsInstance<RecyclerView>()
                .forEach { it.isNestedScrollingEnabled = false }
            // Registers the banner with the lifecycle owner supplied by the callback.
            addBannerLifecycleObserver(callback.lifecycleOwner)
            setAdapter(giftAdapter)
        }
    }

    private fun initMember(
        callback: HallPartitionCallback, memberAdapter: HallGiftBannerAdapter
    ) {
        // roomBanner is paired with memberAdapter here and with topRoomList in bindMember.
        binding.roomBanner.apply {
            // Keep the banner's inner RecyclerView out of nested scrolling
            viewPager2.children.filterIsInstance<RecyclerView>()
                .forEach { it.isNestedScrollingEnabled = false }
            addBannerLifecycleObserver(callback.lifecycleOwner)
            setAdapter(memberAdapter)
        }
    }


    /**
     * A null entity or a missing memberGift passes null to both banners through the safe calls;
     * the room list is set before the user list.
     */
    fun bindData(entity: HallDataEntity?) {
        bindMember(entity)
        bindGift(entity)
    }

    fun init(
        callback: HallPartitionCallback,
        memberAdapter: HallGiftBannerAdapter,
        giftAdapter: HallGiftBannerAdapter
    ) {
        initMember(callback, memberAdapter)
        initGift(callback, giftAdapter)
    }


    private fun bindGift(entity: HallDataEntity?) {
        binding.userBanner.setDatas(entity?.memberGift?.topUserList)
    }

    private fun bindMember(entity: HallDataEntity?) {
        binding.roomBanner.setDatas(entity?.memberGift?.topRoomList)
    }



}
