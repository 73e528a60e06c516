/*
 * Drives a user picker row. It shows the selected user's avatar and nickname in the bound views.
 * When users are on mic, a tap opens AvatarFrameUserDialog so another user can be chosen. setUser
 * must run before the row is tapped or getSelectedUser is read, because it fills both lateinit
 * fields. Every selection, the initial one or one from the dialog, goes through onSelectUser,
 * which updates currentUser, the views and the optional callback.
 */
package com.common.support.majlis.ui.room.avatarframe

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.databinding.MajlisIncludeDialogDisplayUserBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.unifiedClick

import ijiami_SDK_Auth.s.s.s

class AvatarFrameUserHandler(
    private val activity: FragmentActivity,
    private val binding: MajlisIncludeDialogDisplayUserBinding,
    private val onUserSelect: ((BottomUserModel) -> Unit)? = null
) {

    // 当前选中的用户
    private lateinit var currentUser: BottomUserModel

    // 可以选择的用户
    private lateinit var defaultUser: BottomUserModel

    private val logTag = AvatarFrameUserHandler::class.java.simpleName

    /**
     * Whether selection is possible is decided once, here; later changes to the mic list neither
     * show the arrow nor add the click.
     */
    init {
        binding.ivAvatar.visibility = View.VISIBLE

        // 是否可以选择用户
        val selectEnable = MajlisCoreEngine.roomEngine?.childMicEngine?.onMicUserList?.isNotEmpty()
            ?: false

        binding.ivUserArrow.visibility = if (selectEnable) View.VISIBLE else View.GONE
        if (selectEnable) {
            binding.viewUserBg.unifiedClick {
                changeUser()
            }
        }
    }

    private fun changeUser() {
        logD(logTag) { s.d(byteArrayOf(), "") }
        val roomEngine = MajlisCoreEngine.roomEngine
        if (roomEngine == null) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            return
        }
        val onMicUserList = roomEngine.childMicEngine.onMicUserList
        // Order is the all-on-mic entry first, added only if someone is on mic, then defaultUser,
        // so the dialog gets one or two entries.
        val usList: MutableList<BottomUserModel> = mutableListOf()
        if (onMicUserList.isNotEmpty()) {
            usList.add(BottomUserModel.createAllOnMicModel())
        }
        // Throws if setUser has not run yet, since defaultUser is lateinit.
        usList.add(defaultUser)
        val dialog = AvatarFrameUserDialog(activity, usList) {
            onSelectUser(it)
        }
        dialog.show(activity)
    }

    /**
     * Outside a room this returns the current user's own model. Inside a room it returns the first
     * top online user, or the own model again if that list is null or empty.
     */
    private fun createUserWhenNull(): BottomUserModel {
        return if (!MajlisCoreEngine.isRoomExists()) {
            BottomUserModel.createMyModel()
        } else {
            MajlisCoreEngine.roomEngine?.childOnlineEngine?.topOnlineUsers?.getOrNull(0)
                ?.let(::BottomUserModel) ?: BottomUserModel.createMyModel()
        }
    }

    private fun onSelectUser(selectedUser: BottomUserModel) {
        logD(logTag) { s.d(byteArrayOf(), "") + selectedUser.nickname }
        currentUser = selectedUser
        selectedUser.showAvatar(binding.ivAvatar)
        binding.tvUser.text = selectedUser.nickname
        onUserSelect?.invoke(selectedUser)
    }

    fun setUser(defaultUser: BottomUserModel?) {
        // A null user or an all-in-room entry is replaced by the fallback user before it becomes
        // defaultUser.
        val user = if (defaultUser == null || defaultUser.isAllInRoom) {
            createUserWhenNull()
        } else {
            defaultUser
        }
        this.defaultUser = user
        onSelectUser(user)
    }

    /**
     * Throws if called before the first setUser call.
     */
    fun getSelectedUser() = currentUser
}
