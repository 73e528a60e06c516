/*
 * Chat actions for a one-to-one conversation. Every send and resend method first checks whether
 * the child wallet is frozen; if it is, the method shows a tip dialog and returns without calling
 * the engine. Otherwise it passes the request to the inherited chatEngine. Failure lambdas are
 * wrapped in runOnUiThread, where the shared sendMsgFailAction handler runs first and then the
 * caller's optional callback. Gift sends treat error code 301185 separately by showing a VIP-level
 * toast.
 */
package com.common.support.majlis.ui.chat.viewmodel

import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.data.bean.SendChatEmojiMessageBean
import com.common.support.majlis.core.data.bean.SendGiftMessageBean
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ext.sendMsgFailAction
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.utils.runOnUiThread
import com.common.support.utils.toast

/**
 * Description：单聊的消息viewModel
 */
class ChatDetailSingleViewModel : ChatDetailBaseViewModel() {

    /**
     * 发送表情消息
     * @param activity Activity
     * @param emojiId 表情id
     * @param model 接收聊天用户
     * @param onFailure 发送失败回调
     */
    fun sendEmojiMsg(
        activity: FragmentActivity,
        emojiId: Long,
        model: FriendModel,
        onFailure: ((errCode: Int) -> Unit)? = null
    ) {
        //钱包被冻结，弹窗
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(activity)
            // Returning here skips the engine call, and onFailure is never invoked, so callers get
            // no callback when the wallet is frozen.
            return
        }
        // Only a failure action is passed, so this view model does nothing when a send succeeds.
        chatEngine.sendEmojiMsg(
            emojiId,
            model,
            failureAction = { error ->
                runOnUiThread {
                    // The generic handler runs before the caller's callback and receives the
                    // activity, so it can show UI tied to this screen.
                    sendMsgFailAction.invoke(error.code, error.message, activity)
                    // The caller gets only the error code; the message is consumed by
                    // sendMsgFailAction.
                    onFailure?.invoke(error.code)
                }
            })
    }

    /**
     * 重新发送表情消息
     * @param activity Activity
     * @param msgId 消息id
     * @param bean 表情消息bean
     * @param onFailure 失败回调
     */
    fun reSendEmojiMsg(
        activity: FragmentActivity,
        msgId: String,
        bean: SendChatEmojiMessageBean,
        model: FriendModel,
        onFailure: ((errCode: Int) -> Unit)? = null
    ) {
        //钱包被冻结，弹窗
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(activity)
            return
        }

        // The trailing lambda is the engine's failure action for a resend of an existing message
        // identified by msgId.
        chatEngine.reSendEmojiMsg(msgId, bean, model) { e ->
            runOnUiThread {
                sendMsgFailAction.invoke(e.code, e.message, activity)
                onFailure?.invoke(e.code)
            }
        }
    }

    /**
     * 发送文字消息
     * @param activity Activity
     * @param content 信息内容
     * @param model 接收聊天用户
     * @param onFailure 发送失败回调
     */
    fun sendTextMsg(
        activity: FragmentActivity,
        content: String,
        model: FriendModel,
        onFailure: ((errCode: Int) -> Unit)? = null
    ) {
        //钱包被冻结，弹窗
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(activity)
            return
        }
        // The content goes to the engine unchanged; this method does no length or emptiness check.
        chatEngine.sendTextMsg(
            content,
            model,
            failureAction = { e ->
                runOnUiThread {
                    sendMsgFailAction.invoke(e.code, e.message, activity)
                    onFailure?.invoke(e.code)
                }
            })
    }

    /**
     * 重新发送单聊文字消息
     * @param activity Activity
     * @param msgId 消息ID
     * @param content 消息文字
     * @param model 单聊用户信息
     * @param onFailure 失败回调
     */
    fun reSendTextMsg(
        activity: FragmentActivity,
        msgId: String,
        content: String,
        model: FriendModel,
        onFailure: ((errCode: Int) -> Unit)? = null
    ) {
        //钱包被冻结，弹窗
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(activity)
            return
        }
        chatEngine.reSendTextMsg(
            msgId,
            content,
            model
        ) { e ->
            runOnUiThread {
                // Same failure order as the other methods: the shared handler first, then the
                // caller's code-only callback.
                sendMsgFailAction.invoke(e.code, e.message, activity)
                onFailure?.invoke(e.code)
            }
        }
    }

    /**
     * 发送礼物信息
     * @param activity Activity
     * @param model 接收聊天用户
     * @param bean 礼物消息bean
     * @param onSuccess 发送成功回调
     * @param onFailed 发送失败回调
     */
    fun sendGiftMsg(
        activity: FragmentActivity,
        model: FriendModel,
        bean: SendGiftMessageBean,
        onSuccess: (() -> Unit)? = null,
        onFailed: ((Int, String) -> Unit)? = null
    ) {
        //钱包被冻结，弹窗
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(activity)
            return
        }
        // Unlike the other methods, success is forwarded, but it is not wrapped in runOnUiThread,
        // so onSuccess runs on whatever thread the engine calls it from.
        chatEngine.sendGiftMsg(
            model,
            bean,
            successAction = { onSuccess?.invoke() },
            failureAction = { e ->
                runOnUiThread {
                    // For this code, only a toast is shown. Neither sendMsgFailAction nor onFailed
                    // runs, so the caller sees neither success nor failure. For example, with
                    // vipLevelLimit 5, the string resource is formatted with "5".
                    if (e.code == 301185) {
                        //不符合VIP等级
                        val toastText = activity.getString(R.string.majlis_gift_not_reach_vip_level, bean.vipLevelLimit.toString())
                        toast(toastText)
                    } else {
                        sendMsgFailAction.invoke(e.code, e.message, activity)
                        // This is the only callback here that receives both the code and the
                        // message.
                        onFailed?.invoke(e.code, e.message)
                    }

                }
            })
    }

    /**
     * 重新发送礼物信息
     * @param activity Activity
     * @param msgId 消息ID
     * @param bean 礼物消息bean
     * @param model 接收聊天用户
     * @param onFailure 失败回调
     */
    fun reSendGiftMsg(
        activity: FragmentActivity,
        msgId: String,
        bean: SendGiftMessageBean,
        model: FriendModel,
        onFailure: ((errCode: Int) -> Unit)? = null
    ) {
        // This is the same frozen-wallet guard as the other send paths; it also returns without
        // invoking onFailure.
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(activity)
            return
        }
        chatEngine.reSendGiftMsg(
            msgId,
            bean,
            model
        ) { e ->
            runOnUiThread {
                // The resend path applies the same VIP special case. The toast replaces both the
                // generic handler and onFailure for this code.
                if (e.code == 301185) {
                    //不符合VIP等级
                    val toastText =
                        activity.getString(R.string.majlis_gift_not_reach_vip_level, bean.vipLevelLimit.toString())
                    toast(toastText)
                } else {
                    sendMsgFailAction.invoke(e.code, e.message, activity)
                    onFailure?.invoke(e.code)
                }
            }
        }
    }


    /**
     * 重新发送分享房间消息
     * @param activity Activity
     * @param msgId 消息ID
     * @param bean 分享房间消息bean
     * @param model 接受消息用户
     * @param onFailure 失败回调
     */
    fun reSendRoomShareMsg(
        activity: FragmentActivity,
        msgId: String,
        bean: RoomShareMessageBean,
        model: FriendModel,
        onFailure: ((errCode: Int) -> Unit)? = null
    ) {
        //钱包被冻结，弹窗
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(activity)
            return
        }
        // Room share messages are only resent from this view model; the bean carries the share
        // content, and msgId identifies the message.
        chatEngine.reSendRoomShareMsg(msgId, bean, model) { e ->
            runOnUiThread {
                sendMsgFailAction.invoke(e.code, e.message, activity)
                onFailure?.invoke(e.code)
            }
        }
    }

    /**
     * 更新单聊消息已经被读取
     * @param conversationId 会话ID
     */
    fun updateSingleConversationIsRead(conversationId: Long) {
        // This call has no wallet check and no callback; it passes the conversation id straight to
        // the engine.
        chatEngine.updateSingleConversationIsRead(conversationId)
    }

}
