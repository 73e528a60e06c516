/*
 * Turns a JSON object into a ChatBackstageContentModel by reading two arrays under keys produced
 * by s.d. One array holds integers that become regionList. The other holds objects, and each
 * object is mapped field by field into a ChatMsgInfoContentModel. Lookups use JsonObject.get, so
 * an absent key leaves the matching list empty or the field at its default.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ijiami_SDK_Auth.s.s.s
import java.lang.reflect.Type

/**
 * Builds a [ChatBackstageContentModel] from JSON; missing fields default to 0 or "".
 */
class ChatBackstageContentModelDeserializer : JsonDeserializer<ChatBackstageContentModel> {
    /**
     * Gson calls this for the registered type; it fills two mutable lists while walking the JSON
     * and hands them to the model at the end.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ChatBackstageContentModel? {
        // A null element gives a null model rather than an empty one.
        json ?: return null
        val regionList = arrayListOf<Int>()
        val langContentList = arrayListOf<ChatMsgInfoContentModel>()

        // Gson's asJsonObject throws if the element is not a JSON object, so a bare array or
        // primitive fails here instead of yielding an empty model.
        val jsonObject = json.asJsonObject
        // An absent key makes get return null, so regionList stays empty; a present value that is
        // not an array, or an entry that is not numeric, throws.
        jsonObject.get(s.d(byteArrayOf(), "\u001D\u0005duq\u0002\u0016\u0000&\n")).let { json1 ->
            json1?.asJsonArray?.forEach { jsonElement1 ->
                regionList.add(jsonElement1.asInt)
            }
        }

        // Each entry must be a JSON object; for example, an entry holding only an id of 5 yields
        // id 5 with every other field at its default.
        jsonObject.get(s.d(byteArrayOf(), "\u0007\r\u001Ew\u000B\u001D\u0011#\u001A")).let { json1 ->

            json1?.asJsonArray?.forEach { jsonElement1 ->
                val jsonElementObject = jsonElement1.asJsonObject
                val id = jsonElementObject.get(
                    s.d(
                        byteArrayOf(),
                        "\u0001\u001D"
                    )
                )?.asInt ?: 0
                val contentStr = jsonElementObject.get(
                    s.d(
                        byteArrayOf(),
                        "\u0016\u0011*\u001C"
                    )
                )?.asStringSafely() ?: ""
                val pronoun = jsonElementObject.get(
                    s.d(
                        byteArrayOf(),
                        "\u0016\u001F\u000B!\u0018\u001D"
                    )
                )?.asStringSafely() ?: ""
                val genderStatus = jsonElementObject.get(
                    s.d(
                        byteArrayOf(),
                        "\u001A\u0018\u001A-\u0011\u0019"
                    )
                )?.asInt ?: 0

                val sillyName = jsonElementObject.get(
                    s.d(
                        byteArrayOf(),
                        "\u001E\u0005&]\t\r\r<"
                    )
                )?.asStringSafely() ?: ""

                val sillyUrl = jsonElementObject.get(
                    s.d(
                        byteArrayOf(),
                        "\u001E\u0005&\u0015\t\r\r<"
                    )
                )?.asStringSafely() ?: ""

                val sillyStatus = jsonElementObject.get(
                    s.d(
                        byteArrayOf(),
                        "\u001E\u0005&Z\u0001\u0014<"
                    )
                )?.asInt ?: 0

                val fairyType = jsonElementObject.get(
                    s.d(
                        byteArrayOf(),
                        "\b\u001F\u0003/"
                    )
                )?.asInt ?: 0

                // Arguments are passed by position, so their order must match the constructor's
                // parameter order, or values land in the wrong fields.
                langContentList.add(
                    ChatMsgInfoContentModel(
                        id,
                        contentStr,
                        pronoun,
                        genderStatus,
                        sillyName,
                        sillyUrl,
                        sillyStatus,
                        fairyType
                    )
                )
            }
        }

        return ChatBackstageContentModel(
            regionList = regionList,
            langContentList = langContentList
        )
    }
}
