/*
 * Maps app values such as levels, ranks, roles, emoji ids and wallet ids to drawable or colour
 * resource ids, and wraps Glide so that views load URLs, resource ids, URIs, GIFs, SVGA files and
 * avatars with shared placeholder, error and caching rules. The mapping functions are pure `when`
 * lookups, and most of them return 0 for an unknown input, which callers have to treat as "no
 * resource". The loading functions build a Glide request tied to the lifecycle of the view or
 * context they are given. They then either attach it to the view or submit it detached and report
 * the result through listener callbacks that go through runOnUiThread. Memory-level helpers supply
 * the bitmap config, quality and sample size that compressBySampleSize applies to a two-pass
 * BitmapFactory decode.
 */
package com.common.support.majlis.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.DecorateModel
import com.common.support.majlis.core.type.GiftLevelType
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.core.type.RoomType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.room.utils.RoomBackgroundCache
import com.common.support.majlis.ui.utils.ext.getBitmapWithSize
import com.common.support.majlis.ui.utils.glide.GlideRequests
import com.common.support.majlis.ui.utils.glide.ImageViewTarget
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.UserAvatarFrameView
import com.common.support.majlis.ui.widget.UserDecorateView
import com.common.support.majlis.utilkit.MemoryUtils.MemoryLevel
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.runOnUiThread
import com.common.support.utils.widget.visible
import com.google.android.material.imageview.ShapeableImageView
import com.norrira.support.common.util.drawable
import com.common.support.utils.widget.gone

/**
 * Stateless singleton: the only field is the log tag, so every function can be called from
 * anywhere without setup.
 */
object ImageUtil {
    /**
     * Resolves to the simple class name of ImageUtil and is used as the tag for the log calls in
     * the SVGA cache check and compressBySampleSize.
     */
    internal val logTag: String = ImageUtil::class.java.simpleName

    /**
     * Cancels any pending Glide load for the view and releases the resource Glide was holding for
     * it, so a recycled view does not receive a stale image.
     */
    fun clear(view: ImageView) {
        Glide.with(view).clear(view)
    }

    // 1: 金币, 2: 钻石
    fun getCoinType(playType: Int): Int? = when (playType) {
        // Unlike most lookups here, this returns null rather than 0 for an unknown playType, so
        // callers must handle a nullable Int.
        1 -> R.drawable.majlis_ic_wallet_gold
        2 -> R.drawable.majlis_ic_wallet_diamond
        else -> null
    }

    /**
     * Only LEVEL_1 to LEVEL_3 have a background; any other level yields 0, which is never a valid
     * Android resource id.
     */
    fun getGiftWallBg(levelType: GiftLevelType) = when (levelType) {
        GiftLevelType.LEVEL_1 -> R.drawable.majlis_ic_gift_wall_bg_level1
        GiftLevelType.LEVEL_2 -> R.drawable.majlis_ic_gift_wall_bg_level2
        GiftLevelType.LEVEL_3 -> R.drawable.majlis_ic_gift_wall_bg_level3
        else -> 0
    }

    /**
     * Uses the same level mapping as getGiftWallBg but returns the badge icon set, so the two stay
     * in step for a given level.
     */
    fun getGiftWallBadge(levelType: GiftLevelType) = when (levelType) {
        GiftLevelType.LEVEL_1 -> R.drawable.majlis_ic_gift_wall_badge_level1
        GiftLevelType.LEVEL_2 -> R.drawable.majlis_ic_gift_wall_badge_level2
        GiftLevelType.LEVEL_3 -> R.drawable.majlis_ic_gift_wall_badge_level3
        else -> 0
    }

    /**
     * Ranks 1 to 3 each get their own stroke colour, and ranks 4 to 10 share a default; rank 0,
     * negatives and anything above 10 give 0, meaning no stroke colour.
     */
    fun getContributeRankStrokeColor(rank: Int) = when (rank) {
        1 -> R.color.majlis_room_contribute_text_stroke_top1
        2 -> R.color.majlis_room_contribute_text_stroke_top2
        3 -> R.color.majlis_room_contribute_text_stroke_top3
        in 4..10 -> R.color.majlis_room_contribute_text_stroke_default
        else -> 0
    }

    /**
     * Returns the in-room role icon set; getUserRoleTypeRes2 maps the same roles to a separate
     * business-card icon set. Any role other than the three listed gives 0.
     */
    fun getUserRoleTypeRes(roomRoleType: RoomRoleType): Int {
        return when (roomRoleType) {
            RoomRoleType.OWNER -> R.drawable.majlis_ic_room_room_role_owner
            RoomRoleType.MANAGER -> R.drawable.majlis_ic_room_room_role_admin
            RoomRoleType.MEMBER -> R.drawable.majlis_ic_room_room_role_member
            else -> 0
        }
    }


    /**
     * Has the same branch structure as getUserRoleTypeRes, so a new RoomRoleType needs adding to
     * both functions to get an icon in both places.
     */
    fun getUserRoleTypeRes2(roomRoleType: RoomRoleType): Int {
        return when (roomRoleType) {
            RoomRoleType.OWNER -> R.drawable.majlis_ic_businesscard_user_role_owner
            RoomRoleType.MANAGER -> R.drawable.majlis_ic_businesscard_user_role_admin
            RoomRoleType.MEMBER -> R.drawable.majlis_ic_businesscard_user_role_member
            else -> 0
        }
    }

