/*
 * Highlights a user's name inside a room message and makes it clickable to open that user's
 * business card dialog. It can also colour a trailing piece of text, then puts the spanned text on
 * the TextView.
 */
@file:JvmName("RoomMsgUtilsKt")

package com.common.support.majlis.ui.room.msg

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.widget.UnifiedClickableSpan
import com.common.support.majlis.uikit.span.ClickLinkMovementMethod
import com.common.support.utils.color

fun highlightRoomMsgUserName(
    textView: TextView,//显示的view
    activity: Context?,//activity
    text: CharSequence,//显示的文字
    userName: String,//高亮的名字
    userId: Long,//名字对于的用户id
    end: String = "",//文字结尾的文字
    highColor: Int = R.color.majlis_FFFFE939.color(),//高亮的颜色
    start: Int = text.indexOf(" $userName") + 1,//名字开始位置
    endIndex: Int = text.lastIndexOf(end)//文字结尾的文字开始位置
) {
    // Without this link movement method the clickable span would not receive touches.
    textView.movementMethod = ClickLinkMovementMethod.getInstance()
    (text as? Spannable ?: SpannableString(text)).apply {
        if (start > -1) {
            setSpan(object : UnifiedClickableSpan() {
                override fun onSafelyClick(v: View) {
                    (activity as? FragmentActivity)?.let {
                        BusinessCardDialog.buildAndShow(it, userId)
                    }
                }

                // Draws the name in the highlight colour with no link underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = highColor
                    ds.isUnderlineText = false
                }
            }, start, start + userName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The trailing text gets the same colour but is not clickable.
        if (endIndex > -1) {
            setSpan(ForegroundColorSpan(highColor), endIndex, endIndex + end.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = this
    }
}
