/*
 * Turns WebView callback objects (requests, responses, resource errors, SSL errors and the older
 * received-error arguments) into single strings, interleaving each field with text from s.d. The
 * methods keep no state and accept null: a null argument yields only an s.d result instead of
 * throwing, so callers can pass callback parameters straight through.
 */
package com.common.support.majlis.ui.web

import android.net.http.SslError
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.common.support.webview.ui.CommonWebView
import ijiami_SDK_Auth.s.s.s

object MajlisWebUtils {
    fun getWebResourceRequestString(request: WebResourceRequest?): String {
        return request?.let {
            // isRedirect exists only from API 24 (N), so older devices get an empty segment and
            // the other fields keep their order.
            val redirectString = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) "${s.d(byteArrayOf(), "")}${request.isRedirect}" else ""
            "${s.d(byteArrayOf(), "")}${request.url}${s.d(byteArrayOf(), "")}${request.isForMainFrame}${redirectString}${s.d(byteArrayOf(), "")}${request.hasGesture()}${s.d(byteArrayOf(), "")}${request.method}${s.d(byteArrayOf(), "")}${request.requestHeaders}"
        } ?: s.d(byteArrayOf(), "")
    }

    fun getWebResourceResponse(response: WebResourceResponse?): String {
        // data is the response's InputStream, so only its toString appears; nothing is read from
        // the stream.
        return response?.let {
            "${s.d(byteArrayOf(), "")}${it.mimeType}${s.d(byteArrayOf(), "")}${it.encoding}${s.d(byteArrayOf(), "")}${it.statusCode}${s.d(byteArrayOf(), "")}${it.reasonPhrase}${s.d(byteArrayOf(), "")}${it.responseHeaders}${s.d(byteArrayOf(), "")}${it.data}"
        } ?: s.d(byteArrayOf(), "")
    }

    fun getWebResourceErrorString(response: WebResourceError?): String {
        return response?.let {
            // errorCode and description need API 23 (M); below that the error object is appended
            // through its own toString.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) "${s.d(byteArrayOf(), "")}${it.errorCode}${s.d(byteArrayOf(), "")}${it.description}${s.d(byteArrayOf(), "")}" else "${s.d(byteArrayOf(), "")}$it"
        } ?: s.d(byteArrayOf(), "")
    }

    fun getSslErrorString(e: SslError?): String {
        return e?.let {
            "${s.d(byteArrayOf(), "")}${it.url}${s.d(byteArrayOf(), "")}${it.primaryError}${s.d(byteArrayOf(), "")}${it.certificate}"
        } ?: s.d(byteArrayOf(), "")
    }

    fun getReceivedError(view: CommonWebView, errorCode: Int, description: String?, failingUrl: String?): String {
        return "${s.d(byteArrayOf(), "")}$view${s.d(byteArrayOf(), "")}$errorCode${s.d(byteArrayOf(), "")}$description${s.d(byteArrayOf(), "")}$failingUrl"
    }

}
