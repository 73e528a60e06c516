package com.common.support.longlinkbasedhttp

import java.util.concurrent.ConcurrentHashMap

/**
 * The calls waiting for an answer, and the requests parked until the link comes back, by id.
 */
class RequestPool<ID> {
    private val calls = ConcurrentHashMap<ID, HttpCall<ID>>()
    private val pendingRequests = ConcurrentHashMap<ID, HttpRequest<ID>>()

    val allPendingRequests: List<HttpRequest<ID>>
        get() = pendingRequests.values.toList()

    fun put(id: ID, call: HttpCall<ID>) {
        calls[id] = call
    }

    fun remove(id: ID): HttpCall<ID>? = calls.remove(id)

    fun putPendingRequest(id: ID, request: HttpRequest<ID>) {
        pendingRequests[id] = request
    }

    fun removePendingRequest(id: ID) {
        pendingRequests.remove(id)
    }
}
