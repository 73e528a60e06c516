/*
 * Shows one store category as a list of goods with a preview pane and a purchase button, and
 * drives buying through a StoreViewModel shared across the activity. When the fragment first
 * becomes visible it requests the list, builds the adapter, wires the button and subscribes to
 * results, in that order. The list result resets the preview to the first item. Tapping a row or
 * that reset stores the selected goods in mStoreGoodsModel. The purchase button then acts on that
 * stored item, and purchase results open either a success dialog or a top-up dialog.
 */
package com.common.support.majlis.ui.store.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisFragmentStoreBinding
import com.common.support.majlis.ui.store.viewmodel.StoreViewModel
import com.common.support.majlis.ui.store.widget.StoreItemAdapter
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.wallet.widget.QuickExchangeDialog
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setDrawableStartWithSize
import com.common.support.utils.widget.visible
import com.norrira.support.common.util.color
import com.norrira.support.common.util.safeToString
import com.norrira.support.common.util.toInt
import ijiami_SDK_Auth.s.s.s

class StoreFragment() : BaseFragment() {

    private lateinit var binding: MajlisFragmentStoreBinding

    /**
     * Scoped to the activity, so list and purchase results posted here can belong to another
     * StoreGoodsType; each observer below filters by storeGoodsType for that reason.
     */
    internal val vm by activityViewModels<StoreViewModel> {
        StoreViewModel.factory
    }

    private var mAdapter: StoreItemAdapter? = null
    /**
     * The currently selected goods. The purchase button and showErrorTip both read it, so it must
     * match what the preview shows.
     */
    private var mStoreGoodsModel: StoreGoodsModel? = null

    /**
     * Built on first use from binding.root, so it may only be touched after onCreateView. Clicking
     * the tip view with id 1001 re-requests the list.
     */
    private val tipViewManager: TipViewManager by lazy { TipViewManager(binding.root).apply {
        this.setImageSize(90.toInt())
        this.build()
        this.setTipViewClickListener { viewId ->
            when (viewId) {
                1001 -> initData()
            }
        }
    } }

    /**
     * Stays null when the no-argument constructor is used; then onFirstUserVisible, initData and
     * initView all return without doing anything.
     */
    var storeGoodsType: StoreGoodsType? = null

    constructor(type: StoreGoodsType) : this() {
        this.storeGoodsType = type
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisFragmentStoreBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * initView must run before results arrive in initObserve, because the list observer writes
     * into mAdapter, and a null adapter would silently drop the data.
     */
    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        storeGoodsType ?: return
        initData()
        initView()
        initEvent()
        initObserve()
    }

    internal fun initData() {
        storeGoodsType ?: return

        vm.requestStoreList(storeGoodsType!!)
    }

    private fun initObserve() {
        // The result's first element is the store type, the second is the goods list and the third
        // is a result code. Any code other than 100000 hides the content group and shows the retry
        // tip.
        observe(vm.requestStoreList) {
            if (it.first != storeGoodsType) return@observe
            if (it.third != 100000) {
                binding.majlisStoreGroup.gone()
                tipViewManager.showTipView(1001)
                return@observe
            }
            binding.majlisStoreGroup.visible()
            setView(binding)
            tipViewManager.hideTipView()
            // Resets the adapter's selected index to 0 before new data. The next line then selects
            // item 0, so the highlighted row and the preview agree.
            mAdapter?.index = 0
            mAdapter?.setDataAndNotify(it.second)
            if (it.second.isNotEmpty()) { setAdapterItemClickEvent(it.second[0]) }
        }

        // Here the first element is the goods id, the second is the store type and the third is
        // the result code. Code 100000 opens the success dialog and 310008 opens the top-up flow.
        // The bag red-dot refresh runs for every code.
        observe(vm.requestPurchase) {
            if (it.second != storeGoodsType) return@observe
            when (it.third) {
                100000 -> showSuccessTip(it.first)
                310008 -> showErrorTip(it.first)
            }
            // 重新拉取背包小红点
            vm.requestBagRedPoint()
        }
    }

