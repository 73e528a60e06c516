// Stand-in for the SDK's chat server: the user area. The user's profile (name, sex, birthday,
// country, bio, language, avatar), privacy and red dots; balances (kept by ChatStore, starting at 0),
// the exchange of diamonds for golds and the wallet records; VIP; the store, buying, the bag and
// wearing; feedback; and orders for goods bought through Google Play. Changes come back to the user
// as pushes on the IM link. A test's own calls put in what a real server would have: the store's
// goods, the Play goods, the exchange ratio, VIP levels, name changes, red dots, a frozen balance;
// the start puts the goods, VIP levels and ratio of goods.tsv.
package chatserver

import com.common.support.majlis.core.engine.user.UserNotificationIds
import com.common.support.majlis.core.type.DiamondGoodsType
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.Goods
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.HttpRoomProto.StoreListItem
import com.common.support.majlis.core.protobuf.HttpRoomProto.VipLevelRightsItem
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto.UserTinyModel
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap

object UserHandlers : HandlerArea {
    private const val ROUTER = "/router/router.Room/"
    private const val API = "/api/api.Room/"

    /** No name changes left (the app shows "no name changes left"). */
    const val CODE_NO_NAME_CHANGES = 10013

    /** The balance is too low to buy the goods. */
    const val CODE_BALANCE_SHORT = 10008

    /** The goods are not (or no longer) on sale. */
    const val CODE_GOODS_OFF_SALE = 10045

    /** The goods' price is not the one the app showed. */
    const val CODE_PRICE_CHANGED = 10046

    /** The goods to wear are not in the user's bag. */
    const val CODE_NOT_OWNED = 10033

    /** Too few diamonds to exchange (RespCode.DIAMOND_NOT_ENOUGH without its prefix). */
    const val CODE_DIAMONDS_SHORT = 1100

    /** The stand-in's own: an order that is unknown, not this user's, or not paid. */
    const val CODE_ORDER_INVALID = 10601

    /** ValidateTradeOrderResp.tradeCode of a confirmed order. */
    const val TRADE_CONFIRMED = 10000

    /** StoreGoodsType numbers, in the order of the bag's tabs. */
    private const val FRAME = 1
    private const val BUBBLE = 2
    private const val PROFILE = 3
    private const val THEME = 4

    /** NotifyUserAssetChange.coinType, StoreListItem.coinType and GetUserBalanceReq.coinType. */
    private const val COIN_GOLD = 1
    private const val COIN_DIAMOND = 2

    /** Wallet record modes. */
    private const val MODE_DIAMOND = 1
    private const val MODE_GOLD = 2

    private val states = Collections.synchronizedMap(WeakHashMap<ChatServer, UserState>())

    /** What the user area of [server] holds. */
    fun state(server: ChatServer): UserState = states.getValue(server)

    /** Test call: the user may change their name [count] more times. */
    fun giveNameChanges(server: ChatServer, userId: Long, count: Int) =
        state(server).withProfile(userId, server.store) { it.nameChangesLeft += count }

    /** Test call: the user's VIP level and scores; the user hears of it. */
    fun setVip(server: ChatServer, userId: Long, level: Long, currentScore: Int, upgradeScore: Int, endUnix: Long) {
        val old = state(server).withProfile(userId, server.store) {
            val old = it.vipLevel
            it.vipLevel = level
            it.vipCurrentScore = currentScore
            it.vipRelegationScore = currentScore
            it.vipUpgradeScore = upgradeScore
            it.vipEndUnix = endUnix
            old
        }
        val change = LongLinkClientProto.NotifyUserRoyalLevelChange.newBuilder()
            .setUserId(userId).setChangeType(if (level >= old) 1 else 2).setRoyalLevel(level).setEndUnix(endUnix).build()
        server.push(userId, ChatServer.IM, UserNotificationIds.VIP_CHANGE, change.toByteArray())
    }

