// Stand-in for the SDK's chat server: a room's gifts, emojis, lucky number and lucky draw, avatar
// frames, member group, contributions, experience and timed tasks (the engines under
// core/engine/{gift,weeklygift,micemoji,member,membergroup,contribute,recreation,passtask,profile,
// avatarframe}). Each call acts on the room the server has its user in (ChatStore.roomOf). Prices
// are taken from the sender's balance, refused with the codes RespCode names when it is too low;
// what a user does is pushed to everyone in the room, the user included. Catalogues and records
// are kept in ChatServer.roomExtra.
package chatserver

import chatserver.RoomExtraState.Companion.DAY
import chatserver.RoomExtraState.Companion.YESTERDAY
import chatserver.RoomExtraState.Emoji
import chatserver.RoomExtraState.GiftRecord
import chatserver.RoomExtraState.LuckyNumberSetting
import com.common.support.majlis.core.engine.RoomExtraIds
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.ExpSum
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.MemberTaskDetail
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.PropItem
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.RoomMember
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.RoomMemberContrib
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.RoomMemberGroupRank
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.RoomMemberUserInfo
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.TaskFinishInfo
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.UserInfo
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.WeekRank
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.GetMyMemberGroupInfoResp
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.GetRoomMemberGroupRankListReq
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.GetRoomMemberGroupRankListResp
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.GetRoomMemberHistoryRankListReq
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.GetRoomMemberHistoryRankListResp
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.GetRoomMemberRankListReq
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.GetRoomMemberRankListResp
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.GetWeekStarRankReq
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.GetWeekStarRankResp
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.PropListResp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.ContribRankReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.ContribRankResp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.GetExpInfoResp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.GetRoomMemberTaskResp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.GetRoomMembersReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.GetRoomMembersResp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.RoomMemberSearchReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.RoomMemberSearchResp
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetGiveAwayAvatarFrameListResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetRoomInfoReq
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetRoomInfoResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.SendGameExpressionReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.BathType
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.BatchSendDiamondGift
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.BatchSendDiamondGiftRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.GiftView
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NoticeLotteryResult
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NoticeSetLuckyNumberRange
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyBatchSendDiamondGift
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyExpression
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyLuckyNumber
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyMicExpression
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyRoomInfoChange
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyRoomMemberJoin
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifySendAvatarFrame
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifySendDiamondGift
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifySendGameExpression
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.PlayLuckyNumber
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.RoomMemberJoin
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.RoomMemberJoinRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.SayStickerRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.SaySticker
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.SendAvatarFrame
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.SendDiamondGift
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.SendDiamondGiftRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.SetLuckyNumberRange
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.StartLottery
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.TimerTaskDone
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.UpdateMemberGroupName
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomProto.RoomView
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto.AvatarFrameInfo
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto.UserModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto.UserTinyModel
import com.common.support.majlis.core.resp.RespCode
import com.google.protobuf.MessageLite
import java.util.UUID
import kotlin.random.Random

object RoomExtraHandlers : HandlerArea {
    const val PROP_LIST = "/api/api.Room/PropList"
    const val WEEK_STAR_RANK = "/api/api.Room/GetWeekStarRank"
    const val ROOM_MEMBERS = "/api/api.Room/GetRoomMembers"
    const val ROOM_MEMBER_SEARCH = "/api/api.Room/RoomMemberSearch"
    const val MEMBER_RANK = "/api/api.Room/GetRoomMemberRankList"
    const val MEMBER_HISTORY_RANK = "/api/api.Room/GetRoomMemberHistoryRankList"
    const val MEMBER_GROUP_RANK = "/api/api.Room/GetRoomMemberGroupRankList"
    const val MEMBER_TASK = "/api/api.Room/GetRoomMemberTask"
    const val MY_MEMBER_GROUP = "/api/api.Room/GetMyMemberGroupInfo"
    const val CONTRIB_RANK = "/api/api.Room/ContribRank"
    const val ROOM_INFO = "/router/router.Room/GetRoomInfo"
    const val AVATAR_FRAMES = "/router/router.Room/GetGiveAwayAvatarFrameList"
    const val GAME_EXPRESSION = "/router/router.Room/SendGameExpression"
    const val BACKPACK_GIFTS = "/router/router.Room/GetUserGiftProp"

    /** The user is in no room. */
    const val CODE_NOT_IN_ROOM = 1404

