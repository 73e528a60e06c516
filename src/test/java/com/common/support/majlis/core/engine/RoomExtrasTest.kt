/*
 * Exercises the room engines end to end against the chat server from RoomExtraTestBase. Each test
 * sets up the server's catalogue first (gifts, emojis, avatar frames). It then makes the app's
 * user with me and a second user bob with Other. Calls go through the real engines, while balances
 * are given and checked directly in the server's store. Results are checked both in the engine's
 * answer and in the push bob receives. Balance arithmetic runs through the tests: a join fee,
 * gifts, game stakes and frame prices each debit the store.
 */
package com.common.support.majlis.core.engine

import chatserver.RoomExtraState.Emoji
import com.common.support.majlis.core.data.request.LoginRoomResultModel.TimerTaskInfoModel
import com.common.support.majlis.core.engine.avatarframe.AvatarFrameEngine
import com.common.support.majlis.core.engine.contribute.ContributeEngine
import com.common.support.majlis.core.engine.gift.GiftEngine
import com.common.support.majlis.core.engine.member.MemberEngine
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngine
import com.common.support.majlis.core.engine.micemoji.MicEmojiEngine
import com.common.support.majlis.core.engine.passtask.PassTaskEngine
import com.common.support.majlis.core.engine.profile.ProfileEngine
import com.common.support.majlis.core.engine.recreation.RecreationEngine
import com.common.support.majlis.core.engine.user.waitFor
import com.common.support.majlis.core.engine.weeklygift.WeeklyGiftEngine
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.PropItem
import com.common.support.majlis.core.protobuf.HttpRoomProto.StoreListItem
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NoticeLotteryResult
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NoticeSetLuckyNumberRange
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyLuckyNumber
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyRoomInfoChange
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyRoomMemberJoin
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifySendAvatarFrame
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.RoomMemberJoin
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.RoomMemberJoinRes
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.SaySticker
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.type.LuckyDrawNumberType
import com.common.support.majlis.core.type.LuckyDrawRangeType
import com.common.support.majlis.core.type.LuckyNumberPriceType
import com.common.support.majlis.core.type.LuckyNumberRangeType
import com.common.support.majlis.core.type.ObtainExpType
import com.common.support.majlis.core.type.RankingTimeInterval
import com.google.gson.JsonParser
import com.google.protobuf.MessageLite
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the room's member group, games, emojis, avatar frames, timed tasks and rankings. */
@RunWith(RobolectricTestRunner::class)
class RoomExtrasTest : RoomExtraTestBase() {

    /**
     * The gift used for growth and rankings: id 1 at price 5, so two of them cost 10.
     */
    private val rose = PropItem.newBuilder().setId(1).setName("rose").setIcon("rose.png").setPrice(5).setCurrencyType(2).build()

    /**
     * Sends a raw command on the app's own room link, the counterpart of Other.command.
     */
    private fun myCommand(msgHead: Int, request: MessageLite): BusinessRes =
        runBlocking { MajlisCoreNetService.roomNetService!!.sendCommand(msgHead, request.toByteArray())!! }

