package com.common.support.majlis.core.engine.user

/**
 * Ids of the pushes of the user's area (the user's own profile, wallet, VIP and red dots), all on
 * the IM link. The area has no long-link commands: its requests are HTTP-style calls.
 */
object UserNotificationIds {
    /** NotifyUserAssetChange: a balance changed (coinType 0 both, 1 gold, 2 diamonds). */
    const val ASSET_CHANGE = 4700

    /** NotifyUserStatusChange: the frozen state of the user's balance changed. */
    const val FROZEN_STATUS_CHANGE = 4701

    /** NotifyRoomUserKick: the user was put out of the room because the balance was frozen for a refund. */
    const val FROZEN_BALANCE_KICK = 4702

    /** NotifyUserRoyalLevelChange: the user's VIP level changed. */
    const val VIP_CHANGE = 4703

    /** NotifyUserInfoChange: the user's profile changed. */
    const val USER_INFO_CHANGE = 4704

    /** NotifyUserRedDotMessage: a red dot (medal, customer service) is to be shown. */
    const val RED_DOT = 4705

    /** The user's account was deleted; no body. */
    const val ACCOUNT_DELETED = 4706
}
