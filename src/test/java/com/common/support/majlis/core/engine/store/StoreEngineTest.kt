/*
 * Tests the store, bag and wallet engines of one signed-in user against a ChatServer that sells a
 * single avatar frame. The first test follows a purchase from refusal on an empty balance, through
 * the price and sale checks, to a paid purchase. Its cost then shows in the balance, in its record
 * and in the bag's red points. The second test wears the bought frame and takes it off again. It
 * checks each change through its push flow, the cached profile, the bag and another user's view.
 */
package com.common.support.majlis.core.engine.store

import chatserver.ChatServer
import chatserver.UserHandlers
import com.common.support.majlis.core.engine.backpack.BackpackEngine
import com.common.support.majlis.core.engine.user.SignedInUser
import com.common.support.majlis.core.engine.user.waitFor
import com.common.support.majlis.core.protobuf.HttpRoomProto.StoreListItem
import com.common.support.majlis.core.request.NotificationLocalRequestId
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.core.type.TrackCommonScene
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Buying from the store, the bag and wearing, against the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreEngineTest {

    /**
     * Each test instance signs in its own user against a new ChatServer. The store, bag and wallet
     * below are child engines of that user's UserEngine.
     */
    private val user = SignedInUser(ChatServer(), "bo")
    private val store = user.engine.childStoreEngine
    private val bag = user.engine.childBagEngine
    private val wallet = user.engine.childWalletEngine

    /**
     * The one good both tests sell has id 11, price 300, coin type 2 and period 7. The first test
     * expects coin type 2 to read as diamonds.
     */
    private val frame = StoreListItem.newBuilder().setId(11).setName("Gold frame").setIcon("frame.png")
        .setPrice(300).setCoinType(2).setPeriod(7).build()

    @After
    fun tearDown() = user.close()

    @Test
    fun aPurchaseStopsAtTheBalanceAndGoesThroughOnceTheBalanceIsThere() = runBlocking {
        UserHandlers.putStoreGoods(user.server, StoreGoodsType.FRAME.value, frame)
        val goods = store.getStoreList(StoreGoodsType.FRAME).data!!
        assertEquals(listOf(11L), goods.map { it.id })
        assertTrue(goods.single().isDiamondCurrency())
        assertTrue(store.getStoreList(StoreGoodsType.BUBBLE).data!!.isEmpty())

        // With no balance the purchase is refused, and the engine reports the server's code plus
        // 300000. Nothing reaches the bag or its red point.
        assertEquals(UserHandlers.CODE_BALANCE_SHORT + 300000, store.requestPurchase(11, 300, StoreGoodsType.FRAME).code)
        assertTrue(bag.getAvatarFramePackList().data!!.isEmpty())
        assertFalse(store.requestBagRedPoint().data!!)

        // The server credits 500 diamonds, but the wallet learns of it only through
        // updateAllBalance. The test polls because the balance lands asynchronously.
        user.server.giveBalance(user.userId, 500, 0)
        wallet.updateAllBalance()
        assertTrue(waitFor { wallet.diamondBalance == 500L })

        // A price of 200 no longer matches the listed 300, and id 12 was never put on sale. Only
        // the exact id and price go through, leaving 500 − 300 = 200 diamonds.
        assertEquals(UserHandlers.CODE_PRICE_CHANGED + 300000, store.requestPurchase(11, 200, StoreGoodsType.FRAME).code)
        assertEquals(UserHandlers.CODE_GOODS_OFF_SALE + 300000, store.requestPurchase(12, 300, StoreGoodsType.FRAME).code)
        assertTrue(store.requestPurchase(11, 300, StoreGoodsType.FRAME).isSuccess)
        // the server's asset push brings the new balance
        assertTrue(waitFor { wallet.diamondBalance == 200L })
        assertEquals(200L, user.server.store.balance(user.userId).diamonds)
        // Balance detail type 1 holds a single record of −300 named after the good.
        val record = wallet.refreshBalanceDetail(1).data!!.changeList.single()
        assertEquals(-300L, record.amount)
        assertEquals("Gold frame", record.name)

        // The new good lights the bag's red point and, of the four tabs, only the first.
        assertTrue(store.requestBagRedPoint().data!!)
        assertEquals(listOf(true, false, false, false), store.requestBagTabRedPoint().data)
        val owned = bag.getAvatarFramePackList().data!!.single()
        assertEquals(11L, owned.id)
        assertFalse(owned.useStatus)
        // The expiry is in seconds, so it is compared with the current time in milliseconds
        // divided by 1000.
        assertTrue(owned.expired > System.currentTimeMillis() / 1000)
        // Reading the frame list above has cleared the red point.
        assertFalse(store.requestBagRedPoint().data!!)
    }

    @Test
    fun wornGoodsReachTheProfileTheFlowsAndOtherUsersViews() = runBlocking {
        UserHandlers.putStoreGoods(user.server, StoreGoodsType.FRAME.value, frame)
        user.server.giveBalance(user.userId, 300, 0)
        assertTrue(store.requestPurchase(11, 300, StoreGoodsType.FRAME).isSuccess)
        user.engine.requestMyInfo()
        assertNull(user.engine.myBasicInfo!!.getAvatarFrameInfo())
        val owned = bag.getAvatarFramePackList().data!!.single()

        // Passing the push id makes collect wait until each flow is subscribed, so neither push
        // can be missed.
        val worn = user.collect(user.engine.wearAvatarFrameFlow(), NotificationLocalRequestId.WEAR_AVATAR_FRAME)
        val takenOff = user.collect(user.engine.unwearAvatarFrameFlow(), NotificationLocalRequestId.UNWEAR_AVATAR_FRAME)
        // Wearing answers true and unwearing answers false. Each change is pushed once and shows
        // in the cached profile, the bag's useStatus, a forced profile query and the wearing
        // lookup.
        assertEquals(true, store.requestUserWear(11, user.userId, StoreGoodsType.FRAME, true, owned).data)
        assertTrue(waitFor { worn.size == 1 })
        assertEquals(11L, worn.single().id)
        assertEquals("frame.png", worn.single().url)
        assertEquals(11L, user.engine.myBasicInfo!!.getAvatarFrameInfo()!!.id)
        assertTrue(bag.getAvatarFramePackList().data!!.single().useStatus)
        assertEquals(11L, user.engine.queryUserInfo(user.userId, true).data!!.userInfo!!.getAvatarFrameInfo()!!.id)
        // A fresh BackpackEngine on the first scene value reads what others see the user wearing.
        // Only the frame is set; the bubble is not.
        val wearing = BackpackEngine(TrackCommonScene.values().first()).requestWearingProp(listOf(user.userId)).data!!.single()
        assertEquals(11L, wearing.avatarFrame!!.id)
        assertNull(wearing.bubbleInfo)

        assertEquals(false, store.requestUserWear(11, user.userId, StoreGoodsType.FRAME, false, owned).data)
        assertTrue(waitFor { takenOff.size == 1 })
        assertNull(user.engine.myBasicInfo!!.getAvatarFrameInfo())
        assertFalse(bag.getAvatarFramePackList().data!!.single().useStatus)

        // what the user does not own cannot be worn
        assertEquals(UserHandlers.CODE_NOT_OWNED + 300000, store.requestUserWear(99, user.userId, StoreGoodsType.BUBBLE, true, null).code)
    }
}