    @Test
    fun membersPayTheDuesToJoinAndRankByWhatTheyGive() = runBlocking {
        server.roomExtra.addGift(rose)
        val me = me("ada")
        val bob = Other("bob")

        val dues = RoomMemberJoin.newBuilder().setDues(30).build()
        // With nothing in the balance, joining with dues of 30 is refused with status 1206.
        assertEquals(1206, myCommand(RoomExtraIds.JOIN_MEMBER, dues).status.code)
        server.giveBalance(me, 40, 0)
        // 40 given minus 30 in dues leaves the 10 the reply reports.
        assertEquals(10L, RoomMemberJoinRes.parseFrom(myCommand(RoomExtraIds.JOIN_MEMBER, dues).body).balance)
        assertEquals(me, bob.push(RoomExtraIds.NOTIFY_MEMBER_JOIN) { NotifyRoomMemberJoin.parseFrom(it) }.user.userId)
        // Bob's request carries no dues, and his reply reports a balance of -1.
        assertEquals(-1L, RoomMemberJoinRes.parseFrom(bob.command(RoomExtraIds.JOIN_MEMBER, RoomMemberJoin.getDefaultInstance()).body).balance)

        val members = MemberEngine()
        assertEquals(listOf(me, bob.id), members.refreshMembers().data!!.memberList.map { it.userId })
        assertEquals(2, members.memberCount)
        // Both members fit on the first page, so the next page is empty.
        assertTrue(members.loadNextPageMembers().data!!.memberList.isEmpty())
        assertEquals(bob.id, members.searchMember("bob").data!!.userId)
        // An unknown name gives null data rather than an error answer.
        assertNull(members.searchMember("zed").data)

        // Two roses to bob cost the 10 left after joining and add 10 growth to the sender.
        assertTrue(GiftEngine().sendGiftInRoom(bob.id, 1, 2).isSuccess)
        val group = MemberGroupEngine()
        val week = group.refreshRoomMemberWeekRankList(RankingTimeInterval.WEEK_RANK_TYPE).data!!
        // Growth goes only to the sender: ada 10, bob 0.
        assertEquals(listOf(me to 10L, bob.id to 0L), week.memberList.map { it.userId to it.growth })
        // Last week's ranking lists both members with no growth, since all giving happened this
        // week.
        assertEquals(listOf(0L, 0L), group.refreshRoomMemberWeekRankList(RankingTimeInterval.LAST_WEEK_RANK_TYPE).data!!.memberList.map { it.growth })
        assertEquals(10L, group.refreshRoomMemberHistoryRankList().data!!.memberList.first().growth)
        assertEquals(10L, group.requestNonownerTaskInfo().data!!.todayGrowth)
        val owner = group.requestOwnerTaskInfo().data!!
        assertEquals(2L, owner.memberGroupNum)
        // The single owner task counts one completion after the gift.
        assertEquals(1L, owner.taskDetails.single().finishNum)
        val rooms = group.requestRoomMemberGroupRankList(RankingTimeInterval.WEEK_RANK_TYPE).data!!
        assertEquals(roomId, rooms.currentRoomRank.roomId)
        assertEquals(10L, rooms.currentRoomRank.growth)
        assertEquals(1, rooms.currentRoomRank.rank)

        val contributions = ContributeEngine().requestContributeList(RankingTimeInterval.DATE_RANK_TYPE).data!!
        // The day's contributions total the 10 spent on roses, and only ada gave.
        assertEquals(10L, contributions.sum)
        assertEquals(listOf(me), contributions.contributors.map { it.userId })
        assertEquals(1, contributions.myself.ranking)

        val profile = ProfileEngine()
        val info = profile.requestRoomInfo().data!!
        assertEquals(roomId, info.roomId)
        assertEquals(2, info.memberCount)
        assertTrue(info.hasJoinMember)
        assertEquals(10L, info.memberGroupIntegral)
        val exp = profile.requestRoomExpInfo().data!!
        // The gift's 10 shows up under DIAMOND_GIFT in today's experience.
        assertEquals(10, exp.expInfoList.single { it.obtainType == ObtainExpType.DIAMOND_GIFT }.todaySum)
    }

    @Test
    fun theMemberGroupsNewNameReachesTheRoom() = runBlocking {
        me("ada")
        val bob = Other("bob")
        val group = MemberGroupEngine()
        // Collection starts before the rename, so the flow's value is seen.
        val names = collect(group.memberGroupNameChangeFlow())

        assertTrue(group.updateMemberGroupName("Lions").isSuccess)
        assertTrue(waitFor { names == listOf("Lions") })
        assertEquals("Lions", bob.push(RoomExtraIds.NOTIFY_MEMBER_GROUP_NAME) { NotifyRoomInfoChange.parseFrom(it) }.memberGroupName)
        assertEquals("Lions", ProfileEngine().requestRoomInfo().data!!.memberGroupName)
    }

