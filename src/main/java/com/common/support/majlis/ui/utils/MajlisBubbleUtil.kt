/*
 * Turns a bubble image into a NinePatchDrawable background that stretches only in its middle, with
 * padding around the content. A load starts from loadRoomBubble or loadBubble, which pick a URL
 * and fetch it through ImageUtil.loadBitmapAsync. A decoded bitmap goes through
 * loadBubbleByBitmap, which scales it, mirrors it for RTL and builds the chunk in
 * createCenterChunk. An empty URL or a failed load falls back to loadDefaultBubble. Two weak maps
 * are shared by every call: one holds each view's original background so it can be restored, and
 * the other holds the URL last applied so repeated loads can be skipped. Because they are weak
 * maps, they do not keep views alive.
 */
package com.common.support.majlis.ui.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.utils.getDP
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.WeakHashMap

/**
 * 气泡: 把气泡图做成中间可拉伸的背景, 四周留出内容的内边距
 */
object MajlisBubbleUtil {

    /**
     * 气泡的朝向: RTL 时气泡图左右翻转
     */
    enum class ManualConfig { RTL, LTR }

    /**
     * 气泡的尺寸和内边距, 单位 dp
     */
    class BubbleConfig(
        val bubbleWidth: Int,
        val bubbleHeight: Int,
        val paddingLeft: Int,
        val paddingTop: Int,
        val paddingRight: Int,
        val paddingBottom: Int,
        val adjustViewBounds: Boolean,
        val manualConfig: ManualConfig?
    ) {
        /**
         * Sums the top and bottom default padding (8 dp each, so 16 dp) and converts it with
         * getDP.
         */
        companion object {

            /**气泡上下内边距之和, px*/
            val spaceHeight: Int
                get() = getDP(DEFAULT_PADDING_VERTICAL * 2)

            /**
             * Gives a 60 × 36 dp bubble with 12 dp padding at the sides and 8 dp at the top and
             * bottom.
             */
            fun createDefault(
                adjustViewBounds: Boolean = true,
                manualConfig: ManualConfig? = null
            ) = BubbleConfig(
                DEFAULT_WIDTH, DEFAULT_HEIGHT,
                DEFAULT_PADDING_HORIZONTAL, DEFAULT_PADDING_VERTICAL,
                DEFAULT_PADDING_HORIZONTAL, DEFAULT_PADDING_VERTICAL,
                adjustViewBounds, manualConfig
            )
        }
    }

    private const val DEFAULT_WIDTH = 60
    private const val DEFAULT_HEIGHT = 36
    private const val DEFAULT_PADDING_HORIZONTAL = 12
    private const val DEFAULT_PADDING_VERTICAL = 8

    /**房间消息的气泡配置*/
    val bubbleConfig: BubbleConfig = BubbleConfig.createDefault()

    /**视图原有的背景, 没有气泡时还原*/
    private val originBackgrounds = WeakHashMap<View, Drawable?>()

    /**视图当前气泡的地址*/
    private val loadedUrls = WeakHashMap<View, String>()

    /**
     * 房间消息的气泡, 没有有效气泡时用视图原有的背景
     */
    fun loadRoomBubble(view: View, bubbleInfo: BubbleModel?) {
        // The URL is empty when bubbleInfo is null, is not effective, or has no URL.
        val url = bubbleInfo?.takeIf { it.isEffective() }?.url.orEmpty()
        // The background is stored only the first time a view is seen, so a bubble applied later
        // is never recorded as the original.
        if (!originBackgrounds.containsKey(view)) originBackgrounds[view] = view.background
        if (url.isEmpty()) {
            loadedUrls.remove(view)
            view.background = originBackgrounds[view]
            return
        }
        // The URL is recorded before the image arrives, so a second call with the same URL is
        // skipped even while the first load is still running.
        if (loadedUrls[view] == url) return
        loadedUrls[view] = url
        // The original background shows while the image loads; a null bitmap leaves whatever
        // background the view has.
        ImageUtil.loadBitmapAsync(
            view, url,
            placeholderFun = { originBackgrounds[view]?.let { view.background = it } },
            callback = { bitmap, v -> if (bitmap != null) LoadDefaultBubbleByBitmap(view, bubbleConfig)(bitmap, v) }
        )
    }

    /**
     * Reduces the model to a URL in the same way as loadRoomBubble, then uses the URL overload.
     */
    fun loadBubble(
        view: View,
        bubbleInfo: BubbleModel?,
        defaultRes: Int = 0,
        config: BubbleConfig = bubbleConfig,
        forceRefresh: Boolean = true,
        doOnReady: ((View, Bitmap?) -> Unit)? = null,
        doOnFailed: ((View, Bitmap?) -> Unit)? = null,
        afterReady: ((View, Bitmap?) -> Unit)? = null
    ) = loadBubble(
        view, bubbleInfo?.takeIf { it.isEffective() }?.url.orEmpty(), defaultRes, config,
        forceRefresh, doOnReady, doOnFailed, afterReady
    )

