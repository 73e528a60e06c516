/*
 * Reads the JSON array stored under a given key into item models, using a Gson instance that has
 * the item deserializer registered.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.majlis.utilkit.gson.ParameterizedTypeImpl
import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun JsonObject.fromItemJsonList(key: String): List<SpecialResourceConfigItemModel> {
    if (!has(key)) return emptyList()
    val element = get(key)
    // Any element other than an array, including JSON null, maps to null here.
    val list = when (element) {
        is JsonArray -> {
            // GsonUtils.instance is called on every invocation, with the item deserializer mapped
            // to the item class, so each array element goes through that deserializer.
            GsonUtils.instance(adapter = mapOf(SpecialResourceConfigItemModel::class.java to SpecialResourceConfigItemModelDeserializer())).fromJson<List<SpecialResourceConfigItemModel>>(
                element,
                ParameterizedTypeImpl(SpecialResourceConfigItemModel::class.java)
            )
        }
        else -> null
    }
    // A null result from either branch becomes an empty list.
    return list ?: emptyList()
}
