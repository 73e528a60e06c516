/*
 * Pages through one hall room list with a cursor. refreshRooms asks for page 1, loadNextPageRooms
 * asks for the page after the last successful one, and requestRooms builds the request that
 * matches the engine's HallRoomType. Every list uses the same page size. nextPage and lastPage are
 * the only shared state: every request moves lastPage, but only a success moves nextPage. Banner,
 * banner-click and ranking-top requests stand apart from the paging and touch neither field.
 */
package com.common.support.majlis.core.engine.hall

import androidx.lifecycle.Lifecycle
import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.data.request.HallMemberGiftDetailModel
import com.common.support.majlis.core.data.request.HallMemberGiftModel
import com.common.support.majlis.core.data.request.HallRoomListModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.core.utils.runCatchingException

/**
 * One room list of the hall ([type]; the recommended one of a country when [countryId] > 0), a page
 * at a time, with the hall's banners and ranking tops.
 */
class HallEngine(private val type: HallRoomType, private val countryId: Int, lifecycle: Lifecycle) {

    /**
     * The page loadNextPageRooms will ask for next; only requestRooms changes it, and only after a
     * success.
     */
    @Volatile
    private var nextPage = 1

    /**
     * The page of the latest request, set before it is sent, so isRefresh reflects the request in
     * flight or just finished, whether or not it succeeded.
     */
    @Volatile
    private var lastPage = 1

    /** Whether the list was last asked from its start. */
    fun isRefresh(): Boolean = lastPage == 1

    /**
     * nextPage is not reset first; it becomes 2 only if page 1 succeeds. After pages 1 to 3
     * succeeded, a failed refresh leaves nextPage at 4.
     */
    suspend fun refreshRooms(): Response<HallRoomListModel> = requestRooms(1)

    /**
     * Example: a refresh succeeds, so nextPage is 2. This call asks for page 2 and on success sets
     * nextPage to 3; if it fails, the next call asks for page 2 again.
     */
    suspend fun loadNextPageRooms(): Response<HallRoomListModel> = requestRooms(nextPage)

    private suspend fun requestRooms(page: Int): Response<HallRoomListModel> {
        lastPage = page
        val api = MajlisCoreNetService.chatHttpApi
        // The when is an expression, so it must cover every HallRoomType; a new type needs its own
        // branch here.
        val response = when (type) {
            HallRoomType.RECOMMEND -> {
                val req = HttpApiWebProto.ListRecommendedReq.newBuilder()
                    .setPage(page).setPageSize(PAGE_SIZE).setCountryId(countryId.coerceAtLeast(0)).build()
                val resp = runCatchingException { api.recommendFollowRoomList(req)!! }
                Response.createFrom(resp, resp.data?.let { HallRoomListModel(it) })
            }
            HallRoomType.POPULAR -> {
                val req = HttpApiWebExtraProto.ListPopularReq.newBuilder().setPage(page).setPageSize(PAGE_SIZE).build()
                val resp = runCatchingException { api.popularRoomList(req)!! }
                Response.createFrom(resp, resp.data?.let { HallRoomListModel(it) })
            }
            HallRoomType.FOLLOWING -> {
                val req = HttpApiWebProto.ListFollowReq.newBuilder().setPage(page).setPageSize(PAGE_SIZE).build()
                val resp = runCatchingException { api.followRoomList(req)!! }
                Response.createFrom(resp, resp.data?.let { HallRoomListModel(it) })
            }
            HallRoomType.JOINED -> {
                val req = HttpApiWebProto.ListJoinedReq.newBuilder().setPage(page).setPageSize(PAGE_SIZE).build()
                val resp = runCatchingException { api.joinedRoomList(req)!! }
                Response.createFrom(resp, resp.data?.let { HallRoomListModel(it) })
            }
            HallRoomType.VISITED -> {
                // the rooms visited are kept on the device, the latest first
                val ids = MajlisCoreEngine.roomHistoryStorage?.getHistory() ?: emptyList()
                val req = HttpApiWebProto.ListHistoryReq.newBuilder()
                    .setPage(page).setPageSize(PAGE_SIZE).addAllRoomIds(ids).build()
                val resp = runCatchingException { api.historyRoomList(req)!! }
                Response.createFrom(resp, resp.data?.let { HallRoomListModel(it) })
            }
        }
        // Example: page 3 succeeding sets nextPage to 4; a failure leaves it unchanged.
        if (response.isSuccess) {
            nextPage = page + 1
        }
        return response
    }

    suspend fun requestBanners(): Response<List<BannerModel>> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.getUserBannerList(HttpRoomProto.GetUserBannerListReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.bannerListList?.map { BannerModel(it) })
    }

    /**
     * Reports a tap on a banner; the reply is not read for data, so only the code and message tell
     * the caller the outcome.
     */
    suspend fun requestClickBanner(bannerId: Int): Response<Unit> {
        val req = HttpRoomProto.UserClickBannerReq.newBuilder().setBannerId(bannerId).build()
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.userClickBanner(req)!! }
        return Response.createFrom(resp, null)
    }

    /** The first of each ranking: the rooms' and the users'. */
    suspend fun requestMemberGift(): Response<HallMemberGiftModel> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.requestMemberGift(HttpRoomProto.GetRankTopListReq.getDefaultInstance())!!
        }
        // A null reply gives null data; otherwise the room and user tops both map through detail,
        // and either list may be empty.
        return Response.createFrom(resp, resp.data?.let { top ->
            HallMemberGiftModel(top.topRoomListList.map { detail(it) }, top.topUserListList.map { detail(it) })
        })
    }

    /** The chat page's ranking tops. */
    suspend fun chatRooms(): Response<HallMemberGiftModel> = requestMemberGift()

    /** The chat page's banners. */
    suspend fun chatRecommend(): Response<List<BannerModel>> = requestBanners()

    /**
     * Copies the image, name, rankType and timeType of one ranking entry.
     */
    private fun detail(item: HttpRoomProto.RankTopItem) =
        HallMemberGiftDetailModel(item.image, item.name, item.rankType, item.timeType)

    private companion object {
        // Sent as the page size of every room list.
        const val PAGE_SIZE = 20
    }
}
