/*
 * Maps integer tip-type codes to TipContentBean descriptions of an empty or error placeholder:
 * image, message, optional button label and, for some codes, text and button colours. The public
 * entry getTipContentBean tries the network-error table (1001 to 1003) first, then the no-data
 * table (3000 to 3031), then a last step that only logs the code. The first non-null result wins,
 * so a code in none of the tables yields null. Each call builds a fresh bean and resolves strings
 * and colours at that moment; strings read through getString become empty on failure, while
 * colours and the store-bag button labels are resolved directly. The object keeps no state besides
 * its log tag.
 */
package com.common.support.majlis.ui.widget.empty.utils

import androidx.annotation.StringRes

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.empty.bean.TipContentBean
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig
import com.common.support.utils.color
import com.common.support.utils.string

import ijiami_SDK_Auth.s.s.s

import kotlin.jvm.JvmStatic

object ErrorImageAndTxtUtils : ITipViewConfig, ITipViewConfig.INetErrorConfig,
    ITipViewConfig.INoDataConfig {

    /**
     * Tag for the logD call in getTipTypeTipContentBean, taken from the class's simple name.
     */
    private val logTag = ErrorImageAndTxtUtils::class.java.simpleName

    /**
     * Returns a bean only for 1001, 1002 and 1003 and null for any other code, which tells
     * getTipContentBean to try the no-data table next. All three share the reconnect message and
     * refresh button text.
     */
    private fun getNetTipContentBean(netTipType: Int): TipContentBean? {
        val tipContentBean = when (netTipType) {
            // Sets only image, message and button label, so colour and button-style fields keep
            // whatever TipContentBean defaults to.
            1001 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_nonet,
                textHint = "",
                text = getString(R.string.majlis_reconnect_tip),
                btnContent = getString(R.string.majlis_reconnect_refresh)
            )
            // Differs from 1001 by its image and by setting text colour, button background, button
            // text colour and button stroke colour.
            1002 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_nonet_room_non_customized,
                textHint = "",
                textColor = color(R.color.majlis_empty_text_room_non_customized),
                text = getString(R.string.majlis_reconnect_tip),
                btnContent = getString(R.string.majlis_reconnect_refresh),
                btnBgRes = R.drawable.majlis_ic_btn_positive_non_customized_h48,
                btnTextColorRes = R.color.majlis_common_dialog_positive_text_non_customized,
                btnTextStrokeColorRes = R.color.majlis_common_dialog_positive_stroke_non_customized
            )
            // Shares 1002's button background but has its own image, text colour, button text
            // colour and stroke colour.
            1003 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_nonet_vip_non_customized,
                textHint = "",
                textColor = color(R.color.majlis_empty_text_vip_non_customized),
                text = getString(R.string.majlis_reconnect_tip),
                btnContent = getString(R.string.majlis_reconnect_refresh),
                btnBgRes = R.drawable.majlis_ic_btn_positive_non_customized_h48,
                btnTextColorRes = R.color.majlis_vip_btn_text,
                btnTextStrokeColorRes = R.color.majlis_vip_btn_stroke
            )
            else -> null
        }
        return tipContentBean
    }

    /**
     * Returns a bean for the 3000 to 3031 codes that have a branch; 3010 and 3013 have none and,
     * like any code outside the range, give null. An empty btnContent marks a case with no button
     * label; only 3003 and 3021 to 3024 have a label here.
     */
    private fun getNoDataTipContentBean(noDataType: Int): TipContentBean? {
        val tipContentBean = when (noDataType) {
            3000 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_nothing,
                textHint = "",
                text = getString(R.string.majlis_room_announcement_empty),
                btnContent = ""
            )
            // The only case that sets imageRatio, to 0.4; every other case keeps the bean's
            // default ratio.
            3001 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_content,
                textHint = "",
                text = getString(R.string.majlis_wallet_no_gem_history),
                btnContent = "",
                imageRatio = 0.4f
            )

            3002 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_hall_online,
                textHint = "",
                text = getString(R.string.majlis_500004),
                btnContent = ""
            )
            // Same image and message as 3002 plus a button label, so 3002 and 3003 differ only by
            // the button.
            3003 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_hall_online,
                textHint = "",
                text = getString(R.string.majlis_500004),
                btnContent = getString(R.string.majlis_500005),
            )
            3004 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_hall_history,
                textHint = "",
                text = getString(R.string.majlis_500303),
                btnContent = ""
            )
            3005 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_hall_joined,
                textHint = "",
                text = getString(R.string.majlis_500304),
                btnContent = ""
            )
            3006 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_hall_followed,
                textHint = "",
                text = getString(R.string.majlis_500305),
                btnContent = ""
            )
           // From here through 3016, and again at 3019 and 3031, each case sets textColor from the
           // same colour resource, resolved by color() on every call and not guarded by
           // getString's fallback.
           3007 -> TipContentBean(
               imageRes = R.drawable.majlis_ic_empty_non_customized,
               textHint = "",
               text = getString(R.string.majlis_music_mine_no_music),
               btnContent = "",
               textColor = color(R.color.majlis_empty_text_room_non_customized)
            )
            // Uses its own search image, unlike 3007 and 3009 which share one image and differ
            // only in the message.
            3008 -> TipContentBean(
               imageRes = R.drawable.majlis_ic_empty_music_search,
               textHint = "",
               text = getString(R.string.majlis_music_search),
               btnContent = "",
               textColor = color(R.color.majlis_empty_text_room_non_customized)
            )
            3009 -> TipContentBean(
               imageRes = R.drawable.majlis_ic_empty_non_customized,
               textHint = "",
               text = getString(R.string.majlis_music_local_no_music),
               btnContent = "",
               textColor = color(R.color.majlis_empty_text_room_non_customized)
            )
            3011 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_friend_non_customized,
                textHint = "",
                text = getString(R.string.majlis_share_no_message_recently),
                btnContent = "",
                textColor = color(R.color.majlis_empty_text_room_non_customized)
            )
            3012 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_friend_non_customized,
                textHint = "",
                text = getString(R.string.majlis_share_no_friend_yet),
                btnContent = "",
                textColor = color(R.color.majlis_empty_text_room_non_customized)
            )
            3014 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_non_customized,
                textHint = "",
                text = getString(R.string.majlis_401355),
                btnContent = "",
                textColor = color(R.color.majlis_empty_text_room_non_customized)
            )
            3015 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_non_customized,
                textHint = "",
                text = getString(R.string.majlis_ranking_gift_empty),
                btnContent = "",
                textColor = color(R.color.majlis_empty_text_room_non_customized)
            )
            3016 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_non_customized,
                textHint = "",
                text = getString(R.string.majlis_401361),
                btnContent = "",
                textColor = color(R.color.majlis_empty_text_room_non_customized),
            )

            3017 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_friend,
                textHint = "",
                text = getString(R.string.majlis_friend_no),
                btnContent = ""
            )
            3018 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_search,
                textHint = "",
                text = getString(R.string.majlis_friend_search_no_result),
                btnContent = ""
            )

            // Same message as 3017 but with a different image and the shared text colour.
            3019 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_friend_non_customized,
                textHint = "",
                text = getString(R.string.majlis_friend_no),
                btnContent = "",
                textColor = color(R.color.majlis_empty_text_room_non_customized)
            )
            3020 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_message,
                textHint = "",
                text = getString(R.string.majlis_friend_apply_empty),
                btnContent = ""
            )
            // 3021 to 3024 differ only in the message. Their button label is read with string()
            // directly, not getString, so if it cannot be resolved the exception leaves this
            // method instead of becoming an empty string.
            3021 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_content,
                textHint = "",
                text = getString(R.string.majlis_store_bag_farm_empty),
                btnContent = string(R.string.majlis_store_bag_purchase),
                btnBgRes = R.drawable.majlis_ic_btn_global_buy_48,
                btnTextColorRes = R.color.majlis_FC94,
                btnTextStrokeColorRes = R.color.majlis_FC95
            )
            3022 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_content,
                textHint = "",
                text = getString(R.string.majlis_store_bag_bubble_empty),
                btnContent = string(R.string.majlis_store_bag_purchase),
                btnBgRes = R.drawable.majlis_ic_btn_global_buy_48,
                btnTextColorRes = R.color.majlis_FC94,
                btnTextStrokeColorRes = R.color.majlis_FC95
            )
            3023 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_content,
                textHint = "",
                text = getString(R.string.majlis_store_bag_profile_empty),
                btnContent = string(R.string.majlis_store_bag_purchase),
                btnBgRes = R.drawable.majlis_ic_btn_global_buy_48,
                btnTextColorRes = R.color.majlis_FC94,
                btnTextStrokeColorRes = R.color.majlis_FC95
            )
            3024 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_content,
                textHint = "",
                text = getString(R.string.majlis_store_bag_theme_empty),
                btnContent = string(R.string.majlis_store_bag_purchase),
                btnBgRes = R.drawable.majlis_ic_btn_global_buy_48,
                btnTextColorRes = R.color.majlis_FC94,
                btnTextStrokeColorRes = R.color.majlis_FC95
            )
            3025 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_message,
                textHint = "",
                text = getString(R.string.majlis_chat_msg_none),
                btnContent = ""
            )
            3026 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_search,
                textHint = "",
                text = getString(R.string.majlis_search_no_results),
                btnContent = ""
            )
            3027 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_message,
                textHint = "",
                text = getString(R.string.majlis_chat_activities_empty),
                btnContent = ""
            )
            3028 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_message,
                textHint = "",
                text = getString(R.string.majlis_chat_system_empty),
                btnContent = ""
            )
            3029 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_search,
                textHint = "",
                text = getString(R.string.majlis_500103),
                btnContent = ""
            )
            // Builds the same content as 3025.
            3030 -> TipContentBean(
                imageRes = R.drawable.majlis_ic_empty_message,
                textHint = "",
                text = getString(R.string.majlis_chat_msg_none),
                btnContent = ""
            )
            // Same message as 3025 and 3030 with a different image and the shared text colour.
            3031 -> TipContentBean(
               imageRes = R.drawable.majlis_ic_empty_message_non_customized,
               textHint = "",
               text = getString(R.string.majlis_chat_msg_none),
               btnContent = "",
               textColor = color(R.color.majlis_empty_text_room_non_customized)
            )

            else -> null
        }
        return tipContentBean
    }

    /**
     * Worked example: 3003 gets null from the network table, then the no-data bean with a button;
     * 1002 stops at the network table; 2000 misses both tables, is logged and yields null. Callers
     * must handle a null result.
     */
    @JvmStatic
    fun getTipContentBean(tipType: Int): TipContentBean? {
        // Each elvis step runs only when all earlier ones returned null. The two tables' codes do
        // not overlap, so order decides only how many lookups run, and the logging step is reached
        // only for codes neither table knows.
        return getNetTipContentBean(tipType) ?: getNoDataTipContentBean(tipType) ?: getTipTypeTipContentBean(tipType)
    }

    // Falls back to an empty string when the resource cannot be resolved.
    private fun getString(@StringRes id: Int): String {
        // Any Exception thrown while resolving id gives an empty string, so the bean still builds
        // with blank text; Errors are not caught.
        return try {
            string(id)
        } catch (e: Exception) {
            ""
        }
    }

    private fun getTipTypeTipContentBean(tipType: Int): TipContentBean? {
        // The log message is passed as a lambda and ends with the unmatched tipType.
        logD(logTag) { s.d(byteArrayOf(), "") + tipType }
        // Always null, so this step never supplies a bean and getTipContentBean returns null for
        // every code that reaches it.
        return null
    }
}
