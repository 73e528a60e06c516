/*
 * Holds the icon-and-text rows of an AdapterView list and binds one row per position. submitList
 * replaces the whole contents and refreshes every row, and getView either inflates a new row or
 * rebinds a recycled one before setting its rotation, icon and text.
 */
package com.common.support.majlis.ui.room.membergroup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.common.support.majlis.ui.databinding.MajlisMemberGroupItemJoinBinding
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.utils.ext.rotationYReset

internal class MemberGroupJoinAdapter : BaseAdapter() {

    /**
     * The adapter owns this list; submitList copies the given items into it.
     */
    private val data: MutableList<Item> = mutableListOf()

    /**
     * An empty list clears all rows.
     */
    fun submitList(list: List<Item>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount() = data.size

    override fun getItem(position: Int) = data[position]

    /**
     * Ids are just positions, so they change when a new list is submitted.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            MajlisMemberGroupItemJoinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            MajlisMemberGroupItemJoinBinding.bind(convertView)
        }
        val item = getItem(position)
        // A recycled row may still carry the rotation of an earlier RTL item, so non-RTL items
        // reset it explicitly.
        if (item.rtl) {
            binding.img.rotationYRtlIf180Else0()
        } else {
            binding.img.rotationYReset()
        }
        binding.img.setImageResource(item.iconRes)
        binding.text.setText(item.msgRes)
        return binding.root
    }

    data class Item(
        @DrawableRes
        val iconRes: Int,
        @StringRes
        val msgRes: Int,
        val rtl: Boolean = false
    )
}
