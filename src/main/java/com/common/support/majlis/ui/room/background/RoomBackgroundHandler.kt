/*
 * Drives a room's backdrop. The backdrop is either a looping video frame that ExoPlayer plays into
 * one of two PlayerViews, or a still image loaded into ivBg, while ivBgAnim briefly overlays the
 * previous picture and fades it out. Callers go through showBg on the main thread, which records
 * the latest id and URLs, arms a timer that reverts to the default backdrop at the expiry time,
 * and picks the video or the image path. Image callbacks and player events check those recorded
 * fields or the expiry before they touch views, and RoomBackgroundCache keeps the last shown
 * background per room so showBg can tell whether the theme changed. destroy must be called at
 * teardown to stop the timer and release the player.
 */
package com.common.support.majlis.ui.room.background

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.TextureView
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.download.exoplayer.cache.CacheHelper
import com.common.support.majlis.ui.download.exoplayer.util.DownloadUtil
import com.common.support.majlis.ui.room.utils.RoomBackgroundCache
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.widget.UserAvatarFrameView
import com.common.support.majlis.utilkit.MemoryUtils
import com.common.support.utils.catchException
import com.common.support.utils.runOnUiThread
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.EventLogger
import ijiami_SDK_Auth.s.s.s
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds at most one ExoPlayer at a time: each frame load in showBg releases the previous player
 * before it builds a new one, and destroy releases the last one.
 */
