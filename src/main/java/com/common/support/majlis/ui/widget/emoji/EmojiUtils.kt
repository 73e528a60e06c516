/*
 * Holds the built-in emoji catalogue and helpers that draw emoji: greying out disabled items,
 * playing frame or remote animations, and spacing items in a grid. The three fixed lists are
 * merged into allEmojiList. notifyEmoji sets the disabled flag on those shared EmojiModel
 * instances, then asks every EmojiFragment in the registered ViewPager2 to redraw. That pager must
 * be registered with setAdapter on the calling thread before notifyEmoji can refresh anything, and
 * cleared with removeAdapter afterwards.
 */
package com.common.support.majlis.ui.widget.emoji

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.common.support.majlis.core.data.request.EmojiModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.EmojiType
import com.common.support.majlis.ui.room.mic.MicEmojiAnimationDrawable
import com.common.support.majlis.ui.utils.AnimUtil
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.majlis.uikit.viewpage2.getVp2AllFragment
import com.common.support.utils.getDP

object EmojiUtils {

    val defaultEmojiList = listOf(
        EmojiModel(10001, type = EmojiType.DEFAULT),
        EmojiModel(10015, type = EmojiType.DEFAULT),
        EmojiModel(10002, type = EmojiType.DEFAULT),
        EmojiModel(10003, type = EmojiType.DEFAULT),
        EmojiModel(10004, type = EmojiType.DEFAULT),
        EmojiModel(10005, type = EmojiType.DEFAULT),
        EmojiModel(10006, type = EmojiType.DEFAULT),
        EmojiModel(10007, type = EmojiType.DEFAULT),
        EmojiModel(10008, type = EmojiType.DEFAULT),
        EmojiModel(10009, type = EmojiType.DEFAULT),
        EmojiModel(10010, type = EmojiType.DEFAULT),
        EmojiModel(10011, type = EmojiType.DEFAULT),
        EmojiModel(10012, type = EmojiType.DEFAULT),
        EmojiModel(10013, type = EmojiType.DEFAULT),
        EmojiModel(10014, type = EmojiType.DEFAULT),
        EmojiModel(9910001, type = EmojiType.DEFAULT),
        EmojiModel(9910002, type = EmojiType.DEFAULT),
        EmojiModel(9910003, type = EmojiType.DEFAULT),
        EmojiModel(9910004, type = EmojiType.DEFAULT),
    )

    val memberEmojiList = listOf(
        EmojiModel(20001, 4, EmojiType.MEMBER),
        EmojiModel(20002, 4, EmojiType.MEMBER),

        EmojiModel(20003, 12, EmojiType.MEMBER),
        EmojiModel(20004, 12, EmojiType.MEMBER),

        EmojiModel(20005, 17, EmojiType.MEMBER),
        EmojiModel(20006, 17, EmojiType.MEMBER),

        EmojiModel(20007, 23, EmojiType.MEMBER),
        EmojiModel(20008, 23, EmojiType.MEMBER),
    )

    val vipEmojiList = listOf(
        EmojiModel(30001, type = EmojiType.VIP),
        EmojiModel(30002, type = EmojiType.VIP),
        EmojiModel(30003, type = EmojiType.VIP),
        EmojiModel(30004, type = EmojiType.VIP),
        EmojiModel(30005, type = EmojiType.VIP),
        EmojiModel(30006, type = EmojiType.VIP),
        EmojiModel(30007, type = EmojiType.VIP),
        EmojiModel(30008, type = EmojiType.VIP),
    )

    /**
     * Order is default, then member, then VIP; the entries are the same objects as in the three
     * lists, so flag changes show through all of them.
     */
    val allEmojiList: List<EmojiModel> = defaultEmojiList + memberEmojiList + vipEmojiList

    private fun disableEmoji(
        imageView: ImageView
    ) {
        // isEnabled doubles as the marker that the grey filter is in place, so repeat calls skip
        // rebuilding it.
        if (!imageView.isEnabled) {
            return
        }
        imageView.isEnabled = false
        val colorMatrix = ColorMatrix()
        val rotateMatrix = ColorMatrix()
        rotateMatrix.setRotate(0, 50f)
        rotateMatrix.setRotate(1, 0f)
        rotateMatrix.setRotate(2, 0f)
        val saturationMatrix = ColorMatrix()
        saturationMatrix.setSaturation(0f)
        val scaleMatrix = ColorMatrix()
        scaleMatrix.setScale(1.2f, 1.2f, 1.2f, 1F)
        // Zero saturation turns the picture grey, and the scale then lifts each colour channel by
        // 20% while leaving alpha unchanged.
        colorMatrix.postConcat(rotateMatrix)
        colorMatrix.postConcat(saturationMatrix)
        colorMatrix.postConcat(scaleMatrix)
        imageView.colorFilter = ColorMatrixColorFilter(colorMatrix)
    }

    private fun enableEmoji(
        imageView: ImageView
    ) {
        if (imageView.isEnabled) {
            return
        }
        imageView.isEnabled = true
        imageView.colorFilter = null
    }

