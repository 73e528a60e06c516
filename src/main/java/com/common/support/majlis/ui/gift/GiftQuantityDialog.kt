/*
 * Bottom dialog listing gift quantities. Tapping a quantity dismisses the dialog and passes that
 * number to the callback, and tapping the root also dismisses it. The three-argument constructor
 * supplies the activity, the list and the callback. The empty constructor leaves them unset, and
 * isInitialized reports that state. onViewCreated attaches the adapter, fills it with the list and
 * wires the root click.
 */
package com.common.support.majlis.ui.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.common.support.majlis.ui.base.BaseBottomDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisPopupSendGiftQuantityBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemSendGiftQuantityBinding
import com.common.support.majlis.ui.widget.unifiedClick

/**
 * 選擇送一次禮物數量的彈窗
 */
class GiftQuantityDialog: BaseBottomDialogFragment<MajlisPopupSendGiftQuantityBinding> {

    private lateinit var hostActivity: FragmentActivity
    private lateinit var defaultQuantityList: List<Int>
    private lateinit var onSelectQuantity: (Int) -> Unit

    /**
     * The lambdas read hostActivity and defaultQuantityList only when rows are created or bound.
     * Building the adapter before the constructor body assigns those fields therefore does not
     * touch them.
     */
    private val quantityAdapter = CommonAdapter<Int, MajlisRecyclerItemSendGiftQuantityBinding>(
        onCreateViewBinding = { parent, _ ->
            MajlisRecyclerItemSendGiftQuantityBinding.inflate(
                LayoutInflater.from(hostActivity),
                parent,
                false,
            )
        },
        onBindViewHolder = { holder, data, position ->
            holder.itemBinding.run {
                tvQuantity.text = data.toString()
                // Hides the divider under the last row. With four quantities, only position 3 has
                // no divider.
                viewDivider.visibility = if (position == defaultQuantityList.size - 1) View.GONE else View.VISIBLE
            }
        },
        onItemClick = { view, data, position ->
            dismiss()
            onSelectQuantity.invoke(data)
        }
    )

    constructor() {}

    constructor(
        hostActivity: FragmentActivity,
        defaultQuantityList: List<Int>,
        onSelectQuantity: (Int) -> Unit
    ): this() {
        this.hostActivity = hostActivity
        this.defaultQuantityList = defaultQuantityList
        this.onSelectQuantity = onSelectQuantity
    }

    override fun isInitialized(): Boolean {
        // Returns false for an instance built with the empty constructor, because the lateinit
        // fields then hold nothing.
        return ::hostActivity.isInitialized
    }

    override fun onDialogConfig() {
        super.onDialogConfig()
        // Removes the dim behind the window so the content underneath stays at full brightness.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initEvent()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): MajlisPopupSendGiftQuantityBinding {
        return MajlisPopupSendGiftQuantityBinding.inflate(inflater, container, false)
    }

    private fun initView() {

        binding.rvQuantity.run {
            layoutManager = LinearLayoutManager(hostActivity)
            adapter = quantityAdapter
        }

        quantityAdapter.setDataAndNotify(defaultQuantityList)
    }

    private fun initEvent() {
        binding.root.unifiedClick(onlySelf = true) {
            dismiss()
        }
    }
}
