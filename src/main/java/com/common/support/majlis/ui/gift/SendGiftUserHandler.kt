/*
 * Drives the row that shows who will receive a gift. A tap on the row opens
 * CommonBottomUserDialog, which lists online users. In ROOM scenes it also lists group entries for
 * everyone in the room and, when others are on mic, for all on-mic users. The chosen user is
 * stored in selectedUser, shown as avatar and nickname, and passed to onUserSelect. isRequesting
 * blocks a second dialog from the moment one is shown until a user is picked or the dialog's
 * second callback runs. setUser fills the row without showing the dialog.
 */
package com.common.support.majlis.ui.gift

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.ui.databinding.MajlisIncludeDialogDisplayUserBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.unifiedClick
import ijiami_SDK_Auth.s.s.s
import java.util.concurrent.atomic.AtomicBoolean

internal class SendGiftUserHandler(
    private val activity: FragmentActivity,
    private val binding: MajlisIncludeDialogDisplayUserBinding,
    private val scene: TrackCommonScene,
    private val onUserSelect: ((BottomUserModel?) -> Unit)? = null
) {
    private val logTag = SendGiftUserHandler::class.java.simpleName
    var selectedUser: BottomUserModel? = null
        private set
    /**
     * True from just before the dialog is shown until onSelectUser runs or the dialog's second
     * callback resets it.
     */
    private val isRequesting = AtomicBoolean(false)

    init {
        binding.ivUserArrow.isVisible = scene == TrackCommonScene.ROOM
        binding.viewUserBg.unifiedClick {
            // Taps do nothing in the CHAT scene. Scenes other than ROOM and CHAT still open the
            // picker, even though the arrow is hidden.
            if (scene == TrackCommonScene.CHAT) return@unifiedClick
            changeUser()
        }
    }

    private fun changeUser() {
        logD(logTag) { s.d(byteArrayOf(), "") }
        // The requireRoomEngine calls below are reached only after this check has passed.
        if (!MajlisCoreEngine.isRoomExists) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            return
        }
        if (isRequesting.get()) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            return
        }

        val onlineEngine = MajlisCoreEngine.requireRoomEngine().childOnlineEngine
        val builder = CommonBottomUserDialog.Builder(activity, onlineEngine)
        if (scene == TrackCommonScene.ROOM) {
            if (MajlisCoreEngine.isRoomExists) {
                val onMicUserList = MajlisCoreEngine.requireRoomEngine().childMicEngine.onMicUserList
                // The on-mic group is added only when someone other than the current user is on
                // mic. For example, with only the current user on mic, the entry is left out.
                if (onMicUserList.any { it.id != MajlisConfig.userId }) {
                    builder.addExtraUser(BottomUserModel.createAllOnMicModel())
                }
            }
            builder.addExtraUser(BottomUserModel.createAllInRoomModel())
        }
        // Preselects the current recipient, or nothing when selectedUser is null.
        builder.defaultUser(selectedUser?.userId)
        // Set before the dialog is built, so another tap during that time returns early at the
        // check above.
        isRequesting.set(true)
        builder.buildAndShow({ onSelectUser(it) }, { isRequesting.set(false) })
    }

    private fun getDefaultUserFromOnline(): BottomUserModel? {
        if (!MajlisCoreEngine.isRoomExists) return null
        // Takes the first top online user who is not the current user. For example, [self, A, B]
        // gives A. An empty list, or one holding only self, gives null.
        return MajlisCoreEngine.requireRoomEngine().childOnlineEngine.topOnlineUsers
            .filter { it.id != MajlisConfig.userId }
            .getOrNull(0)
            ?.let { BottomUserModel(it) }
    }

    private fun onSelectUser(selectedUser: BottomUserModel?) {
        logD(logTag) { "${s.d(byteArrayOf(), "")}${selectedUser?.nickname}" }
        this.selectedUser = selectedUser
        isRequesting.set(false)
        if (selectedUser == null) {
            // A null selection clears the image and hides the avatar, but isInvisible keeps the
            // space it takes in the layout.
            binding.ivAvatar.setImageResource(0)
            binding.ivAvatar.isInvisible = true
            binding.tvUser.text = s.d(byteArrayOf(), "")
        } else {
            binding.ivAvatar.isVisible = true
            selectedUser.showAvatar(binding.ivAvatar)
            binding.tvUser.text = selectedUser.nickname
        }
        // Called on every selection, including null, and on selections made through setUser.
        onUserSelect?.invoke(selectedUser)
    }

    // Falls back to the top online user when no user or the current user is given
    fun setUser(user: BottomUserModel? = null) {
        // Passing the current user's own id never keeps that user as recipient. The result is the
        // first other top online user, or null.
        onSelectUser(if (user == null || user.userId == MajlisConfig.userId) {
            getDefaultUserFromOnline()
        } else {
            user
        })
    }

}
