/*
 * Shows three hall pages in a ViewPager2 under a header tab bar and keeps the tabs, the pager and
 * visit tracking in step. onViewCreated runs a fixed order: arguments set the starting index, then
 * the adapter is built and that index selected, then the guide-state observer and the tab, header
 * and page listeners are attached. A tab change moves the pager through changeFragment; the
 * pager's page callback then calls changeTabView, which highlights the tab and tracks the visit.
 * curSelectNavPosition carries the current index between these steps and is saved through the
 * activity's handle.
 */
package com.common.support.majlis.ui.hall

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisFragmentHallBinding
import com.common.support.majlis.ui.hall.config.HallPageType
import com.common.support.majlis.ui.hall.fragment.HallListFragment
import com.common.support.majlis.ui.hall.fragment.HallMyFragment
import com.common.support.majlis.ui.hall.vm.HallActionViewModel
import com.common.support.majlis.ui.maintab.HallTabListener
import com.common.support.majlis.ui.maintab.MainTabCallback
import com.common.support.majlis.ui.search.SearchActivity
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import ijiami_SDK_Auth.s.s.s

class HallFragment : BaseFragment(), HallTabListener {
    private lateinit var binding: MajlisFragmentHallBinding
    private val trackEventEngine by lazy { MajlisCoreEngine.trackEventEngine }
    /**
     * Scoped to the activity, so every fragment that asks for this model with activityViewModels
     * in the same activity shares this instance and its guide state.
     */
    private val vm by activityViewModels<HallActionViewModel>()
    /**
     * Pager index, 0 to 2; both changeTabView and changeFragment write it.
     */
    private var curSelectNavPosition: Int = 0
    /**
     * Null when the host activity is not a MainTabCallback; then nothing is saved and the Mine
     * page starts at sub-index 0.
     */
    private val saveInstanceHandle by lazy {
        (activity as? MainTabCallback)?.mainTabSaveInstanceHandle
    }
    private var action: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            MajlisFragmentHallBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The index goes to the activity's handle, not to outState, so only that handle keeps it.
        saveInstanceHandle?.setHallCurSelectNavPosition(curSelectNavPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the guide state to 0 each time the view is created, so the observer ignores it
        // and tab clicks pass through until something sets another value.
        vm.disabledTouchUntilGuideShown.value = 0

        // initData must run before initView, which selects the page from curSelectNavPosition.
        initData()
        initView()
        initObserve()
        initEvent()
    }


    private fun initData() {
        arguments?.apply {
            // getInt gives 0 when the key is absent, so missing arguments open the first page.
            curSelectNavPosition = getInt(s.d(byteArrayOf(), ""))
            action = getString(s.d(byteArrayOf(), ""))
            // A matching action overrides the passed index and forces the first page.
            if (action == s.d(byteArrayOf(), "")) {
                curSelectNavPosition = 0
            }
        } ?: return
    }


