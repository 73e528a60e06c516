package com.common.support.majlis.core.engine.micemoji

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.SendMicEmojiModel
import com.common.support.majlis.core.data.request.SendMicEmojiMsgResultModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.RoomExtraIds
import com.common.support.majlis.core.engine.sendRoomCommand
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/** Emojis shown on a mic seat: the user's own, and the ones the room's users send. */
class MicEmojiEngine {

    /** Shows [emojiId] on the user's mic seat, or in the room when the user is on no mic. */
    suspend fun sendMicEmoji(emojiId: Long): Response<SendMicEmojiMsgResultModel> {
        val me = MajlisCoreEngine.roomEngine?.childUserEngine?.userInfo
        val request = LongLinkClientProto.SaySticker.newBuilder()
            .setExpressionId(emojiId)
            .setMicOrder(me?.takeIf { it.isOnMic }?.micNum ?: RoomUserBean.INVALID_MIC_NUM)
            .build()
        val resp = sendRoomCommand(RoomExtraIds.SEND_MIC_EMOJI, request) { LongLinkClientProto.SayStickerRes.parseFrom(it) }
        return Response.createFrom(resp, resp.data?.let { SendMicEmojiMsgResultModel(it) })
    }

    /** Emojis sent in the room; micNum is -1 for one sent by a user on no mic. */
    fun sendMicEmojiFlow(): Flow<SendMicEmojiModel> = merge(
        NotificationPublisher.subscribe(RoomExtraIds.NOTIFY_MIC_EXPRESSION) { LongLinkClientProto.NotifyMicExpression.parseFrom(it) }
            .map { SendMicEmojiModel(it) },
        NotificationPublisher.subscribe(RoomExtraIds.NOTIFY_EXPRESSION) { LongLinkClientProto.NotifyExpression.parseFrom(it) }
            .map { SendMicEmojiModel(it) }
    )
}
