/*
 * Shows the wallet's diamond recharge page: a three-column grid of recharge goods with banners and
 * a trailing extra row, plus a VIP rebate header above it. When first visible it builds the grid,
 * wires the balance-detail button, subscribes to the balance and banner flows, then requests the
 * goods list and the rebate info. The goods response fills the adapter and ends the loading state.
 * Tapping a goods item records a click report and a track event, then opens a transparent payment
 * activity through the launcher handed in by the host. Each balance emission requests the rebate
 * info again, so the header and the adapter's rebate data follow it.
 */
package com.common.support.majlis.ui.wallet.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.common.support.majlis.core.data.local.ReportPayDetailModel
import com.common.support.majlis.core.data.request.VipRebateInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.DiamondGoodsType
import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.core.type.ReportPayOperationType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisFragmentWalletDiamondBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.wallet.TradeGoodsModelWrapper
import com.common.support.majlis.ui.wallet.WalletActivity
import com.common.support.majlis.ui.wallet.WalletTransparentActivity
import com.common.support.majlis.ui.wallet.widget.BalanceDetailDialog
import com.common.support.majlis.ui.wallet.widget.WalletDiamondAdapter
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.topMargin
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.launch

@Suppress("unused")
class WalletDiamondFragment() : BaseFragment() {

    // a copy made again by the system stays out of sight: the activity makes the page it shows anew, with its launcher
    private lateinit var payLauncherActivityInfo: ActivityResultLauncher<Intent>

    /**
     * The launcher used by goods taps is assigned only here; the empty primary constructor leaves
     * it unset.
     */
    constructor(payLauncherActivityInfo: ActivityResultLauncher<Intent>) : this() {
        this.payLauncherActivityInfo = payLauncherActivityInfo
    }

    /**
     * Number of grid columns; ordinary goods cells take one span each, so three fit in a row.
     */
    private val spanCount = 3

    private lateinit var binding: MajlisFragmentWalletDiamondBinding

    /**
     * Set once initView creates the adapter; every use goes through ?., so a call made before then
     * does nothing.
     */
    private var goodsAdapter: WalletDiamondAdapter? = null

    private val trackEventEngine by lazy {
        MajlisCoreEngine.getTrackEventEngine()
    }

    private val walletEngine by lazy {
        MajlisCoreEngine.getUserEngine().childWalletEngine
    }

    private val tradeEngine by lazy {
        MajlisCoreEngine.getUserEngine().getChildTradeEngine(PaySituationType.WALLET)
    }

