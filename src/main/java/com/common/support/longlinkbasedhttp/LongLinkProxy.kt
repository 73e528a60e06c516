package com.common.support.longlinkbasedhttp

/**
 * A long link that carries HTTP-style requests: [sendRequest] sends one and gives its id, and the
 * answers reach the subscriber of the client [KEY] with the same id.
 */
interface LongLinkProxy<KEY, ID> {
    fun subscribeResponse(key: KEY, subscriber: ResponseSubscriber<ID>)

    fun sendRequest(path: String, body: ByteArray?, label: String?): SendResult<ID>

    fun setLongLinkConnectedListener(listener: LongLinkConnectedListener)
}
