/*
 * Shows a ranked list for a member group. The page type and ranking interval come from the
 * fragment arguments. The first time the page becomes visible, it shows a loading view, picks a
 * RankProxy for the page type, attaches the RecyclerView and requests data. The proxy receives the
 * shared binding, adapter and TipViewManager, and the adapter's bind lambda passes each row on to
 * it. rankProxy must therefore exist before rows bind or requests run.
 */
package com.common.support.majlis.ui.room.membergroup

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupMemberRankFragmentBinding
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupMemberRankItemBinding
import com.common.support.majlis.ui.room.membergroup.data.MemberGroupRankUIModel
import com.common.support.majlis.ui.room.membergroup.rankproxy.MemberGroupRankMemberProxy
import com.common.support.majlis.ui.room.membergroup.rankproxy.MemberGroupRankWeekProxy
import com.common.support.majlis.ui.room.membergroup.rankproxy.RankProxy
import com.common.support.majlis.ui.widget.empty.TipViewManager

import ijiami_SDK_Auth.s.s.s

class MemberGroupRankFragment : BaseFragment() {

    private lateinit var binding: MajlisDialogMemberGroupMemberRankFragmentBinding

    /**
     * A missing arguments bundle falls back to TYPE_MEMBER_HISTORY, and getInt returns 0 for a
     * missing key, which is also TYPE_MEMBER_HISTORY.
     */
    private val pageType by lazy { arguments?.getInt(KEY_TYPE) ?: TYPE_MEMBER_HISTORY }

    /**
     * A missing value, or one that is not a RankingTimeInterval, falls back to WEEK_RANK_TYPE
     * through the safe cast.
     */
    private val timeInterval by lazy { arguments?.getSerializable(KEY_TIME_INTERVAL) as? RankingTimeInterval ?: RankingTimeInterval.WEEK_RANK_TYPE }

    private lateinit var rankProxy: RankProxy

    /**
     * This is held as a Lazy object so that onDestroySafely can call isInitialized and skip
     * destroying a manager that was never built.
     */
    private val tipViewManagerDelegate = lazy {
        TipViewManager(this).apply {
            setImageSize(90)
            setRootGravity(Gravity.CENTER)
            setTipViewClickListener {
                // 1001: retry after a failed load
                if (it == 1001) {
                    // The retry runs only while a context is available, and it reuses the proxy
                    // that initData created.
                    context?.let { context -> initRequest(context) }
                }
            }
            build()
        }
    }

    private val tipViewManager by tipViewManagerDelegate

    /**
     * The bind lambda reads the lateinit rankProxy, so rows can bind only after initData has
     * assigned it.
     */
    internal val adapter = CommonAdapter<MemberGroupRankUIModel,MajlisDialogMemberGroupMemberRankItemBinding>(
        {parent, viewType ->
            MajlisDialogMemberGroupMemberRankItemBinding.inflate(
                LayoutInflater.from(parent.context),parent,false)
        },
        { holder, item, position -> rankProxy.onBindViewHolder(holder, item, position) }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MajlisDialogMemberGroupMemberRankFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        if (tipViewManagerDelegate.isInitialized()){
            tipViewManager.onDestroy()
        }
        dismissLoading(binding.root)
    }

    /**
     * The order matters: initData creates rankProxy, which initView and initRequest then use.
     * Without a context nothing runs and no loading view is shown.
     */
    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        context?.let {
            showLoading(binding.root)
            initData()
            initView(it)
            initRequest(it)
        }
    }

    companion object {

        const val TYPE_INVALID = -1
        const val TYPE_MEMBER_HISTORY = 0
        const val TYPE_MEMBER_WEEK = 1

        /**
         * TYPE_GROUP_WEEK selects the week proxy. Every other value selects the member proxy,
         * which also receives the page type.
         */
        const val TYPE_GROUP_WEEK = 2
        @JvmField
        val KEY_TYPE = s.d(byteArrayOf(), "")
        @JvmField
        val KEY_TIME_INTERVAL = s.d(byteArrayOf(), "")
        /**
         * The values are stored in the arguments bundle, which the lazy pageType and timeInterval
         * read on first access.
         */
        fun newInstance(pageType: Int, interval :RankingTimeInterval) = MemberGroupRankFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_TYPE, pageType)
                putSerializable(KEY_TIME_INTERVAL,interval)
            }
        }
    }
    private fun initData() {
        // For example, pageType 2 gives MemberGroupRankWeekProxy, while 0 or 1 gives
        // MemberGroupRankMemberProxy with that type passed on.
        rankProxy = if (pageType == TYPE_GROUP_WEEK) {
            MemberGroupRankWeekProxy(this, binding, adapter, tipViewManager,timeInterval)
        } else {
            MemberGroupRankMemberProxy(this, binding, adapter, tipViewManager, pageType,timeInterval)
        }
    }

    private fun initView(context: Context) {
        rankProxy.initView(context)
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = adapter
    }

    /**
     * The lambda given to the proxy dismisses the loading view, both for the first load and for
     * retries from the tip view.
     */
    internal fun initRequest(context: Context){
        rankProxy.initRequest(context){
            dismissLoading(binding.root)
        }
    }
}
