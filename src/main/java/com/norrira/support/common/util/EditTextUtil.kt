/*
 * Inserts text at the cursor's selection end, or appends it when that position is negative or not
 * before the end.
 */
package com.norrira.support.common.util

import android.text.Editable
import android.widget.EditText

fun EditText.insert2Cursor(text: String) {
    editableText.insert2Cursor(selectionEnd, text)
}

fun Editable.insert2Cursor(selectionEnd: Int, text: String) {
    if (selectionEnd >= 0 && selectionEnd < length) {
        insert(selectionEnd, text)
    } else {
        append(text)
    }

}
