/*
 * Builds a SystemPunishMessageBean from a JSON object, reading both fields through asStringSafely
 * and using an empty string when a key is absent or yields null.
 */
package com.common.support.majlis.core.data.bean

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import ijiami_SDK_Auth.s.s.s

import java.lang.reflect.Type

/**
 * @Description SystemPunishMessageBean的自定义反序列化器
 * 处理JSON字段可能为不同类型的情况，增强容错性
 */
class SystemPunishMessageBeanDeserializer : JsonDeserializer<SystemPunishMessageBean> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SystemPunishMessageBean? {
        // Null input gives a null bean, not one with empty fields.
        if (json == null) return null

        // Input that is not a JSON object still throws here.
        val jsonObject = json.asJsonObject

        // 安全获取content字段，处理可能的不同类型
        val content = jsonObject.get(s.d(byteArrayOf(), ""))?.let {
            it.asStringSafely() ?: ""
        } ?: ""

        // 安全获取expireTime字段，处理可能的不同类型
        val expireTime = jsonObject.get(s.d(byteArrayOf(), ""))?.let {
            it.asStringSafely() ?: ""
        } ?: ""

        // expireTime is kept as a string, and no date parsing is done.
        return SystemPunishMessageBean(
            content = content,
            expireTime = expireTime
        )
    }
}
