/*
 * Gson deserializer for SystemRewardItemModel written by hand. It reads each field under the key
 * returned by s.d and falls back to a default when that key is absent, so a partial object still
 * produces a model.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import ijiami_SDK_Auth.s.s.s

import java.lang.reflect.Type

class SystemRewardItemModelDeserializer : JsonDeserializer<SystemRewardItemModel> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SystemRewardItemModel? {

        // Null input yields null rather than a model filled with defaults.
        if (json == null) {
            return null
        }

        json.asJsonObject.let { jsonObject ->

            val type = jsonObject[s.d(byteArrayOf(), "")]?.asInt ?: 0
            // Absent fields default to false, an empty string, 0 or 0L, so a missing expiry reads
            // as a zero-second period.
            val isDynamic = jsonObject[s.d(byteArrayOf(), "")]?.asBoolean ?: false
            val staticImageUrl = jsonObject[s.d(byteArrayOf(), "")]?.asStringSafely() ?: ""
            val dynamicImageName = jsonObject[s.d(byteArrayOf(), "")]?.asStringSafely() ?: ""
            val quantity = jsonObject[s.d(byteArrayOf(), "")]?.asInt ?: 0
            val validPeriodInSeconds = jsonObject[s.d(byteArrayOf(), "")]?.asLong ?: 0L

            // Arguments are passed by position, so reordering the model's constructor properties
            // means updating this call.
            return SystemRewardItemModel(
                type,
                isDynamic,
                staticImageUrl,
                dynamicImageName,
                quantity,
                validPeriodInSeconds
            )
        }
    }
}
