/*
 * Shows a store screen whose four pages sit in a ViewPager2: three StoreFragment goods types and a
 * theme page. A horizontal tab strip stays in step with the pager, and the screen also shows
 * diamond and gold balances and a bag icon with a red point. onCreateSafely sets up observers,
 * then views, then events, and initData finally picks the starting page from an intent extra
 * goods-type value. The bag button opens BagActivity for a result, and an OK result comes back
 * through onIntent to switch pages.
 */
package com.common.support.majlis.ui.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityStoreBinding
import com.common.support.majlis.ui.store.bag.BagActivity
import com.common.support.majlis.ui.store.fragment.StoreFragment
import com.common.support.majlis.ui.store.fragment.StoreThemeFragment
import com.common.support.majlis.ui.store.viewmodel.StoreViewModel
import com.common.support.majlis.ui.store.widget.StoreTabAdapter
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.wallet.widget.QuickExchangeDialog
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.utils.widget.ViewBindingLazy
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.norrira.support.common.util.safeToString
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.launch

class StoreActivity : BaseActivity() {
    private val binding by ViewBindingLazy(MajlisActivityStoreBinding::class, this)
    private val vm: StoreViewModel by viewModels { StoreViewModel.factory }
    private val walletEngine by lazy { MajlisCoreEngine.userEngine.childWalletEngine }
    /**
     * Goods-type value read from the launch intent; it stays 0 when the extra is absent.
     */
    private var mGoodsTypeValue: Int = 0
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; only RESULT_OK results reach onIntent.
     */
    private val payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), activityResultRegistry) {
        if (it.resultCode == Activity.RESULT_OK) {
            onIntent(it.data)
        }
    }

    companion object {
        /**
         * Extra key read both at launch and in onIntent; its value is a StoreGoodsType value, not
         * a page index.
         */
        @JvmField
        val STORE_TAB_INDEX_VALUE = s.d(byteArrayOf(), "")
    }

    /**
     * initView must run before initData, because setCurrentItem needs the pager adapter bound and
     * the page-change callback reads the lateinit mStoreTabAdapter.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setContentView(binding.root)
        initObserve()
        initView()
        initEvent()
        initData()
    }

    private fun initData() {
        // For example, an extra equal to StoreGoodsType.THEME.value gives index 3, while missing
        // extras or an unknown value give 0.
        mGoodsTypeValue = intent.extras?.getInt(STORE_TAB_INDEX_VALUE, 0) ?: 0
        val index = valueToIndex(mGoodsTypeValue)
        // Passing false jumps straight to the page without a scroll animation.
        binding.majlisWalletVp.setCurrentItem(index, false)
    }

    private fun initEvent() {
        binding.majlisWalletVp.registerOnPageChangeCallback(object :
            ViewPager2OnPageChangeCallback() {
            // Scrolls the tab strip to the page, marks it selected, then redraws every tab so both
            // the old and the new selection update.
            override fun onPageSelectedTrigger(position: Int) {
                binding.majlisTabRv.scrollToPosition(position)
                mStoreTabAdapter.index = position
                mStoreTabAdapter.notifyDataSetChanged()
            }

        })

        binding.majlisEtDiamond.unifiedClick {
            QuickRechargeDialog(this@StoreActivity, 0).show(this@StoreActivity)
        }
        binding.majlisEtGold.unifiedClick {
            QuickExchangeDialog(this@StoreActivity, 0).show(this@StoreActivity)
        }
        binding.majlisBagIv.unifiedClick {
            // Reverse of valueToIndex, mapping the current page back to a goods type; any other
            // position falls back to FRAME.
            val type = when (binding.majlisWalletVp.currentItem) {
                0 -> StoreGoodsType.FRAME.value
                1 -> StoreGoodsType.BUBBLE.value
                2 -> StoreGoodsType.PROFILE.value
                3 -> StoreGoodsType.THEME.value
                else -> StoreGoodsType.FRAME.value
            }
            // Launched through payLauncher so the result's extras come back to onIntent.
            payLauncher.launch(Intent(this, BagActivity::class.java).apply {
                putExtra(s.d(byteArrayOf(), ""), type)
            })
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.STORE_CLICK_BACKPACK)
        }

        binding.majlisPageHeader.showDefault {
            finish()
        }
    }

    private fun initObserve() {
        MajlisCore.processHistoryPurchases(s.d(byteArrayOf(), ""))
        // Balances are requested, then both flows are observed, so each text view updates whenever
        // a new balance is emitted.
        walletEngine.updateAllBalance()
        observe(walletEngine.diamondBalanceFlow()) {
            binding.majlisEtDiamond.text = it.safeToString()
        }
        observe(walletEngine.goldBalanceFlow()) {
            binding.majlisEtGold.text = it.safeToString()
        }
        // Runs in lifecycleScope, tying the request to this activity's lifecycle.
        lifecycleScope.launch {
            walletEngine.requestExchangeRatio()
        }
        // true shows the red point and false hides it; onResume triggers a new value.
        observe(vm.requestBag) {
            if (it) {
                binding.majlisBagRedPointIv.visible()
            } else {
                binding.majlisBagRedPointIv.gone()
            }
        }
    }

    private fun initView() {
        binding.majlisTabRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The clicked tab position is used directly as the page index, so majlis_store_tab must
        // list tabs in the same order as the four pages bound below.
        mStoreTabAdapter = StoreTabAdapter {
            binding.majlisTabRv.scrollToPosition(it)
            binding.majlisWalletVp.setCurrentItem(it)
        }
        val list =  resources.getStringArray(R.array.majlis_store_tab)
        mStoreTabAdapter.setDataAndNotify(list.toMutableList())
        binding.majlisTabRv.adapter = mStoreTabAdapter
        binding.majlisWalletVp.bindAdapter(this, {
            StoreFragment(StoreGoodsType.FRAME)
        }, {
            StoreFragment(StoreGoodsType.BUBBLE)
        }, {
            StoreFragment(StoreGoodsType.PROFILE)
        }, {
            StoreThemeFragment()
        })
        // A limit of 4 keeps all four pages alive, so switching never recreates them.
        binding.majlisWalletVp.offscreenPageLimit = 4
    }


    /**
     * Any value other than the four types maps to 0, the FRAME page.
     */
    private fun valueToIndex(value: Int): Int {
        return when (value) {
            StoreGoodsType.FRAME.value -> 0
            StoreGoodsType.BUBBLE.value -> 1
            StoreGoodsType.PROFILE.value -> 2
            StoreGoodsType.THEME.value -> 3
            else -> 0
        }
    }

    override fun onResume() {
        // Requested on every resume, including the return from BagActivity, so the observer in
        // initObserve gets a fresh value.
        vm.requestBagRedPoint()
        super.onResume()
    }

    /**
     * Assigned in initView and read by the page-change callback.
     */
    internal lateinit var mStoreTabAdapter: StoreTabAdapter


    /**
     * A null intent or missing extras leaves the page unchanged; a missing key reads 0, which
     * valueToIndex maps to page 0.
     */
    fun onIntent(intent: Intent?) {
        intent?.extras?.let {
            val type = it.getInt(STORE_TAB_INDEX_VALUE)
            binding.majlisWalletVp.setCurrentItem(valueToIndex(type))
        }
    }

}
