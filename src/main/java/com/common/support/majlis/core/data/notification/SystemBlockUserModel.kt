/*
 * Wraps a NoticeSystemUserBlock long-link message in a model holding its expireAt and its reasons,
 * each turned into a SystemBlockReasonModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import ijiami_SDK_Auth.s.s.s

data class SystemBlockUserModel(
    val expireAt: Long, // 封号到期时间
    val reasonList: List<SystemBlockReasonModel>, // 封号原因列表
) {
    constructor(block: LongLinkClientProto.NoticeSystemUserBlock) : this(
        block.expireAt,
        block.reasonList?.filterNotNull()?.map { SystemBlockReasonModel(it) } ?: emptyList(),
    )

    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}${expireAt}${s.d(byteArrayOf(), "")}${reasonList}"
    }
}
