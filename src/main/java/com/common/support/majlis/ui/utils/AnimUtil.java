/*
 * Maps a small set of mic emoji ids to their frame animation drawables through one shared
 * instance.
 */
package com.common.support.majlis.ui.utils;

import com.common.support.majlis.ui.R;

import org.jetbrains.annotations.NotNull;

/**
 * 资源动画相关
 */
public final class AnimUtil {

    /**
     * 根据给定的表情 id 返回对应的逐帧动画 id，给定的 id 不合法则返回 0
     *
     * @param emojiId long
     * @return int
     */
    public final int getEmojiFrameAnim(long emojiId) {
        // Only 9910001, 9910002 and 9910003 are recognized; for example 9910002 returns the dice
        // animation drawable.
        if (emojiId == 9910001L) {
            return R.drawable.majlis_anim_mic_emoji_mora;
        } else if (emojiId == 9910002L) {
            return R.drawable.majlis_anim_mic_emoji_dice;
        } else if (emojiId == 9910003L) {
            return R.drawable.majlis_anim_mic_emoji_coin;
        }

        // Any other id, including 0 or a negative value, falls through to 0, which is never a
        // valid resource id, so callers can test for it.
        return 0;
    }

    @NotNull
    public static final com.common.support.majlis.ui.utils.AnimUtil INSTANCE;

    private AnimUtil() {}

    static {
        // INSTANCE is set once here, and the private constructor keeps any other instance from
        // being created.
        INSTANCE = new com.common.support.majlis.ui.utils.AnimUtil();
    }
}
