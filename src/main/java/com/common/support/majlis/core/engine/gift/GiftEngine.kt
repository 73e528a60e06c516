package com.common.support.majlis.core.engine.gift

import com.common.support.majlis.core.data.notification.BatchSendGiftModel
import com.common.support.majlis.core.data.notification.SendGiftModel
import com.common.support.majlis.core.data.request.BackpackGiftItemModel
import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.core.data.request.ReqGiftResultModel
import com.common.support.majlis.core.data.request.SendGiftInRoomRespModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.RoomExtraIds
import com.common.support.majlis.core.engine.sendRoomCommand
import com.common.support.majlis.core.engine.weeklygift.WeeklyGiftEngine
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.GiftType
import com.common.support.majlis.core.utils.runCatchingException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The gift catalogue, and gifts sent in the room the user is in. The server takes each gift's price
 * from the sender's balance; a balance that is too low comes back as
 * [com.common.support.majlis.core.resp.RespCode.isBalanceNotEnough].
 */
class GiftEngine {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The catalogue's lists as last loaded by [requestAllGifts]. */
    @Volatile
    var classicGifts: List<GiftModel> = emptyList()
        private set

    @Volatile
    var memberGifts: List<GiftModel> = emptyList()
        private set

    @Volatile
    var vipGifts: List<GiftModel> = emptyList()
        private set

    suspend fun requestAllGifts(): Response<ReqGiftResultModel> {
        val resp = runCatchingException {
            MajlisCoreNetService.roomHttpApi.propList(HttpApiWebExtraProto.PropListReq.getDefaultInstance())!!
        }
        val result = resp.data?.let { ReqGiftResultModel(it) }
        val response = Response.createFrom(resp, result)
        if (response.isSuccess && result != null) {
            classicGifts = result.classicGiftList
            memberGifts = result.memberGiftList
            vipGifts = result.vipGiftList
        }
        return response
    }

    /** Loads the catalogue again (its names follow the user's language). */
    fun updateAllGifts() {
        scope.launch { requestAllGifts() }
    }

    /** The gifts in the user's backpack, with how many of each. */
    suspend fun requestBackpackGifts(): Response<List<BackpackGiftItemModel>> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.requestBackpackGiftList(HttpRoomProto.GetUserGiftPropReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.listList?.map { BackpackGiftItemModel(it) })
    }

    /** Whether the gift backpack has something the user has not seen. */
    suspend fun requestBackpackRedPointStatus(): Response<Boolean> {
        val resp = runCatchingException {
            MajlisCoreNetService.roomNewHttpApi.requestGiftBackpackRedPoint(HttpRoomProto.GetGiftPackRedDotReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.redDot)
    }

    suspend fun sendGiftInRoom(sendToUserId: Long, giftConfigId: Long, count: Int): Response<SendGiftInRoomRespModel> {
        val request = LongLinkClientProto.SendDiamondGift.newBuilder()
            .setToUserId(sendToUserId)
            .setGiftId(giftConfigId)
            .setNumber(count)
            .build()
        val resp = sendRoomCommand(RoomExtraIds.SEND_GIFT, request) { LongLinkClientProto.SendDiamondGiftRes.parseFrom(it) }
        return Response.createFrom(resp, resp.data?.let { SendGiftInRoomRespModel(it) })
    }

    /** The kind of gift is the catalogue's; the server knows it from the gift's id. */
    suspend fun sendGiftInRoom(sendToUserId: Long, giftConfigId: Long, giftType: GiftType, count: Int): Response<SendGiftInRoomRespModel> =
        sendGiftInRoom(sendToUserId, giftConfigId, count)

    /** Sends [count] of the gift to each user on a mic (as this room's mic list shows them). */
    suspend fun sendGiftAllOnMic(giftConfigId: Long, count: Int): Response<SendGiftInRoomRespModel> {
        val onMic = MajlisCoreEngine.roomEngine?.childMicEngine?.onMicUserList.orEmpty().map { it.id }
        return batchSendGift(giftConfigId, count, LongLinkClientProto.BathType.OnMic, onMic)
    }

    /** Sends [count] of the gift to each other user in the room. */
    suspend fun sendGiftAllInRoom(giftConfigId: Long, count: Int): Response<SendGiftInRoomRespModel> =
        batchSendGift(giftConfigId, count, LongLinkClientProto.BathType.InRoom, emptyList())

    private suspend fun batchSendGift(
        giftConfigId: Long,
        count: Int,
        type: LongLinkClientProto.BathType,
        toUserIds: List<Long>
    ): Response<SendGiftInRoomRespModel> {
        val request = LongLinkClientProto.BatchSendDiamondGift.newBuilder()
            .setGiftId(giftConfigId)
            .setNumber(count)
            .setBType(type)
            .addAllToUserIds(toUserIds)
            .build()
        val resp = sendRoomCommand(RoomExtraIds.BATCH_SEND_GIFT, request) { LongLinkClientProto.BatchSendDiamondGiftRes.parseFrom(it) }
        return Response.createFrom(resp, resp.data?.let { SendGiftInRoomRespModel(it) })
    }

    /** Gifts sent to one user in the room, the user's own included. */
    fun sendGiftFlow(): Flow<SendGiftModel> =
        NotificationPublisher.subscribe(RoomExtraIds.NOTIFY_GIFT) { LongLinkClientProto.NotifySendDiamondGift.parseFrom(it) }
            .map { SendGiftModel(it) }

    /** Gifts sent to everyone on a mic or in the room. */
    fun batchSendGiftFlow(): Flow<BatchSendGiftModel> =
        NotificationPublisher.subscribe(RoomExtraIds.NOTIFY_BATCH_GIFT) { LongLinkClientProto.NotifyBatchSendDiamondGift.parseFrom(it) }
            .map { BatchSendGiftModel(it) }

    fun createWeeklyGiftEngine(): WeeklyGiftEngine = WeeklyGiftEngine()
}
