/*
 * Turns a long-link batch gift notification into a room message model, passing its message id,
 * gift and sender to BaseRoomSendMsgModel as id, content and user info. The batch type becomes two
 * flags: at most one is true, and both are false for any other type. Null repeated fields become
 * empty lists, and custom gift parameters keep one pair list per extra entry.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomInfoModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.GiftNotificationType
import com.common.support.majlis.core.type.TypeConstructor

/**
 * ISO-8859-1 maps each byte to exactly one char, so encoding originData back with that charset
 * gives the serialized notification bytes unchanged. It is a var, so code in the same module can
 * reassign it.
 */
data class BatchSendGiftModel(
    val gift: GiftModel,
    val room: RoomInfoModel,
    val srcUser: RoomUserTinyModel,
    val targetUserIds: List<Long>,
    val isAllOnMic: Boolean,
    val isAllInRoom: Boolean,
    val notificationType: GiftNotificationType,
    val giftNameList: List<LanguageTextModel>,
    val msgId: String,
    internal var originData: String, // latin-1
    val customGiftParams: List<List<Pair<String, String>>>,
) : BaseRoomSendMsgModel(
    id = msgId,
    msgContent = gift,
    userInfo = srcUser
) {
    // Builds the model from a long-link batch gift notification; the raw message is kept as latin-1 text.
    constructor(gift: LongLinkClientProto.NotifyBatchSendDiamondGift) : this(
        gift = GiftModel(gift.gift),
        room = RoomInfoModel(gift.room),
        srcUser = RoomUserTinyModel(gift.user),
        targetUserIds = gift.toUserIdsList?.filterNotNull() ?: emptyList(),
        isAllOnMic = gift.bType == LongLinkClientProto.BathType.OnMic,
        isAllInRoom = gift.bType == LongLinkClientProto.BathType.InRoom,
        notificationType = TypeConstructor.createGiftNotificationType(gift.hornTypeValue),
        giftNameList = gift.giftNameListList?.filterNotNull()?.map { LanguageTextModel(it) }
            ?: emptyList(),
        msgId = gift.msgId,
        originData = String(gift.toByteArray(), Charsets.ISO_8859_1),
        customGiftParams = gift.customizedGiftExtraListList.map { list ->
            list.customizedGiftExtraItemList?.map {
                // Each extra item becomes a key to value pair, kept in list order.
                it.key to it.value
            } ?: emptyList()
        }
    )
}
