/*
 * Turns one JSON object into a SpecialResourceConfigItemModel. Absent fields become 0 or an empty
 * string, and the duration is scaled by 1000 before the model is built.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ijiami_SDK_Auth.s.s.s
import java.lang.reflect.Type

/**
 * 反序列化 SpecialResourceConfigItemModel
 */
class SpecialResourceConfigItemModelDeserializer : JsonDeserializer<SpecialResourceConfigItemModel?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SpecialResourceConfigItemModel? {
        // A null element yields null rather than a model, while a non-object element makes
        // asJsonObject throw.
        if (json == null) return null
        val jsonObject = json.asJsonObject
        // Numeric fields use asLong, so a value that is present but not numeric throws instead of
        // falling back to 0.
        val configId = jsonObject.get(s.d(byteArrayOf(), ""))?.asLong ?: 0L
        val nickName = jsonObject.get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: ""
        val iconUrl = jsonObject.get(s.d(byteArrayOf(), ""))
            ?.asStringSafely() ?: ""
        val bgUrl = jsonObject.get(s.d(byteArrayOf(), ""))?.asStringSafely()
            ?: ""
        val resId = jsonObject.get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: ""
        val duration = jsonObject.get(s.d(byteArrayOf(), ""))?.asLong ?: 0L
        // Only duration is multiplied by 1000 (5 becomes 5000), and configId is passed through
        // unchanged.
        return SpecialResourceConfigItemModel(
            configId,
            nickName,
            iconUrl,
            bgUrl,
            resId,
            duration * 1_000
        )
    }
}
