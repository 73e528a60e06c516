/*
 * Builds the hot-country header row. It has a grid fed by a lazily created CountryHotAdapter and a
 * "more" control that opens the country list tab. A tap on a country opens that country's room and
 * then records a click event with its country id. Both calls run inside runCatching, so if opening
 * the room throws, tracking is skipped and the error goes no further.
 */
package com.common.support.majlis.ui.hall.partition.explore

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.databinding.ListItemExploreCountryHeadBinding
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.utils.ext.rotateRtlDrawableEnd180
import com.common.support.majlis.ui.widget.unifiedClick

class CountryViewHolder(private val binding: ListItemExploreCountryHeadBinding, val callback: HallPartitionCallback) : RecyclerView.ViewHolder(binding.root) {
    private val countryHotAdapter by lazy {
        CountryHotAdapter { adapter,position ->
            runCatching {
                val model = adapter.getItem(position)
                callback.openCountryRoom(model)
                MajlisCoreEngine.trackEventEngine.trackChatCountryClickEvent(model.countryId)
            }
        }
    }

    init {
        binding.tvMore.unifiedClick {
            callback.openCountryListTab()
        }
        // Setting the adapter here creates the lazy instance, so it exists before the first
        // setCountryData.
        binding.hotCountryGv.adapter = countryHotAdapter
        binding.tvMore.rotateRtlDrawableEnd180()
    }

    fun setCountryData(list: List<CountryInfoModel>) {
        countryHotAdapter.submitList(list)
        // An empty list hides the reason text, the more control and the hot-country view together,
        // and a non-empty list shows all three.
        binding.tvReason.isVisible = list.isNotEmpty()
        binding.tvMore.isVisible = list.isNotEmpty()
        binding.hotCountryView.isVisible = list.isNotEmpty()
    }
}
