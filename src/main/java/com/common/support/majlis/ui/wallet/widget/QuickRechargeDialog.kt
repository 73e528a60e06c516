/*
 * Shows a bottom dialog that lists diamond recharge goods in a three-column grid, lets the user
 * pick one, and opens a payment screen for it. The dialog closes when that screen returns OK. When
 * the view is created it tracks a visit, sets the title and shortfall hint from diffPrice, watches
 * the diamond balance, loads the goods through the trade engine's flow and loads VIP rebate info.
 * selectedGoods and selectedPosition are shared by showGoods, the adapter's bind and click
 * callbacks, and recharge(). Once vipRebateInfo arrives, it changes how every grid item is drawn.
 * rechargeEnabled blocks repeated launches until the payment result callback sets it back to true.
 */
package com.common.support.majlis.ui.wallet.widget

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.local.ReportPayDetailModel
import com.common.support.majlis.core.data.request.TradeGoodsModel
import com.common.support.majlis.core.data.request.VipRebateInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.DiamondGoodsType
import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.core.type.ReportPayOperationType
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.core.type.TrackWalletSource
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.databinding.MajlisDialogQuickRechargeBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemQuickRechargeGoodsBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.store.StoreActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.vip.VipMainActivity
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.wallet.WalletTransparentActivity
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon
import com.common.support.utils.SystemBarUtil
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

import ijiami_SDK_Auth.s.s.s

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 快速充值弹窗
 */
internal class QuickRechargeDialog() :  BaseBottomAnimDialogFragment<MajlisDialogQuickRechargeBinding>() {
    /**
     * Set only by the secondary constructor, so it stays uninitialized when the fragment is
     * rebuilt through the no-arg constructor.
     */
    private lateinit var hostActivity: FragmentActivity
    private var diffPrice: Long = 0L //如果大于0，说明当前消费时余额不足。直接弹充值弹窗时，该值为0
    private var price: Long = 0L     //正餐价格

    /**
     * The defaults of 0 mean there is no shortfall, so the title, the balance hint and the
     * selection rule in showGoods all take the normal path.
     */
    constructor(hostActivity: FragmentActivity, diffPrice: Long = 0L, price: Long = 0L) : this() {
        this.hostActivity = hostActivity
        this.diffPrice = diffPrice
        this.price = price
    }

    // made again by the system without its host: the base class closes it
    override fun isInitialized() = ::hostActivity.isInitialized

    // 钻石交易
    private val tradeEngine by lazy {
        // Created on first use, which is queryRechargeAmounts, and scoped to the QUICK_RECHARGE
        // situation that recharge() also reports.
        MajlisCoreEngine.userEngine.getChildTradeEngine(PaySituationType.QUICK_RECHARGE)
    }
    // 钱包
    private val walletEngine by lazy {
        MajlisCoreEngine.userEngine.childWalletEngine
    }

    //当前选中的充值金额
    private var selectedGoods : TradeGoodsModel? = null
    // vip 充值返点信息
    private var vipRebateInfo: VipRebateInfoModel? = null
    //当前选中的商品位置
    private var selectedPosition = -1
    //充值入口是否有效，防止快速点击
    private var rechargeEnabled : Boolean = true

