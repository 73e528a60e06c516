/*
 * Backs the room's online-user list with an in-memory list of RoomUserBean. Each mutator edits
 * that list and calls notifyDataSetChanged, so every visible row is rebound, not just the changed
 * one. onBindViewHolder fills a row from one bean: avatar and frame, the forbidden indicator, a
 * click that opens the business card for the bean's id, the contribution ranking badges and the
 * VIP icon.
 */
package com.common.support.majlis.ui.room

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.ListItemRoomOnlineUserBinding
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

internal class OnlineUserAdapter(private val activity: AppCompatActivity) :
    RecyclerView.Adapter<OnlineUserAdapter.ViewHolder>() {

    /**
     * Kept in insertion order. addData accepts duplicates, and removeData drops only the first
     * element equal to the bean, comparing by equals.
     */
    private val dataList = listOf<RoomUserBean>().toMutableList()

    @SuppressLint("NotifyDataSetChanged")
    fun addData(bean: RoomUserBean) {
        dataList.add(bean)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeData(bean: RoomUserBean) {
        dataList.remove(bean)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<RoomUserBean>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(val itemBinding: ListItemRoomOnlineUserBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemRoomOnlineUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.itemBinding.apply {
            // 设置头像
            ImageUtil.setUserAvatar(ivAvatar, data.avatarUrl, placeholderRes = R.drawable.majlis_ic_user_avatar_room)
            ImageUtil.showUserAvatarFrameIfHad(
                ivAvatar,
                ivAvatarFrame,
                data.getAvatarFrameInfo()
            )
            // The voice icon is visible exactly when the user isForbidden, and hidden otherwise.
            ivRoomVoice.isVisible = data.isForbidden
            // The click listener is set again on every bind, so a recycled row opens the card for
            // the user it now shows.
            ivAvatar.unifiedClick { BusinessCardDialog.buildAndShow(activity, data.id) }
            // The ranking layout is initialised and filled here with textScale 14/26 ≈ 0.538. It
            // is filled again after the VIP step.
            layoutRank.init()
            layoutRank.addContributeRankingView(
                data.dailyContributeRanking,
                data.weeklyContributeRanking,
                textScale = 14 / 26f,
                scale = 19 / 36f,
            )
            // 设置VIP
            if (data.getVipLevel() > 0L) {
                ivVip.visible()
                VipUtils.showVipIcon(ivVip, data.getVipLevel(), true)
            } else {
                ivVip.clear()
                ivVip.gone()
            }
            // The same daily and weekly rankings are laid out again with textScale 0.5176923f and
            // the same scale, 19/36 ≈ 0.528.
            layoutRank.init()
            layoutRank.addContributeRankingView(
                data.dailyContributeRanking,
                data.weeklyContributeRanking,
                textScale = 0.5176923f,
                scale = 19 / 36f
            )
        }
    }
}
