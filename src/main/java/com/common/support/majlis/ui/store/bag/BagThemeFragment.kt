/*
 * Lists the user's owned themes in a grid and lets them preview a theme or switch it on or off.
 * Data comes from the StoreViewModel shared with the host activity. initData asks for the bag
 * list, scoped to a room when roomId is non-zero. The THEME-filtered observer then either fills
 * the adapter or shows an empty-state tip. Tapping an item opens a preview dialog, and the use
 * action calls requestUserWear, whose result either refreshes one row or reloads the list.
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

import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisFragmentBagThemeBinding
import com.common.support.majlis.ui.store.StoreActivity
import com.common.support.majlis.ui.store.viewmodel.StoreViewModel
import com.common.support.majlis.ui.store.widget.StoreBagThemeItemAdapter
import com.common.support.majlis.ui.store.widget.StoreThemePreviewDialog
import com.common.support.majlis.ui.store.widget.ThemePreviewWrapperModel
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.utils.toastRes

import ijiami_SDK_Auth.s.s.s

/**
 * The empty primary constructor lets the system recreate the fragment, while the secondary
 * constructor puts a room id into the arguments.
 */
class BagThemeFragment() : BaseFragment() {
    private lateinit var binding: MajlisFragmentBagThemeBinding
    private var mAdapter: StoreBagThemeItemAdapter? = null
    /**
     * activityViewModels scopes the view model to the host activity, so its LiveData is shared
     * with other fragments there that hold other goods types.
     */
    private val vm by activityViewModels<StoreViewModel> { StoreViewModel.factory }
    /**
     * Lazy, and it reads binding on first use, so it must not be touched before onCreateView; only
     * the observer shows or hides it.
     */
    private val tipViewManager by lazy {
        TipViewManager(binding.root).apply {
            setImageSize(90)
            build()
            // State 1001, the tip shown for an empty list whose tag is not 100000, reloads the
            // list; any other state leaves for the store.
            setTipViewClickListener(){state->
                when(state){
                    1001->{
                        initData()
                    }
                    else->{
                        //跳转到商店页面，然后关闭自己
                        if (MajlisUIInternal.previousTopActivity is StoreActivity) {
                            requireActivity().apply {
                                val intent = Intent().apply {
                                    putExtra(s.d(byteArrayOf(), ""), StoreGoodsType.THEME.value)
                                }
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        } else {
                             Intent(requireActivity(), StoreActivity::class.java).apply {
                                putExtra(s.d(byteArrayOf(), ""), StoreGoodsType.THEME.value)
                                requireActivity().startActivity(this)
                            }
                        }
                        requireActivity().finish()
                    }
                }
            }
        }
    }
    // kept in the arguments, which a fragment made again by the system still has
    private val roomId: Long
        get() = arguments?.getLong(ARG_ROOM_ID) ?: 0L


    constructor(roomId: Long) : this() {
        logD { s.d(byteArrayOf(), "") + roomId }
        // With no room given, the roomId getter falls back to 0L, which initData treats as the
        // user-level bag.
        arguments = Bundle().apply { putLong(ARG_ROOM_ID, roomId) }
    }

    private companion object {
        const val ARG_ROOM_ID = "room_id"
    }

    //生命周期方法--------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisFragmentBagThemeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Observers and the adapter are set up before initData fires the first request.
     */
    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        initObserve()
        initView()
        initEvent()
        initData()
    }

    /**
     * Reloads on every return to view, so use states changed elsewhere are shown.
     */
    override fun onReUserVisible() {
        initData()
        super.onReUserVisible()
    }

    //方法-----------------------------------
    private fun initData() {
        if (roomId == 0L) {
            vm.requestBagList(StoreGoodsType.THEME)
        } else {
            vm.requestBagList(StoreGoodsType.THEME, roomId)
        }
    }

    private fun initObserve() {
        // Only THEME results are handled, because the shared view model also carries other goods
        // types.
        observe(vm.requestBagList) { (type, list, tag) ->
            if (type == StoreGoodsType.THEME) {
                if (list.isEmpty()) {
                    // For example, an empty list with tag 100000 shows tip 3024, while any other
                    // tag shows 1001, whose click retries.
                    if (100000 == tag) {
                        tipViewManager.showTipView(3024)
                    } else {
                        tipViewManager.showTipView(1001)
                    }
                } else {
                    tipViewManager.hideTipView()
                }
                // The list reaches the adapter in every case, empty included.
                mAdapter?.setDataAndNotify(list)
            }
        }
        // On success only the row at position is updated; on failure the whole list is fetched
        // again.
        observe(vm.requestUseWear) { (_, success, position) ->
            if (success) {
                mAdapter?.notifyUseItem(position)
            } else {
                initData()
            }
        }
    }

    private fun initView() {
        binding.apply {
            // The preview gets every current adapter item wrapped, with the tapped position as
            // start.
            mAdapter = StoreBagThemeItemAdapter({ position, item ->
                val activity = requireActivity()
                val themeList = ArrayList<ThemePreviewWrapperModel>()
                mAdapter?.getData()?.map {
                    themeList.add(ThemePreviewWrapperModel(it))
                }
                StoreThemePreviewDialog(
                    activity,
                    position,
                    themeList,
                    roomId,
                    isBagShow = true,
                )
                    .show(requireActivity())

            }, { position, item ->
                var itemOne = item
                var default = false
                // For the default item (id 0): if it is already in use, a toast refuses the
                // change. Otherwise the in-use theme T is sent with useStatus false and the
                // default flag set, so turning T off brings back the default. If no theme is in
                // use, id 0 is sent with true.
                if (0L == item.id) {
                    if (item.useStatus) {
                        toastRes(R.string.majlis_bag_toast_default_theme_cannot)
                        return@StoreBagThemeItemAdapter
                    } else {
                        //默认商品，获取使用中的
                        mAdapter?.getData()?.firstOrNull { it.useStatus }?.also {
                            itemOne=it
                        }
                        default = true
                    }
                }
                // The room variant passes null for the fourth argument and adds roomId.
                if (roomId == 0L) {
                    vm.requestUserWear(
                        itemOne.id,
                        itemOne.goodsType,
                        !itemOne.useStatus,
                        isDefaultBgUse = default
                    )
                } else {
                    vm.requestUserWear(
                        itemOne.id,
                        itemOne.goodsType,
                        !itemOne.useStatus,
                        null,
                        roomId,
                        default
                    )
                }

            })
            majlisBagThemeRv.layoutManager = GridLayoutManager(context, 3)
            majlisBagThemeRv.adapter = mAdapter
        }
    }

    private fun initEvent() {

    }
}