    /**
     * Buckets levels by tens, so 45 falls in 40..49 and gives majlis_user_level_5. Level 0,
     * negatives and anything of 100 or more fall back to the level-1 colour rather than to 0.
     */
    fun getUserLevelStrokeRes(level: Long) = when (level) {
        in 1..9 -> R.color.majlis_user_level_1
        in 10..19 -> R.color.majlis_user_level_2
        in 20..29 -> R.color.majlis_user_level_3
        in 30..39 -> R.color.majlis_user_level_4
        in 40..49 -> R.color.majlis_user_level_5
        in 50..59 -> R.color.majlis_user_level_6
        in 60..69 -> R.color.majlis_user_level_7
        in 70..79 -> R.color.majlis_user_level_8
        in 80..89 -> R.color.majlis_user_level_9
        in 90..99 -> R.color.majlis_user_level_10
        else -> R.color.majlis_user_level_1
    }

    /**
     * Uses the same decade buckets and fallback as getUserLevelStrokeRes, so a level's icon and
     * stroke colour always come from the same tier.
     */
    fun getUserLevelIconRes(level: Long) = when (level) {
        in 1..9 -> R.drawable.majlis_ic_user_level_1
        in 10..19 -> R.drawable.majlis_ic_user_level_2
        in 20..29 -> R.drawable.majlis_ic_user_level_3
        in 30..39 -> R.drawable.majlis_ic_user_level_4
        in 40..49 -> R.drawable.majlis_ic_user_level_5
        in 50..59 -> R.drawable.majlis_ic_user_level_6
        in 60..69 -> R.drawable.majlis_ic_user_level_7
        in 70..79 -> R.drawable.majlis_ic_user_level_8
        in 80..89 -> R.drawable.majlis_ic_user_level_9
        in 90..99 -> R.drawable.majlis_ic_user_level_10
        else -> R.drawable.majlis_ic_user_level_1
    }

    /**
     * Only the four listed room types have a badge; every other type returns 0.
     */
    fun getRoomTypeRes(type: RoomType) = when (type) {
        RoomType.SUPERIOR -> R.drawable.majlis_ic_room_type_superior
        RoomType.DELUXE -> R.drawable.majlis_ic_room_type_deluxe
        RoomType.PREMIER -> R.drawable.majlis_ic_room_type_premier
        RoomType.UNPARALLELED -> R.drawable.majlis_ic_room_type_unparalleled
        else -> 0
    }

    /**
     * Chooses a divider by column within a row of count items. For example, count 3 and position 5
     * give 5 % 3 = 2 = count - 1, so the end drawable in LTR and the start drawable in RTL. Count
     * must be non-zero, because Int % 0 throws ArithmeticException. With count 1 every position
     * gives 0, and the first branch wins.
     */
    fun getItemDivideRes(count: Int, position: Int): Int {
        return when (position % count) {
            0 -> if (isRtlLayout()) R.drawable.majlis_ic_item_divider_end else R.drawable.majlis_ic_item_divider_start
            count - 1 -> if (isRtlLayout()) R.drawable.majlis_ic_item_divider_start else R.drawable.majlis_ic_item_divider_end
            else -> R.drawable.majlis_ic_item_divider_middle
        }
    }

    /**
     * 根据等级获取房间等级Icon
     * @param level 等级
     */
    fun getRoomLevelIconRes(level: Int) = when (level) {
        in 1..9 -> R.drawable.majlis_ic_room_level_1
        in 10..19 -> R.drawable.majlis_ic_room_level_2
        in 20..29 -> R.drawable.majlis_ic_room_level_3
        in 30..39 -> R.drawable.majlis_ic_room_level_4
        in 40..49 -> R.drawable.majlis_ic_room_level_5
        in 50..59 -> R.drawable.majlis_ic_room_level_6
        in 60..69 -> R.drawable.majlis_ic_room_level_7
        in 70..79 -> R.drawable.majlis_ic_room_level_8
        in 80..89 -> R.drawable.majlis_ic_room_level_9
        in 90..99 -> R.drawable.majlis_ic_room_level_10
        else -> R.drawable.majlis_ic_room_level_1
    }

    /**
     * Growth is bucketed by tens up to 39, and everything from 40 up shares the fifth background;
     * 0 and negatives fall back to the first.
     */
    fun getGrowthBg(growth: Int) = when (growth) {
        in 1..9 -> R.drawable.majlis_ic_room_member_group_growth1bg
        in 10..19 -> R.drawable.majlis_ic_room_member_group_growth2bg
        in 20..29 -> R.drawable.majlis_ic_room_member_group_growth3bg
        in 30..39 -> R.drawable.majlis_ic_room_member_group_growth4bg
        in 40..Integer.MAX_VALUE -> R.drawable.majlis_ic_room_member_group_growth5bg
        else -> R.drawable.majlis_ic_room_member_group_growth1bg
    }

