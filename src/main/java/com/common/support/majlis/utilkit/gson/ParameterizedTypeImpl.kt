/*
 * Describes List<clazz> with no owner, so Gson can parse a JSON array into a list of a class known
 * only at runtime.
 */
package com.common.support.majlis.utilkit.gson

import androidx.annotation.RestrictTo
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * List<clazz>，供 Gson 解析列表使用
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class ParameterizedTypeImpl(private val clazz: Class<*>) : ParameterizedType {

    override fun getRawType(): Type = List::class.java

    override fun getOwnerType(): Type? = null

    override fun getActualTypeArguments(): Array<Type> = arrayOf(clazz)
}
