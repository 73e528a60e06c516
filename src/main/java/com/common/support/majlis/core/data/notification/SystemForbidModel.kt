/*
 * Has the same shape as SystemBlockUserModel, but is built from a NotifySystemUserBan message,
 * with each reason mapped to SystemBlockReasonModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import ijiami_SDK_Auth.s.s.s

data class SystemForbidModel(
    val expireAt: Long,
    val reasonList: List<SystemBlockReasonModel>,
) {
    constructor(ban: LongLinkClientProto.NotifySystemUserBan) : this(
        ban.expireAt,
        ban.reasonList?.filterNotNull()?.map { SystemBlockReasonModel(it) } ?: emptyList()
    )

    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}${expireAt}${s.d(byteArrayOf(), "")}${reasonList}"
    }

}