    /** A request names a game setting that does not exist. */
    const val CODE_BAD_REQUEST = 1400

    const val CODE_DIAMONDS_SHORT = RespCode.DIAMOND_NOT_ENOUGH - 300000
    const val CODE_GOLDS_SHORT = RespCode.GOLD_NOT_ENOUGH - 300000
    const val CODE_NO_GIFT = 1114
    const val CODE_NO_AVATAR_FRAME = 1172
    const val CODE_NONE_ON_MIC = 1173
    const val CODE_NONE_IN_ROOM = 1174
    const val CODE_DUES_SHORT = 1206

    /** Currency numbers of PropItem.currencyType and StoreListItem.coinType. */
    const val GOLD = 1
    const val DIAMOND = 2

    /** Rows of one page of members. */
    const val PAGE_SIZE = 20

    /** Rooms in the member groups' ranking. */
    const val TOP_ROOMS = 50

    /** MemberGroupTaskType.GIVE_RECEIVE_GIFT: the task that gifts count for. */
    private const val TASK_GIFT = 4

    /** ObtainExpType of gifts paid in diamonds and in gold. */
    private const val EXP_DIAMOND_GIFT = 2
    private const val EXP_COIN_GIFT = 3

    /** RoomRoleType.MEMBER, UserModel.hasMic of a user on no mic, NotifySendAvatarFrame.sendType to all on a mic. */
    private const val ROLE_MEMBER = 3
    private const val NOT_ON_MIC = -1
    private const val ALL_ON_MIC = 1

    /** StoreGoodsType.FRAME: the bag's kind of goods a given frame goes in. */
    private const val GOODS_FRAME = 1

    /** LuckyDrawRangeType numbers. */
    private const val DRAW_ON_MIC = 1
    private const val DRAW_MEMBERS = 2
    private const val DRAW_ROOM = 3

    private const val DAY_SECONDS = 24 * 60 * 60L

    override fun register(server: ChatServer) = Area(server).register()

    private class Area(val server: ChatServer) {
        val store = server.store
        val state = server.roomExtra

