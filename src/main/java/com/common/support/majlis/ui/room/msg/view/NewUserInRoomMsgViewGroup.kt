/*
 * Renders the room message shown when a new user enters the room. It has two actions: a gift
 * button and a welcome button. showData builds the colored text with the user's nickname
 * highlighted, then calls updateWelcomeNewUser. The welcome button is enabled or dimmed based on
 * model.alreadyWelcome. Tapping the gift button publishes a SHOW_SEND_GIFT_DIALOG event for that
 * user. Tapping the welcome button sends a welcome message through the room engine.
 */
package com.common.support.majlis.ui.room.msg.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.notification.NewUserInRoomMsgModel
import com.common.support.majlis.core.data.request.SendTextMsgResultModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackGiftSource
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgNewUserInRoomBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.gift.data.SendGiftParamModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.msg.highlightRoomMsgUserName
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon
import com.common.support.utils.ToastUtils
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.string
import java.util.regex.Matcher

class NewUserInRoomMsgViewGroup(context: Context) : ConstraintLayout(context) {
    private val binding =
        MajlisRecyclerItemRoomMsgNewUserInRoomBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Fills the parent's width, wraps its height, and adds 10dp padding at the start and 64dp at
     * the end.
     */
    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPaddingRelative(getDP(10), 0, getDP(64), 0)
    }

    fun showData(model: NewUserInRoomMsgModel) {
        binding.tvContent.setTextColor(color(R.color.majlis_FF4EBCA1))
        val content = string(R.string.majlis_room_msg_new_user_in_room).fromHtmlSafelyCommon()
        val key = string(R.string.majlis_common_placeholder_xxxx1)

        // Position of the placeholder, where the highlighted nickname starts
        val fromIndex = content.indexOf(key)
        // The nickname is inserted literally, so fromIndex, taken before replacement, is also
        // where the nickname starts.
        val finalText = content.replace(Regex(key), Matcher.quoteReplacement(model.user.nickname))
        highlightRoomMsgUserName(
            binding.tvContent,
            context, finalText, model.user.nickname,
            model.user.id, start = fromIndex
        )

        // The welcome state is set last. Because updateWelcomeNewUser is public, it can also be
        // called on its own.
        updateWelcomeNewUser(model)
        // The gift dialog is opened by event rather than directly, with the tapped user preset as
        // the recipient. The open is also tracked as coming from the new-user welcome.
        binding.viewGiftBg.unifiedClick {
            NotificationPublisher.publishNotification(
                NotificationEvent.SHOW_SEND_GIFT_DIALOG,
                SendGiftParamModel(BottomUserModel(model.user))
            )
            MajlisCoreEngine.trackEventEngine.trackGiftVisitEvent(
                TrackVisitEventType.GIFT_DIALOG_OPEN, TrackGiftSource.NEW_USER_WELCOME
            )
        }
    }

    fun updateWelcomeNewUser(model: NewUserInRoomMsgModel) {
        val binding = binding
        // Both branches set the enabled state, click handler and alphas, so a reused view never
        // keeps the look or action of the previous model.
        if (model.alreadyWelcome) {
            // Already welcomed: disable the button and dim it
            binding.viewWelcomeBg.setEnabled(false)
            // This empty handler replaces any send handler that the other branch set on an earlier
            // bind.
            binding.viewWelcomeBg.unifiedClick { }
            binding.tvWelcome.setAlpha(0.1875f)
            binding.ivWelcome.setAlpha(0.2f)
        } else {
            binding.viewWelcomeBg.setEnabled(true)
            binding.viewWelcomeBg.unifiedClick {
                // With no active room engine, a tap does nothing.
                val roomEngine = MajlisCoreEngine.roomEngine ?: return@unifiedClick
                // A forbidden user gets a toast, and no message is sent.
                if (roomEngine.childUserEngine.userInfo.isForbidden) {
                    ToastUtils.safeShowToast(string(R.string.majlis_business_card_been_forbid))
                    return@unifiedClick
                }

                val activity = context as FragmentActivity? ?: return@unifiedClick
                // Request is tied to the activity, and sendWelcomeNewUserMsg sends the welcome for
                // this model.
                Request<SendTextMsgResultModel>(activity).send {
                    roomEngine.childMsgEngine.sendWelcomeNewUserMsg(model)
                }
            }
            // Full opacity undoes the dimming left from an earlier already-welcomed bind.
            binding.tvWelcome.setAlpha(1f)
            binding.ivWelcome.setAlpha(1f)
        }
    }
}
