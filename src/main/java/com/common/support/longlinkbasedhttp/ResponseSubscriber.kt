/*
 * Receives each long-link answer together with the id of its request.
 */
package com.common.support.longlinkbasedhttp

interface ResponseSubscriber<ID> {
    fun onNewResponse(id: ID, code: Int, data: ByteArray, message: String)
}