        fun register() {
            server.onPath(PROP_LIST) { _, _ -> propList() }
            server.onPath(WEEK_STAR_RANK) { _, body -> weekStarRank(GetWeekStarRankReq.parseFrom(body)) }
            server.onPath(BACKPACK_GIFTS) { userId, _ ->
                val items = state.backpackGifts(userId).mapNotNull { (giftId, number) ->
                    val gift = state.gift(giftId) ?: return@mapNotNull null
                    HttpRoomProto.RoomPropInfo.newBuilder().setNum(number)
                        .setProp(HttpRoomProto.PropItem.parseFrom(gift.toByteString())).build()
                }
                Reply.http(HttpRoomProto.GetUserGiftPropResp.newBuilder().addAllList(items).build())
            }
            server.onPath(AVATAR_FRAMES) { _, _ ->
                Reply.http(GetGiveAwayAvatarFrameListResp.newBuilder().addAllList(state.avatarFrames()).build())
            }
            inRoom(ROOM_MEMBERS) { _, roomId, body -> members(roomId, GetRoomMembersReq.parseFrom(body).page) }
            inRoom(ROOM_MEMBER_SEARCH) { _, roomId, body -> searchMember(roomId, RoomMemberSearchReq.parseFrom(body).keyword) }
            inRoom(MEMBER_RANK) { _, roomId, body ->
                val req = GetRoomMemberRankListReq.parseFrom(body)
                val page = memberRankPage(roomId, req.page, req.rankType)
                Reply.http(GetRoomMemberRankListResp.newBuilder().addAllWeekList(page.rows).setMemberNum(page.count)
                    .setPage(page.index).setHasMore(page.hasMore).build())
            }
            inRoom(MEMBER_HISTORY_RANK) { _, roomId, body ->
                val page = memberRankPage(roomId, GetRoomMemberHistoryRankListReq.parseFrom(body).page, null)
                Reply.http(GetRoomMemberHistoryRankListResp.newBuilder().addAllHistoryList(page.rows).setMemberNum(page.count)
                    .setPage(page.index).setHasMore(page.hasMore).build())
            }
            inRoom(MEMBER_GROUP_RANK) { _, roomId, body -> memberGroupRank(roomId, GetRoomMemberGroupRankListReq.parseFrom(body).rankType) }
            inRoom(MEMBER_TASK) { userId, roomId, _ -> memberTask(userId, roomId) }
            inRoom(MY_MEMBER_GROUP) { userId, roomId, _ -> myMemberGroup(userId, roomId) }
            inRoom(CONTRIB_RANK) { userId, roomId, body -> contribRank(userId, roomId, ContribRankReq.parseFrom(body).rankType) }
            inRoom(GAME_EXPRESSION) { userId, roomId, body -> gameExpression(userId, roomId, SendGameExpressionReq.parseFrom(body).expressionId) }
            roomInfo(server.pathHandler(ROOM_INFO))

            command(RoomExtraIds.SEND_GIFT) { userId, roomId, body -> sendGift(userId, roomId, SendDiamondGift.parseFrom(body)) }
            command(RoomExtraIds.BATCH_SEND_GIFT) { userId, roomId, body -> batchSendGift(userId, roomId, BatchSendDiamondGift.parseFrom(body)) }
            command(RoomExtraIds.SEND_MIC_EMOJI) { userId, roomId, body -> micEmoji(userId, roomId, SaySticker.parseFrom(body)) }
            command(RoomExtraIds.PLAY_LUCKY_NUMBER) { userId, roomId, body -> luckyNumber(userId, roomId, PlayLuckyNumber.parseFrom(body)) }
            command(RoomExtraIds.SET_LUCKY_NUMBER) { _, roomId, body ->
                val req = SetLuckyNumberRange.parseFrom(body)
                state.setLuckyNumber(roomId, LuckyNumberSetting(req.luckyNumberPriceValue, req.rangeTypeValue))
                pushToRoom(roomId, RoomExtraIds.NOTIFY_LUCKY_NUMBER_SETTING, NoticeSetLuckyNumberRange.newBuilder()
                    .setLuckyNumberPriceValue(req.luckyNumberPriceValue).setRangeTypeValue(req.rangeTypeValue).build())
                Reply(Reply.COMMAND_SUCCESS)
            }
            command(RoomExtraIds.PLAY_LUCKY_DRAW) { userId, roomId, body -> luckyDraw(userId, roomId, StartLottery.parseFrom(body)) }
            command(RoomExtraIds.SEND_AVATAR_FRAME) { userId, roomId, body -> sendAvatarFrame(userId, roomId, SendAvatarFrame.parseFrom(body)) }
            command(RoomExtraIds.GET_EXP_INFO) { _, roomId, _ -> expInfo(roomId) }
            server.onCommand(RoomExtraIds.TIMER_TASK_DONE) { userId, body ->
                state.taskDone(userId, TimerTaskDone.parseFrom(body).taskId)
                Reply(Reply.COMMAND_SUCCESS)
            }
            command(RoomExtraIds.UPDATE_MEMBER_GROUP_NAME) { _, roomId, body ->
                val name = UpdateMemberGroupName.parseFrom(body).memberGroupName
                state.setMemberGroupName(roomId, name)
                pushToRoom(roomId, RoomExtraIds.NOTIFY_MEMBER_GROUP_NAME,
                    NotifyRoomInfoChange.newBuilder().setRoomId(roomId).setMemberGroupName(name).build())
                Reply(Reply.COMMAND_SUCCESS)
            }
            command(RoomExtraIds.JOIN_MEMBER) { userId, roomId, body -> joinMember(userId, roomId, RoomMemberJoin.parseFrom(body).dues) }
        }

        /** [path] is answered for the room its caller is in; [CODE_NOT_IN_ROOM] when there is none. */
        fun inRoom(path: String, handler: (userId: Long, roomId: Long, body: ByteArray) -> Reply) =
            server.onPath(path) { userId, body ->
                store.roomOf(userId)?.let { handler(userId, it, body) } ?: Reply(CODE_NOT_IN_ROOM, "not in a room")
            }

        fun command(msgHead: Int, handler: (userId: Long, roomId: Long, body: ByteArray) -> Reply) =
            server.onCommand(msgHead) { userId, body ->
                store.roomOf(userId)?.let { handler(userId, it, body) } ?: Reply(CODE_NOT_IN_ROOM, "not in a room")
            }

        fun pushToRoom(roomId: Long, msgHead: Int, push: MessageLite) = server.pushToRoom(roomId, msgHead, push.toByteArray())

        /** A big gift is told in every room (the rooms here are all of one region), any other in its own room. */
        fun pushGift(roomId: Long, gift: PropItem, msgHead: Int, push: MessageLite) =
            if (gift.isBigGift) RoomHandlers.state(server).rooms().forEach { pushToRoom(it.id, msgHead, push) } else pushToRoom(roomId, msgHead, push)

