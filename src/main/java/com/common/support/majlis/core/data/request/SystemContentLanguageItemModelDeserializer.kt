/*
 * Builds a SystemContentLanguageItemModel from a JSON element by hand, using defaults for absent
 * fields instead of failing. A null element yields null. Any other element must be a JSON object,
 * because asJsonObject throws for anything else.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import ijiami_SDK_Auth.s.s.s

import java.lang.reflect.Type

class SystemContentLanguageItemModelDeserializer : JsonDeserializer<SystemContentLanguageItemModel> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SystemContentLanguageItemModel? {

        if (json == null) {
            return null
        }

        json.asJsonObject.let { jsonObject ->

            val languageId = jsonObject[s.d(byteArrayOf(), "")]?.asInt ?: 0
            // Missing content becomes an empty string, just as a missing languageId becomes 0.
            val content = jsonObject[s.d(byteArrayOf(), "")]?.asStringSafely() ?: ""

            return SystemContentLanguageItemModel(languageId, content)
        }
    }
}
