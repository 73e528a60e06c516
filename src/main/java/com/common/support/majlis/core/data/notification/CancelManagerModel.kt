/*
 * Keeps only the user id from a NotifyRoomManagerDown long-link message, and its secondary
 * constructor does that one-field copy.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import ijiami_SDK_Auth.s.s.s

data class CancelManagerModel(
    val userId: Long,
) {
    constructor(down: LongLinkClientProto.NotifyRoomManagerDown) : this(
        userId = down.userId
    )

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + userId
    }
}