        fun propList(): Reply {
            val gifts = state.gifts()
            return Reply.http(PropListResp.newBuilder()
                .addAllPropList(gifts.filter { !it.isMemberLevelGift && !it.isVipLevelGift })
                .addAllLevelPropList(gifts.filter { it.isMemberLevelGift })
                .addAllVipPropList(gifts.filter { it.isVipLevelGift })
                .build())
        }

        /** Takes [amount] of [currency] from [userId]; the code that refuses it, or null when paid. */
        fun pay(userId: Long, currency: Int, amount: Long): Reply? {
            val balance = store.balance(userId)
            when (currency) {
                GOLD -> if (balance.golds < amount) return Reply(CODE_GOLDS_SHORT, "not enough gold")
                else -> if (balance.diamonds < amount) return Reply(CODE_DIAMONDS_SHORT, "not enough diamonds")
            }
            if (currency == GOLD) store.giveBalance(userId, 0, -amount) else store.giveBalance(userId, -amount, 0)
            return null
        }

        fun balanceIn(userId: Long, currency: Int): Long = store.balance(userId).let { if (currency == GOLD) it.golds else it.diamonds }

        fun sendGift(userId: Long, roomId: Long, req: SendDiamondGift): Reply {
            val gift = state.gift(req.giftId) ?: return Reply(CODE_NO_GIFT, "no such gift")
            val value = gift.price.toLong() * req.number
            pay(userId, gift.currencyType, value)?.let { return it }
            val now = System.currentTimeMillis()
            state.record(GiftRecord(roomId, userId, req.toUserId, gift.id, req.number, value, gift.currencyType, now))
            pushGift(roomId, gift, RoomExtraIds.NOTIFY_GIFT, NotifySendDiamondGift.newBuilder()
                .setGift(giftView(gift, req.number))
                .setRoom(RoomView.newBuilder().setRoomId(roomId))
                .setUser(tiny(userId))
                .setToUser(tiny(req.toUserId))
                .setMsgId(UUID.randomUUID().toString())
                .build())
            return Reply.command(SendDiamondGiftRes.newBuilder().setToId(req.toUserId).setGiftId(gift.id)
                .setNumber(req.number).setBalance(balanceIn(userId, gift.currencyType)).build())
        }

        fun batchSendGift(userId: Long, roomId: Long, req: BatchSendDiamondGift): Reply {
            val gift = state.gift(req.giftId) ?: return Reply(CODE_NO_GIFT, "no such gift")
            val inRoom = store.usersInRoom(roomId)
            val targets = when (req.bType) {
                BathType.InRoom -> inRoom
                else -> req.toUserIdsList.filter { it in inRoom }
            }.filter { it != userId }.distinct()
            if (targets.isEmpty()) {
                return if (req.bType == BathType.InRoom) Reply(CODE_NONE_IN_ROOM, "nobody else in the room")
                else Reply(CODE_NONE_ON_MIC, "nobody on a mic")
            }
            val value = gift.price.toLong() * req.number
            pay(userId, gift.currencyType, value * targets.size)?.let { return it }
            val now = System.currentTimeMillis()
            targets.forEach { state.record(GiftRecord(roomId, userId, it, gift.id, req.number, value, gift.currencyType, now)) }
            pushGift(roomId, gift, RoomExtraIds.NOTIFY_BATCH_GIFT, NotifyBatchSendDiamondGift.newBuilder()
                .setGift(giftView(gift, req.number))
                .setRoom(RoomView.newBuilder().setRoomId(roomId))
                .setUser(tiny(userId))
                .addAllToUserIds(targets)
                .setBType(req.bType)
                .setMsgId(UUID.randomUUID().toString())
                .build())
            return Reply.command(BatchSendDiamondGiftRes.newBuilder().setGiftId(gift.id).setNumber(req.number)
                .setBalance(balanceIn(userId, gift.currencyType)).build())
        }

        fun giftView(gift: PropItem, number: Int): GiftView = GiftView.newBuilder()
            .setGiftId(gift.id)
            .setName(gift.name)
            .setImage(gift.icon)
            .setPrice(gift.price)
            .setNum(number)
            .setCurrencyType(gift.currencyType)
            .setResourceId(gift.resourceId)
            .setIsCustomized(gift.isCustomized)
            .setIsSound(gift.isSound)
            .setIsBigGift(gift.isBigGift)
            .setIsVipLevelGift(gift.isVipLevelGift)
            .setIsMemberLevelGift(gift.isMemberLevelGift)
            .setUserMemberLevel(gift.userMemberLevel)
            .setUserVipLevel(gift.userVipLevel)
            .build()