    /**
     * 加载气泡图, 失败或没有地址时用 defaultRes
     */
    fun loadBubble(
        view: View,
        url: String,
        defaultRes: Int = 0,
        config: BubbleConfig = bubbleConfig,
        forceRefresh: Boolean = true,
        doOnReady: ((View, Bitmap?) -> Unit)? = null,
        doOnFailed: ((View, Bitmap?) -> Unit)? = null,
        afterReady: ((View, Bitmap?) -> Unit)? = null
    ) {
        // The default forceRefresh of true reloads every time; only false skips a URL that is
        // already applied.
        if (!forceRefresh && loadedUrls[view] == url) return
        loadedUrls[view] = url
        // A failure reaches both doOnFailed and afterReady with a null bitmap, so afterReady runs
        // on either outcome.
        val onFailed: (View) -> Unit = { v ->
            doOnFailed?.invoke(v, null)
            afterReady?.invoke(v, null)
        }
        if (url.isEmpty()) {
            // defaultRes is passed as a plain image, not a nine-patch, so it is stretched by the
            // same chunk as a loaded bubble.
            loadDefaultBubble(defaultRes, 0, view, config, onFailed)
            return
        }
        ImageUtil.loadBitmapAsync(
            view, url,
            placeholderFun = LoadBubbleViewCallback(defaultRes, 0, view, config, onFailed),
            callback = { bitmap, v ->
                if (bitmap == null) {
                    // A null bitmap takes the same path as the placeholder.
                    LoadBubbleViewCallback(defaultRes, 0, view, config, onFailed)(v)
                } else {
                    // On success, doOnReady runs before afterReady, and both get the loaded
                    // bitmap.
                    LoadBubbleBitmapCallback(view, config) {
                        doOnReady?.invoke(it, bitmap)
                        afterReady?.invoke(it, bitmap)
                    }(bitmap, v)
                }
            }
        )
    }

    /**
     * 用位图设置气泡背景
     */
    fun loadBubbleByBitmap(
        targetView: View,
        bitmap: Bitmap,
        config: BubbleConfig,
        onLoadSucceed: (View) -> Unit = {}
    ) {
        var source = bitmap
        if (config.adjustViewBounds) {
            // Scales the image to the bubble size in pixels; for example, 60 × 36 dp at density 2
            // becomes 120 × 72 px.
            source = Bitmap.createScaledBitmap(source, getDP(config.bubbleWidth), getDP(config.bubbleHeight), true)
        }
        if (config.manualConfig == ManualConfig.RTL) {
            val matrix = Matrix().apply { preScale(-1f, 1f) }
            // Mirrors the image horizontally; the chunk below is computed from the final image's
            // size.
            source = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        }
        // This same padding goes into the chunk and onto the drawable, which insets the view's
        // content inside the bubble.
        val padding = Rect(
            getDP(config.paddingLeft), getDP(config.paddingTop),
            getDP(config.paddingRight), getDP(config.paddingBottom)
        )
        targetView.background = NinePatchDrawable(
            targetView.resources, source, createCenterChunk(source.width, source.height, padding), padding, null
        )
        onLoadSucceed(targetView)
    }

    /**
     * 默认气泡: 点九图直接作背景, 普通图按气泡拉伸
     */
    fun loadDefaultBubble(
        drawableNormalRes: Int,
        drawableNinePatchRes: Int,
        targetView: View,
        config: BubbleConfig,
        onLoadFailed: (View) -> Unit
    ) {
        // A nine-patch resource wins over a plain one; when both are 0, the view gets its stored
        // original background, which is null for a view never seen by loadRoomBubble.
        when {
            drawableNinePatchRes != 0 -> SetDefaultBubbleBackground(targetView, drawableNinePatchRes)(targetView)
            drawableNormalRes != 0 -> BitmapFactory.decodeResource(targetView.resources, drawableNormalRes)
                ?.let { loadBubbleByBitmap(targetView, it, config) }
            else -> targetView.background = originBackgrounds[targetView]
        }
        // onLoadFailed runs in every branch, even when a default image was applied, because
        // reaching here means the real bubble was not shown.
        onLoadFailed(targetView)
    }

    /**
     * 只拉伸中间一行一列的点九数据
     */
    private fun createCenterChunk(width: Int, height: Int, padding: Rect): ByteArray {
        // The buffer holds 4 header bytes, 7 ints, 4 div ints and 9 color ints, 84 bytes in all,
        // in native byte order like NinePatchBuilder.
        val buffer = ByteBuffer.allocate(4 + 4 * 7 + 4 * 4 + 4 * 9).order(ByteOrder.nativeOrder())
        // Following NinePatchBuilder's layout, these bytes are the deserialized flag and the
        // counts: 2 x divs, 2 y divs and 9 colors.
        buffer.put(1.toByte()).put(2.toByte()).put(2.toByte()).put(9.toByte())
        buffer.putInt(0).putInt(0)
        // Padding is written left, right, top, bottom here, which differs from the Rect
        // constructor's order.
        buffer.putInt(padding.left).putInt(padding.right).putInt(padding.top).putInt(padding.bottom)
        buffer.putInt(0)
        // For a width of 120, the x divs are 60 and 61, so only one column stretches and the edges
        // and corners keep their pixels; the y divs work the same way.
        buffer.putInt(width / 2).putInt(width / 2 + 1)
        buffer.putInt(height / 2).putInt(height / 2 + 1)
        // There is one entry for each of the 3 × 3 regions, each the value NinePatchBuilder names
        // NO_COLOR.
        repeat(9) { buffer.putInt(1) }
        return buffer.array()
    }
}
