/*
 * Shows one ranking type as a tab bar over a ViewPager2 of RankingFragment pages, one page per
 * time interval. newInstance stores the type and starting interval in the arguments, and the lazy
 * properties read them back, with defaults when they are missing. onViewCreated runs initTab and
 * then initView: the first selects the starting tab, the second attaches the adapter and
 * listeners. From then on, a tab change moves the pager, and a page swipe is sent back to the tab
 * bar. Room-member rankings get two pages (last week, this week); every other type gets three
 * (day, week, month).
 */
package com.common.support.majlis.ui.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisFragmentRankingContainerBinding

class RankingContainerFragment : BaseFragment() {

    companion object {
        fun newInstance(
            type: RankingType,
            timeInterval: RankingTimeInterval
        ): RankingContainerFragment {
            val fragment = RankingContainerFragment()
            val bundle = Bundle().apply {
                putSerializable(INTENT_KEY_RANKING_TYPE, type)
                putSerializable(INTENT_KEY_RANKING_TIME_INTERVAL, timeInterval)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read once on first access; a missing or wrongly typed argument falls back to ROOM_MEMBER.
     */
    val type: RankingType by lazy {
        arguments?.getSerializable(INTENT_KEY_RANKING_TYPE) as? RankingType
            ?: RankingType.ROOM_MEMBER
    }

    /**
     * The fallback reads defaultTimeInterval, so it depends on type; for example, USER_RECHARGE
     * without an interval argument starts on DATE_RANK_TYPE.
     */
    private val initTimeInterval: RankingTimeInterval by lazy {
        arguments?.getSerializable(INTENT_KEY_RANKING_TIME_INTERVAL) as? RankingTimeInterval
            ?: defaultTimeInterval
    }
    /**
     * Passed as the smoothScroll flag, so the first tab callback jumps to its page and later ones
     * animate.
     */
    private var initTabChange = false

    /**
     * Holds factories, not instances, so the adapter builds a new fragment on each createFragment
     * call; the order here must match the tab indexes chosen in initTab.
     */
    private val fragmentList by lazy(LazyThreadSafetyMode.NONE) {
        if (type.isRoomMember) {
            listOf<() -> Fragment>(
                { RankingFragment.newInstance(type, RankingTimeInterval.LAST_WEEK_RANK_TYPE) },
                { RankingFragment.newInstance(type, RankingTimeInterval.WEEK_RANK_TYPE) }
            )
        } else {
            listOf<() -> Fragment>(
                { RankingFragment.newInstance(type, RankingTimeInterval.DATE_RANK_TYPE) },
                { RankingFragment.newInstance(type, RankingTimeInterval.WEEK_RANK_TYPE) },
                { RankingFragment.newInstance(type, RankingTimeInterval.MONTH_RANK_TYPE) }
            )
        }
    }

    /**
     * A getter, so it is worked out from type on every access.
     */
    private val defaultTimeInterval: RankingTimeInterval
        get() = if (type.isRoomMember) {
            RankingTimeInterval.WEEK_RANK_TYPE
        } else {
            RankingTimeInterval.DATE_RANK_TYPE
        }

    private lateinit var binding: MajlisFragmentRankingContainerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisFragmentRankingContainerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTab()
        initView()
    }

    private fun initTab() {
        if (type.isRoomMember) {
            // Any interval other than LAST_WEEK_RANK_TYPE picks the week tab; for example,
            // DATE_RANK_TYPE gives index 1.
            val index = if (initTimeInterval == RankingTimeInterval.LAST_WEEK_RANK_TYPE) {
                0
            } else {
                1
            }
            binding.layoutTab.setTabNames(
                R.array.majlis_ranking_container_tabs,
                index
            )
        } else {
            // LAST_WEEK_RANK_TYPE has no page of its own here, so it shares index 0 with the day
            // tab; the when must name every RankingTimeInterval value.
            val index = when (initTimeInterval) {
                RankingTimeInterval.DATE_RANK_TYPE,
                RankingTimeInterval.LAST_WEEK_RANK_TYPE -> 0
                RankingTimeInterval.WEEK_RANK_TYPE -> 1
                RankingTimeInterval.MONTH_RANK_TYPE -> 2
            }
            binding.layoutTab.setTabNames(
                R.array.majlis_ranking_container_leaderboard_types,
                index
            )
        }
    }

    private fun initView() {
        // The adapter is tied to this fragment, so pages are child fragments that the adapter
        // creates and restores.
        binding.vp.setAdapter(object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment =
                fragmentList[position]()

            override fun getItemCount(): Int =
                fragmentList.size
        })
        // For example, a first callback with index 2 jumps straight to the month page; after that,
        // initTabChange stays true.
        binding.layoutTab.setOnTabChangeListener {
            binding.vp.setCurrentItem(it, initTabChange)
            if (!initTabChange) {
                initTabChange = true
            }
        }
        // Swipes update the tab bar through changeTab, which keeps both views on the same index.
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                changeTab(position)
            }
        })
    }

    private fun changeTab(index: Int) {
        binding.layoutTab.notifyTabChanged(index)
    }
}