    /**
     * Test call: the user's balance is frozen (a refunded purchase left these debts) or no longer;
     * the user hears of it and, when frozen inside a room, is put out of it.
     */
    fun setFrozen(server: ChatServer, userId: Long, frozen: Boolean, diamondDebt: Long = 0, goldDebt: Long = 0) {
        val status = if (frozen) 1 else 0
        state(server).withProfile(userId, server.store) {
            it.frozenStatus = status
            it.diamondDebt = diamondDebt
            it.goldDebt = goldDebt
        }
        val change = LongLinkClientProto.NotifyUserStatusChange.newBuilder().setStatus(status).setUserId(userId).build()
        server.push(userId, ChatServer.IM, UserNotificationIds.FROZEN_STATUS_CHANGE, change.toByteArray())
        val roomId = server.store.roomOf(userId) ?: return
        if (!frozen) return
        val kick = LongLinkClientProto.NotifyRoomUserKick.newBuilder()
            .setUser(UserTinyModel.newBuilder().setUserId(userId)).setRoomId(roomId).setStatus(status).build()
        server.push(userId, ChatServer.IM, UserNotificationIds.FROZEN_BALANCE_KICK, kick.toByteArray())
    }

    /** Test call: a red dot ([type]: 1 medal, 2 customer service) for the user. */
    fun showRedDot(server: ChatServer, userId: Long, type: Int) {
        state(server).withProfile(userId, server.store) {
            if (type == 1) it.medalDot = true else it.customerServiceDot = true
        }
        val dot = LongLinkClientProto.NotifyUserRedDotMessage.newBuilder().setUserId(userId).setRedDotType(type).build()
        server.push(userId, ChatServer.IM, UserNotificationIds.RED_DOT, dot.toByteArray())
    }

    /** Test call: the user's account is deleted; the user hears of it. */
    fun deleteAccount(server: ChatServer, userId: Long) {
        state(server).withProfile(userId, server.store) { it.deleted = true }
        server.push(userId, ChatServer.IM, UserNotificationIds.ACCOUNT_DELETED, ByteArray(0))
    }

