/*
 * Shows a centered dialog that summarizes a frozen balance and lists its refund history. show()
 * puts the detail model into the fragment arguments, and onViewCreated reads it back. initView
 * then fills the adapter with a list whose first item is a header built from the diamonds and
 * golds debt, followed by one row per history entry. The adapter treats position 0 as the header,
 * so that item must stay first in every list it is given. A pull-to-refresh asks
 * FrozenBalanceDialogUtil for fresh detail, replaces the stored model and rebuilds the list, and
 * each dismissal publishes a notification to finish room activities.
 */
package com.common.support.majlis.ui.wallet.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.common.support.majlis.core.data.local.FrozenBalanceRefundWrapperModel
import com.common.support.majlis.core.data.request.FrozenBalanceDetailModel
import com.common.support.majlis.core.type.FrozenBalanceProductType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogFrozenBalanceDetailBinding
import com.common.support.majlis.ui.databinding.MajlisDialogFrozenBalanceDetailHeadBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemFrozenBalanceHistoryBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.endOnFirstPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.widget.setDrawableEndWithSize

import ijiami_SDK_Auth.s.s.s

/**
 * 冻结余额详情弹窗
 */
class FrozenBalanceDetailDialog : BaseCenterDialogFragment<MajlisDialogFrozenBalanceDetailBinding>() {

    /**
     * The view type decides which binding is inflated, but binding then branches on the binding's
     * class, so the two lambdas must agree on which layout belongs to which type.
     */
    private val adapter =
        CommonAdapter<FrozenBalanceRefundWrapperModel, ViewBinding>(
            { parent, viewType ->
                if (viewType == VIEW_TYPE_HEAD) {
                    MajlisDialogFrozenBalanceDetailHeadBinding.inflate(LayoutInflater.from(context), parent, false)
                } else {
                    MajlisRecyclerItemFrozenBalanceHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
                }
            },
            { holder, model, _ ->
                when (val binding = holder.itemBinding) {
                    is MajlisDialogFrozenBalanceDetailHeadBinding -> {
                        // The header only uses the two debt totals from the wrapper that
                        // createDefault produced.
                        binding.tvDiamondsValue.text = model.diamondsDebt.formatDataValue()
                        binding.tvGoldsValue.text = model.goldsDebt.formatDataValue()
                    }
                    is MajlisRecyclerItemFrozenBalanceHistoryBinding -> {
                        // The refund and recharge times are put into string resources as format
                        // arguments.
                        binding.tvRefund.text = getString(R.string.majlis_frozen_balance_refund_time, model.refundTime)
                        binding.tvRecharge.text = getString(R.string.majlis_frozen_balance_recharge_time, model.rechargeTime)
                        // The product type picks the end icon and the text color. Any other type
                        // leaves both as they were, so a recycled row keeps the last values that
                        // were set on it.
                        when (model.type) {
                            FrozenBalanceProductType.DIAMOND -> {
                                binding.tvValue.setDrawableEndWithSize(
                                    R.drawable.majlis_ic_wallet_diamond,
                                    getDP(20)
                                )
                                binding.tvValue.setTextColor(R.color.majlis_FC39.color())
                            }
                            FrozenBalanceProductType.GOLD -> {
                                binding.tvValue.setDrawableEndWithSize(
                                    R.drawable.majlis_ic_wallet_gold,
                                    getDP(20)
                                )
                                binding.tvValue.setTextColor(R.color.majlis_FC38.color())
                            }
                            else -> {}
                        }
                        // The value text is set for every type, including those that got no icon.
                        binding.tvValue.text = model.value.formatDataValue()
                    }
                }
            },
            getItemViewType = { position, _ ->
                if (position == 0) VIEW_TYPE_HEAD else VIEW_TYPE_DEFAULT
            }
        )

    /**
     * This stays null until onViewCreated reads the arguments, or if the arguments hold no model.
     * It is replaced after each successful refresh.
     */
    private var model: FrozenBalanceDetailModel? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup) =
        MajlisDialogFrozenBalanceDetailBinding.inflate(inflater, container, false)

    override fun getTitleRes(): Int = R.string.majlis_frozen_balance_dialog_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model has to be read before initView, because initView builds the first list from
        // it.
        model = arguments?.getParcelable(KEY_DATA)
        initView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whatever caused it.
        NotificationPublisher.publishNotification(NotificationEvent.FINISH_ALL_ROOM_ACTIVITY, Unit)
    }

    /**
     * Renders the count as plain decimal text, so 1500 becomes "1500".
     */
    private fun Long.formatDataValue(): String = if (this <= 0) "$this" else "$this"

    private fun getAppendHeadDataList(): List<FrozenBalanceRefundWrapperModel> {
        // With no model this returns an empty list, so not even the header is shown.
        val model = model ?: return emptyList()
        val list: MutableList<FrozenBalanceRefundWrapperModel> = mutableListOf()
        list.add(
            FrozenBalanceRefundWrapperModel.createDefault(
                model.diamondsDebt,
                model.goldsDebt
            )
        )
        // History keeps its order after the header. For example, three entries give four items,
        // with the header at position 0 as getItemViewType expects.
        list.addAll(model.historyList.map { it.mapToFrozenBalanceRefundWrapperModel() })
        return list
    }

    private fun initView() {
        with(contentBinding) {
            // On failure only the refresh indicator is ended and the current list stays. On
            // success the indicator is ended, then the new model is stored and the list is
            // rebuilt.
            srlHistory.startRefreshLoad({
                FrozenBalanceDialogUtil.requestDetail(
                    activity,
                    { _, _ -> srlHistory.endOnFailureCallback() },
                    {
                        srlHistory.endOnFirstPageSuccessCallback(false, false)
                        model = it
                        adapter.setDataAndNotify(getAppendHeadDataList())
                    }
                )
            })
            rvHistory.layoutManager = LinearLayoutManager(context)
            rvHistory.adapter = adapter
            // The list is filled at once from the argument model, so data shows without waiting
            // for a refresh.
            adapter.setDataAndNotify(getAppendHeadDataList())
        }
    }

    companion object {
        /**
         * show() and onViewCreated share this key to pass the model through the arguments.
         */
        private val KEY_DATA = s.d(byteArrayOf(), "")

        private const val VIEW_TYPE_HEAD = 1
        private const val VIEW_TYPE_DEFAULT = 2

        /**
         * Each call creates a new dialog instance. The model goes into the arguments rather than a
         * field, so it is available again when the fragment is recreated. The optional listener is
         * only invoked when one was given.
         */
        fun show(
            activity: FragmentActivity,
            model: FrozenBalanceDetailModel,
            onDismissListener: (() -> Unit)? = null
        ) {
            FrozenBalanceDetailDialog().apply {
                arguments = Bundle().apply { putParcelable(KEY_DATA, model) }
                setDismissListener { onDismissListener?.invoke() }
            }.show(activity)
        }
    }
}
