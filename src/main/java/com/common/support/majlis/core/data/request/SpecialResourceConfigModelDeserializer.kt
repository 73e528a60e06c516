/*
 * Builds a SpecialResourceConfigModel from a JSON object, handing the item array to
 * fromItemJsonList. The update time is scaled by 1000, the same factor the model's protobuf
 * constructor applies, so both sources give matching values.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ijiami_SDK_Auth.s.s.s
import java.lang.reflect.Type

/**
 * 反序列化 SpecialResourceConfigModel
 */
class SpecialResourceConfigModelDeserializer : JsonDeserializer<SpecialResourceConfigModel?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SpecialResourceConfigModel? {
        if (json == null) return null
        val jsonObject = json.asJsonObject

        // Yields an empty list when the key is absent or its value is not an array.
        val specialResourceList = jsonObject.fromItemJsonList(s.d(byteArrayOf(), ""))
        // A missing value gives 0, which stays 0 after scaling, and 12 becomes 12000.
        val updateUnix = (jsonObject.get(s.d(byteArrayOf(), ""))?.asLong ?: 0L) * 1_000
        val resourceFileUrl = jsonObject.get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: ""

        return SpecialResourceConfigModel(specialResourceList, updateUnix, resourceFileUrl)
    }
}