    /**
     * Uses the same buckets as getGrowthBg, so the icon and background for a growth value always
     * come from the same tier.
     */
    fun getGrowthIcon(growth: Int) = when (growth) {
        in 1..9 -> R.drawable.majlis_ic_room_member_group_growth1icon
        in 10..19 -> R.drawable.majlis_ic_room_member_group_growth2icon
        in 20..29 -> R.drawable.majlis_ic_room_member_group_growth3icon
        in 30..39 -> R.drawable.majlis_ic_room_member_group_growth4icon
        in 40..Integer.MAX_VALUE -> R.drawable.majlis_ic_room_member_group_growth5icon
        else -> R.drawable.majlis_ic_room_member_group_growth1icon
    }

    /**
     * 根据充值比例获取VIP标识图标
     * @param ratio 比例
     */
    fun getVipRechargeRatioFlagRes(ratio: Long) = when (ratio) {
        // Matches exact ratios only; any value between or outside the listed ones returns 0, not
        // the nearest flag.
        3L -> R.drawable.majlis_ic_wallet_vip_ratio_flag_3
        5L -> R.drawable.majlis_ic_wallet_vip_ratio_flag_5
        7L -> R.drawable.majlis_ic_wallet_vip_ratio_flag_7
        9L -> R.drawable.majlis_ic_wallet_vip_ratio_flag_9
        12L -> R.drawable.majlis_ic_wallet_vip_ratio_flag_12
        else -> 0
    }

    /**
     * Ids 1001 to 1006 map to the six diamond pictures. Any other id falls back to a colour
     * resource id instead of a drawable, so the result is always non-zero.
     */
    fun getWalletDiamondRes(id: Int) = when (id) {
        1001 -> R.drawable.majlis_ic_wallet_diamond1
        1002 -> R.drawable.majlis_ic_wallet_diamond2
        1003 -> R.drawable.majlis_ic_wallet_diamond3
        1004 -> R.drawable.majlis_ic_wallet_diamond4
        1005 -> R.drawable.majlis_ic_wallet_diamond5
        1006 -> R.drawable.majlis_ic_wallet_diamond6
        else -> R.color.majlis_00000000
    }


    /**
     * Only tags 0, 3 and 5 have a label drawable; other tags get the same colour-resource fallback
     * as getWalletDiamondRes.
     */
    fun getWalletDiamondTagRes(tag: Int) = when (tag) {
        0 -> R.drawable.majlis_ic_wallet_tag_hot
        3 -> R.drawable.majlis_ic_wallet_tag_popular
        5 -> R.drawable.majlis_ic_wallet_tag_best
        else -> R.color.majlis_00000000
    }

    /**
     * Flat id-to-drawable table covering the default, VIP and member emoji families, with 0 for
     * unknown ids. The ids 9910001 to 9910003 also have result frames in getEmojiResultRes, but
     * 9910004 does not.
     */
    fun getMicEmojiRes(id: Long): Int {
        return when (id) {
            // Order of branches does not matter here because every branch is an exact constant
            // match.
            9910001L -> R.drawable.majlis_mic_emoji_default_mora
            10001L -> {
                R.drawable.majlis_mic_emoji_default_blow_kiss
            }
            9910002L -> R.drawable.majlis_mic_emoji_default_dice
            9910004L -> R.drawable.majlis_mic_emoji_default_excellent
            9910003L -> R.drawable.majlis_mic_emoji_default_coin
            10002L -> R.drawable.majlis_mic_emoji_default_angry
            10003L -> R.drawable.majlis_mic_emoji_default_shocked
            10004L -> R.drawable.majlis_mic_emoji_default_cry
            10005L -> R.drawable.majlis_mic_emoji_default_like
            10006L -> R.drawable.majlis_mic_emoji_default_clap
            10007L -> R.drawable.majlis_mic_emoji_default_dizzy
            10008L -> {
                R.drawable.majlis_mic_emoji_default_lol
            }
            10009L -> R.drawable.majlis_mic_emoji_default_gift_me
            10010L -> {
                R.drawable.majlis_mic_emoji_default_grin
            }
            10011L -> R.drawable.majlis_mic_emoji_default_sleep
            10012L -> {
                R.drawable.majlis_mic_emoji_default_thinking
            }
            10013L -> R.drawable.majlis_mic_emoji_default_chuckle
            10014L -> R.drawable.majlis_mic_emoji_default_wink
            10015L -> {
                R.drawable.majlis_mic_emoji_default_left_kiss
            }
            30001L -> R.drawable.majlis_ic_emoji_vip_greeting
            30002L -> R.drawable.majlis_ic_emoji_vip_surprising
            30003L -> R.drawable.majlis_ic_emoji_vip_laughing
            30004L -> R.drawable.majlis_ic_emoji_vip_airkissing
            30005L -> R.drawable.majlis_ic_emoji_vip_celebrating
            30006L -> R.drawable.majlis_ic_emoji_vip_crying
            30007L -> R.drawable.majlis_ic_emoji_vip_rage
            30008L -> R.drawable.majlis_ic_emoji_vip_clapping
            20001L -> R.drawable.majlis_ic_emoji_member_like
            20002L -> R.drawable.majlis_ic_emoji_member_joy
            20003L -> R.drawable.majlis_ic_emoji_member_heart
            20004L -> R.drawable.majlis_ic_emoji_member_punching
            20005L -> R.drawable.majlis_ic_emoji_member_smirking
            20006L -> R.drawable.majlis_ic_emoji_member_speechless
            20007L -> R.drawable.majlis_ic_emoji_member_dancing
            20008L -> R.drawable.majlis_ic_emoji_member_awkward
            else -> 0
        }
    }

