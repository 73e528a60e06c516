package com.common.support.majlis.ui.search

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.core.data.request.SearchRoomResultModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemSearchRoomBinding
import com.common.support.majlis.ui.room.formatBidiText
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.string
import com.common.support.utils.highlightKeywords

import ijiami_SDK_Auth.s.s.s

/**
 * Lists room search results. Highlighting is based on vm.keyword as read at bind time, so rows
 * already on screen change only when they are rebound.
 */
class SearchRoomAdapter(
    private val vm: SearchViewModel,
    @ColorInt private val searchHighColor: Int,
    val onItemClick: (SearchRoomResultModel.SearchRoomItem) -> Unit
) :
    ListAdapter<SearchRoomResultModel.SearchRoomItem, SearchRoomAdapter.ViewHolder>(diff) {
    companion object {
        /**
         * Rows are matched by roomId and count as changed whenever equals reports a difference
         * between the old and new item.
         */
        val diff = object : DiffUtil.ItemCallback<SearchRoomResultModel.SearchRoomItem>() {
            override fun areItemsTheSame(
                oldItem: SearchRoomResultModel.SearchRoomItem,
                newItem: SearchRoomResultModel.SearchRoomItem
            ) = oldItem.roomId == newItem.roomId

            override fun areContentsTheSame(
                oldItem: SearchRoomResultModel.SearchRoomItem,
                newItem: SearchRoomResultModel.SearchRoomItem
            ) = oldItem == newItem

            // A non-null payload lets RecyclerView's default item animator reuse the same holder
            // for a changed row instead of cross-fading two views. No payload-aware
            // onBindViewHolder overload exists, so the full bindTo still runs.
            override fun getChangePayload(
                oldItem: SearchRoomResultModel.SearchRoomItem,
                newItem: SearchRoomResultModel.SearchRoomItem
            ): Any = 0
        }
    }

    inner class ViewHolder(private val binding: MajlisRecyclerItemSearchRoomBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: SearchRoomResultModel.SearchRoomItem) {
            binding.apply {
                ImageUtil.setRoomAvatar(ivImage, item.image)
                val queryStr = vm.keyword.value
                // A numeric query matches the room id, so the id is highlighted instead of the name
                if (TextUtils.isDigitsOnly(queryStr)) {
                    binding.tvName.text = item.name
                    // The text is built as the chat-id label, one space, then prettyId in
                    // searchHighColor, and the result is wrapped by formatBidiText.
                    binding.tvId.text = formatBidiText(buildSpannedString {
                        val chatIdStr = string(R.string.majlis_business_card_chat_id)
                        append(chatIdStr)
                        append(" ")
                        color(searchHighColor) {
                            append(item.prettyId)
                        }
                    })
                } else {
                    // The name, the raw query and the highlight colour are handed to
                    // highlightKeywords. The id line below repeats the same layout without colour.
                    binding.tvName.text =
                        item.name.highlightKeywords(queryStr, searchHighColor)
                    binding.tvId.text = formatBidiText(buildSpannedString {
                        val chatIdStr = string(R.string.majlis_business_card_chat_id)
                        append(chatIdStr)
                        append(" ")
                        append(item.prettyId)
                    })
                }

                // onlineCnt is shown as a plain number, with no formatting.
                binding.tvOnline.text = item.onlineCnt.toString()
                ivOnline.setAnimation(s.d(byteArrayOf(), ""))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
            MajlisRecyclerItemSearchRoomBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        // The listener is attached once per holder and looks up the position at click time, so it
        // follows recycling and list updates. runCatching absorbs the exception getItem throws
        // when the holder is unbound and the position is NO_POSITION (-1).
        holder.itemView.unifiedClick {
            runCatching {
                getItem(holder.bindingAdapterPosition)?.let { item ->
                    onItemClick.invoke(item)
                }
            }
        }
        return holder
    }

    /**
     * Each bind reads the current list item and delegates all view updates to bindTo.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.apply {
            holder.bindTo(this)
            return
        }
    }
}
