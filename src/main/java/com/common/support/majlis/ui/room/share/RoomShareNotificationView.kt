/*
 * Shows a sliding notification with a friend's avatar and name, a countdown line inviting the user
 * into a room, and a join button that opens that room. A caller drives it through
 * setCurrentCountDownTime: a value of COUNTDOWN_TIME_MAX plays the enter animation and a value of
 * 1 plays the exit animation. The exit animation's listener keeps exitAnimStarted in step and
 * clears the animation when it ends, so forceDestroy does not restart an exit already running. An
 * upward swipe asks RoomShareNotificationManager to hide the notification. The join button needs
 * setRoomShareMessageBean to have been called first.
 */
package com.common.support.majlis.ui.room.share

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRoomShareNotificationBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.string
import ijiami_SDK_Auth.s.s.s

class RoomShareNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IRoomShareNotificationView {
    private var startY = 0f
    private var endY = 0f

    /**
     * Both animations set fillAfter, so the view keeps its end position (shown or hidden) until
     * clearAnimation runs in destroy.
     */
    private val enterAnim: Animation
    private val exitAnim: Animation

    private var binding: MajlisRoomShareNotificationBinding
    private lateinit var roomShareMessageBean: RoomShareMessageBean

    /**
     * True only between the exit animation's start and end callbacks; forceDestroy checks it to
     * avoid starting the exit twice.
     */
    private var exitAnimStarted = false

    private var friendModel: FriendModel? = null

    init {
        enterAnim =
            AnimationUtils.loadAnimation(context, R.anim.majlis_room_share_notification_enter).apply {
                fillAfter = true
            }
        exitAnim =
            AnimationUtils.loadAnimation(context, R.anim.majlis_room_share_notification_exit).apply {
                fillAfter = true
                setAnimationListener(object : Animation.AnimationListener {
                    // When the exit ends, the flag is reset and destroy clears the retained end
                    // position.
                    override fun onAnimationEnd(animation: Animation?) {
                        exitAnimStarted = false
                        destroy()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationStart(animation: Animation?) {
                        exitAnimStarted = true
                    }
                })
            }

        setPaddingRelative(getDP(8), getDP(8), getDP(8), 0)

        binding = MajlisRoomShareNotificationBinding.bind(
            inflate(context, R.layout.majlis_room_share_notification, this)
        )

        // The button text is set in a post, so it runs later on the UI thread rather than during
        // construction.
        binding.tvRoomShareUserJoin.post {
            binding.tvRoomShareUserJoin.text = string(R.string.majlis_share_go)
        }

        binding.tvRoomShareUserJoin.unifiedClick {
            val stackTopActivity = MajlisUIInternal.stackTopActivity
            // The room opens only when the top activity is a FragmentActivity and a message bean
            // has been set; in any other case an error is logged and nothing opens.
            if (stackTopActivity is FragmentActivity) {
                if (::roomShareMessageBean.isInitialized) {
                    JumpUtil.openRoomPage(
                        stackTopActivity,
                        roomShareMessageBean.roomId
                    )
                } else {
                    logE(logTag) { s.d(byteArrayOf(), "") }
                }
            } else {
                logE(logTag) { "$stackTopActivity" + s.d(byteArrayOf(), "") }
            }
        }
    }

    override fun destroy() {
        logD(logTag) { s.d(byteArrayOf(), "") }
        clearAnimation()
    }

    override fun setRoomShareMessageBean(roomShareMessageBean: RoomShareMessageBean) {
        this.roomShareMessageBean = roomShareMessageBean
    }

    override fun forceDestroy() {
        // If no exit is running, destroy first clears whatever animation is active (such as the
        // enter animation), and then the exit animation starts from there.
        if (exitAnimStarted) {
            return
        }
        destroy()
        startAnimation(exitAnim)
    }

    // Swiping up on the notification hides it.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // rawY is in screen coordinates, so the view's own movement does not change the measured
        // distance.
        val y = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = y
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                endY = y
                // For example, DOWN at 300 and UP at 285 gives 15, which is over 10, so the
                // notification hides. A downward swipe gives a negative value and is ignored.
                // CANCEL is treated the same way as UP.
                if (startY - endY > 10) {
                    RoomShareNotificationManager.hide()
                }
            }
        }
        // Every event is consumed so that this view keeps getting the UP or CANCEL that follows a
        // DOWN.
        return true
    }

    override fun setCurrentCountDownTime(ui: Boolean, countDownTime: Int) {
        // When ui is true the text update is posted to the view's queue; otherwise it is set at
        // once on the calling thread.
        if (ui) {
            binding.tvRoomShareUserInvitedTip.post {
                binding.tvRoomShareUserInvitedTip.text =
                    context.resources.getString(
                        R.string.majlis_share_invite_you_enter,
                        countDownTime.toString()
                    )
            }
        } else {
            binding.tvRoomShareUserInvitedTip.text =
                context.resources.getString(
                    R.string.majlis_share_invite_you_enter,
                    countDownTime.toString()
                )
        }

        // For a countdown of 8, 7, …, 1, the enter animation plays at 8 and the exit at 1. Other
        // values only update the text.
        when (countDownTime) {
            COUNTDOWN_TIME_MAX -> {
                startAnimation(enterAnim)
            }

            1 -> {
                startAnimation(exitAnim)
            }
        }
    }

    override fun setFriendModel(friendModel: FriendModel) {
        this.friendModel = friendModel
        ImageUtil.setUserAvatar(binding.ivRoomShareUserAvatar, friendModel.headerUrl)
        binding.tvRoomShareUserName.text = friendModel.name
    }

    companion object {
        private val logTag = RoomShareNotificationView::class.java.simpleName

        /**
         * The countdown value that triggers the enter animation.
         */
        const val COUNTDOWN_TIME_MAX = 8
    }
}
