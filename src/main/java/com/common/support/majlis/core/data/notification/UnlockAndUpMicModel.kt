/*
 * Holds the mic entry from a NotifyMicUnlockAndUp message after converting it to MicBean, and
 * keeps no other data.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.MicBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import ijiami_SDK_Auth.s.s.s

data class UnlockAndUpMicModel(
    val userMic: MicBean,
) {
    constructor(up: LongLinkClientProto.NotifyMicUnlockAndUp) : this(
        MicBean(up.micUser)
    )

    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}${userMic}"
    }
}
