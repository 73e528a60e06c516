/*
 * Plays gift animation files in an EVA animation view, one queued item at a time. addItem hands
 * the file path and key/value params to PlayQueueManager, whose callback runs play. play sets the
 * loop count, installs a resource fetcher built from the params, starts the file and suspends
 * until the player reports destroy or a timeout ends the wait. The params fill the animation's
 * image layers with avatars loaded from URLs and its text layers with text. reset stops and hides
 * the view, and release calls reset before the controller calls.
 */
package com.common.support.majlis.ui.room.gift

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import androidx.annotation.MainThread
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.common.support.alphavideoplayer.PlayQueueManager
import com.common.support.alphavideoplayer.VideoSource
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.norrira.support.common.util.drawable
import com.yy.yyeva.mix.EvaSrc
import com.yy.yyeva.util.ScaleType
import com.yy.yyeva.view.EvaAnimViewV3
import ijiami_SDK_Auth.s.s.s
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import q1.a_2
import q1.b_2
import r1.f_2

class MajlisEvaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : EvaAnimViewV3(context, attrs, defStyleAttr) {

    private val logTag = MajlisEvaView::class.java.simpleName

    private var onPlayStopListener: (() -> Unit)? = null

    private suspend fun play(
        source: VideoSource, params: List<Pair<String, String>>, filePath: String
    ) {
        try {
            val loop = source.loopCount
            // 25 seconds are allowed for every pass of the animation
            val timeout = (loop + 1) * 25000L

            // If the time runs out, withTimeout throws TimeoutCancellationException, which the
            // catch below logs, so play returns without throwing.
            withTimeout(timeout) {
                logD(logTag) { s.d(byteArrayOf(), "") + source.videoUrl }
                setLoop(loop)
                // This installs the fetcher and starts playback before the suspension begins, so
                // the listener is registered only after startPlay has been called.
                showCustomGiftEffect(filePath, params)
                // The coroutine stays suspended until onVideoDestroy resumes it with true, and the
                // Boolean result is not used.
                suspendCancellableCoroutine<Boolean> { continuation ->
                    val listener = object : a_2 {
                        override fun onVideoStart() {}

                        override fun onVideoRender(frameIndex: Int, config: n1.a_2?) {}

                        override fun onVideoRestart() {}

                        override fun onVideoDestroy() {
                            logD(logTag) { s.d(byteArrayOf(), "") + source.videoUrl }
                            // Detaching the listener here stops later player callbacks from
                            // reaching a continuation that has already been resumed.
                            setAnimListener(null)
                            // the continuation may already be finished, e.g. after the timeout
                            if (!continuation.isActive && continuation.isCompleted) {
                                return
                            }
                            continuation.resumeWith(Result.success(true))
                        }

                        override fun onFailed(errorType: Int, errorMsg: String?) {}
                        override fun onVideoComplete(complete: Boolean) {}
                    }
                    setAnimListener(listener)
                }
            }
        } catch (e: Exception) {
            logD(logTag) { s.d(byteArrayOf(), "") + e.printStackTrace() }
        }
    }

    private fun showCustomGiftEffect(
        filePath: String, params: List<Pair<String, String>>
    ) {
        val f = File(filePath)
        if (f.exists()) {
            logD(logTag) { s.d(byteArrayOf(), "") + params.size }
            // The fetcher is set before startPlay so that it is already in place when playback
            // begins. A missing file is skipped without any log or error.
            setVideoKeyFrame(params)
            startPlay(f)
        }
    }

    fun initVideoPlayer() {
        // These fixed settings give cropped scaling, 24 fps and normal audio speed for every item.
        setScaleType(ScaleType.CENTER_CROP)
        setVideoFps(24, 1.0F)
        setAudioSpeed(1.0F)
    }

    private var playerController: PlayerController? = null

    @MainThread
    fun release() {
        // reset runs first, so the animation is cleared and the view hidden before the controller
        // calls.
        reset()
        playerController?.g(this)
        playerController?.w()
    }

    @MainThread
    fun addItem(
        filePath: String, params: List<Pair<String, String>>, priority: Int = 0, force: Boolean = false
    ) {
        // The lambda is the suspend callback the queue invokes with the item's source, path and
        // params, and it returns once play finishes or times out.
        PlayQueueManager.addItem(
            false, filePath, priority, force, params
        ) { source, path, params ->
            play(source, params, path)
        }
    }

    @MainThread
    fun reset() {
        clearAnimation()
        onPlayStopListener = null
        playerController?.x()
        visibility = View.INVISIBLE
    }

    private fun setVideoKeyFrame(params: List<Pair<String, String>>) {
        setFetchResource(object : b_2 {
            /**
             * Loads the avatar matching the image layer key, falling back to the default avatar.
             */
            override fun setImage(src: f_2, result: (Bitmap?, EvaSrc.FitType) -> Unit) {
                kotlin.runCatching {
                    // first picks the first pair whose first element equals src.c(), so with
                    // duplicate keys the earliest one wins. When nothing matches it throws
                    // NoSuchElementException, and runCatching turns that into the fallback below,
                    // as it does any failure while loading.
                    params.first { src.c() == it.first }
                        .apply { result(getEVABitmap(second), EvaSrc.FitType.CENTER_FULL) }
                }.onFailure { exception ->
                        logD(logTag) { s.d(byteArrayOf(), "") + exception.message + " " }
                    result(
                        drawable(R.drawable.majlis_ic_user_avatar_default)
                            .toBitmap(), EvaSrc.FitType.CENTER_FULL
                    )
                }
            }

            // On a match the pair's value is trimmed (" gift " becomes "gift") and passed to src.h
            // along with the default font. When no pair matches, src is passed back as it came.
            override fun setText(src: f_2, result: (f_2) -> Unit) {
                kotlin.runCatching {
                    params.first { src.c() == it.first }.let { param ->
                        src.h(param.second.trim())
                        src.i(ResourcesCompat.getFont(context, R.font.majlis_default))
                        result(src)
                    }
                }.onFailure { exception ->
                    logD(logTag) { s.d(byteArrayOf(), "") + exception.message + " " }
                    result(src)
                }
            }

            override fun releaseSrc(src: MutableList<f_2>) {
                src.forEach {
                    // recycle is called on whatever each src's a() returns, and null results are
                    // skipped.
                    it.a()?.recycle()
                }
            }

            // The load is synchronous, so it runs on whichever thread calls setImage.
            fun getEVABitmap(imgUrl: String) = ImageUtil.loadUserAvatarSync(
                context, imgUrl
            )
        })
    }
}
