/*
 * Builds a RoomShareMessageBean from a JSON object field by field, putting an empty string or 0L
 * in place of any absent value so that a partial payload still yields a bean.
 */
package com.common.support.majlis.core.data.bean

import com.common.support.majlis.utilkit.gson.asStringSafely
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import ijiami_SDK_Auth.s.s.s

import java.lang.reflect.Type

class RoomShareMessageBeanDeserializer : JsonDeserializer<RoomShareMessageBean?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): RoomShareMessageBean? {
        if (json == null) {
            return null
        }
        // asJsonObject throws IllegalStateException when the element is not an object, such as an
        // array or a plain string.
        val roomShareMessageBean = json.asJsonObject
        // Text fields go through asStringSafely, while both ids use asLong directly, so an absent
        // id becomes 0L.
        return RoomShareMessageBean(
            content = roomShareMessageBean.get(s.d(byteArrayOf(), ""))?.asStringSafely().orEmpty(),
            imageUrl = roomShareMessageBean.get(s.d(byteArrayOf(), ""))?.asStringSafely().orEmpty(),
            name = roomShareMessageBean.get(s.d(byteArrayOf(), ""))?.asStringSafely().orEmpty(),
            showId = roomShareMessageBean.get(s.d(byteArrayOf(), ""))?.asStringSafely().orEmpty(),
            roomId = roomShareMessageBean.get(s.d(byteArrayOf(), ""))?.asLong ?: 0L,
            userId = roomShareMessageBean.get(s.d(byteArrayOf(), ""))?.asLong ?: 0L
        )
    }
}
