/*
 * Wraps the mic state from a long-link mic-up notice. The secondary constructor builds a MicBean
 * from the message's micUser, and toString appends that bean after an s.d result.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.MicBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import ijiami_SDK_Auth.s.s.s

data class UserOnMicModel(
    val mic: MicBean
) {

    constructor(up: LongLinkClientProto.NoticeUserMicUp) : this(
        mic = MicBean(up.micUser)
    )

    override fun toString(): String {
        return buildString {
            append(s.d(byteArrayOf(), ""))
            append(mic)
            append("")
        }
    }
}
