/*
 * Runs the session-wide engines made by MajlisCoreEngine against a ChatServer. Each test sets the
 * server's global handlers to hold rooms, gift records, report reasons, countries, config or
 * passports. Before each test bob and then ada register, ada's database opens and her IM link
 * connects and authenticates. After it the publisher, net service, database and server are shut
 * down in that order. Engines get a lifecycle held in RESUMED, and the local waitFor drains the
 * Robolectric main looper while it polls, so callbacks posted to the main thread run.
 */
package com.common.support.majlis.core.engine.global

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import chatserver.ChatServer
import chatserver.GlobalHandlers
import chatserver.Reply
import chatserver.global
import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.config.ConfigEngine
import com.common.support.majlis.core.engine.country.requestCountryList
import com.common.support.majlis.core.engine.customexception.CustomExceptionEngine
import com.common.support.majlis.core.engine.passport.passportLevelFlowImpl
import com.common.support.majlis.core.engine.system.GlobalNotificationIds
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.core.engine.upload.UploadFileEngineImpl
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.ResourceConfigItem
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.RoomView
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.CountryInfo
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetH5PageUrlResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetPassportEntranceResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.GetSpecialResourceConfigResp
import com.common.support.majlis.core.protobuf.HttpRoomProto.ReportReason
import com.common.support.majlis.core.protobuf.HttpRoomProto.SpecialResourceItem
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.Auth
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyPassportLevelReward
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifySystemUserBan
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.core.type.ReportType
import com.common.support.majlis.core.type.SpecialResourceType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.core.type.UploadType
import com.common.support.majlis.db.MajlisDB
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The session-wide engines against the chat server stand-in, over the IM link: search, hall lists,
 * rankings, reports, countries, config, the system and passport pushes, uploads and the reporters.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalEnginesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = ChatServer()
    private lateinit var me: MockUserRegisterOrLoginResp

    /**
     * createUnsafe skips LifecycleRegistry's main-thread checks, so the registry can be built and
     * used from the test thread. It is set to RESUMED at once and never changed, so engines tied
     * to it stay active through the test.
     */
    private val lifecycle: Lifecycle = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }.registry

    @Before
    fun connect() {
        MajlisCoreInternal.application = app
        // bob registers first so there is a second user to search for and rank; ada is the one
        // signed in.
        login("bob")
        me = login("ada")
        MajlisDB.init(app, me.userInfo.id, true)
        // The net service is created after the database. The publisher is initialised once the
        // connect has started, and the test waits for authentication before any engine call.
        MajlisCoreNetService.create()
        val chat = MajlisCoreNetService.chatNetService!!
        chat.connect(server.imSocketBaseUrl) { Auth.newBuilder().setUid(me.userInfo.id).setToken(me.token).build() }
        NotificationPublisher.init()
        waitFor { chat.isAuthenticated }
    }

    @After
    fun stop() {
        NotificationPublisher.destroy()
        MajlisCoreNetService.destroy()
        MajlisDB.destroy()
        server.stop()
    }

    /**
     * Unlike ChatTestSession.login, sends no env and does not check the response code; it fails
     * only if the body or its data is null.
     */
    private fun login(appUid: String): MockUserRegisterOrLoginResp = runBlocking {
        MajlisCoreNetService.hostHttpApi(server.httpBaseUrl)
            .mockRegisterOrLogin(MockUserRegisterOrLoginReq.newBuilder().setAppUid(appUid).build())!!.data!!
    }

    /**
     * Polls every 20 ms for up to 10 seconds, then fails with "timed out". Each round idles the
     * Robolectric main looper, so work posted to the main thread, such as the history callbacks,
     * runs while the test thread waits.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * prettyId is "p" followed by the id, so room 12 gets p12, which searchRoom matches below.
     */
    private fun room(id: Long, name: String, online: Int, countryId: Int = 0) = RoomView.newBuilder()
        .setRoomId(id).setPrettyId("p$id").setName(name).setOnlineCnt(online).setCountryId(countryId).build()

    private fun holdRooms(vararg rooms: RoomView) {
        // The server reads rooms through this function, so the rooms held are always the ones from
        // the latest call.
        server.global.rooms = { rooms.toList() }
    }

    @Test
    fun searchFindsRoomsAndUsersByWhatWasTypedAndKeepsTheHistory() = runBlocking {
        holdRooms(room(11, "Desert Majlis", 3), room(12, "Sea breeze", 9))
        val engine = MajlisCoreEngine.createSearchEngine(lifecycle)

        // "majlis" finds "Desert Majlis" despite the case difference, and "p12" finds room 12 by
        // its pretty id. A user is found by name or by the decimal id, and an unmatched term gives
        // an empty page.
        assertEquals(listOf(11L), engine.searchRoom("majlis", 1, 20).data!!.data.map { it.roomId })
        assertEquals(listOf(12L), engine.searchRoom("p12", 1, 20).data!!.data.map { it.roomId })
        val users = engine.searchUser("bob", 1, 20)
        assertTrue(users.isSuccess)
        assertEquals(listOf("bob"), users.data!!.data.map { it.name })
        assertEquals(listOf(me.userInfo.id), engine.searchUser(me.userInfo.id.toString(), 1, 20).data!!.data.map { it.userId })
        assertTrue(engine.searchUser("nobody", 1, 20).data!!.data.isEmpty())

        val history = AtomicReference<List<String>>()
        // Three adds with one repeated term give two entries, most recent first: the second
        // "majlis" moves the term to the front instead of adding a row.
        listOf("majlis", "bob", "majlis").forEach { engine.addHistory(it) }
        // queryLatestHistory answers through a callback, so the answer is caught in an
        // AtomicReference and awaited. The reference is reset to null afterwards, so the second
        // wait sees only the new answer.
        engine.queryLatestHistory(10) { history.set(it) }
        waitFor { history.get() != null }
        assertEquals(listOf("majlis", "bob"), history.getAndSet(null))
        var cleared = false
        // clearHistory also answers through a callback; the wait needs both the clear and the next
        // query done before the list is checked for emptiness.
        engine.clearHistory { cleared = true }
        engine.queryLatestHistory(10) { history.set(it) }
        waitFor { cleared && history.get() != null }
        assertEquals(emptyList<String>(), history.get())
    }

    @Test
    fun hallListsShowTheRoomsTheServerHolds() = runBlocking {
        // Rooms 1 and 3 are in country 5; room 2 is in none.
        holdRooms(room(1, "quiet", 1, countryId = 5), room(2, "busy", 40), room(3, "calm", 7, countryId = 5))
        val popular = MajlisCoreEngine.createHallEngine(HallRoomType.POPULAR, -1, lifecycle)
        val rooms = popular.refreshRooms()
        // POPULAR orders rooms by online count, 40, 7, 1, which gives 2, 3, 1. After a refresh
        // isRefresh is true; the next page is empty here and clears it.
        assertEquals(listOf(2L, 3L, 1L), rooms.data!!.roomList.map { it.roomId })
        assertTrue(popular.isRefresh())
        assertTrue(popular.loadNextPageRooms().data!!.roomList.isEmpty())
        assertFalse(popular.isRefresh())

        val country = MajlisCoreEngine.createHallEngine(HallRoomType.RECOMMEND, 5, lifecycle)
        // RECOMMEND for country 5 keeps only rooms 3 and 1, still busiest first.
        assertEquals(listOf(3L, 1L), country.refreshRooms().data!!.roomList.map { it.roomId })

        // Only ada follows anything: ids 3, 9 and 1. The server holds no room 9, so FOLLOWING
        // lists only 3 and 1.
        server.global.followedRoomIds = { userId -> if (userId == me.userInfo.id) listOf(3L, 9L, 1L) else emptyList() }
        server.global.joinedRoomIds = { listOf(2L) }
        val following = MajlisCoreEngine.createHallEngine(HallRoomType.FOLLOWING, -1, lifecycle).refreshRooms()
        assertEquals(listOf(3L, 1L), following.data!!.roomList.map { it.roomId })
        val joined = MajlisCoreEngine.createHallEngine(HallRoomType.JOINED, -1, lifecycle).refreshRooms()
        assertEquals(listOf(2L), joined.data!!.roomList.map { it.roomId })

        // VISITED lists rooms in the order roomHistoryStorage returns them, with both inserted ids
        // included.
        MajlisCoreEngine.roomHistoryStorage!!.insertHistory(1)
        MajlisCoreEngine.roomHistoryStorage!!.insertHistory(2)
        val visited = MajlisCoreEngine.createHallEngine(HallRoomType.VISITED, -1, lifecycle).refreshRooms()
        assertEquals(MajlisCoreEngine.roomHistoryStorage!!.getHistory(), visited.data!!.roomList.map { it.roomId })
        assertEquals(2, visited.data!!.roomList.size)
    }

    @Test
    fun rankingsListTheGiftSumsTheServerHolds() = runBlocking {
        val bob = server.store.users().first { it.name == "bob" }.id
        holdRooms(room(7, "gifted", 2))
        // ada gives bob 30 in room 7 and 20 with room 0; bob gives ada 10 in room 7.
        server.global.recordGift(me.userInfo.id, bob, 7, 30)
        server.global.recordGift(me.userInfo.id, bob, 0, 20)
        server.global.recordGift(bob, me.userInfo.id, 7, 10)
        val engine = MajlisCoreEngine.createRankingEngine(lifecycle)

        val sent = engine.requestUserSendGiftRanking(RankingTimeInterval.WEEK_RANK_TYPE).data!!
        // Sent totals are ada 30 + 20 = 50 and bob 10. So ada ranks 1, bob ranks 2, and bob's
        // diffPoints is 50 − 10 = 40.
        assertEquals(listOf(me.userInfo.id to 50L, bob to 10L), sent.top50RankList.map { it.userId to it.points })
        assertEquals(listOf(1, 2), sent.top50RankList.map { it.ranking })
        assertEquals(40L, sent.top50RankList[1].diffPoints)
        assertEquals(1, sent.myRank.ranking)

        // Received totals are the other way round, bob 50 and ada 10, so bob leads and ada's own
        // rank is 2. The last-week ranking comes back empty.
        val received = engine.requestUserReceiveGiftRanking(RankingTimeInterval.DATE_RANK_TYPE).data!!
        assertEquals(bob, received.top50RankList.first().userId)
        assertEquals(2, received.myRank.ranking)
        assertTrue(engine.requestUserSendGiftRanking(RankingTimeInterval.LAST_WEEK_RANK_TYPE).data!!.top50RankList.isEmpty())

        // Room 7 totals 30 + 10 = 40. The 20 sent with room 0 is not listed, and the room name
        // comes from the rooms held.
        val rooms = engine.requestRoomGiftRanking(RankingTimeInterval.MONTH_RANK_TYPE).data!!
        assertEquals(listOf(7L to 40L), rooms.top50RankList.map { it.roomId to it.growth })
        assertEquals("gifted", rooms.top50RankList.single().roomName)

        // requestMemberGift on a hall engine returns the top rooms and users: room "gifted", then
        // ada and bob.
        val top = MajlisCoreEngine.createHallEngine(HallRoomType.POPULAR, -1, lifecycle).requestMemberGift().data!!
        assertEquals(listOf("gifted"), top.topRoomList.map { it.name })
        assertEquals(listOf("ada", "bob"), top.topUserList.map { it.name })
    }

    @Test
    fun aReportIsStoredAndMissingReasonsComeBackAsTheServersCode() = runBlocking {
        val engine = MajlisCoreEngine.createReportEngine(lifecycle)
        // With no reasons held for ROOM, the call fails with the server's CODE_NOT_HELD plus
        // 300000.
        val none = engine.getReportReasonList(ReportType.ROOM)
        assertFalse(none.isSuccess)
        assertEquals(GlobalHandlers.CODE_NOT_HELD + 300000, none.code)

        // ReportType.ROOM reads the reasons held under key 2, because the list comes back once
        // that key is set.
        server.global.reportReasons[2] = listOf(ReportReason.newBuilder().setContent("spam").setReportReasonType(7).build())
        assertEquals(listOf("spam"), engine.getReportReasonList(ReportType.ROOM).data!!.reportReasonListList.map { it.content })

        // The server records reportUser with reportType 1 and reportRoomMsg with reportType 3,
        // both against target 99 and both from ada.
        assertTrue(engine.reportUser(me.userInfo.id, 99, 2, "rude", "http://shot").isSuccess)
        assertTrue(engine.reportRoomMsg(7, me.userInfo.id, 99, 7, "", "[msg]").isSuccess)
        val reports = server.global.reports.map { it.report }
        assertEquals(listOf(1, 3), reports.map { it.reportType })
        assertEquals(listOf(99L, 99L), reports.map { it.targetId })
        assertEquals("rude", reports[0].description)
        assertEquals("[msg]", reports[1].msgListInfo)
        assertEquals(listOf(me.userInfo.id, me.userInfo.id), server.global.reports.map { it.userId })
    }

    @Test
    fun aFailedAnswerBecomesTheRightResponseCode() = runBlocking {
        // A server reply code of 1190 reaches the engine as 300000 + 1190 = 301190, and the
        // server's message is kept.
        server.onPath(GlobalHandlers.LIST_POPULAR) { _, _ -> Reply(1190, "closed") }
        val failed = MajlisCoreEngine.createHallEngine(HallRoomType.POPULAR, -1, lifecycle).refreshRooms()
        assertEquals(301190, failed.code)
        assertEquals("closed", failed.message)

        // Destroying and recreating the net service leaves no IM link connected, so the country
        // request fails with a code from 101001 to 101003.
        MajlisCoreNetService.destroy()
        MajlisCoreNetService.create()
        val offline = MajlisCoreEngine.createCountryEngine(lifecycle).requestCountry()
        assertFalse(offline.isSuccess)
        assertTrue(offline.code in 101001..101003)
    }

    @Test
    fun countriesAreTheOnesTheServerWasGiven() = runBlocking {
        // With no countries held the list is empty but present. The country added next is read
        // back through requestCountryList on chatNewHttpApi, and its isSupported value of 1 reads
        // as true.
        assertEquals(emptyList<Any>(), MajlisCoreEngine.createCountryEngine(lifecycle).requestCountry().data)
        server.global.countries.add(CountryInfo.newBuilder().setCountryId(5).setShowName("Oman").setArName("عمان").setIsSupported(1).build())
        val countries = MajlisCoreNetService.chatNewHttpApi.requestCountryList().data!!
        assertEquals(listOf(5), countries.map { it.countryId })
        assertTrue(countries.single().isSupported)
    }

    @Test
    fun configValuesReachWhatTheScreensRead() = runBlocking {
        server.global.h5PageUrls = GetH5PageUrlResp.newBuilder().setUserAgreementUrl("http://terms").setCustomerUrl("http://help").build()
        val engine = ConfigEngine()
        // getH5UrlConfigDirectly gives only what was fetched earlier: empty before getH5UrlConfig
        // runs, the server's values after.
        assertEquals("", engine.getH5UrlConfigDirectly().userAgreementUrl)
        assertEquals("http://terms", engine.getH5UrlConfig().userAgreementUrl)
        assertEquals("http://help", engine.getH5UrlConfigDirectly().customerUrl)
        // the next session has them before asking
        server.global.h5PageUrls = GetH5PageUrlResp.getDefaultInstance()
        assertEquals("http://terms", ConfigEngine().getH5UrlConfig().userAgreementUrl)

        // The engine builds the key from 15 and DYNAMIC, and it is handed to the server unchanged,
        // so the test does not depend on the key's format.
        val key = engine.getNormalSpecialResourceKey(15, SpecialResourceType.DYNAMIC)
        server.global.specialResources = GetSpecialResourceConfigResp.newBuilder().addSpecialResourceList(
            SpecialResourceItem.newBuilder().setKey(key).setResourceUrl("http/streamer.svga").setMoreInfo("{}")
        ).build()
        // Before any fetch, the direct read with false as its second argument is empty.
        // getSpecialResourceUrl fetches, and after that the direct reads give the URL and
        // moreInfo. An emoji key the server does not hold gives an empty URL.
        assertEquals("", engine.getSpecialResourceUrlDirectly(key, false))
        assertEquals("http/streamer.svga", engine.getSpecialResourceUrl(key))
        assertEquals("http/streamer.svga", engine.getSpecialResourceUrlDirectly(key))
        assertEquals("{}", engine.getSpecialResourceMoreInfoDirectly(key))
        assertEquals("", engine.getSpecialResourceUrl(engine.getEmojiSpecialResourceKey(3)))

        server.global.resources.add(ResourceConfigItem.newBuilder().setResourceId("gift1").setResourcePath("http/g1.mp4").setLastUpdateTs(100).build())
        // Each requestNewResourceConfig returns the whole list known so far: gift1, then gift1 and
        // gift2. getResourceUrl looks up a path by resource id and gives an empty string for an
        // unknown id.
        assertEquals(listOf("gift1"), engine.requestNewResourceConfig().data!!.map { it.resourceId })
        server.global.resources.add(ResourceConfigItem.newBuilder().setResourceId("gift2").setResourcePath("http/g2.mp4").setLastUpdateTs(200).build())
        assertEquals(listOf("gift1", "gift2"), engine.requestNewResourceConfig().data!!.map { it.resourceId })
        assertEquals("http/g2.mp4", engine.getResourceUrl("gift2"))
        assertEquals("", engine.getResourceUrl("gift3"))
    }

    @Test
    fun systemAndPassportPushesReachTheirFlowsAndThePassportStatusIsTheServers() = runBlocking {
        val system = MajlisCoreEngine.createSystemEngine(lifecycle)
        // Both collectors start on Dispatchers.IO with a 10 s limit. The pushes are sent only
        // after the publisher has a subscriber for each id, so they do not arrive before the flows
        // listen.
        val ban = async(Dispatchers.IO) { withTimeout(10_000) { system.systemForbidFlow().first() } }
        val reward = async(Dispatchers.IO) { withTimeout(10_000) { passportLevelFlowImpl().first() } }
        waitFor { NotificationPublisher.remoteSubscriberMap[GlobalNotificationIds.PASSPORT_LEVEL_REWARD]?.isNotEmpty() == true &&
            NotificationPublisher.remoteSubscriberMap[GlobalNotificationIds.SYSTEM_USER_BAN]?.isNotEmpty() == true }
        // The pushes go to ada over ChatServer.IM as raw protobuf bytes, each under its
        // notification id.
        server.push(me.userInfo.id, ChatServer.IM, GlobalNotificationIds.SYSTEM_USER_BAN,
            NotifySystemUserBan.newBuilder().setExpireAt(1234).build().toByteArray())
        server.push(me.userInfo.id, ChatServer.IM, GlobalNotificationIds.PASSPORT_LEVEL_REWARD,
            NotifyPassportLevelReward.newBuilder().setLevel(4).setUrl("http/pass").setStatus(1).build().toByteArray())
        assertEquals(1234L, ban.await().expireAt)
        assertTrue(reward.await().isNewReward())

        val pass = MajlisCoreEngine.passEngine
        // openPassport gives null until requestPassportEntrance has fetched an entrance. After
        // that the status flow holds its link, and openPassport returns that link.
        assertNull(pass.openPassport(app))
        server.global.passports[me.userInfo.id] =
            GetPassportEntranceResp.newBuilder().setLink("http/pass").setStatus(1).build()
        assertTrue(pass.requestPassportEntrance().isSuccess)
        assertEquals("http/pass", pass.passportStatusFlow().value.link)
        assertEquals("http/pass", pass.openPassport(app))
    }

    @Test
    fun anUploadIsKeptAndServedAtTheAddressAnswered() = runBlocking {
        // A four-byte file in the app cache is uploaded. The answered URL lies under the server's
        // HTTP base, and a plain GET on it returns the same four bytes.
        val file = File(app.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val engine = UploadFileEngineImpl()
        val uploaded = engine.uploadWithTimeOut(UploadType.UPLOAD_USER_AVATAR, Uri.fromFile(file))
        assertTrue(uploaded.message, uploaded.isSuccess)
        val url = uploaded.data!!
        assertTrue(url.startsWith(server.httpBaseUrl))
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        assertEquals(listOf<Byte>(1, 2, 3, 4), served.toList())

        // A file that does not exist fails with code 101001.
        val missing = engine.uploadWithTimeOut(UploadType.FEEDBACK, Uri.fromFile(File(app.cacheDir, "none.png")))
        assertEquals(101001, missing.code)
        engine.destroy()
    }

    @Test
    fun theReportersSendWhatTheyAreGiven() {
        // The reporters are not awaited, so the test polls the server's records. Events are sorted
        // by name before checking, so the check does not rely on which of the two arrives first.
        TrackEventEngine().trackEvent(TrackClickEventType.HALL_CLICK_SEARCH)
        TrackEventEngine().trackGiftSendClickEvent(5, 2, TrackCommonScene.ROOM)
        CustomExceptionEngine().postExceptionToBugly(CustomExceptionType.DOWNLOAD, "res", "no file")
        waitFor { server.global.events.size == 2 && server.global.clientErrors.size == 1 }
        val events = server.global.events.sortedBy { it.name }
        assertEquals(listOf("GiftSendClick", "HALL_CLICK_SEARCH"), events.map { it.name })
        // The gift click event carries its gift id, quantity and scene as strings.
        assertEquals(mapOf("giftId" to "5", "quantity" to "2", "scene" to "ROOM"), events[0].params)
        assertEquals("DOWNLOAD", server.global.clientErrors.single().type)
        assertTrue(server.global.clientErrors.single().detail.contains("no file"))
    }
}
