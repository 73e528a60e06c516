/*
 * Makes a new GsonBuilder with each given type adapter registered for its type; the caller builds
 * Gson from it.
 */
package com.common.support.majlis.utilkit.gson.converter

import androidx.annotation.RestrictTo
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object GsonConverterTypeAdapter {
    /**
     * 注册传入的类型适配器
     */
    fun registerTypeAdapter(adapter: Map<Type, Any>): GsonBuilder =
        GsonBuilder().apply {
            adapter.forEach { (type, typeAdapter) -> registerTypeAdapter(type, typeAdapter) }
        }
}
