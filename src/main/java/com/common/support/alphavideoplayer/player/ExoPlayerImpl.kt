/*
 * Adapts ExoPlayer to AlphaPlayer's AbsPlayer calls: setDataSource loads a file uri, prepareAsync
 * prepares without playing, and one Player.Listener added at construction turns ExoPlayer's state
 * changes and errors into the AbsPlayer listener callbacks.
 */
package com.common.support.alphavideoplayer.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.ss.ugc.android.alpha_player.player.AbsPlayer
import java.io.File

/**
 * AlphaPlayer's media player over ExoPlayer: it plays one local file at a time and reports
 * prepared (the first time the player is ready), completion and errors to the listeners.
 * Use it on the thread it was made on.
 */
class ExoPlayerImpl(context: Context) : AbsPlayer(context) {

    val exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build()

    /**
     * Set by prepareAsync and cleared on the first STATE_READY, an error, reset or release, so a
     * later return to ready, e.g. after buffering, does not report prepared again.
     */
    private var preparing = false

    init {
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> if (preparing) {
                        preparing = false
                        preparedListener?.onPrepared()
                    }
                    // STATE_BUFFERING and STATE_IDLE are ignored.
                    Player.STATE_ENDED -> completionListener?.onCompletion()
                    else -> {}
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                preparing = false
                // The extra code is always 0, and the message falls back to the error code's name
                // when ExoPlayer gives none.
                errorListener?.onError(error.errorCode, 0, error.message ?: error.errorCodeName)
            }
        })
    }

    override fun setDataSource(dataPath: String) {
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(dataPath))))
    }

    override fun prepareAsync() {
        preparing = true
        // Prepared without playing, so playback waits for start, which callers can invoke after
        // onPrepared.
        exoPlayer.playWhenReady = false
        exoPlayer.prepare()
    }

    override fun start() {
        exoPlayer.play()
    }

    override fun reset() {
        preparing = false
        exoPlayer.stop()
        // Clearing the media items leaves nothing to play until setDataSource is called again; the
        // listener stays attached.
        exoPlayer.clearMediaItems()
    }

    override fun release() {
        preparing = false
        exoPlayer.release()
    }

    fun setAudioStreamType(usage: Int, handleAudioFocus: Boolean) {
        // With handleAudioFocus true, ExoPlayer requests and gives up audio focus itself for the
        // given usage.
        exoPlayer.setAudioAttributes(AudioAttributes.Builder().setUsage(usage).build(), handleAudioFocus)
    }
}
