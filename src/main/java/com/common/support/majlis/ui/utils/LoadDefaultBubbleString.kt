/*
 * A single shared instance whose invoke returns the text from s.d on every call.
 */
package com.common.support.majlis.ui.utils

import ijiami_SDK_Auth.s.s.s

internal object LoadDefaultBubbleString : () -> String {
    override fun invoke(): String = s.d(byteArrayOf(), "")
}
