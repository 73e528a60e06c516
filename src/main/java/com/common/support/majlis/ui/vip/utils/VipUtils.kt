/*
 * Picks and shows VIP level artwork on image views: each display method asks the core config
 * engine for a resource key built from the level, a category number and a dynamic or static type,
 * turns that key into a URL, and loads either an animation or a still image. The default paths
 * resolve URLs inside a coroutine on the main scope, while the "directly" path resolves them on
 * the calling thread. The size-aware variant resizes the view from the level's aspect ratio before
 * drawing. Small helpers format times and level names.
 */
package com.common.support.majlis.ui.vip.utils

import android.content.Context
import android.widget.ImageView
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.type.SpecialResourceType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.widget.resize
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object VipUtils {

    // VIP 图标的宽高比（宽、高），低于最低等级时为 0
    fun getWithHeightRatio(level: Long): FloatArray {
        // Levels below the minimum get zeros, which showVipIconLevelWithSize reads as "no ratio"
        // and so skips resizing.
        return if (level < VipLevelConstants.minLevel()) {
            floatArrayOf(0f, 0f)
        } else if (VipLevelConstants.minLevel() <= level && level < 8) {
            floatArrayOf(106f, 40f)
        } else if (8 <= level && level < 10) {
            floatArrayOf(109f, 40f)
        } else {
            floatArrayOf(117f, 40f)
        }
    }

    fun showVipBgStroke(view: ImageView, level: Long) {
        val configEngine = MajlisCoreEngine.getConfigEngine()
        // Category 1 with the static type selects the stroke background; the URL is resolved and
        // set from the launched coroutine, not before this method returns.
        val key = configEngine.getVipSpecialResourceKey(level, 1, SpecialResourceType.STATIC)
        MainScope().launch {
            val url = configEngine.getSpecialResourceUrl(key)
            ImageUtil.setImage(view, url)
        }
    }

    fun showVipIcon(view: MajlisSVGAImageView, level: Long, showTop: Boolean = false) {
        // Both branches use category 0; showTop picks the path that resolves URLs without a
        // coroutine.
        if (showTop) {
            showVipDirectly(view, level, 0)
        } else {
            showVip(view, level, 0)
        }
    }


    fun showVipIconLevel(view: MajlisSVGAImageView, level: Long, showMy: Boolean = false) {
        // The category number depends on layout direction: 20 for right-to-left, 19 otherwise.
        val categoryType = if (isRtlLayout()) 20L else 19L
        if (showMy) {
            showVipDirectly(view, level, categoryType)
        } else {
            showVip(view, level, categoryType)
        }
    }

    fun showVipIconLevelWithSize(view: MajlisSVGAImageView, level: Long, size: Float) {
        if (size <= 0f) {
            showVipIconLevel(view, level)
            return
        }
        val widthHeightRatio = getWithHeightRatio(level)
        // Falls back to drawing without resizing when no usable ratio exists.
        if (widthHeightRatio.size != 2 || widthHeightRatio[0] == 0f || widthHeightRatio[1] == 0f) {
            showVipIconLevel(view, level)
            return
        }
        val ratio = widthHeightRatio[0] / widthHeightRatio[1]
        // Example: level 8 with size 30 gives ratio 109/40 = 2.725 and width 81.75, which toInt
        // truncates to 81.
        val width = size * ratio

        view.resize(width.toInt(), size.toInt())
        showVipIconLevel(view, level)
    }

    /**
     * Prefers the dynamic resource; only when its URL is empty does it clear the view and load the
     * static image for the same level and category.
     */
    private fun showVip(view: MajlisSVGAImageView, level: Long, categoryType: Long) {
        MainScope().launch {
            val configEngine = MajlisCoreEngine.getConfigEngine()
            val dynamicCategoryKey = configEngine.getVipSpecialResourceKey(level, categoryType, SpecialResourceType.DYNAMIC)
            val dynamicUrl = configEngine.getSpecialResourceUrl(dynamicCategoryKey)
            if (dynamicUrl.isEmpty()) {
                val staticCategoryKey = configEngine.getVipSpecialResourceKey(level, categoryType, SpecialResourceType.STATIC)
                val staticUrl = configEngine.getSpecialResourceUrl(staticCategoryKey)
                view.clear()
                ImageUtil.setImage(view, staticUrl)
            } else {
                // Repeated calls for an animation that is already playing from the same URL leave
                // it running instead of setting it again.
                if (view.isPlaying() && (view.source == dynamicUrl)) {
                    return@launch
                }
                view.setAnimation(dynamicUrl)
            }
        }
    }

    /**
     * Same choice of dynamic or static as showVip, but performed immediately on the caller's
     * thread.
     */
    private fun showVipDirectly(view: MajlisSVGAImageView, level: Long, categoryType: Long) {
        val configEngine = MajlisCoreEngine.getConfigEngine()
        val dynamicCategoryKey = configEngine.getVipSpecialResourceKey(level, categoryType, SpecialResourceType.DYNAMIC)
        val dynamicUrl = configEngine.getSpecialResourceUrlDirectly(dynamicCategoryKey)
        if (dynamicUrl.isEmpty()) {
            val staticCategoryKey = configEngine.getVipSpecialResourceKey(level, categoryType, SpecialResourceType.STATIC)
            val staticUrl = configEngine.getSpecialResourceUrlDirectly(staticCategoryKey)
            view.clear()
            ImageUtil.setImage(view, staticUrl)
        } else {
            if (view.isPlaying() && (view.source == dynamicUrl)) {
                return
            }
            view.setAnimation(dynamicUrl)
        }
    }


    fun getFormatTime(time: Long, format: String): String {
        // Converts a UTC timestamp to local time text using the given pattern.
        return MajlisDateUtils.utcToLocal(time, format)
    }

    fun getVipLevelName(context: Context, vipLevel: Long): String {
        // The level is inserted as its decimal string into the placeholder string resource.
        return context.getString(R.string.majlis_vip_level_placeholder, vipLevel.toString())
    }

}
