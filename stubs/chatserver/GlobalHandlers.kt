// Stand-in for the SDK's chat server: the session-wide calls. Hall room lists come from the rooms the
// server holds (GlobalState.rooms, wired to the rooms area); rankings are sums of the recorded gifts,
// recharges and member-group points over the period asked; search looks through the users and rooms
// by name and id; reports, analytics events and client errors are stored; config, countries, banners,
// report reasons and passports answer what a test's own calls set; uploads are kept and served back
// over plain HTTP at the address the server gave.
package chatserver

import com.common.support.majlis.core.protobuf.HttpApiCommonProto.RoomView
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.SearchRoomInfo
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.UserInfo
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.GetResourceConfigReq
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.GetResourceConfigResp
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.ListPopularReq
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.ListPopularResp
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.ReportReq
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.SearchUserInfo
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.SearchUserReq
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.SearchUserResp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.GetS3UploadInfoReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.GetS3UploadInfoV2Resp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.ListFollowReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.ListFollowResp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.ListHistoryReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.ListHistoryResp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.ListJoinedReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.ListJoinedResp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.ListRecommendedReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.ListRecommendedResp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.SearchRoomReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.SearchRoomResp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.UserActionEventReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.UserClientErrReportReq
import com.common.support.majlis.core.protobuf.HttpRoomProto.CountryViewRes
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetGiftRankListReq
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetGiftRankListResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetPassportEntranceResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetRankTopListResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetRechargeRankListReq
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetRechargeRankListResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetReportReasonListReq
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetReportReasonListResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetRoomGiftRankListReq
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetRoomGiftRankListResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetRoomMemberGroupScoreRankListReq
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetRoomMemberGroupScoreRankListResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetUserBannerListResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.GiftRankItem
import com.common.support.majlis.core.protobuf.HttpRoomProto.RankTopItem
import com.common.support.majlis.core.protobuf.HttpRoomProto.RechargeRankItem
import com.common.support.majlis.core.protobuf.HttpRoomProto.RoomRankItem
import com.common.support.majlis.core.protobuf.HttpRoomProto.UserClickBannerReq
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import java.util.Collections
import java.util.WeakHashMap

object GlobalHandlers : HandlerArea {
    const val LIST_RECOMMENDED = "/api/api.Room/ListRecommended"
    const val LIST_POPULAR = "/api/api.Room/ListPopular"
    const val LIST_FOLLOW = "/api/api.Room/ListFollow"
    const val LIST_JOINED = "/api/api.Room/ListJoined"
    const val LIST_HISTORY = "/api/api.Room/ListHistory"
    const val SEARCH_ROOM = "/api/api.Room/SearchRoom"
    const val SEARCH_USER = "/api/api.Room/SearchUser"
    const val REPORT = "/api/api.Room/Report"
    const val REPORT_REASONS = "/router/router.Room/GetReportReasonList"
    const val USER_ACTION_EVENT = "/api/api.Room/UserActionEvent"
    const val CLIENT_ERROR = "/api/api.Room/UserClientErrReport"
    const val RESOURCE_CONFIG = "/api/api.Room/GetResourceConfig"
    const val H5_PAGE_URL = "/router/router.Room/GetH5PageUrl"
    const val SPECIAL_RESOURCE_CONFIG = "/router/router.Room/GetSpecialResourceConfig"
    const val COUNTRY_VIEW = "/router/router.Room/CountryView"
    const val BANNERS = "/router/router.Room/GetUserBannerList"
    const val CLICK_BANNER = "/router/router.Room/UserClickBanner"
    const val RANK_TOP = "/router/router.Room/GetRankTopList"
    const val GIFT_RANK = "/router/router.Room/GetGiftRankList"
    const val RECHARGE_RANK = "/router/router.Room/GetRechargeRankList"
    const val ROOM_GIFT_RANK = "/router/router.Room/GetRoomGiftRankList"
    const val MEMBER_GROUP_RANK = "/router/router.Room/GetRoomMemberGroupScoreRankList"
    const val PASSPORT_ENTRANCE = "/router/router.Room/GetPassportEntrance"
    const val UPLOAD_INFO = "/api/api.Room/GetS3UploadInfoV2"

