/*
 * Copies every frame of an animation-list drawable into itself and calls onAnimationFinish when
 * one full pass should be over. The end is found by a main-thread timer set to the summed frame
 * durations, not by watching frames. start must run first for the callback to be scheduled, and
 * stop cancels it.
 */
package com.common.support.majlis.ui.room.mic

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

class MicEmojiAnimationDrawable(
  activity: Activity,
  @DrawableRes resId: Int,
  private val onAnimationFinish: () -> Unit
) :
  AnimationDrawable() {

  private var handler: Handler? = null
  private var runnable = Runnable {
    onAnimationFinish.invoke()
  }

  init {
    // 初始化 AnimationDrawable
    val animationDrawable = try {
      // A resource that is not an AnimationDrawable gives null, as does running out of memory
      // while loading, so the drawable ends up with no frames.
      AppCompatResources.getDrawable(activity, resId) as? AnimationDrawable
    } catch (ex: OutOfMemoryError) {
      null
    }

    animationDrawable?.let { drawable ->
      for (i in 0 until drawable.numberOfFrames) {
        addFrame(drawable.getFrame(i), drawable.getDuration(i))
      }
    }
  }

  /**
   * Adds up each frame's duration, for example three 100ms frames give 300ms.
   */
  private fun totalDuration(): Long {
    var duration: Long = 0
    for (index in 0 until numberOfFrames) {
      duration += getDuration(index)
    }
    return duration
  }

  override fun start() {
    super.start()
    // Notify once all frames have been played
    handler = Handler(Looper.getMainLooper()).also {
      it.postDelayed(runnable, totalDuration())
    }
  }

  override fun stop() {
    // Cancelling the pending runnable keeps onAnimationFinish from firing after the animation was
    // stopped early.
    handler?.removeCallbacks(runnable)
    handler = null
    super.stop()
  }
}
