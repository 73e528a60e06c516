/*
 * Builds the styled text shown for room chat messages and carries out the actions offered from a
 * message's popup menu. For mentions, user nicknames are joined into a prefix, a single space is
 * appended, and the message text follows. formatAtContent then spans the name part with a click
 * that opens a business card and with an orange color. The highText variants pick between a
 * span-provider result when highlight is true and plain concatenated text otherwise. Sending,
 * replying, deleting and reporting all go through the room engine's child message engine, with
 * send failures passed to RoomActivity.handleFailResp.
 */
package com.common.support.majlis.ui.room.msg.view

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.common.support.effect.EffectTextView
import com.common.support.effect.feature.EffectSpecialChar
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.bean.ReportContentDetailBean
import com.common.support.majlis.core.data.bean.ReportContentDetailReplyBean
import com.common.support.majlis.core.data.notification.AvatarFrameMsgReplyModel
import com.common.support.majlis.core.data.notification.BaseRoomSendMsgModel
import com.common.support.majlis.core.data.notification.BatchGiftMsgReplyModel
import com.common.support.majlis.core.data.notification.ChatMsgModel
import com.common.support.majlis.core.data.notification.ChatMsgReplyModel
import com.common.support.majlis.core.data.notification.GiftMsgReplyModel
import com.common.support.majlis.core.data.notification.PictureMsgModel
import com.common.support.majlis.core.data.notification.PictureMsgReplyModel
import com.common.support.majlis.core.data.notification.RoomMsgModel
import com.common.support.majlis.core.data.notification.RoomUserMsgModel
import com.common.support.majlis.core.data.notification.SendEmojiMsgReplyModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ReportType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.room.dialog.InputDialog
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.report.ReportModel
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.StringUtil
import com.common.support.majlis.ui.widget.UnifiedClickableSpan
import com.common.support.majlis.uikit.span.ClickLinkMovementMethod
import com.common.support.majlis.utilkit.gson.toJson
import com.common.support.utils.color
import com.common.support.utils.copyPlainText
import com.common.support.utils.toastRes

object RoomMsgBusinessCommonUtils {


    /**
     * 获取@用户列表并解析
     */
    private fun getAtUserStr(atUserInfos: List<RoomUserTinyModel>): StringBuilder {
        // Names are appended back to back with no separator between them. Each one is passed
        // through EffectSpecialChar.getBidiIsolate together with its own direction from
        // StringUtil.isTextRtl. An empty list yields an empty builder, which callers test to
        // decide whether a prefix exists.
        val sb = StringBuilder()
        atUserInfos.forEach { user ->
            val name = user.nickname.getAtName()
            sb.append(EffectSpecialChar.getBidiIsolate(name, StringUtil.isTextRtl(name)))
        }
        return sb
    }

    /**
     * The template adds nothing, so the nickname is returned unchanged.
     */
    fun String.getAtName() = "${this}"


    /**
     * A single space sits between the mention prefix and the message body.
     */
    fun getAtSeparator() = " "

