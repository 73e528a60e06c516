/*
 * Supplies one lazily built, shared OkHttpClient with a 20-second whole-call timeout, 10-second
 * connect, read and write timeouts, retry on connection failure and its own connection pool.
 */
package com.common.support.majlis.ui.download

import android.annotation.SuppressLint

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

@SuppressLint("StaticFieldLeak")
object HttpService {

    private val mDefaultClient by lazy { createBuilderInner() }

    private fun createBuilderInner(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            callTimeout(20L, TimeUnit.SECONDS)
            connectTimeout(10L, TimeUnit.SECONDS)
            readTimeout(10L, TimeUnit.SECONDS)
            writeTimeout(10L, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            connectionPool(ConnectionPool())
        }.build()
    }

    /**
     * Every caller gets the same client instance.
     */
    fun getDefaultClient(): OkHttpClient = mDefaultClient
}
