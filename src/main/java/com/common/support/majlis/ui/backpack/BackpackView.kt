/*
 * Builds the backpack panel: on creation it inflates its layout, seeds the recipient and quantity
 * handlers and requests the owned gifts through GiftEngine. The result fills items and preselects
 * the first gift, and the four-column grid adapter reads items and selected. Send passes the
 * chosen user, the selected gift and the quantity to onSend, then calls onDismiss.
 */
package com.common.support.majlis.ui.backpack

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.BackpackGiftItemModel
import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.core.engine.gift.GiftEngine
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemBackpackGiftBinding
import com.common.support.majlis.ui.databinding.MajlisViewBackpackBinding
import com.common.support.majlis.ui.gift.SendGiftQuantityHandler
import com.common.support.majlis.ui.gift.SendGiftUserHandler
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 * The gift panel's backpack: the gifts the user owns, one of which is sent to the chosen user
 * through [onSend]; [onBack] returns to the gift panel.
 */
@SuppressLint("ViewConstructor")
class BackpackView(
    private val activity: FragmentActivity,
    scene: TrackCommonScene,
    selectedUser: BottomUserModel?,
    private val onBack: () -> Unit,
    private val onSend: (sendToUserId: Long, gift: GiftModel, quantity: Int) -> Unit,
    private val onDismiss: () -> Unit,
) : FrameLayout(activity) {

    private val binding = MajlisViewBackpackBinding.inflate(LayoutInflater.from(activity), this, true)
    private val userHandler = SendGiftUserHandler(activity, binding.layoutUser, scene)
    private val quantityHandler = SendGiftQuantityHandler(activity, binding.layoutSend)
    private val items = mutableListOf<BackpackGiftItemModel>()
    /**
     * Index into items of the chosen gift; -1 means none, which makes the send button do nothing.
     */
    private var selected = -1

    init {
        userHandler.setUser(selectedUser)
        quantityHandler.initQuantity()
        binding.rvData.layoutManager = GridLayoutManager(activity, 4)
        binding.rvData.adapter = Adapter()
        binding.ivBack.unifiedClick { onBack() }
        binding.layoutSend.tvSend.unifiedClick {
            // With no chosen recipient or no valid selection (for example selected is -1 on an
            // empty list), the click ends without sending.
            val user = userHandler.selectedUser ?: return@unifiedClick
            val gift = items.getOrNull(selected)?.data ?: return@unifiedClick
            onSend(user.userId, gift, quantityHandler.selectedQuantity)
            onDismiss()
        }
        requestGifts()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun requestGifts() {
        request(activity, { GiftEngine().requestBackpackGifts() }, { list ->
            items.clear()
            // Entries without gift data or with a quantity of 0 or less are dropped, so each shown
            // item can be sent; a null list counts as empty.
            items.addAll(list.orEmpty().filter { it.data != null && it.quantity > 0 })
            // Selection resets to the first gift after each load, or to -1 when nothing is left.
            selected = if (items.isEmpty()) -1 else 0
            binding.rvData.adapter?.notifyDataSetChanged()
            binding.groupNetworkError.gone()
            if (items.isEmpty()) binding.groupEmpty.visible() else binding.groupEmpty.gone()
        }, { _, _ ->
            binding.groupEmpty.gone()
            // On failure the list keeps its previous contents; the empty group is hidden and the
            // error group shown.
            binding.groupNetworkError.visible()
        })
    }

    private class Holder(val binding: MajlisRecyclerItemBackpackGiftBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MajlisRecyclerItemBackpackGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // Items were filtered for non-null data, so this return only guards the bind.
            val gift = item.data ?: return
            holder.binding.apply {
                tvName.text = gift.name
                tvPrice.text = gift.price.toString()
                tvQuantity.text = item.quantity.toString()
                if (item.isNew) tvNew.visible() else tvNew.gone()
                ImageUtil.setImage(ivImage, gift.imageUrl)
                // The highlight follows the shared selected index, so the rebinding after a tap
                // moves it.
                if (position == selected) ivImage.setSelected() else ivImage.setUnselected()
                root.unifiedClick {
                    // bindingAdapterPosition is read at click time, so it reflects where the
                    // holder sits now rather than when it was bound; the full refresh then redraws
                    // both the old and the new selection.
                    selected = holder.bindingAdapterPosition
                    notifyDataSetChanged()
                }
            }
        }
    }
}
