/*
 * Works out the writing direction of a string and maps mic emoji ids to localized labels.
 * getDirection walks the characters and lets the first strongly directional one decide. isTextRtl
 * turns that result into a boolean and uses isRtlLayout() when the text has no such character.
 * getMicEmojiStr is a fixed lookup from numeric id to string resource, resolved through string()
 * on every call.
 */
package com.common.support.majlis.ui.utils.ext

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.string

public object StringUtil {

    /**
     * Returns at the first character whose directionality is one of the listed right-to-left or
     * left-to-right kinds. Digits, spaces and punctuation match neither group and are passed over.
     * For example, " 42 abc" yields LTR at 'a', and an Arabic letter yields RTL through
     * DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC.
     */
    public fun getDirection(text: String): StringDirection {
        text.forEach {
            // Surrogate halves are skipped, so characters outside the Basic Multilingual Plane
            // never decide the result.
            if (!it.isSurrogate()) {
                when (Character.getDirectionality(it)) {
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> {
                        return StringDirection.RTL
                    }
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> {
                        return StringDirection.LTR
                    }
                }
            }

        }

        // Reached for an empty string or one with no strongly directional character.
        return StringDirection.UNKNOWN
    }

    /**
     * Ids fall into groups by range: 100xx and 99100xx map to mic_emoji_default labels, 200xx to
     * member labels and 300xx to vip labels. Any id not listed, including gaps such as 10016,
     * returns an empty string.
     */
    public fun getMicEmojiStr(emojiId: Long): String {
        return when (emojiId) {
            10001L -> string(R.string.majlis_mic_emoji_default_blow_kiss)
            10002L -> string(R.string.majlis_mic_emoji_default_angry)
            10003L -> string(R.string.majlis_mic_emoji_default_shocked)
            10004L -> string(R.string.majlis_mic_emoji_default_cry)
            10005L -> string(R.string.majlis_mic_emoji_default_like)
            10006L -> string(R.string.majlis_mic_emoji_default_clap)
            10007L -> string(R.string.majlis_mic_emoji_default_dizzy)
            10008L -> string(R.string.majlis_mic_emoji_default_lol)
            10009L -> string(R.string.majlis_mic_emoji_default_gift_me)
            10010L -> string(R.string.majlis_mic_emoji_default_grin)
            10011L -> string(R.string.majlis_mic_emoji_default_sleep)
            10012L -> string(R.string.majlis_mic_emoji_default_thinking)
            10013L -> string(R.string.majlis_mic_emoji_default_chuckle)
            10014L -> string(R.string.majlis_mic_emoji_default_wink)
            10015L -> string(R.string.majlis_mic_emoji_default_left_kiss)
            9910001L -> string(R.string.majlis_mic_emoji_default_mora)
            9910002L -> string(R.string.majlis_mic_emoji_default_dice)
            9910003L -> string(R.string.majlis_mic_emoji_default_coin)
            9910004L -> string(R.string.majlis_mic_emoji_default_excellent)
            20001L -> string(R.string.majlis_emoji_member_lick)
            20002L -> string(R.string.majlis_emoji_member_joy)
            20003L -> string(R.string.majlis_emoji_member_heart)
            20004L -> string(R.string.majlis_emoji_member_punching)
            20005L -> string(R.string.majlis_emoji_member_smirking)
            20006L -> string(R.string.majlis_emoji_member_speechless)
            20007L -> string(R.string.majlis_emoji_member_dancing)
            20008L -> string(R.string.majlis_emoji_member_awkward)
            30001L -> string(R.string.majlis_emoji_vip_greeting)
            30002L -> string(R.string.majlis_emoji_vip_surprising)
            30003L -> string(R.string.majlis_emoji_vip_laughing)
            30004L -> string(R.string.majlis_emoji_vip_airkissing)
            30005L -> string(R.string.majlis_emoji_vip_celebrating)
            30006L -> string(R.string.majlis_emoji_vip_crying)
            30007L -> string(R.string.majlis_emoji_vip_rage)
            30008L -> string(R.string.majlis_emoji_vip_clapping)
            else -> ""
        }
    }

    public fun isTextRtl(text: String): Boolean {
        // UNKNOWN defers to isRtlLayout(), so a string such as "123" counts as right-to-left
        // exactly when that call returns true.
        return when (getDirection(text)) {
            StringDirection.LTR -> false
            StringDirection.RTL -> true
            else -> isRtlLayout()
        }
    }

}
