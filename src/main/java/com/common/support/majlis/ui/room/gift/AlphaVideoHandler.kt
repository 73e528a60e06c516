/*
 * Adds an AlphaVideoView that fills the room screen's root ConstraintLayout, passes play requests
 * to it as items and sets its volume. init must run before play, openSound or closeSound, because
 * they use the lateinit view without checking it. reset can be called at any time: it resets the
 * player and detaches the view.
 */
package com.common.support.majlis.ui.room.gift

import android.annotation.SuppressLint
import android.media.AudioManager

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT

import com.common.support.alphavideoplayer.view.AlphaVideoView
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.utils.widget.removeSelfFromParent

class AlphaVideoHandler(
    private val activity: AppCompatActivity,
    private val binding: MajlisActivityRoomBinding,
) {

    private lateinit var viewVideo: AlphaVideoView

    fun init() {
        viewVideo = AlphaVideoView(activity)
        // MATCH_CONSTRAINT with all four edges pinned to the parent stretches the view over the
        // whole root.
        binding.root.addView(viewVideo, ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, MATCH_CONSTRAINT).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })
        viewVideo.initVideoPlayer(activity)
        viewVideo.setAudioStreamType(AudioManager.STREAM_SYSTEM)
        // Sound starts on, at volume 1, until closeSound sets it to 0.
        openSound()
    }

    fun reset() {
        // The check lets reset run before init, or twice, without an
        // UninitializedPropertyAccessException.
        if (::viewVideo.isInitialized) {
            viewVideo.reset()
            viewVideo.removeSelfFromParent()
        }
    }

    @SuppressLint("Range")
    fun closeSound() {
        viewVideo.setVolume(0f)
    }

    @SuppressLint("Range")
    fun openSound() {
        viewVideo.setVolume(1f)
    }

    fun play(source: String) {
        viewVideo.addItem(source)
    }

}
