/*
 * Shows a room's daily or weekly contribution ranking: a header with the total and last update
 * time, a list of top contributors and a bottom row for the current user. newInstance stores the
 * pager type in the arguments, and isDailyPager reads it back to choose artwork, colors and the
 * ranking interval. After onCreateView inflates the binding, onViewCreated runs initView and then
 * requestData. The request's success callback fills the header, the user's own row and either the
 * list or the empty group, while a failure shows only the empty group.
 */
package com.common.support.majlis.ui.room.contribute

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.effect.feature.EffectGradientOrientationMode
import com.common.support.majlis.core.data.request.ContributorModel
import com.common.support.majlis.core.data.request.RoomContributeListModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.ListItemRoomContributeBinding
import com.common.support.majlis.ui.databinding.MajlisFragmentContributeBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s

class ContributeFragment : BaseFragment() {

    companion object {
        private val PAGER_TYPE = s.d(byteArrayOf(), "")
        @JvmField
        val TYPE_DAILY = s.d(byteArrayOf(), "")
        @JvmField
        val TYPE_WEEKLY = s.d(byteArrayOf(), "")
        /**
         * The type goes into the argument bundle, which Android keeps when it recreates the
         * fragment, so pagerType can still read it back then.
         */
        fun newInstance(type: String): ContributeFragment {
            return ContributeFragment().apply {
                arguments = bundleOf(
                    s.d(byteArrayOf(), "") to type
                )
            }
        }
    }

    private lateinit var binding: MajlisFragmentContributeBinding

    /**
     * Read once from the arguments. If the arguments or the entry are missing, the fallback value
     * is used and isDailyPager decides whether that counts as daily.
     */
    private val pagerType: String by lazy {
        arguments?.getString(s.d(byteArrayOf(), "")) ?: s.d(byteArrayOf(), "")
    }

    /**
     * Null when MajlisCoreEngine.roomEngine is null. Because lazy caches the first result, an
     * engine set later is never picked up, and requestData then does nothing.
     */
    private val contributeEngine by lazy {
        MajlisCoreEngine.roomEngine?.childContributeEngine
    }


