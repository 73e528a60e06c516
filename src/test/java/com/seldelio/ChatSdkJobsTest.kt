package com.seldelio

import com.common.support.majlis.ui.maintab.MainTabActivity
import com.unity3d.player.Device
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testsupport.GameSession

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatSdkJobsTest {

    private val session = GameSession()

    @After
    fun close() = session.close()

    /** A2, A3 (C2, C3): the game's InitChatSDK and OpenChatSDK log the player in and open the lobby. */
    @Test
    fun openingTheSdkShowsTheLobby() {
        val lobby = session.openSdk()
        assertTrue(lobby is MainTabActivity)
    }
}
