/*
 * Builds analytics events as a name plus string parameters and reports them to the server from a
 * background scope. Each public method only chooses the event name and the named values, then
 * hands them to send. send builds the request, logs it and launches the network call, so callers
 * never wait on the network.
 */
package com.common.support.majlis.core.engine.track

import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.type.TrackActivityEntranceType
import com.common.support.majlis.core.type.TrackBackpackOpenSource
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.core.type.TrackGiftSource
import com.common.support.majlis.core.type.TrackMemberGroupJoinEntranceType
import com.common.support.majlis.core.type.TrackMemberGroupVisitEntranceType
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.core.type.TrackWalletSource
import com.common.support.majlis.core.utils.logD
import com.common.support.majlis.core.utils.runCatchingException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK's analytics: each event goes to the server's user-action report (UserActionEvent) as a
 * name (the event type's constant, or the kind of event) with its values by name. Nothing is sent
 * anywhere else; an event without a link is only logged.
 */
class TrackEventEngine {

    /**
     * Lives as long as the engine; nothing in this class cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Returns a separate engine with its own scope; it does not share this one's.
     */
    fun createTrackEventEngine(): TrackEventEngine = TrackEventEngine()

    /**
     * The event name is the enum constant's name, with no parameters.
     */
    fun trackEvent(eventType: TrackClickEventType) = send(eventType.name)

    fun trackEvent(eventType: TrackVisitEventType) = send(eventType.name)

    fun trackActivityClickEvent(activityId: Int, entrance: TrackActivityEntranceType) =
        send("ActivityClick", "activityId" to activityId, "entrance" to entrance)

    fun trackBackpackEntryClickEvent(source: TrackBackpackOpenSource, trackGiftScene: TrackCommonScene) =
        send("BackpackEntryClick", "source" to source, "scene" to trackGiftScene)

    fun trackBackpackWearClickEvent(id: Long) = send("BackpackWearClick", "id" to id)

    fun trackChatBannerClickEvent(bannerId: Int) = send("ChatBannerClick", "bannerId" to bannerId)

    fun trackChatCountryClickEvent(countryId: Int) = send("ChatCountryClick", "countryId" to countryId)

    fun trackChatEmojiSendEvent(trackCommonScene: TrackCommonScene, emojiId: Long) =
        send("ChatEmojiSend", "scene" to trackCommonScene, "emojiId" to emojiId)

    fun trackGiftSendClickEvent(giftId: Long, quantity: Int, scene: TrackCommonScene) =
        send("GiftSendClick", "giftId" to giftId, "quantity" to quantity, "scene" to scene)

    /**
     * The visit type names the event, and the gift source is its only parameter.
     */
    fun trackGiftVisitEvent(trackVisitEventType: TrackVisitEventType, trackGiftSource: TrackGiftSource) =
        send(trackVisitEventType.name, "source" to trackGiftSource)

    fun trackMemberGroupJoinVisitEvent(entrance: TrackMemberGroupJoinEntranceType) =
        send("MemberGroupJoinVisit", "entrance" to entrance)

    fun trackMemberGroupVisitEvent(isGroupOwner: Boolean, entrance: TrackMemberGroupVisitEntranceType) =
        send("MemberGroupVisit", "isGroupOwner" to isGroupOwner, "entrance" to entrance)

    fun trackMicEmojiClickEvent(emojiId: Long) = send("MicEmojiClick", "emojiId" to emojiId)

    fun trackPassportVisitEvent(from: Int) = send("PassportVisit", "from" to from)

    /**
     * The click type names the event; payType is sent as its decimal text.
     */
    fun trackPayClickEvent(type: TrackClickEventType, payType: Int) = send(type.name, "payType" to payType)

    fun trackQuickRechargeRechargeClickEvent(notEnough: Boolean, source: TrackWalletSource, amount: Int) =
        send("QuickRechargeRechargeClick", "notEnough" to notEnough, "source" to source, "amount" to amount)

    fun trackRoomFollowClickEvent(from: Int) = send("RoomFollowClick", "from" to from)

    fun trackRoomGiftAvatarFrameClickEvent(avatarFrameId: Long, type: Int) =
        send("RoomGiftAvatarFrameClick", "avatarFrameId" to avatarFrameId, "type" to type)

    fun trackRoomLevelClickEvent(role: Int) = send("RoomLevelClick", "role" to role)

    fun trackStoreBuyClickEvent(isGive: Boolean, goodsId: Long, isActivityGoods: Int) =
        send("StoreBuyClick", "isGive" to isGive, "goodsId" to goodsId, "isActivityGoods" to isActivityGoods)

    fun trackWalletGoldExchangeClickEvent(exchangeResult: Long, exchangeValue: Long) =
        send("WalletGoldExchangeClick", "exchangeResult" to exchangeResult, "exchangeValue" to exchangeValue)

    fun trackWalletGoldExchangeForDialogClickEvent(reason: Boolean, formCoin: Long, toDiamond: Long) =
        send("WalletGoldExchangeForDialogClick", "reason" to reason, "formCoin" to formCoin, "toDiamond" to toDiamond)

    fun trackWalletItemClickEvent(amount: Int) = send("WalletItemClick", "amount" to amount)

    fun trackWalletRechargeClickEvent(id: Int) = send("WalletRechargeClick", "id" to id)

    fun trackWalletRechargeVisitEvent(type: TrackVisitEventType, source: TrackWalletSource) =
        send(type.name, "source" to source)

    fun trackWalletVisitEvent(type: Int) = send("WalletVisit", "type" to type)

    /**
     * The arguments are taken out of order but sent by name, so their order in the call does not
     * matter.
     */
    fun trackWebCommonEvent(
        longValue: Long,
        intValue: Int,
        fourthText: String,
        firstText: String,
        thirdText: String,
        secondText: String
    ) = send(
        "WebCommon", "longValue" to longValue, "intValue" to intValue, "firstText" to firstText,
        "secondText" to secondText, "thirdText" to thirdText, "fourthText" to fourthText
    )

    /**
     * Every value is sent as its toString, so quantity 3 becomes "3" and an enum becomes its
     * toString text. If a name repeats, associate keeps its last value.
     */
    private fun send(event: String, vararg params: Pair<String, Any>) {
        val req = HttpApiWebProto.UserActionEventReq.newBuilder()
            .setEvent(event)
            .putAllParams(params.associate { (name, value) -> name to value.toString() })
            .build()
        // The request is logged before sending, so an event that cannot be sent still shows in the
        // log.
        logD(TAG) { req.toString() }
        scope.launch {
            try {
                // Only UninitializedPropertyAccessException is caught here. Kotlin throws it when
                // a lateinit property is read before it is set.
                runCatchingException { MajlisCoreNetService.chatHttpApi.trackEvent(req)!! }
            } catch (e: UninitializedPropertyAccessException) {
                // no link yet: the log has it
            }
        }
    }

    private companion object {
        const val TAG = "track"
    }
}
