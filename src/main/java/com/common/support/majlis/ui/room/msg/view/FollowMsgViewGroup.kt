/*
 * Renders a room chat message that invites the user to follow the current room, with a followed
 * look and an unfollowed look. showData reads the model's isFollowed flag and picks one of the two
 * private show methods. Both load the room avatar from the engine's room info and switch which
 * follow icon is visible. In the unfollowed state, tapping the icon sends a follow request on an
 * IO coroutine tied to the activity's lifecycle. The result returns on the UI thread, which then
 * marks the model as followed or re-enables the icon.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.notification.FollowRoomMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgFollowBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.getDP
import com.common.support.utils.runOnUiThread
import com.common.support.utils.toastRes
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class FollowMsgViewGroup(private val activity: AppCompatActivity) : ConstraintLayout(activity) {

    /**
     * attachToParent is true, so the inflated views become direct children of this
     * ConstraintLayout.
     */
    private val binding = MajlisRecyclerItemRoomMsgFollowBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Puts 10 dp of padding on the start side and 64 dp on the end side, mirrored in
        // right-to-left layouts.
        setPaddingRelative(
            getDP(10),
            0,
            getDP(64),
            0
        )
    }

    private fun showFollowedStatus(engine: RoomEngine) {
        binding.run {
            ImageUtil.setRoomAvatar(
                ivRoomImage,
                engine.roomInfo.imageUrl,
            )
            tvContent.text = context.getString(R.string.majlis_room_msg_following)

            // ivFollow is hidden but its click handler stays set, so the hidden icon cannot start
            // another request.
            ivFollow.gone()
            ivFollowed.visible()
        }
    }

    private fun showUnfollowedStatus(engine: RoomEngine, model: FollowRoomMsgModel) {
        binding.run {
            ImageUtil.setRoomAvatar(
                ivRoomImage,
                engine.roomInfo.imageUrl,
            )
            tvContent.text = context.getString(R.string.majlis_room_msg_follow)

            // Resets clickability on every bind, because an earlier tap may have left it disabled.
            ivFollow.isClickable = true
            ivFollow.unifiedClick {
                MajlisCoreEngine.trackEventEngine.trackRoomFollowClickEvent(2)
                // Block repeated taps until the follow request has finished
                binding.ivFollow.isClickable = false
                // The coroutine uses the activity's lifecycleScope, so it is cancelled once the
                // activity is destroyed.
                activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
                    val response = run {
                        engine.childRoleEngine.followRoom(listOf(engine.roomInfo.roomId))
                    }
                    // The view changes below must happen on the main thread.
                    runOnUiThread {
                        if (response.isSuccess) {
                            // Updating the model means a later showData call with the same model
                            // draws the followed state.
                            model.isFollowed = true
                            showFollowedStatus(engine)
                            toastRes(R.string.majlis_room_follow_success)
                        } else {
                            // On failure the icon only becomes tappable again and no message is
                            // shown.
                            binding.ivFollow.isClickable = true
                        }
                    }
                }
            }

            ivFollow.visible()
            ivFollowed.gone()
        }
    }

    fun showData(engine: RoomEngine, model: FollowRoomMsgModel) {
        if (model.isFollowed) {
            showFollowedStatus(engine)
        } else {
            showUnfollowedStatus(engine, model)
        }
    }
}
