/*
 * Shows a full-screen, page-by-page preview of a list of themes, opening at a given position, and
 * acts on the theme on screen. Arrow taps and swipes keep `index` in step with the pager, then
 * refresh the arrows and the action button for that theme. In bag mode the button wears or takes
 * off the theme; otherwise it confirms a purchase or opens the theme's activity page. Requests go
 * to the activity-scoped `StoreViewModel`, whose results are observed here to show follow-up
 * dialogs and close the preview. The secondary constructor must supply the list and host activity
 * before the view is created.
 */
package com.common.support.majlis.ui.store.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisDialogStoreThemePreviewBinding
import com.common.support.majlis.ui.store.viewmodel.StoreViewModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.wallet.widget.QuickExchangeDialog
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.setDrawableStartWithSize
import com.common.support.utils.widget.visible
import com.norrira.support.common.util.color
import com.norrira.support.common.util.safeToString
import ijiami_SDK_Auth.s.s.s

/**
 * The no-argument constructor leaves `list`, `hostActivity` and `index` unset, so only the
 * secondary constructor yields a dialog with content to show.
 */
internal class StoreThemePreviewDialog() : BaseFullScreenDialogFragment<MajlisDialogStoreThemePreviewBinding>() {

    private lateinit var hostActivity: FragmentActivity
    /**
     * The position of the theme on screen. `initView` reads `list[index]`, so the value passed in
     * must lie within the list.
     */
    var index = 0
    lateinit var list: List<ThemePreviewWrapperModel>
        private set
    /**
     * A value of 0 means no room, which selects the user-level wear request rather than the room
     * one.
     */
    var roomId = 0L
    /**
     * When true, swiping is disabled and both arrows stay hidden, so the opening theme is the only
     * one shown.
     */
    private var isBagShow = false

    constructor(hostActivity: FragmentActivity, index: Int, list: List<ThemePreviewWrapperModel>, roomId: Long = 0L, isBagShow: Boolean = false) : this() {
        this.hostActivity = hostActivity
        this.index = index
        this.list = list
        this.roomId = roomId
        this.isBagShow = isBagShow
    }

    // made again by the system without its list: the base class closes it
    override fun isInitialized() = ::list.isInitialized

    private var mAdapter: StoreThemePerViewAdapter? = null
    private val vm: StoreViewModel by activityViewModels { StoreViewModel.factory }

