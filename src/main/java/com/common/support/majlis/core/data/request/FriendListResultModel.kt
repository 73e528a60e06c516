/*
 * Holds the converted friend relations together with the server's friend total and friend limit.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto

data class FriendListResultModel(
    val friendList: List<UserRelationModel>,
    val quantityLimit: Int,
    val friendQuantity: Int,
) {
    /**
     * Null entries are skipped, and a null relations list gives an empty list.
     */
    constructor(resp: HttpApiWebExtraProto.FindFriendListResp) : this(
        resp.relationsList?.filterNotNull()?.map { UserRelationModel(it) } ?: emptyList(),
        resp.upperLimit,
        resp.total
    )
}
