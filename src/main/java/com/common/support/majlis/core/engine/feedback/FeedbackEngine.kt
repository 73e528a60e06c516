/*
 * Serves the feedback web page: each public method calls one service, builds a Response from the
 * reply, and hands that Response and a data value to toJs. toJs renders them as the JSON string
 * the page reads. The class keeps no state between calls, so the methods can run in any order and
 * at the same time.
 */
package com.common.support.majlis.core.engine.feedback

import android.net.Uri

import com.common.support.majlis.core.engine.upload.UploadFileEngineImpl
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.ChatFeedBackType
import com.common.support.majlis.core.type.UploadType
import com.common.support.majlis.core.utils.runCatchingException

import org.json.JSONArray
import org.json.JSONObject

/**
 * Feedback and customer service for the feedback web page: each answer is the JSON the page gets,
 * `{"instanceId", "code", "message", "data"}`, where code 100000 is success.
 */
class FeedbackEngine internal constructor() {

    /** Uploads a picture for a feedback; data: its URL. */
    suspend fun uploadFeedbackPic(instanceId: Int, uri: Uri): String {
        // A fresh upload engine for each call; the finally destroys it even when the upload throws
        // or the coroutine is cancelled.
        val uploadEngine = UploadFileEngineImpl()
        return try {
            val response = uploadEngine.uploadWithTimeOut(UploadType.FEEDBACK, uri)
            toJs(instanceId, response, response.data)
        } finally {
            uploadEngine.destroy()
        }
    }

    /** The customer service's token for the user; data: the token. */
    suspend fun requestSmartToken(instanceId: Int): String {
        // The !! makes a null reply throw inside runCatchingException.
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.requestGetCustomerToken(HttpRoomProto.GetCustomerTokenReq.getDefaultInstance())!!
        }
        // A missing reply gives null data, which toJs writes as JSON null.
        val response = Response.createFrom(resp, resp.data?.token)
        return toJs(instanceId, response, response.data)
    }

    /** The feedback the user sent; data: a list of `{"type", "content", "imageUrls", "otherInfo", "createTime"}`. */
    suspend fun requestMyFeedback(instanceId: Int): String {
        val resp = runCatchingException {
            MajlisCoreNetService.chatHttpApi.getMyFeedback(HttpApiWebExtraProto.GetMyFeedBackReq.getDefaultInstance())!!
        }
        // Each proto item becomes one JSON object. A null reply leaves list null, so the page gets
        // "data": null, while a reply with no items gives an empty array.
        val list = resp.data?.feedBackListList?.let { items ->
            JSONArray().apply {
                items.forEach {
                    put(
                        JSONObject().put("type", it.type).put("content", it.content).put("imageUrls", it.imageUrls)
                            .put("otherInfo", it.otherInfo).put("createTime", it.createTime)
                    )
                }
            }
        }
        // The same JSONArray serves as the Response's data and as the data the page receives.
        return toJs(instanceId, Response.createFrom(resp, list), list)
    }

    /**
     * Whatever the outcome, the page reads only code and message from this answer.
     */
    suspend fun sendFeedback(instanceId: Int, type: ChatFeedBackType, content: String, imageUrls: String, otherInfo: String): String {
        val req = HttpApiWebExtraProto.CreateFeedBackReq.newBuilder().setType(type.value).setContent(content)
            .setImageUrls(imageUrls).setOtherInfo(otherInfo).build()
        val resp = runCatchingException { MajlisCoreNetService.chatHttpApi.createFeedback(req)!! }
        // Unit is the Response's data, but toJs gets null, so "data" is always JSON null here.
        return toJs(instanceId, Response.createFrom(resp, Unit), null)
    }

    /**
     * org.json drops a key whose value is null, so a null data is replaced by JSONObject.NULL to
     * keep the "data" key present.
     */
    private fun toJs(instanceId: Int, response: Response<*>, data: Any?): String = JSONObject()
        .put("instanceId", instanceId)
        .put("code", response.code)
        .put("message", response.message)
        .put("data", data ?: JSONObject.NULL)
        .toString()
}
