package com.common.support.majlis.core.engine.store

import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.request.BagGoodsModel
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.request.NotificationLocalRequestId
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.core.utils.runCatchingException

/**
 * The store: its goods by type, buying (the server takes the price from the user's balance), wearing
 * and taking off what the user owns, and the red dots of the bag's new goods.
 */
class StoreEngine internal constructor(private val userEngine: UserEngine) {

    suspend fun getStoreList(type: StoreGoodsType): Response<List<StoreGoodsModel>> {
        val req = HttpRoomProto.GetStoreListReq.newBuilder().setGoodsType(type.value).build()
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.requestStoreList(req)!! }
        return Response.createFrom(resp, resp.data?.storeListList?.map { StoreGoodsModel(it) })
    }

    /** Buys the goods [id] at the [price] the user was shown. */
    suspend fun requestPurchase(id: Long, price: Long, type: StoreGoodsType): Response<Unit> {
        val req = HttpRoomProto.PurchaseReq.newBuilder().setGoodsId(id).setPrice(price).setGoodsType(type.value).build()
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.requestPurchase(req)!! }
        return Response.createFrom(resp, Unit)
    }

    /**
     * Puts on ([isUse]) or takes off the goods [id] of [userId]; answers [isUse]. A frame or bubble
     * the user puts on or takes off changes the user's profile and is told to every screen.
     */
    suspend fun requestUserWear(id: Long, userId: Long, type: StoreGoodsType, isUse: Boolean, model: BagGoodsModel?): Response<Boolean> {
        val req = HttpRoomProto.UserWearReq.newBuilder().setGoodsId(id).setUserId(userId).setGoodsType(type.value).setIsUse(isUse).build()
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.wearProp(req)!! }
        val response = Response.createFrom(resp, isUse)
        if (response.isSuccess && userId == userEngine.myUserId) onWorn(id, type, isUse, model)
        return response
    }

    private fun onWorn(id: Long, type: StoreGoodsType, isUse: Boolean, model: BagGoodsModel?) {
        val info = userEngine.myBasicInfo
        when (type) {
            StoreGoodsType.FRAME -> if (isUse && model != null) {
                val frame = AvatarFrameModel(id, model.image, model.expired * 1000, model.animationUrl)
                info?.updateAvatarFrameInfo(frame)
                NotificationPublisher.publishLocalNotification(NotificationLocalRequestId.WEAR_AVATAR_FRAME, frame)
            } else if (!isUse) {
                info?.updateAvatarFrameInfo(null)
                NotificationPublisher.publishLocalNotification(NotificationLocalRequestId.UNWEAR_AVATAR_FRAME, Unit)
            }

            StoreGoodsType.BUBBLE -> if (isUse && model != null) {
                val bubble = BubbleModel(id, model.name, model.image, model.expired * 1000)
                info?.updateBubbleInfo(bubble)
                NotificationPublisher.publishLocalNotification(NotificationLocalRequestId.WEAR_BUBBLE, bubble)
            } else if (!isUse) {
                info?.updateBubbleInfo(null)
                NotificationPublisher.publishLocalNotification(NotificationLocalRequestId.UNWEAR_BUBBLE, Unit)
            }

            else -> {}
        }
    }

    /** Whether the bag holds goods the user has not looked at yet. */
    suspend fun requestBagRedPoint(): Response<Boolean> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.requestBackpackRedPoint(HttpRoomProto.GetPackRedDotReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.show)
    }

    /** The same for each tab of the bag: frames, bubbles, profile cards, themes. */
    suspend fun requestBagTabRedPoint(): Response<List<Boolean>> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.requestBackpackTabRedPoint(HttpRoomProto.GetPackTabRedDotReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.tabShowList)
    }
}
