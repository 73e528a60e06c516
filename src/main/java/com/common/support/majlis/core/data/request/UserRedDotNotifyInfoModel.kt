/*
 * Builds a model from a long-link push message that names a user and a red-dot type to show for
 * that user.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UserRedDotType

import ijiami_SDK_Auth.s.s.s

data class UserRedDotNotifyInfoModel(
    val userId: Long,
    val redDotType: UserRedDotType,
    val show: Boolean
) {

    /**
     * The message's type code goes through TypeConstructor.createUserRedDotType, and show is
     * always true here, so only the primary constructor can give false.
     */
    constructor(message: LongLinkClientProto.NotifyUserRedDotMessage) : this(
        userId = message.userId,
        redDotType = TypeConstructor.createUserRedDotType(message.redDotType),
        show = true
    )

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + userId +
                s.d(byteArrayOf(), "") + redDotType +
                s.d(byteArrayOf(), "") + show + ""
    }
}
