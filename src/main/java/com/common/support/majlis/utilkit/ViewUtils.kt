/*
 * Turns strings into styled Spanned text. fromHtmlSafely wraps HtmlCompat.fromHtml so that a parse
 * failure gives an empty span instead of an exception, and fromHtmlSafelyCommon always passes
 * compact mode. The two private parsers step through regex matches in order: they copy the plain
 * text between matches and append each match's content with a ForegroundColorSpan built from its
 * color group.
 */
package com.common.support.majlis.utilkit

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.text.HtmlCompat
import ijiami_SDK_Auth.s.s.s

fun String.fromHtmlSafely(flag: Int): Spanned {
    // runCatching catches any Throwable thrown while parsing, so callers always get a Spanned
    // back, and it is empty when parsing fails.
    return runCatching {
        HtmlCompat.fromHtml(this, flag)
    }.getOrElse {
        SpannedString("")
    }
}

/**
 * 使用紧凑模式 [HtmlCompat.FROM_HTML_MODE_COMPACT] 解析HTML文本
 *
 * 输出时按块级元素分隔，如：标题，段落，列表标签，这些之间都各自用一个换行符分隔。
 */

fun String.fromHtmlSafelyCommon(): Spanned {
    return this.fromHtmlSafely(
        HtmlCompat.FROM_HTML_MODE_COMPACT
    )
}

private fun String.parseColoredText(): Spanned {
    // The pattern comes from s.d, and the loop reads capture group 1 as a color string and group 2
    // as the text to color.
    val regex = Regex(s.d(byteArrayOf(), ""))

    val spannableStringBuilder = SpannableStringBuilder()
    // lastIndex is the first source character not yet copied. After a match covering 5..20 it
    // becomes 21, so the next copy starts just past that match.
    var lastIndex = 0

    regex.findAll(this).forEach { matchResult ->
        val colorCode = matchResult.groups[1]?.value
        val content = matchResult.groups[2]?.value

        if (colorCode != null && content != null) {
            try {
                // 添加匹配前的文本
                spannableStringBuilder.append(this.substring(lastIndex, matchResult.range.first))

                // The span starts at the builder's length, not at the match position, because the
                // builder holds only copied text and content, without the markup.
                val start = spannableStringBuilder.length
                spannableStringBuilder.append(content)

                // 设置颜色
                val color = Color.parseColor("$colorCode")
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    spannableStringBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 更新下一个匹配的开始位置
                lastIndex = matchResult.range.last + 1
            } catch (e: Exception) {
                // 忽略无法解析颜色的片段
            }
        }
    }

    // 添加剩余的文本
    if (lastIndex < this.length) {
        spannableStringBuilder.append(this.substring(lastIndex))
    }

    return spannableStringBuilder
}


private fun String.parseFontColorText(): Spanned {
    // Same walk as parseColoredText, using its own pattern from s.d, with groups 1 and 2 again
    // giving the color and the content.
    val regex = Regex(s.d(byteArrayOf(), ""))

    val spannableStringBuilder = SpannableStringBuilder()
    var lastIndex = 0

    regex.findAll(this).forEach { matchResult ->
        val colorCode = matchResult.groups[1]?.value
        val content = matchResult.groups[2]?.value

        if (colorCode != null && content != null) {
            try {
                // 添加匹配前的纯文本
                spannableStringBuilder.append(this.substring(lastIndex, matchResult.range.first))

                val start = spannableStringBuilder.length
                spannableStringBuilder.append(content)

                // 设置颜色
                val color = Color.parseColor("$colorCode")
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    spannableStringBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 更新下一个匹配的开始位置
                lastIndex = matchResult.range.last + 1
            } catch (e: Exception) {
                // 忽略无法解析颜色的片段
            }
        }
    }

    // 添加剩余的文本
    if (lastIndex < this.length) {
        spannableStringBuilder.append(this.substring(lastIndex))
    }

    return spannableStringBuilder
}