    /**
     * Order matters: initView creates the adapter that the observers and both requests feed, so it
     * runs before them. Loading is shown first and dismissed by the goods response.
     */
    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        showLoading()
        initView()
        initEvent()
        initObserve()
        requestRechargeAmounts()
        requestVipRebateInfo()
    }

    private fun initView() {
        binding.majlisWalletDiamondRv.apply {
            val layoutManager = GridLayoutManager(requireContext(), spanCount)
            // Type 1 cells fill one of the three columns; type 2 and any other type, including the
            // case of no adapter yet, span the whole row. For example, six type 1 goods fill two
            // rows, and a full-width row follows.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = goodsAdapter?.getItemViewType(position)
                    return when (viewType) {
                        1 -> 1
                        2 -> layoutManager.spanCount
                        else -> layoutManager.spanCount
                    }
                }
            }
            setLayoutManager(layoutManager)

            val adapter = WalletDiamondAdapter(requireContext(), this@WalletDiamondFragment,
                onBannerItemClick = { pos ->
                    walletEngine.setBannerData(goodsAdapter?.mBannerData.orEmpty())
                    lifecycleScope.launch {
                        // The engine receives the adapter's current banners just before this, and
                        // the click request passes only the position.
                        walletEngine.requestClickBanner(pos)
                    }
                },
                onItemClick = { _, item, _ ->
                    val amount = item.data ?: return@WalletDiamondAdapter

                    val activity = activity
                    if (activity is WalletActivity) {
                        // Taps on the trailing null-data row have already returned above. The flag
                        // blocks repeated taps: it is cleared here, and later taps return early
                        // until it is set true again. Hosts other than WalletActivity get no such
                        // guard.
                        if (!activity.rechargeEnabled) {
                            return@WalletDiamondAdapter
                        }
                        activity.rechargeEnabled = false
                    }

                    tradeEngine.resetSessionIdAndThirdId()
                    val paySituation = PaySituationType.WALLET

                    MajlisCoreEngine.getCustomExceptionEngine().requestReportPaySuccess(
                        payType = amount.payType,
                        operationType = ReportPayOperationType.GOODS_CLICK,
                        payDetailModel = ReportPayDetailModel(
                            situation = paySituation,
                            thirdId = amount.thirdId
                        ),
                        isSave = true
                    )

                    trackEventEngine.trackWalletItemClickEvent(amount.amount)

                    val intent = Intent(activity, WalletTransparentActivity::class.java)
                    // the two keys are hidden and may be one: the goods, which the page cannot do without, go last
                    intent.putExtra(s.d(byteArrayOf(), ""), paySituation)
                    intent.putExtra(s.d(byteArrayOf(), ""), amount)
                    payLauncherActivityInfo.launch(intent)
                })
            setAdapter(adapter)
            goodsAdapter = adapter
        }
    }

    private fun initEvent() {
        binding.majlisWalletDiamondEt.unifiedClick {
            // Opens the balance detail dialog with argument 1, hosted by this fragment's child
            // fragment manager.
            BalanceDetailDialog(1).show(childFragmentManager)
        }
    }

    private fun initObserve() {
        // Records a wallet visit with value 0, once, as part of the first-visible setup.
        trackEventEngine.trackWalletVisitEvent(0)

        // Repeats the rebate request on each balance emission, so the header can appear or
        // disappear when the balance changes.
        observe(walletEngine.diamondBalanceFlow()) {
            // refresh vip icon
            requestVipRebateInfo()
        }

        observe(walletEngine.bannerFlow()) {
            goodsAdapter?.notifyBannerAdapter(it)
        }
    }

    private fun requestRechargeAmounts() {
        // Loading is dismissed on success and failure alike. A successful response with no data or
        // no goods list leaves the adapter untouched.
        observe(tradeEngine.rechargeAmountsWithThirdPriceFlow(requireActivity())) { response ->
            dismissLoading()
            if (response.isSuccess) {
                response.data?.goodsList?.map { goods ->
                    TradeGoodsModelWrapper(goods)
                }?.filter { item ->
                    item.data?.fType == DiamondGoodsType.WALLET.value
                }?.toMutableList()?.also {
                    // After filtering keeps only goods whose fType matches the wallet type, a
                    // null-data wrapper is appended as the last item. For example, five wallet
                    // goods give six items.
                    it.add(TradeGoodsModelWrapper(null))
                }?.let {
                    goodsAdapter?.setDataAndNotify(it)
                }
            } else {
                // Failures go to the shared handler with the response code and message, and the
                // grid keeps what it showed.
                commonOnFailAction(response.code, response.message)
            }
        }
    }

    private fun requestVipRebateInfo() {
        // A frozen wallet hides the rebate header and skips the request, leaving the adapter's
        // rebate data as it was.
        if (walletEngine.isFrozen()) {
            binding.extraGroup.gone()
        } else {
            Request<VipRebateInfoModel>(lifecycleScope).onSuccess { response ->
                goodsAdapter?.setVipRebateInfoModel(response)
                // The header shows only while rebates remain. With rebateRemainTimes 2 and ratio
                // 10, both numbers are formatted into the HTML hint string. The grid's top margin
                // is set to -7dp so it overlaps the header, and it goes back to 0 when the header
                // is hidden.
                if (response.rebateRemainTimes > 0) {
                    binding.majlisDiamondExtraTv.text = getString(
                        R.string.majlis_diamond_extra_head_hint,
                        response.rebateRemainTimes.toString(), response.rebateRatio.toString()
                    ).fromHtmlSafelyCommon()
                    binding.extraGroup.visible()
                    VipUtils.showVipIcon(binding.majlisDiamondExtraIv, response.vipLevel)
                    binding.majlisWalletDiamondRv.topMargin(getDP(-7))
                } else {
                    binding.extraGroup.gone()
                    binding.majlisWalletDiamondRv.topMargin(0)
                }
            }.send {
                // The request runs in lifecycleScope, so it is cancelled with the fragment's
                // lifecycle; only success is handled here.
                walletEngine.requestVipRebateInfo()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and assigned only here, so every method that uses it must run after
        // the view is created.
        binding = MajlisFragmentWalletDiamondBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
