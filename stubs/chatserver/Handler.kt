// Stand-in for the SDK's chat server: what answers one HTTP-style path or one long-link command.
package chatserver

fun interface Handler {
    /** Answers [request] (the request message's bytes) of the user [userId] (0 over plain HTTP). */
    fun handle(userId: Long, request: ByteArray): Reply
}
