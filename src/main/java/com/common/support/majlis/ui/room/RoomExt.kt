package com.common.support.majlis.ui.room

import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat

import com.common.support.majlis.ui.widget.isRtlLayout

// Wraps the text with Unicode direction marks for RTL or LTR display
fun formatBidiText(text: CharSequence, isRtl: Boolean = isRtlLayout()): CharSequence {
    val formatter = BidiFormatter.getInstance()
    val dir = if (isRtl) TextDirectionHeuristicsCompat.RTL else TextDirectionHeuristicsCompat.LTR
    return formatter.unicodeWrap(text, dir)
}
