package com.common.support.majlis.core.data.request

import androidx.annotation.Keep

/**
 * A system reward message (VIP or backpack reward) as the message shows it: its texts and all its items.
 */
@Keep
data class ChatSystemBackpackRewardModel(
    val contentLanguageList: List<SystemContentLanguageItemModel>,
    val allData: List<ChatSystemBackpackModel>
) {

    constructor(message: SystemRewardMessageModel) : this(
        message.contentLanguageList,
        message.getAllData().map { ChatSystemBackpackModel(it) }
    )
}
