/*
 * Holds two red-dot flags read from a red-dot response, one for customer service and one for new
 * medals.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.HttpRoomProto

import ijiami_SDK_Auth.s.s.s

data class UserRedDotInfoModel(
    val showCustomsServiceDot: Boolean,
    val showMedalNewDot: Boolean
) {

    /**
     * customerNewFlag maps to showCustomsServiceDot and medalNewFlag maps to showMedalNewDot.
     */
    constructor(resp: HttpRoomProto.GetUserInfoRedDotResp) : this(
        showCustomsServiceDot = resp.customerNewFlag,
        showMedalNewDot = resp.medalNewFlag
    )

    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
                showCustomsServiceDot +
                s.d(byteArrayOf(), "") +
                showMedalNewDot + ""
    }
}
