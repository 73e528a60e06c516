/*
 * Shows a small popup above a gift anchor, holding the given text on a background and arrow
 * coloured by the gift's category. The constructor picks the colour and fixes the window at 206 by
 * 160 dp. show then works out, from the anchor's window position, a clamped popup offset and an
 * arrow offset that keeps the arrow under the anchor's centre. It also re-pins the text to one
 * side near a screen edge, mirroring the constraints for right-to-left layouts.
 */
package com.common.support.majlis.ui.gift.mark

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BasePopupWindow
import com.common.support.majlis.ui.databinding.MajlisPopupSendGiftMarkBinding
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.widget.endMargin
import com.common.support.utils.widget.startMargin

import ijiami_SDK_Auth.s.s.s

class GiftMarkPopupWindow(private val context: Context, private val model: GiftModel, private val content: String) :
    BasePopupWindow(context) {
    private val binding = MajlisPopupSendGiftMarkBinding.inflate(LayoutInflater.from(context))
    private val popupWidth = getDP(206)
    private val popupHeight = getDP(160)

    private var colorRes = 0

    init {
        contentView = binding.root
        isTouchable = false
        isOutsideTouchable = true
        // The first true flag wins, in the order activity, week star, customized, music, global; a
        // gift with none leaves 0, and show then returns without displaying anything.
        colorRes = when {
            model.isActivity -> R.color.majlis_FF3CA7EA
            model.isWeekStar -> R.color.majlis_FF4DC385
            model.isCustomized -> R.color.majlis_FF785DF7
            model.isMusic -> R.color.majlis_FFCE58E5
            model.isGlobal -> R.color.majlis_FFF1A32D
            else -> 0
        }
        binding.ivBg.setImageResource(colorRes)

        binding.ivArrow.setImageResource(colorRes)
        binding.tvContent.text = content

        height = popupHeight
        width = popupWidth
    }

    fun show(v: View?) {
        if (colorRes == 0) {
            return
        }
        if (v == null) {
            return
        }
        val xy = IntArray(2)
        // The anchor's top-left corner in window coordinates; its width is taken as a fixed 20 dp
        // rather than measured from the view.
        v.getLocationInWindow(xy)
        val anchorX = xy[0]
        val screenWidth = ScreenUtils.getAppScreenWidth()
        val anchorWidth = getDP(20)
        @Suppress("UNUSED_VARIABLE")
        val anchorHeight = getDP(15)
        val arrowWidth = getDP(12)

        val centerX = anchorX + anchorWidth / 2
        // The popup is centred on the anchor, then clamped inside the screen. With density 1, a
        // screen of 360 and anchorX 10, centerX is 20 and 20 - 103 = -83, which clamps to 0. A
        // screen narrower than the popup gives coerceIn an empty range, and it throws.
        val viewPaddingLeft = (centerX - popupWidth / 2).coerceIn(0, screenWidth - popupWidth)
        // The popup's bottom edge sits on the anchor's top, so this is negative for an anchor less
        // than 160 dp from the window top.
        val viewPaddingTop = xy[1] - popupHeight
        // This is the arrow offset from the popup's left edge: 20 - 6 - 0 = 14 in the example
        // above, which puts the arrow's centre on the anchor's centre.
        val arrowPaddingLeft = centerX - arrowWidth / 2 - viewPaddingLeft

        // In right-to-left layouts the end side is the left edge, so attaching the arrow to the
        // parent end with an end margin keeps the same physical offset.
        if (isRtlLayout()) {
            val layoutParams = binding.ivArrow.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.ivArrow.endMargin(arrowPaddingLeft)
        } else {
            binding.ivArrow.startMargin(arrowPaddingLeft)
        }

        if (anchorX < popupWidth / 2) {
            val layoutParams = binding.tvContent.layoutParams as ConstraintLayout.LayoutParams
            if (isRtlLayout()) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            }
        }
        if (anchorX > screenWidth - popupWidth / 2) {
            val layoutParams = binding.tvContent.layoutParams as ConstraintLayout.LayoutParams
            if (isRtlLayout()) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            } else {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }

        logD(logTag) {
            s.d(byteArrayOf(), "") + viewPaddingLeft +
                    s.d(byteArrayOf(), "") + viewPaddingTop +
                    s.d(byteArrayOf(), "") + arrowPaddingLeft
        }

        animationStyle = 0
        showAtLocation(v, Gravity.NO_GRAVITY, viewPaddingLeft, viewPaddingTop)
    }

    override fun getRootView(): ConstraintLayout = binding.root
}
