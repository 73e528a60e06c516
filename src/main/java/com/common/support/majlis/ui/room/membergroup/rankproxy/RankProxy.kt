/*
 * Defines how a member group ranking view sets itself up, requests its data and binds each row,
 * with a default routine for styling a row by its rank. Ranks 1 to 3 share one background
 * drawable, tinted per rank, and show a medal drawable, a rank-colored avatar mask and a vertical
 * gradient on the growth text. Every other rank clears those drawables and the gradient, shows its
 * number as text and uses a plain growth color.
 */
package com.common.support.majlis.ui.room.membergroup.rankproxy

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import com.common.support.effect.feature.EffectGradientOrientationMode
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupMemberRankItemBinding
import com.common.support.majlis.ui.room.membergroup.data.MemberGroupRankUIModel
import com.common.support.utils.color
import com.google.android.material.imageview.ShapeableImageView

/**
 * 排行相关显示
 */
interface RankProxy {
    fun initView(context: Context)
    //请求数据
    fun initRequest(context: Context, onResult: () -> Unit)

    /**
     * Position is passed separately from model.rank, so a row's place in the adapter and its
     * displayed rank can differ.
     */
    fun onBindViewHolder(
        holder: CommonAdapter.ViewHolder<MajlisDialogMemberGroupMemberRankItemBinding>,
        model: MemberGroupRankUIModel, position: Int
    )

    //头像显示
    fun setAvatar(view: ShapeableImageView, url: String, @ColorRes mask: Int = -1)

    fun setStyleByRank(
        binding: MajlisDialogMemberGroupMemberRankItemBinding,
        rank: Int,
        avatar: String
    ) {
        // Only exactly 1, 2 or 3 get the top-three look. Any other value, including 0 or a
        // negative rank, falls to the else branch. For example, rank 4 shows the text "4" with no
        // medal.
        when (rank) {
            1 -> {
                binding.viewBg.setBackgroundResource(R.drawable.majlis_ic_room_member_group_rank_top3bg)
                binding.viewBg.backgroundTintList = ColorStateList.valueOf(
                    color(
                        R.color.majlis_room_contribute_top1
                    )
                )
                // The text is cleared so only the medal drawable is visible. A recycled row may
                // still hold a number from a lower rank.
                binding.tvRankNum.text = ""
                binding.tvRankNum.setBackgroundResource(R.drawable.majlis_ic_contrubution_first)
                setAvatar(binding.ivAvatar, avatar, R.color.majlis_room_contribute_top1)
                binding.tvGrowth.setGradientThenNotify(
                    EffectGradientOrientationMode.VERTICAL,
                    color(R.color.majlis_room_member_group_member_rank_top1_start),
                    color(R.color.majlis_room_member_group_member_rank_top1_end)
                )
            }
            2 -> {
                binding.viewBg.setBackgroundResource(R.drawable.majlis_ic_room_member_group_rank_top3bg)
                binding.viewBg.backgroundTintList = ColorStateList.valueOf(
                    color(
                        R.color.majlis_room_contribute_top2
                    )
                )
                binding.tvRankNum.text = ""
                binding.tvRankNum.setBackgroundResource(R.drawable.majlis_ic_contrubution_second)
                setAvatar(binding.ivAvatar, avatar, R.color.majlis_room_contribute_top2)
                binding.tvGrowth.setGradientThenNotify(
                    EffectGradientOrientationMode.VERTICAL,
                    color(R.color.majlis_room_member_group_member_rank_top2_start),
                    color(R.color.majlis_room_member_group_member_rank_top2_end)
                )
            }
            3 -> {
                binding.viewBg.setBackgroundResource(R.drawable.majlis_ic_room_member_group_rank_top3bg)
                binding.viewBg.backgroundTintList = ColorStateList.valueOf(
                    color(
                        R.color.majlis_room_contribute_top3
                    )
                )
                binding.tvRankNum.text = ""
                binding.tvRankNum.setBackgroundResource(R.drawable.majlis_ic_contrubution_thrid)
                setAvatar(binding.ivAvatar, avatar, R.color.majlis_room_contribute_top3)
                binding.tvGrowth.setGradientThenNotify(
                    EffectGradientOrientationMode.VERTICAL,
                    color(R.color.majlis_room_member_group_member_rank_top3_start),
                    color(R.color.majlis_room_member_group_member_rank_top3_end)
                )
            }
            else -> {
                // Passing 0 removes any top-three background or medal drawable left on a recycled
                // row.
                binding.viewBg.setBackgroundResource(0)
                binding.tvRankNum.setBackgroundResource(0)
                binding.tvRankNum.text = "$rank"
                setAvatar(binding.ivAvatar, avatar, R.color.majlis_33FFFFFF)
                // The gradient is removed before the plain color is set. A row reused from a
                // top-three rank would otherwise keep its gradient.
                binding.tvGrowth.removeGradientThenNotify()
                binding.tvGrowth.setTextColor(color(R.color.majlis_room_member_group_member_rank_growth))
            }
        }
    }
}
