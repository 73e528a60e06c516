/*
 * Shows the user's owned store goods of one goods type in a two-column grid, backed by a
 * StoreViewModel shared with the hosting activity. Loading starts the first time the fragment
 * becomes visible and runs again each time it is shown again. Results arrive through the observed
 * requestBagList and are filtered to this fragment's type, because other bag fragments can share
 * the same view model. A tip view covers empty or failed loads, and tapping it either retries or
 * opens the store. Toggling wear goes through requestUserWear, and a failed toggle reloads the
 * list.
 */
package com.common.support.majlis.ui.store.bag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisFragmentBagBinding
import com.common.support.majlis.ui.store.StoreActivity
import com.common.support.majlis.ui.store.viewmodel.StoreViewModel
import com.common.support.majlis.ui.store.widget.StoreBagItemAdapter
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.empty.TipViewManager

import ijiami_SDK_Auth.s.s.s

/**
 * The no-argument constructor is what the system uses when it recreates the fragment, so the goods
 * type must come from the arguments.
 */
class BagFragment() : BaseFragment() {

    private lateinit var binding: MajlisFragmentBagBinding

    private var mAdapter: StoreBagItemAdapter? = null

    private val vm: StoreViewModel by activityViewModels { StoreViewModel.factory }

    /**
     * Built lazily on first use, which must come after onCreateView because binding is lateinit.
     */
    private val tipViewManager: TipViewManager by lazy {
        TipViewManager(binding.root).apply {
            setImageSize(90)
            build()
            setTipViewClickListener {
                // 1001: error tip, retry loading
                if (1001 == it) {
                    initData()
                } else {
                    // When the store is the previous top activity, this one finishes with a result
                    // carrying the goods type instead of opening a second store.
                    val topActivity = MajlisUIInternal.previousTopActivity
                    if (topActivity is StoreActivity) {
                        val data = Intent()
                        data.putExtra(s.d(byteArrayOf(), ""), storeGoodsType.value)
                        requireActivity().setResult(Activity.RESULT_OK, data)
                        requireActivity().finish()
                    } else {
                        val intent = Intent(requireActivity(), StoreActivity::class.java)
                        val keyExtraStoreType = s.d(byteArrayOf(), "")
                        intent.putExtra(keyExtraStoreType, storeGoodsType.value)
                        requireActivity().startActivity(intent)
                    }
                    MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.BACKPACK_CLICK_BUY)
                }
            }
        }
    }

    // kept in the arguments, which a fragment made again by the system still has
    val storeGoodsType: StoreGoodsType
        get() = requireArguments().getSerializable(ARG_STORE_GOODS_TYPE) as StoreGoodsType

    /**
     * Reading storeGoodsType throws if the fragment was made with the no-argument constructor and
     * never given these arguments.
     */
    constructor(storeGoodsType: StoreGoodsType) : this() {
        arguments = Bundle().apply { putSerializable(ARG_STORE_GOODS_TYPE, storeGoodsType) }
    }

    private companion object {
        const val ARG_STORE_GOODS_TYPE = "store_goods_type"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MajlisFragmentBagBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The adapter is created before the first request; a list delivered while mAdapter is still
     * null is not shown.
     */
    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        initObserve()
        initView()
        initEvent()
        initData()
    }

    /**
     * Reloads on every return, so items bought or changed elsewhere appear.
     */
    override fun onReUserVisible() {
        initData()
        super.onReUserVisible()
    }

    private fun initEvent() {
    }

    private fun initObserve() {
        observe(vm.requestBagList) {
            // The first element is the goods type, the second the item list and the third the
            // result code.
            if (it.first != storeGoodsType) return@observe
            if (it.second.isEmpty()) {
                // 100000: request succeeded with no data, show the empty tip for this goods type
                if (100000 == it.third) when (storeGoodsType) {
                    StoreGoodsType.FRAME -> tipViewManager.showTipView(3021)
                    StoreGoodsType.BUBBLE -> tipViewManager.showTipView(3022)
                    else -> tipViewManager.showTipView(3023)
                } else tipViewManager.showTipView(1001)
            } else {
                tipViewManager.hideTipView()
            }
            // Runs even for an empty list, so items from an earlier load are cleared.
            mAdapter?.setDataAndNotify(it.second)
        }
        observe(vm.requestUseWear) {
            // A false second element means the wear request failed, so the list is reloaded to
            // restore the server's state rather than trusting the local item.
            if (!it.second) {
                initData()
            } else {
                mAdapter?.notifyUseItem(it.third)
            }
        }
    }

    private fun initView() {
        mAdapter = StoreBagItemAdapter(storeGoodsType, { pos, bagGoodsModel ->
            BagPreviewDialog(bagGoodsModel).show(requireActivity())
        }, {
            // Sends the inverse of the current useStatus, so each tap toggles wearing the item on
            // or off.
            vm.requestUserWear(it.id, storeGoodsType, !it.useStatus, it)
            MajlisCoreEngine.trackEventEngine.trackBackpackWearClickEvent(it.id)
        })
        binding.majlisBagRv.layoutManager = GridLayoutManager(context, 2)
        binding.majlisBagRv.adapter = mAdapter
    }

    private fun initData() {
        vm.requestBagList(storeGoodsType)
    }
}
