/*
 * Shows a VIP level's equities as a two-column grid, using a model passed in the fragment
 * arguments by newInstance. Setup waits for onFirstUserVisible, which reads the model through
 * initData, configures the RecyclerView and hands the details list to the adapter. Each cell shows
 * a title and an icon, played as an SVGA animation or loaded as an image depending on its suffix.
 * Tapping a cell asks the activity-scoped view model for a URL and opens it in the web activity.
 */
package com.common.support.majlis.ui.vip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.common.support.majlis.core.data.request.VipEquityDetailsModel
import com.common.support.majlis.core.data.request.VipEquityInfoModel
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisActivityVipEquityItemBinding
import com.common.support.majlis.ui.databinding.MajlisActivityVipEquityListFragmentBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.vip.viewmodel.VipMainViewModel
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.uikit.decoration.BaseItemDecoration
import com.common.support.majlis.uikit.decoration.DefaultGridItemDecoration
import com.common.support.utils.getDP

import ijiami_SDK_Auth.s.s.s

class VipMainEquityFragment : BaseFragment() {

    // Shared with the hosting activity; null when the fragment is not attached.
    private val viewModel: VipMainViewModel? by lazy {
        activity?.let {
            val model: VipMainViewModel by viewModels(ownerProducer = { it })
            model
        }
    }

    private lateinit var binding: MajlisActivityVipEquityListFragmentBinding

    /**
     * Set only by initData; stays null if the arguments lack the model.
     */
    private var data: VipEquityInfoModel? = null

    private val equityAdapter =
        CommonAdapter<VipEquityDetailsModel, MajlisActivityVipEquityItemBinding>(
            onCreateViewBinding = { parent, _ ->
                MajlisActivityVipEquityItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            },
            onBindViewHolder = { holder, item, _ ->
                val viewBinding = holder.itemBinding
                viewBinding.tvEquity.text = item.title
                if (ResourceSuffixType.isSvgaSuffix(item.icon)) {
                    // The placeholder goes in first so a recycled cell doesn't keep the previous
                    // item's icon while the animation loads; the error callback falls back to it.
                    viewBinding.ivEquity.setImageResource(R.drawable.majlis_ic_vip_equity_placeholder)
                    viewBinding.ivEquity.setAnimation(
                        source = item.icon,
                        onErrorAction = {
                            viewBinding.ivEquity.setImageResource(R.drawable.majlis_ic_vip_equity_placeholder)
                        }
                    )
                } else {
                    // Non-SVGA icons are loaded through ImageUtil with the same placeholder.
                    ImageUtil.setImage(
                        imageView = viewBinding.ivEquity,
                        resourceUrl = item.icon,
                        placeholderRes = R.drawable.majlis_ic_vip_equity_placeholder
                    )
                }
            },
            onItemClick = { itemView, item, _ ->
                viewModel?.getVipEquityUrl(item.level, item.type)?.let { url ->
                    MajlisWebActivity.Builder(itemView.context, url)
                        .start()
                }
            }
        )

    /**
     * Returns true only when both the arguments bundle and the parcelable model exist; otherwise
     * data keeps its previous value.
     */
    private fun initData() = run {
        val args = arguments ?: return@run false
        data = args.getParcelable(DATA) ?: return@run false
        return@run true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisActivityVipEquityListFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        super.onFirstUserVisible(savedInstanceState)

        // Without a model the grid gets no layout manager or adapter, so it shows nothing.
        if (!initData()) {
            return
        }

        binding.recyclerview.layoutManager = GridLayoutManager(binding.recyclerview.context, 2)
        // Cells are spaced 6 dp apart both horizontally and vertically.
        binding.recyclerview.addItemDecoration(
            BaseItemDecoration.Builder(DefaultGridItemDecoration::class.java)
                .leftRight(getDP(6))
                .topBottom(getDP(6))
                .build()
        )
        binding.recyclerview.adapter = equityAdapter
        // A missing details list shows an empty grid.
        equityAdapter.setDataAndNotify(data?.details ?: listOf())
    }

    companion object {
        /**
         * Bundle key that initData reads the model under; newInstance makes the same call for the
         * key it writes.
         */
        private val DATA = s.d(byteArrayOf(), "")

        fun newInstance(
            data: VipEquityInfoModel
        ) = VipMainEquityFragment().apply {
            // Passing the model through arguments lets the framework restore it when the fragment
            // is recreated.
            arguments = Bundle().apply {
                putParcelable(s.d(byteArrayOf(), ""), data)
            }
        }
    }

}