    private fun initEvent() {
        binding.majlisPurchaseTv.unifiedClick {
            val context = this.activity
            // A frozen wallet blocks every purchase path before the selected item is even read.
            if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen && context != null) {
                FrozenBalanceDialogUtil.showTipDialog(context)
                return@unifiedClick
            }
            mStoreGoodsModel?.run {
                // The click is tracked once with false when the button is pressed. It is tracked
                // again with true only after the user confirms in the dialog.
                MajlisCoreEngine.trackEventEngine.trackStoreBuyClickEvent(false,this .id, this.isActivityGoods().toInt())
                if (this.isActivityGoods().not()) {
                    // coinType 1 picks the gold wording and every other value picks the diamond
                    // wording, with the price formatted into the string.
                    TipsDialog.Builder().setContent(string(
                        if (this.coinType == 1)
                            R.string.majlis_store_purchase_golds_dialog_content
                        else
                            R.string.majlis_store_purchase_diamonds_dialog_content
                    ).format(this.price.safeToString())).setOkCancelBtn( {
                        this@StoreFragment.storeGoodsType?.let { type ->
                            vm.requestPurchase(this.id, this.price, type)
                            MajlisCoreEngine.trackEventEngine.trackStoreBuyClickEvent(true, this.id, this.isActivityGoods().toInt())
                        }
                    }).build().show(requireActivity())
                } else {
                    // Activity goods are not bought here. They open their activityUrl in a web
                    // page, and a null or empty URL makes the click do nothing.
                    if (activityUrl.isNullOrEmpty()) {
                        return@unifiedClick
                    }
                    MajlisWebActivity.Builder(requireContext(), this.activityUrl!!).start()
                }
            }
        }
    }

    private fun initView() {
        storeGoodsType ?: return

        mAdapter = StoreItemAdapter(storeGoodsType!!) { _, item ->
            setAdapterItemClickEvent(item)
        }
        binding.majlisStoreRv.adapter = mAdapter
        // 禁用动画
        (binding.majlisStoreRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Updates the price, duration, coin icon, colours and button art for the item. It then loads
     * the type-specific preview. Activity goods show the activity-only label instead of a price
     * and never show a duration.
     */
    private fun setAdapterItemClickEvent(item: StoreGoodsModel) {
        mStoreGoodsModel = item
        binding.majlisStorePriceIv.text = if (!item.isActivityGoods()) item.price.toString() else string(R.string.majlis_store_only_activity)
        binding.majlisStorePriceSpilt.text = if (item.period > 0 && !item.isActivityGoods())  {s.d(byteArrayOf(), "")} else { "" }
        // Shown only for timed, non-activity goods. For example, period 7 is formatted into the
        // majlis_store_day string.
        binding.majlisStoreTimeIv.text = if (item.period > 0 && !item.isActivityGoods()) {
            string(R.string.majlis_store_day).format(item.period)
        } else { "" }
        // When no coin icon matches coinType, a transparent colour at size 0 replaces any icon
        // left from the previously selected item.
        ImageUtil.getCoinType(item.coinType)?.also {
            binding.majlisStorePriceIv.setDrawableStartWithSize(
                it.toInt(),
                getDP(16)
            )
        } ?: run {
            binding.majlisStorePriceIv.setDrawableStartWithSize(
                R.color.majlis_00000000,
                getDP(0)
            )
        }
        binding.majlisStorePriceIv.setStrokeByDraw(color(if (item.isActivityGoods()) R.color.majlis_FC101 else R.color.majlis_FC95))
        binding.majlisStorePriceIv.setTextColor(color(if (item.isActivityGoods()) R.color.majlis_FC100 else R.color.majlis_FC94))
        binding.majlisPurchaseTv.setBackgroundResource(if (!item.isActivityGoods()) R.drawable.majlis_ic_btn_global_buy_40 else R.drawable.majlis_ic_btn_global_activity_40)
        when (storeGoodsType) {
            StoreGoodsType.FRAME -> {
                // The view is cleared first, so an animation from the previous item does not keep
                // playing. A non-empty animationUrl wins over the static bgImg.
                binding.majlisStoreAvatarFrameIv.clear()
                binding.majlisStoreAvatarFrameIv.tag = item.animationUrl
                if (item.animationUrl.isNotEmpty()) binding.majlisStoreAvatarFrameIv.setAnimation(item.animationUrl)
                else ImageUtil.setImage(binding.majlisStoreAvatarFrameIv, item.bgImg)

                ImageUtil.setUserAvatar(binding.majlisStoreAvatarIv, vm.basicInfo?.getAvatarUrl().orEmpty())
            }
            StoreGoodsType.BUBBLE -> {
                MajlisBubbleUtil.loadBubble(binding.majlisStoreBubbleIv, item.bgImg)
            }
            StoreGoodsType.PROFILE -> {
                binding.majlisStoreDecorateSvga.clear()
                binding.majlisStoreDecorateSvga.tag = item.animationUrl
                if (item.animationUrl.isNotEmpty()) binding.majlisStoreDecorateSvga.setAnimation(item.animationUrl)
                else ImageUtil.setImage(binding.majlisStoreDecorateSvga, item.bgImg)

                ImageUtil.setUserAvatar(binding.majlisStoreDecorateAvatarIv, vm.basicInfo?.getAvatarUrl().orEmpty())
                binding.majlisStoreDecorateNicknameTv.text = vm.basicInfo?.getName()
            }
            else -> {}
        }
    }

    /**
     * Shows only the preview widgets for the current store type and hides the rest. A type other
     * than FRAME, BUBBLE or PROFILE hides all of them.
     */
    private fun setView(binding: MajlisFragmentStoreBinding) {
        if (storeGoodsType == StoreGoodsType.FRAME) binding.majlisStoreAvatarFrameIv.visible() else binding.majlisStoreAvatarFrameIv.gone()
        if (storeGoodsType == StoreGoodsType.FRAME) binding.majlisStoreAvatarIv.visible() else binding.majlisStoreAvatarIv.gone()
        if (storeGoodsType == StoreGoodsType.BUBBLE) binding.majlisStoreBubbleIv.visible() else binding.majlisStoreBubbleIv.gone()
        if (storeGoodsType == StoreGoodsType.BUBBLE) binding.majlisStoreBubbleTextTv.visible() else binding.majlisStoreBubbleTextTv.gone()
        if (storeGoodsType == StoreGoodsType.PROFILE) binding.majlisStoreDecorateAvatarIv.visible() else binding.majlisStoreDecorateAvatarIv.gone()
        if (storeGoodsType == StoreGoodsType.PROFILE) binding.majlisStoreDecorateNicknameTv.visible() else binding.majlisStoreDecorateNicknameTv.gone()
        if (storeGoodsType == StoreGoodsType.PROFILE) binding.majlisStoreDecorateSvga.visible() else binding.majlisStoreDecorateSvga.gone()
        if (storeGoodsType == StoreGoodsType.PROFILE) binding.majlisStoreDecorateDefaultIv.visible() else binding.majlisStoreDecorateDefaultIv.gone()
    }

    /**
     * Acts only if the failed id is still the selected goods. The shortfall is price minus
     * balance; for example, a price of 500 with 120 gold passes 380 to the exchange dialog.
     * coinType 2 uses the diamond balance and the recharge dialog.
     */
    private fun showErrorTip(id: Long) {
        if (mStoreGoodsModel?.id == id) {
            if (mStoreGoodsModel?.coinType == 1) {
                val goldValue = mStoreGoodsModel!!.price - vm.goldBalance
                QuickExchangeDialog(requireActivity(), goldValue).show(requireActivity())
            } else if (mStoreGoodsModel?.coinType == 2) {
                val diamondValue = mStoreGoodsModel!!.price - vm.diamondBalance
                QuickRechargeDialog(requireActivity(), diamondValue).show(requireActivity())
            }
        }
    }

    /**
     * Both buttons reload the list. The right button first asks the view model to wear the bought
     * goods, passing true, and does so only while storeGoodsType is set.
     */
    private fun showSuccessTip(id: Long) {
        val dialog = TipsDialog.Builder()
            .setContent(string(R.string.majlis_store_purchase_success_dialog_content))
            .setLeftBtn(string(R.string.majlis_store_purchase_success_dialog_negative)) {
                initData()
            }
            .setRightBtn(string(R.string.majlis_store_purchase_success_dialog_positive)) {
                storeGoodsType?.let {
                    vm.requestUserWear(id, it, true)
                    initData()
                }
            }
            .build()

        dialog.show(requireActivity())
    }
}