        /** A draw among the emoji's results (1..results), 0 for an emoji without results. */
        fun result(emoji: Emoji?): Int = emoji?.results?.takeIf { it > 0 }?.let { Random.nextInt(1, it + 1) } ?: 0

        fun micEmoji(userId: Long, roomId: Long, req: SaySticker): Reply {
            val emoji = state.emoji(req.expressionId)
            if (req.micOrder >= 0) {
                pushToRoom(roomId, RoomExtraIds.NOTIFY_MIC_EXPRESSION, NotifyMicExpression.newBuilder()
                    .setExpressionId(req.expressionId).setMicOrder(req.micOrder)
                    .setUser(user(userId, req.micOrder)).setRandomNumber(result(emoji)).build())
            } else {
                pushToRoom(roomId, RoomExtraIds.NOTIFY_EXPRESSION, NotifyExpression.newBuilder()
                    .setExpressionId(req.expressionId).setUser(user(userId)).setRandomNumber(result(emoji)).build())
            }
            val res = SayStickerRes.newBuilder()
            emoji?.let { res.setImageUrl(it.imageUrl).setPicWidth(it.width).setPicHeight(it.height) }
            return Reply.command(res.build())
        }

        fun gameExpression(userId: Long, roomId: Long, expressionId: Long): Reply {
            pushToRoom(roomId, RoomExtraIds.NOTIFY_GAME_EXPRESSION, NotifySendGameExpression.newBuilder()
                .setExpressionId(expressionId).setUser(user(userId)).setRandomNumber(result(state.emoji(expressionId)))
                .setMsgId(UUID.randomUUID().toString()).build())
            return Reply(Reply.HTTP_SUCCESS)
        }

        /** PRICE_0 (1) is free, PRICE_1 (2) costs 1 diamond, PRICE_2 (3) 2; RANGE_0_9 (1) … RANGE_0_999 (3). */
        fun luckyNumber(userId: Long, roomId: Long, req: PlayLuckyNumber): Reply {
            val price = when (req.luckyNumberPriceValue) { 1 -> 0L; 2 -> 1L; 3 -> 2L; else -> null }
            val top = when (req.rangeTypeValue) { 1 -> 10; 2 -> 100; 3 -> 1000; else -> null }
            if (price == null || top == null) return Reply(CODE_BAD_REQUEST, "no such lucky number game")
            pay(userId, DIAMOND, price)?.let { return it }
            pushToRoom(roomId, RoomExtraIds.NOTIFY_LUCKY_NUMBER, NotifyLuckyNumber.newBuilder()
                .setNumber(Random.nextInt(top).toLong()).setUser(user(userId)).setRangeTypeValue(req.rangeTypeValue).build())
            return Reply(Reply.COMMAND_SUCCESS)
        }

        fun luckyDraw(userId: Long, roomId: Long, req: StartLottery): Reply {
            val inRoom = store.usersInRoom(roomId)
            val joined = when (req.lotteryRangeValue) {
                DRAW_ON_MIC -> req.onMicUserIdsList.filter { it in inRoom }.distinct()
                DRAW_MEMBERS -> inRoom.filter { state.member(roomId, it) != null }
                DRAW_ROOM -> inRoom
                else -> return Reply(CODE_BAD_REQUEST, "no such lucky draw")
            }
            if (req.lotteryNumberValue !in 1..3) return Reply(CODE_BAD_REQUEST, "no such lucky draw")
            if (joined.isEmpty()) {
                return if (req.lotteryRangeValue == DRAW_ON_MIC) Reply(CODE_NONE_ON_MIC, "nobody on a mic")
                else Reply(CODE_NONE_IN_ROOM, "nobody to draw")
            }
            val winners = joined.shuffled().take(req.lotteryNumberValue)
            pushToRoom(roomId, RoomExtraIds.NOTIFY_LUCKY_DRAW, NoticeLotteryResult.newBuilder()
                .setLotteryRangeValue(req.lotteryRangeValue)
                .setLotteryNumberValue(req.lotteryNumberValue)
                .addAllUserTinyModel(winners.map { tiny(it) })
                .setInitiatorUser(tiny(userId))
                .addAllJoinUsers(joined.map { tiny(it) })
                .setCount(joined.size.toLong())
                .build())
            return Reply(Reply.COMMAND_SUCCESS)
        }

