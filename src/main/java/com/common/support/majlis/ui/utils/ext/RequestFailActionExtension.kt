/*
 * Turns server failure codes into user feedback: localized toasts, a frozen-balance tip dialog, or
 * recharge and exchange dialogs. commonOnFailActionWithActivity is the general handler, and
 * commonOnFailAction calls it with the stack-top activity. The friend-apply and message-send
 * handlers check their own codes first and then fall back to it. onSendGiftFail and
 * onSendAvatarFrameFail handle their feature codes, then defer to onTradeFail, whose Boolean tells
 * the caller whether the failure was consumed.
 */
package com.common.support.majlis.ui.utils.ext

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.wallet.widget.QuickExchangeDialog
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.utils.string
import com.common.support.utils.ToastUtils
import com.common.support.utils.toastRes

import ijiami_SDK_Auth.s.s.s

/**
 * The frozen-balance dialog can only appear if the activity that MajlisUIInternal reports as top
 * of the stack is a FragmentActivity.
 */
val commonOnFailAction: (code: Int, errorMsg: String) -> Unit = { code, errorMsg ->
    commonOnFailActionWithActivity(code, errorMsg, MajlisUIInternal.stackTopActivity)
}

val commonOnFailActionWithActivity: (code: Int, errorMsg: String, activity: Activity?) -> Unit =
    { code, errorMsg, activity ->
        logE(s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + errorMsg)
        when (code) {
            // These codes open the frozen-balance tip instead of a toast; with a null or
            // non-Fragment activity, nothing is shown beyond the log.
            301202,
            301207,
            301208,
            310024,
            310039 -> {
                if (activity is FragmentActivity) {
                    FrozenBalanceDialogUtil.showTipDialog(activity)
                }
            }

            else -> {
                // Network errors get one generic message, whatever the server text says.
                if (RespCode.isNetworkError(code)) {
                    toastRes(R.string.majlis_common_network_error)
                } else {
                    // 0 marks a code with no mapped string, since valid resource IDs are nonzero.
                    val desc = when (code) {
                        310005,
                        301214,
                        301112 -> R.string.majlis_user_not_exist

                        301061 -> R.string.majlis_member_set_admin_not_member

                        301181 -> R.string.majlis_recreation_lucky_number_no_permission

                        301213 -> R.string.majlis_lucky_number_setting_updated

                        301212 -> R.string.majlis_lucky_draw_user_not_enough


                        310030,
                        301145,
                        301175 -> R.string.majlis_send_gift_fail_removed

                        301171 -> R.string.majlis_send_gift_none_on_mic

                        100007 -> R.string.majlis_business_card_been_forbid

                        310037 -> R.string.majlis_friend_apply_expired_tip

                        310713 -> R.string.majlis_account_deleted

                        310060 -> R.string.majlis_join_member_fail_dues_change

                        310025 -> R.string.majlis_store_goods_removed

                        301176,
                        310031 -> R.string.majlis_gift_backpack_out_of_stock

                        301194 -> R.string.majlis_join_member_fail_dues_change

                        301188 -> R.string.majlis_common_operate_fail

                        301192 -> R.string.majlis_room_ban_fail_admin

                        301220 -> R.string.majlis_update_app_to_latest

                        else -> 0
                    }
                    if (desc != 0) {
                        ToastUtils.safeShowToast(string(desc))
                    } else {
                        // Unmapped codes show the server message, or if it is empty, the
                        // unknown-error label plus the code; for example, code 123456 gives that
                        // label followed by " 123456".
                        ToastUtils.safeShowToast(
                            errorMsg.ifEmpty {
                                "${string(R.string.majlis_unknown_error_with_code)} $code"
                            }
                        )
                    }
                }
            }
        }
    }

/**
 * Only these four codes get dedicated toasts; every other code goes to the common handler, which
 * uses the stack-top activity rather than a passed one.
 */
val applyFriendFailAction: (code: Int, errorMsg: String) -> Unit = { code, errorMsg ->
    logE(s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + errorMsg)
    when (code) {
        310017 -> toastRes(R.string.majlis_friend_apply_target_friend_quantity_limit)
        310018 -> toastRes(R.string.majlis_friend_apply_your_friend_quantity_limit)
        310019 -> toastRes(R.string.majlis_friend_apply_already_friend)
        310021 -> toastRes(R.string.majlis_chat_apply_send)
        else -> commonOnFailAction(code, errorMsg)
    }
}

val sendMsgFailAction: (code: Int, errorMsg: String, activity: FragmentActivity?) -> Unit =
    { code, errorMsg, activity ->
        logE(s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + errorMsg)
        when (code) {
            310022 -> toastRes(R.string.majlis_chat_too_fast)
            310020,
            310027 -> toastRes(R.string.majlis_send_fail_by_not_friend)
            // Shows the server message in a dialog with a no-op OK button, but only when an
            // activity is passed; there is no toast fallback.
            310049 -> {
                if (activity != null) {
                    TipsDialog.Builder()
                        .setContent(errorMsg)
                        .setOkBtn { }
                        .buildAndShow(activity)
                }
            }

            else -> {
                // onTradeFail consumes diamond or gold shortages first, and the send-failure text
                // applies only when it returns false.
                if (!onTradeFail(code, errorMsg, activity)) {
                    if (RespCode.isNetworkError(code)) {
                        ToastUtils.safeShowToast(string(R.string.majlis_chat_send_fail))
                    } else {
                        // An empty server message is replaced before delegation, so the common
                        // handler shows the send-failure text instead of its code-labelled
                        // fallback; mapped codes still show their own string.
                        val tip = errorMsg.ifEmpty { string(R.string.majlis_chat_send_fail) }
                        commonOnFailAction(code, tip)
                    }
                }
            }
        }
    }

/**
 * Returns true when the failure was consumed: 301172 shows a toast and runs onFail, and other
 * codes defer to onTradeFail.
 */
fun onSendAvatarFrameFail(
    activity: FragmentActivity? = null,
    code: Int,
    msg: String,
    onFail: (() -> Unit)? = null
): Boolean {
    return when (code) {
        301172 -> {
            toastRes(R.string.majlis_avatar_frame_not_available)
            onFail?.invoke()
            true
        }

        else -> onTradeFail(code, msg, activity)
    }
}

fun onSendGiftFail(
    activity: FragmentActivity? = null,
    code: Int,
    msg: String,
    onFail: (() -> Unit)? = null
): Boolean {
    return when (code) {
        // Runs onFail but returns false, so the caller still treats the failure as unhandled and
        // can show its own feedback.
        301114 -> {
            onFail?.invoke()
            false
        }

        301173 -> {
            toastRes(R.string.majlis_send_gift_none_on_mic)
            onFail?.invoke()
            true
        }

        301174 -> {
            toastRes(R.string.majlis_send_gift_none_in_room)
            onFail?.invoke()
            true
        }

        else -> onTradeFail(code, msg, activity)
    }
}

/**
 * Returns true for a diamond or gold shortage even when activity is null and no dialog opens, so
 * callers suppress further feedback in that case too.
 */
fun onTradeFail(
    code: Int,
    msg: String,
    activity: FragmentActivity? = null
): Boolean {
    return when {
        RespCode.isDiamondNotEnough(code) -> {
            activity?.let { QuickRechargeDialog(it).show(it) }
            true
        }

        RespCode.isGoldNotEnough(code) -> {
            activity?.let { QuickExchangeDialog(it).show(it) }
            true
        }

        else -> false
    }
}
