/*
 * Mutable result filled in by the engine; httpCode -1 marks a timeout and 1 a connection failure.
 */
package com.common.support.longlinkbasedhttp

class HttpResponse<ID>(val id: ID) {
    var httpCode = 0
    var message = ""
    var body:ByteArray? = null

    companion object {
        public const val CODE_TIMEOUT = -1
        public const val CODE_CONNECTION_ERROR = 1
    }
}
