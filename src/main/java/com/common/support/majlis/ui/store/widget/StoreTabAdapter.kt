/*
 * Renders a row of text tabs from a list of strings, highlighting the tab whose position equals
 * index and showing a red dot wherever redPointStatList holds true. Tapping a tab reports its
 * position to onItemClick, then makes it the selected index and rebinds every item so the
 * previously selected tab loses its highlight.
 */
package com.common.support.majlis.ui.store.widget

import android.view.LayoutInflater
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisStoreTabItemBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class StoreTabAdapter(private val onItemClick: ((Int) -> Unit)? = null) :
CommonAdapter<String, MajlisStoreTabItemBinding>(
    { parent, _ ->
        MajlisStoreTabItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }, onBindViewHolder = { itemBinding, data, index -> }) {

    var index = 0
    // Red-dot flags are read by adapter position; the default holds four entries, all false.
    var redPointStatList: List<Boolean> = mutableListOf(false, false, false, false)

    override fun onBindViewHolder(holder: ViewHolder<MajlisStoreTabItemBinding>, position: Int) {
        val itemBinding = holder.itemBinding
        val isSelected = (index == position)

        itemBinding.majlisItemTv.text = getDataList()[position]
        itemBinding.majlisItemTv.setTextColor(
            color(if (isSelected) R.color.majlis_FC48 else R.color.majlis_FC49)
        )

        itemBinding.root.setBackgroundResource(if (isSelected) R.drawable.majlis_shape_store_tab else R.color.majlis_00000000)
        if (redPointStatList[position]) {
            itemBinding.majlisBagRedPointIv.visible()
        } else {
            itemBinding.majlisBagRedPointIv.gone()
        }

        itemBinding.root.unifiedClick {
            // This runs before index is updated, so the callback still sees the previous selection
            // in index.
            onItemClick?.invoke(position)
            index = position
            notifyDataSetChanged()
        }
    }
}
