/*
 * Holds a user's VIP profile built from the room service's level-info response, combining the
 * level summary, the rights list as equities, the upgrade-dialog flag and the rule, rights and
 * points page URLs.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.HttpRoomProto

/**
 * @Description: VIP信息
 */
data class VipInfoModel(
    val userId: Long,
    val nickname: String,
    val avatarUrl: String,
    val levelInfo: VipLevelInfoModel,
    val equities: List<VipEquityInfoModel>,

    val isShowUpgradeDialog: Boolean,//升级弹窗
    val vipRulesUrl: String,
    val vipEquityUrl: String,
    val vipPointsDetailsUrl: String,
) {
    /**
     * The rights item count is passed as the max level (five items gives level five, none gives
     * zero), and absent URLs become empty strings.
     */
    constructor(resp: HttpRoomProto.GetUserVipLevelInfoResp) : this(
        resp.userId,
        resp.name,
        resp.headerUrl,
        VipLevelInfoModel(resp.userVipScoreInfo, resp.vipLevelRightsItemList?.size?.toLong() ?: 0L),
        resp.vipLevelRightsItemList?.run { map {
            // Each rights item becomes one equity in the same order.
            VipEquityInfoModel(it)
        }} ?: emptyList(),
        resp.isShow,
        resp.vipRuleUrl ?: "",
        resp.vipRightUrl ?: "",
        resp.vipScoreUrl ?: "",
    )
}
