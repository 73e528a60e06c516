package com.common.support.majlis.core.engine

import com.common.support.longlinkbasedhttppbconverter.LBProtoResponse
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite

/** What a command gets when the room link is down or does not answer: a network error. */
internal const val CODE_LINK_UNAVAILABLE = -198999

/**
 * Sends a long-link command on the room link and waits for its answer, which comes back like an
 * HTTP answer (1000 is success) so that [com.common.support.majlis.core.resp.Response.createFrom]
 * turns it into the engines' Response.
 */
internal suspend fun <P> sendRoomCommand(
    msgHead: Int,
    request: MessageLite,
    parser: (ByteString) -> P
): LBProtoResponse<P> {
    val answer = MajlisCoreNetService.roomNetService?.sendCommand(msgHead, request.toByteArray())
        ?: return LBProtoResponse(CODE_LINK_UNAVAILABLE, null, "")
    return LBProtoResponse(answer.status.code, parser(answer.body), answer.status.message)
}
