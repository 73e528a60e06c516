/*
 * Carries the new level and reward details from a NotifyUserLevelUpgrade message.
 */
package com.common.support.majlis.core.data.notification

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so the model can travel in a Bundle or Intent between
 * screens.
 */
@Parcelize
data class UserLevelUpgradeModel(
    val levelId: Int,
    val rewardType: Int,
    val rewardName: String,
    val rewardUrl: String,
    val rewardGif: String,
) : Parcelable {
    /**
     * All five fields are copied straight from the proto, with no checks on the reward strings.
     */
    constructor(upgrade: LongLinkClientProto.NotifyUserLevelUpgrade) : this(upgrade.levelId,
                                                                            upgrade.rewardType,
                                                                            upgrade.rewardName,
                                                                            upgrade.rewardUrl,
                                                                            upgrade.rewardGif)
}
