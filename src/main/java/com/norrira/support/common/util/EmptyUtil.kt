/*
 * Treats null and empty strings, collections, maps and object arrays as empty. Every other value
 * counts as not empty, including " " and primitive arrays such as an empty IntArray. isNotEmpty is
 * the exact negation.
 */
package com.norrira.support.common.util

import android.util.Log

fun isEmpty(any: Any?): Boolean {
    if (any == null) {
        return true
    }
    if (any is String) {
        // Each String, Collection, Map or Array checked writes a debug log line.
        Log.d("isEmpty", "$any is a String")
        if (any.isEmpty()) {
            return true
        }
    } else if (any is Collection<*>) {
        Log.d("isEmpty", "$any is a Collection")
        return any.isEmpty()
    } else if (any is Map<*, *>) {
        Log.d("isEmpty", "$any is a Map")
        if (any.isEmpty()) {
            return true
        }
    } else if (any is Array<*>) {
        Log.d("isEmpty", "$any is a Array")
        if (any.isEmpty()) {
            return true
        }
    }
    return false
}

fun isNotEmpty(any: Any?): Boolean {
    return !isEmpty(any)
}
