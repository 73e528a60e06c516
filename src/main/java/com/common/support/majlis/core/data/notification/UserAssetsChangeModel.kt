/*
 * Records which balances a NotifyUserAssetChange message touched, so listeners know whether gold,
 * diamonds or both changed.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class UserAssetsChangeModel(val isGoldChange: Boolean, val isDiamondChange: Boolean, val isServerNotification: Boolean = false) {
    /**
     * For coinType, 0 marks both balances, 1 gold only and 2 diamonds only; other values mark
     * neither.
     */
    constructor(change: LongLinkClientProto.NotifyUserAssetChange) : this(change.coinType == 0 || change.coinType == 1,
                                                                          change.coinType == 0 || change.coinType == 2,
                                                                          true)
}
