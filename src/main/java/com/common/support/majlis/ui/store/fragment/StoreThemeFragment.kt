/*
 * Shows the store's theme goods as a vertical list with three goods per row, and opens a preview
 * dialog when an item is tapped. On first visibility it builds the list, asks the activity-scoped
 * StoreViewModel for theme goods and subscribes to its results. Results tagged with another goods
 * type are ignored because the view model is shared across store screens. Code 100000 fills the
 * adapter; any other code hides the background and shows a tip view whose click requests the data
 * again.
 */
package com.common.support.majlis.ui.store.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisFragmentStoreThemeBinding
import com.common.support.majlis.ui.store.viewmodel.StoreViewModel
import com.common.support.majlis.ui.store.widget.StoreThemeItemAdapter
import com.common.support.majlis.ui.store.widget.StoreThemePreviewDialog
import com.common.support.majlis.ui.store.widget.ThemePreviewWrapperModel
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

internal class StoreThemeFragment : BaseFragment() {
    private val vm: StoreViewModel by activityViewModels { StoreViewModel.factory }
    private lateinit var binding: MajlisFragmentStoreThemeBinding
    private var mAdapter: StoreThemeItemAdapter? = null
    /**
     * Created lazily on first use and reads binding, so it must not be touched before onCreateView
     * has run. Click code 1001 matches the code passed to showTipView in initObserve and retries
     * the request.
     */
    private val tipViewManager: TipViewManager by lazy {
        TipViewManager(binding.root).apply {
            setImageSize(90)
            build()
            setTipViewClickListener {
                when (it) {
                    1001 -> {
                        initData()
                    }
                }
            }
        }
    }

    private fun initView() {
        // The dialog receives every loaded good: rows are unpacked into their three slots and
        // empty slots dropped, so rows (a,b,c) and (d,null,null) give [a,b,c,d].
        mAdapter = StoreThemeItemAdapter { index ->
            StoreThemePreviewDialog(
                hostActivity = requireActivity(),
                index = index,
                list = mAdapter!!.getData().flatMap { list ->
                    list.toList()
                }.filterNotNull().map { ThemePreviewWrapperModel(it) }
            ).show(requireActivity())
        }
        binding.majlisStoreThemeRv.layoutManager = LinearLayoutManager(requireContext())
        binding.majlisStoreThemeRv.adapter = mAdapter


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MajlisFragmentStoreThemeBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }


    /**
     * initView must run before initObserve so the adapter exists when results arrive; otherwise
     * mAdapter?. would silently skip them.
     */
    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
        initObserve()
    }

    fun initData() {
        vm.requestStoreList(StoreGoodsType.THEME)
    }


    private fun initEvent() {
    }


    private fun initObserve() {
        observe(vm.requestStoreList) {

            if (it.first != StoreGoodsType.THEME) return@observe
            // Unchecked cast; a payload of another type fails only when its elements are read.
            val data = it.second as List<StoreGoodsModel?>
            when (it.third) {
                100000 -> {
                    tipViewManager.hideTipView()
                    binding.majlisStoreThemeBg.visible()
                    // Group the goods into rows of three; missing slots stay null
                    val resultData = mutableListOf<Triple<StoreGoodsModel?, StoreGoodsModel?, StoreGoodsModel?>>()
                    // Seven goods give start indices 0, 3 and 6, so the last row holds one good
                    // and two nulls.
                    for (index in data.indices step 3) {
                        val first = data.getOrNull(index);
                        val second = data.getOrNull(index + 1);
                        val third = data.getOrNull(index + 2);
                        resultData.add(Triple(first, second, third))
                    }
                    mAdapter?.setDataAndNotify(resultData)
                }
                else -> {
                    binding.majlisStoreThemeBg.gone()
                    tipViewManager.showTipView(1001)
                }
            }

        }
    }

}