    // 9910001: 猜拳, 9910002: 骰子, 9910003: 硬币
    fun getEmojiResultRes(emojiId: Long, num: Int): Int {
        // Dispatches to the matching result table; num is 1-based. For example, emojiId 9910002
        // with num 4 gives majlis_mic_emoji_default_anim_dice_3, because each frame index is num -
        // 1. An unknown emoji id or an out-of-range num gives 0.
        return when (emojiId) {
            9910001L -> getEmojiMoraRes(num)
            9910002L -> getEmojiDiceRes(num)
            9910003L -> getEmojiCoinRes(num)
            else -> 0
        }
    }

    /**
     * 获取骰子结果对应的图片
     * @param num 骰子数
     */
    private fun getEmojiDiceRes(num: Int) = when (num) {
        // Valid faces are 1 to 6; 0, 7 and negatives return 0.
        1 -> R.drawable.majlis_mic_emoji_default_anim_dice_0
        2 -> R.drawable.majlis_mic_emoji_default_anim_dice_1
        3 -> R.drawable.majlis_mic_emoji_default_anim_dice_2
        4 -> R.drawable.majlis_mic_emoji_default_anim_dice_3
        5 -> R.drawable.majlis_mic_emoji_default_anim_dice_4
        6 -> R.drawable.majlis_mic_emoji_default_anim_dice_5
        else -> 0
    }

    /**
     * 获取猜拳结果对应的图片
     * @param num 猜拳结果
     */
    private fun getEmojiMoraRes(num: Int) = when (num) {
        // Only results 1 to 3 exist; any other value returns 0.
        1 -> R.drawable.majlis_mic_emoji_default_anim_mora_0
        2 -> R.drawable.majlis_mic_emoji_default_anim_mora_1
        3 -> R.drawable.majlis_mic_emoji_default_anim_mora_2
        else -> 0
    }

    /**
     * 获取抛硬币结果对应的图片
     * @param num 硬币结果
     */
    private fun getEmojiCoinRes(num: Int) = when (num) {
        // Only results 1 and 2 exist; any other value returns 0.
        1 -> R.drawable.majlis_mic_emoji_default_anim_coin_0
        2 -> R.drawable.majlis_mic_emoji_default_anim_coin_1
        else -> 0
    }

    /**
     * 获取送礼数量对于的图标
     */
    fun getGiftQuantityRes(char: Char) = when (char) {
        '0' -> R.drawable.majlis_ic_gift_quantity_0
        '1' -> R.drawable.majlis_ic_gift_quantity_1
        '2' -> R.drawable.majlis_ic_gift_quantity_2
        '3' -> R.drawable.majlis_ic_gift_quantity_3
        '4' -> R.drawable.majlis_ic_gift_quantity_4
        '5' -> R.drawable.majlis_ic_gift_quantity_5
        '6' -> R.drawable.majlis_ic_gift_quantity_6
        '7' -> R.drawable.majlis_ic_gift_quantity_7
        '8' -> R.drawable.majlis_ic_gift_quantity_8
        '9' -> R.drawable.majlis_ic_gift_quantity_9
        else -> 0
    }

    /**
     * Any sex type other than MALE or FEMALE gets the unknown icon, so this never returns 0.
     */
    fun getSexRes(sexType: SexType): Int {
        return when (sexType) {
            SexType.MALE -> R.drawable.majlis_ic_sex_male
            SexType.FEMALE -> R.drawable.majlis_ic_sex_female
            else -> R.drawable.majlis_ic_sex_unknown
        }
    }

    /**
     * 根据内存等级获取对应的设置属性
     */
    fun getSuitablePreferredConfig(level: MemoryLevel): Bitmap.Config = if (level.value.first > MemoryLevel.MEMORY_LOW.value.first) {
        Bitmap.Config.ARGB_8888
    } else {
        Bitmap.Config.RGB_565
    }

    /**
     * 根据内存等级获取对应的显示质量
     */
    fun getSuitableQuality(level: MemoryLevel) = when (level) {
        // MEMORY_MIDDLE, MEMORY_LOW and MEMORY_LOW_ULTRA step the quality down to 90, 70 and 50;
        // every other level keeps full quality.
        MemoryLevel.MEMORY_MIDDLE -> 90
        MemoryLevel.MEMORY_LOW -> 70
        MemoryLevel.MEMORY_LOW_ULTRA -> 50
        else -> 100// 质量：0-100
    }

    /**
     * 根据当前的缩放系数获取适合的缩放系数
     * @param recommend 系统推荐的缩放系数
     */
    fun getSuitableSampleSize(level: MemoryLevel, recommend: Int): Int {
        // Takes the larger of the recommended sample size and the second component of the level's
        // value, so the level can only shrink images further. For example, recommend 2 with a
        // level minimum of 4 gives 4.
        return maxOf(recommend, level.value.second)
    }

