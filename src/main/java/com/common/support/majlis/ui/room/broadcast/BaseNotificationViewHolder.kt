/*
 * Scrolls a room broadcast's content view across the screen at a constant speed and lets the
 * notification open a web page or, after confirmation, another room. initAnim must be called with
 * the content before getShowDuration, onShow or cancel, because it measures the content, derives
 * the duration and builds the animator that those three use.
 */
package com.common.support.majlis.ui.room.broadcast

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.ScreenUtils
import com.common.support.utils.ToastUtils
import ijiami_SDK_Auth.s.s.s

abstract class BaseNotificationViewHolder(private val activity: FragmentActivity) :
    RoomNotificationViewHolder {

    private var screenWidth = ScreenUtils.getAppScreenWidth()
    private var contentWidth = 0
    private lateinit var contentAnim: ObjectAnimator
    /**
     * Milliseconds per pixel travelled, so every notification moves at the same speed whatever its
     * length.
     */
    private val contentAnimRate = 4.6
    private var contentAnimDuration: Long = 0

    /**
     * The animation runs from one off-screen edge until the whole content has passed the other:
     * from -screenWidth to contentWidth in RTL layouts, and from screenWidth to -contentWidth
     * otherwise.
     */
    private fun createContentAnim(content: ViewGroup, duration: Long): ObjectAnimator {
        return if (isRtlLayout()) {
            ObjectAnimator.ofFloat(content, s.d(byteArrayOf(), ""), -screenWidth.toFloat(), contentWidth.toFloat())
        } else {
            ObjectAnimator.ofFloat(content, s.d(byteArrayOf(), ""), screenWidth.toFloat(), -contentWidth.toFloat())
        }.apply {
            interpolator = LinearInterpolator()
            setDuration(duration)
        }
    }

    /**
     * Unspecified width and height give the content's full natural width rather than a width
     * clipped by its parent.
     */
    private fun getLayoutWidth(view: View): Int {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredWidth
    }

    fun initAnim(content: ViewGroup) {
        // Both the duration and the animator's end point depend on this width; for example, a 1080
        // px screen and 500 px content give (1080 + 500) × 4.6 = 7268 ms.
        contentWidth = getLayoutWidth(content)
        // Duration grows with the distance the content travels across the screen
        contentAnimDuration = ((screenWidth + contentWidth) * contentAnimRate).toLong()
        contentAnim = createContentAnim(content, contentAnimDuration)
    }

    override fun getShowDuration(): Long {
        return contentAnimDuration
    }

    /**
     * Throws if initAnim has not run, since contentAnim is lateinit.
     */
    override fun onShow() {
        contentAnim.start()
    }

    override fun cancel() {
        contentAnim.cancel()
    }

    fun jumpToWeb(url: String) {
        MajlisWebActivity.start(activity, url)
    }

    fun openRoomPage(roomId: Long, clickRoomId: Long) {
        // Clicking the room the user is already in only shows a toast; any other room opens only
        // after the user confirms in the dialog.
        if (roomId == clickRoomId) {
            ToastUtils.safeShowToast(activity.getString(R.string.majlis_room_horn_already_in_room))
            return
        }
        TipsDialog.Builder()
            .setContentRes(R.string.majlis_room_horn_jump_tip)
            .setOkCancelBtn({
                JumpUtil.openRoomPage(
                    activity,
                    roomId
                )
            })
            .buildAndShow(activity)
    }
}
