/*
 * Builds a ChatSystemLevelUpgradeModel from a JSON object by reading three string members
 * directly, so a missing member becomes an empty string rather than stopping the parse.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ijiami_SDK_Auth.s.s.s
import java.lang.reflect.Type

class ChatSystemLevelUpgradeModelDeserializer : JsonDeserializer<ChatSystemLevelUpgradeModel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ChatSystemLevelUpgradeModel? {
        // A null element gives a null model, and a non-object element makes asJsonObject throw.
        if (json == null) return null
        val jsonObject = json.asJsonObject

        val content: String = jsonObject.get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: ""
        val rewardType: String = jsonObject.get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: ""
        val imageUrl: String = jsonObject.get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: ""


        // The arguments follow the constructor's order: content, rewardType, then imageUrl.
        return ChatSystemLevelUpgradeModel(content, rewardType, imageUrl)
    }
}