    /**
     * The adapter and first page are set up before click and page listeners are attached, and
     * those before observers, so every callback finds a ready pager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initEvent()
        initObserve()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): MajlisDialogStoreThemePreviewBinding {
        // The inflated binding is stored in the base class field as well as returned, because
        // every later method reaches views through `binding`.
        binding = MajlisDialogStoreThemePreviewBinding.inflate(layoutInflater, container, false)
        return binding
    }

    private fun initView() = binding.run {
        mAdapter = StoreThemePerViewAdapter()
        majlisThemePreviewVp.adapter = mAdapter
        majlisThemePreviewVp.isUserInputEnabled = !isBagShow
        mAdapter?.addDataAndNotify(list)
        // `false` jumps without animation; with index 2 the dialog opens directly on the third
        // theme.
        majlisThemePreviewVp.setCurrentItem(index, false)
        // Lets the arrow backgrounds flip in right-to-left layouts.
        majlisThemePreviewStartIv.background.isAutoMirrored = true
        majlisThemePreviewEndIv.background.isAutoMirrored = true
        setBtn(list[index])
        setStartEndBtnStat()
    }

    private fun initEvent() = binding.run {
        majlisThemePreviewStartIv.unifiedClick {
            // At the first page this does nothing. Decrementing before `setCurrentItem` moves
            // `index` first; the pager's page callback then runs the same refresh again.
            if (index < 1) return@unifiedClick
            majlisThemePreviewVp.setCurrentItem(--index)
            setStartEndBtnStat()
            setBtn(list[index])
        }
        majlisThemePreviewEndIv.unifiedClick {
            // With three themes, index 2 is greater than 1 and returns, while index 1 moves to 2.
            if (index > list.size - 2) return@unifiedClick
            majlisThemePreviewVp.setCurrentItem(++index)
            setStartEndBtnStat()
            setBtn(list[index])
        }
        // Swipes reach this callback, so `index` follows the pager even when no arrow was tapped.
        majlisThemePreviewVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                this@StoreThemePreviewDialog.index = position
                setStartEndBtnStat()
                setBtn(list[index])
                super.onPageSelected(position)
            }
        })
        root.unifiedClick {
            dismiss()
        }

        majlisPurchaseTv.unifiedClick {
            val context = activity
            // A frozen wallet blocks every action and shows a tip instead.
            if (context != null && MajlisCoreEngine.userEngine.childWalletEngine.isFrozen) {
                FrozenBalanceDialogUtil.showTipDialog(context)
            } else {
                list[index]?.let { bean ->
                    if (bean.bagShow) {
                        var isUnWear = false
                        // The default theme cannot be worn directly: take off the theme currently in use instead
                        val finalBean = if (bean.id == 0L) {
                            isUnWear = true
                            if (bean.useStat) {
                                toastRes(R.string.majlis_bag_toast_default_theme_cannot)
                                return@unifiedClick
                            }
                            mAdapter?.getData()?.firstOrNull {
                                it.useStat
                            } ?: bean
                        } else {
                            bean
                        }
                        // Both paths pass `isUnWear`, so the view model can tell a default-theme
                        // take-off from an ordinary wear request.
                        if (roomId == 0L) {
                            vm.requestUserWear(finalBean.id, StoreGoodsType.THEME, !finalBean.useStat, isDefaultBgUse = isUnWear)
                        } else {
                            vm.requestUserWear(finalBean.id, StoreGoodsType.THEME, !finalBean.useStat, null, roomId, isUnWear)
                        }
                    } else {
                        // For ordinary goods a confirmation dialog shows the price; coinType 1
                        // picks the gold wording and any other value the diamond wording.
                        if (!bean.isActivityGoods()) {
                            val builder = TipsDialog.Builder().apply {
                                setContent(String.format(string(if (bean.coinType == 1) R.string.majlis_store_purchase_golds_dialog_content else R.string.majlis_store_purchase_diamonds_dialog_content), bean.price.safeToString()))
                            }
                            builder.setOkCancelBtn({
                                vm.requestPurchase(bean.id, bean.price, StoreGoodsType.THEME)
                            }).build().show(hostActivity)

                        } else {
                            // Activity goods cannot be bought here; they open their web page, or
                            // do nothing if no URL is set.
                            if (bean.activityUrl.isNullOrEmpty()) {
                                return@unifiedClick
                            } else {
                                MajlisWebActivity.Builder(requireContext(), bean.activityUrl!!).start()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initObserve() {
        // Results for other goods types are ignored. For a theme result, both listed codes show a
        // dialog, while other codes show nothing, but every code still refreshes the bag red point
        // and closes the preview.
        observe(vm.requestPurchase) {
            if (it.second != StoreGoodsType.THEME) return@observe
            when (it.third) {
                // purchase succeeded
                100000 -> showSuccessTip(it.first, it.second)
                // balance not enough
                310008 -> showErrorTip(it.first)
            }
            this.vm.requestBagRedPoint()
            dismiss()
        }
        // Only a successful wear or take-off closes the dialog; a failed one leaves it open.
        observe(vm.requestUseWear) {
            if (it.first != StoreGoodsType.THEME) return@observe
            if (it.second) {
                dismiss()
            }
        }
    }

    /**
     * Shows either the wear or take-off state (bag mode) or the price state (store mode) for the
     * given theme, including text, colours, stroke and button background.
     */
    private fun setBtn(bean: ThemePreviewWrapperModel) = binding.run {
        if (bean.bagShow) {
            majlisStorePriceIv.text = string(if (bean.useStat) R.string.majlis_store_bag_cancel else R.string.majlis_store_bag_use)
            majlisStorePriceSpilt.text = ""
            majlisStoreTimeIv.text = ""
            majlisStorePriceIv.setTextColor(color(if (bean.useStat) R.color.majlis_FC96 else R.color.majlis_FC98))
            majlisStorePriceIv.setStrokeByDraw(color(if (bean.useStat) R.color.majlis_FC97 else R.color.majlis_FC99))
            majlisPurchaseTv.setBackgroundResource(if (!bean.useStat) R.drawable.majlis_ic_btn_global_wear_48 else R.drawable.majlis_ic_btn_global_unwear_48)
        } else {
            majlisStorePriceIv.text = if (!bean.isActivityGoods()) bean.price.safeToString() else string(R.string.majlis_store_only_activity)
            // The separator and day text appear only for timed, non-activity goods; a period of 7
            // fills the day format with 7.
            majlisStorePriceSpilt.text = if (bean.period > 0L && !bean.isActivityGoods()) s.d(byteArrayOf(), "") else ""
            majlisStoreTimeIv.text = if (bean.period > 0L && !bean.isActivityGoods()) String.format(string(R.string.majlis_store_day), bean.period) else ""
            // If no coin icon exists for the type, a transparent zero-size drawable replaces
            // whatever icon a previous page left.
            ImageUtil.getCoinType(bean.coinType)?.let {
                majlisStorePriceIv.setDrawableStartWithSize(it, getDP(16))
            } ?: run { majlisStorePriceIv.setDrawableStartWithSize(R.color.majlis_00000000, getDP(0)) }
            majlisStorePriceIv.setTextColor(color(if (bean.isActivityGoods()) R.color.majlis_FC100 else R.color.majlis_FC94))
            majlisStorePriceIv.setStrokeByDraw(color(if (bean.isActivityGoods()) R.color.majlis_FC101 else R.color.majlis_FC95))
            majlisPurchaseTv.setBackgroundResource(if (!bean.isActivityGoods()) R.drawable.majlis_ic_btn_global_buy_48 else R.drawable.majlis_ic_btn_global_activity_48)
        }
    }

