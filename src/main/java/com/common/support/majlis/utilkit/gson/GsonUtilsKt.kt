/*
 * Kotlin extensions over GsonUtils.instance for reading and writing JSON, and each call builds a
 * new Gson from the escaping flag and adapters. The plain variants let Gson exceptions reach the
 * caller. The Safely variants catch Exception and return null, or an empty string for output.
 */
@file:JvmName("GsonUtilsKt")

package com.common.support.majlis.utilkit.gson

import androidx.annotation.RestrictTo
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
fun JsonElement.asStringSafely(): String {
    // JsonNull gets an empty string first. asString also throws for non-primitive elements such as
    // objects, and the catch maps those to an empty string too.
    if (this.isJsonNull) return ""
    return try {
        this.asString ?: ""
    } catch (e: Exception) {
        ""
    }
}

/**
 * 动态类型处理
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
inline fun <reified T> String.fromJsonList(
    disableHtmlEscaping: Boolean = false,
    adapter: Map<Type, Any> = emptyMap()
): List<T>? = this.takeIf { it.isNotBlank() }?.let {
    // Blank input returns null before any Gson is built. This return is a non-local return from
    // the inline let, and parse errors propagate.
    return GsonUtils.instance(
        disableHtmlEscaping,
        adapter
    ).fromJson<List<T>>(it, ParameterizedTypeImpl(T::class.java))
}

/**
 * 安全地将 json 字符串转换为列表
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
inline fun <reified T> String.fromJsonListSafely(
    disableHtmlEscaping: Boolean = false,
    adapter: Map<Type, Any> = emptyMap()
): List<T>? = try {
    // Returns null for blank input and for any exception thrown while parsing.
    this.takeIf { it.isNotBlank() }?.let {
        GsonUtils.instance(disableHtmlEscaping, adapter)
            .fromJson<List<T>>(it, ParameterizedTypeImpl(T::class.java))
    }
} catch (e: Exception) {
    null
}

/**
 * 代码内指定范型，直接解析数据
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
inline fun <reified T> String.fromJson(
    disableHtmlEscaping: Boolean = false,
    adapter: Map<Type, Any> = emptyMap()
): T = GsonUtils.instance(disableHtmlEscaping, adapter).fromJson(this, T::class.java)

/**
 * 代码内指定范型，安全地解析数据
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
inline fun <reified T> String.fromJsonSafely(
    disableHtmlEscaping: Boolean = false,
    adapter: Map<Type, Any> = emptyMap()
): T? = try {
    // T::class.java drops T's type arguments, so for a T such as List<User> Gson sees only the raw
    // class. fromJsonType keeps the type arguments.
    GsonUtils.instance(disableHtmlEscaping, adapter).fromJson(this, T::class.java)
} catch (e: Exception) {
    null
}

/**
 * 调用方直接指定范型，消费方不用指定范型
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
inline fun <reified T> String.fromJsonType(
    disableHtmlEscaping: Boolean = false,
    adapter: Map<Type, Any> = emptyMap()
): T = GsonUtils.instance(disableHtmlEscaping, adapter)
    .fromJson<T>(this, object : TypeToken<T>() {}.type)

/**
 * 调用方直接指定范型，消费方不用指定范型
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
inline fun <reified T> String.fromJsonTypeSafely(
    disableHtmlEscaping: Boolean = false,
    adapter: Map<Type, Any> = emptyMap()
): T? = try {
    // The anonymous TypeToken subclass in fromJsonType captures the full reified type of T,
    // including its arguments.
    this.fromJsonType<T>(disableHtmlEscaping, adapter)
} catch (e: Exception) {
    null
}

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
fun <T> T.toJson(
    disableHtmlEscaping: Boolean = false,
    adapter: Map<Type, Any> = emptyMap()
): String = when (this) {
    // A null receiver gives an empty string rather than the text null that Gson would write.
    null -> ""
    else -> GsonUtils.instance(disableHtmlEscaping, adapter).toJson(this)
}

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
fun <T> T.toJsonSafely(
    disableHtmlEscaping: Boolean = false,
    adapter: Map<Type, Any> = emptyMap()
): String = try {
    // Any exception while serializing also gives an empty string, the same result as a null
    // receiver.
    this.toJson(disableHtmlEscaping, adapter)
} catch (e: Exception) {
    ""
}
