/*
 * When invoked, builds a message from an s.d result followed by imageUrl.
 */
package com.common.support.majlis.ui.utils

import ijiami_SDK_Auth.s.s.s

internal class SvgaUrlMessage(private val imageUrl: String) : () -> String {
    override fun invoke(): String =
        s.d(byteArrayOf(), "") + imageUrl
}
