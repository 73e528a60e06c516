/*
 * Returns the string that s.d produces from the same arguments on every call.
 */
package com.common.support.majlis.ui.room

import ijiami_SDK_Auth.s.s.s

private object GiftNotificationTag : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "")
    }
}
