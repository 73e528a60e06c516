/*
 * Text helpers for input fields and spans: removing line breaks from an EditText while keeping the
 * cursor near its place, coloring the first case-insensitive match of a keyword, testing for text
 * made only of spaces and newlines, and InputFilter values that drop newlines or spaces or cap the
 * length.
 */
package com.common.support.utils

import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.EditText

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 过滤输入框换行符
 */
fun EditText.filterBreakLine() {
    val text = text.toString()
    if (text.contains("\n")) {
        val cursorIndex = selectionStart
        val textLength = text.length
        val newText = text.replace("\n".toRegex(), "")
        val difference = textLength - newText.length
        setText(newText)
        // Moves the cursor left by every removed newline, even those after it; for example
        // "a\nb\nc" with the cursor at 2 becomes "abc" with newIndex 0.
        val newIndex = cursorIndex - difference
        if (newIndex >= 0) {
            setSelection(if (newIndex > newText.length) newText.length else newIndex)
        }
    }
}

fun CharSequence.highlightKeywords(keyword: String, color:Int): CharSequence {

    val pattern: Pattern
    try {
        // LITERAL matches the keyword as plain text, so regex characters in it need no escaping.
        pattern = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.LITERAL)
    }catch (e:Exception){

        return this
    }

    val matcher: Matcher = pattern.matcher(this)
    val spannableStringBuilder = SpannableStringBuilder(this)
    // Only the first match is colored; with no match, an unstyled copy is returned.
    if (matcher.find()) {
        val start: Int = matcher.start()
        val end: Int = matcher.end()
        spannableStringBuilder.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return SpannedString(spannableStringBuilder)
}


fun Editable?.isOnlyContainsWhiteSpace() = this == null || this.toString().isOnlyContainsWhiteSpace()

fun String.isOnlyContainsWhiteSpace(): Boolean {
    for (c in this) {
        // Tabs and other whitespace count as content, and an empty string returns true.
        if (c != ' ' && c != '\n'){
            return false
        }
    }
    return true
}



/**
 * As a getter, each read builds a new filter, and the returned String replaces the whole inserted
 * source, spans included.
 */
val breakLineFilter: InputFilter
    get() = InputFilter { source, _, _, _, _, _ ->
        source.toString().replace("\n", "")
    }

val spaceCharFilter: InputFilter
    get() = InputFilter { source, _, _, _, _, _ ->
        source.toString().replace(" ", "")
    }

inline fun getTextLengthFilter(maxLength:Int): InputFilter.LengthFilter {
    return object :InputFilter.LengthFilter(maxLength){

    }
}
