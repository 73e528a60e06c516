/*
 * Turns long-link messages into blocking request and response calls. execute sends a request,
 * registers an HttpCall under the returned id, and suspends on a job that otherwise expires after
 * timeoutMills. Subscribed responses are queued to the worker, whose doTask fills the matching
 * response and cancels that job. Pending requests are sent again when the link reconnects.
 */
package com.common.support.longlinkbasedhttp

import com.common.support.longlinkbasedhttp.log.logD
import com.common.support.utils.Worker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class HttpEngine<KEY, ID>(
        private val longLink: LongLinkProxy<KEY, ID>,
        key: KEY
):Worker<HttpResponse<out ID>>(longLinkBasedHttpScope), LongLinkConnectedListener {

    /**
     * Milliseconds that execute waits for a reply; the client overwrites this with its configured
     * timeout.
     */
    var timeoutMills: Long = 10000
    private val requestPool = RequestPool<ID>()
    private val subTag: String = HttpEngine::class.java.simpleName


    init {
        // Incoming responses are only queued here; matching them to calls happens later in doTask
        // on the worker.
        longLink.subscribeResponse(key, object : ResponseSubscriber<ID> {
            override fun onNewResponse(id: ID, code: Int, data: ByteArray, message: String) {
                enqueueTask(HttpResponse<ID>(id).apply {
                    httpCode = code
                    body = data
                    this.message = message
                })
            }
        })
    }

    override fun onConnected() {
        // After a reconnect, requests that were stored as pending are sent again.
        requestPool.allPendingRequests.forEach {
            packAndSendRequest(it)
        }
    }

    override suspend fun doTask(work: HttpResponse<out ID>) {
        // A response whose id is no longer in the pool, because it timed out or is unknown, is
        // dropped.
        synchronized(requestPool) {
            requestPool.remove(work.id)?.let { call ->
                logD(LongLinkBasedHttpClient.logTag) {"$subTag : Processing response! {ResponseId: ${work.id}, HttpCode: ${work.httpCode}, HttpMessage: ${work.message}}"}
                call.response.run {
                    httpCode = work.httpCode
                    body = work.body
                    message = work.message
                }
                // Cancelling the waiting job makes await in execute throw, which ends the wait
                // early with the filled response.
                if (call.waitingResponseJob.isActive) {
                    call.waitingResponseJob.cancel()
                }
            }
        }
    }

    private fun packAndSendRequest(request: HttpRequest<ID>): SendResult<ID> {
        return longLink.sendRequest(request.requestPath, request.body, request.label)
    }

    @Throws(InterruptedException::class)
    fun execute(request: HttpRequest<ID>):HttpResponse<ID> {
        return runBlocking(longLinkBasedHttpScope.coroutineContext) {
            val sendResult: SendResult<ID>
            val response: HttpResponse<ID>
            val waitingJob: Deferred<Unit>
            // Sending and registering happen under the pool lock, so doTask cannot look up this id
            // before the call is stored.
            synchronized(requestPool) {
                sendResult = packAndSendRequest(request)
                response = HttpResponse<ID>(sendResult.id).apply {
                    request.id = sendResult.id
                    logD(LongLinkBasedHttpClient.logTag) {"$subTag : Request sent! {id: ${sendResult.id}, path: ${request.requestPath}, sendResult: $sendResult}"}
                    // On FAILURE the call returns at once with code 1 and is never registered.
                    if (sendResult.result == Result.FAILURE) {
                        httpCode = HttpResponse.CODE_CONNECTION_ERROR
                        message = "LongLink Service is not available!"
                        return@runBlocking this
                    }
                    if (request.needPending && sendResult.result == Result.PENDING) requestPool.putPendingRequest(sendResult.id, request)
                }

                // Completes after the timeout unless cancelled by an incoming response
                waitingJob = async { delay(timeoutMills) }
                val call = HttpCall(request, response, waitingJob)
                requestPool.put(sendResult.id, call)
            }
            try {
                waitingJob.await()
                // If the delay finished but a response had already removed the call, that path is
                // treated like cancellation and no timeout is recorded.
                synchronized(requestPool) { requestPool.remove(sendResult.id) } ?: throw CancellationException()
                logD(LongLinkBasedHttpClient.logTag) {"$subTag : Request Timeout! {id: ${sendResult.id}, path: ${request.requestPath}}"}
                response.httpCode = HttpResponse.CODE_TIMEOUT
                response.message = "Request timeout"
            } catch (e: CancellationException) {}
            // Both pools are cleared for this id whichever way the wait ended.
            requestPool.remove(sendResult.id)
            requestPool.removePendingRequest(sendResult.id)
            response
        }
    }
}
