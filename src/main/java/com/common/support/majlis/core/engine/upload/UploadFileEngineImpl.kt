/*
 * Reads a picked file into memory, asks the server where to store it, then PUTs the bytes there
 * with OkHttp and answers the address the file can be seen at. uploadWithTimeOut runs the whole
 * sequence inside runCatchingException with a 60-second limit. put adds each running OkHttp call
 * to a shared set so destroy can cancel it from another thread. The file's MIME type chooses both
 * the suffix sent to the server and the media type of the PUT.
 */
package com.common.support.majlis.core.engine.upload

import android.net.Uri
import android.webkit.MimeTypeMap
import com.common.support.longlinkbasedhttppbconverter.LBProtoResponse
import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.data.request.UploadInfoModel
import com.common.support.majlis.core.engine.room.HTTP_SUCCESS
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.UploadType
import com.common.support.majlis.core.utils.runCatchingException
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads in two steps: the server gives the address to put the file at and the address it will be
 * seen at (GetS3UploadInfoV2), then the file's bytes are PUT to the first.
 */
class UploadFileEngineImpl : UploadFileEngine {

    private val client = OkHttpClient()
    /**
     * Calls still running; the set copies on write, so destroy can walk it while put adds or
     * removes calls.
     */
    private val calls = CopyOnWriteArraySet<Call>()

    override suspend fun uploadWithTimeOut(type: UploadType, uri: Uri): Response<String> {
        val resp = runCatchingException(UPLOAD_TIMEOUT) {
            val resolver = MajlisCoreInternal.application.contentResolver
            // The resolver's answer comes first, then a guess from the URI's extension, then the
            // generic binary type.
            val mime = resolver.getType(uri) ?: MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString())) ?: DEFAULT_MIME
            val bytes = withContext(Dispatchers.IO) {
                // The file is read before any network call, so a file that cannot be opened costs
                // no server request; a SecurityException becomes an IOException, like a stream
                // that cannot be opened.
                try {
                    resolver.openInputStream(uri)?.use { it.readBytes() }
                } catch (e: SecurityException) {
                    throw IOException(e)
                } ?: throw IOException("cannot open $uri")
            }
            val suffix = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: ""
            val req = HttpApiWebProto.GetS3UploadInfoReq.newBuilder().setUploadType(type.ordinal).setSuffix(suffix).build()
            val info = MajlisCoreNetService.chatHttpApi.s3UploadInfo(req)!!
            val data = info.data
            // A failed or empty server answer keeps the server's own code and message, and the PUT
            // is skipped.
            if (info.code != HTTP_SUCCESS || data == null) {
                return@runCatchingException LBProtoResponse(info.code, null, info.message)
            }
            val model = UploadInfoModel(data)
            val status = put(model.awsAddress, bytes, mime)
            // Any 2xx status counts as stored; for example, 403 gives CODE_HTTP_ERROR with the
            // message "HTTP 403".
            if (status in 200..299) {
                LBProtoResponse(HTTP_SUCCESS, model.fileUrl, "")
            } else {
                LBProtoResponse(CODE_HTTP_ERROR, null, "HTTP $status")
            }
        }
        return Response.createFrom(resp, resp.data)
    }

    /** PUTs [bytes] to [url]; answers the HTTP status. */
    private suspend fun put(url: String, bytes: ByteArray, mime: String): Int {
        val call = client.newCall(Request.Builder().url(url).put(bytes.toRequestBody(mime.toMediaTypeOrNull())).build())
        calls.add(call)
        return try {
            // Cancelling the waiting coroutine cancels the OkHttp call. A failure resumes it with
            // the IOException, and a response is closed once its status is read.
            suspendCancellableCoroutine { continuation ->
                continuation.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) = continuation.resumeWithException(e)

                    override fun onResponse(call: Call, response: okhttp3.Response) =
                        response.use { continuation.resume(it.code) }
                })
            }
        } finally {
            // The call is removed whether the PUT succeeded, failed or was cancelled, so the set
            // keeps no finished calls.
            calls.remove(call)
        }
    }

    override fun destroy() {
        calls.forEach { it.cancel() }
        calls.clear()
    }

    private companion object {
        const val UPLOAD_TIMEOUT = 60_000L
        const val DEFAULT_MIME = "application/octet-stream"

        /** The same code as an HTTP error of a call (runCatchingException). */
        const val CODE_HTTP_ERROR = -198998
    }
}
