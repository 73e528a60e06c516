package com.common.support.majlis.ui.room

import com.common.support.majlis.core.data.request.ActivityModel
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.youth.banner.listener.OnPageChangeListener

/**
 * 活动 banner 翻页时显示当前活动的标题
 */
internal class BannerPageChangeListener(
    private val binding: MajlisActivityRoomBinding,
    private val activity: RoomActivity
) : OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val data = binding.bannerActivities.adapter?.getData(position) as? ActivityModel ?: return
        binding.tvActivities.text = data.title
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
