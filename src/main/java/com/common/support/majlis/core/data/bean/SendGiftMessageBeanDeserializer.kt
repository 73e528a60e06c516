/*
 * Builds a SendGiftMessageBean from a JSON object field by field, so a missing key or a value Gson
 * cannot convert falls back to 0, 0.0, false or an empty string rather than failing the whole
 * parse.
 */
package com.common.support.majlis.core.data.bean

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import ijiami_SDK_Auth.s.s.s

import java.lang.reflect.Type

/**
 * @Description SendGiftMessageBean的自定义反序列化器
 */
class SendGiftMessageBeanDeserializer : JsonDeserializer<SendGiftMessageBean> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SendGiftMessageBean? {
        // A null element yields a null bean, not one filled with defaults.
        if (json == null) return null

        // Throws if the element is not a JSON object, such as an array or a primitive; only
        // per-field errors are absorbed below.
        val jsonObject = json.asJsonObject

        // 安全获取giftId字段
        val giftId = jsonObject.get(s.d(byteArrayOf(), ""))?.let { runCatching { it.asLong }.getOrNull() } ?: 0L

        // 安全获取num字段
        val num = jsonObject.get(s.d(byteArrayOf(), ""))?.let { runCatching { it.asLong }.getOrNull() } ?: 0L

        // 安全获取image字段
        val image = jsonObject.get(s.d(byteArrayOf(), ""))?.let {
            // A null from asStringSafely also becomes an empty string, so image is never null.
            it.asStringSafely() ?: ""
        } ?: ""

        // 安全获取price字段
        val price = jsonObject.get(s.d(byteArrayOf(), ""))?.let { runCatching { it.asDouble }.getOrNull() } ?: 0.0

        // 安全获取isFromBackpack字段
        val isFromBackpack = jsonObject.get(s.d(byteArrayOf(), ""))?.let { runCatching { it.asBoolean }.getOrNull() } ?: false

        // 安全获取vipLevelLimit字段
        val vipLevelLimit = jsonObject.get(s.d(byteArrayOf(), ""))?.let { runCatching { it.asInt }.getOrNull() } ?: 0

        return SendGiftMessageBean(
            giftId = giftId,
            num = num,
            image = image,
            price = price,
            isFromBackpack = isFromBackpack,
            vipLevelLimit = vipLevelLimit
        )
    }
}
