/*
 * Lists store goods as avatar frame rows and reports clicks with the row view and its position.
 * Each row is set up with the target user's avatar URL and its goods item. setDataAndNotify
 * replaces the whole list and arms a one-shot flag. The next bind of row 0 then fires the click
 * callback itself, so the first frame is auto-selected.
 */
package com.common.support.majlis.ui.room.avatarframe

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemAvatarFrameBinding
import com.common.support.majlis.ui.widget.unifiedClick

open class AvatarFrameRvAdapter(private val context: Context, private val onClickItem: (AvatarFrameViewGroup, Int) -> Unit) : RecyclerView.Adapter<AvatarFrameRvAdapter.ViewHolder>() {
    private val dataList = ArrayList<StoreGoodsModel>()
    private var targetUserAvatarUrl = ""
    // the first row is selected once per new list, not each time it is bound again
    private var selectFirstOnBind = false

    /**
     * The whole list is replaced, so every row is rebound; the lint warning is suppressed for
     * that.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDataAndNotify(targetUserAvatarUrl: String, list: List<StoreGoodsModel>) {
        this.targetUserAvatarUrl = targetUserAvatarUrl
        dataList.clear()
        dataList.addAll(list)
        selectFirstOnBind = true
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position past the end of the list is skipped rather than thrown.
        val itemData = dataList.getOrNull(position) ?: return
        holder.binding.root.run {
            init(targetUserAvatarUrl, itemData)
            unifiedClick {
                onClickItem(it, position)
            }
            // The flag is cleared before the callback, so later rebinds of row 0 don't select it
            // again; an empty list leaves the flag armed.
            if (position==0 && selectFirstOnBind){
                selectFirstOnBind = false
                onClickItem(this, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MajlisRecyclerItemAvatarFrameBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(val binding: MajlisRecyclerItemAvatarFrameBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
