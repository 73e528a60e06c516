/*
 * Wraps a room chat user message: inflates a shared header with avatar, name, role and mark rows,
 * then swaps its placeholder content view for the subclass binding returned by createContentView.
 * showUserData fills the header from a RoomUserMsgModel and may play a one-time background flash
 * on viewBg. The move-intercept flag on the root is set during construction, forced to true by the
 * dialog-showing notification and reset to moveIntercepted on dismiss. The animator is shared
 * between showUserData, which starts it, and onDetachedFromWindow, which cancels it.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.common.support.majlis.ui.R
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.RoomUserMsgModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgUserBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.room.msg.widget.UserMsgRootLayout
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.isVisible
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s

/**
 * 用户消息-封装视图
 */
@SuppressLint("ViewConstructor")
abstract class UserMsgViewGroup<T : ViewBinding> constructor(private val activity: AppCompatActivity) :
    UserMsgRootLayout(activity) {

    private val binding: MajlisRecyclerItemRoomMsgUserBinding

    /**
     * 背景闪烁
     */
    private val alphaAnimation: ObjectAnimator

    /**
     * Read inside the base init block, so an override runs before the subclass's own properties
     * are initialized and sees them unset.
     */
    open val moveIntercepted: Boolean
        get() = true

    fun setMoveIntercepted(intercepted: Boolean) {
        binding.root.setMoveIntercepted(intercepted)
    }

    /**
     * Assigned from createContentView while the base constructor runs.
     */
    val contentBinding: T

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val inflater = LayoutInflater.from(activity)
        binding = MajlisRecyclerItemRoomMsgUserBinding.inflate(inflater, this, true)

        // 替换内容视图
        val contentParams = binding.viewContent.layoutParams
        // The replacement takes the placeholder's id and layout params, so it sits where the
        // placeholder was and lookups by R.id.view_content find it.
        binding.root.removeView(binding.viewContent)
        val contentDialog = createContentView(inflater)
        contentBinding = contentDialog
        contentBinding.root.id = R.id.view_content
        binding.root.addView(contentBinding.root, contentParams)

        binding.root.setMoveListener(this)

        binding.viewBg.rotationYRtlIf180Else0()

        // Drives the background from 0 to 1 and back to 0 over 500 ms, a single flash.
        alphaAnimation = ObjectAnimator
            .ofFloat(binding.viewBg, s.d(byteArrayOf(),""), 0f, 1f, 0f).apply {
                duration = 500L
            }

        // 由于该类可能会在列表中使用，在创建时填入当前状态
        setMoveIntercepted(moveIntercepted) // 注意顺序

        // Both subscriptions are bound to the activity; while a dialog shows, moving is
        // intercepted regardless of the subclass value.
        activity.observe(NotificationPublisher.subscribe<Any>(NotificationEvent.DIALOG_SHOWING)) {
            setMoveIntercepted(true)
        }

        activity.observe(NotificationPublisher.subscribe<Any>(NotificationEvent.DIALOG_DISMISS)) {
            setMoveIntercepted(moveIntercepted)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.viewBg.run {
            // A hidden background returns early and leaves the animator untouched.
            if (!isVisible()) return
            if (alphaAnimation.isStarted || alphaAnimation.isRunning) {
                // 已经开始
                alphaAnimation.cancel()
            }
        }
    }

    abstract fun createContentView(inflater: LayoutInflater): T

    fun showUserData(dataModel: RoomUserMsgModel) {
        val data = dataModel.srcUser

        binding.viewBg.run {
            // The background is shown only on a bind where the flag is set; any later bind hides
            // it again.
            if (dataModel.showBgAnim) {
                visible()
            } else {
                gone()
            }
        }
        if (dataModel.showBgAnim) {
            // Clearing the flag on the model means rebinding the same message, for example when a
            // list reuses views, does not flash a second time.
            dataModel.showBgAnim = false
            // Cancelling first makes a flash that is still running restart from 0.
            if (alphaAnimation.isStarted || alphaAnimation.isRunning) {
                alphaAnimation.cancel()
            }
            alphaAnimation.start()
        }

        binding.apply {
            updateAvatar(data)

            ivAvatar.unifiedClick {
                // Opens the card for the message sender's id, not the current user.
                BusinessCardDialog.buildAndShow(activity, data.id)
            }

            // Long click mentions the user in the room, except for oneself
            ivAvatar.setOnLongClickListener {
                // Returning false for one's own avatar leaves the long press unconsumed and
                // publishes nothing.
                if (data.id == MajlisConfig.userId) {
                    return@setOnLongClickListener false
                } else {
                    NotificationPublisher.publishNotification(NotificationEvent.ROOM_AT_USER, data)
                    return@setOnLongClickListener true
                }
            }

            updateAvatarFrame(data)
            updateRoleView(data)
            updateUserName(data)
            updateMarkLayout(data)
        }
    }

    @MainThread
    fun updateAvatar(data: RoomUserTinyModel) {
        ImageUtil.setUserAvatar(
            binding.ivAvatar,
            data.avatarUrl,
            placeholderRes = R.drawable.majlis_ic_user_avatar_room
        )
    }

    @MainThread
    fun updateAvatarFrame(data: RoomUserTinyModel) {
        ImageUtil.showUserAvatarFrameIfHad(
            binding.ivAvatar,
            binding.ivAvatarFrame,
            data.avatarFrameInfo
        )
    }

    @MainThread
    fun updateRoleView(data: RoomUserTinyModel) {
        binding.llRole.apply {
            // The row is shown only when addOwnerAndAdminRoleView left at least one child view, so
            // a sender with no owner or admin role hides it.
            init(0)
            addOwnerAndAdminRoleView(data.roomRole, 16f / 18)
            visibility = if (childCount > 0) View.VISIBLE else View.GONE
        }
    }

    @MainThread
    fun updateUserName(data: RoomUserTinyModel) {
        binding.tvName.text = data.nickname
    }

    @MainThread
    fun updateMarkLayout(data: RoomUserTinyModel) {
        binding.llMark.apply {
            init(getDP(4))
            addOfficialView(data.isOfficial())
            // Scales are size ratios, e.g. 22f / 26 ≈ 0.85 for the ranking badge and 20f / 24 ≈
            // 0.83 for its text.
            addContributeRankingView(
                data.dailyContributeRanking,
                data.weeklyContributeRanking,
                scale = 22f / 26,
                textScale = 20f / 24
            )
            addVipIconLevelView(data.vipLevel, getDP(17f))
            addMedalView(data.userMedal, scale = 18f / 24, textScale = 20f / 26, dividerWidth = getDP(1))
        }
    }

}
