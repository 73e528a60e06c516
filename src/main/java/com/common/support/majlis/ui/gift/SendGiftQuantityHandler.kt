/*
 * Lets the user pick a send quantity from fixed presets through GiftQuantityDialog and shows the
 * choice in tvQuantity. selectedQuantity stays -1 until initQuantity or a pick from the dialog
 * sets it, so callers should call initQuantity first. Non-positive values fall back to the first
 * preset in initQuantity and are ignored by updateQuantity.
 */
package com.common.support.majlis.ui.gift

import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.ui.databinding.MajlisIncludeDialogGiftSendBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.visible

internal class SendGiftQuantityHandler(
    private val activity: FragmentActivity,
    private val binding: MajlisIncludeDialogGiftSendBinding,
) {

    private val quantityList = listOf(1, 7, 17, 77, 177, 777)
    private val defaultQuantity: Int get() = quantityList[0]

    /**
     * -1 means no quantity has been set yet.
     */
    var selectedQuantity: Int = -1
        private set

    init {
        binding.apply {
            ivSendArrow.visible()
            viewSendBg.unifiedClick {
                changeQuantity()
            }
        }
    }

    private fun changeQuantity() {
        GiftQuantityDialog(activity, quantityList, onSelectQuantity = {
            onSelectQuantity(it)
        }).show(activity)
    }

    private fun onSelectQuantity(quantity: Int) {
        // Every change goes through here, which keeps the field and the label in step.
        selectedQuantity = quantity
        binding.tvQuantity.text = quantity.toString()
    }

    fun initQuantity(quantity: Int = defaultQuantity) {
        // For example, initQuantity(0) sets 1, the first preset.
        selectedQuantity = if (quantity > 0) quantity else defaultQuantity
        onSelectQuantity(selectedQuantity)
    }

    fun updateQuantity(quantity: Int) {
        if (quantity > 0) onSelectQuantity(quantity)
    }

}
