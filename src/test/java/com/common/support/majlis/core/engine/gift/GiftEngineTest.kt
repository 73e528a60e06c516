/*
 * Tests GiftEngine in a room against the ChatServer set up by RoomExtraTestBase, where sends are
 * paid from the sender's balance on the server. The first test checks the catalogue order,
 * failures for too few diamonds or too little gold, the balance after a paid send, and the push
 * the receiver gets. The second checks that a gift from someone else reaches sendGiftFlow. It also
 * checks that a gift to everyone in the room is charged once per receiver and reaches
 * batchSendGiftFlow, and that a send fails when nobody is on mic or the gift is unknown.
 */
package com.common.support.majlis.core.engine.gift

import chatserver.ChatStore.Balance
import com.common.support.majlis.core.data.notification.BatchSendGiftModel
import com.common.support.majlis.core.data.notification.SendGiftModel
import com.common.support.majlis.core.engine.RoomExtraIds
import com.common.support.majlis.core.engine.RoomExtraTestBase
import com.common.support.majlis.core.engine.user.waitFor
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.PropItem
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifySendDiamondGift
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.SendDiamondGift
import com.common.support.majlis.core.resp.RespCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiftEngineTest : RoomExtraTestBase() {

    /**
     * rose and crown cost currency 2, paid from the first Balance field, which the diamond checks
     * hit. coin costs currency 1, paid from the second field, which the gold check hits.
     */
    private val rose = PropItem.newBuilder().setId(1).setName("rose").setIcon("rose.png").setPrice(5).setCurrencyType(2).setSort(2).build()
    private val crown = PropItem.newBuilder().setId(2).setName("crown").setPrice(100).setCurrencyType(2).setIsMemberLevelGift(true).build()
    private val coin = PropItem.newBuilder().setId(3).setName("coin").setPrice(10).setCurrencyType(1).setSort(1).build()

    @Test
    fun aGiftIsPaidFromTheBalanceAndReachesTheRoom() = runBlocking {
        listOf(rose, crown, coin).forEach { server.roomExtra.addGift(it) }
        val me = me("ada")
        val bob = Other("bob")
        val engine = GiftEngine()

        assertTrue(engine.requestAllGifts().isSuccess)
        // Classic gifts come out in sort order, coin (sort 1) before rose (sort 2). crown goes to
        // the member gifts because isMemberLevelGift is set, which leaves vipGifts empty.
        assertEquals(listOf(3L, 1L), engine.classicGifts.map { it.id })
        assertEquals(listOf(2L), engine.memberGifts.map { it.id })
        assertTrue(engine.vipGifts.isEmpty())

        // 3 roses cost 15 diamonds, 1 coin gift 10 gold: the balance starts at nothing
        val short = engine.sendGiftInRoom(sendToUserId = bob.id, giftConfigId = 1, count = 3)
        assertTrue(RespCode.isDiamondNotEnough(short.code))
        assertTrue(RespCode.isGoldNotEnough(engine.sendGiftInRoom(bob.id, 3, 1).code))
        assertEquals(Balance(0, 0), server.store.balance(me))

        // With 20 in the first field, 3 roses at 5 each cost 15 and leave 5, which both the
        // response and the server balance show. The next 15 then fails against the 5 that is left.
        server.giveBalance(me, 20, 0)
        val sent = engine.sendGiftInRoom(bob.id, 1, 3)
        assertTrue(sent.isSuccess)
        assertEquals(5L, sent.data!!.balance)
        assertEquals(3, sent.data!!.quantity)
        assertEquals(Balance(5, 0), server.store.balance(me))
        assertTrue(RespCode.isBalanceNotEnough(engine.sendGiftInRoom(bob.id, 1, 3).code))

        // bob gets exactly one NOTIFY_GIFT push, for the one successful send; the three failed
        // sends pushed nothing.
        val push = bob.push(RoomExtraIds.NOTIFY_GIFT) { NotifySendDiamondGift.parseFrom(it) }
        assertEquals(me, push.user.userId)
        assertEquals(bob.id, push.toUser.userId)
        assertEquals("rose", push.gift.name)
        assertEquals(3, push.gift.num)
        assertEquals(1, bob.pushes.count { it.first == RoomExtraIds.NOTIFY_GIFT })
    }

    @Test
    fun giftsOfOthersReachTheFlowsAndABatchPaysForEachReceiver() = runBlocking {
        server.roomExtra.addGift(rose)
        val me = me("ada")
        val bob = Other("bob")
        val cy = Other("cy")
        val engine = GiftEngine()
        // Both flows are collected before any gift is sent.
        val gifts = collect(engine.sendGiftFlow())
        val batches = collect(engine.batchSendGiftFlow())

        server.giveBalance(bob.id, 5, 0)
        // bob is funded with 5, exactly one rose, and sends it through his own room command, which
        // must answer status 1000. The gift must then reach the app user's sendGiftFlow with bob
        // as its source.
        assertEquals(1000, bob.command(RoomExtraIds.SEND_GIFT, SendDiamondGift.newBuilder().setToUserId(me).setGiftId(1).setNumber(1).build()).status.code)
        assertTrue(waitFor { gifts.isNotEmpty() })
        val got: SendGiftModel = gifts.first()
        assertEquals(bob.id, got.srcUser.id)
        assertEquals(me, got.targetUser.id)
        assertEquals(1L, got.gift.id)

        // to everyone else in the room: bob and cy, 2 roses each
        server.giveBalance(me, 19, 0)
        // 2 receivers × 2 roses × 5 = 20, so a balance of 19 fails. Adding 1 makes 20, because
        // giveBalance adds to what is there, and the send then succeeds and leaves 0.
        assertTrue(RespCode.isDiamondNotEnough(engine.sendGiftAllInRoom(1, 2).code))
        server.giveBalance(me, 1, 0)
        val sent = engine.sendGiftAllInRoom(1, 2)
        assertTrue(sent.isSuccess)
        assertEquals(0L, sent.data!!.balance)
        assertTrue(waitFor { batches.isNotEmpty() })
        val batch: BatchSendGiftModel = batches.first()
        assertTrue(batch.isAllInRoom)
        assertEquals(setOf(bob.id, cy.id), batch.targetUserIds.toSet())
        assertTrue(cy.pushes.any { it.first == RoomExtraIds.NOTIFY_BATCH_GIFT })

        // the room's mic list is empty here: nobody to give to
        assertEquals(301173, engine.sendGiftAllOnMic(1, 1).code)
        assertFalse(engine.sendGiftInRoom(bob.id, 99, 1).isSuccess)
    }
}
