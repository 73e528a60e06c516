/*
 * Wraps a message row, adds a reply icon hidden just outside its start edge, and moves that icon
 * as a MoveListener of the swipe layout. The icon slides in with the drag offset until the drag
 * has gone one icon width past lastMoveX. Then it rests at its laid-out place. Release callbacks
 * reset it beside the snapped-back offset.
 */
package com.common.support.majlis.ui.room.msg.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.getDP

import kotlin.math.abs

open class UserMsgRootLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MsgMoveLayout.MoveListener {

    private val replyIconView: ImageView
    private val replyIconViewWidth = getDP(30)
    private val replyIconViewShowLeftX = getDP(16)
    /**
     * Hidden offset is margin plus width, getDP(16) + getDP(30), so the icon sits fully outside
     * the start edge.
     */
    private var replyIconViewMoveDistance = replyIconViewShowLeftX + replyIconViewWidth
    private var lastMoveX = 0f

    init {
        replyIconView = ImageView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(replyIconViewWidth, replyIconViewWidth).also {
                it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                it.setMarginStart(replyIconViewShowLeftX)
            }
            setImageResource(R.drawable.majlis_ic_room_msg_reply)
            rotationYRtlIf180Else0()
        }
        // Index 0 draws the icon beneath the other children.
        addView(replyIconView, 0)
        replyIconView.translationX = getReplyIconViewPositionDefault().toFloat()
    }

    private fun getReplyIconViewPositionDefault(): Int {
        val result = if (isRtlLayout(context)) {
            replyIconViewMoveDistance
        } else {
            -replyIconViewMoveDistance
        }
        return result
    }

    private fun getReplyIconViewWidth(): Int {
        return if (isRtlLayout(context)) {
            replyIconViewWidth
        } else {
            -replyIconViewWidth
        }
    }

    override fun moving(x: Float) {
        // The first move of a gesture becomes the reference while lastMoveX is 0.
        if (lastMoveX == 0f) {
            lastMoveX = x
        }
        val moveX = abs(x) - abs(lastMoveX)
        // E.g. LTR, reference 20 and x 40 gives moveX 20, so the icon sits at x minus the hidden
        // offset; x 60 gives 40, so it rests at 0.
        if (moveX < replyIconViewWidth) {
            replyIconView.translationX = x + getReplyIconViewPositionDefault()
        } else {
            replyIconView.translationX = 0f
        }
    }

    override fun moveEnd(x: Float) {
        lastMoveX = x
        replyIconView.translationX = x + getReplyIconViewPositionDefault()
    }

    /**
     * Stores the snapped-back x so the next drag measures from it.
     */
    override fun moveUp(x: Float) {
        lastMoveX = x
        replyIconView.translationX = x + getReplyIconViewPositionDefault()
    }
}
