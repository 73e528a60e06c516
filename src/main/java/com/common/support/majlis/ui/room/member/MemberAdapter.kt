/*
 * Shows a room's members in a RecyclerView, binding each member's avatar, name, badge rows and
 * role icon, and passes avatar and role taps to the two callbacks along with the activity. The
 * adapter owns one mutable list: addData appends to it and setData replaces it, both redrawing
 * every row. Three userId-keyed listener lambdas change single rows in place and do nothing when
 * the id is not in the list.
 */
package com.common.support.majlis.ui.room.member

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.ui.databinding.ListItemRoomMemberBinding
import com.common.support.majlis.ui.room.RoomUserMarkLayout
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.UserAvatarFrameView
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.google.android.material.imageview.ShapeableImageView

class MemberAdapter(
    private val activity: FragmentActivity,
    private val roleEngine: RoleEngine,
    private val avatarClick: ( FragmentActivity, RoomMemberUIModel ) -> Unit,
    private val roleClick: ( FragmentActivity, RoomMemberUIModel ) -> Unit
) : RecyclerView.Adapter<MemberAdapter.ViewHolder>() {

    class ViewHolder( val itemBinding: ListItemRoomMemberBinding ) :
        RecyclerView.ViewHolder( itemBinding.root )

    /**
     * The JVM getter is renamed because the property's default getter and getDataList() below
     * would both compile to getDataList() and clash.
     */
    @get:JvmName("dataListProperty")
    val dataList = mutableListOf<RoomMemberUIModel>()

    @SuppressLint( "NotifyDataSetChanged" )
    fun addData( list: List<RoomMemberUIModel> ) {

        dataList.addAll( list )

        notifyDataSetChanged()
    }

    @SuppressLint( "NotifyDataSetChanged" )
    fun setData( list: List<RoomMemberUIModel> ) {

        dataList.clear()

        dataList.addAll( list )

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int ): ViewHolder {

        return ViewHolder(
            ListItemRoomMemberBinding.inflate(
                LayoutInflater.from( parent.context ),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder( holder: ViewHolder, position: Int ) {

        val item = dataList[ position ]

        holder.itemBinding.apply {

            ivAvatarFrame.setFrame( item.avatarFrameInfo )

            ImageUtil.setUserAvatar( ivAvatar, item.avatarUrl )

            // The listener is set again on every bind so that a recycled holder reports the member
            // now shown, not the one it was first bound to.
            ivAvatar.unifiedClick { avatarClick.invoke( activity, item ) }

            tvName.text = item.nickname

            // Both badge rows are re-initialised on each bind before badges are added, because the
            // holder may have been shown with another member.
            llMarkTop.init()

            llMarkTop.addSexView( item.sex )
            llMarkTop.addLevelView( item.level.toLong() )
            llMarkTop.addOfficialView( item.isOfficial )

            llMarkBottom.init()

            llMarkBottom.addVipIconLevelView( item.vipLevel, 20f.getDP() )

            // The bottom row is hidden when the VIP call added no child view, so an empty row
            // takes no space.
            llMarkBottom.isVisible = llMarkBottom.childCount > 0

            ivRole.setImageResource( ImageUtil.getUserRoleTypeRes( item.role ) )

            ivRole.rotationYRtlIf180Else0()

            viewRole.unifiedClick { roleClick.invoke( activity, item ) }

            ivGo.rotationYRtlIf180Else0()

            // Only the room owner may manage other members
            ivGo.isVisible =
                roleEngine.isRoomOwner() && item.userId != MajlisConfig.userId
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Returns a copy, so later edits to the adapter's list do not show up in what the caller
     * holds.
     */
    fun getDataList(): List<RoomMemberUIModel> = dataList.toList()

    /**
     * Linear search that returns the first index whose userId matches, or null if none does.
     */
    private fun findDataWithIndex( id: Long ): Pair<Int, RoomMemberUIModel>? {

        dataList.forEachIndexed { index, user ->
            if( id == user.userId ) {

                return Pair( index, user )
            }
        }

        return null
    }

    internal val onRemoveMemberListener: ( Long ) -> Unit = { userId ->

        findDataWithIndex( userId )?.let { pair ->

            val ( dataIndex, _ ) = pair

            // The model is removed before notifying with the same index, so the list and
            // RecyclerView positions stay in step.
            dataList.removeAt( dataIndex )

            notifyItemRemoved( dataIndex )
        }
    }

    internal val onUpgradeManagerListener: ( Long ) -> Unit = { userId ->

        findDataWithIndex( userId )?.let { pair ->

            val ( dataIndex, itemData ) = pair

            // The role is set on the model object held in the list, which is the same object the
            // caller passed to addData or setData.
            itemData.role = RoomRoleType.MANAGER

            notifyItemChanged( dataIndex )
        }
    }

    internal val onCancelManagerListener: ( Long ) -> Unit = { userId ->

        findDataWithIndex( userId )?.let { pair ->

            val ( dataIndex, itemData ) = pair

            itemData.role = RoomRoleType.MEMBER

            notifyItemChanged( dataIndex )
        }
    }
}
