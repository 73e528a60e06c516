/*
 * Displays a list of share-target users, each row showing an avatar, a name, an online or offline
 * label and a selection mark. The adapter keeps its own list of the user objects. Tapping a row
 * toggles that user's selected flag, redraws the row and reports the user to the invited callback.
 * Before a user can become selected, the shareLimit callback is consulted with the full current
 * list and can block the change; deselection is never blocked. setData replaces the list and
 * resetData clears every selection, and both redraw all rows.
 */
package com.common.support.majlis.ui.room.share

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.core.data.bean.RoomShareUserBean
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisDialogRoomShareUserListItemBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick

class RoomShareFriendUserListAdapter(
    private val invited: (user: RoomShareUserBean) -> Unit,
    private val shareLimit:  (list: List<RoomShareUserBean>) -> Boolean
) : RecyclerView.Adapter<RoomShareFriendUserListAdapter.RoomShareUserListViewHolder>() {

    /**
     * setData copies the list's items into this list, but the user objects are shared, so
     * selection changes are visible to anyone else holding them.
     */
    private val data = mutableListOf<RoomShareUserBean>()

    fun setData(list: List<RoomShareUserBean>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun resetData(){
        // Clears the flag on each held user object instead of rebuilding the list.
        data.forEach { it.selected = false }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RoomShareUserListViewHolder {
        return RoomShareUserListViewHolder(
            MajlisDialogRoomShareUserListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RoomShareUserListViewHolder,
        position: Int
    ) {
        holder.binding.root.context.let { ctx ->
            holder.binding.apply {
                val user = data[position]
                ImageUtil.setUserAvatar(ivShareUserAvatar, user.avatar)
                tvShareUserName.text = user.name
                if (user.isOnline) {
                    tvShareUserOnline.text = ctx.getString(R.string.majlis_share_online)
                } else {
                    tvShareUserOnline.text = ctx.getString(R.string.majlis_share_offline)
                }
                ivShareUserSelected.isSelected = user.selected
                root.unifiedClick(delay = 0L) {
                    // A tap on an unselected user returns early when shareLimit returns true for
                    // the whole list. In that case nothing changes and invited is not called,
                    // while a tap on an already selected user always goes through to deselect.
                    if(!user.selected && shareLimit.invoke(data)) return@unifiedClick
                    user.selected = !user.selected
                    notifyItemChanged(position)
                    // invited fires after the flag flips, for both selecting and deselecting, so
                    // the callback has to read user.selected to tell which happened.
                    invited.invoke(user)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class RoomShareUserListViewHolder(val binding: MajlisDialogRoomShareUserListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