    @Test
    fun theLuckyNumberIsPaidForAndDrawnForTheRoom() = runBlocking {
        val me = me("ada")
        val bob = Other("bob")
        val games = RecreationEngine()

        // With no diamonds, PRICE_1 is refused as not enough diamonds.
        assertTrue(RespCode.isDiamondNotEnough(games.playLuckyNumber(LuckyNumberPriceType.PRICE_1, LuckyNumberRangeType.RANGE_0_9).code))
        server.giveBalance(me, 1, 0)
        assertTrue(games.playLuckyNumber(LuckyNumberPriceType.PRICE_1, LuckyNumberRangeType.RANGE_0_9).isSuccess)
        // One diamond given and none left afterwards, so PRICE_1 costs one diamond.
        assertEquals(0L, server.store.balance(me).diamonds)
        val drawn = bob.push(RoomExtraIds.NOTIFY_LUCKY_NUMBER) { NotifyLuckyNumber.parseFrom(it) }
        assertEquals(me, drawn.user.userId)
        // The drawn number stays within RANGE_0_9's 0..9.
        assertTrue(drawn.number in 0..9)
        // PRICE_0 succeeds even with an empty balance.
        assertTrue(games.playLuckyNumber(LuckyNumberPriceType.PRICE_0, LuckyNumberRangeType.RANGE_0_999).isSuccess)

        // Changing the game's price and range is pushed to the room as a setting notice.
        assertTrue(games.updateLuckyNumber(LuckyNumberPriceType.PRICE_2, LuckyNumberRangeType.RANGE_0_99).isSuccess)
        val setting = bob.push(RoomExtraIds.NOTIFY_LUCKY_NUMBER_SETTING) { NoticeSetLuckyNumberRange.parseFrom(it) }
        assertEquals(LuckyNumberPriceType.PRICE_2.value, setting.luckyNumberPriceValue)
        assertEquals(LuckyNumberRangeType.RANGE_0_99.value, setting.rangeTypeValue)
    }

    @Test
    fun theLuckyDrawPicksWinnersAmongThoseItNames() = runBlocking {
        val me = me("ada")
        val bob = Other("bob")
        val games = RecreationEngine()

        // No one in this test takes a mic seat, and no one has joined the member group. The two
        // pools are refused with 301173 and 301174.
        assertEquals(301173, games.playLuckyDraw(LuckyDrawRangeType.ALL_ON_MIC, LuckyDrawNumberType.ONE).code)
        assertEquals(301174, games.playLuckyDraw(LuckyDrawRangeType.MEMBERS_IN_ROOM, LuckyDrawNumberType.ONE).code)
        assertTrue(games.playLuckyDraw(LuckyDrawRangeType.ALL_IN_ROOM, LuckyDrawNumberType.TWO).isSuccess)
        val result = bob.push(RoomExtraIds.NOTIFY_LUCKY_DRAW) { NoticeLotteryResult.parseFrom(it) }
        assertEquals(me, result.initiatorUser.userId)
        assertEquals(2L, result.count)
        // Asking for TWO winners from a room of two picks both users.
        assertEquals(setOf(me, bob.id), result.userTinyModelList.map { it.userId }.toSet())
    }

    @Test
    fun micEmojisReachTheFlowWithTheSendersSeat() = runBlocking {
        server.roomExtra.addEmoji(Emoji(7, "dice.webp", 40, 40, 6))
        val me = me("ada")
        val bob = Other("bob")
        val engine = MicEmojiEngine()
        // Collection starts before the first emoji is sent, so both sends are seen.
        val shown = collect(engine.sendMicEmojiFlow())

        assertEquals("dice.webp", engine.sendMicEmoji(7).data!!.imageUrl)
        assertTrue(waitFor { shown.isNotEmpty() })
        assertEquals(me, shown[0].srcUser.id)
        // Ada sends without a seat and is reported with micNum -1.
        assertEquals(-1, shown[0].micNum)
        // The shown result stays within 1..6 for this emoji.
        assertTrue(shown[0].resultNumber in 1..6)

        // Bob's raw sticker names seat 3, which reaches the flow as micNum 3.
        bob.command(RoomExtraIds.SEND_MIC_EMOJI, SaySticker.newBuilder().setExpressionId(7).setMicOrder(3).build())
        assertTrue(waitFor { shown.size == 2 })
        assertEquals(bob.id, shown[1].srcUser.id)
        assertEquals(3, shown[1].micNum)
    }

