/*
 * Shows user search results in a RecyclerView list, matched by user id and colored by the keyword
 * held in the view model. onCreateViewHolder inflates a row and wires its click to the item at the
 * holder's current position, which is then passed to onItemClick. onBindViewHolder hands each item
 * to ViewHolder.bindTo, which reads vm.keyword once per bind and picks one of two color schemes.
 * The keyword is read only while binding, so rows already on screen keep their old coloring until
 * they are bound again.
 */
package com.common.support.majlis.ui.search

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.SearchUserResultModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemSearchUserBinding
import com.common.support.majlis.ui.room.formatBidiText
import com.common.support.majlis.ui.room.RoomUserMarkLayout
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.UserAvatarFrameView
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.highlightKeywords
import com.common.support.utils.string

/**
 * 用户搜索适配器，按当前搜索关键词高亮上色
 */
class SearchUserAdapter(
    private val vm: SearchViewModel,
    @param:ColorInt private val searchNormalColor: Int,
    @param:ColorInt private val searchHighColor: Int,
    val onItemClick: (item: SearchUserResultModel.SearchUserItem) -> Unit,
) : ListAdapter<SearchUserResultModel.SearchUserItem, SearchUserAdapter.ViewHolder>(diff) {

    companion object {
        val diff = object : DiffUtil.ItemCallback<SearchUserResultModel.SearchUserItem>() {
            override fun areItemsTheSame(
                oldItem: SearchUserResultModel.SearchUserItem,
                newItem: SearchUserResultModel.SearchUserItem
            ): Boolean {
                // Identity is userId alone, so a row whose other fields changed is updated in
                // place instead of being removed and re-added.
                return oldItem.userId == newItem.userId
            }

            override fun areContentsTheSame(
                oldItem: SearchUserResultModel.SearchUserItem,
                newItem: SearchUserResultModel.SearchUserItem
            ): Boolean {
                // Any difference found by the item's equals marks the row as changed and leads to
                // a rebind.
                return oldItem == newItem
            }

            override fun getChangePayload(
                oldItem: SearchUserResultModel.SearchUserItem,
                newItem: SearchUserResultModel.SearchUserItem
            ): Any {
                // A non-null payload lets RecyclerView rebind the same holder instead of running a
                // cross-fade with a second holder. The two-argument onBindViewHolder ignores
                // payloads, so the whole row is rebound.
                return 0
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.also { item ->
            holder.bindTo(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
            MajlisRecyclerItemSearchUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // The listener is set once per holder, so the position is looked up at click time.
        // runCatching absorbs the exception getItem throws when bindingAdapterPosition is
        // NO_POSITION (-1), for example while the row is being removed.
        holder.itemView.unifiedClick {
            runCatching {
                getItem(holder.bindingAdapterPosition)?.also { item ->
                    onItemClick(item)
                }
            }
        }
        return holder
    }

    inner class ViewHolder(private val binding: MajlisRecyclerItemSearchUserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: SearchUserResultModel.SearchUserItem) {
            binding.apply {
                ImageUtil.setUserAvatar(ivAvatar, item.avatar)
                ivAvatarFrame.setFrame(
                    cacheModel = item.avatarFrameInfo,
                )
                val currKeyWord = vm.keyword.value
                // An all-digit keyword such as "12345" is treated as an ID search. The ID gets the
                // highlight color and the name stays plain.
                if (TextUtils.isDigitsOnly(currKeyWord)) {
                    tvName.text = item.name
                    tvIdLabel.text = formatBidiText(buildSpannedString {
                        append(string(R.string.majlis_business_card_chat_id))
                        append(" ")
                    })
                    tvId.setTextColor(searchHighColor)
                    tvId.text = item.prettyId

                } else {
                    // For any other keyword, matches are colored inside the name and the ID uses
                    // the normal color.
                    tvName.text = item.name.highlightKeywords(currKeyWord, searchHighColor)
                    tvIdLabel.text = formatBidiText(buildSpannedString {
                        append(string(R.string.majlis_business_card_chat_id))
                        append(" ")
                    })
                    tvId.setTextColor(searchNormalColor)
                    tvId.text = item.prettyId
                }
                // The premium label and the plain ID label are mutually exclusive, so exactly one
                // of them shows for each item.
                ivPremiumIdLabel.isVisible = item.isSpecial
                tvIdLabel.isVisible = !item.isSpecial
                // This runs on every bind, ahead of addSexView, because holders are reused for
                // other items.
                llMark.init()
                llMark.addSexView(type = item.sex)

            }
        }
    }
}