    /** Status when what is asked is not held (no report reasons set for that type). */
    const val CODE_NOT_HELD = 1404

    /** Ranking kinds and periods: the app's numbers (HallMemberGiftDetailModel). */
    private const val RANK_ROOM_MEMBER = 1
    private const val RANK_ROOM_GIFT = 2
    private const val RANK_USER_SEND = 3
    private const val RANK_USER_RECEIVE = 4
    private const val RANK_USER_RECHARGE = 5
    private const val TIME_DAY = 0
    private const val TIME_WEEK = 1
    private const val TIME_MONTH = 2
    private const val TIME_LAST_WEEK = 3

    private const val RANK_SIZE = 50

    private val states = Collections.synchronizedMap(WeakHashMap<ChatServer, GlobalState>())

    /** The state of [server]'s session-wide calls. */
    fun stateOf(server: ChatServer): GlobalState = states.getValue(server)

    override fun register(server: ChatServer) {
        val state = GlobalState()
        states[server] = state
        val store = server.store

        // hall lists
        server.onPath(LIST_POPULAR) { _, request ->
            val req = ListPopularReq.parseFrom(request)
            val all = state.rooms().sortedByDescending { it.onlineCnt }
            Reply.http(ListPopularResp.newBuilder().addAllRoomList(page(all, req.page, req.pageSize)).setTotal(all.size).build())
        }
        server.onPath(LIST_RECOMMENDED) { _, request ->
            val req = ListRecommendedReq.parseFrom(request)
            val all = state.rooms().filter { req.countryId <= 0 || it.countryId == req.countryId }
                .sortedByDescending { it.onlineCnt }
            Reply.http(ListRecommendedResp.newBuilder().addAllRoomList(page(all, req.page, req.pageSize)).setTotal(all.size).build())
        }
        server.onPath(LIST_FOLLOW) { userId, request ->
            val req = ListFollowReq.parseFrom(request)
            val all = roomsByIds(state, state.followedRoomIds(userId))
            Reply.http(ListFollowResp.newBuilder().addAllRoomList(page(all, req.page, req.pageSize)).setTotal(all.size).build())
        }
        server.onPath(LIST_JOINED) { userId, request ->
            val req = ListJoinedReq.parseFrom(request)
            val all = roomsByIds(state, state.joinedRoomIds(userId))
            Reply.http(ListJoinedResp.newBuilder().addAllRoomList(page(all, req.page, req.pageSize)).setTotal(all.size).build())
        }
        server.onPath(LIST_HISTORY) { _, request ->
            val req = ListHistoryReq.parseFrom(request)
            val all = roomsByIds(state, req.roomIdsList)
            Reply.http(ListHistoryResp.newBuilder().addAllRoomList(page(all, req.page, req.pageSize)).setTotal(all.size).build())
        }
        server.onPath(BANNERS) { _, _ -> Reply.http(GetUserBannerListResp.newBuilder().addAllBannerList(state.banners).build()) }
        server.onPath(CLICK_BANNER) { userId, request ->
            state.bannerClicks.add(userId to UserClickBannerReq.parseFrom(request).bannerId)
            Reply(Reply.HTTP_SUCCESS)
        }
        server.onPath(RANK_TOP) { _, _ -> Reply.http(rankTop(state, store)) }

        // rankings
        server.onPath(GIFT_RANK) { userId, request ->
            val req = GetGiftRankListReq.parseFrom(request)
            val records = inPeriod(state.gifts, req.timeType)
            val sums = if (req.rankType == RANK_USER_RECEIVE) sums(records) { it.toUserId } else sums(records) { it.fromUserId }
            val ranked = ranked(sums)
            Reply.http(
                GetGiftRankListResp.newBuilder()
                    .addAllGiftRankList(ranked.take(RANK_SIZE).mapNotNull { giftRankItem(store, it) })
                    .setMyGiftRank(giftRankItem(store, placeOf(ranked, userId)) ?: GiftRankItem.getDefaultInstance())
                    .build()
            )
        }
        server.onPath(RECHARGE_RANK) { userId, request ->
            val req = GetRechargeRankListReq.parseFrom(request)
            val ranked = ranked(sums(inPeriod(state.recharges, req.timeType)) { it.fromUserId })
            Reply.http(
                GetRechargeRankListResp.newBuilder()
                    .addAllRechargeRankList(ranked.take(RANK_SIZE).mapNotNull { rechargeRankItem(store, it) })
                    .setMyRechargeRank(rechargeRankItem(store, placeOf(ranked, userId)) ?: RechargeRankItem.getDefaultInstance())
                    .build()
            )
        }
        server.onPath(ROOM_GIFT_RANK) { _, request ->
            val req = GetRoomGiftRankListReq.parseFrom(request)
            val ranked = ranked(sums(inPeriod(state.gifts, req.timeType).filter { it.roomId != 0L }) { it.roomId })
            Reply.http(
                GetRoomGiftRankListResp.newBuilder()
                    .addAllRoomRankList(ranked.take(RANK_SIZE).mapNotNull { roomRankItem(state, it) })
                    .setMyRoomRank(roomRankItem(state, placeOf(ranked, req.roomId)) ?: RoomRankItem.getDefaultInstance())
                    .build()
            )
        }
        server.onPath(MEMBER_GROUP_RANK) { _, request ->
            val req = GetRoomMemberGroupScoreRankListReq.parseFrom(request)
            val ranked = ranked(sums(inPeriod(state.memberGroupPoints, req.timeType)) { it.roomId })
            Reply.http(
                GetRoomMemberGroupScoreRankListResp.newBuilder()
                    .addAllRoomRankList(ranked.take(RANK_SIZE).mapNotNull { roomRankItem(state, it) })
                    .setMyRoomRank(roomRankItem(state, placeOf(ranked, req.roomId)) ?: RoomRankItem.getDefaultInstance())
                    .build()
            )
        }

        // search
        server.onPath(SEARCH_ROOM) { _, request ->
            val req = SearchRoomReq.parseFrom(request)
            val found = state.rooms().filter { matches(req.keyword, it.roomId, it.prettyId, it.name) }
            Reply.http(SearchRoomResp.newBuilder().addAllList(page(found, req.page, req.pageSize).map { room ->
                SearchRoomInfo.newBuilder().setRoomId(room.roomId).setPrettyId(room.prettyId).setImage(room.image)
                    .setName(room.name).setOnlineCnt(room.onlineCnt).build()
            }).build())
        }
        server.onPath(SEARCH_USER) { _, request ->
            val req = SearchUserReq.parseFrom(request)
            val found = store.users().filter { matches(req.keyword, it.id, it.prettyId, it.name) }.sortedBy { it.id }
            Reply.http(SearchUserResp.newBuilder().addAllList(page(found, req.page, req.pageSize).map { user ->
                SearchUserInfo.newBuilder().setUserId(user.id).setPrettyId(user.prettyId).setHeadPhoto(user.headerUrl)
                    .setName(user.name).setSex(user.sexValue).setIsSpecial(user.isSpecial).build()
            }).build())
        }

        // reports, analytics, client errors
        server.onPath(REPORT_REASONS) { _, request ->
            val type = GetReportReasonListReq.parseFrom(request).reportType
            val reasons = state.reportReasons[type] ?: return@onPath Reply(CODE_NOT_HELD, "no report reasons of type $type")
            Reply.http(GetReportReasonListResp.newBuilder().addAllReportReasonList(reasons).build())
        }
        server.onPath(REPORT) { userId, request ->
            state.reports.add(GlobalState.Report(userId, ReportReq.parseFrom(request)))
            Reply(Reply.HTTP_SUCCESS)
        }
        server.onPath(USER_ACTION_EVENT) { userId, request ->
            val req = UserActionEventReq.parseFrom(request)
            state.events.add(GlobalState.Event(userId, req.event, req.paramsMap))
            Reply(Reply.HTTP_SUCCESS)
        }
        server.onPath(CLIENT_ERROR) { userId, request ->
            val req = UserClientErrReportReq.parseFrom(request)
            state.clientErrors.add(GlobalState.ClientError(userId, req.type, req.detail))
            Reply(Reply.HTTP_SUCCESS)
        }

        // config, countries, passport
        server.onPath(H5_PAGE_URL) { _, _ -> Reply.http(state.h5PageUrls) }
        server.onPath(SPECIAL_RESOURCE_CONFIG) { _, _ -> Reply.http(state.specialResources) }
        server.onPath(RESOURCE_CONFIG) { _, request ->
            val since = GetResourceConfigReq.parseFrom(request).lastUpdateTs
            val all = state.resources.toList()
            Reply.http(
                GetResourceConfigResp.newBuilder()
                    .addAllList(all.filter { it.lastUpdateTs > since })
                    .setLastUpdateTs(all.maxOfOrNull { it.lastUpdateTs } ?: since)
                    .build()
            )
        }
        server.onPath(COUNTRY_VIEW) { _, _ -> Reply.http(CountryViewRes.newBuilder().addAllCountryList(state.countries).build()) }
        server.onPath(PASSPORT_ENTRANCE) { userId, _ ->
            Reply.http(state.passports[userId] ?: GetPassportEntranceResp.getDefaultInstance())
        }

        // uploads: the address to put the file at is the one it is then served at
        server.onPath(UPLOAD_INFO) { _, request ->
            val url = server.httpBaseUrl + state.newUploadPath(GetS3UploadInfoReq.parseFrom(request).suffix)
            Reply.http(GetS3UploadInfoV2Resp.newBuilder().setImgUrl(url).setAwsAddress(url).build())
        }
        server.onHttpExchange(GlobalState.UPLOAD_PREFIX) { exchange ->
            val path = exchange.requestURI.path
            when {
                !state.isUploadPath(path) -> exchange.sendResponseHeaders(404, -1)
                exchange.requestMethod == "PUT" -> {
                    state.uploads[path] = exchange.requestBody.readBytes()
                    exchange.sendResponseHeaders(200, -1)
                }
                exchange.requestMethod == "GET" -> {
                    val bytes = state.uploads[path]
                    if (bytes == null) {
                        exchange.sendResponseHeaders(404, -1)
                    } else {
                        exchange.sendResponseHeaders(200, bytes.size.toLong())
                        exchange.responseBody.write(bytes)
                    }
                }
                else -> exchange.sendResponseHeaders(405, -1)
            }
        }
    }

