/*
 * Lists ranking entries through a ListAdapter that diffs models by id and by full equality. Each
 * row is bound from a RankUIModel. A footer model shows only the no-more-data label. Any other
 * model shows the rank, avatar and frame, name, VIP and medal marks (except in room rankings), the
 * formatted points with an icon of size listIconSize, and the country flag. The click listener is
 * attached once per holder and looks up its model at the holder's current adapter position.
 */
package com.common.support.majlis.ui.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isNotEmpty
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRankingBinding
import com.common.support.majlis.ui.ranking.data.RankUIModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP

/**
 * type drives the avatar style, the mark row, the points text and the points icon. onItemClick
 * does nothing by default.
 */
class RankingAdapter(
    private val type: RankingType,
    private val listIconSize: Float,
    private val onItemClick: (View, RankUIModel) -> Unit = { _, _ -> }
) : ListAdapter<RankUIModel, RankingAdapter.ViewHolder>(diff) {

    companion object {
        val diff: DiffUtil.ItemCallback<RankUIModel> = object : DiffUtil.ItemCallback<RankUIModel>() {
            override fun areContentsTheSame(oldItem: RankUIModel, newItem: RankUIModel): Boolean =
                oldItem == newItem

            // Matching ids mean the same entry, so an entry whose rank moves from 5 to 3 is
            // treated as moved or changed rather than removed and inserted again.
            override fun areItemsTheSame(oldItem: RankUIModel, newItem: RankUIModel): Boolean =
                oldItem.id == newItem.id

            // A constant non-null payload makes the default item animator reuse the same holder
            // for changed rows instead of cross-fading two holders.
            override fun getChangePayload(oldItem: RankUIModel, newItem: RankUIModel) = 0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any exception while binding is swallowed, and the row keeps whatever it showed before.
        runCatching {
            holder.bindTo(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        MajlisRecyclerItemRankingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ).also {
        // Attached at creation rather than in bind, so a recycled holder never stacks listeners.
        it.itemView.unifiedClick(validClick = { view ->
            runCatching {
                // During removal bindingAdapterPosition can be -1, and getItem(-1) then throws.
                // runCatching absorbs this, so the click is dropped.
                getItem(it.bindingAdapterPosition)?.let { model -> onItemClick(view, model) }
            }
        })
    }

    inner class ViewHolder(private val binding: MajlisRecyclerItemRankingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(model: RankUIModel) {
            // The footer row is marked as selected on its root view, while normal rows are
            // cleared, because holders are recycled between both kinds.
            binding.root.isSelected = model.isFooter
            if (model.isFooter) {
                binding.run {
                    tvNoMoreData.isVisible = true
                    groupBasicInfo.isVisible = false
                    llMark.isVisible = false
                }
            } else {
                binding.run {
                    tvNoMoreData.isVisible = false
                    groupBasicInfo.isVisible = true
                    tvRank.text = "${model.rank}"
                    ivAvatarFrame.setFrame(model.avatarFrameInfo, autoPlay = false)
                    setAvatar(ivAvatar, model.avatarUrl, type)
                    tvName.text = model.name

                    // Room rankings never show the mark row.
                    if (type.isRoomType) {
                        llMark.isVisible = false
                    } else {
                        llMark.isVisible = true
                        llMark.init()
                        // A vipLevel of 0 or below adds no VIP icon, which is 17dp when shown.
                        if (model.vipLevel > 0) {
                            llMark.addVipIconLevelView(
                                model.vipLevel,
                                17f.getDP()
                            )
                        }
                        showMedalView(llMark, model.userMedal)
                        // A row with vipLevel 0 that gets no children from showMedalView ends up
                        // with the mark row hidden.
                        llMark.isVisible = llMark.isNotEmpty()
                    }
                    tvValue.text = formatPoints(type, model)
                    tvValue.setDrawableRelative(
                        getSmallIconRes(type),
                        width = listIconSize,
                        height = listIconSize
                    )
                    // The flag is looked up from countryId again on every bind.
                    val countryImage = CountryInfoUtil.getNationalFlag(model.countryId)
                    ImageUtil.setImage(ivCountry, countryImage)
                }
            }
        }
    }
}
