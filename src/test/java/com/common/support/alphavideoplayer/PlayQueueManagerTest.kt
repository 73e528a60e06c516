/*
 * Robolectric tests of PlayQueueManager's queue of alpha videos, driven by a fake downloader and a
 * fake play function. The downloader records every URL it is asked for and writes the URL into the
 * file. For URLs containing "broken" it writes a partial file and reports failure instead. The
 * play function records the source and file, then suspends until finishOne sends on the playing
 * channel, so the test decides when each video ends and checks what starts next. Each test begins
 * with reset and init on its own scope.
 */
package com.common.support.alphavideoplayer

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.common.support.alphavideoplayer.player.ExoPlayerImpl
import com.ss.ugc.android.alpha_player.player.IMediaPlayer
import java.io.File
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleMainUntil

@RunWith(RobolectricTestRunner::class)
class PlayQueueManagerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val downloads = Collections.synchronizedList(mutableListOf<String>())
    private val played = Collections.synchronizedList(mutableListOf<Pair<String, String>>())
    /**
     * An unlimited channel lets trySend succeed even when no play is waiting yet; each Unit
     * releases exactly one suspended play.
     */
    private val playing = Channel<Unit>(Channel.UNLIMITED)

    /** Plays until the test lets it end with [finishOne]. */
    private val play: suspend (VideoSource, String, Any?) -> Unit = { source, file, _ ->
        played += source.videoUrl to file
        playing.receive()
    }

    private fun finishOne(expectedPlayed: Int) {
        playing.trySend(Unit)
        // Waits until the next queued item has started, so played grows by exactly one per call.
        assertTrue(idleMainUntil { played.size == expectedPlayed })
    }

    @Before
    fun setUp() {
        AlphaVideoSourceManager.init(app, object : Downloader {
            override suspend fun onDownload(dir: File, fileNam: String, url: String): Boolean {
                downloads += url
                if (url.contains("broken")) {
                    File(dir, fileNam).writeText("part")
                    return false
                }
                File(dir, fileNam).writeText(url)
                return true
            }
        })
        // PlayQueueManager is a singleton, so reset clears anything an earlier test left queued
        // before init binds it to this test's scope.
        PlayQueueManager.reset()
        PlayQueueManager.init(scope)
    }

    @After
    fun tearDown() {
        PlayQueueManager.reset()
        scope.cancel()
    }

    @Test
    fun playsOneAtATimeByPriorityAndFetchesEachUrlOnce() {
        val local = File(app.filesDir, "eva.mp4").apply { writeText("eva") }
        // first.mp4 is preloaded and then queued, yet it is downloaded only once (checked below).
        AlphaVideoSourceManager.preloadVideoSource(listOf("https://cdn/first.mp4"))
        PlayQueueManager.addItem(true, "https://cdn/first.mp4", 0, false, play)
        assertTrue(idleMainUntil { played.size == 1 })

        PlayQueueManager.addItem(true, "https://cdn/low-1.mp4", 0, false, play)
        PlayQueueManager.addItem(true, "https://cdn/high.mp4", 1, true, play)
        PlayQueueManager.addItem(true, "https://cdn/broken.mp4", 0, true, play)
        PlayQueueManager.addItem(true, "https://cdn/low-2.mp4", 0, false, play)
        // The first argument false marks a local file, played from its own path without any
        // download. This overload passes the given params through to the play lambda.
        PlayQueueManager.addItem(false, local.path, 5, false, listOf("name" to "value")) { source, file, params ->
            assertEquals(listOf("name" to "value"), params)
            play(source, file, null)
        }
        PlayQueueManager.addItem(false, local.path, 0, true, emptyList()) { source, file, _ -> play(source, file, null) }
        // The first video has not been finished, so after this pause still only one must have
        // played, whatever is queued.
        Thread.sleep(200)
        assertEquals(1, played.size)

        (2..6).forEach { finishOne(it) }
        // After first.mp4 come the priority-5 local file and then the other local file. high.mp4
        // (priority 1) plays ahead of low-1 even though it was added later. broken.mp4 never plays
        // because its download fails.
        assertEquals(
            listOf("https://cdn/first.mp4", local.path, local.path, "https://cdn/high.mp4", "https://cdn/low-1.mp4", "https://cdn/low-2.mp4"),
            played.map { it.first }
        )
        assertEquals(local.path, played[1].second)
        // Entry 3 is high.mp4. Its file lies in cacheDir/alpha_video and holds the URL text the
        // fake downloader wrote.
        val fetched = File(played[3].second)
        assertEquals(File(app.cacheDir, "alpha_video"), fetched.parentFile)
        assertEquals("https://cdn/high.mp4", fetched.readText())
        assertEquals(1, downloads.count { it == "https://cdn/first.mp4" })
        assertEquals(1, downloads.count { it == "https://cdn/broken.mp4" })
        assertTrue(local.path !in downloads)
    }

    @Test
    fun aFailedDownloadLeavesNoPartToPlayNextTime() {
        PlayQueueManager.addItem(true, "https://cdn/broken.mp4", 0, false, play)
        // The same broken URL queued twice is downloaded twice, so the partial file from the first
        // failure is not taken as cached. Neither plays, and c.mp4 is the first and only video
        // played.
        PlayQueueManager.addItem(true, "https://cdn/broken.mp4", 0, false, play)
        PlayQueueManager.addItem(true, "https://cdn/c.mp4", 0, false, play)

        assertTrue(idleMainUntil { played.size == 1 })
        assertEquals(listOf("https://cdn/c.mp4"), played.map { it.first })
        assertEquals(2, downloads.count { it == "https://cdn/broken.mp4" })
    }

    @Test
    fun resetDropsWhatWaitsAndStopsWhatPlays() {
        PlayQueueManager.addItem(true, "https://cdn/a.mp4", 0, false, play)
        assertTrue(idleMainUntil { played.size == 1 })
        PlayQueueManager.addItem(true, "https://cdn/b.mp4", 0, false, play)
        // reset while a.mp4 plays and b.mp4 waits: b is dropped, and ending a afterwards starts
        // nothing new.
        PlayQueueManager.reset()
        playing.trySend(Unit)
        Thread.sleep(200)
        assertEquals(listOf("https://cdn/a.mp4"), played.map { it.first })

        // After reset the manager needs init again before it plays; c.mp4 then becomes the second
        // entry in played.
        PlayQueueManager.init(scope)
        PlayQueueManager.addItem(true, "https://cdn/c.mp4", 0, false, play)
        assertTrue(idleMainUntil { played.size == 2 })
    }

    @Test
    fun exoPlayerImplTellsItsListenersOfAFileItCannotPlay() {
        val player = ExoPlayerImpl(app)
        var error: String? = null
        player.setOnErrorListener(object : IMediaPlayer.OnErrorListener {
            override fun onError(what: Int, extra: Int, desc: String) {
                error = desc
            }
        })
        player.setAudioStreamType(1, false)
        // Volume is set straight on the wrapped ExoPlayer and read back unchanged.
        player.exoPlayer.volume = 0.5f
        assertEquals(0.5f, player.exoPlayer.volume)
        // A file that does not exist makes preparation fail, which must reach the listener set
        // above as an onError call with a description.
        player.setDataSource(File(app.cacheDir, "missing.mp4").path)
        player.prepareAsync()
        // ExoPlayer's threads wait on the clock, which under Robolectric moves only when the main looper is idled for a time.
        val end = System.currentTimeMillis() + 20_000
        // Polls for up to 20 seconds of wall time.
        while (error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(error != null)
        player.reset()
        player.release()
    }
}
