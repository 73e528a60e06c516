/*
 * Helpers that put click and color spans on a SpannableStringBuilder and fill placeholders in
 * strings. replaceX passes each argument in turn to replaceXXX. replaceXXX swaps out the first
 * placeholder it finds, checking in replaceList order, so that order decides which placeholder
 * each argument fills.
 */
package com.norrira.support.common.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

// 注意 替换字符顺序
private val replaceList = mutableListOf(
    "%s",
    "xxxx", "xxx1", "xxx2", "xxx3", "xxx4", "????",
    "\u061f\u061f\u061f\u061f",
    "yyyy", "???", "\u061f\u061f\u061f",
    "xxx", "yyy",
    "xx", "yy"
)

// SpannableStringBuilder
fun SpannableStringBuilder.clickString(clickString: String, clickListener: (View) -> Unit) {
    // Only the first occurrence of clickString is targeted. The computed range is handed unchanged
    // to the range overload below.
    val start = this.indexOf(clickString)
    this.clickString(start, start + clickString.length, clickListener)
}

fun SpannableStringBuilder.colorString(vararg strings: String, color: Int) {
    for (string in strings) {
        try {
            // Each string is searched from the start of the builder, so only its first match is
            // colored. Strings that are absent are skipped, and any exception is swallowed so the
            // remaining strings are still handled.
            val start = this.indexOf(string)
            if (start >= 0) {
                this.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    if (start + string.length > this.length) this.length else start + string.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (ex: Exception) {

        }
    }
}

// 依次用 strings 替换占位符
fun String?.replaceX(vararg strings: String?): String {
    // A null or empty receiver yields an empty string whatever arguments are given.
    if (this == null || this.isEmpty()) {
        return ""
    }
    var result: String? = this
    // Worked example: "xxx to yyy" with ("A", "B") becomes "A to yyy" on the first pass, because
    // xxx comes before yyy in replaceList. The second pass gives "A to B". Matching ignores case,
    // so "XXX" is filled too.
    strings.forEach {
        result = result?.replaceXXX(it)
    }
    return result ?: ""
}

private fun String.replaceXXX(replaceStr: String?): String {
    if (this.isEmpty()) return ""
    // A null or empty argument leaves the string unchanged, so the same placeholder stays open for
    // the next argument.
    if (replaceStr==null||replaceStr.isEmpty()) return this
    // Longer tokens are listed before their prefixes (xxxx, xxx1 before xxx before xx). Without
    // this, "xxxx" would be half-replaced as "xxx" plus a stray x.
    replaceList.forEach {
        try {
            if (this.contains(it, true)) {
                // 按字面替换，占位符中的 ? 不作正则解析
                return this.replaceFirst(it, replaceStr, true)
            }
        } catch (ex: Exception) {
            //pass
        }
    }
    return this
}

/**
 * The span drops the default underline. Clicks only reach onClick if the hosting TextView uses
 * LinkMovementMethod, as validClickSpan sets.
 */
fun SpannableStringBuilder.clickString(start: Int, end: Int, clickListener: (View) -> Unit) {
    this.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickListener(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.colorString(start: Int, end: Int, color: Int) {
    this.setSpan(
        ForegroundColorSpan(color),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

// String转SpannableStringBuilder
fun String.toSpannableBuilder() = SpannableStringBuilder(this)
