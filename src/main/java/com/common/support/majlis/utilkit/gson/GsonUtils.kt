/*
 * Builds a new Gson on every call from the builder that
 * GsonConverterTypeAdapter.registerTypeAdapter returns for the given adapters, and can turn HTML
 * escaping off.
 */
package com.common.support.majlis.utilkit.gson

import androidx.annotation.RestrictTo
import com.common.support.majlis.utilkit.gson.converter.GsonConverterTypeAdapter
import com.google.gson.Gson
import java.lang.reflect.Type

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object GsonUtils {
    /**
     * 获取 Gson 实例
     * @param disableHtmlEscaping 禁用 html 字符转义
     * @param adapter 传入需要解析的类型适配器
     */
    fun instance(disableHtmlEscaping: Boolean = false, adapter: Map<Type, Any> = emptyMap()): Gson =
        GsonConverterTypeAdapter.registerTypeAdapter(adapter).let {
            // With escaping off, characters such as < and > are written as they are instead of as
            // unicode escapes.
            when (disableHtmlEscaping) {
                true -> return@let it.disableHtmlEscaping().create()
                false -> return@let it.create()
            }
        }
}
