/*
 * Exposes the open room's users through the OnlineState that the session owns, and requests user
 * pages with roomCommand. OnlineState holds the count, the top users and the id of the last loaded
 * user. refresh replaces all three, a next page only moves the last id and the count, and login or
 * logout notices edit the top list. Every write runs under session.lock and is announced with
 * tryEmit on RoomSession.events flows; the count is announced only when it changes.
 */
package com.common.support.majlis.core.engine.online

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.request.ReqRoomUsersResultModel
import com.common.support.majlis.core.engine.room.RoomCommands
import com.common.support.majlis.core.engine.room.RoomSession
import com.common.support.majlis.core.engine.room.roomCommand
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto
import com.common.support.majlis.core.resp.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Who is in the open room: their count, the first page of them, and the pages after it. */
class OnlineEngine internal constructor(private val session: RoomSession) {

    /**
     * Binds to the session that RoomSession.require() gives.
     */
    constructor() : this(RoomSession.require())

    /**
     * Read from the session on each access, never stored here.
     */
    private val state: OnlineState
        get() = session.online

    val onlineCount: Int
        get() = state.onlineCount

    /** The users the room shows first: the first page, with those who came since. */
    val topOnlineUsers: List<RoomUserBean>
        get() = state.topUsers

    /** The last user of the pages loaded so far. */
    @get:JvmName("lastUserIdProperty")
    val lastUserId: Long
        get() = state.lastUserId

    fun getLastUserId(): Long = lastUserId

    fun onlineCountChangeFlow(): Flow<Int> = state.countChanges

    fun topUsersChangeFlow(): Flow<List<RoomUserBean>> = state.topUsersChanges

    suspend fun refreshOnlineUsers(): Response<List<RoomUserBean>> = state.refresh()

    /**
     * Asks for users after lastUserId; the answer moves the state's last id and count forward
     * before it is returned.
     */
    suspend fun loadNextPageOnlineUsers(lastUserId: Long): Response<ReqRoomUsersResultModel> = roomCommand(
        RoomCommands.LOAD_USER_LIST,
        LongLinkRoomCommandProto.LoadUserListReq.newBuilder().setRoomId(session.roomId).setLastUserId(lastUserId).build(),
        LongLinkClientProto.LoadUserListRes::parseFrom
    ) { res -> ReqRoomUsersResultModel(res).also { state.onPage(it) } }
}

/** The users of the open room that this user knows of. */
internal class OnlineState(private val session: RoomSession) {

    @Volatile
    var onlineCount = 0
        private set

    @Volatile
    var topUsers: List<RoomUserBean> = emptyList()
        private set

    @Volatile
    var lastUserId = 0L
        private set

    val countChanges = RoomSession.events<Int>()
    val topUsersChanges = RoomSession.events<List<RoomUserBean>>()

    fun start() {
        // The first refresh runs on the session scope, and its result is dropped.
        session.scope.launch { refresh() }
    }

    suspend fun refresh(): Response<List<RoomUserBean>> = roomCommand(
        RoomCommands.REFRESH_USER_LIST,
        LongLinkRoomCommandProto.RoomReq.newBuilder().setRoomId(session.roomId).build(),
        LongLinkClientProto.RefreshUserListRes::parseFrom
    ) { res ->
        val page = ReqRoomUsersResultModel(res)
        // Holding the lock keeps the list, the last id and the count consistent with concurrent
        // login and logout updates.
        synchronized(session.lock) {
            topUsers = page.memberList
            // An empty page resets the last id to 0.
            lastUserId = page.memberList.lastOrNull()?.id ?: 0L
            setCount(page.onlineCount)
            topUsersChanges.tryEmit(topUsers)
        }
        page.memberList
    }

    fun onPage(page: ReqRoomUsersResultModel) {
        synchronized(session.lock) {
            // An empty page keeps the last id; the top users never change here.
            page.memberList.lastOrNull()?.let { lastUserId = it.id }
            setCount(page.onlineCount)
        }
    }

    fun onLogin(user: RoomUserBean, count: Int) {
        synchronized(session.lock) {
            // A repeated login leaves the list as it is, but the count is still taken.
            if (topUsers.none { it.id == user.id }) {
                topUsers = topUsers + user
                topUsersChanges.tryEmit(topUsers)
            }
            setCount(count)
        }
    }

    fun onLogout(userId: Long, count: Int) {
        synchronized(session.lock) {
            if (topUsers.any { it.id == userId }) {
                topUsers = topUsers.filter { it.id != userId }
                topUsersChanges.tryEmit(topUsers)
            }
            setCount(count)
        }
    }

    private fun setCount(count: Int) {
        // Example: when the count is already 12, a new 12 emits nothing.
        if (count == onlineCount) return
        onlineCount = count
        countChanges.tryEmit(count)
    }
}
