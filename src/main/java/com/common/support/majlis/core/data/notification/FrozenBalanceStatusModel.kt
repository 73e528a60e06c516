/*
 * Carries a frozen-balance status for one user, taken from a long-link user status change
 * notification.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.FrozenBalanceType
import com.common.support.majlis.core.type.TypeConstructor

data class FrozenBalanceStatusModel(
    val type: FrozenBalanceType,
    val userId: Long
) {

    /**
     * The raw status code is mapped to a FrozenBalanceType through TypeConstructor, and userId is
     * copied unchanged.
     */
    constructor(change: LongLinkClientProto.NotifyUserStatusChange): this(
        type = TypeConstructor.createFrozenBalanceType(change.status),
        userId = change.userId
    )
}
