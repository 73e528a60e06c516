/*
 * Shows a dialog listing balance changes for diamonds or gold, with pull-to-refresh and paging.
 * The mode is read from the fragment arguments and picks the title, the engine queries and the row
 * styling. When the view is created, initView binds the adapter and wires refresh to the
 * first-page load and load-more to the next-page load, then loads the first page at once. The
 * results fill the adapter and end the refresh layout's loading state. A tip view covers the empty
 * and failed cases.
 */
package com.common.support.majlis.ui.wallet.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.data.request.BalanceChangeModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.wallet.WalletEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.ListItemBalanceDetailBinding
import com.common.support.majlis.ui.databinding.MajlisDialogWalletBalanceDetailBinding
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.refresh.SimpleRefreshLayout
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.endOnFirstPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.endOnNextPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.utils.getDP
import com.common.support.utils.widget.setDrawableEndWithSize
import com.norrira.support.common.util.color

/**
 * Balance detail dialog
 *
 * @constructor Create empty Balance detail dialog
 */
class BalanceDetailDialog : BaseCenterDialogFragment<MajlisDialogWalletBalanceDetailBinding> {
    /**
     * These are the two mode values; any value other than TYPE_DIAMOND is styled and titled as
     * gold.
     */
    companion object {
        const val TYPE_DIAMOND = 1
        const val TYPE_GOLD = 2
        private const val ARG_MODE = "mode"
    }
    /**
     * The engine is fetched on first use, so it is only touched once a load runs.
     */
    private val walletEngine: WalletEngine by lazy {
        MajlisCoreEngine.userEngine.childWalletEngine
    }
    // kept in the arguments, which a dialog made again by the system still has
    private val mode get() = arguments?.getInt(ARG_MODE, TYPE_DIAMOND) ?: TYPE_DIAMOND
    /**
     * Tip view manager
     */
    private val tipViewManager: TipViewManager by lazy {
       // The tip is laid over the content root and built lazily on first show. Tapping it reruns
       // refresh, so it acts as a retry for both empty and failed states.
       TipViewManager(contentBinding.root)
           .apply {
               setImageTopMargin(getDP(25))
               build()
               setTipViewClickListener {
                   refresh()
               }
           }
    }

    override fun getTitleRes(): Int = if (mode == TYPE_DIAMOND) R.string.majlis_wallet_diamond_details else R.string.majlis_wallet_gold_details

    /**
     * Fragments need a no-argument constructor so the system can recreate them. The mode then
     * falls back to the argument, or to diamond if none was set.
     */
    constructor() : super()

    /**
     * The mode is stored in the arguments rather than a field, so it survives recreation.
     */
    constructor(mode: Int) : this() {
        arguments = Bundle().apply { putInt(ARG_MODE, mode) }
    }

    @SuppressLint("SetTextI18n")
    private val adapter = CommonAdapter<BalanceChangeModel, ListItemBalanceDetailBinding>({  parent, _->
        ListItemBalanceDetailBinding.inflate(
            LayoutInflater.from(activity),
            parent,
            false
        )
    }, {itemBinding, item, _ ->
        with (itemBinding.itemBinding) {
            majlisTvReason.text = item.name
            majlisTvTime.text = MajlisDateUtils.utcToLocal(item.timestamp)
            majlisTvAmount.apply {
                if (item.amount > 0) text = "" + item.amount else text = item.amount.toString()

                // Both the color and the end icon follow the mode. Every non-diamond mode gets the
                // gold pair.
                if (mode == TYPE_DIAMOND) {
                    setTextColor(color(R.color.majlis_FC39))
                    setDrawableEndWithSize(R.drawable.majlis_ic_wallet_diamond, getDP(20))
                }else {
                    setTextColor(color(R.color.majlis_FC38))
                    setDrawableEndWithSize(R.drawable.majlis_ic_wallet_gold, getDP(20))
                }

            }

        }
    })

    private fun initView() {
        contentBinding.rvBalanceDetail.adapter = adapter
        contentBinding.rvBalanceDetail.layoutManager = LinearLayoutManager(activity)
        contentBinding.srlBalanceDetail.startRefreshLoad({
            refresh()
        }, { loadNextPage() },false)
        // The first page loads as soon as the view is set up, with no user pull needed.
        refresh()
    }

    /**
     * Refresh
     */
    fun refresh() {
        // The no-more state is cleared first, so paging works again after an earlier load reached
        // the end.
        SimpleRefreshLayout.resetNoMore(contentBinding.srlBalanceDetail)
        request(this, {
            walletEngine.refreshBalanceDetail(mode)
        }, { balanceDetailModel ->
            balanceDetailModel?.changeList?.let { adapter.setDataAndNotify(it) }
            // `isEmpty() != false` is true for both null and empty. Either case tells the layout
            // there is nothing more to load. If the list is null, the adapter keeps its old rows,
            // but the empty tip below still shows.
            contentBinding.srlBalanceDetail.endOnFirstPageSuccessCallback(balanceDetailModel?.changeList?.isEmpty() != false)
            // 3001: empty-list tip, 1001: request-failed tip
            if (balanceDetailModel?.changeList.isNullOrEmpty()) {
                tipViewManager.showTipView(3001)
            } else {
                tipViewManager.hideTipView()
            }
        }, {code,msg->
            contentBinding.srlBalanceDetail.endOnFailureCallback()
            tipViewManager.showTipView(1001)
            // The shared failure handling receives the raw code and message after the local UI is
            // reset.
            commonOnFailAction(code,msg)
        })
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogWalletBalanceDetailBinding = MajlisDialogWalletBalanceDetailBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Later pages are appended to the rows already shown.
     */
    private fun loadNextPage() {
        request(this, {
            walletEngine.loadNextPageBalanceDetail(mode)
        }, {
            it?.changeList?.let {list ->
                adapter.addDataAndNotify(list)
            }
            // An empty or missing page marks the end, so load-more stops.
            contentBinding.srlBalanceDetail.endOnNextPageSuccessCallback(it?.changeList?.isEmpty() != false)
        }, {_,_ ->
            contentBinding.srlBalanceDetail.endOnFailureCallback()
        })
    }

}
