// Stand-in for the SDK's chat server: what the server keeps, in memory: users, tokens, the open links
// of each user, balances and who is in which room.
package chatserver

import com.common.support.majlis.core.protobuf.HttpApiCommonProto.UserInfo
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import org.java_websocket.WebSocket

class ChatStore {

    data class Balance(val diamonds: Long, val golds: Long)

    private val lastUserId = AtomicLong()
    private val users = ConcurrentHashMap<Long, UserInfo>()
    private val userIdByAppUid = ConcurrentHashMap<String, Long>()
    private val tokens = ConcurrentHashMap<Long, String>()
    private val balances = ConcurrentHashMap<Long, Balance>()
    private val links = ConcurrentHashMap<String, ConcurrentHashMap<Long, WebSocket>>()
    private val roomOfUser = ConcurrentHashMap<Long, Long>()

    /** The user of the host app's [appUid]; made, with isRegister set, the first time. */
    @Synchronized
    fun userOfAppUid(appUid: String): UserInfo {
        userIdByAppUid[appUid]?.let { return users.getValue(it) }
        val id = lastUserId.incrementAndGet()
        val user = UserInfo.newBuilder().setId(id).setAppUserId(appUid).setPrettyId(id.toString()).setName(appUid).build()
        users[id] = user
        userIdByAppUid[appUid] = id
        return user.toBuilder().setIsRegister(true).build()
    }

    fun user(userId: Long): UserInfo? = users[userId]

    fun users(): List<UserInfo> = users.values.toList()

    /** [change]s the user that search, friend lists, conversations and rooms show. */
    fun updateUser(userId: Long, change: (UserInfo.Builder) -> Unit) {
        users.computeIfPresent(userId) { _, user -> user.toBuilder().also(change).build() }
    }

    /** A fresh token for [userId]; the user's earlier token is no longer valid. */
    fun newToken(userId: Long): String = UUID.randomUUID().toString().also { tokens[userId] = it }


    fun isValidToken(userId: Long, token: String): Boolean = token.isNotEmpty() && tokens[userId] == token

    fun balance(userId: Long): Balance = balances[userId] ?: Balance(0, 0)

    fun giveBalance(userId: Long, diamonds: Long, golds: Long) {
        balances.merge(userId, Balance(diamonds, golds)) { a, b -> Balance(a.diamonds + b.diamonds, a.golds + b.golds) }
    }

    /** [connection] is now [userId]'s authenticated connection on [link] ("room" or "im"). */
    fun connect(userId: Long, link: String, connection: WebSocket) {
        links.computeIfAbsent(link) { ConcurrentHashMap() }[userId] = connection
    }

    fun disconnect(userId: Long, link: String, connection: WebSocket) {
        links[link]?.remove(userId, connection)
    }

    fun connection(userId: Long, link: String): WebSocket? = links[link]?.get(userId)

    /** Every authenticated connection, on both links. */
    fun connections(): List<WebSocket> = links.values.flatMap { it.values }

    fun enterRoom(userId: Long, roomId: Long) {
        roomOfUser[userId] = roomId
    }

    fun leaveRoom(userId: Long, roomId: Long) {
        roomOfUser.remove(userId, roomId)
    }

    fun roomOf(userId: Long): Long? = roomOfUser[userId]

    fun usersInRoom(roomId: Long): List<Long> = roomOfUser.filterValues { it == roomId }.keys.toList()
}
