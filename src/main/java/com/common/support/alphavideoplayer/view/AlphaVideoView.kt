/*
 * A FrameLayout that hands video URLs to PlayQueueManager and plays each resolved file through a
 * player controller built on an ExoPlayerImpl. The callback given in addItem calls play, which
 * builds a data source from the file path, starts it on the main thread, then suspends until the
 * controller's end callback fires or a timeout expires. The end callback reaches the waiting play
 * only through the shared onPlayStopListener, which reset and failures clear. initVideoPlayer must
 * run before any item plays, since play returns early while playerController is null.
 */
package com.common.support.alphavideoplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.FloatRange
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner

import com.common.support.alphavideoplayer.AlphaVideoSourceManager
import com.common.support.alphavideoplayer.PlayQueueManager
import com.common.support.alphavideoplayer.VideoSource
import com.common.support.alphavideoplayer.player.ExoPlayerImpl
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType
import com.ss.ugc.android.alpha_player.model.ScaleType

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import x0.PlayerListener
import z0.PlayerBuilder
import z0.VideoDataSource

open class AlphaVideoView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Stays null until initVideoPlayer runs; until then play returns without playing.
     */
    private var playerController: PlayerController? = null

    @FloatRange(from = 0.0, to = 1.0)
    private var volume = 0f

    private val exoPlayer = ExoPlayerImpl(context)
    /**
     * Base timeout in milliseconds, which play multiplies by loopCount plus one.
     */
    private var timeOut = 10 * 1000 //10000

    /**
     * Links the player's end callback to the suspended play call; a newer play replaces it.
     */
    internal var onPlayStopListener: (()->Unit)? = null

    private suspend fun play(videoSource: VideoSource, videoFilePath: String) {
        // A path such as /data/cache/a.mp4 splits into directory /data/cache and name a.mp4, and
        // that one file is given as both RGB and alpha source.
        val fileName = videoFilePath.substringAfterLast("/")
        val directory = videoFilePath.substringBeforeLast("/")
        val source = VideoDataSource()
            .setDirectory(directory)
            .setRgbFileName(fileName, ScaleType.ScaleAspectFill.ordinal)
            .setAlphaFileName(fileName, ScaleType.ScaleAspectFill.ordinal)
        // An invalid source skips playback, so the queue's callback returns at once.
        if (!source.isValid()) {
            return
        }
        val controller = playerController ?: return
        try {
            // Each loop gets its own share of the timeout
            withTimeout(timeOut.toLong() * (videoSource.loopCount + 1)) {
                withContext(Dispatchers.Main) {
                    log("开始播放 $videoSource")
                    controller.E(source)
                }
                // Suspends until endAction invokes the listener, which clears itself after
                // resuming so a second end event cannot resume again.
                suspendCancellableCoroutine<Boolean> { coroutine ->
                    onPlayStopListener = {
                        log("播放结束 $videoSource")
                        coroutine.resume(true)
                        onPlayStopListener = null
                    }
                }
            }
        } catch (e: Exception) {
            log("播放发生异常 $videoSource ${e.message}")
            // Clearing the listener keeps a later end event from reaching this finished wait.
            onPlayStopListener = null
        }
    }

    fun initVideoPlayer(lifecycleOwner: LifecycleOwner) {
        playerController = PlayerController.o.a(
            PlayerBuilder(context, lifecycleOwner).apply { setViewType(AlphaVideoViewType.GL_TEXTURE_VIEW) },
            exoPlayer
        )

        playerController?.A(object : PlayerListener {
            // Hiding on end and showing on start keeps the view visible only while a video plays.
            override fun endAction() {
                log("play end")
                visibility = View.INVISIBLE
                onPlayStopListener?.invoke()
            }

            override fun startAction() {
                log("play start")
                visibility = View.VISIBLE
            }

            override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType) {
            }
        })
        playerController?.f(this)
    }

    @MainThread
    fun release() {
        reset()
        playerController?.g(this)
        playerController?.w()
    }

    @MainThread
    fun reset() {
        // With the listener dropped, a play still waiting is not resumed by an end event and stays
        // suspended until its timeout.
        onPlayStopListener = null
        playerController?.x()
        visibility = View.INVISIBLE
    }

    @MainThread
    fun setVolume(@FloatRange(from = 0.0, to = 1.0) volume: Float) {
        // getVolume reads the player's value, not this field.
        exoPlayer.exoPlayer.volume = volume
        this.volume = volume
    }

    fun getVolume(): Float {
        return exoPlayer.exoPlayer.volume
    }

    @MainThread
    fun setAudioStreamType(usage: Int = 1, handleAudioFocus: Boolean = false) {
        exoPlayer.setAudioStreamType(usage, handleAudioFocus)
    }

    internal fun log(msg: String) {
        AlphaVideoSourceManager.playerLogger?.log("${AlphaVideoSourceManager.logTag} $msg")
    }

    @MainThread
    fun addItem(videoUrl: String, loopCount: Int = 0, priority: Boolean = false) {
        // The callback returns only once play finishes, by end event, timeout, exception or early
        // return.
        PlayQueueManager.addItem(true, videoUrl, loopCount, priority) { videoSource, videoFilePath, _ ->
            play(videoSource, videoFilePath)
        }
    }

}
