/*
 * Turns a long-link royal level change notice into a model holding the user id, a VipChangeType,
 * the level and the expiry time. The secondary constructor maps changeType through TypeConstructor
 * and copies the id and level unchanged.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.VipChangeType

import ijiami_SDK_Auth.s.s.s

data class UserVipChangeModel(
    val userId: Long,
    val type: VipChangeType,
    val vipLevel: Long,
    val expireTimeInMillis: Long
) {

    /**
     * endUnix is treated as seconds and multiplied by 1000 to give milliseconds, so 60 becomes
     * 60000.
     */
    constructor(change: LongLinkClientProto.NotifyUserRoyalLevelChange) : this(
        userId = change.userId,
        type = TypeConstructor.createVipChangeType(change.changeType),
        vipLevel = change.royalLevel,
        expireTimeInMillis = change.endUnix * 1000
    )

    /**
     * Appends the four fields in declaration order, each after an s.d result.
     */
    override fun toString(): String {
        return buildString {
            append(s.d(byteArrayOf(), ""))
            append(userId)
            append(s.d(byteArrayOf(), ""))
            append(type)
            append(s.d(byteArrayOf(), ""))
            append(vipLevel)
            append(s.d(byteArrayOf(), ""))
            append(expireTimeInMillis)
            append("")
        }
    }
}
