/*
 * Fetches special-resource "more info" JSON from the config engine for a VIP level and parses it
 * into gift-notification or welcome-runway beans. The Long-argument functions build a resource
 * key, fetch the JSON and pass it to the String overloads, which parse it with GsonUtils. The gift
 * lookup is a suspend function that calls getSpecialResourceMoreInfo, while the welcome-runway
 * lookup is blocking and calls getSpecialResourceMoreInfoDirectly.
 */
package com.common.support.majlis.ui.utils

import com.common.support.majlis.core.data.bean.GiftNotificationResourceBean
import com.common.support.majlis.core.data.request.WelcomeRunwayResourceBean
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.SpecialResourceType
import com.common.support.majlis.utilkit.gson.GsonUtils

object MajlisSpecialResourceMoreInfoUtils {

    /**
     * VIP level 8 and above builds a VIP key with 5L. Lower levels build a normal key with 21L in
     * the live bottom area and 6L elsewhere. Every key uses SpecialResourceType.COMBINE.
     */
    suspend fun getGiftNotificationResourceBean(vipLevel: Long, isLiveBottomArea: Boolean) =
        getGiftNotificationResourceBean(
            with(MajlisCoreEngine.getConfigEngine()) {
                val key = if (vipLevel >= 8) {
                    getVipSpecialResourceKey(
                        vipLevel,
                        5L,
                        SpecialResourceType.COMBINE
                    )
                } else {
                    getNormalSpecialResourceKey(
                        if (isLiveBottomArea) {
                            21L
                        } else {
                            6L
                        },
                        SpecialResourceType.COMBINE
                    )
                }
                getSpecialResourceMoreInfo(key)
            }
        )


    /**
     * Every level, including those below 8, builds the VIP key with 3L and COMBINE; there is no
     * normal-key branch here.
     */
    fun getWelcomeRunwayResourceBean(vipLevel: Long): WelcomeRunwayResourceBean? {
        val configEngine = MajlisCoreEngine.getConfigEngine()
        return getWelcomeRunwayResourceBean(
            configEngine.getSpecialResourceMoreInfoDirectly(
                configEngine.getVipSpecialResourceKey(
                    vipLevel,
                    3L,
                    SpecialResourceType.COMBINE
                )
            )
        )
    }

    fun getWelcomeRunwayResourceBean(moreInfo: String): WelcomeRunwayResourceBean? {
        // Any exception during parsing, such as malformed JSON, is swallowed and returns null, so
        // callers must handle a null bean.
        return try {
            val bean = GsonUtils.instance(false, emptyMap())
                .fromJson(moreInfo, WelcomeRunwayResourceBean::class.java)
            bean
        } catch (e: Exception) {
            null
        }
    }

    fun getGiftNotificationResourceBean(moreInfo: String): GiftNotificationResourceBean? {
        // Same parsing contract as the welcome-runway overload: a parse failure returns null
        // instead of throwing.
        return try {
            val bean = GsonUtils.instance(false, emptyMap())
                .fromJson(moreInfo, GiftNotificationResourceBean::class.java)
            bean
        } catch (e: Exception) {
            null
        }
    }

}
