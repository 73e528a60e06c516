/*
 * Builds one engine per client with the chosen timeout and registers it for connect notifications.
 * decorateOkHttpClient routes OkHttp calls through a LongLinkInterceptor bound to that engine.
 */
package com.common.support.longlinkbasedhttp

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class LongLinkBasedHttpClient<KEY, ID>(longLink: LongLinkProxy<KEY, ID>, clientKey: KEY, requestTimeoutMills: Long = 0) {
    companion object {
        public const val DEFAULT_REQUEST_TIMEOUT: Long = 10000
        public var logTag = ""
        public var isLoggable = false
    }

    /**
     * A zero or negative timeout, including the default argument, falls back to 10000 ms.
     */
    private val timeout = if (requestTimeoutMills <= 0) DEFAULT_REQUEST_TIMEOUT else requestTimeoutMills
    private val httpEngine = HttpEngine(longLink, clientKey)
    private val longlinkInterceptor: LongLinkInterceptor<KEY, ID>


    init {
        val interceptor = LongLinkInterceptor(httpEngine)
        httpEngine.timeoutMills = timeout
        httpEngine.run()
        longlinkInterceptor = interceptor
        longLink.setLongLinkConnectedListener(httpEngine)
    }

    fun decorateOkHttpClient(okHttpClient: OkHttpClient, vararg interceptors: Interceptor): OkHttpClient {
        return okHttpClient.newBuilder().run {
            // Existing interceptors are dropped and the OkHttp timeouts are set to 0, which
            // disables them, so the engine's own timeout governs each call; the long-link
            // interceptor is added last.
            this.interceptors().clear()
            callTimeout(0, TimeUnit.MILLISECONDS)
            readTimeout(0, TimeUnit.MILLISECONDS)
            writeTimeout(0, TimeUnit.MILLISECONDS)
            interceptors.forEach {
                addInterceptor(it)
            }
            addInterceptor(longlinkInterceptor)
            build()
        }
    }
}
