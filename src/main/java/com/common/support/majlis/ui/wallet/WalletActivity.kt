/*
 * Shows the user's diamond and gold balances on a two-page pager, along with a tab bar, a VIP
 * level badge and a notice about refunds being frozen. onCreateSafely runs its setup in a fixed
 * order: observers, then views, then click and page handlers, then data loading. The wallet
 * engine's balance and frozen-status flows write straight into the bound views. The diamond page
 * gets payLauncher, so results it launches come back to the callback here, which turns recharge
 * back on and may open a first-recharge reward page. The starting page comes from the VALUE_INDEX
 * extra, both on creation and on onNewIntent.
 */
package com.common.support.majlis.ui.wallet

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.engine.wallet.WalletEngine
import com.common.support.majlis.core.type.FrozenBalanceType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityWalletBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.vip.VipMainActivity
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.wallet.fragment.WalletDiamondFragment
import com.common.support.majlis.ui.wallet.fragment.WalletGoldFragment
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.utils.widget.ViewBindingLazy
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.norrira.support.common.util.color
import com.norrira.support.common.util.drawable
import com.norrira.support.common.util.safeToString
import com.norrira.support.common.util.string
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.launch

/**
 * The pager's page order, the tab styling and the intent extra all use the same two index
 * constants, so they have to stay consistent.
 */
class WalletActivity : BaseActivity() {

    companion object {
        /**
         * This is the intent extra key for the page to open. A missing extra falls back to the
         * diamond page.
         */
        @JvmField
        val VALUE_INDEX: String = s.d(byteArrayOf(), "")
        /**
         * These match the order of the fragment factories passed to bindAdapter: position 0 is
         * diamonds and position 1 is gold.
         */
        const val TYPE_INDEX_DIAMOND = 0
        const val TYPE_INDEX_GOLD = 1
    }

    /**
     * Both fragments are nullable but are created in initView before bindAdapter. So the !! in the
     * adapter factories holds whenever the pager asks for a page.
     */
    private var walletDiamondFragment: WalletDiamondFragment? = null
    private var walletGoldFragment: WalletGoldFragment? = null
    private val binding: MajlisActivityWalletBinding by ViewBindingLazy(MajlisActivityWalletBinding::class, this)
    private val userEngine: UserEngine by lazy { MajlisCoreEngine.getUserEngine() }
    private val walletEngine: WalletEngine by lazy { userEngine.getChildWalletEngine() }
    /**
     * The pay callback sets this back to true on every result, whether or not the payment
     * succeeded.
     */
    internal var rechargeEnabled = true

    /**
     * Both are assigned in initView and read by the page callback registered later in initEvent,
     * so initView must run first.
     */
    lateinit var tabStartDrawable: Drawable
    lateinit var tabEndDrawable: Drawable

