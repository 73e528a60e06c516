package com.common.support.majlis.ui.me

import android.widget.TextView
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.wallet.WalletActivity
import com.unity3d.player.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testsupport.GameSession

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MeJobsTest {

    private val session = GameSession()

    @After
    fun close() = session.close()

    /** G1: the Me tab shows the user's own name and live balances; the balance opens the wallet. */
    @Test
    fun meTabShowsMyInfoAndBalances() {
        val me = session.server.store.userOfAppUid("player1").id
        session.server.giveBalance(me, 120, 3400)
        val lobby = session.openSdk()
        lobby.findViewById<android.view.View>(R.id.cl_bottom_me).performClick()
        assertTrue(Device.idleUntil { lobby.findViewById<TextView>(R.id.tv_diamond)?.text == "120" })
        assertEquals("3400", lobby.findViewById<TextView>(R.id.tv_gold).text.toString())
        assertTrue(Device.idleUntil { lobby.findViewById<TextView>(R.id.tv_name).text.toString() == "player1" })
        lobby.findViewById<android.view.View>(R.id.ll_wallet).performClick()
        assertTrue("the wallet opens", Device.idleUntil { Device.top is WalletActivity })
    }
}
