/*
 * Carries a privacy-policy update time and flag, copied field by field from a
 * GetUserPrivacyPolicyInfoResp so they can travel as a Parcelable.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class PrivacyUpdateModel(
    val updateUnix: Long,
    val newFlag: Boolean
) : Parcelable {

    constructor(resp: HttpRoomProto.GetUserPrivacyPolicyInfoResp) : this(
        updateUnix = resp.updateUnix,
        newFlag = resp.newFlag
    )
}
