/*
 * Shows up to six countries in a list, each with a flag image and a display name, and passes taps
 * back through rootClick with this adapter and the tapped position. submitList replaces the whole
 * backing list and refreshes the view. getCount caps how many rows the view asks for, so extra
 * entries are kept but never shown.
 */
package com.common.support.majlis.ui.hall.partition.explore

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.ui.databinding.MajlisCountryHotItemBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.widget.unifiedClick
import ijiami_SDK_Auth.s.s.s
import kotlin.math.min

class CountryHotAdapter(val rootClick: (adapter: CountryHotAdapter, int: Int) -> Unit) : BaseAdapter() {
    private val data = ArrayList<CountryInfoModel>()
    fun submitList(list: List<CountryInfoModel>) {
        // Logs every submitted entry as its display name followed by its country id before the old
        // contents are replaced.
        Log.e(s.d(byteArrayOf(), ""),  s.d(byteArrayOf(), "") + list.joinToString {
            "${it.getShowName()}${it.countryId}"
        })
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // For example, ten submitted countries give a count of 6, and three give 3.
        return min(data.size, MAX_COUNT)
    }

    override fun getItem(position: Int): CountryInfoModel = data[position]

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        with(convertView?.let { MajlisCountryHotItemBinding.bind(it) } ?:
            MajlisCountryHotItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
            val item = data[position]
            ImageUtil.setImage(img, CountryInfoUtil.getNationalFlag(item.countryId))
            text.text = item.getShowName()
            root.unifiedClick {
                rootClick.invoke(this@CountryHotAdapter, position)
            }
            root
    }

    companion object {
        private const val MAX_COUNT = 6
    }
}
