/*
 * Holds a gift notification for a room and can build one from a long-link protobuf gift notice.
 * The secondary constructor turns each protobuf part into its model type. The base class gets the
 * message id as its id, the gift as its content and the sender as its user info.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomInfoModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.GiftNotificationType
import com.common.support.majlis.core.type.TypeConstructor

/**
 * originData is an internal var, so code in the same module can replace the stored raw payload
 * after construction.
 */
data class SendGiftModel(
    val gift: GiftModel,
    val room: RoomInfoModel,
    val srcUser: RoomUserTinyModel,
    val targetUser: RoomUserTinyModel,
    val notificationType: GiftNotificationType,
    val giftNameList: List<LanguageTextModel>,
    val msgId: String,
    internal var originData: String,
    val customGiftParams: List<Pair<String, String>>
): BaseRoomSendMsgModel(id = msgId, msgContent = gift, userInfo  = srcUser) {
  /**
   * A missing message id becomes an empty string and null gift-name entries are dropped. Only the
   * first customized-extra entry supplies key/value pairs, and if there is no such entry the list
   * is empty. ISO-8859-1 maps each byte to exactly one char, so the payload bytes can be recovered
   * unchanged.
   */
  constructor(
      gift: LongLinkClientProto.NotifySendDiamondGift
  ) : this(
      gift = GiftModel(gift.gift),
      room = RoomInfoModel(gift.room),
      srcUser = RoomUserTinyModel(gift.user),
      targetUser = RoomUserTinyModel(gift.toUser),
      notificationType = TypeConstructor.createGiftNotificationType(gift.hornTypeValue),
      giftNameList = gift.giftNameListList?.filterNotNull()?.map { LanguageTextModel(it) } ?: emptyList(),
      msgId = gift.msgId ?: "",
      // raw protobuf bytes kept as a Latin-1 string
      originData = gift.toByteArray().toString(Charsets.ISO_8859_1),
      customGiftParams = gift.customizedGiftExtraListList.getOrNull(0)
          ?.customizedGiftExtraItemList
          ?.map { it.key to it.value } ?: emptyList()
  )
}
