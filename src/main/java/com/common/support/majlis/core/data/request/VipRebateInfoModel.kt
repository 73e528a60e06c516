/*
 * Turns a royal-info response into VIP state that can answer whether the user is VIP and how much
 * rebate a cost earns.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.protobuf.HttpRoomProto

data class VipRebateInfoModel(
        val vipLevel: Long,
        val vipScore: Long,
        val rebateRemainTimes: Long,
        val rebateRatio: Long,
        val expireTimeInMillis: Long
    )
{
    /**
     * The response timestamp is multiplied by 1000 to give milliseconds, so 60 becomes 60000.
     */
    constructor(resp: HttpRoomProto.GetRoyalInfoResp) : this(resp.royalLevel, resp.score, resp.rebateNum, resp.rebateRate, resp.expireTimestamp * 1000)

    fun isVip() = vipLevel >= VipLevelConstants.minLevel()

    /**
     * The ratio is a percentage and integer division drops the remainder: cost 150 at ratio 15
     * gives 2250 / 100 = 22.
     */
    fun calculateRebateAmount(cost: Int) = cost * rebateRatio / 100
}