    @Test
    fun anAvatarFrameIsGivenForItsPrice() = runBlocking {
        // Frame 5 costs 30, and the test pays for it from golds.
        server.roomExtra.addAvatarFrame(StoreListItem.newBuilder().setId(5).setName("halo").setIcon("halo.png").setPrice(30).setCoinType(1).setPeriod(7).build())
        val me = me("ada")
        val bob = Other("bob")
        val engine = AvatarFrameEngine()

        assertEquals(listOf(5L), engine.requestAllAvatarFrames().data!!.map { it.id })
        // The list fetched above is also kept on the engine as avatarFrames.
        assertEquals(listOf(5L), engine.avatarFrames.map { it.id })
        // An id not in the catalogue, such as 6, is refused with 301172.
        assertEquals(301172, engine.sendAvatarFrame(6, bob.id).code)
        assertTrue(RespCode.isGoldNotEnough(engine.sendAvatarFrame(5, bob.id).code))
        server.giveBalance(me, 0, 30)
        assertTrue(engine.sendAvatarFrame(5, bob.id).isSuccess)
        // The 30 golds given are all spent, leaving 0.
        assertEquals(0L, server.store.balance(me).golds)
        val given = bob.push(RoomExtraIds.NOTIFY_AVATAR_FRAME) { NotifySendAvatarFrame.parseFrom(it) }
        assertEquals(bob.id, given.toUser.userId)
        assertEquals(5L, given.userAvatarFrame.id)
        // Giving to everyone on the mic answers 301173, the code the lucky draw gave when no one
        // held a seat.
        assertEquals(301173, engine.sendAvatarFrameToAllOnMic(5).code)
    }

    @Test
    fun aTimedTaskIsReportedOnceItsTimeOnTheMicIsUp() {
        val me = me("ada")
        val tasks = PassTaskEngine()
        // Task 1 needs two seconds on the mic, and task 2 needs 600, far beyond any wait here.
        tasks.updateTasks(listOf(TimerTaskInfoModel(1, 2, 0, 1), TimerTaskInfoModel(2, 600, 0, 1)))

        // half a second on the mic, then two seconds off it: not yet the task's two seconds
        tasks.startInMicTask(true)
        Thread.sleep(500)
        tasks.startInMicTask(false)
        Thread.sleep(2000)
        assertTrue(server.roomExtra.doneTasks(me).isEmpty())
        // Back on the mic, task 1 is reported within the wait, and task 2 is not.
        tasks.startInMicTask(true)
        assertTrue(waitFor { server.roomExtra.doneTasks(me) == listOf(1) })
    }

    @Test
    fun theWeekStarRankingIsJsonForTheWebPage() = runBlocking {
        server.roomExtra.addGift(rose)
        val me = me("ada")
        val bob = Other("bob")
        // Ten diamonds cover two roses at 5 each.
        server.giveBalance(me, 10, 0)
        assertTrue(GiftEngine().sendGiftInRoom(bob.id, 1, 2).isSuccess)

        // The instance id 4 passed in is echoed in the JSON.
        val json = JsonParser.parseString(WeeklyGiftEngine().requestRankData(4, me, 1)).asJsonObject
        assertEquals(4, json["instanceId"].asInt)
        val data = json["data"].asJsonObject
        assertEquals(1L, data["gift"].asJsonObject["giftId"].asLong)
        val first = data["rankList"].asJsonArray[0].asJsonObject
        assertEquals(me, first["userId"].asLong)
        // Points count the gifts sent (2), not the 10 diamonds they cost.
        assertEquals(2L, first["points"].asLong)
        assertEquals(1, data["userRank"].asJsonObject["ranking"].asInt)
    }
}
