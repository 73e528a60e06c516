/*
 * Binds a paged list of users who can be invited. Each row shows an avatar, a name, a hidden
 * online marker and a selected state. Tapping a row toggles its selection, then reports the tapped
 * user through invited.
 */
package com.common.support.majlis.ui.room.share

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.bean.RoomShareUserBean
import com.common.support.majlis.ui.databinding.MajlisDialogRoomShareUserListItemBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.gone

class RoomShareRecentlyUserListAdapter(
    private val invited: (RoomShareUserBean) -> Unit,
    private val shareLimit: (List<RoomShareUserBean>) -> Boolean
) :
    PagingDataAdapter<RoomShareUserBean, RoomShareRecentlyUserListAdapter.ViewHolder>(
        RoomShareUserListDiffCallback()
    ) {

    class ViewHolder(val binding: MajlisDialogRoomShareUserListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        getItem(position)?.let { item ->
            ImageUtil.setUserAvatar(binding.ivShareUserAvatar, item.avatar)

            binding.tvShareUserName.text = item.name

            binding.tvShareUserOnline.gone()

            binding.ivShareUserSelected.isSelected = item.selected
            // A new listener is attached on every bind, so it always acts on the item that is
            // currently bound.
            binding.root.unifiedClick(0L) {
                // Deselecting is always allowed. Selecting is refused when shareLimit returns true
                // for the currently loaded items.
                if (item.selected || !shareLimit.invoke(snapshot().items)) {
                    item.selected = !item.selected

                    // Every row is rebound so the shown selection states match the items' changed
                    // flags.
                    notifyDataSetChanged()

                    invited.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MajlisDialogRoomShareUserListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
