/*
 * Exposes the process-wide android.webkit CookieManager as a singleton that holds no state of its
 * own, since each method calls CookieManager.getInstance() afresh. The AndFlush variants run the
 * plain operation and then call flush() so cookies reach persistent storage. The set variants also
 * switch cookie acceptance on before writing.
 */
package com.common.support.webview.cookie

import android.annotation.TargetApi
import android.os.Build
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
object YLCookieManager {
    fun acceptCookie() = CookieManager.getInstance().acceptCookie()

    fun getCookie(url: String): String? = CookieManager.getInstance().getCookie(url)

    fun hasCookies() {
        CookieManager.getInstance().hasCookies()
    }

    fun removeAllCookies(callback: ValueCallback<Boolean>? = null) {
        CookieManager.getInstance().removeAllCookies(callback)
    }

    fun removeSessionCookies(callback: ValueCallback<Boolean>? = null) {
        CookieManager.getInstance().removeSessionCookies(callback)
    }

    fun setAcceptCookie(accept: Boolean) {
        CookieManager.getInstance().setAcceptCookie(accept)
    }

    fun setCookie(url: String, cookie: String, callback: ValueCallback<Boolean>? = null) {
        CookieManager.getInstance().setCookie(url, cookie, callback)
    }

    fun flush() {
        CookieManager.getInstance().flush()
    }

    fun removeAllCookiesAndFlush(callback: ValueCallback<Boolean>? = null) {
        removeAllCookies(callback)
        flush()
    }

    fun removeSessionCookiesAndFlush(callback: ValueCallback<Boolean>? = null) {
        removeSessionCookies(callback)
        flush()
    }

    /**
     * setAcceptCookie(true) changes the global accept setting, not only this write, so cookies
     * stay accepted after this returns.
     */
    fun setCookieAndFlush(url: String, cookie: String, callback: ValueCallback<Boolean>? = null) {
        setAcceptCookie(true)
        setCookie(url, cookie, callback)
        flush()
    }

    /**
     * The same callback goes to every setCookie call, so a list of three cookies triggers three
     * callback invocations, and an empty list writes nothing and never calls it.
     */
    fun setCookies(url: String, cookies: List<String>, callback: ValueCallback<Boolean>? = null) {
        val cookieManager = CookieManager.getInstance()
        cookies.forEach {
            cookieManager.setCookie(url, it, callback)
        }
    }

    fun setCookiesAndFlush(
        url: String,
        cookies: List<String>,
        callback: ValueCallback<Boolean>? = null
    ) {
        setAcceptCookie(true)
        setCookies(url, cookies, callback)
        flush()
    }


    fun acceptThirdPartyCookies(view: WebView) =
        CookieManager.getInstance().acceptThirdPartyCookies(view)

    fun setAcceptThirdPartyCookies(view: WebView, accept: Boolean) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(view, accept)
    }
}