    /**
     * The launcher is registered as a field initializer, so registration happens while the
     * activity is constructed, before it starts.
     */
    private val payLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        activityResultRegistry
    ) { result ->
        rechargeEnabled = true
        // A cancelled or failed result only turns recharge back on. The reward page needs
        // RESULT_OK and non-empty banner data.
        if (result.resultCode == Activity.RESULT_OK) {
            // Show the first-recharge reward page once after a successful payment
            if (walletEngine.bannerData().isNotEmpty()) {
                // The banner data is cleared before the page opens, so a second successful payment
                // finds an empty list and skips the reward page. This makes it show at most once
                // per loaded banner set.
                walletEngine.setBannerData(emptyList())
                MajlisWebActivity.Builder(
                    this,
                    MajlisCoreEngine.getConfigEngine().getH5UrlConfigDirectly().firstRechargeRewardUrl
                ).setBgColor(R.color.majlis_00000000)
                    .start()
                MajlisCoreEngine.getTrackEventEngine().trackEvent(TrackVisitEventType.QUICK_RECHARGE_FIRST_CHARGE)
            }
        }
    }

    /**
     * Observers are attached before initData, so balance and frozen-status updates that arrive
     * during setup already reach the views.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setContentView(binding.root)
        initObserve()
        initView()
        initEvent()
        initData()
    }


    override fun onNewIntent(intent: Intent?) {
        // If the intent is null or has no extra, the pager moves to the diamond page. For example,
        // an extra of 1 switches to gold.
        binding.majlisWalletVp.setCurrentItem(intent?.getIntExtra(VALUE_INDEX, TYPE_INDEX_DIAMOND) ?: TYPE_INDEX_DIAMOND)
        super.onNewIntent(intent)
    }

    private fun initObserve() {
        MajlisCore.processHistoryPurchases(s.d(byteArrayOf(), ""))
        // This asks the engine to refresh balances, and the new values arrive through the flows
        // observed below. The exchange-ratio request runs in lifecycleScope, so it ends with the
        // activity.
        walletEngine.updateAllBalance()
        lifecycleScope.launch {
            walletEngine.requestExchangeRatio()
        }
        // Each value the flow emits replaces the label text through safeToString.
        observe(walletEngine.diamondBalanceFlow()) {
            binding.majlisEtDiamond.text = it.safeToString()
        }
        observe(walletEngine.goldBalanceFlow()) {
            binding.majlisEtGold.text = it.safeToString()
        }
        // This flow keeps the frozen-balance tip current after initData has set its first state.
        observe(walletEngine.myFrozenBalanceStatusFlow()) {
            showRefundFrozenTip(it)
        }
    }

    private fun initView() {
        tabStartDrawable = drawable(R.drawable.majlis_ic_tab_start).apply { isAutoMirrored = true }
        tabEndDrawable = drawable(R.drawable.majlis_ic_tab_end).apply { isAutoMirrored = true }
        walletDiamondFragment = WalletDiamondFragment(payLauncher)
        walletGoldFragment = WalletGoldFragment()
        binding.run {
            // The order of the factories here sets the page positions: diamond first, then gold.
            majlisWalletVp.bindAdapter(this@WalletActivity, { walletDiamondFragment!! }, { walletGoldFragment!! })
            majlisWalletTabDiamond.unifiedClick {
                majlisWalletVp.setCurrentItem(TYPE_INDEX_DIAMOND)
            }
            majlisWalletTabGold.unifiedClick {
                majlisWalletVp.setCurrentItem(TYPE_INDEX_GOLD)
            }

            majlisPageHeader.showDefault {
                finish()
            }

            // The page is read from the extra at creation. With no extra, the pager starts on
            // diamonds.
            val index = intent.getIntExtra(VALUE_INDEX, TYPE_INDEX_DIAMOND)
            majlisWalletVp.setCurrentItem(index)

            val userInfo = MajlisCoreEngine.getUserEngine().getMyBasicInfo()
            if (userInfo != null) {
                // Below the minimum VIP level, the badge shows the unlock icon and the placeholder
                // string is filled with an empty string. Otherwise it shows the level icon and
                // number. If the basic info is null, both views stay as they are in the layout.
                if (userInfo.getVipLevel() < VipLevelConstants.minLevel()) {
                    majlisRoyalLevelIv.clear()
                    majlisRoyalLevelIv.setImageResource(R.drawable.majlis_ic_vip_unlock)
                    majlisRoyalLevelTv.setText(
                        String.format(string(R.string.majlis_vip_level_placeholder), ""))
                } else {
                    VipUtils.showVipIcon(majlisRoyalLevelIv, userInfo.getVipLevel())
                    majlisRoyalLevelTv.setText(
                        String.format(string(R.string.majlis_vip_level_placeholder), userInfo.getVipLevel().safeToString()))
                }
            }

            // This opens the VIP page and records a click event.
            majlisRoyalLevelIv.unifiedClick {
                val intent = Intent(this@WalletActivity, VipMainActivity::class.java)
                startActivity(intent)
                MajlisCoreEngine.getTrackEventEngine().trackEvent(TrackClickEventType.QUICK_RECHARGE_CLICK_VIP)
            }
        }
    }

    private fun initEvent() {
        binding.tvRefundFrozenTip.unifiedClick {
            FrozenBalanceDialogUtil.showDetailDialog(this)
        }
        binding.apply {
            // Each page selection restyles both tabs. Position 0 gets the diamond styling, and any
            // other position is styled as gold.
            majlisWalletVp.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
                override fun onPageSelectedTrigger(position: Int) {
                    if (position == TYPE_INDEX_DIAMOND) {
                        binding.majlisWalletTabDiamond.isSelected = true
                        binding.majlisWalletTabGold.isSelected = false
                        binding.majlisWalletTabDiamond.setTextColor(color(R.color.majlis_FC5))
                        binding.majlisWalletTabGold.setTextColor(color(R.color.majlis_FC6))
                        binding.majlisWalletTabDiamond.background = tabStartDrawable
                        binding.majlisWalletTabGold.setBackgroundResource(R.color.majlis_00000000)
                    } else {
                        binding.majlisWalletTabDiamond.setBackgroundResource(R.color.majlis_00000000)
                        binding.majlisWalletTabGold.background = tabEndDrawable
                        binding.majlisWalletTabGold.isSelected = true
                        binding.majlisWalletTabDiamond.isSelected = false
                        binding.majlisWalletTabGold.setTextColor(color(R.color.majlis_FC5))
                        binding.majlisWalletTabDiamond.setTextColor(color(R.color.majlis_FC6))
                    }
                }
            })
        }
    }

    private fun initData() {
        val myBasicInfo = userEngine.getMyBasicInfo()
        // The first tip state comes from the cached basic info. When that info is null, null is
        // passed on to hasArrears.
        showRefundFrozenTip(myBasicInfo?.getFrozenBalanceStatus())
        requestBanner()
    }

    private fun requestBanner() {
        // The request runs in lifecycleScope, and its returned list is not used here.
        Request<List<BannerModel>>(lifecycleScope).send {
            walletEngine.requestBanner()
        }
    }

    private fun showRefundFrozenTip(frozenType: FrozenBalanceType?) {
        binding.tvRefundFrozenTip.apply {
            // The tip is shown only when hasArrears reports arrears for the current status, and is
            // hidden in every other case.
            if (FrozenBalanceType.hasArrears(frozenType)) {
                this.visible()
            } else {
                this.gone()
            }
        }
    }
}
