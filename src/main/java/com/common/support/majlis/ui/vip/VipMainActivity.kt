/*
 * Shows the user's VIP levels as a swipeable card carousel linked to a second ViewPager2 that
 * holds one equity fragment per entry. `refreshVipInfo` asks the view model for data. On success
 * it shows the body, fills both pagers, jumps to the current level and may open the upgrade
 * dialog. On failure it hides the body and shows a tip view whose click retries. The two pagers
 * follow each other's selected position, and while one is being dragged the other ignores touch
 * input. Wallet diamond balance changes trigger a refresh once the first request has completed.
 */
package com.common.support.majlis.ui.vip

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.common.support.majlis.core.data.request.VipInfoUIModel
import com.common.support.majlis.core.data.request.VipLevelInfoUIModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityVipMainBinding
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.vip.fragment.VipMainEquityFragment
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.vip.viewmodel.VipMainViewModel
import com.common.support.majlis.ui.vip.widget.ScaleInTransformerRtlFix
import com.common.support.majlis.ui.vip.widget.VipLevelBannerAdapter
import com.common.support.majlis.ui.vip.widget.VipUpgradeDialog
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.SimpleViewPagerAdapter
import com.common.support.utils.ScreenUtils
import com.common.support.utils.dimenInt
import com.common.support.utils.DP
import com.common.support.utils.widget.ViewBindingLazy
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.youth.banner.transformer.AlphaPageTransformer
import ijiami_SDK_Auth.s.s.s
import java.util.ArrayList

class VipMainActivity : BaseActivity() {
    private val binding: MajlisActivityVipMainBinding by ViewBindingLazy(MajlisActivityVipMainBinding::class, this)

    /**
     * The delegate is kept as its own field so `onDestroySafely` can check `isInitialized` and
     * avoid building a `TipViewManager` only to destroy it. The tip view is offset by the status
     * bar height plus the page header height.
     */
    private val tipViewManagerDelegate = lazy {
        TipViewManager(this).apply {
            build(ScreenUtils.getStatusBarHeight() + dimenInt(R.dimen.majlis_page_header_total_height))
            setTipViewClickListener {
                refreshVipInfo()
            }
        }
    }
    private val tipViewManager by tipViewManagerDelegate
    private val viewModel by viewModels<VipMainViewModel>()

    /**
     * Lazy so that `viewModel` is only read when the adapter is first used; its callback opens the
     * VIP points page.
     */
    private val bannerAdapter by lazy {
        VipLevelBannerAdapter(this,viewModel) {
            goToVipPoints()
        }
    }