    /** Page [page] (from 1) of [pageSize] items; all of them when no page size is given. */
    private fun <T> page(all: List<T>, page: Int, pageSize: Int): List<T> =
        if (pageSize <= 0) all else all.drop((page.coerceAtLeast(1) - 1) * pageSize).take(pageSize)

    private fun roomsByIds(state: GlobalState, ids: List<Long>): List<RoomView> {
        val rooms = state.rooms().associateBy { it.roomId }
        return ids.distinct().mapNotNull { rooms[it] }
    }

    /** A name containing [keyword], or an id (or shown id) equal to it. */
    private fun matches(keyword: String, id: Long, prettyId: String, name: String): Boolean {
        val word = keyword.trim()
        if (word.isEmpty()) return false
        return name.contains(word, ignoreCase = true) || prettyId == word || id.toString() == word
    }

    // ---- rankings

    /** One place of a ranking: whose (a user's or a room's id), their sum, place (1…, 0 when not ranked) and the gap to the one above. */
    private class Place(val id: Long, val points: Long, val sort: Int, val diff: Long)

    private fun inPeriod(records: List<GlobalState.Record>, timeType: Int): List<GlobalState.Record> {
        val today = LocalDate.now(ZoneOffset.UTC)
        val weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val (from, until) = when (timeType) {
            TIME_DAY -> today to today.plusDays(1)
            TIME_MONTH -> today.withDayOfMonth(1) to today.plusDays(1)
            TIME_LAST_WEEK -> weekStart.minusWeeks(1) to weekStart
            else -> weekStart to today.plusDays(1)
        }
        val fromMillis = from.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        val untilMillis = until.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        return records.filter { it.at in fromMillis until untilMillis }
    }

