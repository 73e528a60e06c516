/*
 * Converts an account status response into a plain model holding the block flag, the block reason
 * and the frozen-balance state.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.FrozenBalanceType
import com.common.support.majlis.core.type.TypeConstructor

data class UserAccountStatusModel(
    val isBlock: Boolean,
    val blockReason: String,
    val frozenBalanceStatus: FrozenBalanceType
) {
    /**
     * Any nonzero blockStatus counts as blocked, so 2 gives true and only 0 gives false.
     */
    constructor(resp: HttpRoomProto.GetAccountStatusResp) : this(
        isBlock = resp.blockStatus != 0,
        blockReason = resp.blockReason.orEmpty(),
        frozenBalanceStatus = TypeConstructor.createFrozenBalanceType(resp.frozenStatus)
    )
}