    /**
     * Loading is shown before the first request, and the request's `complete` callback dismisses
     * it. `initObserve` runs before `refreshVipInfo`, but its collector ignores balance updates
     * until the view model marks the first request completed.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setContentView(binding.root)
        MajlisCoreEngine.trackEventEngine.trackEvent(TrackVisitEventType.VIP_MAIN)
        showLoading()
        initView()
        initEvent()
        initData()
        initObserve()
        refreshVipInfo()
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        if (tipViewManagerDelegate.isInitialized()) {
            tipViewManager.onDestroy()
        }
    }

    private fun initView() {
        initDefaultTitle(R.string.majlis_vip_main_title)
        binding.majlisPageHeader.showEndIcon1(R.drawable.majlis_ic_vip_navbar_rules) {
            MajlisWebActivity.Builder(this, viewModel.vipRulesUrl).start()
        }
        binding.ivLineLeft.rotationYRtlIf180Else0()
        binding.ivLineRight.rotationYRtlIf180Else0()
        //banner viewpager2
        binding.banner.apply {
            // Keeps up to `maxLevel` pages alive on each side, so neighbouring level cards stay
            // laid out and transformed instead of being recycled.
            viewPager2.offscreenPageLimit = VipLevelConstants.maxLevel().toInt()
            // ViewPager2's first child is its internal `RecyclerView`. Setting 20dp side padding
            // with `clipToPadding` off lets the neighbouring cards peek in at both edges.
            val recyclerView = viewPager2.getChildAt(0)
            if (recyclerView is RecyclerView) {
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.clipToPadding = false
                recyclerView.setPadding(20.DP, viewPager2.paddingTop, 20.DP, viewPager2.paddingBottom)
            }
            addBannerLifecycleObserver(this@VipMainActivity)
            // The transformers combine to fade side cards toward 0.5 alpha, space pages 10dp apart
            // and scale side cards toward 0.9.
            val transformer = CompositePageTransformer()
            transformer.addTransformer(AlphaPageTransformer(0.5f))
            transformer.addTransformer(MarginPageTransformer(10.DP))
            transformer.addTransformer(ScaleInTransformerRtlFix(0.9f))
            setPageTransformer(transformer)

            setAdapter(bannerAdapter)
            viewPager2.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
                // While the banner is dragged, the equity pager's input is blocked so both cannot
                // be swiped at once; on idle, both pagers accept input again.
                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            binding.viewpager.setCurrentItem(binding.viewpager.currentItem)
                            binding.banner.setUserInputEnabled(true)
                            binding.viewpager.isUserInputEnabled = true
                        }
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            binding.viewpager.isUserInputEnabled = false
                        }
                    }
                }

                // `getData` may return null for the position, and `dealWithBannerPageSelected`
                // then returns without changes.
                override fun onPageSelectedTrigger(position: Int) {
                    val model = bannerAdapter.getData(position)
                    dealWithBannerPageSelected(binding, model, position)
                }
            })
        }
        //权益viewpager2
        binding.viewpager.apply {
            offscreenPageLimit = 5
            setPageTransformer { page, position ->
                //nothing
            }
            val adapter = SimpleViewPagerAdapter(supportFragmentManager, lifecycle)
            setAdapter(adapter)
            // Mirrors the banner callback: dragging the equity pager blocks banner input until the
            // equity pager settles.
            registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            binding.banner.viewPager2.isUserInputEnabled = true
                            binding.viewpager.isUserInputEnabled = true
                        }
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            binding.banner.viewPager2.isUserInputEnabled = false
                        }
                    }
                }

                override fun onPageSelectedTrigger(position: Int) {
                    //首次选中不联动 banner
                    if (flag) {
                        flag = false
                        return
                    }
                    // The position check stops a feedback loop. After the banner moves the equity
                    // pager to the same position, this selection does not move the banner back.
                    if (position != binding.banner.viewPager2.currentItem) {
                        binding.banner.viewPager2.setCurrentItem(position)
                    }
                }
            })
        }
    }

    private fun dealWithBannerPageSelected(
        binding: MajlisActivityVipMainBinding,
        model: VipLevelInfoUIModel?,
        position: Int
    ) {
        // A missing model leaves the title, upgrade views and equity page unchanged.
        if (model == null) return
        binding.tvLevel.text = viewModel.getVipLevelName(this, model.level)
        val isMaxLevel = VipLevelConstants.isMaxLevel(model.level)
        // At the max level the upgrade views are hidden once `userCurrentScore` reaches
        // `userUpgradeScore`. Below the max they are hidden only for cards under the user's level.
        // For example, with user level 3, card 2 hides them while cards 3 and 5 show them.
        val isHideLevelUpgrade = if (isMaxLevel) {
            model.userCurrentScore >= model.userUpgradeScore
        } else {
            model.level < model.userLevel
        }
        if (isHideLevelUpgrade) {
            binding.tvUpgrade.gone()
            binding.viewTopUpgradeBg.gone()
        } else {
            binding.tvUpgrade.visible()
            binding.viewTopUpgradeBg.visible()
        }
        // Without animation, so the equity page snaps to the card; the equality check avoids a
        // redundant selection event.
        if (position != binding.viewpager.currentItem) {
            binding.viewpager.setCurrentItem(position, false)
        }
    }


    private fun initData() {

    }

    private fun initEvent() {
        // Records the upgrade click event, then opens the quick recharge dialog, passing
        // `requireConnected = false` to `unifiedClick`.
        binding.tvUpgrade.unifiedClick(requireConnected = false) {
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.VIP_TO_UPGRADE)
            QuickRechargeDialog(this).show(supportFragmentManager)
        }
    }

    private fun initObserve() {

        // The guard keeps balance emissions that arrive before the first VIP request completes
        // from starting a second request.
        observe(viewModel.walletEngine.diamondBalanceFlow()) {
            if (viewModel.isFirstRequestCompleted) {
                refreshVipInfo()
            }
        }
    }

    /**
     * The title is taken from `levelListInfo[currentLevelIndex]`, so that index must be valid for
     * the list. Later banner selections overwrite the title with the selected card's level.
     */
    private fun refreshVipInfo() {
        viewModel.refreshVipInfo(
            this,
            success = { model ->
                binding.groupBody.visible()
                tipViewManager.hideTipView()

                binding.tvLevel.text = viewModel.getVipLevelName(this, model.levelListInfo[model.currentLevelIndex].level)

                //banner viewpager2
                dealWithBanner(binding, model)

                //权益viewpager2
                dealWithEquity(binding, model)

                showUpgradeDialog(model)
            },
            failure = {
                binding.groupBody.gone()
                tipViewManager.showTipView(1003)
            },
            complete = {
                dismissLoading()
            },
        )
    }