    private fun sums(records: List<GlobalState.Record>, key: (GlobalState.Record) -> Long): Map<Long, Long> =
        records.groupingBy(key).fold(0L) { sum, record -> sum + record.value }

    private fun ranked(sums: Map<Long, Long>): List<Place> {
        val sorted = sums.entries.sortedWith(compareByDescending<Map.Entry<Long, Long>> { it.value }.thenBy { it.key })
        return sorted.mapIndexed { index, entry ->
            Place(entry.key, entry.value, index + 1, if (index == 0) 0 else sorted[index - 1].value - entry.value)
        }
    }

    private fun placeOf(ranked: List<Place>, id: Long): Place =
        ranked.firstOrNull { it.id == id } ?: Place(id, 0, 0, ranked.lastOrNull()?.points ?: 0)

    private fun giftRankItem(store: ChatStore, place: Place): GiftRankItem? {
        val user = store.user(place.id) ?: return null
        return GiftRankItem.newBuilder().setUserId(user.id).setPrettyId(user.prettyId).setPoints(place.points)
            .setDiffPoints(place.diff).setName(user.name).setSort(place.sort.toLong()).setImage(user.headerUrl)
            .setSex(user.sexValue).setCountryId(user.countryId).build()
    }

    private fun rechargeRankItem(store: ChatStore, place: Place): RechargeRankItem? {
        val user = store.user(place.id) ?: return null
        return RechargeRankItem.newBuilder().setUserId(user.id).setPrettyId(user.prettyId).setPoints(place.points.toString())
            .setDiffPoints(place.diff.toString()).setName(user.name).setSort(place.sort.toLong()).setImage(user.headerUrl)
            .setSex(user.sexValue).setCountryId(user.countryId).build()
    }

