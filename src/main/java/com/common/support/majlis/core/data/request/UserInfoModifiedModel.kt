/*
 * Turns the response to a profile-change request into a plain model. It keeps the success value
 * and reason, maps the ban type and region through TypeConstructor, and converts the expiry time.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UserInfoBanType

data class UserInfoModifiedModel(
        val success: Int,
        val banType: UserInfoBanType,
        val reason: String,
        val expireAtInMillis: Long,
        val regionType: RegionType
) {
    /**
     * Multiplying by 1000 turns the seconds value into milliseconds; for example, an expireAt of
     * 1700 becomes 1700000.
     */
    constructor (resp: HttpRoomProto.ModifyUserProfileResp) : this(
            success = resp.success,
            banType = TypeConstructor.createUserInfoBanType(resp.banType),
            reason = resp.reason,
            // expireAt is in seconds
            expireAtInMillis = resp.expireAt * 1000,
            regionType = TypeConstructor.createRegionType(resp.region)
    )
}