    /**
     * Supplies four callbacks: view creation, full bind, a partial bind driven by payloads, and
     * item click.
     */
    private val adapter : CommonAdapter<TradeGoodsModel, MajlisRecyclerItemQuickRechargeGoodsBinding> =
        CommonAdapter(
            { parent, _ ->
                MajlisRecyclerItemQuickRechargeGoodsBinding.inflate(
                    LayoutInflater.from(requireContext()), parent, false
                )
            },
            { viewHolder, data, dataPosition ->
                val itemBinding = viewHolder.itemBinding as MajlisRecyclerItemQuickRechargeGoodsBinding
                // The match is by id rather than position, so after a list refresh the chosen
                // goods is still highlighted wherever it lands. The bind also records its index
                // into selectedPosition, which the click handler later uses to clear the old
                // highlight.
                val isSelected = data.id == selectedGoods?.id
                if (isSelected) {
                    selectedPosition = dataPosition
                }
                itemBinding.viewBg.run {
                    viewHolder.itemBinding.viewSelectBg.setBackgroundResource(
                        when {
                            isSelected -> R.drawable.majlis_ic_quick_recharge_goods_bg_selected
                            else -> R.color.majlis_00000000
                        }
                    )
                }
                itemBinding.tvDiamondQuantity.run {
                    text = data.amount.toString()
                }
                itemBinding.tvPrice.run {
                    text = getShowPrice(data)
                }
                itemBinding.ivRecommend.run {
                    // The recommend badge is tied to index 1, the middle cell of the first row,
                    // whatever the goods data says.
                    if (dataPosition == 1) {
                        visible()
                    } else {
                        gone()
                    }
                }
                // Read once into a local so the null check and smart cast hold for the rebate
                // checks below.
                val rebateInfo = vipRebateInfo
                //是vip 且返点次数>0 则显示额外信息
                if (rebateInfo != null && rebateInfo.isVip() && rebateInfo.rebateRemainTimes > 0) {
                    itemBinding.extraGroup.visible()
                    itemBinding.view.gone()
                    // Shows the rebate total for this item's own amount and hides the plain
                    // divider view in its place.
                    itemBinding.majlisItemDiamondsExtraTotalTv.text = rebateInfo.calculateRebateAmount(data.amount).toString()
                    // 设置vip倍率
                    itemBinding.ivRoyalRatio.setImageResource(
                        ImageUtil.getVipRechargeRatioFlagRes(rebateInfo.rebateRatio)
                    )
                } else {
                    itemBinding.extraGroup.gone()
                    itemBinding.view.visible()
                }

            },
            { vh, _, _, payloads ->
                if (payloads.isNotEmpty() && payloads[0] is Boolean) {
                    // A Boolean payload comes only from the click handler: true for the newly
                    // chosen item, false for the old one. Only the selection background is
                    // redrawn, and any other payload makes this callback return false.
                    val isSelected = payloads[0] as Boolean
                    val itemBinding = vh.itemBinding
                    itemBinding.viewSelectBg.setBackgroundResource(
                        if (isSelected) {
                            R.drawable.majlis_ic_quick_recharge_goods_bg_selected
                        } else {
                            R.color.majlis_00000000
                        }
                    )
                    return@CommonAdapter true
                } else {
                    return@CommonAdapter false
                }
            },
            onItemClick = { itemView, data, position ->
                val isSame = position == selectedPosition && data.id == selectedGoods?.id
                if (!isSame) {
                    selectedGoods = data
                    binding.rvGoods.adapter?.run {
                        // This must run before selectedPosition is updated, because it still holds
                        // the previous index that needs to lose its highlight.
                        notifyItemChanged(selectedPosition, false)
                        notifyItemChanged(position, true)
                    }
                    selectedPosition = position
                    showSelectedGoodsPrice(data)
                }
            },
        )