    private fun roomRankItem(state: GlobalState, place: Place): RoomRankItem? {
        val room = state.rooms().firstOrNull { it.roomId == place.id } ?: return null
        return RoomRankItem.newBuilder().setRoomId(room.roomId).setPrettyId(room.prettyId).setPoints(place.points)
            .setSort(place.sort.toLong()).setName(room.name).setImage(room.image).setDiffPoints(place.diff)
            .setCountryId(room.countryId).build()
    }

    /** The first of each ranking this week. */
    private fun rankTop(state: GlobalState, store: ChatStore): GetRankTopListResp {
        val week = { records: List<GlobalState.Record> -> inPeriod(records, TIME_WEEK) }
        fun roomTop(rankType: Int, sums: Map<Long, Long>): RankTopItem? {
            val first = ranked(sums).firstOrNull() ?: return null
            val room = state.rooms().firstOrNull { it.roomId == first.id } ?: return null
            return RankTopItem.newBuilder().setImage(room.image).setName(room.name).setRankType(rankType).setTimeType(TIME_WEEK).build()
        }
        fun userTop(rankType: Int, sums: Map<Long, Long>): RankTopItem? {
            val first = ranked(sums).firstOrNull() ?: return null
            val user: UserInfo = store.user(first.id) ?: return null
            return RankTopItem.newBuilder().setImage(user.headerUrl).setName(user.name).setRankType(rankType).setTimeType(TIME_WEEK).build()
        }
        val gifts = week(state.gifts)
        return GetRankTopListResp.newBuilder()
            .addAllTopRoomList(listOfNotNull(
                roomTop(RANK_ROOM_MEMBER, sums(week(state.memberGroupPoints)) { it.roomId }),
                roomTop(RANK_ROOM_GIFT, sums(gifts.filter { it.roomId != 0L }) { it.roomId })
            ))
            .addAllTopUserList(listOfNotNull(
                userTop(RANK_USER_SEND, sums(gifts) { it.fromUserId }),
                userTop(RANK_USER_RECEIVE, sums(gifts) { it.toUserId }),
                userTop(RANK_USER_RECHARGE, sums(week(state.recharges)) { it.fromUserId })
            ))
            .build()
    }
}

/** The state of this server's session-wide calls (hall, rankings, search, config …). */
val ChatServer.global: GlobalState
    get() = GlobalHandlers.stateOf(this)
