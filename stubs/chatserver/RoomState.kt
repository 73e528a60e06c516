// Stand-in for the SDK's chat server: what it keeps of the rooms: each room's settings, its users
// online, seats and locks, managers, silenced and kicked users and open invitations, and which
// rooms each user follows. Its members are those of the room's member group (RoomExtraState).
// Only the server's worker thread touches it.
package chatserver

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.UserInfo
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.MicUser
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto.UserModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto.UserTinyModel

class RoomState(private val store: ChatStore, private val extra: RoomExtraState) {

    class Room(val id: Long, val ownerId: Long, var name: String) {
        var notice = ""
        var image = ""
        /** The theme the room wears (its goods id, 0: none) and its image. */
        var backgroundId = 0L
        var background = ""
        var dues = 0
        var micNumber = MIC_NUMBERS[0]
        var micUpType = MIC_UP_ALL
        var adminLockMic = 0
        var adminLuckyNumber = 0
        var adminLottery = 0
        val managers = mutableSetOf<Long>()
        val online = LinkedHashSet<Long>()
        val visited = mutableSetOf<Long>()
        val seats = sortedMapOf<Int, Long>()
        val locked = sortedSetOf<Int>()
        val silenced = mutableSetOf<Long>()
        val kicked = mutableSetOf<Long>()

        /** The activities the room's banner offers. */
        val activities = mutableListOf<HttpApiCommonProto.RoomActivity>()

        /** Who invited whom (invitee to inviter) to a mic, and to the members. */
        val micInvites = mutableMapOf<Long, Long>()
        val memberInvites = mutableMapOf<Long, Long>()

        fun seatOf(userId: Long): Int? = seats.entries.firstOrNull { it.value == userId }?.key

        fun isManaging(userId: Long) = userId == ownerId || userId in managers

        fun isFree(seat: Int) = seat in 0 until micNumber && seat !in locked && seat !in seats
    }

    private var lastRoomId = 0L
    private val rooms = mutableMapOf<Long, Room>()
    private val follows = mutableMapOf<Long, MutableSet<Long>>()

    /** The room each user is logged in to, as the server sees it. */
    private val roomOfUser = mutableMapOf<Long, Long>()

    fun room(roomId: Long): Room? = rooms[roomId]

    fun rooms(): List<Room> = rooms.values.toList()

    fun role(room: Room, userId: Long): Int = when {
        userId == room.ownerId -> ROLE_OWNER
        userId in room.managers -> ROLE_MANAGER
        isMember(room, userId) -> ROLE_MEMBER
        else -> ROLE_NONE
    }

    fun isMember(room: Room, userId: Long) = extra.member(room.id, userId) != null

    fun memberCount(room: Room) = extra.members(room.id).size

    fun join(room: Room, userId: Long) = extra.join(room.id, userId, System.currentTimeMillis())

    /** [userId] leaves the members, and so the managers. */
    fun unjoin(room: Room, userId: Long) {
        extra.leave(room.id, userId)
        room.managers.remove(userId)
    }

    fun roomOwnedBy(userId: Long): Room? = rooms.values.firstOrNull { it.ownerId == userId }

    fun createRoom(ownerId: Long): Room {
        roomOwnedBy(ownerId)?.let { return it }
        val room = Room(++lastRoomId, ownerId, user(ownerId).name)
        rooms[room.id] = room
        return room
    }

    /** The room with the most users online, if any room has one. */
    fun busiestRoom(): Room? = rooms.values.filter { it.online.isNotEmpty() }.maxByOrNull { it.online.size }

    fun roomOf(userId: Long): Room? = roomOfUser[userId]?.let { rooms[it] }

    fun enter(room: Room, userId: Long) {
        room.online.add(userId)
        room.visited.add(userId)
        roomOfUser[userId] = room.id
        store.enterRoom(userId, room.id)
    }

