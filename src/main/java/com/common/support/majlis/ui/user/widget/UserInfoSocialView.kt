/*
 * Shows a user's room card on a profile screen by filling the included room row with either the
 * user's room or an empty state. initData is the entry point: it stores whether the profile is the
 * viewer's own, then sends deleted users and missing room data to the empty-state setup and
 * everything else to the room setup. The stored isSelf flag is also read later inside click
 * handlers. On the viewer's own profile the empty row offers room creation; on another user's
 * profile the empty row just shows a notice.
 */
package com.common.support.majlis.ui.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.data.request.HallRoomModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.UserDeletedType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisUserinfoItemRoomBinding
import com.common.support.majlis.ui.databinding.MajlisUserinfoSocialBinding
import com.common.support.majlis.ui.user.UserInfoViewModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.widget.interceptClick
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.string
import com.common.support.utils.ToastUtils
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class UserInfoSocialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this view as the parent attaches the layout to the view itself, so the
     * binding wraps children already in place.
     */
    private val binding = MajlisUserinfoSocialBinding
        .bind(View.inflate(context, R.layout.majlis_userinfo_social, this))

    /**
     * Stays false until initData runs, so until then the view behaves as if the profile belongs to
     * another user.
     */
    private var isSelf: Boolean = false

    private fun initMyRoomEmptyView(binding: MajlisUserinfoItemRoomBinding, model: UserInfoViewModel) {
        //自己可点击去创建Room
        binding.root.unifiedClick {
            val ac = (context as FragmentActivity?) ?: return@unifiedClick
            // The callback's value is passed on as the room id of the page to open.
            model.createRoom {
                JumpUtil.openUserRoomPage(ac, it)
            }
        }

        binding.apply {
            ivImage.setImageResource(R.drawable.majlis_ic_userinfo_room_add)
            tvRoomTip.text = context.getString(R.string.majlis_userinfo_social_create_my_room)
            // The empty row has no room, so the online count is hidden, while the arrow is shown
            // because tapping the row creates a room.
            tvOnlineCount.gone()
            ivArrow.visible()
        }
    }

    private fun initOtherRoomEmptyView(binding: MajlisUserinfoItemRoomBinding, model: UserInfoViewModel) {
        binding.root.interceptClick()

        binding.apply {
            ivImage.setImageResource(R.drawable.majlis_ic_userinfo_room_default)
            tvRoomTip.text = context.getString(R.string.majlis_userinfo_social_no_room)
            // This row has no navigation action, so the arrow is hidden to match.
            ivArrow.gone()
        }
    }

    private fun initRoomData(binding: MajlisUserinfoItemRoomBinding, model: UserInfoViewModel, roomData: HallRoomModel) {
        binding.root.unifiedClick {
            val ac = (context as FragmentActivity?) ?: return@unifiedClick
            //已删除的需要特殊处理
            val status = model.totalModel?.userInfo?.deletedType
            // The deleted status is read again from the model when the click happens, and a
            // deleted user gets a toast instead of navigation.
            if (status == UserDeletedType.DELETED) {
                ToastUtils.safeShowToast(string(R.string.majlis_user_not_exist))
                return@unifiedClick
            }

            JumpUtil.openUserRoomPage(ac, roomData.roomId)

            // Only entries into another user's room are tracked.
            if (!isSelf) {
                MajlisCoreEngine.getTrackEventEngine()
                    .trackEvent(TrackClickEventType.USER_INFO_CLICK_ENTER_ROOM_OTHER)
            }
        }
        binding.apply {
            //等级
            tvRoomLevel.visible()
            tvRoomLevel.text = roomData.level.toString()
            // Both the badge text and its background come from roomData.level.
            tvRoomLevel.setBackgroundResource(ImageUtil.getRoomLevelIconRes(roomData.level))

            //头像
            ivImage.run {
                ImageUtil.setRoomAvatar(this, roomData.imageUrl)
            }

            //房间名
            tvRoomTip.setText(roomData.name)

            //在线人数
            tvOnlineCount.visible()
            // The count is shown as a plain number, so 12 displays as "12".
            tvOnlineCount.text = "${roomData.onlineCount}"

            //箭头
            ivArrow.visible()
        }
    }

    private fun dealWithEmptyView(binding: MajlisUserinfoItemRoomBinding, model: UserInfoViewModel) {
        if (isSelf) {
            initMyRoomEmptyView(binding, model)
        } else {
            initOtherRoomEmptyView(binding, model)
        }
    }


    fun initData(model: UserInfoViewModel, isSelf: Boolean) {
        this.binding.apply {
            // This must be set before any branch, because the empty-state choice and later clicks
            // both read it.
            this@UserInfoSocialView.isSelf = isSelf
            //已删除的需要特殊处理
            val status = model.totalModel?.userInfo?.deletedType
            // A deleted user gets the empty state even when room data exists.
            if (status == UserDeletedType.DELETED) {
                dealWithEmptyView(includeRoom, model)
                return
            }

            // The let block runs the empty-state fallback, and its return exits initData.
            val roomData = model.roomData ?: let {
                //房间数据为空
                dealWithEmptyView(includeRoom, model)
                return
            }

            initRoomData(includeRoom, model, roomData)
        }
    }
}