    /**
     * The first lambda inflates one row. The second binds a contributor to a row, styling it by
     * adapter position rather than by the item's ranking.
     */
    private val adapter =
        CommonAdapter<ContributorModel, ListItemRoomContributeBinding>({ parent, _ ->
            ListItemRoomContributeBinding.inflate(LayoutInflater.from(requireContext()), parent, false)
        }, { holder, item, position ->
            with(holder.itemBinding) {
                // For positions 3 and above this text is replaced below, so only the top three
                // keep item.ranking, and their tvNum is hidden by setupSpecialItem anyway.
                tvNum.text = item.ranking.toString()

                ivAvatarFrame.setFrame(item.avatarFrameInfo, autoPlay = false)
                ImageUtil.setUserAvatar(ivAvatar, item.avatarUrl)
                ivAvatar.unifiedClick {
                    UserInfoActivity.start(requireActivity(), item.userId)
                }
                // Positions 0 to 2 get a medal icon, a tinted background and a matching avatar
                // stroke. Every other position undoes the image and background settings, because
                // RecyclerView may reuse a row that was last bound as a medal row.
                when (position) {
                    0 -> {
                        ivAvatar.setStrokeColorResource(R.color.majlis_room_contribute_top1)
                        setupSpecialItem(
                            this,
                            R.color.majlis_room_contribute_top1,
                            R.drawable.majlis_ic_contrubution_first
                        )
                    }

                    1 -> {
                        ivAvatar.setStrokeColorResource(R.color.majlis_room_contribute_top2)
                        setupSpecialItem(
                            this,
                            R.color.majlis_room_contribute_top2,
                            R.drawable.majlis_ic_contrubution_second
                        )
                    }

                    2 -> {
                        ivAvatar.setStrokeColorResource(R.color.majlis_room_contribute_top3)
                        setupSpecialItem(
                            this,
                            R.color.majlis_room_contribute_top3,
                            R.drawable.majlis_ic_contrubution_thrid
                        )
                    }

                    else -> {
                        root.setBackgroundResource(0)
                        ivAvatar.setStrokeColorResource(R.color.majlis_33FFFFFF)
                        ivNum.gone()
                        tvNum.visible()
                        // The number shown is position + 1, whatever item.ranking says. For
                        // example, position 4 shows "5".
                        tvNum.text = SpannableStringBuilder().run {
                            append((position + 1).toString())
                            SpannedString(this)
                        }
                        tvPoints.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.majlis_room_contribute_point
                            )
                        )
                    }
                }
                // init is called before the add calls on every bind, so a recycled row is set up
                // from scratch before new marks are added.
                llMark.init()
                llMark.addSexView(item.sex)
                llMark.addLevelView(item.level)
                llBottomMark.init()
                llBottomMark.addVipIconLevelView(item.vipLevel, getDP(20f))
                // The VIP strip is hidden when addVipIconLevelView added no child, for example
                // when the user has no VIP level to show.
                llBottomMark.isVisible = llBottomMark.childCount > 0
                tvName.text = item.nickname
                tvPoints.text = NumberUtil.formatRound(item.points)

            }
        })


    /**
     * Sets up the static parts of the screen. Any pager type other than TYPE_DAILY gets the weekly
     * background, cup and total colors.
     */
    private fun initView(binding: MajlisFragmentContributeBinding) {
        with(binding) {
            // The background image is mirrored in right-to-left layouts.
            ivContributeBg.rotationYRtlIf180Else0()
            ivContributeBg.setBackgroundResource(
                if (isDailyPager()) R.drawable.majlis_ic_room_contribute_bg_daily else R.drawable.majlis_ic_room_contribute_bg_weekly
            )
            ivContributeCup.setImageResource(
                if (isDailyPager()) R.drawable.majlis_ic_room_contribute_cup_daily else R.drawable.majlis_ic_room_contribute_cup_weekly
            )

            with(tvContribute) {
                if (isDailyPager()) {
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.majlis_room_contribute_daily_count
                        )
                    )
                    setGradient(
                        EffectGradientOrientationMode.VERTICAL,
                        ContextCompat.getColor(context, R.color.majlis_room_contribute_daily_count_start),
                        ContextCompat.getColor(context, R.color.majlis_room_contribute_daily_count_end)
                    )
                } else {
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.majlis_room_contribute_count
                        )
                    )
                    setGradient(
                        EffectGradientOrientationMode.VERTICAL,
                        ContextCompat.getColor(context, R.color.majlis_room_contribute_count_start),
                        ContextCompat.getColor(context, R.color.majlis_room_contribute_count_end)
                    )
                }
            }

            rvUser.layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.VERTICAL
            }

            // The divider is added only when there is a context and the drawable resolves.
            // Otherwise the list is drawn without separators.
            context?.let {
                val contributionDivider =
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.majlis_shape_contribution_divider
                    )
                contributionDivider?.let { divider ->
                    val dividerItemDecoration = DividerItemDecoration(it, RecyclerView.VERTICAL)
                    dividerItemDecoration.setDrawable(divider)
                    rvUser.addItemDecoration(
                        dividerItemDecoration
                    )
                }
            }

            rvUser.adapter = adapter
        }
    }

    /**
     * The send block asks the engine for the daily or weekly ranking. The success callback fills
     * in the screen in a fixed order: the header, then the user's own row, then the list or the
     * empty state.
     */
    private fun requestData() {
        val engine = contributeEngine ?: return
        Request<RoomContributeListModel>(this).onSuccess { totalData ->

            showTotalView(totalData)
            showMyData(totalData.myself)
            // The header and the user's row are still filled in when the contributor list is
            // empty; only the list area falls back to the empty group.
            if (totalData.contributors.isEmpty()) {
                showEmptyView()
            } else {
                showListData(totalData.contributors)
            }
        }.onFailure { _, _ ->
            showEmptyView()
        }.send {
            engine.requestContributeList(if (isDailyPager()) RankingTimeInterval.DATE_RANK_TYPE else RankingTimeInterval.WEEK_RANK_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisFragmentContributeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initView must run before requestData so the adapter and layout manager are attached before
     * showListData hands data to the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
        requestData()
    }

    /**
     * Applies medal styling to one of the top three rows. The same color resource tints the row
     * background and the points text, and the medal image replaces the rank number.
     */
    private fun setupSpecialItem(
        binding: ListItemRoomContributeBinding,
        @ColorRes tintId: Int,
        @DrawableRes iconId: Int
    ) {
        with(binding) {
            root.backgroundTintList = AppCompatResources.getColorStateList(requireContext(), tintId)
            root.setBackgroundResource(R.drawable.majlis_ic_contribution_item_bg)
            ivNum.setImageResource(iconId)
            ivNum.visible()
            tvNum.gone()
            tvPoints.setTextColor(ContextCompat.getColor(requireContext(), tintId))
        }
    }

    /**
     * This only makes the empty group visible. It does not hide the list or the column titles.
     */
    private fun showEmptyView() {
        binding.groupEmpty.isVisible = true
        }

    /**
     * The list and its column titles start hidden in the layout state used here, and they are
     * shown only once there is data.
     */
    private fun showListData(list: List<ContributorModel>) {
        with(binding) {
            rvUser.isVisible = true
            tvNameTitle.isVisible = true
            tvPointsTitle.isVisible = true
            adapter.setDataAndNotify(list)
        }
    }

    /**
     * Ranks up to 50 are shown as digits. Above 50, the label depends on whether points are
     * positive. For example, ranking 51 with 0 points takes the second branch, and ranking 12
     * shows "12".
     */
    private fun showMyData(totalData: ContributorModel) {
        with(binding.vlBottom) {
            root.isVisible = true
            tvNum.text =
                if (totalData.ranking > 50 && totalData.points > 0) s.d(
                    byteArrayOf(),
                    ""
                ) else if (totalData.ranking > 50) s.d(
                    byteArrayOf(),
                    ""
                ) else totalData.ranking.toString()

            ivAvatarFrame.setFrame(totalData.avatarFrameInfo, autoPlay = false)
            ImageUtil.setUserAvatar(ivAvatar, totalData.avatarUrl)
            ivAvatar.unifiedClick {
                UserInfoActivity.start(requireActivity(), totalData.userId)
            }
            tvName.text = totalData.nickname
            tvPoints.text = NumberUtil.formatRound(totalData.points)
            // Unlike the list rows, only llMyMark is set up with init here, and llBottomMark is
            // added to directly.
            llMyMark.init()
            llMyMark.addSexView(totalData.sex)
            llMyMark.addLevelView(totalData.level)

            llBottomMark.addVipIconLevelView(totalData.vipLevel, getDP(20f))
            llBottomMark.isVisible = llBottomMark.childCount > 0
        }

    }

    /**
     * Fills the header with the rounded total and makes the last update line visible, with
     * lastUpdateTime passed through utcToHourAndMinute.
     */
    private fun showTotalView(totalData: RoomContributeListModel) {
        binding.tvContribute.text = NumberUtil.formatRound(totalData.sum)
        with(binding.tvTime) {
            visible()
            text = getString(
                R.string.majlis_contribute_last_update,
                MajlisDateUtils.utcToHourAndMinute(totalData.lastUpdateTime)
            )
        }

    }

    /**
     * Only an exact match with TYPE_DAILY counts as daily. TYPE_WEEKLY and any other value take
     * the weekly resources and WEEK_RANK_TYPE.
     */
    fun isDailyPager() = pagerType == TYPE_DAILY

}
