/*
 * Shows a user's gift wall in a RecyclerView, one cell per GiftWallModel, with one cell marked as
 * selected after a click. Each bind dims unlit gifts, colors the name and count by gift level,
 * loads the gift image and level artwork, and installs a click handler. A click rebuilds the whole
 * list as copies with the clicked position selected and passes it back through setData. setData
 * diffs the old list against the new one via dispatch before replacing the backing list, and then
 * the caller's listener receives the view and the model.
 */
package com.common.support.majlis.ui.user.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.GiftWallModel
import com.common.support.majlis.core.type.GiftLevelType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisUserinfoItemGiftItemBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color

internal class UserInfoGiftAdapter(
    private val context: Context,
    private val onItemClickListener: (View, GiftWallModel) -> Unit
) : RecyclerView.Adapter<UserInfoGiftAdapter.ViewHolder>() {
    /**
     * Backing list for getItemCount and onBindViewHolder; its contents are replaced only inside
     * setData.
     */
    private val dataList = mutableListOf<GiftWallModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<GiftWallModel>) {
        // The diff runs against the current contents before they are replaced, and toList
        // snapshots the incoming list so the diff's new side stays fixed while dataList is cleared
        // and refilled.
        dispatch(dataList, list.toList())
        dataList.clear()
        dataList.addAll(list)
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        val model = dataList[position]

        val binding = holder.itemBinding
        showLightedOrTakeOffEffect(binding, model)
        showGiftInfo(binding, model)
        dealWithItemClick(binding, position, model)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MajlisUserinfoItemGiftItemBinding.inflate(LayoutInflater.from(context), group, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    private fun dealWithItemClick(binding: MajlisUserinfoItemGiftItemBinding, position: Int, model: GiftWallModel) {
        binding.root.unifiedClick {
            it.isEnabled = false
            // Rebuild the list from copies so only the clicked item stays selected
            val list = mutableListOf<GiftWallModel>()
            // Each index equals the list's current size when it is added, so the copies keep the
            // original order.
            dataList.forEachIndexed { index, info ->
                val newInfo = info.copy()
                newInfo.select = false
                list.add(index, newInfo)
            }
            // For example, with three gifts and a click at position 1, all three copies start
            // unselected and only index 1 becomes true, so the diff reports every item whose
            // select flag flipped.
            list[position].select = true
            setData(list)
            // The listener gets the model captured when this cell was bound, not the new copy in
            // the rebuilt list.
            onItemClickListener.invoke(it, model)
        }
    }

    private fun showGiftInfo(binding: MajlisUserinfoItemGiftItemBinding, model: GiftWallModel) {
        // Only levels 1 to 3 set text colors; any other level leaves the colors the recycled view
        // already had.
        when (model.level) {
            GiftLevelType.LEVEL_1 -> {
                binding.tvGiftName.setTextColor(color(R.color.majlis_FC116))
                binding.tvGiftCount.setTextColor(color(R.color.majlis_FC117))

            }

            GiftLevelType.LEVEL_2 -> {
                binding.tvGiftName.setTextColor(color(R.color.majlis_FC118))
                binding.tvGiftCount.setTextColor(color(R.color.majlis_FC119))
            }

            GiftLevelType.LEVEL_3 -> {
                binding.tvGiftName.setTextColor(color(R.color.majlis_FC120))
                binding.tvGiftCount.setTextColor(color(R.color.majlis_FC121))
            }

            else -> {}
        }

        // Unlit gifts show an empty count instead of their number; the dimming is done separately
        // in showLightedOrTakeOffEffect.
        if (model.lighted) {
            binding.tvGiftCount.text = "" + model.count
        } else {
            binding.tvGiftCount.text = ""
        }
        ImageUtil.setImage(binding.ivGift, model.imageUrl, R.drawable.majlis_ic_gift_placeholder)
        binding.tvGiftName.text = model.name
        // The background and badge drawables are both chosen from the gift level through
        // ImageUtil.
        binding.ivGiftBg.setImageResource(ImageUtil.getGiftWallBg(model.level))
        binding.ivGiftLevel.setImageResource(ImageUtil.getGiftWallBadge(model.level))
    }

    private fun showLightedOrTakeOffEffect(binding: MajlisUserinfoItemGiftItemBinding, model: GiftWallModel) {
        if (!model.lighted) {
            // Unlit gifts are drawn at 60 percent opacity, and lit ones are reset to full opacity
            // so a recycled cell does not stay dimmed.
            binding.root.alpha = 0.6f
        } else {
            binding.root.alpha = 1f
        }
    }

    class ViewHolder(val itemBinding: MajlisUserinfoItemGiftItemBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