    private fun showFrameAnim(
        imageView: MajlisSVGAImageView,
        emojiId: Long,
        level: Int
    ) {
        val images = AnimUtil.INSTANCE.getEmojiFrameAnim(emojiId)
        // A result of 0 means no frame resource exists for this id; the view is then left
        // unchanged, as it also is when no result image is found or the context is not an
        // Activity.
        if (images == 0) {
            return
        }
        val resultRes = ImageUtil.getEmojiResultRes(emojiId, level)
        if (resultRes == 0) {
            return
        }
        val context = imageView.context ?: return
        if (context !is Activity) {
            return
        }
        val frameAnimationDrawable =
            MicEmojiAnimationDrawable(
                context,
                images
            ) {
                // Avoids touching the view once its activity is finishing or destroyed; otherwise
                // the still image for this level replaces the animation.
                if (context.isFinishing || context.isDestroyed) {
                    return@MicEmojiAnimationDrawable
                }
                imageView.setImageResource(resultRes)
            }
        imageView.setImageDrawable(frameAnimationDrawable)
        frameAnimationDrawable.start()
    }

    private fun showFrameAnimLoop(
        imageView: MajlisSVGAImageView,
        emojiId: Long
    ) {
        val images = AnimUtil.INSTANCE.getEmojiFrameAnim(emojiId)
        if (images == 0) {
            return
        }
        val context = imageView.context ?: return
        if (context !is Activity) {
            return
        }
        val frameAnimationDrawable =
            MicEmojiAnimationDrawable(
                context,
                images
            ) {}
        imageView.setImageDrawable(frameAnimationDrawable)
        frameAnimationDrawable.start()
    }

    /**
     * Per-thread slot, so setAdapter, notifyEmoji and removeAdapter must run on the same thread to
     * see the same pager.
     */
    private var adapterThreadLocal = ThreadLocal<ViewPager2>()

    fun getItemDecoration(recyclerView: RecyclerView): RecyclerView.ItemDecoration {
        // Side effect: adds 16dp start and end padding to the list itself, not just to the items.
        recyclerView.setPaddingRelative(16.getDP, 0, 16.getDP, 0)
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val layoutManager = parent.layoutManager as GridLayoutManager?
                layoutManager ?: return
                val itemCount = layoutManager.itemCount
                val spanCount = layoutManager.spanCount
                val adapterPosition = parent.getChildAdapterPosition(view)
                // Rows are counted as position / spanCount. With 5 spans and 19 items, positions
                // 0–4 get 12dp on top. Positions 15–18 share the last row (18 / 5 = 3), so they
                // get 10dp on top and 12dp below. The rest get 10dp on top. With only one row, the
                // items get just the top margin.
                if (adapterPosition < spanCount) {
                    outRect.top = 12.getDP
                } else {
                    if (adapterPosition / spanCount == (itemCount - 1) / spanCount) {
                        outRect.top = 10.getDP
                        outRect.bottom = 12.getDP
                    } else {
                        outRect.top = 10.getDP
                    }
                }
            }
        }
    }

    fun notifyEmoji(
        activity: FragmentActivity,
        refreshAll: Boolean
    ) {
        allEmojiList.forEach {
            // refreshAll true disables every emoji and false enables them all, on the shared
            // instances.
            it.disable = refreshAll
        }
        // Without a registered pager, only the flags change and no fragment is redrawn.
        val vpAdapter = adapterThreadLocal.get()
        if (vpAdapter != null) {
            activity.supportFragmentManager.getVp2AllFragment<EmojiFragment>(
                vpAdapter
            ).forEach {
                it.refreshView()
            }
        }
    }

    fun showEmoji(
        imageView: MajlisSVGAImageView,
        emojiId: Long,
        emojiLevel: Int,
        useFrame: Boolean,
        onComplete: (() -> Unit)? = null
    ) {
        // A positive level shows a result, either as a frame animation or as a still image;
        // onComplete then runs straight away, not when any animation ends.
        if (emojiLevel > 0) {
            if (useFrame) {
                showFrameAnim(imageView, emojiId, emojiLevel)
            } else {
                val resultRes = ImageUtil.getEmojiResultRes(emojiId, emojiLevel)
                if (resultRes != 0) {
                    imageView.setImageResource(resultRes)
                }
            }
            onComplete?.invoke()
        } else {
            // A level of 0 or below looks up a remote animation for this emoji. With no URL, the
            // frame animation loops locally and onComplete runs at once. Otherwise onComplete is
            // handed to the view's own completion callback.
            val emojiUrlKey = MajlisCoreEngine.configEngine.getEmojiSpecialResourceKey(emojiId)
            val emojiUrl =
                MajlisCoreEngine.configEngine.getSpecialResourceUrlDirectly(emojiUrlKey, false)
            if (emojiUrl.isEmpty()) {
                showFrameAnimLoop(imageView, emojiId)
                onComplete?.invoke()
            } else {
                imageView.setAnimation(emojiUrl, onCompleteAction = {
                    onComplete?.invoke()
                })
            }
        }
    }

    fun toggleEmojiStatus(
        imageView: ImageView,
        isDisable: Boolean
    ) {
        // Both branches do nothing when the view is already in the requested state.
        if (isDisable) {
            disableEmoji(imageView)
        } else {
            enableEmoji(imageView)
        }
    }

    fun isVipEmoji(emojiId: Long): Boolean {
        // Linear scan of the eight VIP entries; ids from the other lists return false.
        return vipEmojiList.any { it.id == emojiId }
    }

    fun removeAdapter() {
        adapterThreadLocal.remove()
    }

    fun setAdapter(vp2: ViewPager2) {
        adapterThreadLocal.set(vp2)
    }
}
