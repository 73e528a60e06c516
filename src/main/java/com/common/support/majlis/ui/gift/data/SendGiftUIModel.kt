/*
 * Turns a single-target or batch gift notification into one shape for the UI. A single send
 * becomes one-element lists of target ids and custom params, with both group flags false. A batch
 * send keeps its lists and flags, and its target name becomes a localized group label.
 */
package com.common.support.majlis.ui.gift.data

import com.common.support.majlis.core.data.notification.BatchSendGiftModel
import com.common.support.majlis.core.data.notification.GiftModel
import com.common.support.majlis.core.data.notification.LanguageTextModel
import com.common.support.majlis.core.data.notification.SendGiftModel
import com.common.support.majlis.core.data.request.RoomInfoModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.type.GiftNotificationType
import com.common.support.majlis.ui.R
import com.common.support.utils.string

/**
 * The primary constructor is private, so instances come only from the two notification models
 * below.
 */
class SendGiftUIModel private constructor(
    val gift: GiftModel,
    val room: RoomInfoModel,
    val srcUser: RoomUserTinyModel,
    val targetUserName: String,
    val targetUserIds: List<Long>,
    val isAllOnMic: Boolean,
    val isAllInRoom: Boolean,
    val notificationType: GiftNotificationType,
    val giftNameList: List<LanguageTextModel>,
    val msgId: String,
    val customGiftParams: List<List<Pair<String, String>>>,
) {
    /**
     * The single target id and its one custom-param list are each wrapped in a list, so either
     * source can be read through the same list fields.
     */
    constructor(model: SendGiftModel) : this(
        gift = model.gift,
        room = model.room,
        srcUser = model.srcUser,
        targetUserName = model.targetUser.nickname,
        targetUserIds = listOf(model.targetUser.id),
        isAllOnMic = false,
        isAllInRoom = false,
        notificationType = model.notificationType,
        giftNameList = model.giftNameList,
        msgId = model.msgId,
        customGiftParams = listOf(model.customGiftParams)
    )

    constructor(model: BatchSendGiftModel) : this(
        gift = model.gift,
        room = model.room,
        srcUser = model.srcUser,
        targetUserName = string(if (model.isAllOnMic) R.string.majlis_all_on_mic else R.string.majlis_all_in_room),
        targetUserIds = model.targetUserIds,
        isAllOnMic = model.isAllOnMic,
        isAllInRoom = model.isAllInRoom,
        notificationType = model.notificationType,
        giftNameList = model.giftNameList,
        msgId = model.msgId,
        customGiftParams = model.customGiftParams
    )
}
