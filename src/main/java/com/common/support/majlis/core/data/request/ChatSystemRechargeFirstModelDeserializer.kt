/*
 * Turns a first-recharge JSON object into a ChatSystemRechargeFirstModel. It first builds the
 * reward list and then reads the text content. Missing members become 0, 0L or an empty string, so
 * parsing stops only on a non-object root or entry, or on a value of the wrong type.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ijiami_SDK_Auth.s.s.s
import java.lang.reflect.Type

class ChatSystemRechargeFirstModelDeserializer : JsonDeserializer<ChatSystemRechargeFirstModel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ChatSystemRechargeFirstModel? {
        if (json == null) return null
        val rewards = mutableListOf<ChatSystemRechargeFirstRewardModel>()
        val jsonObject = json.asJsonObject
        // If the reward array is missing, rewards stays empty; otherwise the entries keep their
        // JSON order.
        val rewardArray = jsonObject.get(s.d(byteArrayOf(), ""))?.asJsonArray
        rewardArray?.forEach {
            val rewardObject = it.asJsonObject
            // Each entry must be a JSON object. Gson's asInt and asLong accept numbers and numeric
            // strings, and the 0 fallback applies only when a member is absent.
            rewards.add(
                ChatSystemRechargeFirstRewardModel(
                    rewardType = rewardObject.get(s.d(byteArrayOf(), ""))?.asInt ?: 0,
                    image = rewardObject.get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: "",
                    number = rewardObject.get(s.d(byteArrayOf(), ""))?.asInt ?: 0,
                    period = rewardObject.get(s.d(byteArrayOf(), ""))?.asLong ?: 0L,
                    amount = rewardObject.get(s.d(byteArrayOf(), ""))?.asLong ?: 0L,
                )
            )
        }

        val content: String = jsonObject.get(s.d(byteArrayOf(), ""))?.asStringSafely() ?: ""


        return ChatSystemRechargeFirstModel(content, rewards)
    }
}