    override fun register(server: ChatServer) {
        val state = UserState()
        states[server] = state
        val store = server.store

        fun assetChanged(userId: Long, coinType: Int) {
            val change = LongLinkClientProto.NotifyUserAssetChange.newBuilder().setCoinType(coinType).build()
            server.push(userId, ChatServer.IM, UserNotificationIds.ASSET_CHANGE, change.toByteArray())
        }

        // profile
        server.onPath(ROUTER + "GetUserProfile") { me, request ->
            val req = HttpRoomProto.GetUserProfileReq.parseFrom(request)
            val userId = if (req.userId == 0L) me else req.userId
            if (store.user(userId) == null) return@onPath Reply.http(HttpRoomProto.GetUserProfileResp.getDefaultInstance())
            val view = userView(server, state, userId)
            val canAddFriend = state.withProfile(userId, store) { !it.rejectRelationApply }
            val profile = HttpRoomProto.GetUserProfileResp.newBuilder().setUserView(view).setCanAddFriend(canAddFriend)
                .setFriendStatus(ChatHandlers.state(server).areFriends(me, userId))
            RoomHandlers.state(server).roomOwnedBy(userId)?.let { room ->
                profile.setRoomView(HttpRoomProto.RoomView.newBuilder().setRoomId(room.id).setPrettyId(room.id.toString())
                    .setName(room.name).setImage(room.image).setNotice(room.notice).setOnlineNum(room.online.size))
            }
            Reply.http(profile.build())
        }
        server.onPath(ROUTER + "ModifyUserProfile") { me, request ->
            val req = HttpRoomProto.ModifyUserProfileReq.parseFrom(request)
            val refused = state.withProfile(me, store) {
                if (req.hasName()) {
                    if (it.nameChangesLeft <= 0) return@withProfile true
                    it.nameChangesLeft--
                    it.name = req.name
                }
                if (req.hasSex()) it.sex = req.sex
                if (req.hasAvatar()) it.avatar = req.avatar
                if (req.hasCountryId()) it.countryId = req.countryId
                if (req.hasBirthDay()) it.birthDay = req.birthDay
                if (req.hasBirthMonth()) it.birthMonth = req.birthMonth
                if (req.hasIntroduction()) it.introduction = req.introduction
                if (req.hasLanguage()) it.language = req.language
                store.updateUser(me) { user -> user.setName(it.name).setHeaderUrl(it.avatar).setSexValue(it.sex) }
                false
            }
            if (refused) return@onPath Reply(CODE_NO_NAME_CHANGES, "no name changes left")
            val change = state.withProfile(me, store) {
                LongLinkClientProto.NotifyUserInfoChange.newBuilder().setName(it.name).setSex(it.sex).setAvatar(it.avatar)
                    .setCountryId(it.countryId).setBirthDay(it.birthDay).setBirthMonth(it.birthMonth)
                    .setIntroduction(it.introduction).setLanguage(it.language).build()
            }
            server.push(me, ChatServer.IM, UserNotificationIds.USER_INFO_CHANGE, change.toByteArray())
            Reply.http(HttpRoomProto.ModifyUserProfileResp.newBuilder().setSuccess(1).build())
        }
        server.onPath(ROUTER + "UpdateUserCountryCode") { me, request ->
            val req = HttpRoomProto.UpdateUserCountryCodeReq.parseFrom(request)
            state.withProfile(me, store) { it.countryCode = req.countryCode }
            Reply.http(HttpRoomProto.UpdateUserCountryCodeResp.getDefaultInstance())
        }
        server.onPath(ROUTER + "GetAccountStatus") { me, _ ->
            Reply.http(state.withProfile(me, store) {
                HttpRoomProto.GetAccountStatusResp.newBuilder().setFrozenStatus(it.frozenStatus).build()
            })
        }
        server.onPath(ROUTER + "GetUserOnlineStatus") { _, request ->
            val userId = HttpRoomProto.GetUserOnlineStatusReq.parseFrom(request).userId
            val online = store.connection(userId, ChatServer.IM) != null || store.connection(userId, ChatServer.ROOM) != null
            Reply.http(HttpRoomProto.GetUserOnlineStatusResp.newBuilder().setOnline(online).build())
        }
        server.onPath(API + "GetUserRoomOnline") { _, request ->
            val userId = HttpApiWebExtraProto.GetUserRoomOnlineReq.parseFrom(request).userId
            Reply.http(HttpApiWebExtraProto.GetUserRoomOnlineResp.newBuilder().setRoomId(store.roomOf(userId) ?: 0).build())
        }

        // privacy and red dots
        server.onPath(ROUTER + "FindPrivacy") { me, request ->
            val req = HttpRoomProto.FindPrivacyReq.parseFrom(request)
            val privacy = state.withProfile(if (req.userId == 0L) me else req.userId, store) {
                HttpRoomProto.Privacy.newBuilder().setFollowIntoRoom(it.followIntoRoom).setViewBirthday(it.viewBirthday)
                    .setRejectRelationApply(it.rejectRelationApply)
            }
            Reply.http(HttpRoomProto.FindPrivacyResp.newBuilder().setPrivacy(privacy).build())
        }
        server.onPath(ROUTER + "UpdatePrivacy") { me, request ->
            val req = HttpRoomProto.UpdatePrivacyReq.parseFrom(request)
            state.withProfile(me, store) {
                if (req.hasFollowIntoRoom()) it.followIntoRoom = req.followIntoRoom
                if (req.hasViewBirthday()) it.viewBirthday = req.viewBirthday
                if (req.hasRejectRelationApply()) it.rejectRelationApply = req.rejectRelationApply
            }
            Reply.http(HttpRoomProto.UpdatePrivacyResp.getDefaultInstance())
        }
        server.onPath(ROUTER + "GetUserPrivacyPolicyInfo") { me, _ ->
            val looked = state.withProfile(me, store) { it.privacyPolicyLooked }
            Reply.http(HttpRoomProto.GetUserPrivacyPolicyInfoResp.newBuilder().setNewFlag(!looked).build())
        }
        server.onPath(ROUTER + "UserLookPrivacyPolicyInfo") { me, _ ->
            state.withProfile(me, store) { it.privacyPolicyLooked = true }
            Reply.http(HttpRoomProto.UserLookPrivacyPolicyInfoResp.getDefaultInstance())
        }
        server.onPath(ROUTER + "GetUserInfoRedDot") { me, _ ->
            Reply.http(state.withProfile(me, store) {
                HttpRoomProto.GetUserInfoRedDotResp.newBuilder().setCustomerNewFlag(it.customerServiceDot).setMedalNewFlag(it.medalDot).build()
            })
        }
        server.onPath(ROUTER + "UserClickRedDot") { me, request ->
            val type = HttpRoomProto.UserClickRedDotReq.parseFrom(request).redDotType
            state.withProfile(me, store) { if (type == 1) it.medalDot = false else if (type == 2) it.customerServiceDot = false }
            Reply.http(HttpRoomProto.UserClickRedDotResp.getDefaultInstance())
        }

        // wallet
        server.onPath(ROUTER + "GetUserBalance") { me, request ->
            val coinType = HttpRoomProto.GetUserBalanceReq.parseFrom(request).coinType
            val balance = store.balance(me)
            Reply.http(
                HttpRoomProto.GetUserBalanceResp.newBuilder().setUserId(me)
                    .setBalance(if (coinType == COIN_GOLD) balance.golds else balance.diamonds).build()
            )
        }
        server.onPath(ROUTER + "GetExchangeRatio") { _, _ ->
            Reply.http(HttpRoomProto.GetExchangeRatioResp.newBuilder().setRatio(state.exchangeRatio).build())
        }
        server.onPath(ROUTER + "Exchange") { me, request ->
            val req = HttpRoomProto.ExchangeReq.parseFrom(request)
            if (req.sum <= 0 || store.balance(me).diamonds < req.sum) return@onPath Reply(CODE_DIAMONDS_SHORT, "too few diamonds")
            val golds = req.sum * state.exchangeRatio
            store.giveBalance(me, -req.sum, golds)
            state.addRecord(me, MODE_DIAMOND, -req.sum, "")
            state.addRecord(me, MODE_GOLD, golds, "")
            assetChanged(me, 0)
            val balance = store.balance(me)
            Reply.http(HttpRoomProto.ExchangeResp.newBuilder().setDiamond(balance.diamonds).setGold(balance.golds).build())
        }
        server.onPath(ROUTER + "GetBalanceHistory") { me, request ->
            val req = HttpRoomProto.GetBalanceHistoryReq.parseFrom(request)
            val all = synchronized(state) { state.records[me to req.mode].orEmpty().reversed() }
            val size = if (req.pageSize > 0) req.pageSize else all.size.coerceAtLeast(1)
            val page = all.drop((req.page.coerceAtLeast(1) - 1) * size).take(size)
            Reply.http(HttpRoomProto.GetBalanceHistoryResp.newBuilder().setTotal(all.size.toLong()).addAllConsumeList(page).build())
        }
        server.onPath(ROUTER + "GetUserDebtInfo") { me, _ ->
            Reply.http(state.withProfile(me, store) {
                HttpRoomProto.GetUserDebtInfoResp.newBuilder().setDiamond(it.diamondDebt).setGold(it.goldDebt).build()
            })
        }

        // VIP
        server.onPath(ROUTER + "GetUserVipLevelInfo") { me, _ ->
            val resp = state.withProfile(me, store) {
                HttpRoomProto.GetUserVipLevelInfoResp.newBuilder().setUserId(me).setName(it.name).setHeaderUrl(it.avatar)
                    .setUserVipScoreInfo(
                        HttpRoomProto.UserVipScoreInfo.newBuilder().setVipLevel(it.vipLevel).setCurrentScore(it.vipCurrentScore)
                            .setRelegationScore(it.vipRelegationScore).setUpgradeScore(it.vipUpgradeScore).setEndUnix(it.vipEndUnix)
                    )
                    .addAllVipLevelRightsItem(state.vipLevelRights)
                    .build()
            }
            Reply.http(resp)
        }
        server.onPath(ROUTER + "GetVipLevelInfo") { me, _ ->
            Reply.http(state.withProfile(me, store) {
                HttpRoomProto.GetRoyalInfoResp.newBuilder().setRoyalLevel(it.vipLevel).setScore(it.vipCurrentScore.toLong())
                    .setExpireTimestamp(it.vipEndUnix).build()
            })
        }

        // store and bag
        server.onPath(ROUTER + "GetStoreList") { _, request ->
            val type = HttpRoomProto.GetStoreListReq.parseFrom(request).goodsType
            val goods = synchronized(state) { state.storeGoods[type].orEmpty().toList() }
            Reply.http(HttpRoomProto.GetStoreListResp.newBuilder().addAllStoreList(goods).build())
        }
        server.onPath(ROUTER + "Purchase") { me, request ->
            val req = HttpRoomProto.PurchaseReq.parseFrom(request)
            val goods = synchronized(state) { state.storeGoods[req.goodsType]?.firstOrNull { it.id == req.goodsId } }
                ?: return@onPath Reply(CODE_GOODS_OFF_SALE, "not on sale")
            if (goods.price != req.price) return@onPath Reply(CODE_PRICE_CHANGED, "the price is ${goods.price}")
            val balance = store.balance(me)
            val gold = goods.coinType == COIN_GOLD
            if ((if (gold) balance.golds else balance.diamonds) < goods.price) return@onPath Reply(CODE_BALANCE_SHORT, "balance too low")
            if (gold) store.giveBalance(me, 0, -goods.price) else store.giveBalance(me, -goods.price, 0)
            state.addRecord(me, if (gold) MODE_GOLD else MODE_DIAMOND, -goods.price, goods.name)
            val period = if (goods.period > 0) goods.period * 24 * 3600 else 0
            state.withBag(me) { bag ->
                val owned = bag.firstOrNull { it.goodsType == req.goodsType && it.goods.id == goods.id }
                if (owned == null) {
                    bag.add(UserState.Owned(req.goodsType, goods, if (period > 0) System.currentTimeMillis() / 1000 + period else 0))
                } else {
                    owned.goods = goods
                    owned.number++
                    owned.isNew = true
                    if (owned.expired > 0 && period > 0) owned.expired += period else owned.expired = 0
                }
            }
            assetChanged(me, if (gold) COIN_GOLD else COIN_DIAMOND)
            Reply.http(HttpRoomProto.PurchaseResp.getDefaultInstance())
        }
        server.onPath(ROUTER + "UserWear") { me, request ->
            val req = HttpRoomProto.UserWearReq.parseFrom(request)
            val worn = state.withBag(me) { bag ->
                val owned = bag.firstOrNull { it.goodsType == req.goodsType && it.goods.id == req.goodsId }
                if (owned == null && req.isUse) return@withBag false
                if (req.isUse) bag.filter { it.goodsType == req.goodsType }.forEach { it.inUse = false }
                owned?.inUse = req.isUse
                true
            }
            if (!worn) Reply(CODE_NOT_OWNED, "not in the bag") else Reply.http(HttpRoomProto.UserWearResp.getDefaultInstance())
        }
        server.onPath(ROUTER + "GetPackRedDot") { me, _ ->
            val show = state.withBag(me) { bag -> bag.any { it.isNew } }
            Reply.http(HttpRoomProto.GetPackRedDotResp.newBuilder().setShow(show).build())
        }
        server.onPath(ROUTER + "GetPackTabRedDot") { me, _ ->
            val tabs = state.withBag(me) { bag -> listOf(FRAME, BUBBLE, PROFILE, THEME).map { t -> bag.any { it.goodsType == t && it.isNew } } }
            Reply.http(HttpRoomProto.GetPackTabRedDotResp.newBuilder().addAllTabShow(tabs).build())
        }
        server.onPath(ROUTER + "GetAvatarFramePackList") { me, _ ->
            val items = bagOf(state, me, FRAME).map {
                HttpRoomProto.AvatarFramePackItem.newBuilder().setAvatarFrameId(it.goods.id).setName(it.goods.name)
                    .setImage(it.goods.icon).setNumber(it.number).setExpired(it.expired).setUseStatus(it.inUse)
                    .setAnimationName(it.goods.animationName).setAnimationUrl(it.goods.animationUrl).build()
            }
            Reply.http(HttpRoomProto.GetAvatarFramePackListResp.newBuilder().addAllList(items).build())
        }
        server.onPath(ROUTER + "GetBubblePackList") { me, _ ->
            val items = bagOf(state, me, BUBBLE).map {
                HttpRoomProto.BubblePackItem.newBuilder().setBubbleId(it.goods.id).setName(it.goods.name)
                    .setImage(it.goods.icon).setNumber(it.number).setExpired(it.expired).setUseStatus(it.inUse)
                    .setAnimationName(it.goods.animationName).setAnimationUrl(it.goods.animationUrl).build()
            }
            Reply.http(HttpRoomProto.GetBubblePackListResp.newBuilder().addAllList(items).build())
        }
        server.onPath(ROUTER + "GetProfilePackList") { me, _ ->
            val items = bagOf(state, me, PROFILE).map {
                HttpRoomProto.ProfilePackItem.newBuilder().setGoodsId(it.goods.id).setName(it.goods.name)
                    .setImage(it.goods.icon).setNumber(it.number).setExpired(it.expired).setUseStatus(it.inUse)
                    .setAnimationName(it.goods.animationName).setAnimationUrl(it.goods.animationUrl)
                    .setImageSmall(it.goods.bgImg).build()
            }
            Reply.http(HttpRoomProto.GetProfilePackListResp.newBuilder().addAllList(items).build())
        }
        server.onPath(ROUTER + "GetBackgroundPackList") { me, request ->
            val userId = HttpRoomProto.GetBackgroundPackListReq.parseFrom(request).userId
            val items = bagOf(state, if (userId == 0L) me else userId, THEME).map {
                HttpRoomProto.BackgroundPackItem.newBuilder().setGoodsId(it.goods.id).setName(it.goods.name)
                    .setImage(it.goods.icon).setNumber(it.number).setExpired(it.expired).setUseStatus(it.inUse)
                    .setAnimationName(it.goods.animationName).setAnimationUrl(it.goods.animationUrl)
                    .setImageSmall(it.goods.bgImg).build()
            }
            Reply.http(HttpRoomProto.GetBackgroundPackListResp.newBuilder().addAllList(items).build())
        }
        server.onPath(ROUTER + "GetUserWearInfo") { _, request ->
            val items = HttpRoomProto.GetUserWearInfoReq.parseFrom(request).userIdsList.map { userId ->
                HttpRoomProto.UserWearItem.newBuilder().setUserId(userId).also { item ->
                    worn(state, userId, FRAME)?.let { item.setUserAvatarFrame(avatarFrame(it)) }
                    worn(state, userId, BUBBLE)?.let { item.setBubbleInfo(bubble(it)) }
                }.build()
            }
            Reply.http(HttpRoomProto.GetUserWearInfoResp.newBuilder().addAllList(items).build())
        }

        // feedback
        server.onPath(ROUTER + "GetCustomerToken") { me, _ ->
            val token = synchronized(state) { state.customerTokens.getOrPut(me) { UUID.randomUUID().toString() } }
            Reply.http(HttpRoomProto.GetCustomerTokenResp.newBuilder().setToken(token).build())
        }
        server.onPath(API + "CreateFeedBack") { me, request ->
            val req = HttpApiWebExtraProto.CreateFeedBackReq.parseFrom(request)
            val item = HttpApiWebExtraProto.FeedBack.newBuilder().setType(req.type).setContent(req.content)
                .setImageUrls(req.imageUrls).setOtherInfo(req.otherInfo).setCreateTime(System.currentTimeMillis() / 1000).build()
            synchronized(state) { state.feedback.getOrPut(me) { ArrayList() }.add(item) }
            Reply.http(HttpApiWebExtraProto.CreateFeedBackResp.getDefaultInstance())
        }
        server.onPath(API + "GetMyFeedBack") { me, _ ->
            val list = synchronized(state) { state.feedback[me].orEmpty().toList() }
            Reply.http(HttpApiWebExtraProto.GetMyFeedBackResp.newBuilder().addAllFeedBackList(list).build())
        }

        // Google Play goods and orders
        server.onPath(API + "GetTradeGoodsList") { _, _ ->
            val goods = synchronized(state) { state.tradeGoods.toList() }
            Reply.http(HttpApiWebExtraProto.GetTradeGoodsListResp.newBuilder().addAllGoods(goods).build())
        }
        server.onPath(API + "CreateTradeOrder") { me, request ->
            val req = HttpApiWebExtraProto.CreateTradeOrderReq.parseFrom(request)
            val goods = synchronized(state) { state.tradeGoods.firstOrNull { it.id == req.goodsId && it.thirdId == req.thirdId && it.onSale } }
                ?: return@onPath Reply(CODE_GOODS_OFF_SALE, "not on sale")
            val order = state.newOrder(me, goods)
            Reply.http(HttpApiWebExtraProto.CreateTradeOrderResp.newBuilder().setPayType(goods.payType).setOrderNo(order.orderNo).build())
        }
        server.onPath(API + "ValidateTradeOrder") { me, request ->
            val req = HttpApiWebExtraProto.ValidateTradeOrderReq.parseFrom(request)
            val credit = synchronized(state) {
                val order = state.orders[req.orderNo]
                // Only three things are checked here: the order exists, it belongs to the caller,
                // and the product id matches the order's goods. The purchase token is only
                // required to be non-empty and is never sent to Google Play. A server checking a
                // real Play purchase verifies the token through the Play Developer API before
                // crediting anything. Here any non-empty token confirms a known order.
                if (order == null || order.userId != me || req.purchaseToken.isEmpty() || req.productId != order.goods.thirdId) {
                    return@synchronized null
                }
                // Validating the same order a second time yields a credit of 0. The handler then
                // skips the balance, the record and the push, but still answers TRADE_CONFIRMED.
                // Only the first validation adds the goods' amount in diamonds.
                if (order.confirmed) return@synchronized 0L
                order.confirmed = true
                order.goods.amount.toLong()
            } ?: return@onPath Reply(CODE_ORDER_INVALID, "no such paid order")
            if (credit > 0) {
                store.giveBalance(me, credit, 0)
                state.addRecord(me, MODE_DIAMOND, credit, "")
                assetChanged(me, COIN_DIAMOND)
            }
            Reply.http(HttpApiWebExtraProto.ValidateTradeOrderResp.newBuilder().setTradeCode(TRADE_CONFIRMED).build())
        }
    }

