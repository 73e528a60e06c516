/*
 * Shows a room announcement message as a ConstraintLayout row that inflates its own binding.
 * Before it is displayed, showData fills the content text. For the room owner only, it also shows
 * an edit icon, which asks RoomUniversalBusinessUtils whether the notice setting may be changed
 * and, if so, publishes an event to show the announcement edit dialog.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.core.data.notification.AnnouncementMsgModel
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.RoomSettingIsModifiableType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgAnnouncementBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.utils.RoomUniversalBusinessUtils
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.DP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 * The lint warning is suppressed because the only constructor takes an AppCompatActivity rather
 * than the standard view constructor arguments.
 */
@SuppressLint("ViewConstructor")
class AnnouncementMsgViewGroup(internal val activity: AppCompatActivity) : ConstraintLayout(activity) {

    /**
     * Initializers run in declaration order, so the row's full-width, wrap-content params are set
     * before the binding inflates the layout into this view.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private val binding = MajlisRecyclerItemRoomMsgAnnouncementBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs after inflation and gives the row a 10dp start inset and a 64dp end inset.
     */
    init {
        setPaddingRelative(10.DP, 0, 64.DP, 0)
    }

    /**
     * Can be called again with new data: the icon is shown or hidden on each call, so a reused
     * view matches the current role.
     */
    fun showData(roomEngine: RoomEngine, model: AnnouncementMsgModel) {
        binding.apply {
            if (roomEngine.childRoleEngine.isRoomOwner) {
                ivEdit.visible()
                ivEdit.rotationYRtlIf180Else0()
                ivEdit.unifiedClick {
                    RoomUniversalBusinessUtils.checkRoomSettingModified(
                        roomEngine,
                        activity,
                        RoomSettingIsModifiableType.NOTICE
                    ) {
                        NotificationPublisher.publishNotification(NotificationEvent.SHOW_ROOM_ANNOUNCEMENT_EDIT_DIALOG, Unit)
                    }
                }
            } else {
                ivEdit.gone()
            }
            // An empty announcement shows a hint string to the owner and a blank text to everyone
            // else.
            tvContent.text =
                model.content.ifEmpty { if (roomEngine.childRoleEngine.isRoomOwner) context.getString(R.string.majlis_room_settings_announcement_hint) else "" }
        }
    }

}
