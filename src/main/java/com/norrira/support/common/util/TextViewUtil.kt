/*
 * TextView and EditText extensions that put click, color and rounded-background spans on parts of
 * the shown text. Each span helper copies the current text into a new SpannableStringBuilder, adds
 * spans, and assigns the copy back. Spans already present are carried over, so repeated calls
 * layer on top of each other. Click helpers also switch on link handling through validClickSpan.
 * The EditText extension builds a TextWatcherBridge from a configuration block.
 */
package com.norrira.support.common.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.norrira.support.common.text_span.RadiusBackgroundSpan

/**
 * 扩展函数以及属性
 */

// 给TextView指定文本颜色 如果只想对部分字符着色
// strings 需要着色的字符
// color 待设置的颜色 *.getColor

fun TextView.clickString(string: String, clickListener: (View) -> Unit): ClickableSpan {
    // Targets only the first occurrence. The range overload builds the span and returns it, so the
    // caller can keep a reference.
    val start = this.text.indexOf(string)
    return this.clickString(start, start + string.length, clickListener)
}

fun TextView.colorString(color: Int, vararg strings: String) {
    val ssb = SpannableStringBuilder(this.text)
    for (string in strings) {
        try {
            // Indexes come from the view's current text, but spans go onto the single copy ssb.
            // The view's text is replaced once, after all strings are done.
            val start = this.text.indexOf(string)
            if (start >= 0) {
                ssb.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    if (start + string.length > this.text.length) this.text.length else start + string.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (ex: Exception) {

        }
    }
    this.text = ssb
}

/*
* strings 支持多个
* */
fun TextView.colorTextRadiusBackground(
    bgColor: Int,
    radiusSize: Int,
    textColor: Int = 0,
    vararg strings: String
) {
    // Unlike colorString, each match calls the range overload, which copies and reassigns the text
    // per string. If nothing matches, the text is left as it was.
    for (string in strings) {
        try {
            val start = this.text.indexOf(string)
            if (start >= 0) {
                this.colorTextRadiusBackground(
                    bgColor,
                    radiusSize,
                    start,
                    if (start + string.length > this.text.length) this.text.length else start + string.length,
                    textColor
                )
            }
        } catch (ex: Exception) {
            //pass
        }
    }
}

/**
 * LinkMovementMethod routes touches to ClickableSpan.onClick. The transparent highlight hides the
 * tint shown while a span is pressed.
 */
fun TextView.validClickSpan() {
    this.movementMethod = LinkMovementMethod.getInstance()
    this.highlightColor = Color.TRANSPARENT
}

fun TextView.clickString(start: Int, end: Int, clickListener: (View) -> Unit): ClickableSpan {
    val ssb = SpannableStringBuilder(this.text)
    val clickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickListener(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
    // A negative start, such as -1 from indexOf, skips setSpan. The text is still reassigned and
    // link handling still enabled.
    if (start >= 0) {
        ssb.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = ssb
    this.validClickSpan()
    return clickSpan
}


// 给TextView部分字符设置圆角背景
// start,end 需要着色的字符起始终点下标
// bgColor 背景颜色 textColor 文字颜色
fun TextView.colorTextRadiusBackground(
    bgColor: Int,
    radiusSize: Int,
    start: Int,
    end: Int,
    textColor: Int = 0
) {
    val ssb = SpannableStringBuilder(this.text)
    // setSpan errors, such as an end past the text length, are swallowed. The copy is then
    // assigned without the span.
    try {
        ssb.setSpan(
            RadiusBackgroundSpan(bgColor, radiusSize, textColor),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (ex: Exception) {

    }
    this.text = ssb
}

/**
 * The block runs on a fresh bridge and registers only the callbacks it needs, for example
 * addTextChangedListener { afterTextChanged { s -> ... } }. Each call adds one more watcher to the
 * EditText.
 */
fun EditText.addTextChangedListener(textWatcher: TextWatcherBridge.() -> Unit) {
    val bridge = TextWatcherBridge()
    bridge.textWatcher()
    this.addTextChangedListener(bridge)
}

/**
 * Clears drawables on all four sides. apply returns the same view for chaining.
 */
fun TextView.clearAllCompoundDrawable() = this.apply {
    this.setCompoundDrawables(null, null, null, null)
}