        /** The frame lasts its period in days from now. */
        fun sendAvatarFrame(userId: Long, roomId: Long, req: SendAvatarFrame): Reply {
            val frame = state.avatarFrame(req.avatarFrameId) ?: return Reply(CODE_NO_AVATAR_FRAME, "no such avatar frame")
            val inRoom = store.usersInRoom(roomId)
            val targets = if (req.sendType == ALL_ON_MIC) req.userListList.filter { it in inRoom && it != userId }.distinct()
                else listOf(req.toUserId)
            if (targets.isEmpty()) return Reply(CODE_NONE_ON_MIC, "nobody on a mic")
            pay(userId, frame.coinType, frame.price * targets.size)?.let { return it }
            val expired = System.currentTimeMillis() / 1000 + frame.period * DAY_SECONDS
            targets.forEach { target -> UserHandlers.state(server).withBag(target) { it.add(UserState.Owned(GOODS_FRAME, frame, expired)) } }
            val push = NotifySendAvatarFrame.newBuilder()
                .setSendUser(user(userId))
                .addAllUserList(targets)
                .setSendType(req.sendType)
                .setUserAvatarFrame(AvatarFrameInfo.newBuilder().setId(frame.id).setNormalUrl(frame.icon)
                    .setAnimationUrl(frame.animationUrl).setAnimationName(frame.animationName)
                    .setExpired(expired))
                .setRoomId(roomId)
                .setMsgId(UUID.randomUUID().toString())
            if (req.sendType != ALL_ON_MIC) push.setToUser(user(req.toUserId))
            pushToRoom(roomId, RoomExtraIds.NOTIFY_AVATAR_FRAME, push.build())
            return Reply(Reply.COMMAND_SUCCESS)
        }

        fun expInfo(roomId: Long): Reply {
            val today = state.records(roomId, DAY)
            fun sum(currency: Int) = today.filter { it.currencyType == currency }.sumOf { it.value }.toInt()
            return Reply.command(GetExpInfoResp.newBuilder()
                .setRoomId(roomId)
                .addExpSum(ExpSum.newBuilder().setFType(EXP_DIAMOND_GIFT).setExpSum(sum(DIAMOND)))
                .addExpSum(ExpSum.newBuilder().setFType(EXP_COIN_GIFT).setExpSum(sum(GOLD)))
                .build())
        }

        /** Dues are paid in diamonds; the answer's balance is -1 when nothing was paid. */
        fun joinMember(userId: Long, roomId: Long, dues: Int): Reply {
            if (state.member(roomId, userId) != null) return Reply.command(RoomMemberJoinRes.newBuilder().setBalance(-1).build())
            if (dues > 0 && store.balance(userId).diamonds < dues) return Reply(CODE_DUES_SHORT, "not enough diamonds for the dues")
            if (dues > 0) store.giveBalance(userId, -dues.toLong(), 0)
            state.join(roomId, userId, System.currentTimeMillis())
            pushToRoom(roomId, RoomExtraIds.NOTIFY_MEMBER_JOIN, NotifyRoomMemberJoin.newBuilder().setUser(tiny(userId)).build())
            val balance = if (dues > 0) store.balance(userId).diamonds else -1
            return Reply.command(RoomMemberJoinRes.newBuilder().setBalance(balance).build())
        }

        fun members(roomId: Long, page: Int): Reply {
            val all = state.members(roomId)
            val index = page.coerceAtLeast(1)
            return Reply.http(GetRoomMembersResp.newBuilder()
                .setPage(index)
                .setMemberCnt(all.size)
                .addAllMemberList(all.drop((index - 1) * PAGE_SIZE).take(PAGE_SIZE).map { roomMember(it.userId) })
                .build())
        }

        fun searchMember(roomId: Long, keyword: String): Reply {
            val found = state.members(roomId).mapNotNull { store.user(it.userId) }.firstOrNull {
                it.prettyId == keyword || it.id.toString() == keyword
            } ?: state.members(roomId).mapNotNull { store.user(it.userId) }.firstOrNull {
                keyword.isNotEmpty() && it.name.contains(keyword, ignoreCase = true)
            }
            val resp = RoomMemberSearchResp.newBuilder()
            found?.let { resp.setMember(roomMember(it.id)) }
            return Reply.http(resp.build())
        }

