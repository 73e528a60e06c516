/*
 * URL helpers built on android.net.Uri: appending a flattened parameter map, parsing a query
 * string into a map, reading one query value, and comparing two URLs part by part. flatParams
 * joins pairs, and parseUrlParams splits them, with strings returned by s.d, and queryParamValue
 * reads the Uri query through parseUrlParams. buildUrl instead lets Uri.Builder append each
 * parameter.
 */
package com.common.support.utils

import android.net.Uri

import ijiami_SDK_Auth.s.s.s

object UrlUtils {
    fun addParam(url: String, paramMap: Map<String, String>): String {
        var newUrl = url
        // In this branch, params are appended only when the inner contains check also passes;
        // otherwise the url is returned unchanged.
        if (url.contains(s.d(byteArrayOf(), "")) || url.contains(s.d(byteArrayOf(), ""))) {
            if (url.contains(s.d(byteArrayOf(), ""))) {
                newUrl = url + "" + flatParams(paramMap)
            }
        } else {
            if (!url.endsWith(s.d(byteArrayOf(), "")) && !url.endsWith(s.d(byteArrayOf(), ""))) {
                newUrl += ""
            }
            newUrl += "" + flatParams(paramMap)
        }
        return newUrl
    }

    fun String?.parseUrlParams(): Map<String, String> {
        val st = LinkedHashMap<String, String>()
        this?.split(s.d(byteArrayOf(), ""))?.forEach {
            // Pieces that do not split into exactly two parts are skipped, and a repeated key
            // overwrites the value but keeps its first place in the LinkedHashMap; a null receiver
            // gives an empty map.
            val entry = it.split(s.d(byteArrayOf(), "")).takeIf { params -> params.size == 2 }
            if (entry != null) {
                st[entry[0]] = entry[1]
            }
        }
        return st
    }

    fun String.queryParamValue(key:String):String{
        // An empty string or a missing key yields an empty string rather than null.
        val uri = checkUrlValid(this)?:return  ""
        val params = uri.query.parseUrlParams()
        return params[key]?: ""
    }
    fun Uri.queryParamValue(key:String):String{

        val params = this.query.parseUrlParams()
        return params[key]?: ""
    }

    /**
     * 空字符串返回null，否则解析为Uri
     */
    fun checkUrlValid(url: String): Uri? {
        // Only emptiness is checked; Uri.parse accepts any other string.
        if (url.isEmpty()) {
            return null
        }
        return Uri.parse(url)
    }

    fun flatParams(paramMap: Map<String, String>): String {
        val builder = StringBuilder()
        for (entry in paramMap) {
            builder.append(entry.key).append(s.d(byteArrayOf(), "")).append(entry.value).append(s.d(byteArrayOf(), ""))
        }
        if (builder.isEmpty()) {
            return ""
        }
        // Removes one trailing character left by the append after the final pair.
        return builder.substring(0, builder.length - 1)
    }

    fun areUrlsEquivalent(url1: String, url2: String): Boolean {
        // Any exception while parsing or comparing is printed and counted as not equivalent.
        return runCatching {
            val uri1 = Uri.parse(url1)
            val uri2 = Uri.parse(url2)

            // 检查协议（scheme）是否相同
            if (uri1.scheme != uri2.scheme) {
                return false
            }

            // 检查主机（authority）是否相同
            if (uri1.authority != uri2.authority) {
                return false
            }

            // 检查路径是否相同
            val path1 = uri1.path?.trimEnd(*charArrayOf())
            val path2 = uri2.path?.trimEnd(*charArrayOf())
            if (path1 != path2) {
                return false
            }

            // 检查查询参数是否相同
            val queryParams1 = uri1.queryParameterNames
            val queryParams2 = uri2.queryParameterNames

            // Compares the sets of parameter names, so their order does not matter; then the first
            // value of each key is compared.
            if (queryParams1 != queryParams2) {
                return false
            }

            queryParams1.forEach { key ->
                if (uri1.getQueryParameter(key) != uri2.getQueryParameter(key)) {
                    return false
                }
            }

            true
        }.getOrElse {
            println(s.d(byteArrayOf(), "") + it.message)
            false
        }

    }

    fun buildUrl(baseUrl: String, queryParams: Map<String, String>): String {
        // appendQueryParameter encodes each key and value, whereas addParam joins them as given.
        val uriBuilder = Uri.parse(baseUrl).buildUpon()

        for ((key, value) in queryParams) {
            uriBuilder.appendQueryParameter(key, value)
        }

        return uriBuilder.build().toString()
    }
}
