/*
 * Tests the wallet's balance, its diamond-to-gold exchange and its balance records, and the VIP
 * engine's levels and pushed changes. Each test runs for one signed-in user against a ChatServer
 * whose balance, ratio and VIP data the test sets itself.
 */
package com.common.support.majlis.core.engine.wallet

import chatserver.ChatServer
import chatserver.UserHandlers
import com.common.support.majlis.core.engine.user.SignedInUser
import com.common.support.majlis.core.engine.user.UserNotificationIds
import com.common.support.majlis.core.engine.user.waitFor
import com.common.support.majlis.core.protobuf.HttpRoomProto.VipLevelRightsItem
import com.common.support.majlis.core.protobuf.HttpRoomProto.VipRightsItem
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.type.ExchangeCategoryType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Balances, exchange, records and VIP against the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletEngineTest {

    private val user = SignedInUser(ChatServer(), "cy")
    private val wallet = user.engine.childWalletEngine
    private val vip = user.engine.childVipEngine

    @After
    fun tearDown() = user.close()

    @Test
    fun diamondsExchangeForGoldsAtTheServersRatioWhileThereAreEnough() = runBlocking {
        // The balance is refreshed and given 200 ms to land. It must be zero before the server
        // credits 100 diamonds.
        wallet.updateAllBalance()
        Thread.sleep(200)
        assertEquals(0L, wallet.diamondBalance)
        user.server.giveBalance(user.userId, 100, 0)
        UserHandlers.setExchangeRatio(user.server, 10)

        // Requesting the ratio also stores it on the wallet, where the next line reads it.
        assertEquals(10L, wallet.requestExchangeRatio().data)
        assertEquals(10L, wallet.exchangeRatio)
        // 30 diamonds at ratio 10 give 300 golds and leave 100 − 30 = 70. The result pairs the
        // diamonds with the golds.
        assertEquals(70L to 300L, wallet.requestExchange(30, ExchangeCategoryType.DIAMOND_TO_GOLD_COIN, wallet.exchangeRatio).data)
        assertEquals(70L, wallet.getDiamondBalance())
        assertEquals(300L, wallet.getGoldBalance())

        // 71 is more than the 70 left, so the refusal's code reads as not enough diamonds and the
        // server balance is unchanged.
        val refused = wallet.requestExchange(71, ExchangeCategoryType.DIAMOND_TO_GOLD_COIN, 10)
        assertTrue(RespCode.isDiamondNotEnough(refused.code))
        assertEquals(70L, user.server.store.balance(user.userId).diamonds)

        // Detail type 2 lists the +300 gold credit and type 1 the −30 diamond debit. With only one
        // record, there is no next page.
        assertEquals(listOf(300L), wallet.refreshBalanceDetail(2).data!!.changeList.map { it.amount })
        assertEquals(listOf(-30L), wallet.refreshBalanceDetail(1).data!!.changeList.map { it.amount })
        assertTrue(wallet.loadNextPageBalanceDetail(1).data!!.changeList.isEmpty())
    }

    @Test
    fun vipLevelsComeFromTheServerAndTheirChangesArePushed() = runBlocking {
        user.engine.requestMyInfo()
        assertFalse(vip.isVip())
        UserHandlers.putVipLevelRights(user.server, VipLevelRightsItem.newBuilder().setVipLevel(3)
            .addVipRightsItem(VipRightsItem.newBuilder().setTitle("badge").setType(1)).build())

        val changes = user.collect(vip.userVipChangeFlow(), UserNotificationIds.VIP_CHANGE)
        // endUnix is in seconds, and the pushed change carries it multiplied by 1000 as
        // milliseconds.
        UserHandlers.setVip(user.server, user.userId, level = 3, currentScore = 120, upgradeScore = 500, endUnix = 2_000_000_000)
        assertTrue(waitFor { changes.size == 1 })
        assertEquals(3L, changes.single().vipLevel)
        assertEquals(2_000_000_000_000L, changes.single().expireTimeInMillis)
        assertTrue(waitFor { vip.vipLevel == 3L })
        assertTrue(vip.isVip())

        // currentLevelIndex points into levelListInfo at the current level. The equities come from
        // the rights put for level 3.
        val info = vip.queryVipInfo().data!!
        assertEquals(3L, info.model.levelInfo.vipCurrentLevel)
        assertEquals(120L, info.model.levelInfo.currentScore)
        assertEquals(3L, info.levelListInfo[info.currentLevelIndex].level)
        assertEquals(listOf(3L), info.model.equities.map { it.vipLevel })
        assertEquals(3L, wallet.requestVipRebateInfo().data!!.vipLevel)
    }
}