        /** What [userId] gave in [roomId] since joining its member group, in [period] (null: all time). */
        fun growth(roomId: Long, userId: Long, period: Int?): Long {
            val since = state.member(roomId, userId)?.joinedAt ?: return 0
            return state.records(roomId, period).filter { it.fromUserId == userId && it.time >= since }.sumOf { it.value }
        }

        class RankPage(val rows: List<RoomMemberUserInfo>, val count: Int, val index: Int, val hasMore: Boolean)

        fun memberRankPage(roomId: Long, page: Int, period: Int?): RankPage {
            val ranked = state.members(roomId).map { it to growth(roomId, it.userId, period) }.sortedByDescending { it.second }
            val index = page.coerceAtLeast(1)
            val rows = ranked.withIndex().drop((index - 1) * PAGE_SIZE).take(PAGE_SIZE).map { (i, row) ->
                val (member, points) = row
                val info = userInfo(member.userId)
                RoomMemberUserInfo.newBuilder()
                    .setUserId(member.userId)
                    .setPrettyId(info.prettyId)
                    .setMemberLevel(member.level)
                    .setGender(info.sexValue)
                    .setPoints(points)
                    .setRank(i + 1)
                    .setName(info.name)
                    .setAvatar(info.headerUrl)
                    .setDateTime(member.joinedAt / 1000)
                    .build()
            }
            return RankPage(rows, ranked.size, index, index * PAGE_SIZE < ranked.size)
        }

        fun memberGroupRank(roomId: Long, period: Int): Reply {
            val rooms = (state.roomsWithMembers() + roomId).distinct()
                .map { room -> room to state.members(room).sumOf { growth(room, it.userId, period) } }
                .sortedByDescending { it.second }
            fun rank(i: Int): RoomMemberGroupRank = RoomMemberGroupRank.newBuilder()
                .setRoomId(rooms[i].first)
                .setPoints(rooms[i].second)
                .setRank(i + 1)
                .setName(state.memberGroupName(rooms[i].first))
                .setDiffPoints(if (i == 0) 0 else rooms[i - 1].second - rooms[i].second)
                .build()
            return Reply.http(GetRoomMemberGroupRankListResp.newBuilder()
                .addAllTopList(rooms.indices.take(TOP_ROOMS).map { rank(it) })
                .setRoomInfo(rank(rooms.indexOfFirst { it.first == roomId }))
                .build())
        }

        fun memberTask(userId: Long, roomId: Long): Reply {
            val today = growth(roomId, userId, DAY)
            return Reply.http(GetRoomMemberTaskResp.newBuilder()
                .setCurrentExp(growth(roomId, userId, null))
                .setCurrentLevel(state.member(roomId, userId)?.level ?: 0)
                .addTaskDetails(MemberTaskDetail.newBuilder().setTaskType(TASK_GIFT).setGetExp(today))
                .setMemberGroupName(state.memberGroupName(roomId))
                .setTodayExpEarned(today)
                .build())
        }

        fun myMemberGroup(userId: Long, roomId: Long): Reply {
            val members = state.members(roomId)
            fun gifts(period: Int) = TaskFinishInfo.newBuilder().setTaskType(TASK_GIFT).setTaskUnit(1).setFinishNum(
                state.records(roomId, period).count { record -> members.any { it.userId == record.fromUserId && record.time >= it.joinedAt } }.toLong()
            )
            return Reply.http(GetMyMemberGroupInfoResp.newBuilder()
                .setUserId(userId)
                .setRoomId(roomId)
                .setMemberGroupName(state.memberGroupName(roomId))
                .setMemberNum(members.size.toLong())
                .addList(gifts(DAY))
                .addYesterdayList(gifts(YESTERDAY))
                .build())
        }

        fun contribRank(userId: Long, roomId: Long, period: Int): Reply {
            val records = state.records(roomId, period)
            val ranked = records.groupBy { it.fromUserId }.mapValues { (_, list) -> list.sumOf { it.value } }
                .entries.sortedByDescending { it.value }
            fun contrib(id: Long, points: Long, rank: Int): RoomMemberContrib {
                val info = userInfo(id)
                return RoomMemberContrib.newBuilder().setUserId(id).setPrettyId(info.prettyId).setAvatar(info.headerUrl)
                    .setSkinId(info.skinId).setGender(info.sexValue).setPoints(points).setRank(rank).setName(info.name).build()
            }
            val mine = ranked.indexOfFirst { it.key == userId }
            return Reply.http(ContribRankResp.newBuilder()
                .setRoomId(roomId)
                .setPointsSum(records.sumOf { it.value })
                .setLastUpdateTs((records.maxOfOrNull { it.time } ?: 0L) / 1000)
                .addAllMembers(ranked.mapIndexed { i, e -> contrib(e.key, e.value, i + 1) })
                .setMyRank(contrib(userId, ranked.getOrNull(mine)?.value ?: 0, mine + 1))
                .build())
        }