    /**
     * Outside bag mode, the start arrow shows only after the first page and the end arrow only
     * before the last; with one theme both are hidden.
     */
    private fun setStartEndBtnStat() = binding.run {
        if (isBagShow) {
            majlisThemePreviewStartIv.invisible()
            majlisThemePreviewEndIv.invisible()
        } else {
            if (index > 0) {
                majlisThemePreviewStartIv.visible()
            } else majlisThemePreviewStartIv.invisible()

            if (index < list.size - 1) {
                majlisThemePreviewEndIv.visible()
            } else majlisThemePreviewEndIv.invisible()
        }
    }


    /**
     * Offers the shortfall as the amount to top up: a 500 gold price with 320 gold balance passes
     * 180 to the exchange dialog. An id missing from `list`, or a coinType other than 1 or 2,
     * shows nothing.
     */
    private fun showErrorTip(id: Long) {
        list.firstOrNull { it.id == id }?.let {
            if (it.coinType == 1) {
                QuickExchangeDialog(hostActivity, it.price - vm.goldBalance).show(hostActivity)
            } else if (it.coinType == 2) {
                QuickRechargeDialog(hostActivity, it.price - vm.diamondBalance).show(hostActivity)
            }
        }
    }

    /**
     * Declining only reloads the theme store list. Accepting also wears the bought theme and
     * refreshes the bag red point.
     */
    private fun showSuccessTip(id: Long, type: StoreGoodsType) {
        TipsDialog.Builder().apply {
            setContent(string(R.string.majlis_store_purchase_success_dialog_content))
            setLeftBtn(string(R.string.majlis_store_purchase_success_dialog_negative)) {
                vm.requestStoreList(StoreGoodsType.THEME)
            }
            setRightBtn(string(R.string.majlis_store_purchase_success_dialog_positive)) {
                vm.requestUserWear(id, StoreGoodsType.THEME, true)
                vm.requestStoreList(StoreGoodsType.THEME)
                vm.requestBagRedPoint()
            }
        }.build().show(hostActivity)
    }
}