@SuppressLint("UnsafeOptInUsageError")
class RoomBackgroundHandler(
    private val activity: AppCompatActivity,
    private val binding: MajlisActivityRoomBinding,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val roomId: Long,
) {

    companion object {
        internal val logTag: String = RoomBackgroundHandler::class.java.simpleName
        /**
         * Id 0 means the bundled default backdrop; showBg compares cached and requested ids
         * against 0 to choose between the local drawable and a URL load.
         */
        const val DEFAULT_BACKGROUND_ID = 0L
    }

    /**
     * The player for the current frame load; every frame load replaces it, and only destroy sets
     * it back to null.
     */
    private var player: ExoPlayer? = null
    /**
     * Counts frame playback retries after a player error. onPlayerError retries only while this is
     * below 1, so one retry is allowed, and the value also picks the frame view index.
     */
    private val repeatCount = AtomicInteger(0)
    /**
     * This field and the two URL fields below hold the latest request, written at the start of
     * showBg; isCurrentBackground compares a callback's captured values against them so a slow
     * load cannot overwrite a newer request.
     */
    private var currentBackgroundId = DEFAULT_BACKGROUND_ID
    /**
     * The two player views that can host a frame; several paths hide both before showing a still
     * image so the video does not cover ivBg.
     */
    private val frameViews: List<PlayerView> = listOf(binding.ivBgFrame, binding.ivBgFrame2)

    private val timerName = s.d(byteArrayOf(), "")
    /**
     * Fires once the background's expiry duration has elapsed; showBg cancels and re-arms it on
     * every call, and destroy cancels it and detaches it from the activity.
     */
    private val timerHelper = UserAvatarFrameView.TimerHelper(activity, timerName)

    private var currentBackgroundUrl = ""
    private var currentFrameUrl = ""

    /**
     * Built lazily on the first frame load. Reads go through the shared cache first and fall back
     * to the network through a DefaultDataSource that wraps the app's HTTP factory.
     */
    private val cacheDataSource: CacheDataSource.Factory by lazy {

        val cacheDataSourceFactory = CacheDataSource.Factory()
        cacheDataSourceFactory.setCache(CacheHelper.cache)

        val dataSourceFactory = DefaultDataSource.Factory(
            activity, DownloadUtil.getHttpDataSourceFactory()
        )

        cacheDataSourceFactory.setUpstreamDataSourceFactory(dataSourceFactory)
        // With this flag, a cache read error makes the read go straight to the upstream source
        // instead of failing playback.
        cacheDataSourceFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * 是否渲染首帧
     */
    private val renderedFirstFrameFlag: AtomicBoolean = AtomicBoolean(false)

    /**
     * 从PlayerView获取当前视频帧Bitmap
     */
    private fun getBitmapFromPlayerView(playerView: PlayerView): Bitmap? {
        // Used to snapshot the frame currently on screen so it can sit under the new backdrop or
        // fade out during a change.
        return try {
            val surfaceView = playerView.videoSurfaceView
            // Only a TextureView can be read back into a Bitmap, so any other surface type, or an
            // exception while reading, yields null and the snapshot is skipped.
            if (surfaceView is TextureView) {
                surfaceView.getBitmap()
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * OOM后加载默认背景图
     */
    private fun ImageView.loadDefaultAfterOOM() {
        // Fallback for a failed bitmap set. If even the default drawable fails to load, the error
        // is logged and posted, and the lighter placeholder drawable is shown instead.
        try {
            setImageResource(R.drawable.majlis_ic_room_bg_default)
        } catch (e: Throwable) {
            logE(logTag, e)
            e.postException(s.d(byteArrayOf(), ""))
            setImageResource(R.drawable.majlis_ic_room_bg_default_placeholder)
        }
    }

    /**
     * Starts an asynchronous URL load into ivBg. playerViewBitmap is the previous picture, used
     * both as the failure fallback and as the fade-out overlay; defaultBgResId is the overlay used
     * when no snapshot exists.
     */
    private fun loadImage(
        roomId: Long,
        backgroundId: Long,
        backgroundUrl: String,
        playerViewBitmap: Bitmap? = null,
        defaultBgResId: Int = 0,
    ) {
        logD(logTag) { s.d(byteArrayOf(), "") + roomId + s.d(byteArrayOf(), "") + backgroundId }
        ImageUtil.loadImageWithListener(binding.ivBg, backgroundUrl, loadFailed = {
            logD(logTag) { s.d(byteArrayOf(), "") + roomId + s.d(byteArrayOf(), "") + backgroundId }
            if (!isCurrentBackground(backgroundId, backgroundUrl, "")) {
                logD(logTag) { s.d(byteArrayOf(), "") }
                return@loadImageWithListener
            }
            if (binding.ivBg.visibility == View.VISIBLE) {
                frameViews.forEach {
                    it.gone()
                }
            }
            if (playerViewBitmap != null) {
                try {
                    binding.ivBg.setImageBitmap(playerViewBitmap)
                } catch (e: Throwable) {
                    logE(logTag, e)
                    e.postException(s.d(byteArrayOf(), ""))
                    binding.ivBg.loadDefaultAfterOOM()
                }
            } else {
                binding.ivBg.setLocalBgImage()
            }
        }, resourceReady = {
            logD(logTag) { s.d(byteArrayOf(), "") + roomId + s.d(byteArrayOf(), "") + backgroundId }
            if (!isCurrentBackground(backgroundId, backgroundUrl, "")) {
                logD(logTag) { s.d(byteArrayOf(), "") }
                return@loadImageWithListener
            }
            if (binding.ivBg.visibility == View.VISIBLE) {
                frameViews.forEach {
                    it.gone()
                }
            }
            RoomBackgroundCache.save(roomId, backgroundId, backgroundUrl)
            this@RoomBackgroundHandler.showBgAnim(playerViewBitmap, defaultBgResId)
            try {
                binding.ivBg.setImageDrawable(it)
            } catch (e: Throwable) {
                logE(logTag, e)
                e.postException(s.d(byteArrayOf(), ""))
                binding.ivBg.loadDefaultAfterOOM()
            }
        }
        )
    }

    /**
     * Post custom exception to bugly
     */
    private fun Throwable.postException(logE: String) {
        // OutOfMemoryError is logged by callers but never posted to the custom exception engine;
        // all other throwables are posted as CRASH with logTag and their message appended.
        if (this !is OutOfMemoryError) {
            MajlisCoreEngine.getCustomExceptionEngine().postExceptionToBugly(
                type = CustomExceptionType.CRASH,
                tag = logTag,
                log = logE + s.d(byteArrayOf(), "") + message
            )
        }
    }

    /**
     * Reverts to the default backdrop. For example, if the cache still holds id 12, showBg sees 12
     * versus 0, saves id 0, fades out the snapshot and decodes the default; the room's cache
     * record is then reset.
     */
    private fun refreshWhenExpire(roomId: Long) {
        showBg(DEFAULT_BACKGROUND_ID, "", "", 0, false)
        RoomBackgroundCache.reset(roomId)
    }

    private fun showBgAnim(bitmap: Bitmap? = null, defaultBgResId: Int = 0) {
        // With no snapshot and no resource id there is nothing to fade, so the overlay is not
        // shown and no animation starts.
        if (bitmap == null && defaultBgResId == 0) return
        binding.ivBgAnim.visible()
        if (bitmap != null) {
            val bitmapQuality = RoomBackgroundCache.getMemoryLevel(binding.root.context)
            // If the memory level ranks above MEMORY_MIDDLE, the snapshot is shown as is.
            // Otherwise it is re-encoded and decoded smaller to limit overlay memory.
            if (bitmapQuality.value.first > MemoryUtils.MemoryLevel.MEMORY_MIDDLE.value.first) {
                try {
                    binding.ivBgAnim.setImageBitmap(bitmap)
                } catch (e: Throwable) {
                    logE(logTag, e)
                    e.postException(s.d(byteArrayOf(), ""))
                    binding.ivBgAnim.setImageBitmap(null)
                }
            } else {
                try {
                    // Re-encodes as JPEG at a quality chosen for the memory level; use closes the
                    // stream after its bytes are copied out.
                    val bitmapBytes = ByteArrayOutputStream().use { stream ->
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            ImageUtil.getSuitableQuality(bitmapQuality),
                            stream
                        )

                        stream.toByteArray()
                    }
                    // compressBySampleSize receives a decode callback for these bytes and returns
                    // the options that the final decode below uses.
                    val compressBitmapOptions =
                        ImageUtil.compressBySampleSize(bitmapQuality) { options ->
                            BitmapFactory.decodeByteArray(
                                bitmapBytes,
                                0,
                                bitmapBytes.size,
                                options
                            )
                        }
                    val compressedBitmap = BitmapFactory.decodeByteArray(
                        bitmapBytes,
                        0,
                        bitmapBytes.size,
                        compressBitmapOptions
                    )
                    binding.ivBgAnim.setImageBitmap(compressedBitmap)
                } catch (e: Throwable) {
                    logE(logTag, e)
                    e.postException(s.d(byteArrayOf(), ""))
                    binding.ivBgAnim.setImageBitmap(null)
                }
            }
        } else if (defaultBgResId != 0) {
            try {
                binding.ivBgAnim.setImageResource(defaultBgResId)
            } catch (e: Throwable) {
                logE(logTag, e)
                e.postException(s.d(byteArrayOf(), ""))
                binding.ivBgAnim.setImageResource(0)
            }
        }
        // Runs on every path that reaches this point, including after a failed set where the
        // overlay holds no image.
        startAnim()
    }

    private fun startAnim() {
        binding.ivBgAnim.run {
            // Plays the fade-out once; on its end the overlay drops its drawable and is hidden so
            // the bitmap can be freed.
            val animOut = AnimationUtils.loadAnimation(activity, R.anim.majlis_anim_room_bg_out)
            animOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.cancel()

                    binding.ivBgAnim.setImageDrawable(null)
                    binding.ivBgAnim.gone()
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            startAnimation(animOut)
        }
    }

    /**
     * Must run when the room screen goes away; release errors are swallowed by catchException, and
     * player is cleared so later release calls do nothing.
     */
    fun destroy() {
        timerHelper.cancelTimer()
        timerHelper.removeObserver(activity)

        catchException {
            player?.release()
        }
        player = null
    }

    /**
     * 加载背景和框
     * @param currentBackgroundId 背景id
     * @param currentBackgroundUrl 背景url
     * @param currentFrameUrl 框url
     * @param expiredInMillis 过期时间
     * @param needPlayThemeBgAnim 是否需要播放主题背景切换动画
     */
    @SuppressLint("CheckResult")
    @MainThread
    fun showBg(
        currentBackgroundId: Long,
        currentBackgroundUrl: String,
        currentFrameUrl: String,
        expiredInMillis: Long,
        needPlayThemeBgAnim: Boolean = true,
    ) {
        logD(logTag) {
            s.d(byteArrayOf(), "") + currentBackgroundId + s.d(byteArrayOf(), "") + currentBackgroundUrl +
                    s.d(byteArrayOf(), "") + currentFrameUrl + s.d(byteArrayOf(), "") + expiredInMillis
        }
        // Stored before the expiry check, so even an expired request becomes current and any
        // pending image callbacks for older requests are dropped.
        this.currentBackgroundId = currentBackgroundId
        this.currentBackgroundUrl = currentBackgroundUrl
        this.currentFrameUrl = currentFrameUrl

        val currentInMillis = System.currentTimeMillis()
        // A value of 0 means the background never expires. Any nonzero time that is already past
        // takes the default backdrop path and skips everything below.
        if (expiredInMillis != 0L && currentInMillis >= expiredInMillis) {
            // 过期了就不显示
            logD { s.d(byteArrayOf(), "") + currentBackgroundId + s.d(byteArrayOf(), "") }
            refreshWhenExpire(roomId = roomId)
            return
        } else {
            // Any earlier timer is cancelled first. For example, with an expiry 60000 ms ahead,
            // the timer is set to 60000 and reverts the backdrop when it fires.
            timerHelper.cancelTimer()
            if (expiredInMillis > 0) {
                timerHelper.setDuration(expiredInMillis - currentInMillis)
                startTimer(roomId = roomId, backgroundId = currentBackgroundId)
            }
        }

        // first is the last shown background id for the room; second is the key used to look up
        // its cached bitmap.
        val cacheBgId =
            RoomBackgroundCache.get(roomId)
        val cacheKey = cacheBgId.second

        // The snapshot comes from a frame that is still playing when there is one; otherwise it is
        // the cached bitmap of the last still image.
        val visibleFrameView = frameViews.find { it.visibility == View.VISIBLE }
        val playerViewBitmap = if (visibleFrameView != null) {
            getBitmapFromPlayerView(visibleFrameView)
        } else {
            RoomBackgroundCache.getGlideV4CacheBitmap(cacheKey)
        }

        // A frame URL takes priority over the background URL; the image branch runs only when no
        // frame is requested.
        if (currentFrameUrl.isNotEmpty()) {
            // 加载框
            release()

            // Progressive source read through the cache-backed factory, so a frame played before
            // can start without a network read.
            val mediaSource = ProgressiveMediaSource
                .Factory(cacheDataSource)
                .createMediaSource(MediaItem.fromUri(currentFrameUrl))

            // Decoder fallback lets playback try another decoder when the first one fails to
            // initialise.
            val renderersFactory = DefaultRenderersFactory(activity)
                .setEnableDecoderFallback(true)
                .setMediaCodecSelector(MediaCodecSelector.DEFAULT)

            player = ExoPlayer.Builder(activity).setRenderersFactory(renderersFactory)
                .build()

            // The snapshot stays visible in ivBg until the new frame renders its first picture.
            if (playerViewBitmap != null) {
                binding.ivBg.setImageBitmap(playerViewBitmap)
                binding.ivBg.visible()
            }

            frameViews.forEach {
                it.gone()
            }
            // The index is repeatCount divided by the list size; with two views, counts 0 and 1
            // both give 0. If the index falls outside the list, showBg returns here.
            val frameView =
                frameViews.getOrNull(repeatCount.get() / frameViews.size) ?: return
            frameView.visible()
            frameView.player = player
            player?.addMediaSource(mediaSource)
            if (MajlisConfig.isLoggable()) player?.addAnalyticsListener(EventLogger())
            // Cleared for each new player so this load's first rendered frame is handled once,
            // even though REPEAT_MODE_ONE replays the clip.
            renderedFirstFrameFlag.set(false)
            player?.addListener(object : Player.Listener {

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    logD(logTag) { s.d(byteArrayOf(), "") + isPlaying }
                }

                override fun onPlayerErrorChanged(error: PlaybackException?) {
                    logD(logTag) { "$error" }
                    super.onPlayerErrorChanged(error)
                }

                override fun onPlayerError(error: PlaybackException) {
                    error.printStackTrace()
                    logD(logTag) { "$error" }
                    super.onPlayerError(error)

                    // The view is detached before any retry so a later showBg can attach a fresh
                    // player.
                    frameView.player = null
                    if (isExpired(expiredInMillis)) return
                    // First error: increment to 1 and rerun showBg with the same arguments on the
                    // UI thread. Later errors reset the room's cache and show the default image.
                    if (repeatCount.get() < 1) {
                        val increment = repeatCount.incrementAndGet()
                        logD(logTag) { s.d(byteArrayOf(), "") + increment }

                        runOnUiThread {
                            showBg(
                                currentBackgroundId,
                                currentBackgroundUrl,
                                currentFrameUrl,
                                expiredInMillis,
                                needPlayThemeBgAnim
                            )
                        }
                    } else {
                        logD(logTag) { s.d(byteArrayOf(), "") }
                        RoomBackgroundCache.reset(roomId)
                        runOnUiThread {
                            frameViews.forEach {
                                it.gone()
                            }
                            binding.ivBg.visible()
                            binding.ivBg.setLocalBgImage()
                        }
                    }
                }

                override fun onRenderedFirstFrame() {
                    super.onRenderedFirstFrame()
                    logD(logTag) { s.d(byteArrayOf(), "") }
                    // 只处理第一次渲染的首帧
                    if (renderedFirstFrameFlag.get()) return
                    renderedFirstFrameFlag.set(true)

                    // An expired background does not replace the snapshot; the expiry path handles
                    // that.
                    if (isExpired(expiredInMillis)) return

                    // Hides the still image only after video is on screen, so there is no blank
                    // gap between them.
                    binding.ivBg.setImageDrawable(null)
                    binding.ivBg.gone()
                    if (needPlayThemeBgAnim) {
                        // 主题切换动画
                        this@RoomBackgroundHandler.showBgAnim(
                            playerViewBitmap, R.drawable.majlis_ic_room_bg_default
                        )
                    }
                    // Clears the room's cached still-image record once a frame is showing.
                    RoomBackgroundCache.reset(roomId)
                }

            })
            // Starts on prepare and loops the single clip.
            player?.playWhenReady = true //立即播放
            player?.repeatMode = Player.REPEAT_MODE_ONE
            player?.prepare()

            return
        }
        // 加载背景图
        binding.ivBg.visible()
        // Releases any frame player and clears pending image requests on ivBg before the
        // still-image branch.
        release()
        // Same id as last shown means there is no theme change: reload without an overlay, or
        // decode the default drawable when the id is 0.
        if (cacheBgId.first == currentBackgroundId) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            if (cacheBgId.first == 0L) {
                // 更新为默认背景
                binding.ivBg.setLocalBgImage()
            } else {
                this.loadImage(roomId, currentBackgroundId, currentBackgroundUrl)
            }
            return
        } else {
            // 主题开始变化
            if (cacheBgId.first == 0L) {
                // The change comes from the default backdrop: the snapshot fades out when one
                // exists, otherwise the default drawable does.
                logD(logTag) { s.d(byteArrayOf(), "") }
                // apply runs only when a snapshot exists, and its return skips the
                // default-resource load below.
                playerViewBitmap?.apply {
                    this@RoomBackgroundHandler.loadImage(
                        roomId, currentBackgroundId, currentBackgroundUrl, playerViewBitmap
                    )
                    return
                }
                this.loadImage(
                    roomId, currentBackgroundId, currentBackgroundUrl, null,
                    R.drawable.majlis_ic_room_bg_default
                )
            } else {
                logD(logTag) { s.d(byteArrayOf(), "") }
                // The change leads to the default backdrop: the cache is saved at once because
                // there is no URL load whose success would save it.
                if (currentBackgroundId == 0L) {
                    RoomBackgroundCache.save(
                        roomId, currentBackgroundId, currentBackgroundUrl
                    )
                    this@RoomBackgroundHandler.showBgAnim(playerViewBitmap)
                    binding.ivBg.setLocalBgImage()
                } else {
                    // Shows the snapshot immediately so ivBg is not empty while the new URL loads.
                    playerViewBitmap?.apply {
                        binding.ivBg.setImageBitmap(this)
                    }
                    this@RoomBackgroundHandler.loadImage(
                        roomId,
                        currentBackgroundId,
                        currentBackgroundUrl,
                        playerViewBitmap,
                    )
                }
            }
        }
    }

    /**
     * True only when all three values equal the latest ones recorded by showBg.
     */
    private fun isCurrentBackground(
        currentBackgroundId: Long,
        currentBackgroundUrl: String,
        currentFrameUrl: String
    ): Boolean {
        return this@RoomBackgroundHandler.currentBackgroundId == currentBackgroundId
                && this@RoomBackgroundHandler.currentBackgroundUrl == currentBackgroundUrl
                && this@RoomBackgroundHandler.currentFrameUrl == currentFrameUrl
    }

    /**
     * Same rule as in showBg: 0 never expires, otherwise expired from the given time on.
     */
    private fun isExpired(expiredInMillis: Long): Boolean {
        val currentInMillis = System.currentTimeMillis()
        return expiredInMillis != 0L && currentInMillis >= expiredInMillis
    }

    /**
     * ImageUtil.clear runs first; player release is inside the same catchException.
     */
    private fun release() {
        catchException {
            ImageUtil.clear(binding.ivBg)
            player?.release()
        }
    }

    private fun ImageView.setLocalBgImage() {
        // Launched on the main dispatcher, so the decode and set happen after the current call
        // returns.
        lifecycleScope.launch(Dispatchers.Main) {
            val bitmapQuality = RoomBackgroundCache.getMemoryLevel(this@setLocalBgImage.context)

            // The bitmap config and sample size are chosen for the device memory level before the
            // default drawable is decoded.
            val bitmap = ImageUtil.getSuitablePreferredConfig(bitmapQuality)
            val sampleSize = ImageUtil.getSuitableSampleSize(bitmapQuality, 1)
            try {
                val defaultBitmap = com.common.support.utils.widget.ImageUtil.drawableToBitmap(
                    activity.resources,
                    R.drawable.majlis_ic_room_bg_default,
                    bitmap,
                    sampleSize
                )

                // A null result leaves the image and frame views unchanged.
                if (defaultBitmap != null) {
                    frameViews.forEach {
                        it.gone()
                    }

                    setImageBitmap(defaultBitmap)
                }
            } catch (e: Throwable) {
                logE(logTag, e)
                e.postException(s.d(byteArrayOf(), ""))

                frameViews.forEach {
                    it.gone()
                }
                this@setLocalBgImage.loadDefaultAfterOOM()
            }
        }
    }

    /**
     * The callback's captured background id is used only for logging; expiry always reverts to the
     * default via refreshWhenExpire.
     */
    private fun startTimer(roomId: Long, backgroundId: Long) {
        timerHelper.startTimer(timerName) {
            logD(timerName) { s.d(byteArrayOf(), "") + backgroundId }
            refreshWhenExpire(roomId = roomId)
        }
    }
}