    fun leave(room: Room, userId: Long) {
        room.online.remove(userId)
        room.seats.values.remove(userId)
        room.micInvites.remove(userId)
        roomOfUser.remove(userId, room.id)
        store.leaveRoom(userId, room.id)
    }

    fun followedRoomIds(userId: Long): List<Long> = follows[userId]?.toList()?.asReversed() ?: emptyList()

    fun follows(userId: Long, roomId: Long) = follows[userId]?.contains(roomId) == true

    fun follow(userId: Long, roomIds: List<Long>, follow: Boolean) {
        val set = follows.getOrPut(userId) { mutableSetOf() }
        if (follow) set.addAll(roomIds) else set.removeAll(roomIds.toSet())
    }

    fun user(userId: Long): UserInfo = store.user(userId) ?: UserInfo.newBuilder().setId(userId).build()

    fun userModel(room: Room, userId: Long): UserModel {
        val user = user(userId)
        return UserModel.newBuilder()
            .setUserId(userId)
            .setName(user.name)
            .setSex(user.sexValue)
            .setHeadPhoto(user.headerUrl)
            .setRegion(user.regionValue)
            .setUserRole(role(room, userId))
            .setCountryCode(user.countryCode)
            .setSilenced(userId in room.silenced)
            .setHasMic(room.seatOf(userId) ?: NO_MIC)
            .setPrettyId(user.prettyId)
            .setCountryId(user.countryId)
            .setAppUserId(user.appUserId)
            .setIsSpecial(user.isSpecial)
            .build()
    }

    fun tinyModel(room: Room, userId: Long): UserTinyModel {
        val user = userModel(room, userId)
        return UserTinyModel.newBuilder()
            .setUserId(userId)
            .setName(user.name)
            .setSex(user.sex)
            .setHeadPhoto(user.headPhoto)
            .setRegion(user.region)
            .setUserRole(user.userRole)
            .setPrettyId(user.prettyId)
            .setAppUserId(user.appUserId)
            .setIsSpecial(user.isSpecial)
            .build()
    }

    fun micUser(room: Room, seat: Int): MicUser = MicUser.newBuilder()
        .setMicOrder(seat)
        .setUser(userModel(room, room.seats.getValue(seat)))
        .build()

    /** The room as the long link shows it to those inside. */
    fun roomView(room: Room): LongLinkRoomProto.RoomView = LongLinkRoomProto.RoomView.newBuilder()
        .setRoomId(room.id)
        .setPrettyId(room.id.toString())
        .setName(room.name)
        .setImage(room.image)
        .setNotice(room.notice)
        .setMicOnType(room.micUpType)
        .setMicNumber(room.micNumber)
        .setChannelName(room.id.toString())
        .build()

    /** The room as the room lists show it to [userId]. */
    fun listView(room: Room, userId: Long): HttpApiCommonProto.RoomView = HttpApiCommonProto.RoomView.newBuilder()
        .setRoomId(room.id)
        .setPrettyId(room.id.toString())
        .setName(room.name)
        .setImage(room.image)
        .setNotice(room.notice)
        .setOnlineCnt(room.online.size)
        .setIsFollowed(if (follows(userId, room.id)) 1 else 0)
        .setIsJoined(if (role(room, userId) != ROLE_NONE) 1 else 0)
        .build()

    companion object {
        const val ROLE_NONE = 0
        const val ROLE_OWNER = 1
        const val ROLE_MANAGER = 2
        const val ROLE_MEMBER = 3

        /** UserModel.hasMic of a user on no seat. */
        const val NO_MIC = -1

        const val MIC_UP_ALL = 1
        const val MIC_UP_MEMBERS = 2

        /** The seat counts and the on-mic rules a room may choose. */
        val MIC_NUMBERS = listOf(5, 10)
        val MIC_UP_TYPES = listOf(MIC_UP_ALL, MIC_UP_MEMBERS)

        /** The dues a room may ask of those who join its members. */
        const val MIN_DUES = 0
        const val MAX_DUES = 100_000
    }
}
