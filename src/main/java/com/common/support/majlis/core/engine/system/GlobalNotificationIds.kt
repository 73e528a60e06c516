package com.common.support.majlis.core.engine.system

/**
 * Ids (msgHead) of the server pushes of the session-wide engines (system, passport); the range
 * 4300–4399 is theirs. Their requests are all HTTP-style calls, so they have no command ids.
 */
object GlobalNotificationIds {
    /** NotifyUserLevelUpgrade → SystemEngine.userLevelUpgradeModelFlow */
    const val USER_LEVEL_UPGRADE = 4301

    /** NotifySystemUserBan → SystemEngine.systemForbidFlow */
    const val SYSTEM_USER_BAN = 4302

    /** NoticeSystemUserBlock → SystemEngine.systemBlockUserFlow */
    const val SYSTEM_USER_BLOCK = 4303

    /** NotifyPassportLevelReward → passportLevelFlowImpl */
    const val PASSPORT_LEVEL_REWARD = 4304

    /** NotifySystemBroadcast → SystemEngine.systemNotificationFlow */
    const val SYSTEM_BROADCAST = 4305
}
