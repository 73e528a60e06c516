package com.common.support.majlis.core.engine.room

import com.common.support.majlis.core.engine.sendRoomCommand
import com.common.support.majlis.core.resp.Response
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Status of a long-link command the server carried out. */
internal const val COMMAND_SUCCESS = 1000

/** Status of an HTTP-style call the server carried out. */
internal const val HTTP_SUCCESS = 10000

/** Local code of what a user forbidden to speak in the room may not do. */
internal const val CODE_FORBIDDEN = 100007

/**
 * Sends the room command [msgHead] and makes its answer a Response: on success [map] turns what
 * [parser] read into the data, applying it to the room where the answer changes it.
 */
internal suspend fun <P, T> roomCommand(
    msgHead: Int,
    request: MessageLite,
    parser: (ByteString) -> P,
    map: (P) -> T?
): Response<T> {
    val resp = sendRoomCommand(msgHead, request, parser)
    return Response.createFrom(resp, if (resp.code == COMMAND_SUCCESS) resp.data?.let(map) else null)
}

/** A room command whose answer carries nothing the caller reads. */
internal suspend fun roomCommand(msgHead: Int, request: MessageLite): Response<Unit> =
    roomCommand(msgHead, request, { }) { }

private val exitRoomMessages = MutableSharedFlow<String>(extraBufferCapacity = 8)

/**
 * The server says this user is no longer in the room (code 301111): [msg] tells why; the open
 * room's exitRoomFlow hears it.
 */
fun sendExitRoomNotification(msg: String) {
    exitRoomMessages.tryEmit(msg)
}

internal fun exitRoomMessageFlow(): Flow<String> = exitRoomMessages