    /**
     * 加载图片 or GIF
     */
    fun loadImageWithListener(
        imageView: ImageView,
        url: String,
        placeholderRes: Int = 0,
        loadFailed: (() -> Unit)? = null,
        resourceReady: ((Drawable) -> Unit)? = null
    ) {
        // Any exception raised while building or submitting the request is swallowed, and then
        // neither callback runs.
        kotlin.runCatching {
            // The URL suffix decides the decoder, so a GIF whose URL lacks the GIF suffix is
            // loaded as a plain drawable and only its first frame is available.
            if (ResourceSuffixType.isGifSuffix(url)) {
                // submit() loads into a detached target, so the imageView only scopes the request
                // to its lifecycle and is never given the image; the result reaches the caller
                // only through resourceReady. The Drawable callback fits the GifDrawable listener
                // because GifDrawable is a Drawable.
                Glide.with(imageView).asGif().load(url)
                    .apply {
                        // Zero means "no placeholder", so Glide keeps its default of none.
                        if (placeholderRes != 0) {
                            placeholder(placeholderRes)
                        }
                    }
                    .listener(getGifRequestListener(loadFailed, resourceReady))
                    .submit()
            } else {
                Glide.with(imageView).load(url)
                    .apply {
                        if (placeholderRes != 0) {
                            placeholder(placeholderRes)
                        }
                    }
                    .listener(getImageRequestListener(loadFailed, resourceReady))
                    .submit()
            }
        }
    }

