/*
 * Returns whatever s.d yields for fixed arguments, recomputed on every call.
 */
package com.common.support.majlis.ui.room.profile

import ijiami_SDK_Auth.s.s.s

internal object InitObserveTextProvider : Function0<String>
{
    override fun invoke(): String
        = s.d(byteArrayOf(), "")
}
