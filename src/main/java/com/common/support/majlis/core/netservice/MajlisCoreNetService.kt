package com.common.support.majlis.core.netservice

import com.common.support.longlinkbasedhttp.LongLinkBasedHttpClient
import com.common.support.longlinkbasedhttppbconverter.LBProtoConverterFactory
import com.common.support.majlis.core.request.HttpApi
import com.common.support.majlis.core.request.NewHttpApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The SDK's two long links and the HTTP-style APIs carried over them. The room link carries the
 * room's commands and pushes; the IM link the private chat's. [create] makes them, [destroy] closes
 * them.
 */
object MajlisCoreNetService {

    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .build()

    @Volatile
    var roomNetService: LongLinkNetService? = null
        private set

    @Volatile
    var chatNetService: LongLinkNetService? = null
        private set

    lateinit var roomHttpApi: HttpApi
        private set
    lateinit var roomNewHttpApi: NewHttpApi
        private set
    lateinit var chatHttpApi: HttpApi
        private set
    lateinit var chatNewHttpApi: NewHttpApi
        private set

    fun create() {
        destroy()
        val room = LongLinkNetService(ROOM, okHttpClient)
        val chat = LongLinkNetService(CHAT, okHttpClient)
        roomHttpApi = api(room, ROOM)
        roomNewHttpApi = api(room, ROOM)
        chatHttpApi = api(chat, CHAT)
        chatNewHttpApi = api(chat, CHAT)
        roomNetService = room
        chatNetService = chat
    }

    fun destroy() {
        roomNetService?.disconnect()
        chatNetService?.disconnect()
        roomNetService = null
        chatNetService = null
    }

    /** The API over plain HTTP at [httpBaseUrl], for what runs before the long links exist. */
    fun hostHttpApi(httpBaseUrl: String): HttpApi = Retrofit.Builder()
        .baseUrl(httpBaseUrl.trimEnd('/') + "/")
        .client(okHttpClient)
        .addConverterFactory(LBProtoConverterFactory.create())
        .build()
        .create(HttpApi::class.java)

    private inline fun <reified T> api(link: LongLinkNetService, key: String): T = Retrofit.Builder()
        // Calls never reach this address: the long link's interceptor answers them.
        .baseUrl("http://long.link/")
        .client(LongLinkBasedHttpClient(link, key).decorateOkHttpClient(okHttpClient))
        .addConverterFactory(LBProtoConverterFactory.create())
        .build()
        .create(T::class.java)

    private const val ROOM = "room"
    private const val CHAT = "chat"
}
