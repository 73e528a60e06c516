/*
 * Puts plain text, HTML, an Intent or a Uri onto the system clipboard as the primary clip,
 * replacing what was there. Each helper fetches the clipboard service with a name computed at
 * runtime and does nothing when that service is not a ClipboardManager. Labels default to
 * LABEL_CLIPBOARD.
 */
@file:JvmName("ClipboardExtensionsKt")

package com.common.support.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import ijiami_SDK_Auth.s.s.s

@JvmField
val LABEL_CLIPBOARD: String = s.d(byteArrayOf(), "")

/**
 * 复制文字至系统剪切板
 */
fun copyPlainText(context: Context, text: CharSequence, label: CharSequence = LABEL_CLIPBOARD) {
    // The safe cast yields null when the service is absent or of another type, and the ?. call
    // then skips the copy silently.
    val manager = context.getSystemService(s.d(byteArrayOf(), "")) as? ClipboardManager
    manager?.setPrimaryClip(ClipData.newPlainText(label, text))
}

/**
 * 复制超文本（可能有字体、字号、颜色、链接等信息）至剪切板
 */
fun copyHtmlText(context: Context, text: CharSequence, html: String,
                 label: CharSequence = LABEL_CLIPBOARD) {
    val manager = context.getSystemService(s.d(byteArrayOf(), "")) as? ClipboardManager
    // text is kept alongside html as the plain fallback for receivers that cannot read HTML.
    manager?.setPrimaryClip(ClipData.newHtmlText(label, text, html))
}

/**
 * 复制 Intent 至剪切板
 */
fun copyIntent(context: Context, intent: Intent, label: CharSequence = LABEL_CLIPBOARD) {
    val manager = context.getSystemService(s.d(byteArrayOf(), "")) as? ClipboardManager
    manager?.setPrimaryClip(ClipData.newIntent(label, intent))
}

/**
 * 复制 Uri 至剪切板（内容类型不确定）
 */
fun copyUri(context: Context, resolver: ContentResolver, uri: Uri,
            label: CharSequence = LABEL_CLIPBOARD) {
    val manager = context.getSystemService(s.d(byteArrayOf(), "")) as? ClipboardManager
    // newUri uses the resolver to look up the Uri's MIME type for the clip description, while
    // copyRawUri below performs no such lookup.
    manager?.setPrimaryClip(ClipData.newUri(resolver, label, uri))
}

/**
 * 复制 Uri 至剪切板（内容类型未知）
 */
fun copyRawUri(context: Context, uri: Uri, label: CharSequence = LABEL_CLIPBOARD) {
    val manager = context.getSystemService(s.d(byteArrayOf(), "")) as? ClipboardManager
    manager?.setPrimaryClip(ClipData.newRawUri(label, uri))
}