    private fun initView() {
        // 三个一级页面下的子fragment，在 createFragment 时才创建
        val fragments = listOf<() -> BaseFragment>(
            {
                // Both list pages send a tap on the empty-room tip to index 2, the Mine page.
                HallListFragment.newInstance(
                    HallRoomType.RECOMMEND,
                    HallPageType.EXPLORE,
                    countryId = 0
                ).apply {
                    setNoRoomTipClick {
                        changeFragment(2)
                    }
                }
            },
            {
                HallListFragment.newInstance(HallRoomType.POPULAR, HallPageType.CHAT).apply {
                    setNoRoomTipClick {
                        changeFragment(2)
                    }
                }
            },
            {
                // The Mine page is given the sub-tab index stored in the activity's handle, or 0
                // without one.
                HallMyFragment().apply {
                    arguments = Bundle().apply {
                        putInt(
                            s.d(byteArrayOf(), ""),
                            saveInstanceHandle?.hallMineCurSelectNavPosition ?: 0
                        )
                    }
                }
            },
        )
        binding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Each call runs the factory again, so the adapter gets a new fragment instance
                // every time it creates a page.
                return fragments[position]()
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        // The pager's first child is its internal list; turning off its overscroll removes the
        // edge effect on the end pages.
        if (binding.viewpager.childCount > 0) {
            val firstChild: View? = binding.viewpager.getChildAt(0)
            if (null != firstChild) firstChild.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // The tab is highlighted directly here rather than left to the page callback.
        changeTabView(curSelectNavPosition)
        changeFragment(curSelectNavPosition)
    }

    private fun initObserve() {
        // Outside the SDK page the guide state never changes the pager's swipe setting.
        if (!MajlisCore.isInSDKPage) return
        // 0 表示不处理，2 表示允许滑动，其他值禁止滑动
        observe(vm.disabledTouchUntilGuideShown) { state ->
            if (state != 0) {
                binding.viewpager.isUserInputEnabled = state == 2
            }
        }
    }

    private fun initEvent() {
        binding.layoutHeaderTab.setFilterRepeatIndex(false)
        // Choosing the tab that is already shown refreshes that page instead of switching.
        binding.layoutHeaderTab.setOnTabChangeListener {
            if (binding.viewpager.currentItem != it) {
                changeFragment(it)
            } else {
                autoRefreshPage(it)
            }
        }
        // Guide state 0 leaves the click alone (false). State 2 allows swiping and returns false;
        // any other value, for example 1, turns swiping off and returns true.
        binding.layoutHeaderTab.setOnTabClickListener {
            if (vm.disabledTouchUntilGuideShown.value == 0) {
                return@setOnTabClickListener false
            }
            val enabled: Boolean = vm.disabledTouchUntilGuideShown.value == 2
            binding.viewpager.isUserInputEnabled = enabled
            // 同步 ViewPager 的滑动开关，禁止滑动时返回 true
            !enabled
        }
        binding.majlisPageHeader.apply {
            showStartIcon(
                resId = R.drawable.majlis_ic_hall_search,
            ) {
                // No activity, or one that is finishing, means no search screen and no click
                // event.
                val act = this@HallFragment.activity ?: return@showStartIcon
                if (act.isFinishing) return@showStartIcon
                startActivity(Intent(act, SearchActivity::class.java))
                trackEventEngine.trackEvent(TrackClickEventType.HALL_CLICK_SEARCH)
            }

            showEndIcon1(
                resId = R.drawable.majlis_ic_main_exit_mirrored
            ) {
                (this@HallFragment.activity as MainTabCallback?)?.exit()
            }
        }
        // Runs for swipes and for changeFragment alike, so the tab bar follows both.
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
            override fun onPageSelectedTrigger(position: Int) {
                changeTabView(position)
            }
        })
    }

    /**
     * Maps index 0, 1, 2 to EXPLORE, CHAT and MINE; any other index does nothing.
     */
    fun autoRefreshPage(position: Int) {
        when (position) {
            0 -> {
                vm.refreshPageType(HallPageType.EXPLORE)
            }

            1 -> {
                vm.refreshPageType(HallPageType.CHAT)
            }

            2 -> {
                vm.refreshPageType(HallPageType.MINE)
            }
        }
    }

    private fun changeTabView(position: Int) {
        // The index is stored even when it is outside 0 to 2, but then no tab is updated and
        // nothing is tracked.
        curSelectNavPosition = position
        when (position) {
            0 -> {
                trackEventEngine.trackEvent(TrackVisitEventType.HALL_VISITED_EXPLORE)
                binding.layoutHeaderTab.notifyTabChanged(position)
            }

            1 -> {
                trackEventEngine.trackEvent(TrackVisitEventType.HALL_VISITED_TRENDS)
                binding.layoutHeaderTab.notifyTabChanged(position)
            }

            2 -> {
                trackEventEngine.trackEvent(TrackVisitEventType.HALL_CLICK_MINE)
                binding.layoutHeaderTab.notifyTabChanged(position)
            }
        }
    }

    /**
     * Callers outside this fragment can switch pages through HallTabListener; the page callback
     * then updates the tab.
     */
    override fun changeFragment(position: Int) {
        curSelectNavPosition = position
        binding.viewpager.currentItem = position
    }
}
