/*
 * One call routed over the long link; its id stays null until execute copies in the send result's
 * id.
 */
package com.common.support.longlinkbasedhttp

public class HttpRequest<ID>(
        val requestPath: String,
        val needPending: Boolean = true,
        val body: ByteArray? = null,
        val label: String? = null
) {
    var id:ID? = null

    companion object {
        public const val HEADER_KEY_REQUEST_NEED_PENDING = "needPending"
        public const val HEADER_KEY_REQUEST_LABEL = "label"
    }
}