    /** Test call: the store sells [goods] under [goodsType] (StoreGoodsType's number). */
    fun putStoreGoods(server: ChatServer, goodsType: Int, goods: StoreListItem) = state(server).putStoreGoods(goodsType, goods)

    /** Test call: goods sold through Google Play. */
    fun putTradeGoods(server: ChatServer, goods: Goods) = state(server).putTradeGoods(goods)

    /** Test call: the rights of one VIP level. */
    fun putVipLevelRights(server: ChatServer, item: VipLevelRightsItem) = state(server).putVipLevelRights(item)

    /** Test call: golds for one diamond. */
    fun setExchangeRatio(server: ChatServer, ratio: Long) {
        state(server).exchangeRatio = ratio
    }

    /**
     * The start's call (tools/start and this server's main; the tests' servers put their own): the
     * store's goods, the Play goods, VIP levels and the exchange ratio that goods.tsv beside this file lists.
     */
    fun putGoodsFile(server: ChatServer) {
        val lines = UserHandlers::class.java.getResourceAsStream("goods.tsv")!!.bufferedReader().readLines()
        lines.filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('\t') }.forEach { f ->
            when (f[0]) {
                "store" -> putStoreGoods(server, f[1].toInt(), StoreListItem.newBuilder().setGoodsType(f[1].toInt()).setId(f[2].toLong())
                    .setName(f[3]).setCoinType(f[4].toInt()).setPrice(f[5].toLong()).setPeriod(f[6].toLong()).build())
                "play" -> putTradeGoods(server, Goods.newBuilder().setId(f[1].toLong()).setThirdId(f[2]).setName(f[3]).setAmount(f[4].toInt())
                    .setPrice(f[5].toFloat()).setOnSale(true).setPayType(PayType.GOOGLE.value).setFType(DiamondGoodsType.WALLET.value).build())
                "vip" -> putVipLevelRights(server, VipLevelRightsItem.newBuilder().setVipLevel(f[1].toLong())
                    .addAllVipRightsItem(f.drop(2).map { HttpRoomProto.VipRightsItem.newBuilder().setTitle(it).build() }).build())
                "ratio" -> setExchangeRatio(server, f[1].toLong())
            }
        }
    }

    /** The user's goods of [goodsType]; reading them makes them no longer new. */
    private fun bagOf(state: UserState, userId: Long, goodsType: Int): List<UserState.Owned> = state.withBag(userId) { bag ->
        bag.filter { it.goodsType == goodsType }.onEach { it.isNew = false }
    }

    private fun worn(state: UserState, userId: Long, goodsType: Int): UserState.Owned? =
        state.withBag(userId) { bag -> bag.firstOrNull { it.goodsType == goodsType && it.inUse } }

    private fun avatarFrame(owned: UserState.Owned) = HttpRoomProto.AvatarFrameInfo.newBuilder().setId(owned.goods.id)
        .setNormalUrl(owned.goods.icon).setExpired(owned.expired).setAnimationUrl(owned.goods.animationUrl).build()

    private fun bubble(owned: UserState.Owned) = HttpRoomProto.BubbleInfo.newBuilder().setId(owned.goods.id)
        .setNormalUrl(owned.goods.icon).setExpired(owned.expired).build()

    private fun userView(server: ChatServer, state: UserState, userId: Long): HttpRoomProto.UserView {
        val user = server.store.user(userId)
        val view = state.withProfile(userId, server.store) {
            HttpRoomProto.UserView.newBuilder().setUserId(userId).setName(it.name).setSex(it.sex).setAvatar(it.avatar)
                .setCountryId(it.countryId).setPrettyId(user?.prettyId ?: "").setVipLevel(it.vipLevel).setVipEndUnix(it.vipEndUnix)
                .setIsSpecial(user?.isSpecial ?: false).setBirthDay(it.birthDay).setBirthMonth(it.birthMonth)
                .setIntroduction(it.introduction).setModifyNameNum(it.nameChangesLeft).setBirthdayIsHidden(!it.viewBirthday)
                .setCanFollowIntoRoom(it.followIntoRoom).setLanguage(it.language).setFrozenStatus(it.frozenStatus)
                .setDeleted(if (it.deleted) 1 else 0).setLevelCurrentExp(it.levelCurrentExp).setLevelMaxExp(it.levelMaxExp)
        }
        worn(state, userId, FRAME)?.let { view.setAvatarFrame(avatarFrame(it)) }
        worn(state, userId, BUBBLE)?.let { view.setBubbleInfo(bubble(it)) }
        worn(state, userId, PROFILE)?.let {
            view.setProfileInfo(
                HttpRoomProto.ProfileInfo.newBuilder().setId(it.goods.id).setNormalUrl(it.goods.icon)
                    .setExpired(it.expired).setAnimationUrl(it.goods.animationUrl)
            )
        }
        return view.build()
    }
}