        fun weekStarRank(req: GetWeekStarRankReq): Reply {
            val ranked = state.records(null, RoomExtraState.WEEK).filter { it.giftId == req.giftId }
                .groupBy { it.fromUserId }.mapValues { (_, list) -> list.sumOf { it.number.toLong() } }
                .entries.sortedByDescending { it.value }
            fun rank(id: Long, points: Long, rank: Int): RoomMemberContrib {
                val info = userInfo(id)
                return RoomMemberContrib.newBuilder().setUserId(id).setPrettyId(info.prettyId).setAvatar(info.headerUrl)
                    .setGender(info.sexValue).setPoints(points).setRank(rank).setName(info.name).build()
            }
            val mine = ranked.indexOfFirst { it.key == req.userId }
            val resp = GetWeekStarRankResp.newBuilder()
                .addAllRankList(ranked.mapIndexed { i, e -> rank(e.key, e.value, i + 1) })
                .setUserRank(rank(req.userId, ranked.getOrNull(mine)?.value ?: 0, mine + 1))
            state.gift(req.giftId)?.let { resp.setGift(WeekRank.newBuilder().setGiftId(it.id).setPrice(it.price).setIcon(it.icon)) }
            return Reply.http(resp.build())
        }

        /**
         * Answers GetRoomInfo with what [base] (the rooms' own handler, if any) answers, adding the
         * member group: its name, members and growth, and the caller's membership (followed 2).
         */
        fun roomInfo(base: Handler?) = server.onPath(ROOM_INFO) { userId, body ->
            val reply = base?.handle(userId, body) ?: Reply(Reply.HTTP_SUCCESS)
            val roomId = GetRoomInfoReq.parseFrom(body).roomId.takeIf { it != 0L } ?: store.roomOf(userId)
            if (reply.code != Reply.HTTP_SUCCESS || roomId == null) return@onPath reply
            val resp = GetRoomInfoResp.parseFrom(reply.body).toBuilder()
            val members = state.members(roomId)
            resp.setRoomId(roomId)
                .setMemberCnt(members.size)
                .setMemberGroupName(state.memberGroupName(roomId))
                .setMemberGroupIntegral(members.sumOf { growth(roomId, it.userId, null) })
            state.member(roomId, userId)?.let { resp.setFollowed(2).setMemberLevel(it.level) }
            Reply.http(resp.build())
        }

        fun userInfo(userId: Long): UserInfo = store.user(userId) ?: UserInfo.newBuilder().setId(userId).build()

        fun roomMember(userId: Long): RoomMember {
            val info = userInfo(userId)
            return RoomMember.newBuilder().setUserId(userId).setName(info.name).setGender(info.sexValue)
                .setAvatar(info.headerUrl).setSkinId(info.skinId).setRole(ROLE_MEMBER).setPrettyId(info.prettyId).build()
        }

        fun user(userId: Long, micOrder: Int = NOT_ON_MIC): UserModel {
            val info = userInfo(userId)
            return UserModel.newBuilder().setUserId(userId).setName(info.name).setSex(info.sexValue).setHeadPhoto(info.headerUrl)
                .setRegion(info.regionValue).setCountryCode(info.countryCode).setCountryId(info.countryId)
                .setPrettyId(info.prettyId).setAppUserId(info.appUserId).setIsSpecial(info.isSpecial)
                .setHeadStyle(info.skinId).setHasMic(micOrder).build()
        }

        fun tiny(userId: Long): UserTinyModel {
            val info = userInfo(userId)
            return UserTinyModel.newBuilder().setUserId(userId).setName(info.name).setSex(info.sexValue).setHeadPhoto(info.headerUrl)
                .setRegion(info.regionValue).setPrettyId(info.prettyId).setAppUserId(info.appUserId).setIsSpecial(info.isSpecial)
                .setHeadStyle(info.skinId).build()
        }
    }
}
