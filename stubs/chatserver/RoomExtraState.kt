// Stand-in for the SDK's chat server: what it keeps of rooms' gifts, emojis, games, avatar frames,
// member groups and timed tasks, in memory. The catalogues (gifts, emojis, avatar frames, timed
// tasks) are put in by whoever runs the server (addGift …); the rest is what requests stored.
package chatserver

import com.common.support.majlis.core.protobuf.HttpApiCommonProto.PropItem
import com.common.support.majlis.core.protobuf.HttpRoomProto.StoreListItem
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.TimerTaskInfo
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

class RoomExtraState {

    /** An emoji: the picture a sender gets back, and how many results it draws from (0: none). */
    data class Emoji(val id: Long, val imageUrl: String, val width: Int, val height: Int, val results: Int)

    /** A gift given: [value] is its price times the number given, in [currencyType]. */
    data class GiftRecord(
        val roomId: Long,
        val fromUserId: Long,
        val toUserId: Long,
        val giftId: Long,
        val number: Int,
        val value: Long,
        val currencyType: Int,
        val time: Long
    )

    data class Member(val userId: Long, val level: Int, val joinedAt: Long)

    /** The lucky number game a room has set (numbers of LuckyNumberPriceType / LuckyNumberRangeType). */
    data class LuckyNumberSetting(val price: Int, val range: Int)

    private val gifts = LinkedHashMap<Long, PropItem>()
    private val emojis = HashMap<Long, Emoji>()
    private val avatarFrames = LinkedHashMap<Long, StoreListItem>()
    private val passTasks = mutableListOf<TimerTaskInfo>()
    private val records = mutableListOf<GiftRecord>()
    private val members = HashMap<Long, LinkedHashMap<Long, Member>>()
    private val memberGroupNames = HashMap<Long, String>()
    private val luckyNumberSettings = HashMap<Long, LuckyNumberSetting>()
    private val doneTasks = HashMap<Long, MutableList<Int>>()
    private val backpacks = HashMap<Long, LinkedHashMap<Long, Long>>()

    @Synchronized
    fun addGift(gift: PropItem) {
        gifts[gift.id] = gift
    }

    @Synchronized
    fun gifts(): List<PropItem> = gifts.values.sortedBy { it.sort }

    @Synchronized
    fun gift(id: Long): PropItem? = gifts[id]

    /** Gifts in [userId]'s backpack: gift id to number. */
    @Synchronized
    fun addBackpackGift(userId: Long, giftId: Long, number: Long) {
        val backpack = backpacks.getOrPut(userId) { LinkedHashMap() }
        backpack[giftId] = (backpack[giftId] ?: 0L) + number
    }

    @Synchronized
    fun backpackGifts(userId: Long): Map<Long, Long> = backpacks[userId].orEmpty().toMap()

    /** Takes [number] of [giftId] out of [userId]'s backpack; false if it holds fewer. */
    @Synchronized
    fun takeBackpackGift(userId: Long, giftId: Long, number: Long): Boolean {
        val backpack = backpacks[userId] ?: return false
        val left = (backpack[giftId] ?: 0L) - number
        if (left < 0) return false
        if (left == 0L) backpack.remove(giftId) else backpack[giftId] = left
        return true
    }

    @Synchronized
    fun addEmoji(emoji: Emoji) {
        emojis[emoji.id] = emoji
    }

    @Synchronized
    fun emoji(id: Long): Emoji? = emojis[id]

    @Synchronized
    fun addAvatarFrame(frame: StoreListItem) {
        avatarFrames[frame.id] = frame
    }

    @Synchronized
    fun avatarFrames(): List<StoreListItem> = avatarFrames.values.toList()

    @Synchronized
    fun avatarFrame(id: Long): StoreListItem? = avatarFrames[id]

    /** A timed task that a room's login hands out (LogInRes.tasks). */
    @Synchronized
    fun addPassTask(task: TimerTaskInfo) {
        passTasks.add(task)
    }

    @Synchronized
    fun passTasks(): List<TimerTaskInfo> = passTasks.toList()

    @Synchronized
    fun taskDone(userId: Long, taskId: Int) {
        doneTasks.getOrPut(userId) { mutableListOf() }.add(taskId)
    }

    /** The timed tasks [userId] reported done, in order. */
    @Synchronized
    fun doneTasks(userId: Long): List<Int> = doneTasks[userId].orEmpty().toList()

    @Synchronized
    fun record(record: GiftRecord) {
        records.add(record)
    }

    /** The gifts given in [period] (see [inPeriod]), in any room when [roomId] is null. */
    @Synchronized
    fun records(roomId: Long?, period: Int? = null): List<GiftRecord> =
        records.filter { (roomId == null || it.roomId == roomId) && (period == null || inPeriod(it.time, period)) }

    @Synchronized
    fun join(roomId: Long, userId: Long, time: Long) {
        members.getOrPut(roomId) { LinkedHashMap() }.getOrPut(userId) { Member(userId, 1, time) }
    }

    /** [userId] leaves [roomId]'s member group (the room's roles remove them, or they leave). */
    @Synchronized
    fun leave(roomId: Long, userId: Long) {
        members[roomId]?.remove(userId)
    }

    @Synchronized
    fun members(roomId: Long): List<Member> = members[roomId]?.values.orEmpty().toList()

    @Synchronized
    fun member(roomId: Long, userId: Long): Member? = members[roomId]?.get(userId)

    /** The rooms that have a member group. */
    @Synchronized
    fun roomsWithMembers(): List<Long> = members.keys.toList()

    @Synchronized
    fun setMemberGroupName(roomId: Long, name: String) {
        memberGroupNames[roomId] = name
    }

    @Synchronized
    fun memberGroupName(roomId: Long): String = memberGroupNames[roomId].orEmpty()

    @Synchronized
    fun setLuckyNumber(roomId: Long, setting: LuckyNumberSetting) {
        luckyNumberSettings[roomId] = setting
    }

    @Synchronized
    fun luckyNumber(roomId: Long): LuckyNumberSetting? = luckyNumberSettings[roomId]

    companion object {
        const val DAY = 0
        const val WEEK = 1
        const val LAST_WEEK = 2
        const val MONTH = 3

        /** Yesterday: a period the requests never name. */
        const val YESTERDAY = -1

        /** Whether [time] (ms) falls in [period]: DAY (today), WEEK (from Monday), LAST_WEEK, MONTH, YESTERDAY. */
        fun inPeriod(time: Long, period: Int): Boolean {
            val zone = ZoneId.systemDefault()
            val day = Instant.ofEpochMilli(time).atZone(zone).toLocalDate()
            val today = LocalDate.now(zone)
            val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            return when (period) {
                DAY -> day == today
                YESTERDAY -> day == today.minusDays(1)
                WEEK -> !day.isBefore(monday)
                LAST_WEEK -> !day.isBefore(monday.minusWeeks(1)) && day.isBefore(monday)
                MONTH -> day.year == today.year && day.month == today.month
                else -> false
            }
        }
    }
}
