package com.common.support.majlis.core.engine.member

import com.common.support.majlis.core.data.request.ReqMembersResultModel
import com.common.support.majlis.core.data.request.RoomMemberModel
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.utils.runCatchingException

/** The members of the room's member group, page by page, and the search among them. */
class MemberEngine {

    /** The last page loaded; 0 before the first. */
    @Volatile
    private var page = 0

    /** The number of members, as the last page loaded said. */
    @Volatile
    var memberCount: Int = 0
        private set

    suspend fun refreshMembers(): Response<ReqMembersResultModel> = requestPage(1)

    suspend fun loadNextPageMembers(): Response<ReqMembersResultModel> = requestPage(page + 1)

    private suspend fun requestPage(index: Int): Response<ReqMembersResultModel> {
        val request = HttpApiWebProto.GetRoomMembersReq.newBuilder().setPage(index).build()
        val resp = runCatchingException { MajlisCoreNetService.roomHttpApi.roomMemberList(request)!! }
        val result = resp.data?.let { ReqMembersResultModel(it) }
        val response = Response.createFrom(resp, result)
        if (response.isSuccess && result != null) {
            page = index
            memberCount = result.memberCount
        }
        return response
    }

    /** The member whose show id or user id is [keyword], else whose name holds it; no data when none. */
    suspend fun searchMember(keyword: String): Response<RoomMemberModel> {
        val request = HttpApiWebProto.RoomMemberSearchReq.newBuilder().setKeyword(keyword).build()
        val resp = runCatchingException { MajlisCoreNetService.roomHttpApi.roomMemberSearch(request)!! }
        return Response.createFrom(resp, resp.data?.takeIf { it.hasMember() }?.let { RoomMemberModel(it.member) })
    }

    /** Forgets the pages loaded. */
    fun destroy() {
        page = 0
    }
}