    /**
     * Each call creates a new listener that captures the caller's two callbacks, so concurrent
     * requests never share callbacks.
     */
    private fun getGifRequestListener(loadFailed: (() -> Unit)?, resourceReady: ((GifDrawable) -> Unit)?) = object : RequestListener<GifDrawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
            dealWithLoadFailed(loadFailed)
            // Returning false lets Glide go on to its normal failure handling for the target, such
            // as showing an error drawable, after the caller has been notified.
            return false
        }

        override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // A null resource produces no callback at all, neither success nor failure.
            resource?.let {
                dealWithGifResourceReady(resourceReady, it)
            }
            // Returning false leaves delivery of the resource to the target as usual; the listener
            // only observes.
            return false
        }
    }

    /**
     * Hands the callback to runOnUiThread instead of invoking it in the listener's context; a null
     * callback means nothing is scheduled.
     */
    internal fun dealWithGifResourceReady(resourceReady: ((GifDrawable) -> Unit)?, it: GifDrawable) {
        resourceReady?.let { f ->
            runOnUiThread {
                f.invoke(it)
            }
        }
    }

    /**
     * Drawable twin of dealWithGifResourceReady, used by the non-GIF listener.
     */
    internal fun dealWithResourceReady(resourceReady: ((Drawable) -> Unit)?, it: Drawable) {
        resourceReady?.let { f ->
            runOnUiThread {
                f.invoke(it)
            }
        }
    }

    /**
     * Mirrors getGifRequestListener for the plain Drawable decoder, with the same false return
     * values so Glide's own target handling still runs.
     */
    private fun getImageRequestListener(loadFailed: (() -> Unit)?, resourceReady: ((Drawable) -> Unit)?) = object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            dealWithLoadFailed(loadFailed)
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            resource?.let {
                dealWithResourceReady(resourceReady, it)
            }
            return false
        }
    }

    /**
     * Shared by both listener types; the failure callback gets no exception details, only the fact
     * that the load failed.
     */
    internal fun dealWithLoadFailed(loadFailed: (() -> Unit)?) {
        loadFailed?.let { f ->
            runOnUiThread {
                f.invoke()
            }
        }
    }

    /**
     * 加载图片 or GIF
     */
    fun setImageWithListener(
        imageView: ImageView,
        resourceUrl: String,
        width: Int = -1,
        height: Int = width,
        loadFailed: (() -> Unit)? = null,
        resourceReady: ((Drawable) -> Unit)? = null
    ) {
        // Unlike loadImageWithListener, this loads into the view itself, so the listeners report
        // on an image that is also displayed.
        runCatching {
            if (ResourceSuffixType.isGifSuffix(resourceUrl)) {
                Glide.with(imageView).asGif().load(resourceUrl)
                    .apply {
                        // Height defaults to width, so passing only width = 80 requests an 80 x 80
                        // decode; if either side is 0 or less, no override is set and Glide sizes
                        // the image from the view.
                        if (width > 0 && height > 0) {
                            override(width, height)
                        }
                    }
                    .listener(getGifRequestListener(loadFailed, resourceReady))
                    .into(imageView)
            } else {
                Glide.with(imageView).load(resourceUrl)
                    .apply {
                        if (width > 0 && height > 0) {
                            override(width, height)
                        }
                    }
                    .listener(getImageRequestListener(loadFailed, resourceReady))
                    .into(imageView)
            }
        }
    }

    /**
     * 加载图片
     */
    fun setImage(
        imageView: ImageView,
        resourceUrl: String,
        @DrawableRes placeholderRes: Int = 0,
        transformation: Transformation<Bitmap>? = null
    ) {
        // Failures while starting the load are swallowed, leaving the view showing whatever it had
        // before.
        kotlin.runCatching {
            // An empty URL skips Glide and shows placeholderRes at once, so no request is started
            // for it.
            if (resourceUrl.isEmpty()) {
                imageView.setImageResource(placeholderRes)
            } else {
                Glide.with(imageView).load(resourceUrl)
                    .apply {
                        if (placeholderRes != 0) {
                            // The placeholder also serves as the error image, so a failed load
                            // looks the same as one still in progress.
                            placeholder(placeholderRes).error(placeholderRes)
                        }
                        if (transformation != null) {
                            // The transformation is applied to the decoded bitmap before it
                            // reaches ImageViewTarget.
                            transform(transformation)
                        }
                    }
                    .into(ImageViewTarget(imageView))
            }
        }
    }

    /**
     * Loads a local drawable id through Glide so that transformations and the custom target apply
     * the same way as for URLs. errorRes only takes effect when placeholderRes is non-zero,
     * because both are set in the same branch.
     */
    fun setImage(imageView: ImageView, resourceId: Int, placeholderRes: Int = 0, errorRes: Int = 0, transformation: Transformation<Bitmap>? = null) {
        kotlin.runCatching {
            Glide.with(imageView).load(resourceId)
                .apply {
                    if (placeholderRes != 0) {
                        placeholder(placeholderRes).error(errorRes)
                    }
                    if (transformation != null) {
                        transform(transformation)
                    }
                }
                .into(ImageViewTarget(imageView))
        }
    }

    /**
     * useImageViewTarget picks between the custom ImageViewTarget and Glide's default view target;
     * isCircle adds a circular crop.
     */
    fun setImage(imageView: ImageView, uri: Uri, placeholderRes: Int = 0, errorRes: Int = 0, useImageViewTarget: Boolean = true, isCircle: Boolean = false) {
        kotlin.runCatching {
            Glide.with(imageView).load(uri)
                .apply {
                    if (placeholderRes != 0) {
                        placeholder(placeholderRes).error(errorRes)
                    }
                    if (isCircle) {
                        circleCrop()
                    }
                }
                .apply {
                    if (useImageViewTarget) {
                        // into() is called inside apply only for its side effect of starting the
                        // load; the apply block's result is discarded.
                        into(ImageViewTarget(imageView))
                    } else {
                        into(imageView)
                    }
                }
        }
    }

    /**
     * 加载Gif
     */
    fun setGifImage(imageView: ImageView, resourceUrl: String, placeholderRes: Int = 0, enableCenterCrop: Boolean = false) {
        // Despite the name, this also loads non-GIF URLs; only URLs with the GIF suffix go through
        // asGif.
        kotlin.runCatching {
            if (resourceUrl.isEmpty()) {
                // As in setImage, an empty URL shows the placeholder directly and starts no
                // request.
                imageView.setImageResource(placeholderRes)
            } else {
                if (ResourceSuffixType.isGifSuffix(resourceUrl)) {
                    Glide.with(imageView).asGif().load(resourceUrl)
                } else {
                    Glide.with(imageView).load(resourceUrl)
                }.apply {
                    if (placeholderRes != 0) {
                        placeholder(placeholderRes).error(placeholderRes)
                    }
                    if (enableCenterCrop) {
                        // Center crop is opt-in here, so by default the view's own scale type
                        // decides how the image is fitted.
                        centerCrop()
                    }
                }.into(imageView)
            }
        }
    }

    /**
     * The gift placeholder is used for an empty URL, during loading and on error, so a gift slot
     * never appears blank.
     */
    fun setGiftImage(imageView: ImageView, resourceUrl: String) {
        kotlin.runCatching {
            if (resourceUrl.isEmpty()) {
                imageView.setImageResource(R.drawable.majlis_ic_send_gift_placeholder)
            } else {
                Glide.with(imageView).load(resourceUrl)
                    .apply {
                        placeholder(R.drawable.majlis_ic_send_gift_placeholder).error(R.drawable.majlis_ic_send_gift_placeholder)
                    }
                    .into(imageView)
            }
        }
    }


    /***
     * 预加载图片
     */
    fun preloadUrl(context: Context, resourceUrl: String) {
        // Loads with no view attached, only to fill the caches. DiskCacheStrategy.ALL keeps both
        // the original data and the decoded resource on disk.
        Glide.with(context).load(resourceUrl).diskCacheStrategy(DiskCacheStrategy.ALL).preload()
    }

    /**
     * 加载用户头像
     */
    fun setUserAvatar(avatarView: ShapeableImageView, resourceUrl: String, isGif: Boolean = ResourceSuffixType.isGifSuffix(resourceUrl), imageSize: Int = -1, placeholderRes: Int = R.drawable.majlis_ic_user_avatar_default, errorRes: Int = placeholderRes) {
        // isGif defaults to a suffix check but can be forced by the caller. imageSize above 0
        // requests a square decode of that size.
        kotlin.runCatching {
            if (resourceUrl.isEmpty()) {
                // An empty URL shows errorRes, not placeholderRes, so a missing avatar looks like
                // a failed one.
                avatarView.setImageResource(errorRes)
            } else {
                if (isGif) {
                    val requestBuilder = Glide.with(avatarView)
                        .asGif()
                        .load(resourceUrl)
                        .placeholder(placeholderRes)
                        .error(errorRes)
                    if (imageSize > 0) requestBuilder.override(imageSize, imageSize)
                    // The GIF and static paths need separate helpers because their RequestBuilder
                    // element types differ, GifDrawable versus Drawable.
                    setUserAvatarGifDrawable(avatarView, requestBuilder)
                } else {
                    val requestBuilder = Glide.with(avatarView)
                        .load(resourceUrl)
                        .placeholder(placeholderRes)
                        .error(errorRes)
                    if (imageSize > 0) requestBuilder.override(imageSize, imageSize)
                    setUserAvatarDrawable(avatarView, requestBuilder)
                }
            }
        }
    }

    /**
     * 加载用户头像
     */
    fun setUserAvatar(avatarView: ShapeableImageView, resourceId: Int, placeholderRes: Int = R.drawable.majlis_ic_user_avatar_default, errorRes: Int = placeholderRes) {
        // Resource-id variant; it goes through the same caching and crop helper as URL avatars, so
        // both look alike.
        kotlin.runCatching {
            setUserAvatarDrawable(avatarView, Glide.with(avatarView).load(resourceId).placeholder(placeholderRes).error(errorRes))
        }
    }

    private fun setUserAvatarDrawable(avatarView: ShapeableImageView, requestBuilder: RequestBuilder<Drawable>) {
        // CenterCrop fills the square avatar, and the rounding comes from the ShapeableImageView's
        // own shape settings.
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存
            .transform(CenterCrop()).into(avatarView)
    }

    private fun setUserAvatarGifDrawable(avatarView: ShapeableImageView, requestBuilder: RequestBuilder<GifDrawable>) {
        // Same caching and crop as setUserAvatarDrawable, applied to an animated request.
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存
            .transform(CenterCrop()).into(avatarView)
    }

    /**
     * 加载头像
     */
    fun setRoomAvatar(avatarView: ShapeableImageView, resourceUrl: String, placeholderRes: Int = R.drawable.majlis_ic_room_image_default) {
        // Room avatars get no transformation here, so cropping follows the view's scale type.
        kotlin.runCatching {
            if (resourceUrl.isEmpty()) {
                avatarView.setImageResource(placeholderRes)
            } else {
                // The placeholder doubles as the error image.
                Glide.with(avatarView).load(resourceUrl).placeholder(placeholderRes).error(placeholderRes).into(avatarView)
            }
        }
    }

    /**
     * Height defaults to width. run returns either a copy with a size override or the builder
     * unchanged, so no override is added unless both sides are positive. placeholderFun and
     * callback are passed to BitmapViewTarget.
     */
    fun loadBitmapAsync(view: View, imageUrl: String, width: Int = -1, height: Int = width, placeholderFun: (view: View) -> Unit = {}, callback: (bitmap: Bitmap?, view: View) -> Unit) {
        runCatching {
            Glide.with(view).asBitmap().load(imageUrl)
                .run {
                    if (width > 0 && height > 0) {
                        apply(RequestOptions().override(width, height))
                    } else {
                        this
                    }
                }
                .into(BitmapViewTarget(view, placeholderFun, callback))
        }
    }

    /**
     * Blocks the calling thread until the bitmap is ready. Glide's get() throws when called on the
     * main thread, which lands in the catch and returns the fallback.
     */
    fun loadUserAvatarSync(context: Context, userAvatarUrl: String, placeholderRes: Int = R.drawable.majlis_ic_user_avatar_default, errorRes: Int = placeholderRes): Bitmap {
        return try {
            // The placeholder has no visible effect on a submitted request; only the error
            // drawable and the circular crop affect the result.
            Glide.with(context).asBitmap()
                .load(userAvatarUrl)
                .placeholder(placeholderRes)
                .error(errorRes)
                .circleCrop()
                .submit()
                .get()
        } catch (e: Exception) {
            // Any failure, including a network error or an interrupted wait, yields errorRes
            // converted to a bitmap. That bitmap is not circle-cropped.
            drawable(errorRes).toBitmap()
        }
    }

    /***
     * 展示头像框
     */
    fun showUserAvatarFrameIfHad(
        avatarView: ShapeableImageView,
        frameView: UserAvatarFrameView,
        avatarFrameModel: AvatarFrameModel?,
        strokeWidth: Float = getDP(1F),
        loop : Boolean = false,
        autoPlay : Boolean = true
    ) {
        //隐藏头像边框
        if (avatarFrameModel != null && avatarFrameModel.isEffective()) {
            //如果有头像框显示头像框
            avatarView.strokeWidth = 0f
            // The stroke is zeroed before the frame is shown so the avatar does not draw its own
            // border under the frame.
            frameView.setFrame(avatarFrameModel, loop = loop, autoPlay = autoPlay)
        } else {
            //如果没有头像框显示边框
            avatarView.strokeWidth = strokeWidth
            // The frame view is cleared when no effective frame exists, so a recycled row does not
            // keep a previous user's frame.
            frameView.clear()
        }
    }


    /***
     * 展示装饰
     */
    fun showUserDecorateIfHad(decorateModel: DecorateModel?, decorateView: UserDecorateView, decorateImageView: ImageView = decorateView,loop : Boolean = false) {
        // The dynamic path runs only when isDynamic is exactly true; a null model or a static one
        // takes the else branch.
        if (decorateModel?.isDynamic == true) {
            if (decorateModel != null && decorateModel.isEffective()) {
                //如果有装饰，显示动态装饰
                decorateView.visible()
                // The dynamic decoration is drawn by decorateView itself through setFrame.
                decorateView.setFrame(decorateModel, loop = loop)
            } else {
                //如果没有装饰，隐藏
                decorateView.setImageDrawable(null)
                // The drawable is dropped before hiding so a hidden view does not keep holding a
                // previous image.
                decorateView.gone()
            }
        } else {
            //是静态的
            decorateView.clearCache()
            if (decorateModel != null && decorateModel.isEffective()) {
                //如果有装饰，显示静态的图片
                decorateImageView.visible()
                // A null url becomes an empty string, which setImage handles by setting the
                // placeholder resource instead of starting a load.
                ImageUtil.setImage(decorateImageView, decorateModel?.url ?: "")
            } else {
                //如果没有装饰，隐藏
                decorateImageView.setImageDrawable(null)
                // Hiding mirrors the dynamic branch: clear the drawable, then set the view to
                // gone.
                decorateImageView.gone()
            }
        }
    }

    /**
     * onlyRetrieveFromCache(true) makes the load fail instead of fetching from the network when
     * the image is not cached. CachedImageListener receives the block, context and URL and reports
     * the outcome from there.
     */
    private fun checkImageIsCachedElsePreload(context: Context, imageUrl: String, block: (isCached: Boolean) -> Unit) {
        Glide.with(context).load(imageUrl)
            .listener(CachedImageListener(block, context, imageUrl))
            .onlyRetrieveFromCache(true)
            .preload()
    }

    private fun checkSVGAIsCachedElsePreload(context: Context, imageUrl: String, block: (isCached: Boolean) -> Unit) {
        // Logged before the load starts, so every check is traced even if the cast below fails.
        logD(logTag) { "checkSVGAIsCachedElsePreload: $imageUrl" }
        // The Glide.with result must be the app's GlideRequests subtype for asSVGAResource. If the
        // cast or the request throws, runCatching absorbs it and block is never called.
        runCatching {
            (Glide.with(context) as GlideRequests).asSVGAResource().load(imageUrl).setSVGATag(imageUrl)
                .listener(SvgaCacheListener(block, this, context, imageUrl))
                .onlyRetrieveFromCache(true)
                .preload()
        }
    }

    /**
     * The caller always gets an answer through block. An empty URL reports false at once,
     * synchronously; otherwise the answer comes later from a listener.
     */
    fun checkIsCachedElsePreload(context: Context, imageUrl: String, block: (isCached: Boolean) -> Unit) {
        if (imageUrl.isEmpty()) {
            block.invoke(false)
            return
        }
        // SVGA URLs need their own resource decoder; every other suffix takes the ordinary image
        // path.
        if (ResourceSuffixType.isSvgaSuffix(imageUrl)) {
            checkSVGAIsCachedElsePreload(context, imageUrl, block)
        } else {
            checkImageIsCachedElsePreload(context, imageUrl, block)
        }
    }

    /**
     * skipMemoryCache true keeps the preloaded SVGA out of the memory cache, so it is only warmed
     * on disk. Failures are swallowed like the other SVGA calls.
     */
    fun preloadSVGAUrl(context: Context, svgaUrl: String, skipMemoryCache: Boolean = false) {
        runCatching {
            (Glide.with(context) as GlideRequests).asSVGAResource().load(svgaUrl).setSVGATag(svgaUrl).skipMemoryCache(skipMemoryCache).preload()
        }
    }

    /**
     * BitmapFactory.decodeStream 根据图标分辨率进行一次缩放，将图片的分辨率降到屏幕支持的分辨率。
     * 此处返回的 BitmapFactory.Options 的 options.outWidth 和 options.outHeight 属性被修改了
     */
    fun compressBySampleSize(level: MemoryLevel, optionsCallback: (options: BitmapFactory.Options) -> Unit): BitmapFactory.Options {
        // Decoding here takes two passes on one Options object: the callback's decode only reads
        // the bounds, and the returned options are meant for a second, real decode.
        val options = BitmapFactory.Options().apply {
            // 不将图片真的加载进内存中
            inJustDecodeBounds = true
        }
        // The callback must decode the source with these options so that outWidth and outHeight
        // are filled in; otherwise the sample size below is computed from unset dimensions.
        optionsCallback.invoke(options)
        // Reset so the caller's next decode with these options actually allocates pixels.
        options.inJustDecodeBounds = false
        val width = ScreenUtils.screenWidth
        val height = ScreenUtils.screenHeight
        // The target size is the full screen, so images larger than the screen are sampled down
        // while smaller ones keep a sample size from calculateInSampleSize.
        val sampleSize = RoomBackgroundCache.calculateInSampleSize(options, width, height)
        options.inPreferredConfig = ImageUtil.getSuitablePreferredConfig(level)
        // The memory level can only raise the sample size. For example, a screen-based size of 2
        // with a level minimum of 4 becomes 4, which reads every fourth pixel in each direction.
        options.inSampleSize = ImageUtil.getSuitableSampleSize(level, sampleSize)
        logIOnline(logTag) { "compressBySampleSize: width=$width, height=$height, sampleSize=$sampleSize, level=$level" }
        return options
    }

    /**
     * Decodes the wallet diamond drawable into a square bitmap whose width and height are both wh.
     */
    fun getDiamondBitmap(context: Context, wh: Int): Bitmap? {
        return getBitmapWithSize(context, R.drawable.majlis_ic_wallet_diamond, wh, wh)
    }
}
