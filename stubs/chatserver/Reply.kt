// Stand-in for the SDK's chat server: a handler's answer to one request.
package chatserver

import com.google.protobuf.MessageLite

/** A status code with its message, and the bytes of the answer message (empty: the default one). */
class Reply(val code: Int, val message: String = "", val body: ByteArray = ByteArray(0)) {

    companion object {
        /** Success of an HTTP-style call (`/api/…`, `/router/…`, `/mock/…`). */
        const val HTTP_SUCCESS = 10000

        /** Success of a long-link command and of the auth. */
        const val COMMAND_SUCCESS = 1000

        fun http(answer: MessageLite) = Reply(HTTP_SUCCESS, "", answer.toByteArray())

        fun command(answer: MessageLite) = Reply(COMMAND_SUCCESS, "", answer.toByteArray())
    }
}