    /**
     * 格式化@列表样式 并设置可点击事件, 设置文本的颜色背景色
     */
    internal fun formatAtContent(
        view: EffectTextView,
        activity: FragmentActivity,
        userId: Long, // 业务方提供的目标用户id
        text: String, // 业务方数据重点提取出的发送或接收的消息
        atStr: StringBuilder?, // 已解析@用户列表的字符串
    ): SpannableString {
        // The movement method is set here so the clickable span added below can receive taps on
        // this view.
        view.movementMethod = ClickLinkMovementMethod.getInstance()
        //第一步：获取需要变色的长度（不含分隔符）
        val atLength = atStr?.length ?: text.length
        //第二步：拼上后面的发送内容
        val stringBuilder: SpannableString = atStr?.let {
            // atLength was read before the space is appended, so the spans cover only the names.
            // For example, "Ali" plus "hi" gives "Ali hi" with spans on 0..3. The extension
            // appends the space to the caller's builder in place. When atStr is null, the whole
            // text is clickable and colored.
            SpannableString(it.getAtUserWithSeparator().append(text))
        } ?: SpannableString(text)

        //第三步：增加点击变色,具体点击响应
        stringBuilder.setSpan(object : UnifiedClickableSpan() {
            // Opens the card of userId, the single target id, no matter how many names the prefix
            // holds.
            override fun onSafelyClick(widget: View) {
                BusinessCardDialog.buildAndShow(activity, userId)
            }

            //点击不要背景色
            override fun updateDrawState(ds: TextPaint) {
                // super is not called, so only the normal content color is applied to the
                // clickable range.
                ds.color = color(R.color.majlis_room_msg_content_normal)
            }

        }, 0, atLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //第四步：增加显示变色，目标用户是自己时用背景色，否则用前景色
        stringBuilder.setSpan(
            if (MajlisConfig.userId == userId) {
                // When the mentioned user is the logged-in user (MajlisConfig.userId), the names
                // get an orange background; otherwise the same orange is applied to the letters,
                // over the same 0..atLength range.
                BackgroundColorSpan(color(R.color.majlis_FFFF853B))
            } else {
                ForegroundColorSpan(color(R.color.majlis_FFFF853B))
            }, 0, atLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return stringBuilder
    }

    /**
     * Mutates the receiver and returns the same instance, so each call on one builder adds another
     * space.
     */
    private fun java.lang.StringBuilder.getAtUserWithSeparator(): StringBuilder {
        this.append(getAtSeparator())
        return this
    }

    /**
     * 获取@用户列表字符串并拼上分隔符
     */
    fun getAtUserWithSeparator(atUserInfos: List<RoomUserTinyModel>): StringBuilder {
        // Builds a fresh builder each call, so the extension's in-place append touches no shared
        // state.
        return getAtUserStr(atUserInfos).getAtUserWithSeparator()
    }


    /**
     * 字符串变色
     */
    fun highText(
        view: EffectTextView,
        highlight: Boolean,
        text: String,
        textColor: Int = color(R.color.majlis_FFFED957)
    ) {
        // Passes no prefix and no span provider, so with highlight the whole text gets a plain
        // orange background and nothing is clickable.
        highText(view, highlight, text, null, textColor, null)
    }

    /**
     * 字符串变色
     *
     * @param highlight true: 带背景色，文字取反色
     *
     * @param view         目标view
     * @param text         用户输入字符串
     * @param atUserInfos  @用户列表
     * @param textColor    字体颜色
     */
    fun highTextWithAtUserClickable(
        view: EffectTextView,
        activity: FragmentActivity,
        highlight: Boolean,
        text: String,
        atUserInfos: List<RoomUserTinyModel>,
        textColor: Int = -1,
    ) {
        // Ends as the id of the last user in the list. With users 5 then 9 it is 9, and tapping
        // the prefix opens user 9's card. It stays 0 only for an empty list, which takes the
        // plain-text branch.
        var atUserId = 0L
        atUserInfos.forEach {
            atUserId = it.id
        }
        //第一步：获取@列表,并转换为可用字符串
        val atStr: StringBuilder = getAtUserStr(atUserInfos)
        // With no prefix, the text is set as is, and neither highlight nor textColor is applied.
        if (atStr.isEmpty()) {
            view.text = text
        } else {
            // The lambda defers building the clickable spans. highText invokes it only when
            // highlight is true; otherwise it shows prefix plus text without spans.
            highText(
                view, highlight, text, atStr, textColor
            ) { formatAtContent(view, activity, atUserId, text, atStr) }
        }
    }

    /**
     * 字符串变色
     */
    fun highTextClickable(
        view: EffectTextView,
        activity: FragmentActivity,
        highlight: Boolean,
        text: String,
        userId: Long,
        textColor: Int = color(R.color.majlis_FFFED957)
    ) {
        // A null prefix makes formatAtContent span the entire text for userId. That happens only
        // when highlighted; otherwise plain text in textColor is shown.
        highText(view, highlight, text, null, textColor) {
            formatAtContent(view, activity, userId, text, null)
        }
    }

    /**
     * 字符串变色
     *
     * @param highlight true: 带背景色，文字取反色
     * @param view      目标view
     * @param text      用户输入字符串
     * @param textColor 字体颜色
     */
    private fun highText(
        view: EffectTextView,
        highlight: Boolean,
        text: String,
        atStr: StringBuilder?,
        textColor: Int,
        spanProvider: (() -> SpannableString)? = null
    ) {
        if (highlight) {
            // The highlighted path resets the base color to the normal content color, since the
            // spans supply the orange.
            view.setTextColor(color(R.color.majlis_room_msg_content_normal))
            val spannableString = if (spanProvider != null) {
                spanProvider()
            } else {
                SpannableString(text).also {
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, matching the flag used in
                    // formatAtContent.
                    it.setSpan(BackgroundColorSpan(color(R.color.majlis_FFFF853B)), 0, text.length, 33)
                }
            }
            view.setText(spannableString, TextView.BufferType.SPANNABLE)
        } else {
            // -1 means keep the view's current color; it is the default of
            // highTextWithAtUserClickable.
            if (textColor != -1) {
                view.setTextColor(textColor)
            }
            if (atStr == null || atStr.isEmpty()) {
                view.text = text
            } else {
                // Produces names, a space and the text as unstyled characters, so this path has no
                // click target.
                val builder = atStr.getAtUserWithSeparator()
                builder.append(text)
                view.text = builder
            }
        }
    }

    /**
     * A null atInfo sends with an empty mention list. Success needs no action; on failure, code
     * and message go to RoomActivity.handleFailResp.
     */
    fun sendTextMsg(
        activity: AppCompatActivity,
        content: String,
        atInfo: RoomUserTinyModel?,
    ) {
        val roomEngine = MajlisCoreEngine.requireRoomEngine()
        val msgEngine = roomEngine.childMsgEngine
        val atList = atInfo?.let { listOf(it) } ?: emptyList()
        request(activity, { msgEngine.sendTextMsg(content, atList) }, {}, { code, msg ->
            RoomActivity.handleFailResp(activity, code, msg)
        })
    }


    /**
     * Sends content as a reply to the message whose id is given, using the same failure handling
     * as sendTextMsg.
     */
    private fun replyMsg(
        activity: AppCompatActivity,
        id: String,
        atInfo: RoomUserTinyModel?,
        content: String
    ) {
        val roomEngine = MajlisCoreEngine.requireRoomEngine()
        val msgEngine = roomEngine.childMsgEngine

        //如果@的是自己就不带@列表
        val atList = if (atInfo == null || atInfo.id == MajlisConfig.userId) {
            emptyList()
        } else {
            listOf(atInfo)
        }

        request(activity, { msgEngine.replyMsg(atList, id, content) }, {}, { code, msg ->
            RoomActivity.handleFailResp(activity, code, msg)
        })
    }

    /**
     * 处理复制按钮事件
     */
    fun dealWithCopyOnPopupWindow(activity: AppCompatActivity, content: String) {
        // Copies the text, then shows the copied toast.
        copyPlainText(activity, content)
        toastRes(R.string.majlis_room_msg_operation_copy_copied)
    }

    /**
     * 处理删除按钮事件
     */
    fun dealWithDeleteOnPopupWindow(
        activity: AppCompatActivity,
        msgAdapter: MsgAdapter,
        bean: RoomMsgModel,
    ) {
        // Deletion runs only from the right (yes) button of the confirmation dialog; the left
        // button just closes it.
        TipsDialog.Builder()
            .setContentRes(R.string.majlis_room_msg_operation_delete_tip)
            .setRightBtn(activity.getString(R.string.majlis_common_yes)) {
                // A missing engine or a false result leaves the adapter untouched, so the list
                // drops a message only after the engine confirms its deletion.
                if (MajlisCoreEngine.isRoomExists) {
                    val res =
                        MajlisCoreEngine.roomEngine?.childMsgEngine?.deleteMsg(bean) ?: false
                    if (res) {
                        msgAdapter.deleteData(bean)
                    }
                }
            }
            .setLeftBtn(activity.getString(R.string.majlis_common_no))
            .buildAndShow(activity)
    }

    /**
     * 处理回复按钮事件
     */
    fun <T : BaseRoomSendMsgModel> dealWithReplyOnPopupWindow(
        activity: AppCompatActivity,
        replyToBubbleModel: RoomUserMsgModel,
        msg: T,
    ) {
        // The reply target is saved before the input dialog opens. Without a room engine, neither
        // happens.
        MajlisCoreEngine.roomEngine?.let {
            it.childMsgEngine.saveReplyMsg(replyToBubbleModel)
            reply(activity, msg)
        }
    }

    @MainThread
    fun dealWithReportOnPopupWindow(
        activity: AppCompatActivity,
        adapter: MsgAdapter,
        id: String
    ): ReportDialog {
        // Reporting works on the list the adapter returns for id, limited to the chat, gift,
        // avatar-frame, emoji and picture message classes named here.
        val group = adapter.getListGroupByMsgType(
            id,
            listOf(
                ChatMsgModel::class.java,
                ChatMsgReplyModel::class.java,
                BatchGiftMsgReplyModel::class.java,
                GiftMsgReplyModel::class.java,
                AvatarFrameMsgReplyModel::class.java,
                SendEmojiMsgReplyModel::class.java,
                PictureMsgModel::class.java,
                PictureMsgReplyModel::class.java
            )
        )
        val reportContentList = ArrayList<ReportContentDetailBean>()
        // Set from the message whose id equals id; stays 0 if none in the group matches.
        var reportedUserID = 0L
        group.forEach { msg ->
            if (msg.id.equals(id)) {
                reportedUserID = msg.srcUser.id
            }
            // Reply messages record the replied-to user's id. Quoted text is kept only for chat
            // and picture replies, gift, avatar-frame and emoji replies get an empty string, and
            // non-reply messages get null.
            val replyMsg = when (msg) {
                is ChatMsgReplyModel -> ReportContentDetailReplyBean(
                    msg.replyMsgModel.userInfo.id,
                    msg.replyMsgModel.msgContent.toString()
                )
                is BatchGiftMsgReplyModel -> ReportContentDetailReplyBean(
                    msg.replyMsgModel.userInfo.id,
                    ""
                )
                is GiftMsgReplyModel -> ReportContentDetailReplyBean(
                    msg.replyMsgModel.userInfo.id,
                    ""
                )
                is AvatarFrameMsgReplyModel -> ReportContentDetailReplyBean(
                    msg.replyMsgModel.userInfo.id, ""
                )
                is SendEmojiMsgReplyModel -> ReportContentDetailReplyBean(
                    msg.replyMsgModel.userInfo.id, ""
                )
                is PictureMsgReplyModel -> ReportContentDetailReplyBean(
                    msg.replyMsgModel.userInfo.id,
                    msg.replyMsgModel.msgContent.toString()
                )
                else -> null
            }

            // Each message in the group adds one entry with its sender, timestamp as a string,
            // report content and reply detail.
            reportContentList.add(
                ReportContentDetailBean(
                    msg.srcUser.id,
                    msg.timestamp.toString(),
                    msg.reportContent,
                    replyMsg
                )
            )
        }
        // Only the reported user and the JSON of the collected entries are filled; the other four
        // fields are empty strings.
        val reportModel = ReportModel(
            reportedUserID,
            "",
            "",
            "",
            "",
            reportContentList.toJson()
        )
        // The dialog is returned so the caller can keep a reference to it.
        return ReportDialog.show(activity, ReportType.ROOM_MSG, reportModel)
    }

    /**
     * The input dialog targets the author of msgModel and holds it as the origin. Its first
     * callback receives an emoji id, and its second receives the mention, the content and the
     * origin to send.
     */
    fun <T : BaseRoomSendMsgModel> reply(activity: AppCompatActivity, msgModel: T) {
        val inputDialog = InputDialog(
            msgModel.userInfo, false, msgModel,
            {
                sendChatEmojiMsg(activity, it)
            }, { atInfo, _, content, originModel ->
                sendTextOrReplyMsg(activity, atInfo, content, originModel as T?)
            }
        )
        inputDialog.show(activity.supportFragmentManager)
    }

    fun sendChatEmojiMsg(activity: AppCompatActivity, emojiId: Long) {
        // Sends nothing when no room engine exists. No failure callback is passed here, unlike
        // text sends.
        MajlisCoreEngine.roomEngine?.childMsgEngine?.let { msgEngine ->
            request(activity, { msgEngine.sendChatEmojiMsg(emojiId) }, {})
        }
    }

    fun <T : BaseRoomSendMsgModel> sendTextOrReplyMsg(
        activity: AppCompatActivity, atUserInfo: RoomUserTinyModel?, msg: String, originModel: T?
    ) {
        // A non-null origin turns the send into a reply keyed by its id; otherwise a plain text
        // message is sent with the same mention.
        originModel?.let {
            replyMsg(activity, it.id, atUserInfo, msg)
        } ?: sendTextMsg(activity, msg, atUserInfo)
    }
}
