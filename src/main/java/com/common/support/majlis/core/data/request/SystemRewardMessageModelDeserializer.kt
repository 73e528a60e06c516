/*
 * Turns a JSON object into a SystemRewardMessageModel by reading nine lists independently, one
 * language-content list and eight reward-item lists. Each list is parsed by its own GsonUtils
 * instance with the matching item deserializer registered. A missing, non-array or
 * unparseable-to-null member becomes an empty list, so one absent list never blocks the others and
 * the model's lists are never null. The nine lists are then passed positionally to the model
 * constructor.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.majlis.utilkit.gson.ParameterizedTypeImpl
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import ijiami_SDK_Auth.s.s.s

import java.lang.reflect.Type

class SystemRewardMessageModelDeserializer : JsonDeserializer<SystemRewardMessageModel> {

    /**
     * 语言内容序列化的自定义处理
     */
    private fun fromContentJsonList(jsonObject: JsonObject, key: String): List<SystemContentLanguageItemModel> {
        // A missing key short-circuits to an empty list, so the caller never receives null for
        // content.
        if (jsonObject.has(key).not()) return emptyList()
        // A present member that is not an array, such as JSON null or an object, is treated the
        // same as a missing key.
        val jsonArray = jsonObject.get(key)?.takeIf { it is JsonArray }
        return if (jsonArray != null) {
            // Registers SystemContentLanguageItemModelDeserializer for the element type and parses
            // the array with the ParameterizedTypeImpl built from that element class. A null
            // result is turned into an empty list.
            GsonUtils.instance(
                adapter = mapOf(
                    Pair(SystemContentLanguageItemModel::class.java, SystemContentLanguageItemModelDeserializer())
                )
            ).fromJson<List<SystemContentLanguageItemModel>?>(
                jsonArray,
                ParameterizedTypeImpl(SystemContentLanguageItemModel::class.java)
            ) ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * 礼物/背景/装扮/金幣/钻石等序列化的自定义处理
     */
    private fun fromItemJsonList(jsonObject: JsonObject, key: String): List<SystemRewardItemModel> {
        // Follows the same missing, non-array and null rules as fromContentJsonList, but uses
        // SystemRewardItemModelDeserializer. All eight item categories share this path.
        if (jsonObject.has(key).not()) return emptyList()
        val jsonArray = jsonObject.get(key)?.takeIf { it is JsonArray }
        return if (jsonArray != null) {
            GsonUtils.instance(
                adapter = mapOf(
                    Pair(SystemRewardItemModel::class.java, SystemRewardItemModelDeserializer())
                )
            ).fromJson<List<SystemRewardItemModel>?>(
                jsonArray,
                ParameterizedTypeImpl(SystemRewardItemModel::class.java)
            ) ?: emptyList()
        } else {
            emptyList()
        }
    }


    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SystemRewardMessageModel? {
        // A null element yields a null model instead of throwing.
        if (json == null) return null
        // asJsonObject throws IllegalStateException when the element is not an object, and that
        // exception propagates out of deserialize.
        val jsonObject = json.asJsonObject

        // Each key comes from an s.d call at runtime, and that result alone decides which JSON
        // member feeds which list.
        val contentList = fromContentJsonList(jsonObject, s.d(byteArrayOf(), ""))
        val giftList = fromItemJsonList(jsonObject, s.d(byteArrayOf(), ""))
        val backgroundList = fromItemJsonList(jsonObject, s.d(byteArrayOf(), ""))
        val avatarFrameList = fromItemJsonList(jsonObject, s.d(byteArrayOf(), ""))
        val bubbleList = fromItemJsonList(jsonObject, s.d(byteArrayOf(), ""))
        val profileList = fromItemJsonList(jsonObject, s.d(byteArrayOf(), ""))
        val goldList = fromItemJsonList(jsonObject, s.d(byteArrayOf(), ""))
        val gemstoneList = fromItemJsonList(jsonObject, s.d(byteArrayOf(), ""))
        val returnList = fromItemJsonList(jsonObject, s.d(byteArrayOf(), ""))

        // Arguments are positional and must follow constructor order, so gemstoneList lands in
        // diamondList and returnList in diamondReturnList. Swapping two item lists would still
        // compile, since they share a type.
        return SystemRewardMessageModel(
            contentList,
            giftList,
            backgroundList,
            avatarFrameList,
            bubbleList,
            profileList,
            goldList,
            gemstoneList,
            returnList
        )
    }
}