    /**
     * Opens `VipUpgradeDialog` only when the model flags it. Its arguments are the current VIP
     * level and the effective time formatted with `DDMMYYYYPattern`.
     */
    private fun showUpgradeDialog(model: VipInfoUIModel) {
        if (model.model.isShowUpgradeDialog) {//显示升级窗口
            VipUpgradeDialog().apply {
                arguments = Bundle().apply {
                    putLong(s.d(byteArrayOf(), ""), model.model.levelInfo.vipCurrentLevel)
                    putString(s.d(byteArrayOf(), ""), VipUtils.getFormatTime(model.model.levelInfo.effective,
                        MajlisDateUtils.DDMMYYYYPattern))
                }
            }.show(supportFragmentManager)
        }
    }

    /**
     * Once the adapter has taken the new list, `requestTransform` runs on the UI thread so the
     * transformers restyle the new cards.
     */
    private fun dealWithBanner(binding: MajlisActivityVipMainBinding, model: VipInfoUIModel) {
        bannerAdapter.setDatas(model.levelListInfo) {
            runOnUiThread {
                binding.banner.viewPager2.requestTransform()
            }
        }

        // Jumps straight to the user's level; for example, an index of 2 selects the third card
        // without animating through the first two.
        val currentLevelIndex = model.currentLevelIndex
        binding.banner.viewPager2.setCurrentItem(currentLevelIndex, false)
    }

    /**
     * Starts true so the equity pager's first selection event does not move the banner; it is
     * cleared on that first event and never reset.
     */
    private var flag = true
    /**
     * Adds a factory lambda for each equity rather than a fragment, and hands the list to the
     * adapter. Banner and equity pagers share positions, so equity index i pairs with level card
     * i.
     */
    private fun dealWithEquity(binding: MajlisActivityVipMainBinding, model: VipInfoUIModel) {
        val newAdapter = binding.viewpager.adapter as? SimpleViewPagerAdapter
        if (newAdapter != null) {
            ArrayList<() -> Fragment>().apply {
                model.model.equities.onEach {
                    add { VipMainEquityFragment.newInstance(it) }
                }

                // If the count changed, for example from 0 on the first load to 5 equities, the
                // adapter is reset in full and moved to the current level. If the count is the
                // same, only the existing items are rebound and the current page is kept.
                val notifyCount = newAdapter.itemCount != size
                if (notifyCount) {
                    newAdapter.set(this)
                    newAdapter.notifyDataSetChanged()

                    val currentLevelIndex = model.currentLevelIndex
                    binding.viewpager.setCurrentItem(currentLevelIndex, false)
                } else {
                    newAdapter.set(this)
                    newAdapter.notifyItemRangeChanged(0, size)
                }
            }
        }
    }

    /**
     * Records the points entry click, then opens the points details URL from the view model in the
     * web activity.
     */
    private fun goToVipPoints() {
        MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.VIP_POINTS_ENTRY_CLICK)
        MajlisWebActivity.Builder(this, viewModel.myVipPointsDetailsUrl).start()
    }
}
