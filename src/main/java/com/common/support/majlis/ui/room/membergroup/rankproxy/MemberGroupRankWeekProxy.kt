/*
 * Drives the weekly or last-week member-group ranking tab, where rooms are ranked by their growth
 * value. The fragment hands in its binding, adapter and tip manager. It calls initView once and
 * initRequest to load the first page and register pull-to-refresh, and each load goes through
 * requestGroupWeek. A non-empty result fills the adapter with up to the top-50 rows, mapped to
 * MemberGroupRankUIModel, and fills a bottom bar for the current room. An empty or failed result
 * hides both and shows a tip view instead.
 */
package com.common.support.majlis.ui.room.membergroup.rankproxy

import android.content.Context
import android.view.View
import com.common.support.majlis.core.data.request.MemberGroupRankModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupMemberRankFragmentBinding
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupMemberRankItemBinding
import com.common.support.majlis.ui.room.membergroup.MemberGroupRankFragment
import com.common.support.majlis.ui.room.membergroup.data.MemberGroupRankUIModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.endOnFirstPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.toast
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.google.android.material.imageview.ShapeableImageView
import ijiami_SDK_Auth.s.s.s

class MemberGroupRankWeekProxy(
    private val fragment: MemberGroupRankFragment,
    private val binding: MajlisDialogMemberGroupMemberRankFragmentBinding,
    private val adapter: CommonAdapter<MemberGroupRankUIModel, MajlisDialogMemberGroupMemberRankItemBinding>,
    private val tipViewManager: TipViewManager,
    private val timeInterval: RankingTimeInterval
) : RankProxy {
    /**
     * Resolved on first use, so the room engine only has to exist once a request or click actually
     * happens.
     */
    private val roomEngine: RoomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }

    private val memberGroupEngine: MemberGroupEngine by lazy { roomEngine.childMemberGroupEngine }

    override fun initView(context: Context) {
        binding.tvMember.text = string(R.string.majlis_400029)
    }

    override fun initRequest(context: Context, afterRefresh: () -> Unit) {
        requestGroupWeek(context, afterRefresh)
        // The first load receives afterRefresh, but later pull-to-refresh loads pass null, so
        // afterRefresh fires only for the initial request.
        startRefreshLoad(binding.srl, { requestGroupWeek(context, null) }, null, false)
    }

    override fun setAvatar(view: ShapeableImageView, url: String, color: Int) {
        view.shapeAppearanceModel = view.shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(getDP(4f))
            .build()
        // A color of -1 keeps the existing stroke, and any other value is treated as a color
        // resource id.
        if (color != -1) view.setStrokeColorResource(color)
        ImageUtil.setRoomAvatar(view, url)
    }

    override fun onBindViewHolder(
        holder: CommonAdapter.ViewHolder<MajlisDialogMemberGroupMemberRankItemBinding>,
        model: MemberGroupRankUIModel,
        position: Int
    ) {
        holder.itemBinding.run {
            root.unifiedClick {
                // A click that arrives after the fragment has detached is dropped.
                val activity = fragment.activity ?: return@unifiedClick
                // Tapping the room the user is already in only shows a toast; any other room asks
                // for confirmation in a dialog before JumpUtil opens that room.
                if (model.id == roomEngine.roomInfo.roomId) {
                    toast(activity.getString(R.string.majlis_room_horn_already_in_room))
                } else {
                    TipsDialog.Builder()
                        .setContentRes(R.string.majlis_room_horn_jump_tip)
                        .setOkCancelBtn({
                            JumpUtil.openRoomPage(activity, model.id)
                        })
                        .buildAndShow(activity)
                }
            }
            tvName.text = model.name
            tvGrowth.text = NumberUtil.formatRound(model.growth)
            setStyleByRank(this, model.rank, model.avatar)
            ivCountry.visibility = View.VISIBLE
            ImageUtil.setImage(
                ivCountry,
                CountryInfoUtil.getNationalFlag(model.countryId),
                isCircle = false
            )
            // Rows at positions 0 to 2 have no dashed divider, and every row from position 3
            // onward shows one.
            dashedView.visibility = if (position >= 3) View.VISIBLE else View.GONE
        }
    }

    private fun requestGroupWeek(context: Context, afterRefresh: (() -> Unit)?) {
        request(fragment, {
            memberGroupEngine.requestRoomMemberGroupRankList(timeInterval)
        }, { currentRank ->
            if (currentRank == null || currentRank.top50RankList.isNullOrEmpty()) {
                binding.groupRank.gone()
                binding.includeWeekBottom.root.gone()
                tipViewManager.showTipView(3016)
                // The refresh layout is ended with the first argument set to true in the empty
                // branch and false in the filled branch.
                endOnFirstPageSuccessCallback(binding.srl, true, false)
                afterRefresh?.invoke()
            } else {
                binding.groupRank.visible()
                binding.includeWeekBottom.root.visible()
                tipViewManager.hideTipView()
                // The bottom bar is filled before the list is replaced, and it always uses the
                // currentRoomRank of the same response.
                setGroupWeekBottom(context, currentRank.currentRoomRank)
                adapter.setDataAndNotify(currentRank.top50RankList.map {
                    MemberGroupRankUIModel(
                        rank = it.rank,
                        avatar = it.roomAvatarUrl,
                        name = it.roomName,
                        growth = it.growth,
                        id = it.roomId,
                        countryId = it.countryId
                    )
                })
                endOnFirstPageSuccessCallback(binding.srl, false, false)
                afterRefresh?.invoke()
            }
        }, { code, msg ->
            binding.groupRank.gone()
            binding.includeWeekBottom.root.gone()
            endOnFailureCallback(binding.srl)
            tipViewManager.showTipView(1001)
            // Failure hides the same views as the empty case, shows tip 1001, and then runs the
            // shared failure action with the code and message. afterRefresh still runs.
            commonOnFailAction.invoke(code, msg)
            afterRefresh?.invoke()
        })
    }

    private fun setGroupWeekBottom(context: Context, bean: MemberGroupRankModel) {
        binding.includeWeekBottom.run {
            tvRankNum.text = getRankNum(bean.rank, bean.growth, bean.isWhiteUser)
            ImageUtil.setRoomAvatar(ivAvatar, bean.roomAvatarUrl)
            tvName.text = bean.roomName
            val bottomDesc = getGroupWeekBottomDesc(
                context,
                bean.rank,
                bean.growth,
                bean.diffGrowth,
                bean.isWhiteUser
            )
            tvDesc.apply {
                // Empty text hides the description row rather than leaving a blank line.
                if (bottomDesc?.isNotEmpty() == true) {
                    visible()
                } else {
                    gone()
                }
            }.text = bottomDesc
            tvGrowth.text = NumberUtil.formatRound(bean.growth)
            ivCountry.visibility = View.VISIBLE
            ImageUtil.setImage(
                ivCountry,
                CountryInfoUtil.getNationalFlag(bean.countryId),
                isCircle = false
            )
        }
    }

    /**
     * Builds the hint under the current room from rank and growth, treating ranks 1 to 50 as on
     * the board. Examples: rank 10 with growth 500 and diffGrowth 120 gives the higher-rank text
     * with "120". Rank 60 with growth 500 gives the on-ranking text with diffGrowth. Rank 1 with
     * positive growth gives "".
     */
    private fun getGroupWeekBottomDesc(
        context: Context,
        rank: Int,
        growth: Long,
        diffGrowth: Long,
        isWhiteUser: Boolean
    ): String {
        var desc = ""
        //白名单用户不显示
        if (isWhiteUser) {
            return ""
        }
        //以增长值为依据来判定，在榜和未在榜
        //根据时间间隔判断是否显示上榜以及上升离上一个的分值,上周不显示
        if (timeInterval == RankingTimeInterval.LAST_WEEK_RANK_TYPE) {
            // The last-week view always returns an empty hint, so its bottom bar shows no
            // description.
            return ""
        }

        // With no growth and no rank, or with no growth and a rank past 50, desc stays "".
        if ((growth <= 0 && rank <= 0) || (growth <= 0 && rank > 50)) {
        } else if (growth <= 0 && rank in 1..50) {
            // With no growth but a rank of 1 to 50, the on-ranking text is formatted with the
            // value from s.d rather than with diffGrowth.
            desc = context.getString(
                R.string.majlis_ranking_member_group_points_to_on_ranking,
                s.d(byteArrayOf(), "")
            )
        } else if (growth > 0 && rank <= 1) {
        } else if (growth > 0 && rank > 1 && rank <= 50) {
            desc = context.getString(
                R.string.majlis_ranking_member_group_points_to_higher_rank,
                "$diffGrowth"
            )
        } else if (growth > 0 && rank > 50) {
            desc = context.getString(
                R.string.majlis_ranking_member_group_points_to_on_ranking,
                "$diffGrowth"
            )
        }
        return desc
    }

    private fun getRankNum(rank: Int, growth: Long, isWhiteUser: Boolean): String {
        // White-listed rooms, rooms with growth of 0 or less and rooms with a rank of 0 or less
        // all get the s.d value instead of a number.
        return if (growth <= 0 || rank <= 0 || isWhiteUser) {
            s.d(byteArrayOf(), "")
        } else {
            // Only ranks 1 to 50 are printed, so rank 7 with growth 300 shows "7", while rank 51
            // falls back to the s.d value.
            if (rank <= 50) rank.toString() else s.d(byteArrayOf(), "")
        }
    }

    override fun setStyleByRank(
        binding: MajlisDialogMemberGroupMemberRankItemBinding,
        rank: Int,
        avatar: String
    ) {
        // Leaves row styling entirely to the RankProxy default, which receives the item binding,
        // rank and avatar.
        super.setStyleByRank(binding, rank, avatar)
    }
}
