/*
 * Builds a bubble image address on each call by putting the text returned by s.d in front of
 * bubbleUrl.
 */
package com.common.support.majlis.ui.utils

import ijiami_SDK_Auth.s.s.s

/**
 * 拼接了气泡 URL 的文本
 */
internal class LoadBubbleUrl(
    private val bubbleUrl: String,
) : () -> String {
    override fun invoke(): String = s.d(byteArrayOf(), "") + bubbleUrl
}
