package com.common.support.longlinkbasedhttp

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * The last interceptor of a client decorated by [LongLinkBasedHttpClient]: instead of going to the
 * network, each call goes over the long link through [httpEngine]. An answer comes back as HTTP 200
 * whose body holds the long link's code, message and data ([LongLinkInterceptor.packBody]); a
 * timeout or a link that cannot send becomes an [IOException].
 */
class LongLinkInterceptor<KEY, ID>(private val httpEngine: HttpEngine<KEY, ID>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body?.let { requestBody ->
            Buffer().also { requestBody.writeTo(it) }.readByteArray()
        }
        val needPending = request.header(HttpRequest.HEADER_KEY_REQUEST_NEED_PENDING)?.toBoolean() ?: true
        val label = request.header(HttpRequest.HEADER_KEY_REQUEST_LABEL)
        val response = httpEngine.execute(HttpRequest(request.url.encodedPath, needPending, body, label))
        when (response.httpCode) {
            HttpResponse.CODE_TIMEOUT, HttpResponse.CODE_CONNECTION_ERROR -> throw IOException(response.message)
        }
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .body(packBody(response.httpCode, response.message, response.body ?: ByteArray(0))
                .toResponseBody(MEDIA_TYPE.toMediaType()))
            .build()
    }

    companion object {
        const val MEDIA_TYPE = "application/x-long-link"

        /** The code, the message and the data of an answer, in that order. */
        fun packBody(code: Int, message: String, data: ByteArray): ByteArray {
            val bytes = ByteArrayOutputStream()
            DataOutputStream(bytes).use {
                it.writeInt(code)
                it.writeUTF(message)
                it.writeInt(data.size)
                it.write(data)
            }
            return bytes.toByteArray()
        }
    }
}