    // 支付页返回后恢复充值入口，支付成功则关闭弹窗; the registry is the host activity's, which the dialog is shown on
    private val payLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        rechargeEnabled = true
        logD(logTag) {
            s.d(byteArrayOf(), "")
        }
        // Any result other than RESULT_OK leaves the dialog open, and recharging is enabled again
        // above, so the user can retry.
        if (result.resultCode == FragmentActivity.RESULT_OK) {
            dismissAllowingStateLoss()
        }
    }


    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogQuickRechargeBinding {
        return MajlisDialogQuickRechargeBinding.inflate(inflater, container, false)
    }

    private fun getShowPrice(goodsModel: TradeGoodsModel) : String {
        // If the goods has no display price, the currency unit string is joined to the raw price
        // with a space. For example, unit "U" and price 99 give "U 99".
        return goodsModel.getShowPrice().ifEmpty {
            "${string(R.string.majlis_common_currency_unit)} ${goodsModel.price}"
        }
    }

    private fun getTrackWalletSource(): TrackWalletSource {
        // Maps the host activity type to a tracking source, and any other host is counted as ROOM.
        return when (hostActivity) {
            is RoomActivity -> {
                TrackWalletSource.ROOM
            }
            is ChatDetailActivity -> {
                TrackWalletSource.CHAT
            }
            is VipMainActivity -> {
                TrackWalletSource.VIP
            }
            is StoreActivity -> {
                TrackWalletSource.STORE
            }
            else -> {
                TrackWalletSource.ROOM
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full screen is reapplied whenever system UI visibility changes, so the bars are hidden
        // again after they reappear.
        dialog?.window?.let { window ->
            SystemBarUtil.fullScreenForActivity(window)
            window.decorView.setOnSystemUiVisibilityChangeListener {
                SystemBarUtil.fullScreenForActivity(window)
            }
        }

        // A positive diffPrice picks the balance-not-enough visit event instead of the normal one.
        MajlisCoreEngine.trackEventEngine.trackWalletRechargeVisitEvent(
            if (diffPrice > 0) {
                TrackVisitEventType.QUICK_RECHARGE_BALANCE_NOT_ENOUGH
            } else {
                TrackVisitEventType.QUICK_RECHARGE_NORMAL
            },
            getTrackWalletSource()
        )
        // The adapter is attached and listeners are set before any data is requested, so the data
        // callbacks find the binding and the grid ready.
        initView()
        initObserve()
        initEvent()
        requestData()
    }

    private fun initEvent() {
        binding.ivTitleClose.unifiedClick {
            dismiss()
        }
        binding.viewRecharge.unifiedClick{
            recharge()
        }
        binding.tvFeedback.unifiedClick {
            MainScope().launch {
                // The activity is read when the coroutine runs, and if the dialog is no longer
                // attached, nothing opens.
                val activity: FragmentActivity = activity ?: return@launch
                MajlisWebActivity.Builder(activity, MajlisCoreEngine.configEngine.getH5UrlConfig().customerUrl).start()
            }
        }
    }

    private fun initView() {
        binding.tvTitle.text = string(
            if (diffPrice > 0) {
                R.string.majlis_quick_recharge_title_not_enough
            } else {
                R.string.majlis_quick_recharge_title
            }
        )
        //适配器初始化
        binding.rvGoods.apply {
            layoutManager = GridLayoutManager(this@QuickRechargeDialog.context, 3)
            adapter = this@QuickRechargeDialog.adapter
        }
        setDiffPrice()
    }

    // 判断金额列表是否相等
    private fun isGoodsListEqual(list1: List<TradeGoodsModel>, list2: List<TradeGoodsModel>): Boolean {
        // Both lists must have the same size and the same elements in the same order under
        // TradeGoodsModel's equals.
        return if (list1.size != list2.size) {
            false
        } else {
            list1.forEachIndexed { index, tradeGoodsModel ->
                val itemAtIndex = list2.getOrNull(index) ?: return false
                if (tradeGoodsModel != itemAtIndex) {
                    //这里返回false后，需要更新列表显示
                    return false
                }
            }
            // 这里一定是true的
            true
        }

    }

    //进行充值操作
    private fun recharge() {
        // With no selected goods, a tap does nothing and leaves the gate untouched.
        selectedGoods?.let { goods ->
            if (rechargeEnabled) {
                // The gate is closed before any work and is reopened only in the payLauncher
                // result callback.
                rechargeEnabled = false
            } else {
                return
            }
            MajlisCoreEngine.trackEventEngine.trackQuickRechargeRechargeClickEvent(diffPrice > 0, getTrackWalletSource(), goods.amount)
            // The session and third-party ids are reset for each attempt, before the click report
            // and the launch.
            tradeEngine.resetSessionIdAndThirdId()
            val paySituationType = PaySituationType.QUICK_RECHARGE
            // Records a GOODS_CLICK with isSave set to true, using the goods' payType and thirdId
            // under the QUICK_RECHARGE situation.
            MajlisCoreEngine.customExceptionEngine.requestReportPaySuccess(
                payType = goods.payType,
                operationType = ReportPayOperationType.GOODS_CLICK,
                payDetailModel = ReportPayDetailModel(
                    situation = paySituationType,
                    thirdId = goods.thirdId
                ),
                isSave = true
            )
            // The goods and the situation are passed as extras to WalletTransparentActivity, and
            // its result comes back to payLauncher.
            val intent = Intent(activity, WalletTransparentActivity::class.java)
            intent.putExtra(s.d(byteArrayOf(), ""), goods)
            intent.putExtra(s.d(byteArrayOf(), ""), paySituationType)
            payLauncher.launch(intent)
        }
    }

    private fun initObserve() {
        // The balance text is replaced on every emission, and updateDiamondBalance in requestData
        // prompts a fresh value.
        observe(walletEngine.diamondBalanceFlow()) {
            binding.tvBalanceValue.text = "$it"
        }
    }

    /**
     * Purchase history is processed before the goods are queried. The balance refresh and the
     * rebate request follow.
     */
    private fun requestData() {
        //主动去获取一次订单信息
        MajlisCore.processHistoryPurchases(s.d(byteArrayOf(), ""))
        queryRechargeAmounts()
        walletEngine.updateDiamondBalance()
        requestVipRebateInfo()
    }

    /**
     * 查询走第三方充值时商品金额
     */
    private fun queryRechargeAmounts() {
        // The flow can emit more than once, and each success keeps only goods of the WALLET type.
        observe(tradeEngine.rechargeAmountsWithThirdPriceFlow(hostActivity)) {
            if (it.isSuccess) {
                val targetList = mutableListOf<TradeGoodsModel>()
                // A success with no data or no goods list leaves the grid as it is.
                val data = it.data ?: return@observe
                val goodsList = data.goodsList ?: return@observe
                goodsList.forEach {
                    // 只保留钻石充值类型的商品
                    if (it.fType == DiamondGoodsType.WALLET.value) {
                        targetList.add(it)
                    }
                }
                // The grid is redrawn and the selection recomputed only when the filtered list
                // differs from what the adapter holds, so a repeated emission does not reset the
                // user's choice.
                if (!isGoodsListEqual(adapter.getData(), targetList)) {
                    //没有数据或者数据有变化时，显示
                    showGoods(targetList)
                }
            } else {
                // Failures go to the shared fail handler with their code and message.
                commonOnFailAction.invoke(it.code, it.message)
            }
        }
    }

    /**
     * vip充值倍率返点
     */
    private fun requestVipRebateInfo() {
        // For a frozen wallet, no request is sent, so vipRebateInfo stays null and no item shows
        // rebate extras.
        if (walletEngine.isFrozen) {
            //封禁了，直接隐藏提示
            binding.extraGroup.gone()
            return
        }
        Request<VipRebateInfoModel>(this)
            .onSuccess {
                // Stored before the tip update, because its notifyDataSetChanged rebinds items
                // that read vipRebateInfo.
                vipRebateInfo = it
                updateVipRebateTipView(it)
            }.send {
                walletEngine.requestVipRebateInfo()
            }
    }

    private fun setDiffPrice() {
        if (diffPrice>0) {
            // The format string receives diffPrice as text and is then parsed as HTML. When
            // diffPrice is 0, the tip keeps its layout text.
            val tadyShowDiff: String = getString(R.string.majlis_quick_recharge_need_gems)
            binding.tvBalanceTip.text = String.format(tadyShowDiff, diffPrice.toString()).fromHtmlSafelyCommon()
        }
    }

    private fun showGoods(goodsList: List<TradeGoodsModel>) {
        // With a shortfall, the first goods in list order whose amount covers it is chosen. For
        // example, with diffPrice 150 and amounts 100, 200, 500, the item for 200 is picked. If
        // none covers it, the last item is chosen. Without a shortfall the first item is chosen,
        // and an empty list gives null.
        if (diffPrice > 0) {
            kotlin.run {
                goodsList.forEach {
                    if (it.amount >= diffPrice) {
                        selectedGoods = it
                        return@run
                    }
                }
            }
            if (selectedGoods == null && goodsList.isNotEmpty()) {
                selectedGoods = goodsList.last()
            }
        } else {
            selectedGoods = goodsList.getOrNull(0)
        }
        selectedGoods?.let {
            showSelectedGoodsPrice(it)
        }
        // The header price is set before the data, and the adapter's bind then highlights the
        // selected goods by id.
        adapter.setDataAndNotify(goodsList)
    }

    private fun updateVipRebateTipView(rebateModel: VipRebateInfoModel) {
        //剩余返点次数 > 0 才显示提示
        if (rebateModel.rebateRemainTimes > 0) {
            // The hint is filled with the remaining rebate count and the ratio, in that order.
            val rebateTip = getString(R.string.majlis_diamond_extra_head_hint,
                rebateModel.rebateRemainTimes.toString(),
                rebateModel.rebateRatio.toString())
            // 设置返点提示文案
            binding.majlisDiamondExtraTv.text = rebateTip.fromHtmlSafelyCommon()
            // 显示提示信息
            binding.extraGroup.visible()

            // 显示vip图标
            VipUtils.showVipIcon(binding.majlisDiamondExtraIv, rebateModel.vipLevel)
            // Every item is rebound so that each one shows its rebate total and ratio badge.
            adapter.notifyDataSetChanged()
        } else {
            // 不显示提示信息
            binding.extraGroup.gone()
        }
    }

    /**
     * 显示选中商品的价格
     */
    private fun showSelectedGoodsPrice(it: TradeGoodsModel) {
        // The header shows the same price text as the chosen grid item.
        val showPrice = getShowPrice(it)
        binding.tvUnit.run {
            text = "$showPrice${""}"
        }
    }

    /**
     * No blur model is supplied for this dialog.
     */
    override fun openBlurEffect(): BlurModel? {
        return null
    }
}
