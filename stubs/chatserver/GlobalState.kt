// Stand-in for the SDK's chat server: what the session-wide calls (hall, rankings, search, reports,
// config, countries, passport, uploads, analytics) keep, in memory. Config values, countries, banners
// and report reasons are what a test's own calls set; rankings are sums of what was recorded.
package chatserver

import com.common.support.majlis.core.protobuf.HttpApiCommonProto.ResourceConfigItem
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.RoomView
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.ReportReq
import com.common.support.majlis.core.protobuf.HttpRoomProto.BannerItem
import com.common.support.majlis.core.protobuf.HttpRoomProto.CountryInfo
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetH5PageUrlResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetPassportEntranceResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetSpecialResourceConfigResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.ReportReason
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class GlobalState {

    /** One gift (or recharge, or member-group points) as recorded: who, to whom, in which room, how much, when. */
    data class Record(val fromUserId: Long, val toUserId: Long, val roomId: Long, val value: Long, val at: Long)

    data class Event(val userId: Long, val name: String, val params: Map<String, String>)

    data class ClientError(val userId: Long, val type: String, val detail: String)

    data class Report(val userId: Long, val report: ReportReq)

    /** The rooms the server holds, as the hall shows them; the rooms area wires its own state in here. */
    @Volatile
    var rooms: () -> List<RoomView> = { emptyList() }

    /** The rooms [userId] follows, the latest first; wired by the rooms area. */
    @Volatile
    var followedRoomIds: (userId: Long) -> List<Long> = { emptyList() }

    /** The rooms whose member group [userId] is in, the latest first; wired by the rooms area. */
    @Volatile
    var joinedRoomIds: (userId: Long) -> List<Long> = { emptyList() }

    @Volatile
    var h5PageUrls: GetH5PageUrlResp = GetH5PageUrlResp.getDefaultInstance()

    @Volatile
    var specialResources: GetSpecialResourceConfigResp = GetSpecialResourceConfigResp.getDefaultInstance()

    val resources = CopyOnWriteArrayList<ResourceConfigItem>()
    val countries = CopyOnWriteArrayList<CountryInfo>()
    val banners = CopyOnWriteArrayList<BannerItem>()
    val bannerClicks = CopyOnWriteArrayList<Pair<Long, Int>>()

    /** The reasons offered for each report type (1 user, 2 room, 3 room messages). */
    val reportReasons = ConcurrentHashMap<Int, List<ReportReason>>()
    val reports = CopyOnWriteArrayList<Report>()

    val passports = ConcurrentHashMap<Long, GetPassportEntranceResp>()
    val events = CopyOnWriteArrayList<Event>()
    val clientErrors = CopyOnWriteArrayList<ClientError>()

    val gifts = CopyOnWriteArrayList<Record>()
    val recharges = CopyOnWriteArrayList<Record>()
    val memberGroupPoints = CopyOnWriteArrayList<Record>()

    /** Bytes put to an upload address, by the address's path; null until put. */
    val uploads = ConcurrentHashMap<String, ByteArray>()
    private val uploadPaths = ConcurrentHashMap.newKeySet<String>()
    private val lastUploadId = AtomicLong()

    /** A gift worth [value] from [fromUserId] to [toUserId], in [roomId] (0: not in a room). */
    fun recordGift(fromUserId: Long, toUserId: Long, roomId: Long, value: Long, at: Long = System.currentTimeMillis()) {
        gifts.add(Record(fromUserId, toUserId, roomId, value, at))
    }

    fun recordRecharge(userId: Long, value: Long, at: Long = System.currentTimeMillis()) {
        recharges.add(Record(userId, userId, 0, value, at))
    }

    fun recordMemberGroupPoints(roomId: Long, points: Long, at: Long = System.currentTimeMillis()) {
        memberGroupPoints.add(Record(0, 0, roomId, points, at))
    }

    /** A new upload path, with [suffix] as its file suffix when there is one. */
    fun newUploadPath(suffix: String): String =
        ("$UPLOAD_PREFIX${lastUploadId.incrementAndGet()}" + if (suffix.isEmpty()) "" else ".$suffix")
            .also { uploadPaths.add(it) }

    fun isUploadPath(path: String): Boolean = path in uploadPaths

    companion object {
        const val UPLOAD_PREFIX = "/upload/"
    }
}
