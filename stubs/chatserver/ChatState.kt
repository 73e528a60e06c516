// Stand-in for the SDK's chat server: what the private chat keeps, in memory. Each user has an inbox
// of the messages sent to them, numbered by two counters of their own: pts for messages from users,
// syspts for the system's and the activities' notices. Beside it: friend requests and friendships.
package chatserver

import com.common.support.majlis.core.protobuf.HttpApiCommonProto.Agree
import com.common.support.majlis.core.protobuf.longlink.LongLinkChatProto.Message
import com.common.support.majlis.core.protobuf.longlink.LongLinkChatProto.PushMessages

class ChatState {

    private class Inbox {
        var pts = 0L
        var sysPts = 0L
        val entries = mutableListOf<Entry>()
    }

    /** A message in an inbox: its number on the user's counter of its kind. */
    private class Entry(val number: Long, val isNotice: Boolean, val message: Message)

    class Apply(val id: Long, val fromUserId: Long, val toUserId: Long, val createdAt: Long) {
        var agree: Agree = Agree.AGREE_PENDING
        var updatedAt: Long = createdAt
    }

    class Friendship(val id: Long, val since: Long)

    private var lastId = 0L
    private val inboxes = HashMap<Long, Inbox>()
    private val applies = mutableListOf<Apply>()
    private val friendships = HashMap<Pair<Long, Long>, Friendship>()

    /**
     * Puts [message] in [userId]'s inbox with the next number of its kind ([isNotice]: the
     * system's or the activities'), and gives the push that carries it with the inbox's counters.
     */
    @Synchronized
    fun deliver(userId: Long, isNotice: Boolean, message: Message): PushMessages {
        val inbox = inboxes.getOrPut(userId) { Inbox() }
        val number = if (isNotice) ++inbox.sysPts else ++inbox.pts
        inbox.entries.add(Entry(number, isNotice, message))
        return push(inbox, listOf(message))
    }

    /** The messages of [userId]'s inbox after the counters [pts] and [sysPts], oldest first; null if none. */
    @Synchronized
    fun newerThan(userId: Long, pts: Long, sysPts: Long): PushMessages? {
        val inbox = inboxes[userId] ?: return null
        val newer = inbox.entries.filter { it.number > if (it.isNotice) sysPts else pts }
        return if (newer.isEmpty()) null else push(inbox, newer.map { it.message })
    }

    private fun push(inbox: Inbox, messages: List<Message>): PushMessages =
        PushMessages.newBuilder().setPts(inbox.pts).setSyspts(inbox.sysPts).addAllMsgs(messages).build()

    @Synchronized
    fun createApply(fromUserId: Long, toUserId: Long, now: Long): Apply =
        Apply(++lastId, fromUserId, toUserId, now).also { applies.add(it) }

    @Synchronized
    fun apply(id: Long): Apply? = applies.firstOrNull { it.id == id }

    /** [fromUserId]'s request to [toUserId] that waits for an answer, if any. */
    @Synchronized
    fun pendingApply(fromUserId: Long, toUserId: Long): Apply? =
        applies.firstOrNull { it.fromUserId == fromUserId && it.toUserId == toUserId && it.agree == Agree.AGREE_PENDING }

    /** The requests sent to [userId], newest first. */
    @Synchronized
    fun appliesTo(userId: Long): List<Apply> = applies.filter { it.toUserId == userId }.reversed()

    @Synchronized
    fun areFriends(a: Long, b: Long): Boolean = friendships.containsKey(key(a, b))

    /** Makes [a] and [b] friends; the requests between them that wait are accepted with it. */
    @Synchronized
    fun befriend(a: Long, b: Long, now: Long) {
        friendships.getOrPut(key(a, b)) { Friendship(++lastId, now) }
        applies.filter { it.agree == Agree.AGREE_PENDING && key(it.fromUserId, it.toUserId) == key(a, b) }.forEach {
            it.agree = Agree.AGREE_ACCEPT
            it.updatedAt = now
        }
    }

    @Synchronized
    fun unfriend(a: Long, b: Long) {
        friendships.remove(key(a, b))
    }

    /** [userId]'s friends, each with the friendship. */
    @Synchronized
    fun friendsOf(userId: Long): List<Pair<Long, Friendship>> = friendships.mapNotNull { (pair, friendship) ->
        when (userId) {
            pair.first -> pair.second to friendship
            pair.second -> pair.first to friendship
            else -> null
        }
    }

    private fun key(a: Long, b: Long) = minOf(a, b) to maxOf(a, b)
}
