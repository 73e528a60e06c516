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

    private val logTag = ErrorImageAndTxtUtils::class.java.simpleName

    private fun getNetTipContentBean(netTipType: Int): TipContentBean? {
        val tipContentBean = when (netTipType) {
            1001 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_nonet,
                resourceUrl = "",
                tip = getString(R.string.majlis_reconnect_tip),
                btnText = getString(R.string.majlis_reconnect_refresh)
            )
            1002 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_nonet_room_non_customized,
                resourceUrl = "",
                txtColor = color(R.color.majlis_empty_text_room_non_customized),
                tip = getString(R.string.majlis_reconnect_tip),
                btnText = getString(R.string.majlis_reconnect_refresh),
                refreshBg = R.drawable.majlis_ic_btn_positive_non_customized_h48,
                refreshTxtColor = R.color.majlis_common_dialog_positive_text_non_customized,
                refreshStrokeColor = R.color.majlis_common_dialog_positive_stroke_non_customized
            )
            1003 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_nonet_vip_non_customized,
                resourceUrl = "",
                txtColor = color(R.color.majlis_empty_text_vip_non_customized),
                tip = getString(R.string.majlis_reconnect_tip),
                btnText = getString(R.string.majlis_reconnect_refresh),
                refreshBg = R.drawable.majlis_ic_btn_positive_non_customized_h48,
                refreshTxtColor = R.color.majlis_vip_btn_text,
                refreshStrokeColor = R.color.majlis_vip_btn_stroke
            )
            else -> null
        }
        return tipContentBean
    }

    private fun getNoDataTipContentBean(noDataType: Int): TipContentBean? {
        val tipContentBean = when (noDataType) {
            3000 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_nothing,
                resourceUrl = "",
                tip = getString(R.string.majlis_room_announcement_empty),
                btnText = ""
            )
            3001 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_content,
                resourceUrl = "",
                tip = getString(R.string.majlis_wallet_no_gem_history),
                btnText = "",
                imageRatio = 0.4f
            )

            3002 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_hall_online,
                resourceUrl = "",
                tip = getString(R.string.majlis_500004),
                btnText = ""
            )
            3003 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_hall_online,
                resourceUrl = "",
                tip = getString(R.string.majlis_500004),
                btnText = getString(R.string.majlis_500005),
            )
            3004 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_hall_history,
                resourceUrl = "",
                tip = getString(R.string.majlis_500303),
                btnText = ""
            )
            3005 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_hall_joined,
                resourceUrl = "",
                tip = getString(R.string.majlis_500304),
                btnText = ""
            )
            3006 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_hall_followed,
                resourceUrl = "",
                tip = getString(R.string.majlis_500305),
                btnText = ""
            )
           3007 -> TipContentBean(
               resourceImage = R.drawable.majlis_ic_empty_non_customized,
               resourceUrl = "",
               tip = getString(R.string.majlis_music_mine_no_music),
               btnText = "",
               txtColor = color(R.color.majlis_empty_text_room_non_customized)
            )
            3008 -> TipContentBean(
               resourceImage = R.drawable.majlis_ic_empty_music_search,
               resourceUrl = "",
               tip = getString(R.string.majlis_music_search),
               btnText = "",
               txtColor = color(R.color.majlis_empty_text_room_non_customized)
            )
            3009 -> TipContentBean(
               resourceImage = R.drawable.majlis_ic_empty_non_customized,
               resourceUrl = "",
               tip = getString(R.string.majlis_music_local_no_music),
               btnText = "",
               txtColor = color(R.color.majlis_empty_text_room_non_customized)
            )
            3011 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_friend_non_customized,
                resourceUrl = "",
                tip = getString(R.string.majlis_share_no_message_recently),
                btnText = "",
                txtColor = color(R.color.majlis_empty_text_room_non_customized)
            )
            3012 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_friend_non_customized,
                resourceUrl = "",
                tip = getString(R.string.majlis_share_no_friend_yet),
                btnText = "",
                txtColor = color(R.color.majlis_empty_text_room_non_customized)
            )
            3014 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_non_customized,
                resourceUrl = "",
                tip = getString(R.string.majlis_401355),
                btnText = "",
                txtColor = color(R.color.majlis_empty_text_room_non_customized)
            )
            3015 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_non_customized,
                resourceUrl = "",
                tip = getString(R.string.majlis_ranking_gift_empty),
                btnText = "",
                txtColor = color(R.color.majlis_empty_text_room_non_customized)
            )
            3016 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_non_customized,
                resourceUrl = "",
                tip = getString(R.string.majlis_401361),
                btnText = "",
                txtColor = color(R.color.majlis_empty_text_room_non_customized),
            )

            3017 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_friend,
                resourceUrl = "",
                tip = getString(R.string.majlis_friend_no),
                btnText = ""
            )
            3018 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_search,
                resourceUrl = "",
                tip = getString(R.string.majlis_friend_search_no_result),
                btnText = ""
            )

            3019 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_friend_non_customized,
                resourceUrl = "",
                tip = getString(R.string.majlis_friend_no),
                btnText = "",
                txtColor = color(R.color.majlis_empty_text_room_non_customized)
            )
            3020 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_message,
                resourceUrl = "",
                tip = getString(R.string.majlis_friend_apply_empty),
                btnText = ""
            )
            3021 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_content,
                resourceUrl = "",
                tip = getString(R.string.majlis_store_bag_farm_empty),
                btnText = string(R.string.majlis_store_bag_purchase),
                refreshBg = R.drawable.majlis_ic_btn_global_buy_48,
                refreshTxtColor = R.color.majlis_FC94,
                refreshStrokeColor = R.color.majlis_FC95
            )
            3022 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_content,
                resourceUrl = "",
                tip = getString(R.string.majlis_store_bag_bubble_empty),
                btnText = string(R.string.majlis_store_bag_purchase),
                refreshBg = R.drawable.majlis_ic_btn_global_buy_48,
                refreshTxtColor = R.color.majlis_FC94,
                refreshStrokeColor = R.color.majlis_FC95
            )
            3023 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_content,
                resourceUrl = "",
                tip = getString(R.string.majlis_store_bag_profile_empty),
                btnText = string(R.string.majlis_store_bag_purchase),
                refreshBg = R.drawable.majlis_ic_btn_global_buy_48,
                refreshTxtColor = R.color.majlis_FC94,
                refreshStrokeColor = R.color.majlis_FC95
            )
            3024 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_content,
                resourceUrl = "",
                tip = getString(R.string.majlis_store_bag_theme_empty),
                btnText = string(R.string.majlis_store_bag_purchase),
                refreshBg = R.drawable.majlis_ic_btn_global_buy_48,
                refreshTxtColor = R.color.majlis_FC94,
                refreshStrokeColor = R.color.majlis_FC95
            )
            3025 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_message,
                resourceUrl = "",
                tip = getString(R.string.majlis_chat_msg_none),
                btnText = ""
            )
            3026 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_search,
                resourceUrl = "",
                tip = getString(R.string.majlis_search_no_results),
                btnText = ""
            )
            3027 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_message,
                resourceUrl = "",
                tip = getString(R.string.majlis_chat_activities_empty),
                btnText = ""
            )
            3028 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_message,
                resourceUrl = "",
                tip = getString(R.string.majlis_chat_system_empty),
                btnText = ""
            )
            3029 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_search,
                resourceUrl = "",
                tip = getString(R.string.majlis_500103),
                btnText = ""
            )
            3030 -> TipContentBean(
                resourceImage = R.drawable.majlis_ic_empty_message,
                resourceUrl = "",
                tip = getString(R.string.majlis_chat_msg_none),
                btnText = ""
            )
            3031 -> TipContentBean(
               resourceImage = R.drawable.majlis_ic_empty_message_non_customized,
               resourceUrl = "",
               tip = getString(R.string.majlis_chat_msg_none),
               btnText = "",
               txtColor = color(R.color.majlis_empty_text_room_non_customized)
            )

            else -> null
        }
        return tipContentBean
    }

    @JvmStatic
    fun getTipContentBean(tipType: Int): TipContentBean? {
        return getNetTipContentBean(tipType) ?: getNoDataTipContentBean(tipType) ?: getTipTypeTipContentBean(tipType)
    }

    // Falls back to an empty string when the resource cannot be resolved.
    private fun getString(@StringRes id: Int): String {
        return try {
            string(id)
        } catch (e: Exception) {
            ""
        }
    }

    private fun getTipTypeTipContentBean(tipType: Int): TipContentBean? {
        logD(logTag) { s.d(byteArrayOf(), "") + tipType }
        return null
    }
}
