/*
 * Drives a logged-in room's music engine from start to end. Songs are added, searched and read
 * back on the IO dispatcher, both from the engine and from the music DAO, and then played, paused,
 * advanced and removed on the test thread. The order matters: the RTC SDK is initialised, the
 * database is opened for this user, and a room is created and logged into before requireRoomEngine
 * can hand out its music engine. The play list reads newest first, so dusk, added second, comes
 * before dawn.
 */
package com.common.support.majlis.core.engine.music

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.common.support.majlis.core.data.request.MusicModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomTestBase
import com.common.support.majlis.core.type.MusicLoopModeType
import com.common.support.majlis.core.type.MusicPlayStateType
import com.common.support.majlis.db.MajlisDB
import com.common.support.rtc.RTCConfig
import com.common.support.rtc.RTCSdk
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's music: a play list kept in the user's storage, played through the room's voice engine. */
@RunWith(RobolectricTestRunner::class)
class MusicEngineTest : RoomTestBase() {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Destroying the database after each test keeps one test's stored play list out of the next.
     */
    @After
    fun closeStorage() = MajlisDB.destroy()

    /**
     * Each song gets a real file in the cache directory holding its title, so its path exists when
     * played: song 1 "dawn" becomes dawn.mp3 containing "dawn".
     */
    private fun song(id: Long, title: String) =
        MusicModel(id, title, 1000, "artist$id", "$title.mp3", "audio/mpeg", File(app.cacheDir, "$title.mp3").apply { writeText(title) }.path)

    @Test
    fun thePlayListIsKeptAndPlaysInTurnThroughTheVoiceEngine() = runBlocking {
        RTCSdk.init(RTCConfig.Builder().apply { agoraAppKey = "loopback" }.build())
        val me = me("ada")
        MajlisDB.init(app, me, false)
        val roomId = MajlisCoreEngine.manageRoomEngine.createRoom().data!!.roomId
        MajlisCoreEngine.manageRoomEngine.login(roomId, me, "")
        val music = MajlisCoreEngine.requireRoomEngine().childMusicEngine
        val (dawn, dusk) = song(1, "dawn") to song(2, "dusk")

        // Adding, searching and querying go to the database, so they run on Dispatchers.IO rather
        // than the test thread.
        withContext(Dispatchers.IO) {
            music.addMusic(dawn)
            music.addMusic(dusk)
            assertEquals(listOf(2L, 1L), music.getPlayList().map { it.id })
            // The keyword "daw" matches only dawn's title, so only id 1 comes back.
            assertEquals(listOf(1L), music.searchMusicByKeyword("daw").map { it.id })
            assertEquals(listOf(2L, 1L), MajlisDB.createMusicDao().queryAll().map { it.id })
        }

        music.play(dawn)
        assertEquals(MusicPlayStateType.PLAYING, music.playState)
        assertEquals(dawn.id, music.getCurrentPlayMusic()!!.id)
        assertEquals(dusk.id, music.getNextPlayMusic()!!.id)
        music.pausePlay()
        assertEquals(MusicPlayStateType.PAUSING, music.getPlayState())
        music.resumePlay()
        assertEquals(MusicPlayStateType.PLAYING, music.playState)
        // With dawn current and dusk next in turn, playNext makes dusk current.
        music.playNext()
        assertEquals(dusk.id, music.getCurrentPlayMusic()!!.id)
        music.setCurrentLoopMode(MusicLoopModeType.SINGLE)
        assertEquals(MusicLoopModeType.SINGLE, music.getCurrentLoopMode())
        music.updateVolume(30, true)
        assertEquals(30, music.requestVolume())

        // Deleting dusk, the song now current, leaves no current song while dawn stays in the
        // list.
        withContext(Dispatchers.IO) { music.deleteMusic(listOf(dusk)) }
        assertNull(music.getCurrentPlayMusic())
        assertEquals(listOf(1L), music.playList.map { it.id })
        music.stopPlay()
        assertEquals(MusicPlayStateType.NO_PLAY, music.playState)
    }
}
