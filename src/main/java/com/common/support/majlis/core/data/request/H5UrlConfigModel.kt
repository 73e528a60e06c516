/*
 * Holds the URLs of in-app web pages as one Parcelable value, built either from a GetH5PageUrlResp
 * server response through the secondary constructor or from that message's default instance
 * through createDefault. Parcelize generates the parcel code from the primary constructor's
 * properties, so the object can be passed in a Bundle.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetH5PageUrlResp
import kotlinx.parcelize.Parcelize

@Parcelize
data class H5UrlConfigModel(
    val levelUrl: String,
    val customerUrl: String,
    val medalUrl: String,
    val weeklyStarUrl: String,
    val roomLevelUrl: String,
    val memberGroupRuleUrl: String,
    val firstRechargeRewardUrl: String,
    val roomSalaryRewardUrl: String,
    val roomTypeUpgradeUrl: String,
    val userAgreementUrl: String,
    val privacyPolicyUrl: String,
    val passportUrl: String,
    val roomMemberGroupExplainUrl: String,
) : Parcelable {

    /**
     * Maps response fields one by one: weekStarUrl becomes weeklyStarUrl and roomWageUrl becomes
     * roomSalaryRewardUrl. Most fields fall back to an empty string when the getter yields null.
     */
    constructor(resp: GetH5PageUrlResp):this(
        levelUrl = resp.levelUrl?:"",
        customerUrl = resp.customerUrl?:"",
        medalUrl = resp.medalUrl?:"",
        weeklyStarUrl = resp.weekStarUrl?:"",
        roomLevelUrl = resp.roomLevelUrl?: "",
        memberGroupRuleUrl = resp.memberGroupRuleUrl?:"",
        firstRechargeRewardUrl = resp.firstRechargeRewardUrl?:"",
        roomSalaryRewardUrl = resp.roomWageUrl?:"",
        roomTypeUpgradeUrl = resp.roomTypeUpgradeUrl?:"",
        userAgreementUrl = resp.userAgreementUrl?:"",
        privacyPolicyUrl = resp.privacyPolicyUrl?:"",
        passportUrl = resp.passportUrl,
        roomMemberGroupExplainUrl = resp.roomMemberGroupExplainUrl
    )
    companion object{
        // Builds an instance from the protobuf default message, for use before any server response
        // is available.
        fun createDefault():H5UrlConfigModel{
            return H5UrlConfigModel(GetH5PageUrlResp.getDefaultInstance())
        }
    }
}
