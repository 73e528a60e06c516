/*
 * Renders a room message inviting the viewer to join the room's member group, in either a joined
 * or an unjoined look chosen by the model's isJoined flag. showData picks the look. In the
 * unjoined look, tapping the join icon opens MemberGroupJoinDialog. The dialog's success callback
 * sets model.isJoined, switches this view to the joined look and opens MemberGroupNonownerDialog.
 * The dismiss listener reads the same flag, so the icon stays disabled after a successful join and
 * becomes tappable again otherwise.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.data.notification.JoinRoomMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.TrackMemberGroupJoinEntranceType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgJoinBinding
import com.common.support.majlis.ui.room.membergroup.MemberGroupJoinDialog
import com.common.support.majlis.ui.room.membergroup.MemberGroupNonownerDialog
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 * 加入群组通知消息
 */
@SuppressLint("ViewConstructor")
class JoinMsgViewGroup(internal val activity: AppCompatActivity) : ConstraintLayout(activity) {
    /**
     * Inflated with attachToRoot true, so the layout's views become direct children of this
     * ConstraintLayout.
     */
    private val binding = MajlisRecyclerItemRoomMsgJoinBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Relative padding: getDP(10) at the start and getDP(64) at the end, so the sides swap in
        // right-to-left layouts.
        setPaddingRelative(getDP(10), 0, getDP(64), 0)
    }

    /**
     * Only hides ivJoin and leaves its click listener in place, so the hidden icon keeps the
     * handler set by showUnjoinedStatus.
     */
    internal fun showJoinedStatus(engine: RoomEngine) {
        ImageUtil.setRoomAvatar(binding.ivRoomImage, engine.roomInfo.imageUrl)
        binding.tvContent.text = activity.getString(R.string.majlis_room_msg_joined)
        binding.ivJoin.gone()
        binding.ivJoined.visible()
    }

    private fun showUnjoinedStatus(engine: RoomEngine, model: JoinRoomMsgModel) {
        ImageUtil.setRoomAvatar(binding.ivRoomImage, engine.roomInfo.imageUrl)
        binding.tvContent.text = activity.getString(R.string.majlis_room_msg_join)
        binding.ivJoin.isClickable = true
        binding.ivJoin.unifiedClick {
            // Disabled at once so repeated taps cannot open a second dialog while one is showing.
            binding.ivJoin.isClickable = false
            MemberGroupJoinDialog({
                model.isJoined = true
                showJoinedStatus(engine)
                MemberGroupNonownerDialog().show(activity)
            }).apply {
                // Re-enables the icon only when the dialog closed without a successful join.
                setDismissListener { this@JoinMsgViewGroup.binding.ivJoin.isClickable = !model.isJoined }
            }.show(activity)
            // Logged on every tap that opens the dialog, whether or not the join completes.
            MajlisCoreEngine.trackEventEngine.trackMemberGroupJoinVisitEvent(TrackMemberGroupJoinEntranceType.ROOM_MSG)
        }
        binding.ivJoin.visible()
        binding.ivJoined.gone()
    }

    fun showData(engine: RoomEngine, model: JoinRoomMsgModel) {
        if (model.isJoined) showJoinedStatus(engine)
        else showUnjoinedStatus(engine, model)
    }
}
